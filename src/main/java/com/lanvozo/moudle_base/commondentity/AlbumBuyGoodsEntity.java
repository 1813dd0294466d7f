/*
 * Holds the goods list for an album purchase as a plain bean with no JSON annotations, so the keys
 * come from the field and accessor names. ListBean is one product: its id, name, numeric price and
 * type code.
 */
package com.lanvozo.moudle_base.commondentity;

import java.util.List;

/**
 * Goods that can be bought for an album; GoodsEntity splits the list in two groups.
 */
public class AlbumBuyGoodsEntity {

    /**
     * Null until setList runs or parsing fills it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private long goodsId;
        private String goodsName;
        /**
         * A double, unlike the String prices in the mall beans, so arithmetic can run on it
         * directly.
         */
        private double goodsPrice;
        /**
         * An int code; the split into two groups depends on its value.
         */
        private int type;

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

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
