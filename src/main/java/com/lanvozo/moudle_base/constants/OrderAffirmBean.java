package com.lanvozo.moudle_base.constants;

/**
 * The order that the mall's buy buttons put together for the order-confirm step: goods, count,
 * price (yuan, as text), order type, whether an invitation comes with it, where it came from and
 * the main order it belongs to.
 */
public class OrderAffirmBean {
    private String goodsId;
    private String goodsName;
    private int goodsNum;
    private String goodsPrice;
    private int type;
    private int hasInvite;
    private int from;
    private long mainOrderId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHasInvite() {
        return hasInvite;
    }

    public void setHasInvite(int hasInvite) {
        this.hasInvite = hasInvite;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public long getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(long mainOrderId) {
        this.mainOrderId = mainOrderId;
    }
}
