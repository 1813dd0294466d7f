package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Result of copying an album: the code of the new album.
 */
public class CopyAlbumResponse {

    @JSONField(name = "albumCode")
    private String albumCode;

    public String getAlbumCode() {
        return albumCode;
    }
}
