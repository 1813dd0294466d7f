/*
 * Describes one purchase-centre product: its name, type code, price, promotion flag and an
 * optional member price, all read-only.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A product of the purchase centre. vipLevelPrice is boxed and may be absent.
 */
public class QueryProductItemResponse {

    @JSONField(name = "itemName")
    private String itemName;
    @JSONField(name = "itemType")
    private int itemType;
    /**
     * A primitive double, so a missing price reads 0.0.
     */
    @JSONField(name = "price")
    private double price;
    @JSONField(name = "promotion")
    private boolean promotion;
    /**
     * Boxed on purpose: null means no member price was sent; unboxing it without a null check
     * throws a NullPointerException.
     */
    @JSONField(name = "vipLevelPrice")
    private Double vipLevelPrice;

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public double getPrice() {
        return price;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public Double getVipLevelPrice() {
        return vipLevelPrice;
    }
}
