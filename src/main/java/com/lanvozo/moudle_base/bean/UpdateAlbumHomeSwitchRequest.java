/*
 * Gathers one album code and fifteen boolean switches into a request object whose fields fastjson
 * maps to the keys named in each annotation; callers set the switches through the setters and then
 * serialize it.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateAlbumHomeSwitchRequest extends BaseBean{

    /**
     * Every switch is a primitive boolean, so one the caller never sets stays false; there is no
     * separate unset state.
     */
    @JSONField(name = "aiFind")
    private boolean aiFind;
    /**
     * Its accessors are isActivityIntroduction and setActivityIntroduction rather than names built
     * from the field, so renaming the field or its key means checking those two methods as well.
     */
    @JSONField(name = "activityIntroductionTy")
    private boolean activityIntroductionTy;
    @JSONField(name = "photoInformation")
    private boolean photoInformation;
    /**
     * Paired with isAddress and setAddress, which likewise do not follow the field name; keep the
     * three in step when renaming.
     */
    @JSONField(name = "addressTy")
    private boolean addressTy;
    @JSONField(name = "mine")
    private boolean mine;
    @JSONField(name = "hotType")
    private boolean hotType;
    @JSONField(name = "sidebar")
    private boolean sidebar;
    @JSONField(name = "photoTag")
    private boolean photoTag;
    @JSONField(name = "videoTag")
    private boolean videoTag;
    @JSONField(name = "albumShare")
    private boolean albumShare;
    @JSONField(name = "jigsaw")
    private boolean jigsaw;
    @JSONField(name = "appointment")
    private boolean appointment;
    @JSONField(name = "thumbUp")
    private boolean thumbUp;
    /**
     * The only reference field in this class, so it is the only one that can be null, which it is
     * until setAlbumCode is called.
     */
    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "photoShare")
    private boolean photoShare;
    /**
     * Despite its name this holds a true/false switch, not a time value.
     */
    @JSONField(name = "time")
    private boolean time;

    public boolean isPhotoTag() {
        return photoTag;
    }

    public void setPhotoTag(boolean photoTag) {
        this.photoTag = photoTag;
    }

    public boolean isVideoTag() {
        return videoTag;
    }

    public void setVideoTag(boolean videoTag) {
        this.videoTag = videoTag;
    }

    /**
     * Returns activityIntroductionTy; the bean property a reflection-based tool derives from this
     * getter is activityIntroduction, not the field's name.
     */
    public boolean isActivityIntroduction() {
        return activityIntroductionTy;
    }

    public void setActivityIntroduction(boolean activityIntroduction) {
        this.activityIntroductionTy = activityIntroduction;
    }

    /**
     * Returns addressTy under the bean property name address.
     */
    public boolean isAddress() {
        return addressTy;
    }

    public void setAddress(boolean address) {
        this.addressTy = address;
    }

    public boolean isAiFind() {
        return aiFind;
    }

    public void setAiFind(boolean aiFind) {
        this.aiFind = aiFind;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public boolean isAlbumShare() {
        return albumShare;
    }

    public void setAlbumShare(boolean albumShare) {
        this.albumShare = albumShare;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public boolean isHotType() {
        return hotType;
    }

    public void setHotType(boolean hotType) {
        this.hotType = hotType;
    }

    public boolean isJigsaw() {
        return jigsaw;
    }

    public void setJigsaw(boolean jigsaw) {
        this.jigsaw = jigsaw;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isPhotoInformation() {
        return photoInformation;
    }

    public void setPhotoInformation(boolean photoInformation) {
        this.photoInformation = photoInformation;
    }

    public boolean isPhotoShare() {
        return photoShare;
    }

    public void setPhotoShare(boolean photoShare) {
        this.photoShare = photoShare;
    }

    public boolean isSidebar() {
        return sidebar;
    }

    public void setSidebar(boolean sidebar) {
        this.sidebar = sidebar;
    }

    public boolean isThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(boolean thumbUp) {
        this.thumbUp = thumbUp;
    }

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }
}
