/*
 * Stores a showroom product as a Realm record keyed by id. Its fields are copied one by one either
 * from a goods entry of the mall response or from explicit values. Both filling constructors go
 * through the setters, and neither sets exhibitionType, which stays 0 until setExhibitionType is
 * called.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import com.lanvozo.moudle_base.bean.MallCommodityResponseBean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * 展示间商品
 */
@RealmClass
public class ExhibitionCommodityBean implements RealmModel {

    private int exhibitionType;

    /**
     * Realm keeps at most one object per primary key value, so beans that share an id cannot exist
     * as separate rows in the database.
     */
    @PrimaryKey
    private long id;

    private long goodsId;
    private int type;
    private String goodsUrl;
    private String goodsName;
    /**
     * Price and promotion are kept as the text received, not as parsed numbers.
     */
    private String goodsPrice;
    private String goodsPromotion;
    private String goodsDetail;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads records;
     * every field keeps its Java default here.
     */
    public ExhibitionCommodityBean() {

    }

    /**
     * Reuses the response entry's id as the primary key, so loading the same goods entry again
     * refers to the same record.
     */
    public ExhibitionCommodityBean(MallCommodityResponseBean.GoodsIndexDtoBean primitiveCommodity) {
        setId(primitiveCommodity.getId());
        setGoodsId(primitiveCommodity.getGoodsId());
        setType(primitiveCommodity.getType());
        setGoodsUrl(primitiveCommodity.getGoodsUrl());
        setGoodsName(primitiveCommodity.getGoodsName());
        setGoodsPrice(primitiveCommodity.getGoodsPrice());
        setGoodsPromotion(primitiveCommodity.getGoodsPromotion());
        setGoodsDetail(primitiveCommodity.getGoodsDetail());
    }

    public ExhibitionCommodityBean(long id,long goodsId, int type, String goodsUrl, String goodsName, String goodsPrice, String goodsPromotion, String goodsDetail) {
        setId(id);
        setGoodsId(goodsId);
        setType(type);
        setGoodsUrl(goodsUrl);
        setGoodsName(goodsName);
        setGoodsPrice(goodsPrice);
        setGoodsPromotion(goodsPromotion);
        setGoodsDetail(goodsDetail);
    }

    public int getExhibitionType() {
        return exhibitionType;
    }

    public void setExhibitionType(int exhibitionType) {
        this.exhibitionType = exhibitionType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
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
}
