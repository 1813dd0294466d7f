/*
 * Carries two strings from a customer-service lookup reply, mapped by fastjson from the keys
 * wechatCs and wechatOa; either is null when its key is absent.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetCustomerServiceQRCodeResponse {

    @JSONField(name = "wechatCs")
    private String wechatCs;
    @JSONField(name = "wechatOa")
    private String wechatOa;

    public String getWechatCs() {
        return wechatCs;
    }

    public void setWechatCs(String wechatCs) {
        this.wechatCs = wechatCs;
    }

    public String getWechatOa() {
        return wechatOa;
    }

    public void setWechatOa(String wechatOa) {
        this.wechatOa = wechatOa;
    }
}
