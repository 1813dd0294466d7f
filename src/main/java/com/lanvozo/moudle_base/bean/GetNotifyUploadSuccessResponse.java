/*
 * Decodes the reply to an upload-success notice into an int status plus remaining and used
 * storage. The storage values arrive as strings, so any arithmetic on them needs parsing first. An
 * absent storage key leaves null there, while an absent status reads as 0.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetNotifyUploadSuccessResponse {

    @JSONField(name = "status")
    private int status;
    @JSONField(name = "remainStorage")
    private String remainStorage;
    @JSONField(name = "usedStorage")
    private String usedStorage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemainStorage() {
        return remainStorage;
    }

    public void setRemainStorage(String remainStorage) {
        this.remainStorage = remainStorage;
    }

    public String getUsedStorage() {
        return usedStorage;
    }

    public void setUsedStorage(String usedStorage) {
        this.usedStorage = usedStorage;
    }
}
