// Stand-in for UsbMassStorageDevice (me.jahnen.libaums, not served here; the device is hardware):
// getMassStorageDevices lists the attached devices that UsbManager reports with a SCSI bulk-only
// mass storage interface (none on a host without USB). init() opens the interface through
// UsbCommunicationFactory; the SCSI block layer that would read partitions is not part of this
// stand-in, so init then fails with an IOException (the app catches it and reads no card).
package me.jahnen.libaums.core;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jahnen.libaums.core.partition.Partition;
import me.jahnen.libaums.core.usb.UsbCommunication;
import me.jahnen.libaums.core.usb.UsbCommunicationFactory;

public class UsbMassStorageDevice {

    private static final int SUBCLASS_SCSI = 6;
    private static final int PROTOCOL_BULK_ONLY = 80;

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;
    private final UsbInterface usbInterface;
    private final UsbEndpoint inEndpoint;
    private final UsbEndpoint outEndpoint;
    private final List<Partition> partitions = new ArrayList<>();
    private UsbCommunication communication;

    private UsbMassStorageDevice(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface,
                                 UsbEndpoint inEndpoint, UsbEndpoint outEndpoint) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
        this.usbInterface = usbInterface;
        this.inEndpoint = inEndpoint;
        this.outEndpoint = outEndpoint;
    }

    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbMassStorageDevice> result = new ArrayList<>();
        if (manager == null || manager.getDeviceList() == null) {
            return new UsbMassStorageDevice[0];
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                if (intf.getInterfaceClass() != UsbConstants.USB_CLASS_MASS_STORAGE
                        || intf.getInterfaceSubclass() != SUBCLASS_SCSI
                        || intf.getInterfaceProtocol() != PROTOCOL_BULK_ONLY) {
                    continue;
                }
                UsbEndpoint in = null;
                UsbEndpoint out = null;
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint ep = intf.getEndpoint(e);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = ep;
                    } else {
                        out = ep;
                    }
                }
                if (in != null && out != null) {
                    result.add(new UsbMassStorageDevice(manager, device, intf, in, out));
                }
            }
        }
        return result.toArray(new UsbMassStorageDevice[0]);
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void init() throws IOException {
        communication = UsbCommunicationFactory.createUsbCommunication(usbManager, usbDevice, usbInterface, outEndpoint, inEndpoint);
        close();
        throw new IOException("reading the blocks of a USB mass storage device is not available in this stand-in");
    }

    /** Partitions found by init(); empty before a successful init. */
    public List<Partition> getPartitions() {
        return Collections.unmodifiableList(partitions);
    }

    public void close() {
        if (communication != null) {
            try {
                communication.close();
            } catch (IOException ignored) {
                // already closed
            }
            communication = null;
        }
        partitions.clear();
    }
}
