package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Order price after the coupon. payableMoney is in cents.
 */
public class FindCouponDetailResponse {

    @JSONField(name = "payableMoney")
    private long payableMoney;

    public long getPayableMoney() {
        return payableMoney;
    }
}
