/*
 * Integer codes for image variants: compressed JPEG 0, original JPEG 1, raw 2.
 */
package com.lanvozo.moudle_base;

public class ImageType {
    /**
     * Jpeg原图
     */
    public static final int JPEG_ORIGINAL = 1;
    /**
     * Jpeg压缩图
     */
    public static final int JPEG_COMPRESSED = 0;
    /**
     * Raw格式
     */
    public static final int RAW = 2;
}
