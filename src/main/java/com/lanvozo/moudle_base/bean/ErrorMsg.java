package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Details of the storage-full failure, whose message is JSON. cleanAlbumTime is a time in
 * milliseconds. Parsed with fastjson, which fills it through the setter.
 */
public class ErrorMsg {

    @JSONField(name = "cleanAlbumTime")
    private long cleanAlbumTime;

    public long getCleanAlbumTime() {
        return cleanAlbumTime;
    }

    public void setCleanAlbumTime(long cleanAlbumTime) {
        this.cleanAlbumTime = cleanAlbumTime;
    }
}
