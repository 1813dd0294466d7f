/*
 * Connects the app to a USB camera through the Android host API. setCameraListener is the entry
 * point: when a camera is already running it just gets the new listener; otherwise the first
 * device with a still-image interface is found and, if permission is already held, connected at
 * once, or else a one-shot receiver is registered and permission requested, with the connection
 * made in the receiver. connect picks the interface's bulk endpoints, opens and claims it, and
 * starts an EosCamera for Canon's vendor id or a plain PtpCamera otherwise.
 */
package com.selrelia.vphoto.ui.usb.ptp;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.lanvozo.moudle_base.utils.LogS;

/**
 * PtpService over the host's USB API: it looks for a device with a still-image interface (class
 * 6), asks for permission, opens it and starts a PtpCamera on its bulk endpoints. With no such
 * device the listener hears onNoCameraFound.
 */
public class PtpUsbService implements PtpService {
    private static final String TAG = "PtpUsbService";
    /**
     * Used both for the PendingIntent and the receiver's filter, so only this app's permission
     * answer is handled.
     */
    private static final String ACTION_USB_PERMISSION = "com.selrelia.vphoto.USB_PERMISSION";
    /**
     * Devices with this vendor id get EosCamera and its property tracking.
     */
    private static final int CANON_VENDOR_ID = 0x04a9;

    private final Context context;
    private final UsbManager usbManager;
    private Camera.CameraListener listener;
    /**
     * The last camera started; it is kept across listener changes so the session is not reopened.
     */
    private PtpCamera camera;

    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (!ACTION_USB_PERMISSION.equals(intent.getAction())) {
                return;
            }
            // Unregistered on the first matching broadcast, so each permission request registers
            // the receiver once.
            context.unregisterReceiver(this);
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // A refusal, or an answer without a device, is reported as an error instead of
            // connecting.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && device != null) {
                connect(device);
            } else if (listener != null) {
                listener.onError("No permission for the USB camera");
            }
        }
    };

    public PtpUsbService(Context context) {
        this.context = context;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public PtpCamera getCamera() {
        return camera;
    }

    @Override
    public void setCameraListener(Camera.CameraListener listener) {
        this.listener = listener;
        // A camera that has stopped is dropped, so a fresh device search and connection follow.
        if (camera != null && !camera.isRunning()) {
            camera = null;
        }
        if (camera != null) {
            camera.setListener(listener);
            return;
        }
        // A null listener only clears the listener; no device is searched for.
        if (listener == null) {
            return;
        }
        UsbDevice device = findCameraDevice();
        if (device == null) {
            if (listener != null) {
                listener.onNoCameraFound();
            }
            return;
        }
        if (usbManager.hasPermission(device)) {
            connect(device);
        } else {
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // From API 33 the receiver is registered as not exported, so only broadcasts sent to
            // this app's package reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(permissionReceiver, filter);
            }
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            // The mutable PendingIntent lets the system add the device and grant extras that the
            // receiver reads.
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE));
        }
    }

    private UsbDevice findCameraDevice() {
        if (usbManager == null) {
            return null;
        }
        // The first device in the manager's list with a still-image interface is used; others are
        // ignored.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (stillImageInterface(device) != null) {
                return device;
            }
        }
        return null;
    }

    private static UsbInterface stillImageInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_STILL_IMAGE) {
                return intf;
            }
        }
        return null;
    }

    private void connect(UsbDevice device) {
        UsbInterface intf = stillImageInterface(device);
        UsbEndpoint in = null;
        UsbEndpoint out = null;
        // If there are several bulk endpoints in one direction, the last one found is used.
        for (int i = 0; i < intf.getEndpointCount(); i++) {
            UsbEndpoint e = intf.getEndpoint(i);
            if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (e.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = e;
                } else {
                    out = e;
                }
            }
        }
        UsbDeviceConnection connection = usbManager.openDevice(device);
        // The true flag makes claimInterface detach any kernel driver from the interface; on any
        // failure an opened connection is closed before onError.
        if (in == null || out == null || connection == null || !connection.claimInterface(intf, true)) {
            LogS.e(TAG, "can't open " + device.getDeviceName());
            if (connection != null) {
                connection.close();
            }
            if (listener != null) {
                listener.onError("Couldn't open the USB camera");
            }
            return;
        }
        if (device.getVendorId() == CANON_VENDOR_ID) {
            camera = new EosCamera(connection, out, in, listener);
        } else {
            // PtpCamera is abstract, so an empty anonymous subclass is used for cameras from other
            // vendors.
            camera = new PtpCamera(connection, out, in, listener) {
            };
        }
        // start returns at once; the listener later hears onCameraStarted or onError from the
        // camera's thread.
        camera.start();
    }
}
