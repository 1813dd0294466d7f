/*
 * Request body holding an album code; its only constructor takes that code, so Java supplies no
 * no-argument constructor for this class.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetLiveCartographerRequest extends BaseBean{

    @JSONField(name = "albumCode")
    private String albumCode;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public GetLiveCartographerRequest(String albumCode) {
        this.albumCode = albumCode;
    }
}
