/*
 * Holds the mall goods response as two lists: flat index goods, and groups of new goods whose
 * items each carry their own specification list. Every field maps to the JSON key in its
 * @JSONField and has only a getter. A reader walks goodsNewDto, then each group's goodsItemDtos,
 * then each item's specItems. Any level can be null when the server leaves its key out.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Mall goods: the index goods and the new goods groups. The Realm beans in dao.realmbean copy
 * these objects into their own fields.
 */
public class MallCommodityResponseBean {

    /**
     * A flat list of index goods; each entry stands alone and has no nested items.
     */
    @JSONField(name = "goodsIndexDto")
    private List<GoodsIndexDtoBean> goodsIndexDto;
    /**
     * Groups of new goods; the items sit one level deeper, in each group's goodsItemDtos.
     */
    @JSONField(name = "goodsNewDto")
    private List<GoodsNewDtoBean> goodsNewDto;

    public List<GoodsIndexDtoBean> getGoodsIndexDto() {
        return goodsIndexDto;
    }

    public List<GoodsNewDtoBean> getGoodsNewDto() {
        return goodsNewDto;
    }

    /**
     * A single index goods entry. It has both an id and a goodsId, and nothing here links the two.
     */
    public static class GoodsIndexDtoBean {

        @JSONField(name = "goodsDetail")
        private String goodsDetail;
        /**
         * Both ids are longs, so values past the int range of 2,147,483,647 still fit.
         */
        @JSONField(name = "goodsId")
        private long goodsId;
        @JSONField(name = "goodsName")
        private String goodsName;
        /**
         * The price stays a String as received, so any arithmetic needs the caller to parse it
         * first.
         */
        @JSONField(name = "goodsPrice")
        private String goodsPrice;
        @JSONField(name = "goodsPromotion")
        private String goodsPromotion;
        @JSONField(name = "goodsUrl")
        private String goodsUrl;
        @JSONField(name = "id")
        private long id;
        /**
         * Left at 0 when the type key is absent.
         */
        @JSONField(name = "type")
        private int type;

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsPromotion() {
            return goodsPromotion;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * A wrapper that holds nothing but its item list.
     */
    public static class GoodsNewDtoBean {

        @JSONField(name = "goodsItemDtos")
        private List<GoodsItemDtosBean> goodsItemDtos;

        public List<GoodsItemDtosBean> getGoodsItemDtos() {
            return goodsItemDtos;
        }

        /**
         * One new-goods item. Unlike GoodsIndexDtoBean, it also carries goodsH5, goodsLevel,
         * goodsType, num, settlementStandard and specificationType, all as Strings.
         */
        public static class GoodsItemDtosBean {

            @JSONField(name = "goodsDetail")
            private String goodsDetail;
            @JSONField(name = "goodsH5")
            private String goodsH5;
            @JSONField(name = "goodsId")
            private long goodsId;
            @JSONField(name = "goodsLevel")
            private String goodsLevel;
            @JSONField(name = "goodsName")
            private String goodsName;
            @JSONField(name = "goodsPrice")
            private String goodsPrice;
            @JSONField(name = "goodsPromotion")
            private String goodsPromotion;
            @JSONField(name = "goodsType")
            private String goodsType;
            @JSONField(name = "goodsUrl")
            private String goodsUrl;
            /**
             * num is text, not a number; compare or count with it only after parsing it.
             */
            @JSONField(name = "num")
            private String num;
            @JSONField(name = "settlementStandard")
            private String settlementStandard;
            @JSONField(name = "specificationType")
            private String specificationType;
            /**
             * The item's specifications as name/value pairs; null when the key is missing.
             */
            @JSONField(name = "specItems")
            private List<SpecItemsBean> specItems;

            public String getGoodsDetail() {
                return goodsDetail;
            }

            public String getGoodsH5() {
                return goodsH5;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public String getGoodsLevel() {
                return goodsLevel;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsPromotion() {
                return goodsPromotion;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public String getNum() {
                return num;
            }

            public String getSettlementStandard() {
                return settlementStandard;
            }

            public String getSpecificationType() {
                return specificationType;
            }

            public List<SpecItemsBean> getSpecItems() {
                return specItems;
            }

            /**
             * One specification row: a numeric id plus a name and a value, both held as text.
             */
            public static class SpecItemsBean {

                @JSONField(name = "id")
                private long id;
                @JSONField(name = "specificationName")
                private String specificationName;
                @JSONField(name = "specificationValue")
                private String specificationValue;

                public long getId() {
                    return id;
                }

                public String getSpecificationName() {
                    return specificationName;
                }

                public String getSpecificationValue() {
                    return specificationValue;
                }
            }
        }
    }
}
