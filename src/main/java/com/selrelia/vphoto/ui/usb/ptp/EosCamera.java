package com.selrelia.vphoto.ui.usb.ptp;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.lanvozo.moudle_base.utils.LogS;

import java.util.HashMap;
import java.util.Map;

/**
 * A Canon EOS camera: PTP with Canon's vendor operations. Property values that were set are
 * kept, so actions can tell whether a property must change.
 */
public class EosCamera extends PtpCamera {
    private static final String TAG = "EosCamera";
    private final Map<Integer, Integer> properties = new HashMap<>();

    public EosCamera(UsbDeviceConnection connection, UsbEndpoint bulkOut, UsbEndpoint bulkIn, CameraListener listener) {
        super(connection, bulkOut, bulkIn, listener);
    }

    /** The last known value of a property; 0 when it is not known yet. */
    public int getPtpProperty(int property) {
        Integer value = properties.get(property);
        return value == null ? 0 : value;
    }

    public void onPropertyChanged(int property, int value) {
        properties.put(property, value);
        if (listener != null) {
            listener.onPropertyChanged(property, value);
        }
    }

    /** The camera answered Device Busy: the action is queued again, once reset when asked. */
    public void onDeviceBusy(PtpAction action, boolean requeue) {
        LogS.d(TAG, "device busy");
        if (requeue) {
            action.reset();
            queue(action);
        }
    }

    public void onPtpWarning(String message) {
        LogS.e(TAG, message);
        if (listener != null) {
            listener.onError(message);
        }
    }

    public void onLiveViewStarted() {
        if (listener != null) {
            listener.onLiveViewStarted();
        }
    }

    public void onLiveViewStopped() {
        if (listener != null) {
            listener.onLiveViewStopped();
        }
    }
}
