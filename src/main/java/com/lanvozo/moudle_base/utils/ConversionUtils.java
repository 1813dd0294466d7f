/*
 * Converts dp and sp values to whole pixels using the context's display metrics. The sp conversion
 * also applies the user's font scale.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dip and sp to pixel conversion.
 */
public class ConversionUtils {

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
