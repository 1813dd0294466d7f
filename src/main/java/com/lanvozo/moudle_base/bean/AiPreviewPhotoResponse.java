/*
 * Response holder whose keys follow the @JSONField names; afterUrl has no setter, so code outside
 * the class cannot change it.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Before and after URLs of an AI retouch preview.
 */
public class AiPreviewPhotoResponse {

    @JSONField(name = "afterUrl")
    private String afterUrl;
    @JSONField(name = "beforeUrl")
    private String beforeUrl;

    public String getAfterUrl() {
        return afterUrl;
    }

    public String getBeforeUrl() {
        return beforeUrl;
    }

    public void setBeforeUrl(String beforeUrl) {
        this.beforeUrl = beforeUrl;
    }
}
