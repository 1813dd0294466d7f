/*
 * One entry of an extract reply, decoded by fastjson: string identifiers for the item, its file,
 * album, logic id and photo, plus three video timing values. GetExtractResp holds a list of these.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetExtractList {

    @JSONField(name = "id")
    private String id;
    @JSONField(name = "fileName")
    private String fileName;
    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "logicId")
    private String logicId;
    /**
     * The three video values use Integer rather than int, so an absent key stays null instead of
     * becoming 0; a caller must null-check before unboxing, or a NullPointerException is thrown.
     */
    @JSONField(name = "videoDuration")
    private Integer videoDuration;
    /**
     * No check here ties videoStart, videoEnd and videoDuration together; each setter accepts any
     * value, including null.
     */
    @JSONField(name = "videoEnd")
    private Integer videoEnd;
    @JSONField(name = "videoStart")
    private Integer videoStart;
    @JSONField(name = "photoId")
    private String photoId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public String getLogicId() {
        return logicId;
    }

    public void setLogicId(String logicId) {
        this.logicId = logicId;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public Integer getVideoEnd() {
        return videoEnd;
    }

    public void setVideoEnd(Integer videoEnd) {
        this.videoEnd = videoEnd;
    }

    public Integer getVideoStart() {
        return videoStart;
    }

    public void setVideoStart(Integer videoStart) {
        this.videoStart = videoStart;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
