/*
 * Hashes strings to lowercase hex MD5 and keeps a per-install identifier under the key "IMEI". The
 * first call in a process reads it from private SharedPreferences, or, when none is stored,
 * creates one by hashing the current time and saves it; either way it is then cached in imeiStr.
 */
package com.selrelia.vphoto.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

public class Md5Util
{
    private static final String SHARE_PREFS_NAME = "tuyung";
    private static final String TAG = "Md5Util";

    public static String digest(String nonce)
    {
        String result = "";
        try
        {
            MessageDigest digest    = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a null nonce throws inside the try and
            // is caught, so the method returns "".
            byte[] bytes            = digest.digest(nonce.getBytes());
            StringBuilder sb        = new StringBuilder();
            for(byte b : bytes)
            {
                String hexString = Integer.toHexString(0xff & b);
                // Pads single-digit bytes: 0x0A gives "a", written as "0a", so a successful result
                // is always 32 characters.
                if (hexString.length() < 2)
                {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            result = sb.toString();
        } catch (Exception e)
        {
            // On any failure the empty string is returned.
            e.printStackTrace();
        }
        return result;
    }

    public static String imeiStr;

    public static String getIMEI(Context context) {
        if(!TextUtils.isEmpty (imeiStr)){
            return imeiStr;
        }else {
            String imei = getString(context, "IMEI", "");
            if(TextUtils.isEmpty(imei)) {
                    Log.e (TAG,"create IMEI");
                    // Hashes the millisecond time followed by "imei".
                    imei = digest(System.currentTimeMillis() + "imei");
                    putString(context, "IMEI", imei);
                    imeiStr = imei;
                    Log.e (TAG," create IMEI: " + imeiStr);
            } else{
                imeiStr = imei;
                Log.e (TAG,"get IMEI: " + imeiStr);
            }
            return imeiStr;
        }

    }

    public static void putString(Context ctx, String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String  getString(Context ctx, String key, String defaultValue) {
        return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
