// Stand-in for RxTool (com.tamsiree:RxKit, not served by any registry reachable here): keeps the
// application context for the other Rx* helpers and holds the crash/log switches the app sets.
package com.tamsiree.rxkit;

import android.content.Context;

public class RxTool {

    public static final RxTool INSTANCE = new RxTool();

    private static Context context;

    private boolean crashLogFile = true;
    private boolean debugLogFile = true;
    private boolean debugLog = true;
    private final CrashProfile crashProfile = new CrashProfile();

    private RxTool() {
    }

    /** Keeps the application context; every helper that needs a Context without one uses it. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxTool.init(Context) has not been called");
        }
        return context;
    }

    public CrashProfile crashProfile() {
        return crashProfile;
    }

    public RxTool crashLogFile(boolean enabled) {
        crashLogFile = enabled;
        return this;
    }

    public RxTool debugLogFile(boolean enabled) {
        debugLogFile = enabled;
        return this;
    }

    public RxTool debugLog(boolean enabled) {
        debugLog = enabled;
        return this;
    }

    public boolean isCrashLogFile() {
        return crashLogFile;
    }

    public boolean isDebugLogFile() {
        return debugLogFile;
    }

    public boolean isDebugLog() {
        return debugLog;
    }

    /**
     * Crash screen settings. When enabled and applied, uncaught exceptions are written to the log
     * before the previous handler runs; when disabled nothing is installed.
     */
    public static class CrashProfile {
        private boolean enabled = true;
        private boolean applied;

        public CrashProfile enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void apply() {
            if (!enabled || applied) {
                return;
            }
            applied = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    android.util.Log.e("RxTool", "uncaught exception in " + t.getName(), e);
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            });
        }
    }
}
