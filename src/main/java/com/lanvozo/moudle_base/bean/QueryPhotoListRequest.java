/*
 * Describes a photo-list query that fastjson sends as JSON, with filters for album, file type,
 * name, user, time range, publish state, logo display and tag, plus limit, order and lastLogicId.
 * The String filters stay null until set, and fastjson by default leaves them out. The int and
 * boolean fields are always written, as 0 or false unless changed.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class QueryPhotoListRequest extends BaseBean{
    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "albumType")
    private String albumType;
    /**
     * fileType, limit, order and tagId are primitives, so a caller that sets none of them still
     * sends 0 for each, and the receiver cannot tell an unset value from an explicit 0.
     */
    @JSONField(name = "fileType")
    private int fileType;
    @JSONField(name = "lastLogicId")
    private String lastLogicId;
    @JSONField(name = "limit")
    private int limit;
    @JSONField(name = "order")
    private int order;
    /**
     * Both time bounds are plain strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    @JSONField(name = "photoEndTime")
    private String photoEndTime;
    @JSONField(name = "photoName")
    private String photoName;
    @JSONField(name = "photoStartTime")
    private String photoStartTime;
    @JSONField(name = "photoUserId")
    private String photoUserId;
    @JSONField(name = "publish")
    private String publish;
    @JSONField(name = "showLogo")
    private boolean showLogo;
    @JSONField(name = "tagId")
    private int tagId;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLastLogicId() {
        return lastLogicId;
    }

    public void setLastLogicId(String lastLogicId) {
        this.lastLogicId = lastLogicId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPhotoEndTime() {
        return photoEndTime;
    }

    public void setPhotoEndTime(String photoEndTime) {
        this.photoEndTime = photoEndTime;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoStartTime() {
        return photoStartTime;
    }

    public void setPhotoStartTime(String photoStartTime) {
        this.photoStartTime = photoStartTime;
    }

    public String getPhotoUserId() {
        return photoUserId;
    }

    public void setPhotoUserId(String photoUserId) {
        this.photoUserId = photoUserId;
    }

    /**
     * Despite the is prefix, this returns the stored publish string unchanged; it is not converted
     * to a boolean.
     */
    public String isPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
