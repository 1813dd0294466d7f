// Stand-in for UsbCommunicationCreator (me.jahnen.libaums, not served here): opens a UsbCommunication
// for a device interface and its two bulk endpoints.
package me.jahnen.libaums.core.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

public interface UsbCommunicationCreator {

    UsbCommunication create(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface,
                            UsbEndpoint outEndpoint, UsbEndpoint inEndpoint) throws IOException;
}
