/*
 * Stores a product for the transaction flow in Realm under goodsId, built from a mall response
 * item. The converting constructor copies the item's scalar fields and turns each spec item into a
 * TransactionCommoditySpec. Each spec gets a string key made from this product's goodsId and the
 * spec's position. The no-argument constructor serves Realm and leaves every field at its default.
 * Apart from goodsId and the spec list, every value is kept as a String, including price, quantity
 * and the numeric type codes listed below.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import com.lanvozo.moudle_base.bean.MallCommodityResponseBean;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Description : 交易框架中的商品实体
 */
@RealmClass
public class TransactionCommodityBean implements RealmModel {

    /**
     * goodsDetail : 商品详情
     * goodsH5 : 商品H5
     * goodsId : 商品ID
     * goodsLevel : 商品等级
     * goodsName : 商品名称
     * goodsPrice : 商品单价
     * goodsPromotion : 营销语
     * goodsType : 商品类型：1-时间类型、2-功能类型、3-系统角色类型、4-拍摄套餐类型（corporate-na-005、corporate-na-006）、5-实物类型、6-拍摄套餐类型（corporate-na-003）、7-拍摄套餐类型（corporate-na-001、corporate-na-002、corporate-na-004）
     * goodsUrl : 商品封面
     * num : 商品数量
     * settlementStandard : 商品结算标准
     * specItems : [{"specificationName":"冲ID卡","specificationValue":"20"}]
     * specificationType : 1-无需填写规格值 2-需选择规格（单选）
     */

    @PrimaryKey
    private long goodsId;//商品主键id
    private String goodsPromotion;
    private String goodsDetail;
    /**
     * Holds one of the numeric goodsType codes listed above, stored as text, so any code that
     * reads it compares strings such as "5".
     */
    private String goodsType;
    /**
     * Price and num stay as strings. Nothing here parses them or checks their range.
     */
    private String goodsPrice;
    private String specificationType;
    private String goodsName;
    private String settlementStandard;
    private String goodsUrl;
    private String goodsH5;
    private String num;
    private String goodsLevel;
    /**
     * A bean from the converting constructor always has a non-null list here, though it may be
     * empty. A bean from the no-argument constructor has null until setSpecItems is called.
     */
    private RealmList<TransactionCommoditySpec> specItems;//规格，组合

    /**
     * The order of steps matters. goodsId must be set before the loop, because each spec's key is
     * built from getGoodsId inside it.
     */
    public TransactionCommodityBean(MallCommodityResponseBean.GoodsNewDtoBean.GoodsItemDtosBean goodsItemDtosBean) {
        this.setGoodsId(goodsItemDtosBean.getGoodsId());
        this.setGoodsPromotion(goodsItemDtosBean.getGoodsPromotion());
        this.setGoodsDetail(goodsItemDtosBean.getGoodsDetail());
        this.setGoodsType(goodsItemDtosBean.getGoodsType());
        this.setGoodsPrice(goodsItemDtosBean.getGoodsPrice());
        this.setSpecificationType(goodsItemDtosBean.getSpecificationType());
        this.setGoodsName(goodsItemDtosBean.getGoodsName());
        this.setSettlementStandard(goodsItemDtosBean.getSettlementStandard());
        // An empty list is installed before the check, so a response with null or no spec items
        // still yields an empty, non-null list.
        this.setSpecItems(new RealmList<>());
        if (goodsItemDtosBean.getSpecItems() != null && !goodsItemDtosBean.getSpecItems().isEmpty()){
            for (int i = 0; i < goodsItemDtosBean.getSpecItems().size(); i++) {
                // The spec's own constructor leaves its key unset, so the next line must give it
                // one before the spec is stored.
                TransactionCommoditySpec transactionCommoditySpec = new TransactionCommoditySpec(goodsItemDtosBean.getSpecItems().get(i));
                //设置主键索引
                transactionCommoditySpec.setParent("parentId:" + this.getGoodsId() + " index:" + i);
                this.getSpecItems().add(transactionCommoditySpec);
            }
        }
        this.setGoodsUrl(goodsItemDtosBean.getGoodsUrl());
        this.setGoodsH5(goodsItemDtosBean.getGoodsH5());
        this.setNum(goodsItemDtosBean.getNum());
        this.setGoodsLevel(goodsItemDtosBean.getGoodsLevel());
    }

    /**
     * Realm requires this constructor. It leaves specItems null.
     */
    public TransactionCommodityBean() {
    }

    public RealmList<TransactionCommoditySpec> getSpecItems() {
        return specItems;
    }

    /**
     * Replaces the whole list object rather than adding items to the current one.
     */
    public void setSpecItems(RealmList<TransactionCommoditySpec> specItems) {
        this.specItems = specItems;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsPromotion() {
        return goodsPromotion;
    }

    public void setGoodsPromotion(String goodsPromotion) {
        this.goodsPromotion = goodsPromotion;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSpecificationType() {
        return specificationType;
    }

    public void setSpecificationType(String specificationType) {
        this.specificationType = specificationType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSettlementStandard() {
        return settlementStandard;
    }

    public void setSettlementStandard(String settlementStandard) {
        this.settlementStandard = settlementStandard;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsH5() {
        return goodsH5;
    }

    public void setGoodsH5(String goodsH5) {
        this.goodsH5 = goodsH5;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGoodsLevel() {
        return goodsLevel;
    }

    public void setGoodsLevel(String goodsLevel) {
        this.goodsLevel = goodsLevel;
    }
}
