/*
 * Converts byte counts into larger units by dividing by powers of 1024 with BigDecimal half-up
 * rounding, and builds a size label with a B, KB, M or G suffix.
 */
package com.renmera.vcloud.moudle_uploadpic.util;

import java.math.BigDecimal;

public class ImageSizeUtil {
    private static final String netUnit="1024";
    private static final long DoubleNetUnit=1024L*1024;
    private static final long TrineNetUnit=1024L*1024*1024;
    /**
     * Divides by 1024 once, rounded to two decimals, then longValue drops the fraction: 1536 gives
     * 1.50, then 1.
     */
    public static long kilobyteToM(long bytes){
        return  new BigDecimal( bytes).divide(new BigDecimal(netUnit), 2,BigDecimal.ROUND_HALF_UP).longValue();
    }
    public static double kbToM(long bytes){
        return  new BigDecimal( bytes).divide(new BigDecimal(netUnit), 2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static double byteToM(long bytes){
        // Divides by 1024*1024 to one decimal: 1572864 gives 1.5.
        return new BigDecimal(bytes).divide(new BigDecimal(DoubleNetUnit),1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static double kbToG(long bytes){
        return byteToM(bytes);
    }
    public static long byteToG(long bytes){
        // Rounds half up to a whole number: 1610612736 (1.5 × 1024³) gives 2.
        return new BigDecimal(bytes).divide(new BigDecimal(TrineNetUnit), 0, BigDecimal.ROUND_HALF_UP).longValue();
    }
    public static String formatFileSize(long fileSize) {//转换文件大小
        String fileSizeString = "";
        // Zero returns "0" with no unit; negative sizes match no branch below and return an empty
        // string.
        if(fileSize==0){
            return 0+"";
        }
        if (fileSize >= 0 && fileSize < 1024L) {
            fileSizeString = fileSize + "B";
        } else if (fileSize >= 1024L && fileSize < DoubleNetUnit) {
            fileSizeString = NumberUtil.changeDouble(fileSize/1024D) + "KB";
        } else if (fileSize >= DoubleNetUnit && fileSize < TrineNetUnit) {
            fileSizeString = NumberUtil.changeDouble(fileSize/(1024D*1024D))+ "M";
        } else if (fileSize >= TrineNetUnit) {
            fileSizeString = NumberUtil.changeDouble(fileSize/(1024D*1024D*1024D)) + "G";
        }
        return fileSizeString;
    }
}
