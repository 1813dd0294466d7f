/*
 * Builds the lists behind the USB camera upload screen and makes its tag and extract network
 * calls. Camera file records and phone upload records are read from Realm on an RxJava io thread.
 * They are matched by picture id and split into camera, not-uploaded, uploading and
 * already-uploaded lists, filtered by file type, and handed back on the main thread through a
 * UsbConnectListener. Network calls go through getApi() with RxTransformerUtil.compose() and
 * report to the same listener. Task and device info are cached from the CameraDCPhotoService
 * singleton, and the album id of the task info drives the per-album camera query.
 */
package com.selrelia.vphoto.activity.connect;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.AddTagRequest;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.bean.GetExtractList;
import com.lanvozo.moudle_base.bean.GetExtractResp;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.dao.PhonePhotoRealmDao;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.selrelia.vphoto.bean.CameraDeviceInfo;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * UsbPhotoPresenter creates one instance in createMode and passes itself as the listener to every
 * call that takes one.
 */
public class UsbPhotoMode extends BaseMode implements UsbPhotoContract.UsbPhotoMode {

    private static final String TAG = "UsbPhotoPresenter";

    /**
     * One DAO instance serves every camera-file query made by this mode, on the io thread as well
     * as the caller's.
     */
    private final CameraFileInfoRealmDao cameraFileInfoRealmDao = new CameraFileInfoRealmDao();
    private CameraDeviceInfo mCameraDeviceInfo;
    /**
     * Filled only by getPtpTaskInfo, yet read directly by both list builders for the album id.
     * getPtpTaskInfo must therefore have found a live service before those builders run.
     */
    private PtpTaskInfo mPtpTaskInfo;
    /**
     * Set by getSendList. When the list is not empty it is only stored, not called.
     */
    private Observer<List<String>> listObserver = null;
    private List<String> sendList = new ArrayList<>();

    /**
     * Fetches from the service singleton only while the cache is still null, so the first non-null
     * value sticks. With no value it returns a fresh empty CameraDeviceInfo that is not cached, so
     * callers never get null and a later call can still pick up the service value.
     */
    public CameraDeviceInfo getCameraDeviceInfo() {
        if (mCameraDeviceInfo == null && CameraDCPhotoService.getInstance() != null) {
            this.mCameraDeviceInfo = CameraDCPhotoService.getInstance().getCameraDeviceInfo();
        }
        if (mCameraDeviceInfo != null) {
            return mCameraDeviceInfo;
        }
        return new CameraDeviceInfo();
    }

    /**
     * Same caching rule as getCameraDeviceInfo. A fresh empty PtpTaskInfo is returned, uncached,
     * while the service has none.
     */
    public PtpTaskInfo getPtpTaskInfo() {
        if (mPtpTaskInfo == null && CameraDCPhotoService.getInstance() != null) {
            this.mPtpTaskInfo = CameraDCPhotoService.getInstance().getPtpTaskInfo();
        }
        if (mPtpTaskInfo != null) {
            return mPtpTaskInfo;
        }
        return new PtpTaskInfo();
    }


    /**
     * Completes the observer at once when sendList is null or empty. Otherwise it only keeps the
     * observer in listObserver.
     */
    public void getSendList(Observer<List<String>> listObserver) {
        this.listObserver = listObserver;
        if (sendList == null || sendList.size() <= 0) {
            listObserver.onComplete();
        }
    }

