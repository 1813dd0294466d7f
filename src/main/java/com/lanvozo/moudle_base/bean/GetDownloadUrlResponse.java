/*
 * Holds two client download links, mac and windows, read through getters. Either one is null if
 * its key is missing.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Download links of the desktop clients.
 */
public class GetDownloadUrlResponse {

    @JSONField(name = "mac")
    private String mac;
    @JSONField(name = "windows")
    private String windows;

    public String getMac() {
        return mac;
    }

    public String getWindows() {
        return windows;
    }
}
