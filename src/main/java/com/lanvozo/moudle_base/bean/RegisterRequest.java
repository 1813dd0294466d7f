/*
 * A setter-only registration body holding the phone, password, SMS code and a source code, under
 * the JSON keys in @JSONField, plus whatever BaseBean adds.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of registration with an SMS code.
 */
public class RegisterRequest extends BaseBean {

    @JSONField(name = "password")
    private String password;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "smsCode")
    private String smsCode;
    /**
     * An int code; if it is never set, it holds 0.
     */
    @JSONField(name = "source")
    private int source;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