    /**
     * 云摄影 相机隔层数据
     *
     * @param albumCode
     * @param callBack
     */
    public void getExtractList(String albumCode, UsbPhotoContract.UsbConnectListener callBack) {
        // On failure only BaseObserver's own handling runs. The listener gets neither onFail nor
        // onComplete, so the presenter starts no progress dialog for this call.
        getApi().getExtractList(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetExtractResp>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetExtractResp> responseBean) {
                        try {
                            GetExtractResp extractResp = responseBean.getData();
                            List<GetExtractList> extractList =  null;
                            if (extractResp != null) {
                                extractList = extractResp.getExtractList();
                            }

                            // A null response, a null list or an empty list stops here without any
                            // callback.
                            if (extractList != null && extractList.size() > 0) {
                                List<PhonePhotoRealm> phones = PhonePhotoRealmDao.queryByAlbumCodeOnType(albumCode);
                                // Used as a set of the pic ids this album already has as phone
                                // photo records, for constant-time lookup per extract.
                                Map<String, String> map = new HashMap<>();
                                if (phones != null && phones.size() > 0) {
                                    for (PhonePhotoRealm phonePhotoRealm : phones) {
                                        map.put(phonePhotoRealm.getPicId(), phonePhotoRealm.getPicId());
                                    }
                                }
                                JSONArray jsonArray = new JSONArray();
                                // 将相同的id 移除
                                for (GetExtractList extract : extractList) {
                                    // With phone records holding pic ids A and B and extracts A
                                    // and C from the server, only C is converted to JSON and
                                    // passed on. If nothing is left, an empty array is still
                                    // delivered.
                                    if (!map.containsKey(extract.getId())) {
                                        jsonArray.add(JSONObject.toJSON(extract));
                                    }
                                }
                                callBack.onVideoExtract(jsonArray);
                            }
                        } catch (Exception e) {
                            // Parse or query errors are logged and dropped, so the listener hears
                            // nothing.
                            LogS.d(TAG, "getExtractList error " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getTag(String albumCode, UsbPhotoContract.UsbConnectListener callBack) {
        // onComplete follows both success and failure, which closes the progress dialog that
        // UsbPhotoPresenter.getTag opened.
        getApi().getTag(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<List<GetTagResponse>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callBack.onFail(code, msg);
                        callBack.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<GetTagResponse>> responseBean) {
                        if (responseBean != null && responseBean.getData() != null) {
                            callBack.getTagSuccess(responseBean.getData());
                        } else {
                            // A response with no data is treated as a failure with code -1, so the
                            // view shows an error instead of an empty tag list.
                            callBack.onFail(-1, "返回数据为空");
                        }
                        callBack.onComplete();
                    }
                });
    }

    @Override
    public void addTag(String albumCode, String name, int tagIndex, UsbPhotoContract.UsbConnectListener callBack) {
        // The request carries album code, name and tag index. The String body of the response is
        // ignored and any success just calls addTagSuccess.
        AddTagRequest request = new AddTagRequest();
        request.setAlbumCode(albumCode);
        request.setName(name);
        request.setTagIndex(tagIndex);
        getApi().addTag(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callBack.onFail(code, msg);
                        callBack.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        callBack.addTagSuccess();
                        callBack.onComplete();
                    }
                });
    }

