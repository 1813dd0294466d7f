/*
 * Reads the screen width in pixels from the display metrics of the context's resources.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
