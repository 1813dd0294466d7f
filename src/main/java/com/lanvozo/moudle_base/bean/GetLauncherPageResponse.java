/*
 * Decodes a launch-page reply into the strings defaultUrl, imageUrl, key and
 * launchPageCopyWriting, an on/off flag and an int type, each mapped by fastjson from the key
 * named on its field. Absent string keys leave null, so callers choosing between defaultUrl and
 * imageUrl must check both.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetLauncherPageResponse {

    @JSONField(name = "defaultUrl")
    private String defaultUrl;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "launchPageCopyWriting")
    private String launchPageCopyWriting;
    /**
     * Primitive boolean: an absent launchPageStatus key reads as false.
     */
    @JSONField(name = "launchPageStatus")
    private boolean launchPageStatus;
    /**
     * launchPageType stays 0 when absent; this class gives no meaning to its values, so any caller
     * that branches on it owns that mapping.
     */
    @JSONField(name = "launchPageType")
    private int launchPageType;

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

    public String getLaunchPageCopyWriting() {
        return launchPageCopyWriting;
    }

    public void setLaunchPageCopyWriting(String launchPageCopyWriting) {
        this.launchPageCopyWriting = launchPageCopyWriting;
    }

    public boolean isLaunchPageStatus() {
        return launchPageStatus;
    }

    public void setLaunchPageStatus(boolean launchPageStatus) {
        this.launchPageStatus = launchPageStatus;
    }

    public int getLaunchPageType() {
        return launchPageType;
    }

    public void setLaunchPageType(int launchPageType) {
        this.launchPageType = launchPageType;
    }
}
