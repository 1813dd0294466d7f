/*
 * Holds the album code and two separate user ids, uid and userId, for the removal call. The caller
 * fills them through setters before the request is sent, because the class has no getters.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for removing a retoucher from an album.
 */
public class DeleteCartographerRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    /**
     * uid and userId are separate JSON keys, and an int that no setter touches stays 0.
     */
    @JSONField(name = "uid")
    private int uid;
    @JSONField(name = "userId")
    private int userId;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
