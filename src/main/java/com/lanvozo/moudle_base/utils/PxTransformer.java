package com.lanvozo.moudle_base.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context.
 */
public class PxTransformer {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
