/*
 * Saves exhibition commodity beans to the default Realm and reads them back by exhibition type.
 * The write is a single upsert transaction inside try-with-resources, and the read returns
 * detached copies.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.dao.realmbean.ExhibitionCommodityBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ExhibitionCommodityRealmDao {

    public static void insertOrUpdateExhibitionCommodities(List<ExhibitionCommodityBean> exhibitionCommodityBeans) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(exhibitionCommodityBeans));
        }
    }

    /**
     * Returns unmanaged copies of every bean with the given exhibitionType, in storage order
     * because no sort is applied.
     */
    public static List<ExhibitionCommodityBean> query(int exhibitionType) {
        List<ExhibitionCommodityBean> list = null;
        Realm realm = getRealm();
        RealmResults<ExhibitionCommodityBean> results;
        results = realm.where(ExhibitionCommodityBean.class)
                .equalTo("exhibitionType", exhibitionType)
                .findAll();
        if (results != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    private static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
