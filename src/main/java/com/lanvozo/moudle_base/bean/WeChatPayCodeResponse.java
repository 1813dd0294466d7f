/*
 * Holds the WeChat pay parameters of an order as four read-only strings, mapped from the JSON keys
 * in @JSONField.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat pay parameters of an order.
 */
public class WeChatPayCodeResponse {

    /**
     * nonceStr, prepayId, sign and timestamp are all kept as received strings.
     */
    @JSONField(name = "nonceStr")
    private String nonceStr;
    @JSONField(name = "prepayId")
    private String prepayId;
    @JSONField(name = "sign")
    private String sign;
    /**
     * Kept as text, not a number; convert it only where a number is required.
     */
    @JSONField(name = "timestamp")
    private String timestamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
