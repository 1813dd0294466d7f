package com.lanvozo.moudle_base.utils;

import android.text.TextUtils;

import com.lanvozo.moudle_base.FileType;

import java.util.Locale;

/**
 * File type of a camera file, decided by its name's suffix (matched against FileType's lists).
 * The type strings are the values stored in CameraFileInfoRealm.fileType.
 */
public class CameraFileTypeUtils {

    public static final String cameraJpeg = "jpeg";
    public static final String cameraVideo = "video";
    public static final String cameraRaw = "raw";
    public static final String cameraOther = "other";

    /**
     * The suffix without the dot, as written ("" when there is none).
     */
    public static String getFileSuffix(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        if (dot < 0 || dot < slash || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * The name without its suffix ("a/IMG_1.JPG" gives "a/IMG_1"; null gives "").
     */
    public static String getFileName(String name) {
        if (name == null) {
            return "";
        }
        String suffix = getFileSuffix(name);
        return suffix.isEmpty() ? name : name.substring(0, name.length() - suffix.length() - 1);
    }

    public static boolean isJpeg(String name) {
        return contains(FileType.FILETYPE_IMAGE, getFileSuffix(name));
    }

    public static boolean isVideo(String name) {
        return contains(FileType.FILETYPE_VIDEO, getFileSuffix(name));
    }

    public static boolean isRaw(String name) {
        return contains(FileType.FILETYPE_RAW, getFileSuffix(name));
    }

    /**
     * cameraJpeg, cameraVideo, cameraRaw or cameraOther.
     */
    public static String getFileType(String name) {
        if (isJpeg(name)) {
            return cameraJpeg;
        }
        if (isVideo(name)) {
            return cameraVideo;
        }
        if (isRaw(name)) {
            return cameraRaw;
        }
        return cameraOther;
    }

    /**
     * Whether a camera entry can be backed up: folders cannot, files can when they are pictures,
     * videos or raw files.
     */
    public static boolean isFileTypeSupportBackup(String type, String name) {
        if (type != null && (type.equalsIgnoreCase("folder") || type.equalsIgnoreCase("dir")
                || type.equalsIgnoreCase("directory"))) {
            return false;
        }
        return !cameraOther.equals(getFileType(name));
    }

    private static boolean contains(String[] types, String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        String upper = suffix.toUpperCase(Locale.US);
        for (String type : types) {
            if (type.equals(upper)) {
                return true;
            }
        }
        return false;
    }
}
