/*
 * Groups five header values as a bean. Each field is an independent string that stays null until
 * set, and nothing here checks its format.
 */
package com.lanvozo.upload.voss.model;

/**
 * Response headers a signed download URL asks storage to send instead of the stored ones.
 */
public class ResponseHeaderOverrides {
    private String cacheControl;
    /**
     * contentDisposition is the whole header value, stored as given, so any file name inside it
     * must already be quoted or encoded by the caller.
     */
    private String contentDisposition;
    private String contentEncoding;
    private String contentLanguage;
    /**
     * contentType is kept as given; Mimetypes.getMimetype can supply a value from a file name when
     * one is needed.
     */
    private String contentType;

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public String getContentDisposition() {
        return contentDisposition;
    }

    public void setContentDisposition(String contentDisposition) {
        this.contentDisposition = contentDisposition;
    }

    public String getContentEncoding() {
        return contentEncoding;
    }

    public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    public String getContentLanguage() {
        return contentLanguage;
    }

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
