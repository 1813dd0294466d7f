// Stand-in for UsbCommunicationFactory (me.jahnen.libaums, not served here): picks how bulk transfers
// are done: the registered creator when OTHER is chosen, else Android's UsbDeviceConnection.
package me.jahnen.libaums.core.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UsbCommunicationFactory {

    public enum UnderlyingUsbCommunication {
        DEVICE_CONNECTION_SYNC,
        DEVICE_CONNECTION_ASYNC,
        OTHER
    }

    private static final List<UsbCommunicationCreator> CREATORS = new ArrayList<>();
    private static UnderlyingUsbCommunication underlying = UnderlyingUsbCommunication.DEVICE_CONNECTION_SYNC;

    public static synchronized void registerCommunication(UsbCommunicationCreator creator) {
        if (creator != null && !CREATORS.contains(creator)) {
            CREATORS.add(creator);
        }
    }

    public static synchronized void setUnderlyingUsbCommunication(UnderlyingUsbCommunication kind) {
        underlying = kind;
    }

    public static synchronized UnderlyingUsbCommunication getUnderlyingUsbCommunication() {
        return underlying;
    }

    public static synchronized UsbCommunication createUsbCommunication(UsbManager usbManager, UsbDevice usbDevice,
                                                                       UsbInterface usbInterface, UsbEndpoint outEndpoint,
                                                                       UsbEndpoint inEndpoint) throws IOException {
        if (underlying == UnderlyingUsbCommunication.OTHER) {
            for (UsbCommunicationCreator creator : CREATORS) {
                UsbCommunication c = creator.create(usbManager, usbDevice, usbInterface, outEndpoint, inEndpoint);
                if (c != null) {
                    return c;
                }
            }
            throw new IOException("no registered UsbCommunicationCreator could open the device");
        }
        // DEVICE_CONNECTION_ASYNC also ends here with the synchronous
        // DeviceConnectionCommunication, whereas libaums serves that choice with an asynchronous
        // UsbRequest-based communication.
        return new DeviceConnectionCommunication(usbManager, usbDevice, usbInterface, outEndpoint, inEndpoint);
    }
}
