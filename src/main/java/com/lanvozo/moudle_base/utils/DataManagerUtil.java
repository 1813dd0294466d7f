/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds the
 * recursive byte counts of both folders, then formatSize and round turn the total into text.
 * clearAllCache empties both folders depth-first. A missing folder counts as zero bytes and is
 * skipped.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app caches (internal and external cache folders).
 */
public class DataManagerUtil {

    /**
     * Total size of the cache folders as text, e.g. "0K", "356.12K", "12.5M", "1.02G".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can return null, and folderSize counts a null folder as 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything inside the cache folders (the folders themselves stay).
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file contributes its length, and a folder contributes the sum of its children. When
     * listFiles returns null, the folder counts as 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a folder that still has
            // content.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The delete result is ignored, so entries that cannot be deleted stay without any
            // error.
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Anything under 1024 bytes, including an empty cache, shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        // Example: 364666 bytes is 356.119 KB, which gives "356.12K".
        if (kb < 1024) {
            return round(kb) + "K";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return round(mb) + "M";
        }
        return round(mb / 1024d) + "G";
    }

    private static String round(double value) {
        // The value is rounded half-up to 2 places, then trailing zeros are stripped: 12.50 gives
        // "12.5". toPlainString keeps 10.00 as "10" instead of "1E+1".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
