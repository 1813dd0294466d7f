/*
 * Holds phone and password for the password login, plus a resetToken flag. All three are filled by
 * setters before the request is sent.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of the password login.
 */
public class LoginRequest extends BaseBean {

    @JSONField(name = "password")
    private String password;
    @JSONField(name = "phone")
    private String phone;
    /**
     * resetToken is false unless setResetToken(true) is called.
     */
    @JSONField(name = "resetToken")
    private boolean resetToken;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResetToken(boolean resetToken) {
        this.resetToken = resetToken;
    }
}
