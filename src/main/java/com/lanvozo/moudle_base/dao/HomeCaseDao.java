/*
 * Stores three kinds of home content, namely cases, guides and help items, in one HomeCase table,
 * told apart only by the type field. Each insert method stamps its type onto every element (1, 2
 * or 3) and then upserts the list. Each query filters on the matching number, so the insert and
 * query methods must agree on these values. An element that arrives through a different insert
 * method with the same primary key has its stored type overwritten.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.dao.realmbean.HomeCase;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class HomeCaseDao {

    public static void insertOrUpdateHomeCase(final List<HomeCase> homeCaseList) {
        // Sets the type on the caller's own objects before copying, so the caller's list is
        // changed too; a null list throws here, before any Realm is opened.
        for (HomeCase HC : homeCaseList) {
            HC.setType(1);
        }
        Realm realm = getRealm();
        try {
            // The try/finally closes the instance even if the transaction throws.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(homeCaseList);
                }
            });
        } finally {
            realm.close();
        }
    }

    public static void insertOrUpdateHomeGuide(final List<HomeCase> homeCaseList) {
        // Type 2 is what queryHomeGuide filters on.
        for (HomeCase HC : homeCaseList) {
            HC.setType(2);
        }
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(homeCaseList);
                }
            });
        } finally {
            realm.close();
        }
    }

    public static void insertOrUpdateHomeHelp(final List<HomeCase> homeCaseList) {
        // Type 3 is what queryHomeHelp filters on.
        for (HomeCase HC : homeCaseList) {
            HC.setType(3);
        }
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(homeCaseList);
                }
            });
        } finally {
            realm.close();
        }
    }


    public static List<HomeCase> query() {
        List<HomeCase> list = null;
        Realm realm = getRealm();
        //查询所有
        RealmResults<HomeCase> homeCases;
        // Returns every type mixed together, in storage order.
        homeCases = realm.where(HomeCase.class)
                .findAll();
        if (homeCases != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(homeCases);
        }
        realm.close();
        return list;
    }

    public static List<HomeCase> queryHomeCase() {
        List<HomeCase> list = null;
        Realm realm = getRealm();
        RealmResults<HomeCase> homeCases;
        // The value 1 must match the one set in insertOrUpdateHomeCase.
        homeCases = realm.where(HomeCase.class)
                .equalTo("type", 1)
                .findAll();
        if (homeCases != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(homeCases);
        }
        realm.close();
        return list;
    }

    public static List<HomeCase> queryHomeGuide() {
        List<HomeCase> list = null;
        Realm realm = getRealm();
        RealmResults<HomeCase> homeCases;
        homeCases = realm.where(HomeCase.class)
                .equalTo("type", 2)
                .findAll();
        if (homeCases != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(homeCases);
        }
        realm.close();
        return list;
    }

    public static List<HomeCase> queryHomeHelp() {
        List<HomeCase> list = null;
        Realm realm = getRealm();
        RealmResults<HomeCase> homeCases;
        homeCases = realm.where(HomeCase.class)
                .equalTo("type", 3)
                .findAll();
        if (homeCases != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(homeCases);
        }
        realm.close();
        return list;
    }


    private static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
