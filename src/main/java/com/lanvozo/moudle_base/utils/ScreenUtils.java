package com.lanvozo.moudle_base.utils;

import android.content.Context;

/**
 * Screen size in pixels (used by the phone album grid).
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
