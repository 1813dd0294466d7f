/*
 * Holds the latest version name, the update text, a download link and a forced-update flag, all
 * read-only.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Latest app version and where to download it.
 */
public class UpdateAppResponse {

    @JSONField(name = "downloadUrl")
    private String downloadUrl;
    /**
     * Missing reads as false, which means the update is not forced.
     */
    @JSONField(name = "forceUpdate")
    private boolean forceUpdate;
    @JSONField(name = "updateInfo")
    private String updateInfo;
    @JSONField(name = "versionName")
    private String versionName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getVersionName() {
        return versionName;
    }
}
