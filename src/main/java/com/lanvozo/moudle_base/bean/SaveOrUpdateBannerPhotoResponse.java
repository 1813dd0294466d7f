/*
 * Reads back a banner id and a photo key, mapped from the JSON keys bannerId and key; bannerId is
 * an int and reads as 0 when absent.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SaveOrUpdateBannerPhotoResponse {

    @JSONField(name = "bannerId")
    private int bannerId;
    @JSONField(name = "key")
    private String key;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
