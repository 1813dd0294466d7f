package com.renmera.vcloud.moudle_uploadpic.util;

import java.math.BigDecimal;

/**
 * Number formatting for file sizes.
 */
public class NumberUtil {

    /**
     * Rounds half up to two decimals: 1.005 gives 1.01, 2.5 stays 2.5.
     */
    public static double changeDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
