/*
 * Static helpers that save and read PhotographyEvent records in the default Realm. Each method
 * opens its own instance and closes it in a finally block, so reads return copies made with
 * copyFromRealm before the close.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.dao.realmbean.PhotographyEvent;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

public class PhotographyEventDao {
    public static void insert(PhotographyEvent bean){
        Realm instance = getRealm();
        try {
            instance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate replaces any stored event with the same primary key
                    // instead of adding a duplicate.
                    realm.copyToRealmOrUpdate(bean);
                }
            });
        } finally {
            instance.close();
        }
    }

    public static List<PhotographyEvent> queryAll30DaysAgo(){
        Realm realm = getRealm();

        Calendar calendar = Calendar.getInstance();
        // Adding -30 to DAY_OF_YEAR lets Calendar roll back across month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        long thirtyDaysAgoTimestamp = calendar.getTimeInMillis();
        try {
            // The cutoff is inclusive, so an event whose endTimeMillis equals it is returned; an
            // empty match gives an empty list.
            return realm.copyFromRealm(realm.where(PhotographyEvent.class)
                    .lessThanOrEqualTo("endTimeMillis", thirtyDaysAgoTimestamp)
                    .findAll());
        } finally {
            realm.close();
        }
    }
    private static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
