package com.selrelia.vphoto.activity.connect;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.constants.Constants;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.dao.PhonePhotoRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.ThumbnailAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.AlreadyUploadFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.FullPhotoPagerAdapter;
import com.selrelia.vphoto.activity.fragment.NotUploadFragment;
import com.selrelia.vphoto.activity.fragment.UploadPicFragment;
import com.selrelia.vphoto.util.Md5Util;
import com.tencent.android.tpns.mqtt.IMqttDeliveryToken;
import com.tencent.android.tpns.mqtt.MqttCallbackExtended;
import com.tencent.android.tpns.mqtt.MqttClient;
import com.tencent.android.tpns.mqtt.MqttConnectOptions;
import com.tencent.android.tpns.mqtt.MqttException;
import com.tencent.android.tpns.mqtt.MqttMessage;
import com.tencent.android.tpns.mqtt.persist.MemoryPersistence;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {
    private CameraFileInfoRealmDao cameraFileInfoRealmDao = new CameraFileInfoRealmDao();
    /**
     * Set to the live activity; the MQTT callbacks and connect handler dereference it, so it must
     * be assigned before initMQTT connects.
     */
    public static UsbPhotoActivity instace;
    private FullPhotoPagerAdapter fullPagerAdapter;
    /**
     * One client per process, shared by every instance of this activity; its callbacks reach
     * whichever activity is current through instace.
     */
    private static MqttClient mqttClient;
    private NewPopWindowManager fullWindowPhotoPop;
    private ThumbnailAdapter thumbnailAdapter;
    private String albumId = "";
    private boolean isViewThumbnailRecycler = true;


    /**
     * 将其他相册的相册数据放入全部相册和未上传相册中，百分百是未上传
     */
    private void addOtherAlbumCameraFile() {
        // Queries on the io thread and delivers on the main thread. Nothing is emitted when the
        // query throws, so the lists stay as they were.
        Observable.create(new ObservableOnSubscribe<List<CameraFileInfoRealm>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CameraFileInfoRealm>> emitter) throws Exception {
                try {
                    emitter.onNext(cameraFileInfoRealmDao.queryByAlbumCodeNotIn(albumId));
                } catch (Exception e) {
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CameraFileInfoRealm>>() {
                    @Override
                    public void accept(List<CameraFileInfoRealm> cameraFileInfoRealms) throws Exception {
                        try {
                            if (cameraFileInfoRealms != null && cameraFileInfoRealms.size() > 0) {
                                List<GeneralPhotoPacket> cameraFilelist = new LinkedList<>();
                                for (CameraFileInfoRealm cameraFileInfoRealm : cameraFileInfoRealms) {
                                    if (uploadType == 0 && !CameraFileTypeUtils.isJpeg(cameraFileInfoRealm.getFilename())) {
                                        continue;
                                    }
                                    if (uploadType == 1 && !CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename())) {
                                        continue;
                                    }
                                    // Needed for uploadType values other than 0 or 1, where the
                                    // two checks above let any file through.
                                    if (!CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename()) && !CameraFileTypeUtils.isJpeg(cameraFileInfoRealm.getFilename())) {
                                        continue;
                                    }
                                    GeneralPhotoPacket generalPhotoPacket = new GeneralPhotoPacket(cameraFileInfoRealm);
                                    generalPhotoPacket.setTime(cameraFileInfoRealm.getCaptureDate());
                                    cameraFilelist.add(generalPhotoPacket);
                                }
                                // Delivery is already on the main thread, so this runs at once
                                // rather than being queued.
                                runOnUiThread(() -> {
                                    AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                                    if (allPicFragment != null) {
                                        allPicFragment.getAllUsbPhotoInfo(cameraFilelist, false);
                                    }

                                    NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                                    if (notUploadFragment != null) {
                                        notUploadFragment.initNotUploadData(cameraFilelist, false);
                                        // The tab shows the full size of the not-uploaded list
                                        // after the merge, not the number just added.
                                        refreshTabNum(3, notUploadFragment.getData().size());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 将其他相册中不在上传中和已上传列表里的数据移出全部相册和未上传相册
     */
    private void removeOtherAlbumCameraFile() {
        // Removes other albums' files from the all and not-uploaded tabs. Files already shown as
        // uploading or uploaded are dropped from the list first, so those entries stay in the all
        // and not-uploaded tabs.
        Observable.create(new ObservableOnSubscribe<List<CameraFileInfoRealm>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CameraFileInfoRealm>> emitter) throws Exception {
                try {
                    emitter.onNext(cameraFileInfoRealmDao.queryByAlbumCodeNotIn(albumId));
                } catch (Exception e) {
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CameraFileInfoRealm>>() {
                    @Override
                    public void accept(List<CameraFileInfoRealm> cameraFileInfoRealms) throws Exception {
                        try {
                            if (cameraFileInfoRealms != null && cameraFileInfoRealms.size() > 0) {
                                UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                                if (uploadPicFragment != null) {
                                    List<GeneralPhonePhotoPacket> cameraFilelist = uploadPicFragment.getGeneralPhonePhotoPacketList();
                                    // Matches a queue entry's picId against a camera file's resId.
                                    // Removal goes through the iterator to avoid
                                    // ConcurrentModificationException. The break is required
                                    // because remove may be called only once per next().
                                    for (Iterator<CameraFileInfoRealm> it = cameraFileInfoRealms.iterator(); it.hasNext(); ) {
                                        CameraFileInfoRealm i = it.next();
                                        for (GeneralPhonePhotoPacket item : cameraFilelist) {
                                            if (item.getPhonePhotoRealm().getPicId().equals(i.getResId())) {
                                                it.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                                AlreadyUploadFragment alreadyUploadFragment = (AlreadyUploadFragment) fragments.get(2);
                                if (alreadyUploadFragment != null) {
                                    List<GeneralPhonePhotoPacket> cameraFilelist = alreadyUploadFragment.getGeneralPhonePhotoPacketList();
                                    for (Iterator<CameraFileInfoRealm> it = cameraFileInfoRealms.iterator(); it.hasNext(); ) {
                                        CameraFileInfoRealm i = it.next();
                                        for (GeneralPhonePhotoPacket item : cameraFilelist) {
                                            if (item.getPhonePhotoRealm().getPicId().equals(i.getResId())) {
                                                it.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Wraps the remaining files so the fragments can match them
                                // against their own packets.
                                List<GeneralPhotoPacket> cameraFilelist = new ArrayList<>();
                                for (CameraFileInfoRealm cameraFileInfoRealm : cameraFileInfoRealms) {
                                    GeneralPhotoPacket generalPhotoPacket = new GeneralPhotoPacket(cameraFileInfoRealm);
                                    generalPhotoPacket.setTime(cameraFileInfoRealm.getCaptureDate());
                                    cameraFilelist.add(generalPhotoPacket);
                                }
                                AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                                Integer allPosition = null;
                                if (allPicFragment != null) {
                                    allPosition = allPicFragment.removeGeneralPhotoPacket(cameraFilelist);
                                }


                                Integer notUploadPosition = null;
                                NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                                if (notUploadFragment != null) {
                                    notUploadPosition = notUploadFragment.removePhotoPacket(cameraFilelist);
                                }

                                // The value each removal returns becomes the tab figure; null
                                // leaves that tab's label unchanged.
                                if (allPosition != null) {
                                    refreshTabNum(0, allPosition);
                                }
                                if (notUploadPosition != null) {
                                    refreshTabNum(3, notUploadPosition);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 0 keeps only JPEG camera files, 1 keeps only videos, and any other value keeps both, but
     * never other file types.
     */
    private int uploadType = 0;
    /**
     * Index order is fixed by the casts below: 0 all, 1 uploading, 2 uploaded, 3 not uploaded.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled: the "result" extra is toasted on RESULT_OK with non-null
        // data.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    ToastUtil.show(getActivityContext(), result);
                }
            }
        }
    }

    @Override
    public void onVideoExtract(JSONArray jsonArray) {
        try {
            String fileNames[] = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                fileNames[i] = jsonObject.getString("fileName");
            }
            List<CameraFileInfoRealm> cameraFileInfoRealms = cameraFileInfoRealmDao.queryByFileNames(fileNames);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PhonePhotoRealm checkPhonePhotoRealm = PhonePhotoRealmDao.queryPhonePhotoRealmById(jsonObject.getString("id"));
                // An entry whose id already has a PhonePhotoRealm is skipped, so a repeated batch
                // adds nothing twice.
                if (checkPhonePhotoRealm != null) {
                    continue;
                }
                String fileName = jsonObject.getString("fileName");
                CameraFileInfoRealm cameraFileInfoRealm = null;
                if (cameraFileInfoRealms != null) {
                    // No break, so if several camera files share the name, the last one returned
                    // wins.
                    for (CameraFileInfoRealm realm : cameraFileInfoRealms) {
                        if (realm.getFilename().equals(fileName)) {
                            cameraFileInfoRealm = realm;
                        }
                    }
                }

                PhonePhotoRealm phonePhoto = new PhonePhotoRealm();
                phonePhoto.setSize(cameraFileInfoRealm.getObjectSize());
                phonePhoto.setFileName(fileName);
                phonePhoto.setFilePath(cameraFileInfoRealm.getOriginalPath());
                phonePhoto.setThumbnailFilePath(cameraFileInfoRealm.getThumbPath());
                phonePhoto.setSourceType(cameraFileInfoRealm.getSourceType());
                phonePhoto.setSourceDeviceName(cameraFileInfoRealm.getDeviceName());
                phonePhoto.setTime(cameraFileInfoRealm.getCaptureDate());
                phonePhoto.setOriginalFileMd5(cameraFileInfoRealm.getObjectMd5());
                phonePhoto.setTagId(cameraFileInfoRealm.getTagId());
                phonePhoto.setFileType(2);
                // Here picId is the camera file's resId, while the MQTT path stores the entry's
                // "id". Removal matching compares picId with resId.
                phonePhoto.setPicId(cameraFileInfoRealm.getResId());
                phonePhoto.setAlbumId(jsonObject.getString("albumCode"));
                phonePhoto.setTaskId(jsonObject.getString("logicId"));
                phonePhoto.setType(1);
                phonePhoto.setPhotoBeanId(jsonObject.getString("id"));
                phonePhoto.setUploadProgress(0);
                // The task name carries the whole entry as JSON.
                phonePhoto.setTaskName(jsonObject.toJSONString());
                GeneralPhonePhotoPacket generalPhonePhotoPacket = new GeneralPhonePhotoPacket(phonePhoto);
                generalPhonePhotoPacket.setTime(phonePhoto.getTime());
                // Upload notification comes before the entry is added to the uploading tab.
                notifyUpload(generalPhonePhotoPacket);

                UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                if (uploadPicFragment != null) {
                    Integer integer = uploadPicFragment.onDownloadCameraFileSuccess(generalPhonePhotoPacket);
                    runOnUiThread(() -> {
                        if (integer != null) {
                            refreshTabNum(1, integer);
                        }
                        refreshBottomFunctionButton();
                    });
                }
            }
        } catch (Exception e) {
            LogS.d("UsbPhotoConnectActivity", " messageArrived error  --- " + e.getMessage());
        }
    }

    /**
     * With a clean session and QoS 0 the broker keeps nothing across a disconnect. The extract
     * list is therefore fetched from the presenter after every connect. It does nothing when no
     * presenter is attached.
     */
    private void getExtractListToTask(){
        if(getPresenter()!=null){
            getPresenter().getExtractList(albumId);
        }
    }

    private void initMQTT() {
        // Built only once; after that, calls only reconnect when needed. The client id comes from
        // Md5Util.getIMEI, and under MQTT a second connection with the same id ends the first.
        if (mqttClient == null) {
            String broker = Constants.MQTT_URL;
            MemoryPersistence persistence = new MemoryPersistence();
            String imei = Md5Util.getIMEI(getApplicationContext());
            try {
                mqttClient = new MqttClient(broker, imei, persistence);
                LogS.d("UsbPhotoConnectActivity", "messageArrived start connect ");
            } catch (MqttException e) {
                LogS.d("UsbPhotoConnectActivity", "messageArrived error ");
                // Leaves mqttClient null, so the next call tries to create it again.
                return;
            }
            // Blocking client calls wait at most 5000 ms.
            mqttClient.setTimeToWait(5000);
            mqttClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    try {
                        LogS.d("UsbPhotoConnectActivity", "messageArrived 连接成功了");
                        mqttClient.subscribe("LMQ_PhotogApp", 0);
                        // Uses the activity current at connect time, not the one that built this
                        // callback.
                        instace.getExtractListToTask();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogS.d("UsbPhotoConnectActivity", "messageArrived 连接失败 connectionLost");
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    String json = "";
                    try {
                        json = new String(message.getPayload());
                        LogS.d("UsbPhotoConnectActivity", "messageArrived : " + json);
                        JSONArray jsonArray = JSONArray.parseArray(json);
                        String fileNames[] = new String[jsonArray.size()];
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            fileNames[i] = jsonObject.getString("fileName");
                        }
                        List<CameraFileInfoRealm> cameraFileInfoRealms = instace.cameraFileInfoRealmDao.queryByFileNames(fileNames);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Same duplicate check as onVideoExtract, keyed on the entry id.
                            PhonePhotoRealm checkPhonePhotoRealm = PhonePhotoRealmDao.queryPhonePhotoRealmById(jsonObject.getString("id"));
                            if (checkPhonePhotoRealm != null) {
                                continue;
                            }
                            String fileName = jsonObject.getString("fileName");
                            CameraFileInfoRealm cameraFileInfoRealm = null;
                            if (cameraFileInfoRealms != null) {
                                for (CameraFileInfoRealm realm : cameraFileInfoRealms) {
                                    if (realm.getFilename().equals(fileName)) {
                                        cameraFileInfoRealm = realm;
                                    }
                                }
                            }

                            PhonePhotoRealm phonePhoto = new PhonePhotoRealm();
                            phonePhoto.setSize(cameraFileInfoRealm.getObjectSize());
                            phonePhoto.setFileName(fileName);
                            phonePhoto.setFilePath(cameraFileInfoRealm.getOriginalPath());
                            phonePhoto.setThumbnailFilePath(cameraFileInfoRealm.getThumbPath());
                            phonePhoto.setSourceType(cameraFileInfoRealm.getSourceType());
                            phonePhoto.setSourceDeviceName(cameraFileInfoRealm.getDeviceName());
                            phonePhoto.setTime(cameraFileInfoRealm.getCaptureDate());
                            phonePhoto.setOriginalFileMd5(cameraFileInfoRealm.getObjectMd5());
                            phonePhoto.setTagId(cameraFileInfoRealm.getTagId());
                            phonePhoto.setFileType(2);
                            phonePhoto.setPicId(jsonObject.getString("id"));
                            phonePhoto.setAlbumId(jsonObject.getString("albumCode"));
                            phonePhoto.setTaskId(jsonObject.getString("logicId"));
                            phonePhoto.setType(1);
                            phonePhoto.setPhotoBeanId(jsonObject.getString("id"));
                            phonePhoto.setUploadProgress(0);
                            phonePhoto.setTaskName(jsonObject.toJSONString());
                            GeneralPhonePhotoPacket generalPhonePhotoPacket = new GeneralPhonePhotoPacket(phonePhoto);
                            generalPhonePhotoPacket.setTime(phonePhoto.getTime());
                            instace.notifyUpload(generalPhonePhotoPacket);

                            UploadPicFragment uploadPicFragment = (UploadPicFragment) instace.fragments.get(1);
                            if (uploadPicFragment != null) {
                                Integer integer = uploadPicFragment.onDownloadCameraFileSuccess(generalPhonePhotoPacket);
                                runOnUiThread(() -> {
                                    if (integer != null) {
                                        instace.refreshTabNum(1, integer);
                                    }
                                    instace.refreshBottomFunctionButton();
                                });
                            }
                        }
                    } catch (Exception e) {
                        LogS.d("UsbPhotoConnectActivity", " messageArrived error  --- " + json);
                        e.printStackTrace();
                    }
                    // Logged after every message, whether or not the handling above threw.
                    LogS.d("UsbPhotoConnectActivity", " messageArrived 连接成功 --- " + json);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    LogS.d("UsbPhotoConnectActivity", "messageArrived 重连成功");
                }
            });
        }
        // MqttClient.connect blocks, so it runs on the io thread. Once connected, automatic
        // reconnect handles later drops, and connectComplete handles the subscription.
        if (!mqttClient.isConnected()) {
            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        MqttConnectOptions connOpts = new MqttConnectOptions();
                        connOpts.setUserName(AccountManager.getAccountManager().getUserPhone());
                        // The login token is the password. Any failure, including a missing
                        // account value, is logged and tracked, and the client stays disconnected
                        // until the next call.
                        connOpts.setPassword(AccountManager.getAccountManager().getLoginToken().toCharArray());
                        connOpts.setCleanSession(true);
                        connOpts.setAutomaticReconnect(true);
                        // Keep-alive interval is 60 seconds.
                        connOpts.setKeepAliveInterval(60);
                        mqttClient.connect(connOpts);
                    } catch (Exception e) {
                        LogS.d("UsbPhotoConnectActivity", "mqtt error " + e.getMessage());
                        LogTrackUtil.trackException(LogTrackUtil.MQTT_CONNECT_ERROR, e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Checks only the active network's transport. With no active network it returns false. From
     * Android 10 the capabilities API replaces the NetworkInfo type.
     */
    public boolean isConnectedToWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上版本使用新的API
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        } else {
            // Android 10以下版本使用旧的API
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * Acts only while the full-screen popup is showing. A null or negative position refreshes the
     * whole pager. The thumbnail strip is updated only in rotation mode with the strip visible,
     * and not on a full refresh.
     */
    public void notifyfullPagerItemChanged(Integer position) {
        if (fullWindowPhotoPop.isShowing()) {
            if (position != null && position >= 0) {
                fullPagerAdapter.notifyItemChanged(position);
                if (isRotation()) {
                    if (isViewThumbnailRecycler)
                        thumbnailAdapter.notifyItemChanged(position);
                }
            } else {
                fullPagerAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Same guards as the change notice. In rotation mode the pager also moves to the inserted
     * page.
     */
    public void notifyfullPagerItemInsert(Integer position) {
        if (fullWindowPhotoPop.isShowing()) {
            if (position != null && position >= 0) {
                fullPagerAdapter.notifyItemInserted(position);
                if (isRotation()) {
                    if (isViewThumbnailRecycler)
                        thumbnailAdapter.notifyItemInserted(position);
                }
                if (isRotation()) {
                    ViewPager2 viewPager = (ViewPager2) fullWindowPhotoPop.getView(R.id.vp_photo);
                    // Posted so the pager scrolls after the adapter has taken the insert;
                    // scrolling at once could target a page it does not yet know.
                    viewPager.post(() -> {
                        viewPager.setCurrentItem(position, true);
                    });
                }
            } else {
                fullPagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
