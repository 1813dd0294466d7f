/*
 * Holds one int upload resource id, read and written through plain accessors.
 */
package com.lanvozo.moudle_base.dao.javabean;

public class S3UploadInfoBean {
    int uploadResId;

    public int getUploadResId() {
        return uploadResId;
    }

    public void setUploadResId(int uploadResId) {
        this.uploadResId = uploadResId;
    }
}
