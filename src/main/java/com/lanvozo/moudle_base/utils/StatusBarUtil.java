package com.lanvozo.moudle_base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar text mode of the base screens (the jaeger StatusBarUtil handles transparency).
 */
public class StatusBarUtil {

    /**
     * Switches the status bar to light mode: dark icons and text on a light bar (API 23+).
     */
    public static void StatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
