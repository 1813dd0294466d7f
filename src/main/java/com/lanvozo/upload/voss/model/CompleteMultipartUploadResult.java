/*
 * Holds what storage returned for a completed multipart upload. The constructor fixes the object's
 * bucket, key, location, ETag and version. The two CRC values and the request id start null and
 * are filled only through their setters.
 */
package com.lanvozo.upload.voss.model;

/**
 * Storage's answer to a completed multipart upload.
 */
public class CompleteMultipartUploadResult {
    private String bucketName;
    private String key;
    private String location;
    private String eTag;
    private String versionId;
    /**
     * The CRCs are boxed Long, so null means no checksum was recorded. A caller that compares
     * clientCRC with serverCRC must check both for null before unboxing them.
     */
    private Long clientCRC;
    private Long serverCRC;
    private String requestId;

    /**
     * Every argument is stored as given, including null; versionId, for example, may be null, and
     * nothing checks it.
     */
    public CompleteMultipartUploadResult(String bucketName, String key, String location, String eTag, String versionId) {
        this.bucketName = bucketName;
        this.key = key;
        this.location = location;
        this.eTag = eTag;
        this.versionId = versionId;
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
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
}
