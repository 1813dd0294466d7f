/*
 * Keeps up to five recent Wi-Fi names with passwords, and a single hotspot name with password, as
 * JSON maps in SharedPreUtil under separate keys.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SavaWifiUtil {
    private static final String wifiSPKey = "WIFI_KEY";
    private static final String hotSPKey = "HOT_KEY";

    public static String toJson(Map<String, String> mapdata) {
        Gson gson = new Gson();
        return gson.toJson(mapdata);
    }


    /**
     * Gson returns null for an empty string, and malformed JSON is caught and also gives null, so
     * callers must handle null.
     */
    public static Map getWifi(String jsondata) {
        Gson gson = new Gson();
        Map result = null;
        try {
            result = gson.fromJson(jsondata, Map.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;

    }

    public static void savaWifi(Context context, String name, String pwd) {
        Map wifi = getWifi(SharedPreUtil.getString(context, wifiSPKey, ""));
        if (null == wifi) {
            wifi = new HashMap<>();
        }
        // Gson builds the map in stored order, so the iterator's first entry is the earliest one
        // kept. At five entries only that first entry is removed (mSize blocks later removals)
        // before the new pair goes in: five stored, one dropped, one added, still five.
        if (wifi.size() >= 5) {

            int mSize = 0;
            Iterator iter = wifi.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();

                if (mSize == 0) {
                    iter.remove();
                    mSize++;
                }

            }
        }
        wifi.put(name, pwd);
        SharedPreUtil.putString(context, wifiSPKey, toJson(wifi));
    }

    /**
     * Does nothing unless both name and password are non-empty; the map is cleared first, so only
     * the latest hotspot is kept.
     */
    public static  void saveHot(Context context, String name, String pwd){
        String hotJson = SharedPreUtil.getString(context,hotSPKey,"");
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)){
            Map hot = getWifi(hotJson);
            if(null ==hot){
                hot = new HashMap<>();
            }
            hot.clear();
            hot.put(name,pwd);

            SharedPreUtil.putString(context,hotSPKey,toJson(hot));
        }
    }
    /**
     * Parses like getWifi: null for empty or malformed JSON.
     */
    public static Map getHotName(String jsondata){
        Gson gson = new Gson();
        Map result = null;
        try{
            result = gson.fromJson(jsondata, Map.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();

        }
        return result;
    }
}
