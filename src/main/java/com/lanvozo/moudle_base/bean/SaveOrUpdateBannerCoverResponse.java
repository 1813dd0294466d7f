/*
 * Reads back a banner id and the cover key returned with it, mapped from the JSON keys bannerId
 * and coverkey by @JSONField.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SaveOrUpdateBannerCoverResponse {

    @JSONField(name = "bannerId")
    private int bannerId;
    @JSONField(name = "coverkey")
    private String coverkey;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getCoverkey() {
        return coverkey;
    }

    public void setCoverkey(String coverkey) {
        this.coverkey = coverkey;
    }
}
