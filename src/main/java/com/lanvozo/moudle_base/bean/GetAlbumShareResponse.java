/*
 * Receives an album's share data from JSON: a default URL, an image URL, a key, and the title and
 * body text used for sharing. Each @JSONField name equals its field name, so renaming a Java field
 * leaves the JSON key unchanged, and a key absent from the payload leaves that field null.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetAlbumShareResponse {


    /**
     * defaultUrl : string
     * imageUrl : string
     * key : string
     * wxContent : string
     * wxTitle : string
     */

    @JSONField(name = "defaultUrl")
    private String defaultUrl;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "wxContent")
    private String wxContent;
    /**
     * wxTitle and wxContent use the same keys as the fields of the same names in
     * GetAlbumInfoResponse.
     */
    @JSONField(name = "wxTitle")
    private String wxTitle;

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWxContent() {
        return wxContent;
    }

    public void setWxContent(String wxContent) {
        this.wxContent = wxContent;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }
}
