/*
 * Stores camera file records in the default Realm and reads them back as detached copies. Every
 * method opens its own instance with getRealm, does one write or one query, calls copyFromRealm on
 * any results, and closes the instance before returning. The copies are unmanaged objects, so they
 * stay readable after the close. Writes go through copyToRealmOrUpdate inside an explicit
 * transaction, which inserts a new row or overwrites the row with the same primary key. When
 * nothing matches, some queries return null and queryByDeviceNameAndResId returns an empty list,
 * so callers must check which case they are handling.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CameraFileInfoRealmDao {

    private static final String TAG = "CameraFileInfoRealmDao";

    /**
     * Upserts one record, so inserting an object whose primary key already exists replaces the
     * stored row; this behaves exactly like update.
     */
    public void insert(CameraFileInfoRealm cameraFileInfoRealm) {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(cameraFileInfoRealm);
        realm.commitTransaction();
        realm.close();
    }

    public void insert(LinkedList<CameraFileInfoRealm> cameraFileInfoRealms) {
        // A null or empty list returns at once, without opening a Realm instance or a transaction.
        if (cameraFileInfoRealms != null && cameraFileInfoRealms.size() != 0) {
            Realm realm = getRealm();
            realm.beginTransaction();
            // All elements are upserted inside one transaction, so the whole batch becomes visible
            // in a single commit.
            realm.copyToRealmOrUpdate(cameraFileInfoRealms);
            realm.commitTransaction();
            realm.close();
        }

    }

    /**
     * Same steps as insert: the row with this object's primary key is overwritten, or created if
     * it is absent.
     */
    public void update(CameraFileInfoRealm cameraFileInfoRealm) {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(cameraFileInfoRealm);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 根据captureDate和filename 查询一个范围
     */
    public List<CameraFileInfoRealm> queryByDateAndFileName(long cameraFileInfoCaptureDate, String filename) {
        Realm realm = getRealm();
        // Matches a captureDate window of plus or minus 6 around the given value, inclusive, and a
        // filename that starts with the given text; for example, 1000 matches captureDate 994
        // through 1006.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .beginGroup()
                .greaterThanOrEqualTo("captureDate", cameraFileInfoCaptureDate - 6)
                .and()
                .lessThanOrEqualTo("captureDate", cameraFileInfoCaptureDate + 6)
                .endGroup()
                .beginsWith("filename", filename)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults != null) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }
    public List<CameraFileInfoRealm> queryByDeviceNameAndResId(String deviceName,String[] resId) {
        // refresh() moves this instance to the latest committed data, so rows written from another
        // thread just before this call are included.
        Realm realm = getRealm();
        realm.refresh();
        List<CameraFileInfoRealm> list = new ArrayList<>();
        RealmResults<CameraFileInfoRealm> realmResults;
        // Results are sorted newest captureDate first, and rows with a null originalPath are
        // excluded.
        realmResults = realm.where(CameraFileInfoRealm.class)
                .sort("captureDate", Sort.DESCENDING)
                .equalTo("deviceName", deviceName)
                .in("resId",resId)
                .isNotNull("originalPath")
                .findAll();
        // On no match the empty ArrayList created above is returned, not null.
        if (realmResults.size() != 0) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    public List<CameraFileInfoRealm> queryByFileNames(String[] strings) {
        Realm realm = getRealm();
        // Exact filename matches against any element of the array.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .in("filename", strings)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults != null) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    public List<CameraFileInfoRealm> queryByResId(String[] resId) {
        Realm realm = getRealm();
        // Matches any of the given resIds, newest captureDate first.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .in("resId", resId)
                .sort("captureDate", Sort.DESCENDING)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults != null) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    public CameraFileInfoRealm queryFirstByResId(String resId) {
        Realm realm = getRealm();
        // findFirst returns null when no row matches, and in that case null is returned without a
        // copy.
        CameraFileInfoRealm cameraFileInfoRealm = realm.where(CameraFileInfoRealm.class)
                .equalTo("resId", resId)
                .findFirst();
        CameraFileInfoRealm result = null;
        if (cameraFileInfoRealm != null) {
            result = realm.copyFromRealm(cameraFileInfoRealm);
        }
        realm.close();
        return result;
    }
    /**
     * 排序按时间从新到旧且按文件名倒序
     */
    public List<CameraFileInfoRealm> queryByDeviceName(String deviceName) {
        Realm realm = getRealm();
        // Ties on captureDate are broken by filename descending, so the order stays stable for
        // photos with the same timestamp.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .sort("captureDate", Sort.DESCENDING, "filename", Sort.DESCENDING)
                .equalTo("deviceName", deviceName)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        // Returns null, not an empty list, when the device has no records.
        if (realmResults.size() != 0) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }
    /**
     * 根据相册ID查找
     */
    public List<CameraFileInfoRealm> queryByAlbumCode(String albumCode) {
        Realm realm = getRealm();
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .sort("captureDate", Sort.DESCENDING, "filename", Sort.DESCENDING)
                .equalTo("albumCode", albumCode)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults.size() != 0) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    public List<CameraFileInfoRealm> queryByAlbumCodeNotIn(String albumCode) {
        Realm realm = getRealm();
        // Returns every record whose albumCode differs from the argument, in the same newest-first
        // order as queryByAlbumCode.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .sort("captureDate", Sort.DESCENDING, "filename", Sort.DESCENDING)
                .notEqualTo("albumCode", albumCode)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults.size() != 0) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    public List<CameraFileInfoRealm> queryByDeviceNameAnUploadState(String deviceName, int uploadState) {
        Realm realm = getRealm();
        // Requires both the device name and the upload state to match, and the fileType must be
        // either the camera JPEG or the camera video constant; the OR group keeps the two fileType
        // tests from combining with the AND conditions.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .sort("captureDate", Sort.DESCENDING)
                .equalTo("deviceName", deviceName)
                .equalTo("photoUploadState", uploadState)
                .beginGroup()
                .equalTo("fileType", CameraFileTypeUtils.cameraJpeg).or()
                .equalTo("fileType", CameraFileTypeUtils.cameraVideo)
                .endGroup()
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults.size() != 0) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    /**
     * 查询待删除
     */
    public List<CameraFileInfoRealm> queryReadyDelete() {
        Realm realm = getRealm();
        // The cutoff is now minus 1000*60*60*24*2 = 172,800,000 ms, which is two days and fits in
        // an int; rows with changeTime at or before it come back oldest first. For example, at now
        // = 1,000,000,000,000 the cutoff is 999,827,200,000.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .lessThanOrEqualTo("changeTime", System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 2))
                .sort("changeTime", Sort.ASCENDING)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults != null) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    public void deleteCameraFileInfoRealm(CameraFileInfoRealm cameraFileInfoRealm) {
        Realm realm = getRealm();
        realm.beginTransaction();
        // The search and the delete run in the same transaction, so every stored row with this
        // resId is removed, not only the passed object.
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .equalTo("resId", cameraFileInfoRealm.getResId())
                .findAll();
        if (realmResults.size() > 0) {
            boolean isDeleteSuccess = realmResults.deleteAllFromRealm();
            LogS.d(TAG, "delete Camera db  " + cameraFileInfoRealm.getFilename() + "  " + isDeleteSuccess);
        }
        realm.commitTransaction();
        realm.close();
    }

    public void deleteALl() {
        Realm realm = getRealm();
        realm.beginTransaction();
        // Clears the whole CameraFileInfoRealm table in one transaction.
        realm.delete(CameraFileInfoRealm.class);
        realm.commitTransaction();
        realm.close();
    }

    public List<CameraFileInfoRealm> queryAll() {
        Realm realm = getRealm();
        RealmResults<CameraFileInfoRealm> realmResults = realm.where(CameraFileInfoRealm.class)
                .sort("captureDate", Sort.DESCENDING, "filename", Sort.DESCENDING)
                .findAll();
        List<CameraFileInfoRealm> list = null;
        if (realmResults != null) {
            list = realm.copyFromRealm(realmResults);
        }
        realm.close();
        return list;
    }

    /**
     * Realm.getDefaultInstance hands out a reference-counted instance; each call here is paired
     * with exactly one close in the calling method.
     */
    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
