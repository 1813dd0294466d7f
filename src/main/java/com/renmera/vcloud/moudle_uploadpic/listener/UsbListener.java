/*
 * Receives USB attach and detach events; UsbBroadCastReceiver calls both methods.
 */
package com.renmera.vcloud.moudle_uploadpic.listener;

import android.hardware.usb.UsbDevice;

public interface UsbListener {

      void onDeviceAttached(UsbDevice usbDevice);

      void detachedDevice(UsbDevice usbDevice);

}
