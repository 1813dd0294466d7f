/*
 * Maps a JSON object's beforeUrl key onto one string field, read back through its getter after
 * fastjson parsing.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadAiPhotoResponse {
    @JSONField(name = "beforeUrl")
    private String beforeUrl;

    public String getBeforeUrl() {
        return beforeUrl;
    }

    public void setBeforeUrl(String beforeUrl) {
        this.beforeUrl = beforeUrl;
    }
}
