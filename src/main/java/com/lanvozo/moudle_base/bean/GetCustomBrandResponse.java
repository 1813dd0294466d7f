/*
 * Holds the decoded reply that carries an album's custom brand settings: fastjson fills each
 * private field from the JSON key named in its @JSONField annotation, and callers read them back
 * through the getters. An absent boolean key leaves false and an absent count leaves 0, so a
 * missing key cannot be told apart from an explicit false or zero.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetCustomBrandResponse {

    /** Whether the custom brand is unlocked for this album; count is the user's brand purchases left. */
    @JSONField(name = "accessPermissions")
    private boolean accessPermissions;

    @JSONField(name = "bottomBrandShow")
    private boolean bottomBrandShow;
    @JSONField(name = "brandIntroduction")
    private String brandIntroduction;
    /**
     * The logo arrives both as a key string and as a URL string; nothing in this class derives one
     * from the other, so a caller that sets one must keep the other consistent.
     */
    @JSONField(name = "brandLogoKey")
    private String brandLogoKey;
    @JSONField(name = "brandLogoUrl")
    private String brandLogoUrl;
    @JSONField(name = "count")
    private int count;
    @JSONField(name = "customBrand")
    private String customBrand;
    @JSONField(name = "customTitle")
    private String customTitle;

    /**
     * Read-only here: unlike every other field, accessPermissions has no setter in this class.
     */
    public boolean isAccessPermissions() {
        return accessPermissions;
    }

    public boolean isBottomBrandShow() {
        return bottomBrandShow;
    }

    public void setBottomBrandShow(boolean bottomBrandShow) {
        this.bottomBrandShow = bottomBrandShow;
    }

    public String getBrandIntroduction() {
        return brandIntroduction;
    }

    public void setBrandIntroduction(String brandIntroduction) {
        this.brandIntroduction = brandIntroduction;
    }

    public String getBrandLogoKey() {
        return brandLogoKey;
    }

    public void setBrandLogoKey(String brandLogoKey) {
        this.brandLogoKey = brandLogoKey;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCustomBrand() {
        return customBrand;
    }

    public void setCustomBrand(String customBrand) {
        this.customBrand = customBrand;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }
}
