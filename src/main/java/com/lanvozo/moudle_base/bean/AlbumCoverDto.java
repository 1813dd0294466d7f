/*
 * Plain bean for an album cover's settings, embedded in AlbumRecordDto as albumCoverGqVo. It has
 * no @JSONField annotations, so any JSON binding relies on the getter and setter names matching
 * the keys. Every value, the switches and the skip time included, is held as a String, and none is
 * parsed or checked here.
 */
package com.lanvozo.moudle_base.bean;

public class AlbumCoverDto {

    //封面地址
    private String coverUrl;
    /**
     * 封面样式
     */
    private String coverStyle;
    /**
     * 封面开关
     */
    private String coverSwitch;
    /**
     * 封面自动跳转开关
     */
    private String coverAutoSkipSwitch;
    /**
     * 封面自动跳转时间
     */
    private String coverAutoSkipTime;
    /**
     * 活动是否正在进行中
     */
    private String isLiving;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverStyle() {
        return coverStyle;
    }

    public void setCoverStyle(String coverStyle) {
        this.coverStyle = coverStyle;
    }

    public String getCoverSwitch() {
        return coverSwitch;
    }

    public void setCoverSwitch(String coverSwitch) {
        this.coverSwitch = coverSwitch;
    }

    public String getCoverAutoSkipSwitch() {
        return coverAutoSkipSwitch;
    }

    public void setCoverAutoSkipSwitch(String coverAutoSkipSwitch) {
        this.coverAutoSkipSwitch = coverAutoSkipSwitch;
    }

    /**
     * Returned as raw text, so a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    public String getCoverAutoSkipTime() {
        return coverAutoSkipTime;
    }

    public void setCoverAutoSkipTime(String coverAutoSkipTime) {
        this.coverAutoSkipTime = coverAutoSkipTime;
    }

    public String getIsLiving() {
        return isLiving;
    }

    public void setIsLiving(String isLiving) {
        this.isLiving = isLiving;
    }
}
