/*
 * Reports free space on the primary external storage and builds the app's picture path. Both space
 * queries read StatFs on getExternalStoragePath(): one returns display text with a unit, and the
 * other returns a bare float scaled to the same automatically chosen unit but without the unit.
 */
package com.lanvozo.moudle_base.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

public class StorageUtils {
    private static final String TAG = "StorageUtils";
    /**
     * The index into units is the number of divisions by 1024 applied, and the loops stop at 4, so
     * TB is the largest unit.
     */
    private static String[] units = {"B","KB","MB","GB","TB"};
    /**
     * 查询 存储的可用空间（SDcard)
     */
    public static float queryStorageAvailableCount() {
        //取得sdcard文件路径
        StatFs statFs = new StatFs(getExternalStoragePath());
        //总字节数
        long totalBytes = statFs.getTotalBytes();
        //可用字节数
        long availableBytes = statFs.getAvailableBytes();
        //总空间
        LogS.d(TAG,"total = "+getUnit(totalBytes));
        float availableSize =availableBytes;
        LogS.d(TAG,"availableSize = "+getUnit(availableSize));
        // Only the number is returned, e.g. 3221225472 available bytes come back as 3.0 with no
        // note that the unit is GB.
        return getUnitS(availableSize);
    }

    /**
     *  getAvailableSpace
     */
    public static String getStorageAvailableSpace(){
        StatFs statFs = new StatFs(getExternalStoragePath());
        long availableBytes = statFs.getAvailableBytes();
        LogS.d(TAG,"availableSize " + availableBytes);
        return getUnit(availableBytes);
    }

    /**
     * 转换文件大小,自动选择单位
     * @return 带单位的大小文本
     */
    private static String getUnit(float size) {
        int index = 0;
        // Divides only while the size is strictly above 1024, so exactly 1024 bytes stays "
        // 1024.00 B"; 3221225472 goes to 3145728 KB, then 3072 MB, then 3 GB and prints " 3.00 GB"
        // with a leading space.
        while(size>1024&&index<4)
        {
            size=size/1024;
            index++;
        }
        return String.format(Locale.getDefault()," %.2f %s",size,units[index]);
    }

    private static float getUnitS(float size) {
        int index = 0;
        while(size>1024&&index<4)
        {
            size=size/1024;
            index++;
        }
        // Locale.US forces a '.' decimal point so parseFloat can read the text back; parseFloat
        // also ignores the leading space from the pattern.
        return Float.parseFloat(String.format(Locale.US," %.1f",size));
    }

    public static boolean isExternalStorageMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getDataDirectory(){
        try {
            return Environment.getDataDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getExternalStoragePath(){
        try {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppPicturePath(){
        // Below API 29 this is an absolute path under external storage; from API 29 it is the
        // relative "Pictures/vphoto/" with no storage root.
        if(Build.VERSION.SDK_INT < 29){
            return getExternalStoragePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "vphoto"+ File.separator;
        }else{
            return Environment.DIRECTORY_PICTURES + File.separator + "vphoto" + File.separator;
        }
    }
}
