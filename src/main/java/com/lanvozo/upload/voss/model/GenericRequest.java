/*
 * Base bean for the multipart request classes, whose constructors set bucket and key through these
 * setters; each field is null until set.
 */
package com.lanvozo.upload.voss.model;

/**
 * Bucket, key and progress listener shared by the storage requests.
 */
public class GenericRequest {
    private String bucketName;
    private String key;
    /**
     * None of the subclass constructors sets the listener, so a caller that wants progress must
     * call setProgressListener.
     */
    private ProgressListener progressListener;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
