package com.selrelia.vphoto.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

/**
 * A USB card reader: a mass-storage device (SCSI, bulk-only) on Robolectric's UsbManager, and its
 * card, a folder the test fills, mounted by the system as a removable volume (StorageManager).
 * Plugging it in sends the system's "device attached" broadcast, with the permission the user gave
 * the app for the device.
 */
final class CardReader {

    private CardReader() {
    }

    static void plugIn(File card) {
        UsbInterface storage = new UsbInterface(0, 0, "Mass Storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80);
        storage.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "Storage", 0, 0);
        configuration.setInterfaces(new UsbInterface[]{storage});
        UsbDevice reader = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x05e3, 0x0749, 0, 0, 0, "Generic", "USB3.0 Card Reader", "1.0",
                new UsbConfiguration[]{configuration}, "000000001536", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "000000001536";
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(
                new StorageVolumeBuilder("public:8,1", card, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, reader)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
    }
}
