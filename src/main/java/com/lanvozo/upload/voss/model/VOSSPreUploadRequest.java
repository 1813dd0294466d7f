/*
 * Bean for the preUpload query: it extends VOSSGenericRequest and adds the key, an optional tag,
 * an optional expiry and the purpose.
 */
package com.lanvozo.upload.voss.model;

/**
 * Asks the VOSS server where to store a key (union-oss/preUpload). purpose is one of
 * OSSClient.PHOTOG_APP_UPLOAD_*.
 */
public class VOSSPreUploadRequest extends VOSSGenericRequest {
    private String key;
    private String tag;
    /**
     * expireTime is boxed, so null marks that no expiry was given; its unit is not fixed here.
     */
    private Long expireTime;
    /**
     * A primitive int, so an unset purpose reads 0.
     */
    private int purpose;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public int getPurpose() {
        return purpose;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }
}
