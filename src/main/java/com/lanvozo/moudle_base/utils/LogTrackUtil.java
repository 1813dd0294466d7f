/*
 * Builds one error line from a place code plus either a throwable or a title and detail, and sends
 * it through LogS.e under the tag LogTrack. The output therefore follows LogS's on/off switch. The
 * codes are only printed, so the number in the log is what locates the failure.
 */
package com.lanvozo.moudle_base.utils;

import android.util.Log;

/**
 * Records handled exceptions of the camera, FTP, phone-gallery and upload paths under a numeric
 * place code, so a log shows where a failure happened.
 */
public class LogTrackUtil {

    private static final String TAG = "LogTrack";

    /**
     * Codes are grouped in tens by area: 1 for UI, 11–16 camera connection, 21–28 camera download
     * and thumbnails, 31–35 FTP, 41–43 phone photos, 51 upload, 61 MQTT. Each code needs its own
     * number, because only the number appears in the log.
     */
    public static final int UI_ERROR = 1;
    public static final int GPHOTO_CONNECTCAMERAL_1 = 11;
    public static final int GPHOTO_CONNECTCAMERAL_2 = 12;
    public static final int GPHOTO_CONNECTCAMERAL_3 = 13;
    public static final int GPHOTO_CONNECTCAMERAL_4 = 14;
    public static final int GPHOTO_CONNECTCAMERAL_5 = 15;
    public static final int GPHOTO_CONNECTCAMERAL_6 = 16;
    public static final int CAMERA_DOWNLOAD_REFRESHCAMERADATA = 21;
    public static final int CAMERA_DOWNLOAD_FILE = 22;
    public static final int CAMERA_DOWNLOAD_ORIGINAL = 23;
    public static final int CAMERA_DOWNLOAD_THUMBNAIL = 24;
    public static final int CAMERA_DOWNLOAD_THUMBNAIL2 = 25;
    public static final int BUILD_THUMB_ERROR = 26;
    public static final int BUILD_VIDOE_THUMB_ERROR = 27;
    public static final int USB_SDCARD_DOWNLOAD_ERROR = 28;
    public static final int FTP_START_ERROR = 31;
    public static final int FTP_GETIP_ERROR = 32;
    public static final int FTP_GETIP_NULL = 33;
    public static final int FTP_ONUPLOADSTART_ERROR = 34;
    public static final int FTP_ONUPLOADEND_ERROR = 35;
    public static final int PHONE_DOWNLOAD_PHOTO = 41;
    public static final int PHONE_DOWNLOAD_PHOTO2 = 42;
    public static final int PHONE_DOWNLOAD_PHOTO3 = 43;
    public static final int UPLOAD_NOTIFYUPLOADSUCCESSREMOTE = 51;
    public static final int MQTT_CONNECT_ERROR = 61;

    public static void trackException(int code, Throwable throwable) {
        // Output looks like "[22] java.io.IOException: msg", then a newline and the stack trace. A
        // null throwable gives "[22] null" with no trace.
        LogS.e(TAG, "[" + code + "] " + (throwable == null ? "null" : throwable.toString())
                + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }

    public static void trackException(int code, String title, String detail) {
        // A null or empty detail drops the " - " part, so (31, "start", "") gives "[31] start". A
        // null title prints as "null".
        LogS.e(TAG, "[" + code + "] " + title + (detail == null || detail.isEmpty() ? "" : " - " + detail));
    }
}
