package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for inviting a retoucher (cartographer) to an album by phone number or by the
 * id of a retoucher used before.
 */
public class AddCartographerRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "phoneNum")
    private String phoneNum;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "uid")
    private int uid;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
