/*
 * Holds the album code and the id of the user to remove, filled by setters. An unset userId stays
 * 0 and an unset albumCode stays null.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for removing a photographer from an album.
 */
public class DeletePhotographerRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "userId")
    private int userId;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
