/*
 * Runs a GPhotoService that tracks one camera connection and relays its events to the rest of the
 * app over EventBus. onCreate stores this object as the static instance, subscribes to EventBus,
 * restores a PtpTaskInfo saved as JSON in shared preferences, and hands it to CameraDownLoadCenter
 * together with the shared CameraDeviceInfo. Connection and disconnection callbacks update those
 * two objects, post status messages through sendDeviceInfoChangeMsg, and start an SD-card or
 * camera-storage refresh in CameraDownLoadCenter. Shutter events and batches of SD-card files are
 * forwarded to CameraDownLoadCenter. Wi-Fi search runs through an SSDP observer that connects when
 * a message carries camera info, and photo beans are cloned into fresh upload entries that are
 * posted as ADD_USB_TO_LIST messages.
 */
package com.selrelia.vphoto.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvozo.moudle_base.base.RouteService;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.FileBean;
import com.lanvozo.moudle_base.dao.realmbean.QuickCutVideoBean;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.NetWorkSetUtils;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.StorageUtils;
import com.google.gson.Gson;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.bean.CameraDeviceInfo;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import com.tamsiree.rxkit.view.RxToast;
import com.renmera.vgphoto.GPhotoService;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.ssdp.ssdp2.SSDPMessage;
import com.renmera.vgphoto.ssdp.ssdp2.UPnPDeviceFinder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jahnen.libaums.core.fs.UsbFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外拍服务
 */

public class CameraDCPhotoService extends GPhotoService implements RouteService {
    private final static String TAG = "CameraDCPhotoService";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Same object passed to CameraDownLoadCenter in onCreate; its isConnection flag decides
     * whether a connect callback is handled or ignored as a repeat.
     */
    private volatile CameraDeviceInfo cameraDeviceInfo = new CameraDeviceInfo();
    /**
     * Starts null and is created on demand by getPtpTaskInfo, so code here reads it through that
     * getter.
     */
    private volatile PtpTaskInfo ptpTaskInfo = null;
    /**
     * Size and name of the last shutter file accepted, used to drop an identical repeat event.
     */
    private long cameraSize = 0L;
    private String cameraName = "";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the destroyed object.
     */
    private static CameraDCPhotoService cameraDCPhotoService;
    /**
     * Static, so a listener set before the service exists is still used;
     * getCameraUploadDataMonitor falls back to a no-op when it is null.
     */
    private static CameraDownloadDataMonitor cameraUploadDataMonitor;
    /**
     * Most recent status message, kept so a stale sticky STOP can be removed when STARTED follows
     * it.
     */
    EventBusMessage mLastEventBusMessage;

    /**
     * Returns null before onCreate runs and after onDestroy.
     */
    public static CameraDCPhotoService getInstance() {
        return cameraDCPhotoService;
    }

    public CameraDCPhotoService() {
    }

    public void setPtpTaskInfo(PtpTaskInfo ptpTaskInfo) {
        this.ptpTaskInfo = ptpTaskInfo;
    }

    /**
     * Creates an empty PtpTaskInfo on first use, so callers of this getter never receive null.
     */
    public PtpTaskInfo getPtpTaskInfo() {
        if (ptpTaskInfo == null) {
            ptpTaskInfo = new PtpTaskInfo();
        }

        return ptpTaskInfo;
    }

    public CameraDeviceInfo getCameraDeviceInfo() {
        return cameraDeviceInfo;
    }

