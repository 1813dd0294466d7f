/*
 * Holds media-picker limits and Matisse MimeType sets: set_all allows JPEG and MP4, and set_photo
 * allows JPEG only.
 */
package com.lanvozo.moudle_base.constants;

import com.zhihu.matisse.MimeType;

import java.util.EnumSet;
import java.util.Set;

public class FileConstans {
    public static final int maxOriginalSize = 50;
    public static final int maxSelectable = 9;
    /**
     * These are raw, untyped Sets built with EnumSet.of.
     */
    public static final Set set_all = EnumSet.of(MimeType.JPEG, MimeType.MP4);
    public static final Set set_photo = EnumSet.of(MimeType.JPEG);
}
