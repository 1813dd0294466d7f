/*
 * MD5 helper that also supplies a per-install identifier. digest renders a hash as lowercase hex.
 * getIMEI keeps an id in memory and in SharedPreferences under IMEI, creating it once from the
 * current time.
 */
package com.lanvozo.photo.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvozo.moudle_base.utils.SharedPreUtil;

import java.security.MessageDigest;

public class Md5Util {
    private final static String TAG = "Md5Util";
    public static String imeiStr;

    /**
     * md5加密
     *
     * @param originText 密码
     * @return md5
     */
    public static String digest(String originText) {
        try {
            //创建指定加密算法的对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //装载要加密的内容，返回加密后的byte数组
            byte[] data = messageDigest.digest(originText.getBytes());
            //由数组转成十六进制字符串
            StringBuilder sb = new StringBuilder();
            for (byte b : data) {
                //字节是8位，一个字符是16位
                String hexString = Integer.toHexString(b & 0xff);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            //转化为字符串，返回加密后的字符串
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 唯一码，用MD5加密时间戳生成
     * @param context 上下文
     * @return 唯一码
     */
    public static String getIMEI(Context context) {
        // Lookup order is the memory cache, then the stored preference, then a newly made value;
        // once set, the id is reused for the rest of the process.
        if (!TextUtils.isEmpty(imeiStr)) {
            return imeiStr;
        }
        String storedImei = SharedPreUtil.getString(context, "IMEI", "");
        if (TextUtils.isEmpty(storedImei)) {
            Log.e(TAG, "create IMEI");
            StringBuilder imeiBuilder = new StringBuilder();
            // The id is the MD5 of the millisecond clock followed by imei; nothing is read from
            // the device.
            imeiBuilder.append(System.currentTimeMillis()).append("imei");
            imeiStr = Md5Util.digest(imeiBuilder.toString());
            SharedPreUtil.putString(context, "IMEI", imeiStr);
            Log.e(TAG, " create IMEI: " + imeiStr);
        } else {
            imeiStr = storedImei;
            Log.e(TAG, "get IMEI: " + imeiStr);
        }
        return imeiStr;
    }
}
