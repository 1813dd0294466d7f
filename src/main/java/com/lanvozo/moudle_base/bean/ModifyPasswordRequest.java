/*
 * A setter-only request body that holds the old and new password under the JSON keys oldPassword
 * and newPassword, along with whatever it inherits from BaseBean.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for changing the password.
 */
public class ModifyPasswordRequest extends BaseBean {

    @JSONField(name = "newPassword")
    private String newPassword;
    @JSONField(name = "oldPassword")
    private String oldPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
