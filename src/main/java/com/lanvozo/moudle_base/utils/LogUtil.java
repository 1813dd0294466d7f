package com.lanvozo.moudle_base.utils;

import android.util.Log;

/**
 * Start-up logging of the application classes.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }
}
