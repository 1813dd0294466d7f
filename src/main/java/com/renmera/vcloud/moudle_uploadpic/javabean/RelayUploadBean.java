package com.renmera.vcloud.moudle_uploadpic.javabean;

/**
 * Upload token of the relay service (upload/getUploadAccessToken): when it was issued (epoch
 * milliseconds), how many seconds it lives, and its expiry time as the service writes it (null when
 * the reply has none, which makes IUploadS3Model ask for a new token).
 */
public class RelayUploadBean {

    private String expiration;
    private long startTime;
    private long expired;

    public String getExpiration() {
        return expiration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpired() {
        return expired;
    }
}
