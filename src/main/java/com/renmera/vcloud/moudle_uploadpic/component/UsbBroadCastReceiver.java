/*
 * Passes USB attach, detach and the custom permission broadcast to an optional UsbListener and
 * records attachment in shared preferences. The permission action and ACTION_USB_DEVICE_ATTACHED
 * share one branch, so a permission reply is handled exactly like a new attachment.
 */
package com.renmera.vcloud.moudle_uploadpic.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.renmera.vcloud.moudle_uploadpic.listener.UsbListener;

public class UsbBroadCastReceiver extends BroadcastReceiver {

    private static final String TAG = "UsbBroadCastReceiver";

    /**
     * The permission request intent must use this same action string, or replies reach neither
     * branch and are ignored.
     */
    public static final String ACTION_USB_PERMISSION = "com.vphotos.USB_PERMISSION";

    private UsbListener listener;


    public void setListener(UsbListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

           if (ACTION_USB_PERMISSION.equals(action) || UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {

                LogS.d(TAG,"usb device attached");
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                // The listener is told only when the intent carries a device, but the mounted flag
                // below is set in either case.
                if (usbDevice != null) {
                    if (listener != null) {
                        listener.onDeviceAttached(usbDevice);
                    }
                }

                //是否已经插入
                SharedPreUtil.putBoolean(BaseApplication.mContext, SpConstants.SP_USB_MOUNT,true);

            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                LogS.d(TAG,"usb device detached");
                // Passed to the listener as it is, null included if the intent has no device
                // extra.
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (listener != null) {
                    listener.detachedDevice(usbDevice);
                }
            }

    }


}
