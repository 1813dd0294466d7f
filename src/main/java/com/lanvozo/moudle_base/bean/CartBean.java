/*
 * Mutable holder for one picked service: goods id and name, unit price, count and timing fields,
 * each set on its own by the screen that builds it.
 */
package com.lanvozo.moudle_base.bean;

import java.util.Date;

/**
 * Editor service picked on the commodity detail screen, kept in memory until the order is built.
 * It is never sent or parsed as JSON.
 */
public class CartBean {

    /**
     * allCount is text while count is an int; they are separate fields, and setting one does not
     * update the other.
     */
    private String allCount;
    private int count;
    private long goodsId;
    private String goodsName;
    private int leaveType;
    private String name;
    /**
     * Only the unit price is held; nothing here multiplies it by count, so any total is computed
     * by the caller.
     */
    private double price;
    /**
     * The Date is stored and returned as the same object, so changing the returned Date changes
     * this bean too.
     */
    private Date startDate;
    private int timeLong;
    private int timeLongType;
    private String type;

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public void setTimeLongType(int timeLongType) {
        this.timeLongType = timeLongType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
