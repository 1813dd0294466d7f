/*
 * Debounces clicks using one static timestamp shared by every caller.
 */
package com.lanvozo.moudle_base.utils;

/**
 * 一个控制点击事件的工具类
 */

public class UIUtils {

    /**
     * 上次记录的点击时间
     */
    private static long lastClickTime;


    public static boolean isFastClick() {
        return isFastClick(200);
    }

    /**
     * 一个控制点击事件的方法，可指定时间间隔（毫秒）
     */
    public static boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        long l = currentTime - lastClickTime;
        // The timestamp moves only on accepted clicks. With 200 ms, clicks at 0, 150 and 250 ms
        // are accepted, blocked, then accepted. A repeat in the same millisecond (l == 0) is
        // accepted.
        if (l < time && l > 0) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


}
