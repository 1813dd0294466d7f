/*
 * Static helpers that save StaffBean records in the default Realm and read them back by album and
 * staff type. Writes run in a transaction and use copyToRealmOrUpdate, so a record with an
 * existing primary key is overwritten. Reads copy the live results out with copyFromRealm before
 * closing the instance, so callers get plain objects that stay usable after the close.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.dao.realmbean.StaffBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class StaffDao {
    public static void insert(StaffBean staffBean){
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(staffBean);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Writes the whole list in one transaction, so either every item is stored or none is.
     */
    public static void insert(List<StaffBean> staffBeanList){
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(staffBeanList);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Filters on both albumId and the photographer type; getEditors differs only in the type
     * constant.
     */
    public static List<StaffBean> getPhotographers(long albumId) {
        Realm realm = getRealm();
        RealmResults<StaffBean> staffBeans = realm.where(StaffBean.class)
                .equalTo("albumId", albumId)
                .equalTo("staffType", StaffBean.STAFF_TYPE_PHOTOGRAPHER)
                .findAll();
        // Stays null only if findAll returned null; an album with no matching staff yields an
        // empty list.
        List<StaffBean> staffBeanList = null;
        if (staffBeans != null) {
            staffBeanList = realm.copyFromRealm(staffBeans);
        }
        // The close comes after the copy because live RealmResults become unusable once their
        // instance is closed.
        realm.close();
        return staffBeanList;
    }

    public static List<StaffBean> getEditors(long albumId) {
        Realm realm = getRealm();
        RealmResults<StaffBean> staffBeans = realm.where(StaffBean.class)
                .equalTo("albumId", albumId)
                .equalTo("staffType", StaffBean.STAFF_TYPE_EDITOR)
                .findAll();
        List<StaffBean> staffBeanList = null;
        if (staffBeans != null) {
            staffBeanList = realm.copyFromRealm(staffBeans);
        }
        realm.close();
        return staffBeanList;
    }

    /**
     * Public, so other code can open the default Realm here; each instance it returns must be
     * closed by the caller.
     */
    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
