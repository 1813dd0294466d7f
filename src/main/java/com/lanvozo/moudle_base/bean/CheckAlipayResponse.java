/*
 * Holds a name and an int tradeCode read from JSON through fastjson keys, plus three named int
 * constants with the values -1, 0 and 2.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckAlipayResponse {

    /**
     * A response with no tradeCode key leaves the field at the int default 0, which equals
     * RESULT_WAIT_PAY.
     */
    public static final int RESULT_WAIT_SCAN =  -1; // 等待扫码
    public static final int RESULT_WAIT_PAY =  0; // 等待支付
    public static final int RESULT_PAY_SUCCESS = 2; // 支付成功

    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tradeCode")
    private int tradeCode;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(int tradeCode) {
        this.tradeCode = tradeCode;
    }
}
