/*
 * Caller-side form of one part upload. It matches UploadPartRequest field for field, except that
 * it lacks a bucket name and carries its own progress listener. With no constructor, reference
 * fields start null, partNumber and partSize start 0, and useChunkEncoding starts false, so each
 * value a part needs has to be set explicitly.
 */
package com.lanvozo.upload.voss.model;

import java.io.InputStream;

/**
 * A caller's request to upload one part of a started multipart upload.
 */
public class VOSSUploadPartRequest {
    private String key;
    private String uploadId;
    private int partNumber;
    /**
     * The stream is only held here; this bean neither reads nor closes it.
     */
    private InputStream inputStream;
    /**
     * 0 is both the unset value and a valid size, so a value of 0 cannot tell an empty part from a
     * setter that was never called.
     */
    private long partSize;
    private boolean useChunkEncoding;
    private String md5Digest;
    private ProgressListener progressListener;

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

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public long getPartSize() {
        return partSize;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public boolean isUseChunkEncoding() {
        return useChunkEncoding;
    }

    public void setUseChunkEncoding(boolean useChunkEncoding) {
        this.useChunkEncoding = useChunkEncoding;
    }

    public String getMd5Digest() {
        return md5Digest;
    }

    public void setMd5Digest(String md5Digest) {
        this.md5Digest = md5Digest;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
