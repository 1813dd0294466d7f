/*
 * Maps a JSON object of feature switches, one boolean per feature, which fastjson fills through
 * the @JSONField keys listed in the class comment. Any key missing from the response leaves its
 * field false, so a feature stays off unless the response sends it as true. The photoTag and
 * videoTag fields and their accessors sit in the middle of the class, but every field binds by
 * name, so declaration order plays no part in parsing. The class only stores flags; reading one
 * and acting on it is left to its callers.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 1-开启，0-关闭
 * 热点预告 hotType
 * 活动介绍 activityIntroductionTy
 * 分享功能 sidebar（通一管理，相册主页，图片详情，摄像头，手机）
 * 地图移动摄像头信息 addressTy
 * 点赞功能 thumbUp
 * 图片信息 photoInformation(标签，详情)
 * 展示时间和天气 time
 * 跳转任务页面 mine
 * 拼图界面 jigsaw
 * 图片分享 photoShare
 * 相册分享 albumShare
 * ai找相似 aiFind
 */
public class GetAlbumHomeSwitchResponse {

    /**
     * activityIntroductionTy : true
     * addressTy : true
     * aiFind : true
     * albumShare : true
     * appointment : true
     * hotType : true
     * jigsaw : true
     * mine : true
     * photoInformation : true
     * photoShare : true
     * sidebar : true
     * thumbUp : true
     * time : true
     */

    @JSONField(name = "activityIntroductionTy")
    private boolean activityIntroductionTy;
    @JSONField(name = "addressTy")
    private boolean addressTy;
    @JSONField(name = "aiFind")
    private boolean aiFind;
    @JSONField(name = "albumShare")
    private boolean albumShare;
    /**
     * Binds to the key appointment and, like every switch here, defaults to false.
     */
    @JSONField(name = "appointment")
    private boolean appointment;
    @JSONField(name = "hotType")
    private boolean hotType;
    @JSONField(name = "jigsaw")
    private boolean jigsaw;
    @JSONField(name = "mine")
    private boolean mine;
    @JSONField(name = "photoInformation")
    private boolean photoInformation;
    @JSONField(name = "photoShare")
    private boolean photoShare;

    /**
     * 1-开启，0-关闭 最近视频、照片、摄像头录像、摄像头照片中标签
     */
    @JSONField(name = "photoTag")
    private boolean photoTag;
    /**
     * Read from its own key apart from photoTag, so one can be on while the other is off.
     */
    @JSONField(name = "videoTag")
    private boolean videoTag;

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
     * One flag for every screen named for sharing in the class comment; no per-screen flag exists
     * here, so all those screens read the same value.
     */
    @JSONField(name = "sidebar")
    private boolean sidebar;
    @JSONField(name = "thumbUp")
    private boolean thumbUp;
    /**
     * Named time but holds a boolean, unlike the long time fields in the photo packets; setTime
     * here takes a boolean.
     */
    @JSONField(name = "time")
    private boolean time;

    public boolean isActivityIntroductionTy() {
        return activityIntroductionTy;
    }

    public void setActivityIntroductionTy(boolean activityIntroductionTy) {
        this.activityIntroductionTy = activityIntroductionTy;
    }

    public boolean isAddressTy() {
        return addressTy;
    }

    public void setAddressTy(boolean addressTy) {
        this.addressTy = addressTy;
    }

    public boolean isAiFind() {
        return aiFind;
    }

    public void setAiFind(boolean aiFind) {
        this.aiFind = aiFind;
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

    /**
     * With no key time in the response this returns false.
     */
    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }
}
