package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Price of buying album functions with the coupons that apply.
 */
public class GetUserPropertyPriceResponse {

    @JSONField(name = "myCouponOutList")
    private List<MyCouponOutListDTO> myCouponOutList;
    @JSONField(name = "payPrice")
    private double payPrice;
    @JSONField(name = "totalAmount")
    private double totalAmount;

    public List<MyCouponOutListDTO> getMyCouponOutList() {
        return myCouponOutList;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /** The coupon rows are those of the coupon list. */
    public static class MyCouponOutListDTO extends GetCouponResponse.MyCouponOutListDTO {
    }
}
