/*
 * Holds the location and temporary credentials of one bucket as a plain bean. Each field has a
 * getter and a setter, and nothing is checked or derived, so a JSON reply can fill it by property
 * name.
 */
package com.lanvozo.upload.voss;

/**
 * Where a bucket lives and how to reach it, as the VOSS server answers it (getBucketShard and
 * the security token reply). vossType 1 is Aliyun OSS, 2 and 3 are S3. Filled by fastjson.
 */
public class VOSSBucketShard {
    private String accessKeyId;
    private String secretKey;
    private String securityToken;
    private String endpoint;
    /**
     * wanendpoint is kept apart from endpoint, and this bean does not choose between the two.
     */
    private String wanendpoint;
    private String bucketName;
    /**
     * vossType is a primitive int, so it reads 0 when the reply leaves it out, and 0 is none of
     * the types listed above.
     */
    private int vossType;
    /**
     * instanceId is boxed, so unlike vossType it stays null when absent, and callers must check
     * for null before unboxing it.
     */
    private Integer instanceId;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getWanendpoint() {
        return wanendpoint;
    }

    public void setWanendpoint(String wanendpoint) {
        this.wanendpoint = wanendpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public int getVossType() {
        return vossType;
    }

    public void setVossType(int vossType) {
        this.vossType = vossType;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }
}
