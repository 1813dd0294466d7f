package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply of deleteAlbum. cname is the name of the collection holding the album. It is null or
 * empty when the album was deleted at once, and set when the delete needs a second confirmation.
 */
public class DeleteAlbumResponse {

    @JSONField(name = "cname")
    private String cname;

    public String getCname() {
        return cname;
    }
}
