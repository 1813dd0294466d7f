/*
 * Holds the app's storage paths as string constants, built once at class load under the
 * app-specific external files directory of BaseApplication.mContext, so that context must be set
 * before any constant is first read. Eleven constants end with a separator so a file name can be
 * appended directly, while JPEGBIG, USB_PHOTO_PATH and ANDROID_11_TEMP_FILE_PATH do not.
 */
package com.lanvozo.moudle_base.utils.FilePath;

import android.os.Environment;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.utils.StorageUtils;

import java.io.File;

public class AppPath {
    /*
      APP文件保存路径(手机存储)
     */
    public static final String APP_PATH                      = BaseApplication.mContext.getExternalFilesDir("").getAbsolutePath() +
            File.separator;

    /**
     * bill文件夹路径
     */
    public static final String APP_BILL_PATH = APP_PATH + "bill" +File.separator;


    /**
     * Thumbnail, resize and original images each get their own subfolder under a shared camera
     * folder.
     */
    public static final String APP_USB_PIC_THUMBNAIL_PATH = APP_PATH + "camera"+File.separator + "thumbnail" +  File.separator;
    public static final String APP_USB_RESIZE_PATH = APP_PATH + "camera"+ File.separator+ "resize"+File.separator;

    public static final String JPEGBIG                    = APP_PATH + "vphoto_usb_jpeg_photo";
    public static final String APP_USB_PIC_ORIGINAL_PATH = APP_PATH + "camera"+File.separator+"original" + File.separator;

    /**
     * 裁剪保存目录
     */
    public static final String APP_PATH_CLIP = APP_PATH +"clip"+File.separator;
    /**
     * Both clip subfolders nest inside APP_PATH_CLIP, for example clip/clip_original/.
     */
    public static final String APP_PATH_CLIP_ORIGINAL = APP_PATH_CLIP+"clip_original"+File.separator;
    public static final String APP_PATH_CLIP_LATER = APP_PATH_CLIP+"clip_later"+File.separator;

    //文件上传记录文件路径
    public static final String APP_PATH_OSS_RECORD =APP_PATH+"oss_record"+File.separator;


    public static final String APP_LOG_PATH                  = APP_PATH + "log" + File.separator;
    public static final String USB_PHOTO_PATH                = APP_PATH + "vphoto_usb_photo";
    public static final String ANDROID_11_TEMP_FILE_PATH     = APP_PATH + "android_11_temp";
    public static final String ALBUM_SAVE_PATH               = APP_PATH + "album" + File.separator;

    /**
     * Computed on each call rather than fixed at class load, by joining the StorageUtils external
     * storage root with the standard Downloads folder name.
     */
    public static String getDownloadsDirectoryPath(){
        return StorageUtils.getExternalStoragePath()+File.separator+ Environment.DIRECTORY_DOWNLOADS;
    }

}
