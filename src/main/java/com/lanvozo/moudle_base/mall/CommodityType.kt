/*
 * Maps the integer codes 0 to 3 to commodity kinds, read back through value.
 */
package com.lanvozo.moudle_base.mall

import kotlin.jvm.JvmStatic

enum class CommodityType(val value: Int) {
    ALBUM(0), // 相册
    RETOUCH_SERVICE(1), // 修图服务
    CLOUD_STORAGE(2), // 云空间
    DEVICE(3); // 购买设备

    companion object {
        @JvmStatic
        fun valueOf(mCommodityType: Int    ) : CommodityType{
            // Any unknown code, including negatives, returns ALBUM instead of throwing.
            return when (mCommodityType){
                0 -> ALBUM
                1 -> RETOUCH_SERVICE
                2 -> CLOUD_STORAGE
                3 -> DEVICE
                else -> ALBUM
            }
        }
    }
}
