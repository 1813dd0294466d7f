/*
 * Caller-side form of a multipart completion. Unlike CompleteMultipartUploadRequest it has a key
 * but no bucket name, and its cannedACL and process fields mirror that class's objectACL and
 * process. There is no constructor, so every field is null until set.
 */
package com.lanvozo.upload.voss.model;

import java.util.List;

/**
 * A caller's request to complete a multipart upload.
 */
public class VOSSCompleteMultipartUploadRequest {
    private String key;
    private String uploadId;
    /**
     * Each entry should match one uploaded part of this uploadId by number and ETag; the list is
     * held by reference.
     */
    private List<PartETag> partETags;
    private ProgressListener progressListener;
    private CannedAccessControlList cannedACL;
    private String process;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public List<PartETag> getPartETags() {
        return partETags;
    }

    public void setPartETags(List<PartETag> partETags) {
        this.partETags = partETags;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CannedAccessControlList getCannedACL() {
        return cannedACL;
    }

    public void setCannedACL(CannedAccessControlList cannedACL) {
        this.cannedACL = cannedACL;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }
}
