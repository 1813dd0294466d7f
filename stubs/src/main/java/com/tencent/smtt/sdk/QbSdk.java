// Stand-in for QbSdk (Tencent X5 web view SDK): the X5 kernel is downloaded from the vendor at run
// time, which can't happen here, so initialisation always reports "not loaded" and the app's pages
// run in the host's android.webkit WebView (see com.tencent.smtt.sdk.WebView).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true when the X5 kernel was loaded; always false here. */
        void onViewInitFinished(boolean isX5Core);
    }

    /** Calls back on the main thread: core init finished, X5 view not loaded. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
