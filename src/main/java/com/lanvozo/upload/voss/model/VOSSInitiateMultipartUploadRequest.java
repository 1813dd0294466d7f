/*
 * Caller-side start of a multipart upload, carrying key, purpose, metadata and listener. It has no
 * bucket field, so the bucket must come from elsewhere before an InitiateMultipartUploadRequest
 * can be built.
 */
package com.lanvozo.upload.voss.model;

/**
 * A caller's request to start a multipart upload of a key; the VOSS client picks the bucket.
 */
public class VOSSInitiateMultipartUploadRequest {
    private String key;
    /**
     * purpose is a primitive int and reads 0 when never set.
     */
    private int purpose;
    private ObjectMetadata metadata;
    private ProgressListener progressListener;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPurpose() {
        return purpose;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
