/*
 * Carries the fields of an upload-success notice, serialized by fastjson with each JSON key set by
 * @JSONField to the same name as its field. Most numeric fields are boxed, so they stay null until
 * set, and fastjson's default settings leave null fields out of the output. photoFileType is the
 * only primitive, so it is always written, as 0 unless changed.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NotifyUploadSuccessRequest extends BaseBean {
    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "fileName")
    private String fileName;
    @JSONField(name = "fileType")
    private Integer fileType;
    @JSONField(name = "key")
    private String key;
    /**
     * A Long holds sizes past the int range, such as 3000000000, which an Integer field could not
     * store.
     */
    @JSONField(name = "originalFileSize")
    private Long originalFileSize;
    @JSONField(name = "originalMd5")
    private String originalMd5;
    /**
     * Unlike the boxed fields around it, this int cannot be null, so a request built without
     * calling setPhotoFileType still sends 0.
     */
    @JSONField(name = "photoFileType")
    private int photoFileType = 0;
    /**
     * subtime, time and traceTime are separate Long values; nothing here relates them, checks
     * their order or fills them in.
     */
    @JSONField(name = "subtime")
    private Long subtime;
    @JSONField(name = "time")
    private Long time;
    @JSONField(name = "traceTime")
    private Long traceTime;
    @JSONField(name = "tagId")
    private Integer tagId;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getOriginalFileSize() {
        return originalFileSize;
    }

    public void setOriginalFileSize(Long originalFileSize) {
        this.originalFileSize = originalFileSize;
    }

    public String getOriginalMd5() {
        return originalMd5;
    }

    public void setOriginalMd5(String originalMd5) {
        this.originalMd5 = originalMd5;
    }

    public int getPhotoFileType() {
        return photoFileType;
    }

    public void setPhotoFileType(int photoFileType) {
        this.photoFileType = photoFileType;
    }

    public Long getSubtime() {
        return subtime;
    }

    public void setSubtime(Long subtime) {
        this.subtime = subtime;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(Long traceTime) {
        this.traceTime = traceTime;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }
}
