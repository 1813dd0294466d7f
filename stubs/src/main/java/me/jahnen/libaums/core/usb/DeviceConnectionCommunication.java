// Stand-in for libaums' UsbDeviceConnection-based communication (me.jahnen.libaums, not served here):
// claims the interface and does bulk transfers through Android's UsbDeviceConnection.
package me.jahnen.libaums.core.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DeviceConnectionCommunication implements UsbCommunication {

    private static final int TRANSFER_TIMEOUT = 5000;

    private final UsbInterface usbInterface;
    private final UsbEndpoint outEndpoint;
    private final UsbEndpoint inEndpoint;
    private UsbDeviceConnection connection;

    public DeviceConnectionCommunication(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface,
                                         UsbEndpoint outEndpoint, UsbEndpoint inEndpoint) throws IOException {
        this.usbInterface = usbInterface;
        this.outEndpoint = outEndpoint;
        this.inEndpoint = inEndpoint;
        if (!usbManager.hasPermission(usbDevice)) {
            throw new IOException("no permission for USB device " + usbDevice.getDeviceName());
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            throw new IOException("could not open USB device " + usbDevice.getDeviceName());
        }
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            connection = null;
            throw new IOException("could not claim interface of " + usbDevice.getDeviceName());
        }
    }

    @Override
    public int bulkOutTransfer(ByteBuffer src) throws IOException {
        byte[] bytes = new byte[src.remaining()];
        src.get(bytes);
        int n = connection.bulkTransfer(outEndpoint, bytes, bytes.length, TRANSFER_TIMEOUT);
        if (n < 0) {
            throw new IOException("bulk out transfer failed");
        }
        return n;
    }

    @Override
    public int bulkInTransfer(ByteBuffer dest) throws IOException {
        byte[] bytes = new byte[dest.remaining()];
        int n = connection.bulkTransfer(inEndpoint, bytes, bytes.length, TRANSFER_TIMEOUT);
        if (n < 0) {
            throw new IOException("bulk in transfer failed");
        }
        dest.put(bytes, 0, n);
        return n;
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
    }
}
