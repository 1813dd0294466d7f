/*
 * Stores one specification option of a product in Realm under a composite string key rather than
 * its own specId. The converting constructor copies the id, name and value from the response item
 * but leaves the key null. TransactionCommodityBean fills the key right after construction, before
 * adding the spec to its list.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import com.lanvozo.moudle_base.bean.MallCommodityResponseBean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class TransactionCommoditySpec implements RealmModel {

    /**
     * specificationName : 冲ID卡
     * specificationValue : 20
     */

    /**
     * 外键，表示当前对象属于哪个商品
     * 格式：parentId:{goodsId} index:{索引}
     */
    @PrimaryKey
    private String parent;

    /**
     * Copied from the response item's getId. It is not the primary key, so Realm does not require
     * it to be unique across products.
     */
    private long specId;
    private String specificationName;
    private String specificationValue;

    public TransactionCommoditySpec(MallCommodityResponseBean.GoodsNewDtoBean.GoodsItemDtosBean.SpecItemsBean specItemsBean) {
        this.setSpecId(specItemsBean.getId());
        this.setSpecificationName(specItemsBean.getSpecificationName());
        this.setSpecificationValue(specItemsBean.getSpecificationValue());
    }

    /**
     * Realm requires this no-argument constructor. It leaves the key and all other fields at their
     * defaults.
     */
    public TransactionCommoditySpec() {
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public void setSpecificationValue(String specificationValue) {
        this.specificationValue = specificationValue;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
