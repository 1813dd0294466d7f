/*
 * Request body carrying one album code under the JSON key albumCode, built with the implicit
 * no-argument constructor and then filled through the setter.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetLivePhotographerRequest extends BaseBean{

    @JSONField(name = "albumCode")
    private String albumCode;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }
}
