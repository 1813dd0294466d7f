package com.renmera.vgphoto;

public class Exiv2Api {

    static {
        System.loadLibrary("vphoto_exiv2");
    }

    private static native String getExiv2FileInfo(String filePath, String key);

    private static native String setExiv2FileInfo(String filePath, String value, String key);

    private static String copyright = "Exif.Image.Copyright";


    public static String getCopyright(String filePath) throws Exception {
        try {
            return getExiv2FileInfo(filePath, copyright);
        } catch (Exception e) {
            throw new Exception("获取版权失败" + e);
        }

    }

    public static void setCopyright(String filePath, String value) throws Exception {
        try {
            // The native call's returned string is ignored, so only a thrown exception signals
            // failure.
            setExiv2FileInfo(filePath, value, copyright);
        } catch (Exception e) {
            throw new Exception("设置版权失败" + e);
        }
    }

}
