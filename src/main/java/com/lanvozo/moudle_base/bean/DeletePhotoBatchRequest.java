/*
 * Bundles filter values for photos in one album, together with explicit id lists, for fastjson to
 * write as JSON under the keys named in each @JSONField. The filters cover album type, file type,
 * a photo time range, photo name, user, publish state and tag. Alongside them sit limit,
 * lastLogicId, order, a showLogo flag, a chooseAll flag and the logicIds and photoIds lists. The
 * class only stores values: it does not check that the filters and the lists agree, or that the
 * start time comes before the end time.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DeletePhotoBatchRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "albumType")
    private String albumType;
    @JSONField(name = "fileType")
    private String fileType;
    /**
     * Primitive int, so an unset limit is serialized as 0, indistinguishable from an explicit 0;
     * order behaves the same way.
     */
    @JSONField(name = "limit")
    private int limit;
    @JSONField(name = "lastLogicId")
    private String lastLogicId;
    @JSONField(name = "order")
    private int order;
    /**
     * Both time bounds are plain Strings; no format is imposed or checked here, so whatever text
     * the caller sets is written unchanged.
     */
    @JSONField(name = "photoStartTime")
    private String photoStartTime;
    @JSONField(name = "photoEndTime")
    private String photoEndTime;
    @JSONField(name = "photoName")
    private String photoName;
    @JSONField(name = "photoUserId")
    private String photoUserId;
    @JSONField(name = "publish")
    private String publish;
    @JSONField(name = "tagId")
    private String tagId;
    @JSONField(name = "showLogo")
    private boolean showLogo;
    /**
     * Like showLogo, this defaults to false and is always present in the JSON as a boolean, unlike
     * the String and List fields, which stay null until set.
     */
    @JSONField(name = "chooseAll")
    private boolean chooseAll;

    @JSONField(name = "logicIds")
    private List<String> logicIds;
    @JSONField(name = "photoIds")
    private List<String> photoIds;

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

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getLastLogicId() {
        return lastLogicId;
    }

    public void setLastLogicId(String lastLogicId) {
        this.lastLogicId = lastLogicId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPhotoStartTime() {
        return photoStartTime;
    }

    public void setPhotoStartTime(String photoStartTime) {
        this.photoStartTime = photoStartTime;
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

    public String getPhotoUserId() {
        return photoUserId;
    }

    public void setPhotoUserId(String photoUserId) {
        this.photoUserId = photoUserId;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }


    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    public List<String> getLogicIds() {
        return logicIds;
    }

    /**
     * Keeps the caller's list object rather than a copy, so edits made to it before serialization
     * are included; setPhotoIds behaves the same way.
     */
    public void setLogicIds(List<String> logicIds) {
        this.logicIds = logicIds;
    }

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }
}