    @Override
    public void onCreate() {
        LogS.i(TAG, "CameraDCPhotoService create " + hashCode());
        super.onCreate();
        registerEventBus();
        cameraDCPhotoService = this;
        // A missing or empty saved value leaves the task info to be created empty; a parse failure
        // is printed and likewise ignored.
        String taskInfo = SharedPreUtil.getTaskInfo(this, null);
        if (!TextUtils.isEmpty(taskInfo)) {
            try {
                Gson gson = new Gson();
                setPtpTaskInfo(gson.fromJson(taskInfo, PtpTaskInfo.class));
                // Task and album fields are dropped from restored state, so only the remaining
                // saved settings carry over.
                getPtpTaskInfo().clearTaskAndAlbumInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the restore so the download center holds the restored object and the same
        // CameraDeviceInfo this service updates.
        CameraDownLoadCenter.getInstance().setPtpTaskInfo(getPtpTaskInfo(), cameraDeviceInfo);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogS.d(TAG, "CameraDCPhotoService onDestroy  " + hashCode());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disConnect(false, true);
        NetWorkSetUtils.setAppNetwork(null);
        // Guards against clearing the reference when another instance has already replaced it.
        if (cameraDCPhotoService == this) {
            cameraDCPhotoService = null;
        }
    }

    public boolean isCameraConnected() {
        return isCameraConnected;
    }

    @Override
    public void init() {
        // Tries a USB connection first, then makes sure this object receives EventBus messages.
        tryConnectCameraByUsbIfNotConnected();
        registerEventBus();
    }

    @Override
    public void onCameraSuccessfullyConnected(CameraInfo cameraInfo, ConnectionType connectType, boolean isSdcard) {
        LogS.d(TAG, "connectCamera: 连接相机" + cameraInfo.toString() + ", connectType=" + connectType);
        registerEventBus();
        // The wireless search stops on any successful connection, including a repeated one that
        // returns below.
        UPnPDeviceFinder.getInstance().stopSearchWirelessDeviceTask();
        if (cameraDeviceInfo.isConnection()) {
            LogS.d(TAG, "connectCamera: 已经连接过无需重复连接");
            return;
        }
        cameraDeviceInfo.setDeviceName(cameraInfo.getModel());
        cameraDeviceInfo.setConnection(true);
        cameraDeviceInfo.setSdcard(isSdcard);
        cameraDeviceInfo.setConnectionType(connectType);
        getPtpTaskInfo().setUploadType(connectType.getValue());
        getPtpTaskInfo().setDeviceName(cameraInfo.getModel());
        // Sticky, so screens subscribing later still see that a camera is connected.
        sendDeviceInfoChangeMsg(EventBusMessage.MessageType.DEVICE_CAMERA_STARTED.getValue(), true);
        // FTP and phone connections skip the refresh; every other type refreshes SD-card data when
        // isSdcard is true and camera data otherwise.
        if (connectType.getValue() != ConnectionType.Connection_FTP.getValue() && connectType.getValue() != ConnectionType.Connection_PHONE.getValue()) {
            if (isSdcard) {
                CameraDownLoadCenter.getInstance().startRefreshSdcard();
            } else {
                CameraDownLoadCenter.getInstance().startRefreshCameraData();
            }
        }
        checkPhoneStorageCapacity();
        if (connectType.equals(ConnectionType.Connection_WIFI)) {
            LogS.d(TAG, "connectCamera: 通过Wi-Fi连接相机成功，强制使用4G进行上传");
        }
        // Defaults to true so that if the activity check throws, no toast is shown.
        boolean usbPhotoInStart = true;
        try {
            usbPhotoInStart = UsbPhotoActivity.isInStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!usbPhotoInStart) {
            // Posted to the main looper so the toast is shown on the UI thread whichever thread
            // delivers this callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RxToast.info(cameraInfo.getModel() + " 连接成功");
                }
            });
        }

    }

    private void checkPhoneStorageCapacity() {
        //检查本地存储内存容量
        float storageCount = StorageUtils.queryStorageAvailableCount();
        // Compares the raw value from queryStorageAvailableCount with 2; for example 1.5 posts a
        // sticky type_13 message carrying 1.5, while 3 posts nothing.
        if (storageCount <= 2) {
            EventBusMessage message = new EventBusMessage(EventBusMessage.MessageType.type_13.getValue(), storageCount);
            EventBus.getDefault().postSticky(message);
        }
    }

    @Override
    public void connectCameraError(String message) {
        // After a failed connection the USB connection is retried before the warning is shown.
        tryConnectCameraByUsbIfNotConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {

                RxToast.warning("相机被他人占用，请重新插拔");
            }
        });
    }

    @Override
    public void disConnectCamera(boolean showToast, boolean onDestroy) {
        LogS.d(TAG, "disConnectCamera: 断开事件");
        // Device name and task id are cleared on every call, but STOP is posted only when the
        // device was marked connected, so repeated disconnects post it once.
        cameraDeviceInfo.setDeviceName(null);
        getPtpTaskInfo().setTaskId(null);
        if (cameraDeviceInfo.isConnection()) {
            cameraDeviceInfo.setConnection(false);
            NetWorkSetUtils.setAppNetwork(null);
            /**
             * 状态改变通知
             */
            sendDeviceInfoChangeMsg(EventBusMessage.MessageType.DEVICE_CAMERA_STOP.getValue(), false);
        }
        // No toast while destroying, when showToast is false, or while UsbPhotoActivity reports it
        // is started.
        if (onDestroy || !showToast) return;
        if (!UsbPhotoActivity.isInStart()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RxToast.info("相机连接已断开");
                }
            });
        }
    }

    @Override
    public void disConnectCamera() {
        // Plain disconnect shows the toast and is not treated as destruction.
        disConnectCamera(true, false);
    }


    @Override
    public void shutterEventMonitoring(CameraFile cameraFile) {
        LogS.d(TAG, "Shutter event received," + cameraFile.toString());
        // Only the previous file is compared: two events for a 5000-byte file with the same name
        // in a row forward it once, but the same file after a different one is forwarded again.
        if (cameraFile.getSize() == cameraSize && cameraFile.getName().equals(cameraName))
            return;
        cameraSize = cameraFile.getSize();
        cameraName = cameraFile.getName();
        CameraDownLoadCenter.getInstance().addCameraFile(cameraFile);
    }

    /**
     * Idempotent, because onCreate, init and the connection callback all call it.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Handled on the main thread: type_11 clears task and album info; type_12 posts a sticky
     * CHECK_LIFT_VIDEO_MQTT, then re-announces STARTED if connected or tries a USB connection if
     * not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(EventBusMessage eventMessage) {
        if (eventMessage.getType() == EventBusMessage.MessageType.type_11.getValue()) {
            //清空任务及相册信息
            getPtpTaskInfo().clearTaskAndAlbumInfo();
        } else if (eventMessage.getType() == EventBusMessage.MessageType.type_12.getValue()) {
            sendDeviceInfoChangeMsg(EventBusMessage.MessageType.CHECK_LIFT_VIDEO_MQTT.getValue(), true);
            if (cameraDeviceInfo.isConnection()) {
                //刷新上传版权
                setCopyright();
                sendDeviceInfoChangeMsg(EventBusMessage.MessageType.DEVICE_CAMERA_STARTED.getValue(), true);
            } else {
                //未连接时触发连接
                tryConnectCameraByUsbIfNotConnected();
            }
        }
    }

    /**
     * 传递监听
     *
     * @param cm
     */
    public static void setCameraUploadDataMonitor(CameraDownloadDataMonitor cm) {
        cameraUploadDataMonitor = cm;
    }

    /**
     * 刷新上传版权
     **/
    public void setCopyright() {
        // Calls getCopyRight and discards its return value; any exception is printed and
        // swallowed.
        try {
            if (getPtpTaskInfo() != null) {
                getPtpTaskInfo().getCopyRight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startSearchCameraByWifi() {
        // When already connected, a non-sticky search-complete message is posted so listeners stop
        // waiting, and no search starts.
        if (isCameraConnected) {
            sendDeviceInfoChangeMsg(EventBusMessage.MessageType.CAMERA_SEARCH_COMPLETE.getValue(), false);
            LogS.d(TAG, "WirelessDevice: startSearchCameraByWifi interrupted, the camera is already connected");
            return;
        }
        LogS.d(TAG, "WirelessDevice: start search");
        wifiConnectCamera.startSearchCamera(searchCameraObserver);
    }

    /**
     * Maps search events to non-sticky status messages: subscribe posts START_SEARCH_CAMERA, a
     * message without camera info posts it again, a message with camera info posts
     * CAMERA_SEARCH_COMPLETE and connects, and error or completion posts CAMERA_SEARCH_COMPLETE.
     */
    Observer<SSDPMessage> searchCameraObserver = new Observer<SSDPMessage>() {
        @Override
        public void onSubscribe(Disposable d) {
            LogS.d(TAG, "WirelessDevice onSubscribe");
            /**
             * 状态改变通知
             */
            sendDeviceInfoChangeMsg(EventBusMessage.MessageType.START_SEARCH_CAMERA.getValue(), false);
        }

        @Override
        public void onNext(SSDPMessage message) {
            LogS.d(TAG, "WirelessDevice onNext");
            if (message.getCameraInfo() != null) {
                /**
                 * 状态改变通知
                 */
                sendDeviceInfoChangeMsg(EventBusMessage.MessageType.CAMERA_SEARCH_COMPLETE.getValue(), false);
                connectCameraWifi(message);
            } else {
                /**
                 * 状态改变通知
                 */
                sendDeviceInfoChangeMsg(EventBusMessage.MessageType.START_SEARCH_CAMERA.getValue(), false);
            }
        }

        @Override
        public void onError(Throwable e) {
            LogS.e(TAG, "WirelessDevice onError: " + e.getMessage());
            /**
             * 状态改变通知
             */
            sendDeviceInfoChangeMsg(EventBusMessage.MessageType.CAMERA_SEARCH_COMPLETE.getValue(), false);
        }

        @Override
        public void onComplete() {
            LogS.d(TAG, "WirelessDevice onComplete");
            /**
             * 状态改变通知
             */
            sendDeviceInfoChangeMsg(EventBusMessage.MessageType.CAMERA_SEARCH_COMPLETE.getValue(), false);
        }
    };

    /**
     * Empty implementation returned when no monitor is set, so callers can invoke callbacks
     * without a null check.
     */
    private CameraDownloadDataMonitor defaultCameraDownloadDataMonitor = new CameraDownloadDataMonitor() {
        @Override
        public void onCameraFileMeta(CameraFileInfoRealm cameraFile) {
        }

        @Override
        public void onDownloadThumbComplete(CameraFileInfoRealm cameraFile) {

        }

        @Override
        public void onDownloadOriginalComplete(CameraFileInfoRealm cameraFile, boolean printMax) {

        }

        @Override
        public void onDownloadOriginalFail(CameraFileInfoRealm cameraFile, int errorCode) {

        }

        @Override
        public void onBatchCameraFileMeta(List<CameraFileInfoRealm> cameraFileList, boolean printMax) {

        }

        @Override
        public void onRefreshThumbnail(CameraFileInfoRealm cameraFile) {

        }
    };

    @Override
    public void init(Context context) {
        LogS.d(TAG, "CameraDCPhotoService create init  " + hashCode());
        context.startService(new Intent(context, CameraDCPhotoService.class));
    }

    /**
     * Callbacks for camera file metadata, thumbnail and original downloads, download failures and
     * thumbnail refreshes.
     */
    public interface CameraDownloadDataMonitor {
        void onCameraFileMeta(CameraFileInfoRealm cameraFile);

        void onDownloadThumbComplete(CameraFileInfoRealm cameraFile);

        void onDownloadOriginalComplete(CameraFileInfoRealm cameraFile, boolean printMax);

        void onDownloadOriginalFail(CameraFileInfoRealm cameraFile, int errorCode);

        void onBatchCameraFileMeta(List<CameraFileInfoRealm> cameraFileList, boolean printMax);

        void onRefreshThumbnail(CameraFileInfoRealm cameraFile);
    }


    public CameraDownloadDataMonitor getCameraUploadDataMonitor() {
        return cameraUploadDataMonitor == null ? defaultCameraDownloadDataMonitor : cameraUploadDataMonitor;
    }

    /**
     * 状态改变通知
     *
     * @param type
     */
    private void sendDeviceInfoChangeMsg(int type, boolean sticky) {
        // Negative types are ignored and do not replace the last message.
        if (type < 0) {
            return;
        }
        // When STARTED follows a STOP, that STOP is removed from sticky storage so new subscribers
        // do not see the camera as stopped.
        if (null != mLastEventBusMessage
                && EventBusMessage.MessageType.DEVICE_CAMERA_STARTED.getValue() == type
                && mLastEventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_CAMERA_STOP.getValue()) {
            EventBus.getDefault().removeStickyEvent(mLastEventBusMessage);
        }
        // Every call replaces the last message, sticky or not, so the STOP check above only fires
        // when STOP was the latest message sent.
        mLastEventBusMessage = new EventBusMessage();
        mLastEventBusMessage.setType(type);
        if (sticky) {
            EventBus.getDefault().postSticky(mLastEventBusMessage);
        }else{
            EventBus.getDefault().post(mLastEventBusMessage);
        }
    }

    /**
     * 转换
     */
    public synchronized void sendOriginalToList(PhonePhotoBean cameraFile, int fileType) {
        // Only non-backup files are filtered: type 1 is dropped when the JPEG source is invalid
        // for the task, type 3 when the video source is; other types always pass.
        if (!cameraFile.getIsOriginalBackup()) {
            if (fileType == 1) {
                if (cameraFile.isPtpTaskInvalidSourceJpeg()) return;
            } else if (fileType == 3) {
                if (cameraFile.isPtpTaskInvalidSourceVideo()) return;
            }
        }

        try {
            // A clone failure is printed and nothing is posted.
            PhonePhotoBean photoBean = copyPhonePhotoBean(cameraFile, fileType);
            if (photoBean != null) {
                List<PhonePhotoBean> beanList = new ArrayList<>();
                beanList.add(photoBean);
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.ADD_USB_TO_LIST.getValue(), beanList));
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置相机上传数据数据
     *
     * @param cameraFile
     * @return
     * @throws CloneNotSupportedException
     */
    public PhonePhotoBean copyPhonePhotoBean(PhonePhotoBean cameraFile, int fileType) throws CloneNotSupportedException {

        // Both the FileBean and the PhonePhotoBean are cloned and the new FileBean is attached to
        // the new bean, so the copy does not share that FileBean with the source.
        if (getPtpTaskInfo() == null) return null;
        FileBean fileBean = (FileBean) cameraFile.getFileBean().clone();
        PhonePhotoBean photoBean = (PhonePhotoBean) cameraFile.clone();
        photoBean.setFileBean(fileBean);
        // The id is the picture id with the current milliseconds appended, for example "A7" at
        // 1000 ms gives "A71000"; it is set on the FileBean, the bean and, for video, the
        // quick-cut bean.
        String id = photoBean.getPicId() + System.currentTimeMillis();
        fileBean.setPhotoBeanId(id);
        photoBean.setPhotoBeanId(id);
        fileBean.setFileType(fileType);
        if (fileType == 3) {
            fileBean.setUploadType(1);
            QuickCutVideoBean quickCutVideoBean = new QuickCutVideoBean();
            quickCutVideoBean.setPhotoBeanId(id);
            quickCutVideoBean.setUpLoadVideoType("3");
            quickCutVideoBean.setOrder(getPtpTaskInfo().getShootOrderId());
            quickCutVideoBean.setCopyRight(getPtpTaskInfo().getCopyRight());
            photoBean.getFileBean().setCopyRight(getPtpTaskInfo().getCopyRight());
            photoBean.setQuickCutVideoBean(quickCutVideoBean);
        } else {
            fileBean.setUploadType(fileType);
        }
        // Upload flags, selection and progress are reset so the copy starts as a new, unsent
        // entry.
        fileBean.setUpload(false);
        photoBean.setSelect(false);
        photoBean.setUploadProgress(0);
        photoBean.setUploadState(0);
        photoBean.setUploadHandelr(0);
        photoBean.setSuffixType(cameraFile.getSuffixType());
        return photoBean;
    }

    @Override
    public void onBatchSDCardFile(List<CameraFile> cameraFiles, Map<String, UsbFile> usbFileMap) {
        CameraDownLoadCenter.getInstance().addBatchSDCardCameraFile(cameraFiles, usbFileMap);
    }

    @Override
    public boolean isDownloadFile(String name) {
        // 上传类型 0 仅图片，1 仅视频
        if ((CameraDownLoadCenter.getInstance().getUploadType() == 0 && !CameraFileTypeUtils.isJpeg(name)))
            return false;
        if ((CameraDownLoadCenter.getInstance().getUploadType() == 1 && !CameraFileTypeUtils.isVideo(name)))
            return false;
        return CameraFileTypeUtils.isVideo(name) || CameraFileTypeUtils.isJpeg(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only as a started service.
        return null;
    }

    @Override
    public <T> void set(T... t) {

    }

}
