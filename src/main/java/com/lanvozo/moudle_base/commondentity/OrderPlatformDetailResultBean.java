/*
 * A plain Gson data holder for one order: city, shoot window, topic, amount and album and
 * shoot-order ids, plus a list of nested item beans, one per ordered item. There is no logic,
 * default or validation; every field is read and written only through its getter and setter pair.
 * JSON keys map to these field names, so renaming a field changes the wire format.
 */
package com.lanvozo.moudle_base.commondentity;

import java.util.List;

/**
 * Retouch order built on the commodity detail screen and serialised with Gson. Amounts and
 * prices are in cents.
 */
public class OrderPlatformDetailResultBean {

    private String cityCode;
    private String cityName;
    /**
     * The start and end of the shoot are kept as raw text; nothing here parses them or checks that
     * the start comes before the end.
     */
    private String shootStartTime;
    private String shootEndTime;
    private String topic;
    /**
     * An int in cents tops out at 2,147,483,647, which is 21,474,836.47 in the currency unit.
     */
    private int amount;
    /**
     * Both ids are primitive longs, so an id missing from the JSON reads as 0 rather than null.
     */
    private long albumId;
    private long shootOrderId;
    /**
     * May be null when the reply has no items.
     */
    private List<OrderItemTimeSlotRespsBean> orderItemTimeSlotResps;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getShootStartTime() {
        return shootStartTime;
    }

    public void setShootStartTime(String shootStartTime) {
        this.shootStartTime = shootStartTime;
    }

    public String getShootEndTime() {
        return shootEndTime;
    }

    public void setShootEndTime(String shootEndTime) {
        this.shootEndTime = shootEndTime;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getShootOrderId() {
        return shootOrderId;
    }

    public void setShootOrderId(long shootOrderId) {
        this.shootOrderId = shootOrderId;
    }

    public List<OrderItemTimeSlotRespsBean> getOrderItemTimeSlotResps() {
        // Returns the stored list itself, not a copy, so a caller that edits it changes this bean.
        return orderItemTimeSlotResps;
    }

    public void setOrderItemTimeSlotResps(List<OrderItemTimeSlotRespsBean> orderItemTimeSlotResps) {
        // Keeps the caller's list reference as given; a null argument is accepted.
        this.orderItemTimeSlotResps = orderItemTimeSlotResps;
    }

    /**
     * One ordered item: type 1 or 3, hourUnit the booked hours, price in cents.
     */
    public static class OrderItemTimeSlotRespsBean {
        /**
         * Unlike the outer ids, the goods id is an int.
         */
        private int goodsId;
        private String goodsName;
        /**
         * Raw text, not parsed here.
         */
        private String startTime;
        private int hourUnit;
        private int price;
        /**
         * Like price and hourUnit, a primitive int that defaults to 0 when absent and is not
         * range-checked.
         */
        private int quantity;
        private int type;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getHourUnit() {
            return hourUnit;
        }

        public void setHourUnit(int hourUnit) {
            this.hourUnit = hourUnit;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
