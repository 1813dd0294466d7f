/*
 * A setter-only body for editing an album's basic information: the album code, name, subtitle,
 * introduction, address, city and time range, plus whatever BaseBean adds.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for changing an album's basic information.
 */
public class SetupAlbumRequest extends BaseBean {

    @JSONField(name = "activityIntroduction")
    private String activityIntroduction;
    @JSONField(name = "address")
    private String address;
    /**
     * albumCode names the album to change; it stays null until set.
     */
    @JSONField(name = "albumCode")
    private String albumCode;
    /**
     * A primitive int, so a city left unset holds 0 rather than being absent.
     */
    @JSONField(name = "cityId")
    private int cityId;
    /**
     * Start and end times stay as caller-supplied strings; this class does not check their format
     * or that the start comes before the end.
     */
    @JSONField(name = "endTime")
    private String endTime;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "startTime")
    private String startTime;
    @JSONField(name = "subtitle")
    private String subtitle;

    public void setActivityIntroduction(String activityIntroduction) {
        this.activityIntroduction = activityIntroduction;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
