/*
 * Holds the server's reply after an album is created, with the code and name keys mapped to fields
 * that are only read through getters.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The new album: its code and name.
 */
public class CreateAlbumResponse {

    @JSONField(name = "code")
    private String code;
    @JSONField(name = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
