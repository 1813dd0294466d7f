// Stand-in for CrashReport (Tencent Bugly crash-report service, an outside service that can't be
// reached and must not be contacted): keeps the settings and writes reports to the local log only.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private static String appId;
    private static boolean debug;
    private static String deviceModel;

    /** Records the app id and starts logging uncaught exceptions locally before the old handler runs. */
    public static synchronized void initCrashReport(Context context, String id, boolean isDebug) {
        boolean first = appId == null;
        appId = id;
        debug = isDebug;
        Log.i(TAG, "crash reporting kept local (app id " + id + ", debug " + isDebug + ")");
        if (first) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    Log.e(TAG, "crash in thread " + t.getName() + " (device " + deviceModel + ")", e);
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            });
        }
    }

    public static synchronized void setDeviceModel(Context context, String model) {
        deviceModel = model;
        if (debug) {
            Log.d(TAG, "device model " + model);
        }
    }

    public static synchronized void postCatchedException(Throwable e) {
        Log.w(TAG, "caught exception (device " + deviceModel + ")", e);
    }
}
