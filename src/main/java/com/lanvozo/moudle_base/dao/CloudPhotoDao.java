/*
 * Keeps cloud photo records in the default Realm. Writes upsert the whole list in one
 * executeTransaction call. Reads filter by task, and optionally by photographer, and return
 * detached copies sorted newest photoTime first.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.bean.CloudPhoto;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class CloudPhotoDao {

    public static void insertOrUpdateCloudPhotos(List<CloudPhoto> cloudPhotoList) {
        // try-with-resources closes the instance even if the transaction throws;
        // executeTransaction cancels the write on an exception.
        try (Realm instance = getRealm()) {
            instance.executeTransaction(realm -> realm.copyToRealmOrUpdate(cloudPhotoList));
        }
    }

    public static List<CloudPhoto> query(long photographerId, String ptpTaskId) {
        List<CloudPhoto> list = null;
        Realm realm = getRealm();
        //photographerId为0时只按任务查询
        RealmResults<CloudPhoto> cloudPhotos;
        // A photographerId of 0 acts as "any photographer", so only taskId filters the rows.
        if (photographerId == 0) {
            cloudPhotos = realm.where(CloudPhoto.class)
                    .equalTo("taskId", ptpTaskId)
                    .sort("photoTime", Sort.DESCENDING)
                    .findAll();
        } else {
            cloudPhotos = realm.where(CloudPhoto.class)
                    .equalTo("taskId", ptpTaskId)
                    .equalTo("photographerId", photographerId)
                    .sort("photoTime", Sort.DESCENDING)
                    .findAll();
        }
        if (cloudPhotos != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(cloudPhotos);
        }
        realm.close();
        return list;
    }


    private static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
