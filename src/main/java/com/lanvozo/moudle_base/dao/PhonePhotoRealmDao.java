/*
 * Keeps per-file upload records (PhonePhotoRealm) in the default Realm, and looks them up by task,
 * album, cloud picture id or linked FileBean. Every method opens and closes its own instance, and
 * reads return detached copies. uploadState 4 marks a finished upload throughout: deletes of
 * unfinished work skip it, and the completed-record queries require it. byFileNameFindQuickCutInfo
 * works in two steps: it resolves a FileBean by file name, then fetches the records sharing that
 * bean's photoBeanId.
 */
package com.lanvozo.moudle_base.dao;

import com.lanvozo.moudle_base.FileType;
import com.lanvozo.moudle_base.dao.realmbean.FileBean;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class PhonePhotoRealmDao {

    private static final String TAG = "PhonePhotoRealmDao";

    public static boolean query() {
        return false;
    }

    public static boolean update() {
        return false;
    }

    /**
     * 添加一条数据
     */
    public static void insert(PhonePhotoRealm phonePhotoRealm) {
        Realm realm = getRealm();
        realm.beginTransaction();
        //copyToRealmOrUpdate 务必在事务里执行
        // 当要插入的realmObject.id 在realm已经存在，更新数据，反之插入数据
        realm.copyToRealmOrUpdate(phonePhotoRealm);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts the list in one executeTransaction call, which cancels the write if it throws;
     * unlike the CameraFileInfo batch insert, there is no null or empty check.
     */
    public static void insert(final List<PhonePhotoRealm> phonePhotoRealms) {
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(phonePhotoRealms);
            }
        });
        realm.close();
    }

    /**
     * The return value is false whether or not any rows existed.
     */
    public static boolean deleteAll() {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.delete(PhonePhotoRealm.class);
        realm.commitTransaction();
        realm.close();
        return false;
    }

    /**
     * 删除所有未上传完成的数据
     */
    public static void deleteAllUnfinished() {
        Realm realm = getRealm();
        // The live results are built outside the transaction and deleted inside it; every record
        // except those with uploadState 4 is removed.
        RealmResults<PhonePhotoRealm> phonePhotoRealms = realm.where(PhonePhotoRealm.class)
                .notEqualTo("uploadState", 4)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                phonePhotoRealms.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * 查询模块所有数据
     */
    public static List<PhonePhotoRealm> getAllPhonePhotoRealm() {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        //查询所有
        RealmResults<PhonePhotoRealm> allPhonePhotos;
        // All records, oldest time first.
        allPhonePhotos = realm.where(PhonePhotoRealm.class)
                .sort("time", Sort.ASCENDING)
                .findAll();
        if (allPhonePhotos != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(allPhonePhotos);
        }
        realm.close();
        return list;
    }

    /**
     * 根据相册ID查找文件信息
     */
    public static List<PhonePhotoRealm> getPhonePhotoRealmByAlbumCode(String albumCode) {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        RealmResults<PhonePhotoRealm> allPhonePhotos;
        // Matches the albumId field against the albumCode argument, newest time first.
        allPhonePhotos = realm.where(PhonePhotoRealm.class)
                .sort("time", Sort.DESCENDING)
                .equalTo("albumId", albumCode)
                .findAll();
        if (allPhonePhotos != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(allPhonePhotos);
        }
        realm.close();
        return list;
    }

    public static List<PhonePhotoRealm> getAllTaskIdPhoto(String ptpTaskId) {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        // The query runs between begin and commit even though it only reads; results stay valid
        // after the commit because the instance is still open.
        realm.beginTransaction();
        RealmResults<PhonePhotoRealm> results = null;
        // Filters across the fileBean link: uploadType 0, fileType IMAGE or VIDEO, and
        // fileSourceType the string "3" or "4", sorted by timeData newest first.
        results = realm.where(PhonePhotoRealm.class)
                .sort("timeData", Sort.DESCENDING)
                .equalTo("taskId", ptpTaskId)
                .equalTo("fileBean.uploadType", 0)
                .beginGroup()
                .equalTo("fileBean.fileType", FileType.IMAGE).or()
                .equalTo("fileBean.fileType", FileType.VIDEO)
                .endGroup()
                .and()
                .beginGroup()
                .equalTo("fileBean.fileSourceType", "3").or()
                .equalTo("fileBean.fileSourceType", "4")
                .endGroup()
                .findAll();
        realm.commitTransaction();

        // Returns null rather than an empty list when nothing matches.
        if (results.size() != 0) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * 直接用云上的picId名称查询
     */
    public static List<PhonePhotoRealm> getPhonePhotoRealm(String[] name, String ptpTaskId) {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        RealmResults<PhonePhotoRealm> results;
        // Exact picId match against any listed name, within one task, with no uploadState filter.
        results = realm.where(PhonePhotoRealm.class)
                .in("picId", name)
                .equalTo("taskId", ptpTaskId)
                .findAll();

        if (results != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }


    /**
     * 按名称、任务ID和相册ID查询已完成的记录
     */
    public static List<PhonePhotoRealm> getPhonePhotoRealm(String name, String nameTag, String ptpTaskId, String albumCode) {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        //截取去掉后缀的名称
        String timeName = CameraFileTypeUtils.getFileName(name);
        String NT = CameraFileTypeUtils.getFileName(nameTag);
        //截取到第一个下划线前两位为止
        String timeName_substring = timeName.substring(0, timeName.indexOf("_") - 2);
        RealmResults<PhonePhotoRealm> results;
        // Videos need an exact picId match. Photos need a picId that starts with the prefix and
        // also contains the camera name stem, in the same album and with uploadState 4.
        if (CameraFileTypeUtils.isVideo(nameTag)) {
            results = realm.where(PhonePhotoRealm.class)
                    .equalTo("picId", name)
                    .equalTo("taskId", ptpTaskId)
                    .equalTo("uploadState", 4)
                    .findAll();
        } else {
            results = realm.where(PhonePhotoRealm.class)
                    .beginGroup()
                    .beginsWith("picId", timeName_substring)//使用STARTSWITH只能匹配照片前半段，然后再用CONTAINS进行匹配
                    .and().contains("picId", NT)
                    .endGroup()
                    .equalTo("taskId", ptpTaskId)
                    .equalTo("uploadState", 4)
                    .equalTo("albumId", albumCode)
                    .findAll();
        }

        if (results != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * 按名称和任务ID查询已完成的记录
     *
     */
    public static List<PhonePhotoRealm> getPhonePhotoRealm(String cloudPictureId, String cameraPictureName, String ptpTaskId) {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        //截取去掉后缀的云端名称
        String timeName = CameraFileTypeUtils.getFileName(cloudPictureId);
        //截取去掉后缀的相机名称
        String NT = CameraFileTypeUtils.getFileName(cameraPictureName);
        //截取到第一个下划线前两位为止
        String timeName_substring = timeName.substring(0, timeName.indexOf("_") - 2);
        RealmResults<PhonePhotoRealm> results;
        // The only difference from the four-argument overload is that photos are not restricted to
        // an album.
        if (CameraFileTypeUtils.isVideo(cameraPictureName)) {
            results = realm.where(PhonePhotoRealm.class)
                    .equalTo("picId", cloudPictureId)
                    .equalTo("taskId", ptpTaskId)
                    .equalTo("uploadState", 4)
                    .findAll();
        } else {
            results = realm.where(PhonePhotoRealm.class)
                    .beginGroup()
                    .beginsWith("picId", timeName_substring)//使用STARTSWITH只能匹配照片前半段，然后再用CONTAINS进行匹配
                    .and().contains("picId", NT)
                    .endGroup()
                    .equalTo("taskId", ptpTaskId)
                    .equalTo("uploadState", 4)
                    .findAll();
        }

        if (results != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * 查询单个值
     */
    public static List<PhonePhotoRealm> getPhonePhotoRealm(String name, String ptpTaskId) {
        List<PhonePhotoRealm> list = null;
        Realm realm = getRealm();
        RealmResults<PhonePhotoRealm> results = null;
        // Exact picId within the task, limited to finished records (uploadState 4).
        results = realm.where(PhonePhotoRealm.class)
                .equalTo("picId", name)
                .equalTo("taskId", ptpTaskId)
                .equalTo("uploadState", 4)
                .findAll();
        if (results != null) {
            //将查询的结果复制出来
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * 根据文件名称、版权类型查询
     */
    public static List<PhonePhotoRealm> byFileNameFindQuickCutInfo(String[] filesInfo) throws IllegalArgumentException {
        String realFileName = filesInfo[0];
        if (filesInfo[2].equals("C")) {
            // For flag "C", everything through the first underscore is dropped, so "x_y.jpg"
            // becomes "y.jpg"; with no underscore, indexOf gives -1 and the name is kept whole.
            realFileName = realFileName.substring(realFileName.indexOf("_") + 1);
        }
        Realm realm = getRealm();
        realm.beginTransaction();
        RealmQuery<FileBean> fileBeanRealmQuery = realm.where(FileBean.class)
                .equalTo("fileName", realFileName)
                .equalTo("copyRight", filesInfo[filesInfo.length - 1]);
        //添加usb查询
        if (filesInfo[2].equals("S")) {
            fileBeanRealmQuery.equalTo("usbPath", filesInfo[5]);
        }
        RealmResults<FileBean> fileBeans = fileBeanRealmQuery.findAll();
        realm.commitTransaction();
        if (fileBeans == null || fileBeans.size() == 0) {
            //查不到数据时，按upLoadVideoType为"2"再查一遍
            realm.beginTransaction();
            fileBeans = realm.where(FileBean.class).equalTo("fileName", realFileName)
                            .equalTo("upLoadVideoType", "2")
                            .findAll();
            realm.commitTransaction();
        }
        List<PhonePhotoRealm> phonePhotoBeans;
        if (fileBeans != null && fileBeans.size() > 0) {
            FileBean fileBean = fileBeans.get(0);
            // With several matches, the last bean whose upLoadVideoType is "2" wins; if none has
            // it, the first match is used.
            if (fileBeans.size() > 1) {
                for (int i = 0; i < fileBeans.size(); i++) {
                    if (fileBeans.get(i).getUpLoadVideoType().equals("2")) {
                        fileBean = fileBeans.get(i);
                    }
                }
            }
            LogS.d(TAG, "byFileNameFindQuickCutInfo: " + fileBean.toString());
            realm.beginTransaction();
            RealmResults<PhonePhotoRealm> realmResults;
            // Every PhonePhotoRealm sharing the chosen bean's photoBeanId is returned, copied out
            // before the instance closes.
            realmResults = realm.where(PhonePhotoRealm.class)
                    .equalTo("photoBeanId", fileBean.getPhotoBeanId())
                    .findAll();
            realm.commitTransaction();
            phonePhotoBeans = realm.copyFromRealm(realmResults);
        } else {
            // null signals that no FileBean matched either query.
            phonePhotoBeans = null;

        }
        realm.close();
        return phonePhotoBeans;
    }

    /**
     * 删掉相同相册下面的所有任务，但是删除不了已完成的
     */
    public static void deletePhonePhotoByUploadState(String albumCode) {
        //根据不同的相册删除的任务
        LogS.d(TAG, "clearData deletePhonePhoto: 执行删除任务1 " + albumCode);
        Realm realm = getRealm();
        realm.beginTransaction();
        // Only records in this album whose uploadState is not 4 are deleted, all in the one open
        // transaction.
        RealmResults<PhonePhotoRealm> PhonePhotoRealms = realm.where(PhonePhotoRealm.class)
                .equalTo("albumId", albumCode)
                .notEqualTo("uploadState", 4)
                .findAll();
        LogS.d(TAG, "clearData deletePhonePhoto: 执行删除任务2 " + albumCode + " - " + PhonePhotoRealms.size());
        if (PhonePhotoRealms != null && PhonePhotoRealms.size() > 0) {
            boolean isDeleteSuccess = PhonePhotoRealms.deleteAllFromRealm();
            LogS.d(TAG, "clearData execute phonePhotoBeans: " + (isDeleteSuccess ? "删除成功" : "删除失败"));
        }
        realm.commitTransaction();
        realm.close();
    }


    /**
     * 删除单条信息一个任务
     */
    public static void deletePhonePhoto(String id) {
        LogS.d(TAG, "deletePhonePhoto: 执行删除任务" + id);
        Realm realm = getRealm();
        realm.beginTransaction();
        // Deletes every record with this photoBeanId, which can be more than one row.
        RealmResults<PhonePhotoRealm> PhonePhotoRealms = realm.where(PhonePhotoRealm.class)
                .equalTo("photoBeanId", id)
                .findAll();
        if (PhonePhotoRealms.size() > 0) {
            boolean isDeleteSuccess = PhonePhotoRealms.deleteAllFromRealm();
            LogS.d(TAG, "execute phonePhotoBeans: " + (isDeleteSuccess ? "删除成功" : "删除失败"));
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 根据任务ID查询所有完成的任务
     */
    public static List<PhonePhotoRealm> queryAllCompletedByTaskId(String ptpTaskId) {
        Realm realm = getRealm();
        try {
            RealmQuery<PhonePhotoRealm> phonePhotoRealmRealmQuery = realm.where(PhonePhotoRealm.class)
                    .equalTo("taskId", ptpTaskId)
                    .equalTo("uploadState", 4);
            // The copy is taken before the finally block closes the instance, so the returned list
            // is detached; no match gives an empty list.
            return realm.copyFromRealm(phonePhotoRealmRealmQuery.findAll());
        } finally {
            realm.close();
        }
    }

    /**
     * 查询所有完成的任务
     */
    public static List<PhonePhotoRealm> queryAllCompleted() {
        Realm realm = getRealm();
        try {
            // Finished records from all tasks, unsorted.
            RealmQuery<PhonePhotoRealm> phonePhotoRealmRealmQuery = realm.where(PhonePhotoRealm.class)
                    .equalTo("uploadState", 4);
            return realm.copyFromRealm(phonePhotoRealmRealmQuery.findAll());
        } finally {
            realm.close();
        }
    }

    /**
     * 查询该相册下type为1的任务
     */
    public static List<PhonePhotoRealm> queryByAlbumCodeOnType(String albumCode) {
        Realm realm = getRealm();
        try {
            // Records in the album whose type is 1, returned as detached copies.
            RealmQuery<PhonePhotoRealm> phonePhotoRealmRealmQuery = realm.where(PhonePhotoRealm.class)
                    .equalTo("albumId", albumCode)
                    .equalTo("type", 1);
            return realm.copyFromRealm(phonePhotoRealmRealmQuery.findAll());

        } finally {
            realm.close();
        }
    }


    public static void deleteAllOutOfDate(final String taskId) {
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(PhonePhotoRealm.class)
                        .equalTo("taskId", taskId)
                        .equalTo("uploadState", 4)
                        .findAll();
            }
        });
        realm.close();
    }

    /**
     * 根据ID查询任务
     */
    public static PhonePhotoRealm queryPhonePhotoRealmById(String photoBeanId) {
        Realm realm = getRealm();
        RealmQuery<PhonePhotoRealm> phonePhotoRealmRealmQuery = realm.where(PhonePhotoRealm.class)
                .equalTo("photoBeanId", photoBeanId);
        // findFirst returns null when the id is unknown, and null is then returned without a copy.
        PhonePhotoRealm phonePhotoRealm = phonePhotoRealmRealmQuery.findFirst();
        PhonePhotoRealm result = null;
        if (phonePhotoRealm != null) {
            result = realm.copyFromRealm(phonePhotoRealm);
        }
        realm.close();
        return result;
    }


}
