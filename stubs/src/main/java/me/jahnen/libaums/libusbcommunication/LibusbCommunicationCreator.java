// Stand-in for LibusbCommunicationCreator (libaums' libusbcommunication module, not served here; its
// native libusb library is not available): creates the same bulk-transfer communication over
// Android's UsbDeviceConnection that libusb would give.
package me.jahnen.libaums.libusbcommunication;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

import me.jahnen.libaums.core.usb.DeviceConnectionCommunication;
import me.jahnen.libaums.core.usb.UsbCommunication;
import me.jahnen.libaums.core.usb.UsbCommunicationCreator;

public class LibusbCommunicationCreator implements UsbCommunicationCreator {

    @Override
    public UsbCommunication create(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface,
                                   UsbEndpoint outEndpoint, UsbEndpoint inEndpoint) throws IOException {
        return new DeviceConnectionCommunication(usbManager, usbDevice, usbInterface, outEndpoint, inEndpoint);
    }
}
