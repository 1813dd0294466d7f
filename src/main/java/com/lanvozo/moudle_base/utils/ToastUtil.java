/*
 * Shows toasts through three cached instances (plain, centered and top-aligned), so a new message
 * replaces the one on screen instead of queuing behind it. Most methods build their toast from the
 * application context in BaseApplication and ignore the context passed in.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvozo.moudle_base.base.BaseApplication;

/**
 * Toast多次弹出解决方法
 */
public class ToastUtil {

    private static Toast sToast;
    private static Toast sToastCenter;
    private static Toast sToastTop;

    public static void show(Context context, String res) {
        if (context == null) {
            return;
        }
        // The first call creates a short toast. Later calls cancel the previous toast and build a
        // fresh one, reset to short duration.
        if (sToast == null) {
            sToast = Toast.makeText(BaseApplication.mContext, res, Toast.LENGTH_SHORT);
        } else {
            sToast.cancel();
            sToast = Toast.makeText(BaseApplication.mContext, res, Toast.LENGTH_LONG);
            sToast.setText(res);
            sToast.setDuration(Toast.LENGTH_SHORT);

        }
        sToast.show();
    }


    /**
     * Reuses the cached toast and sets the string resource on it. The context argument is unused.
     */
    public static void show(Context context, int res) {
        if (sToast == null) {
            sToast = Toast.makeText(BaseApplication.mContext, res, Toast.LENGTH_SHORT);
        }
        sToast.setText(res);
        sToast.show();
    }


    public static void showCenterText(Context context,String str) {
        if (sToastCenter == null) {
            // Unlike the other methods, this one takes the application context from the context
            // passed in.
            sToastCenter = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            sToastCenter.setGravity(Gravity.CENTER, 0, 0);
        } else {
            sToastCenter.setText(str);
        }
        sToastCenter.show();
    }

    public static void showCenter(Context context, String res) {
        if (sToastCenter == null) {
            // The centered toast is shared by three methods. Whichever method creates it first
            // fixes its duration: long here, short in the other two.
            sToastCenter = Toast.makeText(BaseApplication.mContext, res, Toast.LENGTH_LONG);
            sToastCenter.setGravity(Gravity.CENTER, 0, 0);
        }
        sToastCenter.setText(res);
        sToastCenter.show();
    }

    public static void showCenter(Context context, int res) {
        if (sToastCenter == null) {
            sToastCenter=Toast.makeText(BaseApplication.mContext, res, Toast.LENGTH_SHORT);
            sToastCenter.setGravity(Gravity.CENTER, 0, 0);
        }
        sToastCenter.setText(res);
        sToastCenter.show();
    }



    public static void showTop(Context context, String res) {
        if (sToastTop == null) {
            sToastTop = Toast.makeText(BaseApplication.mContext, res, Toast.LENGTH_LONG);
            // Pinned to the top of the screen and centered horizontally.
            sToastTop.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        sToastTop.setText(res);
        sToastTop.show();
    }

    /**
     * Only the plain and centered toasts are cancelled; the top toast is left as it is.
     */
    public static void cancel() {
        if (sToast != null)
            sToast.cancel();
        if (sToastCenter != null)
            sToastCenter.cancel();
    }
}
