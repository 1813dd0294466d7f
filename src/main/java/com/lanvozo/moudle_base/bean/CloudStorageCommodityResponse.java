/*
 * Nested holders filled from the goods response: a list of ListBean groups, each with a quantity,
 * unit and status plus its own list of priced goods items.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Cloud storage goods offered on the commodity detail screen.
 */
public class CloudStorageCommodityResponse {

    /**
     * Stays null when the response has no list key, so callers must check before iterating.
     */
    @JSONField(name = "list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested classes, so the parser can create them without an enclosing instance.
     */
    public static class ListBean {

        @JSONField(name = "libraryGoodsItemDtoList")
        private List<LibraryGoodsItemDtoListBean> libraryGoodsItemDtoList;
        @JSONField(name = "num")
        private int num;
        /**
         * status is the only field here with a setter, so it can be changed locally after parsing;
         * nothing in this class sends it back.
         */
        @JSONField(name = "status")
        private int status;
        @JSONField(name = "unit")
        private String unit;

        public List<LibraryGoodsItemDtoListBean> getLibraryGoodsItemDtoList() {
            return libraryGoodsItemDtoList;
        }

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUnit() {
            return unit;
        }

        public static class LibraryGoodsItemDtoListBean {

            @JSONField(name = "goodsId")
            private long goodsId;
            @JSONField(name = "goodsName")
            private String goodsName;
            /**
             * The price arrives as a string, not a number, so any arithmetic needs the caller to
             * parse it first.
             */
            @JSONField(name = "goodsPrice")
            private String goodsPrice;
            @JSONField(name = "type")
            private String type;

            public long getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getType() {
                return type;
            }
        }
    }
}
