/*
 * Holds a page of coupons as MyCouponOutListDTO rows read through getters. The storage and
 * property price replies subclass this row type, so they share its fields.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class GetCouponResponse {

    @JSONField(name = "myCouponOutList")
    private List<MyCouponOutListDTO> myCouponOutList;

    public List<MyCouponOutListDTO> getMyCouponOutList() {
        return myCouponOutList;
    }

    /**
     * Any field added here also shows up in the coupon rows of the price replies, because those
     * rows extend this class.
     */
    public static class MyCouponOutListDTO {

        @JSONField(name = "couponType")
        private int couponType;
        @JSONField(name = "desc")
        private String desc;
        /**
         * expirationDate is kept as the server's string and is not parsed into a date here.
         */
        @JSONField(name = "expirationDate")
        private String expirationDate;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "quota")
        private double quota;
        /**
         * status and couponType are raw ints, and this class defines no named values for them.
         */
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
