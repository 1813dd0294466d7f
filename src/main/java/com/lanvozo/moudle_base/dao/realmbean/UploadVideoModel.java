/*
 * A Realm row tracking one queued video upload. It is tied to its PhonePhotoBean only by the text
 * id in photoBeanId, not by a Realm link. The setters take any value without range checks on
 * uploadState or progress.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * One piece of a video upload queued on a PhonePhotoBean: the local file, where it goes and how
 * far it got.
 */
@RealmClass
public class UploadVideoModel implements RealmModel {

    private String photoBeanId;
    private String filePath;
    private String uploadKey;
    private int uploadState;
    private int progress;

    /**
     * Realm needs a public no-argument constructor to build rows it reads back.
     */
    public UploadVideoModel() {
    }

    public String getPhotoBeanId() {
        return photoBeanId;
    }

    public void setPhotoBeanId(String photoBeanId) {
        this.photoBeanId = photoBeanId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
