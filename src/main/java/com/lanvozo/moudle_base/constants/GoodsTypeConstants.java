/*
 * Assigns an int code to each goods type, from GOODS_TYPE_PHOTO as 1 to GOODS_TYPE_RETOUCH as 15.
 */
package com.lanvozo.moudle_base.constants;

public class GoodsTypeConstants {

    /**
     * The codes run from 1 to 15 with no gaps or repeats, so each value names exactly one type; a
     * new type needs a new unused number.
     */
    public static final int GOODS_TYPE_PHOTO = 1;
    public static final int GOODS_TYPE_PS = 2;
    public static final int GOODS_TYPE_OUTTIME = 3;
    public static final int GOODS_TYPE_VIDEO = 4;
    public static final int GOODS_TYPE_VBOX = 5;
    public static final int GOODS_TYPE_VIP = 6;
    public static final int GOODS_TYPE_ALBUM = 7;
    public static final int GOODS_TYPE_STORAGE = 8;
    public static final int GOODS_TYPE_CHARGE = 9;
    public static final int GOODS_TYPE_SUPER_VIP = 10;
    public static final int GOODS_TYPE_YEAR = 11;
    public static final int GOODS_TYPE_XIEZUO_JIWEI = 12;
    public static final int GOODS_TYPE_XIEZUO_YEAR = 13;
    public static final int GOODS_TYPE_STORAGE_REFEW = 14;
    public static final int GOODS_TYPE_RETOUCH = 15;//服务
}
