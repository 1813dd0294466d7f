package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for sending an SMS code. type 1 is register, 2 is password reset.
 */
public class GetVerifyCodeRequest extends BaseBean {

    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "type")
    private int type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
