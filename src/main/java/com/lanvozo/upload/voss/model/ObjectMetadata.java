/*
 * Plain bean for one object's metadata: nothing is derived or validated, and reference fields are
 * null until set.
 */
package com.lanvozo.upload.voss.model;

/**
 * Object metadata carried between the VOSS callers and the storage clients.
 */
public class ObjectMetadata {
    private String contentType;
    private String cacheControl;
    /**
     * contentLength is a primitive long, so an unset length reads 0 and cannot be told apart from
     * an empty object.
     */
    private long contentLength;
    /**
     * The Date is stored by reference and not copied, so later changes to the caller's Date show
     * here.
     */
    private java.util.Date lastModified;
    private String eTag;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public java.util.Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(java.util.Date lastModified) {
        this.lastModified = lastModified;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
