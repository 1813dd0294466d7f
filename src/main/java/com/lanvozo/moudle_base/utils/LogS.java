/*
 * Forwards messages to android.util.Log at debug, info, warning and error levels. Every method
 * checks one static switch, so setEnabled(false) silences all of them at once, including
 * LogTrackUtil's output.
 */
package com.lanvozo.moudle_base.utils;

import android.util.Log;

/**
 * Log wrapper used across the app. Null messages are logged as "null" instead of throwing.
 */
public class LogS {

    /**
     * Starts as true, so messages are logged until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled) {
            // Log.e with a Throwable appends its stack trace to the message.
            Log.e(String.valueOf(tag), String.valueOf(msg), tr);
        }
    }
}
