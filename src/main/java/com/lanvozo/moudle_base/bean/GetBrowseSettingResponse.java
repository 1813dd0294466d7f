/*
 * Receives an album's browse settings from JSON as eight int counters and codes plus one boolean
 * flag. Every field is a primitive, so a key missing from the payload reads back as 0 or false
 * rather than null, and callers cannot tell an absent value from an explicit zero. @JSONField
 * fixes the JSON keys to match the field names.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetBrowseSettingResponse {


    /**
     * endAppend : 0
     * esNum : 0
     * hourAppend : 0
     * languageSettings : 0
     * nowNum : 0
     * photoBrowsing : 0
     * photoSort : 0
     * viewsAppend : 0
     * viewsType : true
     */

    @JSONField(name = "endAppend")
    private int endAppend;
    @JSONField(name = "esNum")
    private int esNum;
    @JSONField(name = "hourAppend")
    private int hourAppend;
    /**
     * languageSettings, photoBrowsing, photoSort and viewsType share names and types with the same
     * fields in GetAlbumInfoResponse, and their codes are passed through with no range check.
     */
    @JSONField(name = "languageSettings")
    private int languageSettings;
    @JSONField(name = "nowNum")
    private int nowNum;
    @JSONField(name = "photoBrowsing")
    private int photoBrowsing;
    @JSONField(name = "photoSort")
    private int photoSort;
    @JSONField(name = "viewsAppend")
    private int viewsAppend;
    /**
     * The only boolean here. Its getter is isViewsType, following the bean convention for
     * primitive booleans.
     */
    @JSONField(name = "viewsType")
    private boolean viewsType;

    public int getEndAppend() {
        return endAppend;
    }

    public void setEndAppend(int endAppend) {
        this.endAppend = endAppend;
    }

    public int getEsNum() {
        return esNum;
    }

    public void setEsNum(int esNum) {
        this.esNum = esNum;
    }

    public int getHourAppend() {
        return hourAppend;
    }

    public void setHourAppend(int hourAppend) {
        this.hourAppend = hourAppend;
    }

    public int getLanguageSettings() {
        return languageSettings;
    }

    public void setLanguageSettings(int languageSettings) {
        this.languageSettings = languageSettings;
    }

    public int getNowNum() {
        return nowNum;
    }

    public void setNowNum(int nowNum) {
        this.nowNum = nowNum;
    }

    public int getPhotoBrowsing() {
        return photoBrowsing;
    }

    public void setPhotoBrowsing(int photoBrowsing) {
        this.photoBrowsing = photoBrowsing;
    }

    public int getPhotoSort() {
        return photoSort;
    }

    public void setPhotoSort(int photoSort) {
        this.photoSort = photoSort;
    }

    public int getViewsAppend() {
        return viewsAppend;
    }

    public void setViewsAppend(int viewsAppend) {
        this.viewsAppend = viewsAppend;
    }

    public boolean isViewsType() {
        return viewsType;
    }

    public void setViewsType(boolean viewsType) {
        this.viewsType = viewsType;
    }
}
