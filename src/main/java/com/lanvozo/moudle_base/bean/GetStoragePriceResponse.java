package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Price of a storage purchase with the coupons that apply.
 */
public class GetStoragePriceResponse {

    @JSONField(name = "item")
    private String item;
    @JSONField(name = "myCouponOutList")
    private List<MyCouponOutListDTO> myCouponOutList;
    @JSONField(name = "payPrice")
    private double payPrice;
    @JSONField(name = "price")
    private double price;

    public String getItem() {
        return item;
    }

    public List<MyCouponOutListDTO> getMyCouponOutList() {
        return myCouponOutList;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getPrice() {
        return price;
    }

    /** The coupon rows are those of the coupon list. */
    public static class MyCouponOutListDTO extends GetCouponResponse.MyCouponOutListDTO {
    }
}
