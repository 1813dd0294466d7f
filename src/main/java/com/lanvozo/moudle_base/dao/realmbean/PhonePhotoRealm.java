/*
 * Holds one phone photo's upload record as a Realm row, keyed by photoBeanId. The row carries
 * album and task labels, the original file's path, name, size and md5, a thumbnail path, and the
 * path, size and md5 of a resized copy. Callers move a record along by setting uploadState,
 * uploadStep and uploadProgress, and getUploadStateText turns the state into a display label. The
 * constructor stamps each new instance with the current time. needPersistence rides along on the
 * Java object only, because Realm does not store it.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class PhonePhotoRealm implements RealmModel {

    private String albumId;
    private String taskId;
    private String keys;
    private int type;
    private String albumName;
    private String taskName;
    /**
     * Epoch milliseconds, filled with the creation time by the constructor until setTime replaces
     * it; timeData is a separate string that nothing here derives from this value.
     */
    private long time;
    private String timeData;
    /**
     * Realm treats this as the primary key, so each photoBeanId names at most one stored record;
     * QuickCutVideoBean uses a field of the same name as its own key.
     */
    @PrimaryKey
    private String photoBeanId;
    private String picId;
    private int uploadState;//0待上传1上传中2上传完成3失败
    private int uploadType;
    private int uploadProgress;
    private String originalFileMd5;//原始文件的md5
    private String thumbnailFilePath;
    private String filePath;
    /**
     * Size of the original file, kept separately from resizeFileSize so the full and resized
     * copies each keep their own figure.
     */
    private long size;
    private String fileName;
    private String sourceDeviceName;
    private int fileType;
    private int uploadStep;
    private String resizeFilePath;//缩放后的文件地址
    private int sourceType;
    private long resizeFileSize;//缩放后的文件大小
    public String resizeFileMd5;//缩放后的文件的md5
    /**
     * Boxed Integer, so unlike the int fields, which default to 0, a record can carry no tag at
     * all (null).
     */
    private Integer tagId;

    @Ignore
    private boolean needPersistence;

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public Integer getTagId() {
        return tagId;
    }

    /**
     * Realm needs a public no-argument constructor; besides that, this one clears needPersistence
     * and stamps time with System.currentTimeMillis(), so an object that is never given a time
     * still records when it was built.
     */
    public PhonePhotoRealm() {
        needPersistence = false;
        setTime(System.currentTimeMillis());
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public String getTimeData() {
        return timeData;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Maps uploadState 0 to 3, in that order, onto fixed labels; any other value, such as -1 or 4,
     * falls through to the empty string instead of throwing, so callers should not treat an empty
     * label as an error signal.
     */
    public String getUploadStateText() {
        if (uploadState == 0) {
            return "待上传";
        }
        if (uploadState == 1) {
            return "上传中";
        }
        if (uploadState == 2) {
            return "上传完成";
        }
        if (uploadState == 3) {
            return "上传失败";
        }
        return "";
    }

    public String getPhotoBeanId() {
        return photoBeanId;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public void setPhotoBeanId(String photoBeanId) {
        this.photoBeanId = photoBeanId;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getOriginalFileMd5() {
        return originalFileMd5;
    }

    public void setOriginalFileMd5(String originalFileMd5) {
        this.originalFileMd5 = originalFileMd5;
    }

    public String getThumbnailFilePath() {
        return thumbnailFilePath;
    }

    public void setThumbnailFilePath(String thumbnailFilePath) {
        this.thumbnailFilePath = thumbnailFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSourceDeviceName() {
        return sourceDeviceName;
    }

    public void setSourceDeviceName(String sourceDeviceName) {
        this.sourceDeviceName = sourceDeviceName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getUploadStep() {
        return uploadStep;
    }

    public void setUploadStep(int uploadStep) {
        this.uploadStep = uploadStep;
    }

    public boolean isNeedPersistence() {
        return needPersistence;
    }

    public void setNeedPersistence(boolean needPersistence) {
        this.needPersistence = needPersistence;
    }

    public String getResizeFilePath() {
        return resizeFilePath;
    }

    public void setResizeFilePath(String resizeFilePath) {
        this.resizeFilePath = resizeFilePath;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getResizeFileSize() {
        return resizeFileSize;
    }

    public void setResizeFileSize(long resizeFileSize) {
        this.resizeFileSize = resizeFileSize;
    }

    public String getResizeFileMd5() {
        return resizeFileMd5;
    }

    public void setResizeFileMd5(String resizeFileMd5) {
        this.resizeFileMd5 = resizeFileMd5;
    }
}