    /**
     * 初始化未上传列表和全部相片列表
     *
     * @param usbConnectListener
     */
    public void initNotUploadAndCameraFile(UsbPhotoContract.UsbConnectListener usbConnectListener, List<PhonePhotoRealm> phones, int uploadType) {
        // Builds only the camera and not-uploaded lists for the current album, filtering by type
        // before matching, unlike getAllUsbPhotoInfo. The caller supplies the phone records to
        // match against.
        LogS.d("UsbPhotoConnectActivity", " Thread name " + Thread.currentThread().getName());
        // The query and matching run on an io thread. The result is delivered on the main thread
        // so the listener can touch the view.
        Observable.create(new ObservableOnSubscribe<LinkedList[]>() {
            @Override
            public void subscribe(ObservableEmitter<LinkedList[]> emitter) throws Exception {
                try {
                    LogS.d("UsbPhotoConnectActivity", " Thread name 1 " + Thread.currentThread().getName());
                    // A null mPtpTaskInfo throws inside the try. The catch turns that into
                    // onError, so the listener receives onFail with the stack trace, then
                    // onComplete.
                    List<CameraFileInfoRealm> cameraFiles = cameraFileInfoRealmDao.queryByAlbumCode(mPtpTaskInfo.getAlbumId());
                    List<CameraFileInfoRealm> cameraFileList = new ArrayList<>();
                    // 后缀区分
                    for (CameraFileInfoRealm cameraFileInfoRealm : cameraFiles) {
                        String fileName = cameraFileInfoRealm.getFilename();
                        // uploadType 0 keeps only JPEG files and 1 keeps only videos. Any other
                        // value falls through to the next check and keeps both.
                        if (uploadType == 0 && !CameraFileTypeUtils.isJpeg(fileName)) {
                            continue;
                        }
                        if (uploadType == 1 && !CameraFileTypeUtils.isVideo(fileName)) {
                            continue;
                        }
                        // Files that are neither JPEG nor video by CameraFileTypeUtils are dropped
                        // for every uploadType.
                        if (CameraFileTypeUtils.isVideo(fileName) || CameraFileTypeUtils.isJpeg(fileName)) {
                            cameraFileList.add(cameraFileInfoRealm);
                        }
                    }
                    LinkedList<GeneralPhotoPacket> cameraList = new LinkedList<>();
                    LinkedList<GeneralPhotoPacket> notUploadList = new LinkedList<>();
                    // The array holds the same LinkedList objects that initNotUploadAndCamera
                    // fills below, so it can be built before the lists are populated.
                    LinkedList[] listArr = {cameraList, notUploadList};
                    // With no matching files, the array is still emitted with both lists empty, so
                    // the view is reset rather than left stale.
                    if (cameraFileList.size() > 0) {
                        initNotUploadAndCamera(cameraFileList, notUploadList, cameraList, phones);
                    }
                    emitter.onNext(listArr);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LinkedList[]>() {
                    // Delivers both lists, then calls onComplete to dismiss the loading dialog.
                    @Override
                    public void accept(LinkedList[] listArr) throws Exception {
                        LogS.d("UsbPhotoConnectActivity", " Thread name 2 " + Thread.currentThread().getName());
                        usbConnectListener.initNotUploadAndCameraFile(listArr);
                        usbConnectListener.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    // Reports the full stack trace as the message with code -1, then still calls
                    // onComplete to close the dialog.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogS.d("UsbPhotoConnectActivity", " Thread name 3 " + Thread.currentThread().getName());
                        usbConnectListener.onFail(-1, Log.getStackTraceString(throwable));
                        usbConnectListener.onComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * 优化ui线程
     * 处理相机数据
     *
     * @param usbConnectListener
     */
    public void getAllUsbPhotoInfo(UsbPhotoContract.UsbConnectListener usbConnectListener, String albumCode, int uploadType, int uploadLoadAll, boolean showConnectPop) {

        // Rebuilds all four lists in one pass on an io thread and delivers them on the main
        // thread. The view is reset on success; on error it receives nothing.
        Observable.create(new ObservableOnSubscribe<LinkedList[]>() {
            @Override
            public void subscribe(ObservableEmitter<LinkedList[]> emitter) throws Exception {
                try {
                    List<CameraFileInfoRealm> cameraFiles;
                    // Zero limits camera files to the current task's album. Any other value loads
                    // every stored camera file regardless of album.
                    if (uploadLoadAll == 0) {
                        cameraFiles = cameraFileInfoRealmDao.queryByAlbumCode(mPtpTaskInfo.getAlbumId());
                    } else {
                        cameraFiles = cameraFileInfoRealmDao.queryAll();
                    }
                    // Phone records are always taken for the albumCode argument. They serve both
                    // for matching camera files and for the uploading and already-uploaded lists.
                    List<PhonePhotoRealm> phones = PhonePhotoRealmDao.getPhonePhotoRealmByAlbumCode(albumCode);
                    LinkedList<GeneralPhonePhotoPacket> alreadyUploadList = new LinkedList<>();
                    LinkedList<GeneralPhonePhotoPacket> uploadingList = new LinkedList<>();
                    LinkedList<GeneralPhotoPacket> cameraList = new LinkedList<>();
                    LinkedList<GeneralPhotoPacket> notUploadList = new LinkedList<>();
                    if (cameraFiles != null && cameraFiles.size() > 0) {
                        // 获取相机全部的数据
                        initNotUploadAndCamera(cameraFiles, notUploadList, cameraList, phones);
                    }
                    // The uploading and already-uploaded lists are built from phone records alone
                    // and are never filtered by uploadType below.
                    if (phones != null && phones.size() > 0) {
                        initAlreadyUploadAndUploading(alreadyUploadList, uploadingList, phones);
                    }
                    // Type filtering happens after matching, so every loaded camera file gets its
                    // photo upload state set, including files that are then dropped. With
                    // uploadType 1, a JPEG fails the second check and a video reaches the add.
                    LinkedList<GeneralPhotoPacket> cameraFileList = new LinkedList<>();
                    for (GeneralPhotoPacket cameraPhotoPacket : cameraList) {
                        String fileName = cameraPhotoPacket.getCameraFileInfoRealm().getFilename();
                        if (uploadType == 0 && !CameraFileTypeUtils.isJpeg(fileName)) {
                            continue;
                        }
                        if (uploadType == 1 && !CameraFileTypeUtils.isVideo(fileName)) {
                            continue;
                        }
                        if (CameraFileTypeUtils.isVideo(fileName) || CameraFileTypeUtils.isJpeg(fileName)) {
                            cameraFileList.add(cameraPhotoPacket);
                        }
                    }

                    // Same type filter as for the camera list, applied to the not-uploaded files.
                    LinkedList<GeneralPhotoPacket> notUploadFileList = new LinkedList<>();
                    for (GeneralPhotoPacket cameraPhotoPacket : notUploadList) {
                        String fileName = cameraPhotoPacket.getCameraFileInfoRealm().getFilename();
                        if (uploadType == 0 && !CameraFileTypeUtils.isJpeg(fileName)) {
                            continue;
                        }
                        if (uploadType == 1 && !CameraFileTypeUtils.isVideo(fileName)) {
                            continue;
                        }
                        if (CameraFileTypeUtils.isVideo(fileName) || CameraFileTypeUtils.isJpeg(fileName)) {
                            notUploadFileList.add(cameraPhotoPacket);
                        }
                    }
                    // The order must stay camera, uploading, already uploaded, not uploaded.
                    // getAllUsbPhotoInfoSuccess in the presenter maps indices 0 to 3 onto the
                    // view's parameters in exactly that order.
                    LinkedList[] listArr = {cameraFileList, uploadingList, alreadyUploadList, notUploadFileList};
                    emitter.onNext(listArr);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LinkedList[]>() {
                    // Passes showConnectPop through unchanged, then calls onComplete to close the
                    // progress dialog opened by the presenter.
                    @Override
                    public void accept(LinkedList[] listArr) throws Exception {
                        usbConnectListener.getAllUsbPhotoInfoSuccess(listArr, showConnectPop);
                        usbConnectListener.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the failure is logged and reported, and the progress dialog is
                        // closed; the view receives no lists.
                        LogS.e(TAG, "getAllUsbPhotoInfo error " + Log.getStackTraceString(throwable));
                        usbConnectListener.onFail(-1, Log.getStackTraceString(throwable));
                        usbConnectListener.onComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Keeps the camera files whose attached PhonePhotoBean has the given upload state. Files with
     * no bean are skipped, and a null or empty input gives an empty list.
     */
    private List<CameraFileInfoRealm> getListByState(List<CameraFileInfoRealm> list, int state) {
        List<CameraFileInfoRealm> listByState = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CameraFileInfoRealm cameraFileInfoRealm : list) {
                PhonePhotoBean phonePhotoBean = cameraFileInfoRealm.getPhonePhotoBean();
                if (phonePhotoBean == null) {
                    continue;
                }
                if (phonePhotoBean.getUploadState() == state) {
                    listByState.add(cameraFileInfoRealm);
                }
            }
        }
        return listByState;
    }

    /**
     * 初始化已上传和上传中数据
     *
     * @param alreadyUploadList
     * @param uploadingList
     * @param phones
     */
    private void initAlreadyUploadAndUploading(List<GeneralPhonePhotoPacket> alreadyUploadList,
                                               List<GeneralPhonePhotoPacket> uploadingList, List<PhonePhotoRealm> phones) {
        // Each phone record is wrapped in a new packet stamped with the record's time.
        if (phones != null && phones.size() > 0) {
            for (PhonePhotoRealm phonePhotoRealm : phones) {
                GeneralPhonePhotoPacket packet = new GeneralPhonePhotoPacket(phonePhotoRealm);
                packet.setTime(phonePhotoRealm.getTime());
                // Only upload state 4 counts as finished. Every other state, for example 1, goes
                // to the uploading list.
                if (phonePhotoRealm.getUploadState() == 4) {
                    // 已完成
                    alreadyUploadList.add(packet);
                } else {
                    uploadingList.add(packet);
                }
            }
        }
    }

    /**
     * 初始化未上传数据和全部相片数据
     *
     * @param cameraFileInfoList
     * @param notUploadList
     * @param cameraList
     */
    private void initNotUploadAndCamera(List<CameraFileInfoRealm> cameraFileInfoList,
                                        List<GeneralPhotoPacket> notUploadList,
                                        List<GeneralPhotoPacket> cameraList,
                                        List<PhonePhotoRealm> phones) {
        // Maps pic id to phone record. If two records share a pic id, the later one in the list
        // wins.
        Map<String, PhonePhotoRealm> map = new HashMap<>();
        if (phones != null && phones.size() > 0) {
            for (PhonePhotoRealm phonePhotoRealm : phones) {
                map.put(phonePhotoRealm.getPicId(), phonePhotoRealm);
            }
        }
        SharedPreUtil.getInt(BaseApplication.getContext(),
                SpConstants.SP_PIC_UPLOAD_MODE, 0);
        // Every file goes into cameraList. Only files with no matching phone record also go into
        // notUploadList, so notUploadList is always a subset of cameraList.
        for (CameraFileInfoRealm cameraFileInfoRealm : cameraFileInfoList) {
            boolean isUploading = false;   // 是否在上传中
            // Resets the state on each call, so a file whose phone record has disappeared drops
            // back to 0 instead of keeping an old value.
            cameraFileInfoRealm.setPhotoUploadState(0);
            if (phones != null && phones.size() > 0) {
                // 设置已经上传和部分上传的标志位
                PhonePhotoRealm result = map.get(cameraFileInfoRealm.getResId());
                if (result != null) {
                    isUploading = true;
                    // Phone state 4 maps to photo state 2 and phone state 1 maps to photo state 1.
                    // Any other phone state, such as 3, leaves photo state 0, but the file still
                    // counts as in progress.
                    if (result.getUploadState() == 4) {
                        cameraFileInfoRealm.setPhotoUploadState(2);
                    } else if (result.getUploadState() == 1) {
                        cameraFileInfoRealm.setPhotoUploadState(1);
                    }
                    // Gives a phone record with a null or empty file path the camera file's
                    // original path. A record that already has a path is left alone.
                    if (result.getFilePath() == null || result.getFilePath().length() == 0){
                        result.setFilePath(cameraFileInfoRealm.getOriginalPath());
                    }
                }
            }
            // 未上传的图片
            if (!isUploading) {
                // Stamped with the capture date, the same time used for the camera list entry
                // below.
                GeneralPhotoPacket packet = new GeneralPhotoPacket(cameraFileInfoRealm);
                packet.setTime(cameraFileInfoRealm.getCaptureDate());
                notUploadList.add(packet);
            }
            // A second packet object is created, so the two lists hold separate packets wrapping
            // the same camera file record.
            GeneralPhotoPacket packet = new GeneralPhotoPacket(cameraFileInfoRealm);
            packet.setTime(cameraFileInfoRealm.getCaptureDate());
            cameraList.add(packet);
        }
    }

    /**
     * 清空上传的数据
     *
     * @param albumCode
     */
    public void clearUploadingData(String albumCode) {
        // Exceptions from the delete are logged and swallowed, so callers get no signal that
        // nothing was cleared.
        try {
            PhonePhotoRealmDao.deletePhonePhotoByUploadState(albumCode);
        } catch (Exception e) {
            LogS.e(TAG, "clearUploadingData error " + e.getMessage());
            e.printStackTrace();
        }
    }

}
