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

    public static class MyCouponOutListDTO {

        @JSONField(name = "couponType")
        private int couponType;
        @JSONField(name = "desc")
        private String desc;
        @JSONField(name = "expirationDate")
        private String expirationDate;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "quota")
        private double quota;
        @JSONField(name = "status")
        private int status;

        public int getCouponType() {
            return couponType;
        }

        public String getDesc() {
            return desc;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getQuota() {
            return quota;
        }

        public int getStatus() {
            return status;
        }
    }
}
