/*
 * Holds storage's reply to a started multipart upload. The constructor fixes bucket, key and
 * uploadId, and the CRCs and request id stay null until their setters run.
 */
package com.lanvozo.upload.voss.model;

/**
 * Storage's answer to a started multipart upload; uploadId names it in the later steps.
 */
public class InitiateMultipartUploadResult {
    private String bucketName;
    private String key;
    /**
     * Copy this value into the uploadId of each part request and of the completion request for the
     * same key; these beans do not link to one another themselves.
     */
    private String uploadId;
    /**
     * Boxed Long, so null means no checksum came back.
     */
    private Long clientCRC;
    private Long serverCRC;
    private String requestId;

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

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public Long getClientCRC() {
        return clientCRC;
    }

    public void setClientCRC(Long clientCRC) {
        this.clientCRC = clientCRC;
    }

    public Long getServerCRC() {
        return serverCRC;
    }

    public void setServerCRC(Long serverCRC) {
        this.serverCRC = serverCRC;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public InitiateMultipartUploadResult(String bucketName, String key, String uploadId) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
    }

}
