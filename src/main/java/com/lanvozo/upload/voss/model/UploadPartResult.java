/*
 * Holds storage's answer for one uploaded part; its number and ETag can be copied into a PartETag
 * for the completion list.
 */
package com.lanvozo.upload.voss.model;

/**
 * Storage's answer to one uploaded part: its number and ETag.
 */
public class UploadPartResult {
    private int partNumber;
    private String eTag;

    /**
     * Both values are set together here and are not checked.
     */
    public UploadPartResult(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
