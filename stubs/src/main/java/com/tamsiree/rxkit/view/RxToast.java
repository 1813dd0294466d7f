// Stand-in for RxToast (com.tamsiree:RxKit, not served here): shows a plain Toast with the context
// from RxTool.init, posted to the main thread when called from another thread. The styled
// (error/info/success/warning) variants differ only by a log tag here.
package com.tamsiree.rxkit.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tamsiree.rxkit.RxTool;

public class RxToast {

    private static final String TAG = "RxToast";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void error(String message) {
        show("error", message);
    }

    public static void info(String message) {
        show("info", message);
    }

    public static void normal(String message) {
        show("normal", message);
    }

    public static void success(String message) {
        show("success", message);
    }

    public static void warning(String message) {
        show("warning", message);
    }

    public static void showToast(String message) {
        show("normal", message);
    }

    private static void show(String kind, final String message) {
        Log.d(TAG, kind + ": " + message);
        if (message == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
