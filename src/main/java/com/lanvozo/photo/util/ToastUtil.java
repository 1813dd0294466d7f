package com.lanvozo.photo.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

// Toast helper -> 吐司工具
public class ToastUtil {

    // The toast object -> 吐司对象
    private static Toast sToast;
    // The center toast -> 居中的吐司
    private static Toast sToastCenter;
    // The top toast -> 顶部的吐司
    private static Toast sToastTop;

    /**
     * show
     * 调用 ToastUtil.show(this, "");
     *
     * @param context The context
     * @param string  The string
     */
    public static void show(Context context, String string) {
        // If the context is empty, then return
        // 如果上下文是空的，那么返回
        if (context == null) {
            return;
        }
        // One Toast is created and then reused, so a new text replaces the visible one instead of
        // queuing. The first context passed in is kept in this static field, and later contexts
        // are ignored.
        if (sToast == null) {
            sToast = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        }
        sToast.setText(string);
        sToast.show();
    }

    /**
     * show
     * ToastUtil.show(this, R.string.hello_world);
     *
     * @param context The context
     * @param resId   The resource id
     */
    public static void show(Context context, int resId) {
        if (sToast == null) {
            sToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        }
        sToast.setText(resId);
        sToast.show();
    }

    /**
     * showCenter
     * 调用 ToastUtil.showCenter(this, "");
     *
     * @param context The context
     * @param string  The string
     */
    public static void showCenter(Context context, String string) {
        if (sToastCenter == null) {
            // Both showCenter overloads share sToastCenter. Whichever one creates it first fixes
            // the duration: LONG from this one, SHORT from the resource one.
            sToastCenter = Toast.makeText(context, string, Toast.LENGTH_LONG);
            sToastCenter.setGravity(Gravity.CENTER, 0, 0);
        }
        sToastCenter.setText(string);
        sToastCenter.show();
    }

    /**
     * showCenter
     * 调用 ToastUtil.showCenter(this, R.string.hello_world);
     *
     * @param context The context
     * @param resId   The resource id
     */
    public static void showCenter(Context context, int resId) {
        if (sToastCenter == null) {
            // The gravity is set only at creation; later calls change only the text.
            sToastCenter = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            sToastCenter.setGravity(Gravity.CENTER, 0, 0);
        }
        sToastCenter.setText(resId);
        sToastCenter.show();
    }

    /**
     * cancel
     * 调用 ToastUtil.cancel();
     */
    public static void cancel() {
        // If there is a toast, then cancel
        // 如果有toast，那么取消
        if (sToast != null) {
            sToast.cancel();
        }
        // If there is a center toast, then cancel
        // 如果有居中的toast，那么取消
        if (sToastCenter != null) {
            sToastCenter.cancel();
        }
        // If there is a top toast, then cancel
        // 如果有顶部的吐司，那么取消
        if (sToastTop != null) {
            sToastTop.cancel();
        }
    }
}
