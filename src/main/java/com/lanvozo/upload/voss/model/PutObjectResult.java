package com.lanvozo.upload.voss.model;

/**
 * What storage answered to a put: the stored length and the object's ETag.
 */
public class PutObjectResult {
    private long contentLength;
    private String eTag;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
