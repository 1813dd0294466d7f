/*
 * Static helpers that store TransactionCommodityBean records in the default Realm and read them by
 * goods type or goods id. Writes go through one transaction with copyToRealmOrUpdate, so items
 * whose primary key already exists are replaced. Reads copy results with copyFromRealm before
 * closing the instance, so the returned objects stay valid after the close.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.dao.realmbean.TransactionCommodityBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class TransactionCommodityRealmDao {
    public static void insertOrUpdate(List<TransactionCommodityBean> transactionCommodityBeans) {
        Realm realm = getRealm();
        try {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(transactionCommodityBeans);
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Returns every commodity of the given goodsType as detached copies; no match gives an empty
     * list.
     */
    public static List<TransactionCommodityBean> query(String goodsType) {
        Realm realm = getRealm();
        RealmResults<TransactionCommodityBean> results = realm.where(TransactionCommodityBean.class)
                .equalTo("goodsType", goodsType)
                .findAll();
        List<TransactionCommodityBean> transactionCommodityBeans = null;
        if (results != null) {
            transactionCommodityBeans = realm.copyFromRealm(results);
        }
        realm.close();
        return transactionCommodityBeans;
    }

    /**
     * Overload by id: returns a copy of the first commodity with this goodsId, or null when none
     * matches.
     */
    public static TransactionCommodityBean query(long goodsId) {
        Realm realm = getRealm();
        TransactionCommodityBean transactionCommodityBean = realm.where(TransactionCommodityBean.class)
                .equalTo("goodsId", goodsId)
                .findFirst();
        // Stays null when findFirst finds nothing, since copyFromRealm cannot take a null object.
        TransactionCommodityBean result = null;
        if (transactionCommodityBean != null) {
            result = realm.copyFromRealm(transactionCommodityBean);
        }
        realm.close();
        return result;
    }

    private static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
