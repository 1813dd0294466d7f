/*
 * Maps a JSON object's ptUrl and plUrl keys onto two string fields, each left null when its key is
 * absent, and exposes them through plain getters and setters.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WatermarkPreviewResponse {
    @JSONField(name = "ptUrl")
    private String ptUrl;
    @JSONField(name = "plUrl")
    private String plUrl;

    public String getPtUrl() {
        return ptUrl;
    }

    public void setPtUrl(String ptUrl) {
        this.ptUrl = ptUrl;
    }

    public String getPlUrl() {
        return plUrl;
    }

    public void setPlUrl(String plUrl) {
        this.plUrl = plUrl;
    }
}
