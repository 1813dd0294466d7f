/*
 * Storage-level upload of one part: bucket and key come from GenericRequest, uploadId ties the
 * part to a started upload, and partNumber places it among the others. The constructor sets every
 * field except useChunkEncoding and md5Digest, which default to false and null.
 */
package com.lanvozo.upload.voss.model;

import java.io.InputStream;

/**
 * One part of a multipart upload: partSize bytes read from inputStream.
 */
public class UploadPartRequest extends GenericRequest {
    private String uploadId;
    /**
     * partNumber is not checked here; a later PartETag must repeat the same number in the
     * completion list.
     */
    private int partNumber;
    private InputStream inputStream;
    /**
     * partSize is the number of bytes to take from inputStream; nothing here compares it with the
     * length of the stream.
     */
    private long partSize;
    private boolean useChunkEncoding;
    /**
     * md5Digest stays null unless it is set.
     */
    private String md5Digest;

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

    public UploadPartRequest(String bucketName, String key, String uploadId, int partNumber, InputStream inputStream, long partSize) {
        setBucketName(bucketName);
        setKey(key);
        this.uploadId = uploadId;
        this.partNumber = partNumber;
        this.inputStream = inputStream;
        this.partSize = partSize;
    }

}
