/*
 * Request body sending one album code under the JSON key albumCode, set through setAlbumCode after
 * construction.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetUsedPhotographerRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }
}
