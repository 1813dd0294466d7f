package com.selrelia.vphoto.activity.connect;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.StorageUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.PicRecyclerAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.AlreadyUploadFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.NotUploadFragment;
import com.selrelia.vphoto.activity.fragment.UploadPicFragment;
import com.selrelia.vphoto.bean.AlbumDetail;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.service.PhoneGalleryService;
import com.selrelia.vphoto.util.CameraBeanUtils;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import com.renmera.vgphoto.service.UploadService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment indices are fixed and shared with the tab numbers: 0 AllPicFragment, 1
 * UploadPicFragment, 2 AlreadyUploadFragment, 3 NotUploadFragment. Reordering `fragments` breaks
 * every cast and refreshTabNum index below.
 */
public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {

    /**
     * Set by onUserLeaveHint and cleared by any touch in onUserInteraction. Together with
     * lastPauseTime it decides whether onResume reloads the phone gallery.
     */
    private boolean userLeftApp = false;
    private long lastPauseTime = 0;
    private long refreshSpaceTime = 0;
    private TextView tv_phone_space;
    /**
     * These initial values apply only until initData reads the stored preferences. The video
     * preference then defaults to "1080P", not "540P".
     */
    private String upload_size = "3200px";
    private String video_upload_size = "540P";
    private int upload_mode = 0;


    //上传类型：0 仅上传照片，1 仅上传视频
    private int uploadType = 0;

    /**
     * Passed to the presenter with uploadType when the photo lists are loaded.
     */
    private int uploadLoadAll = 0;

    private List<BaseFragment> fragments = new ArrayList<>();

    private NewPopWindowManager msgPop;

    private BaseFragment currentFragment;

    public int connectWay = 0;

    /**
     * Static, so it is visible outside this instance. It is true from onResume or initData until
     * onStop.
     */
    public static boolean inStart = false;

    private String albumId = "";

    private String albumName = "";
    private AlbumDetail mAlbumDetail;
    private int currentScrollState;

    SimpleDateFormat formatParser;

    /**
     * Static and may stay null. It is applied only to photos whose album code differs from albumId
     * (see refreshPhotoTagId).
     */
    public static Integer tagId = null;

    @Override
    protected void initIntent() {
        super.initIntent();

        LogS.d("UsbPhotoConnectActivity", "initIntent");
        albumId = getIntentStringExtra("albumId");
        albumName = getIntentStringExtra("albumName");
        connectWay = getIntentIntExtra("connectWay", 0);

        setTestData();
        // albumId must already be read from the intent at this point, so the presenter's task info
        // carries it.
        presenter.getPtpTaskInfo().setAlbumId(albumId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inStart = true;
        LogS.d("UsbPhotoConnectActivity", "onResume");
        // 1: Wi-Fi 连接，3: 手机相册
        if (connectWay == 1) {
            CameraDCPhotoService.getInstance().startSearchCameraByWifi();
        } else if (connectWay == 3) {
            long diffTime = System.currentTimeMillis() - lastPauseTime;
            if (userLeftApp && diffTime > 1000) {
                PhoneGalleryService.getInstance().loadGalleryImages(this, false, true);
                // Reset so the next resume does not reload again unless the user leaves once more.
                userLeftApp = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogS.d("UsbPhotoConnectActivity", "onStart");
    }

    private void initPermissionPop() {

        View contentView = getLayoutInflater().inflate(R.layout.top_notification, null);
        TextView textView = (TextView) contentView.findViewById(R.id.custom_notification_text);
        textView.setText("为了向您提供云摄影服务，我们需要访问您设备上的照片、媒体内容和文件，此权限用于云摄影服务传输照片和媒体内容。");
        msgPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(contentView)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
    }


    @Override
    protected void onStop() {
        super.onStop();
        LogS.d("UsbPhotoConnectActivity", "onStop");
        inStart = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
        LogS.d("UsbPhotoConnectActivity", "onPause");
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // 表示用户离开了应用（例如，按下Home键）
        userLeftApp = true;
        Log.d("UsbPhotoConnectActivity", "onUserLeaveHint User left the app");
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // 表示用户与应用发生交互，例如点击或滚动
        userLeftApp = false;
    }


    @Override
    public void initData() {
        super.initData();
        LogS.d("UsbPhotoConnectActivity", "initData");

        initFragments();
        inStart = true;

        mAlbumDetail = new AlbumDetail();
        // Parses timestamps shaped like 20240101T120000.5, with fractional seconds after the dot.
        formatParser = new SimpleDateFormat("yyyyMMdd'T'HHmmss.S");

        upload_size = SharedPreUtil.getString(getActivityContext(), SpConstants.SP_PIC_UPLOAD_SIZE, "3200px");
        video_upload_size = SharedPreUtil.getString(getActivityContext(), SpConstants.SP_VIDEO_UPLOAD_SIZE, "1080P");
        uploadType = SharedPreUtil.getInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_TYPE, 0);
        upload_mode = SharedPreUtil.getInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
        uploadLoadAll = SharedPreUtil.getInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_LOAD_ALL, 0);
    }

    private void initCamera(boolean showConnectPop) {
        CameraDownLoadCenter.getInstance().setUploadType(uploadType);
        presenter.getAllUsbPhotoInfo(albumId, uploadType, uploadLoadAll, showConnectPop);
        presenter.getPtpTaskInfo();

        refreshAvailableStorage();

        // A failure to clear pending uploads is only logged, so camera setup still reaches
        // initSensors.
        try {
            UploadService.getInstance().clearUpload();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSensors();
    }

    private void refreshAvailableStorage() {
        // Throttled to one refresh per 20 000 ms. The first call always runs because
        // refreshSpaceTime starts at 0. The timestamp advances even when the text view is null, so
        // that call also counts toward the throttle.
        if (System.currentTimeMillis() - refreshSpaceTime > 20000) {
            if (tv_phone_space != null) {
                tv_phone_space.setText(getResources().getString(R.string.connect_ui_tips12) + "：" + StorageUtils.getStorageAvailableSpace());
            }
            refreshSpaceTime = System.currentTimeMillis();
        }
    }

    public void onNewListItemCreated(PicRecyclerAdapter.PicRecyclerViewHolder holder) {
        // Casts without a check, so this requires currentFragment to be an AllPicFragment.
        currentScrollState = ((AllPicFragment) currentFragment).getCurrentScrollState();
    }

    private void initCameraListener() {
        // Callbacks may arrive off the UI thread, so every view update inside is posted through
        // runOnUiThread while the fragment data calls run directly.
        CameraDCPhotoService.setCameraUploadDataMonitor(new CameraDCPhotoService.CameraDownloadDataMonitor() {
            @Override
            public void onBatchCameraFileMeta(List<CameraFileInfoRealm> cameraFileInfoRealms, boolean isDoubleCheck) {
                // Posted before the null check so the progress dialog also closes when the batch
                // is null.
                runOnUiThread(() -> dismissProgress());
                if (cameraFileInfoRealms == null) {
                    return;
                }
                try {
                    List<GeneralPhotoPacket> list = new ArrayList<>();
                    for (CameraFileInfoRealm realm : cameraFileInfoRealms) {
                        GeneralPhotoPacket ppm = new GeneralPhotoPacket(realm);
                        ppm.setTime(realm.getCaptureDate());
                        list.add(ppm);
                        LogS.d("UsbPhotoConnectActivity", "onBatchCameraFileMeta 有新的照片加入，刷新单条记录  " + realm.getFilename()+ "  - " + realm.getResId());
                    }
                    Integer countAll = ((AllPicFragment) fragments.get(0)).onBatchCameraFileMeta(list);
                    if (countAll != null) {
                        runOnUiThread(() -> {
                            refreshTabNum(0, countAll);
                        });
                    }

                    // Batches are queued for upload only in upload mode 0 and not on a
                    // double-check pass. Each file must also have a thumbnail and its own upload
                    // mode of 0.
                    if(upload_mode == 0 && !isDoubleCheck) {
                        List<GeneralPhonePhotoPacket> list1 = new ArrayList<>();
                        for (CameraFileInfoRealm realm : cameraFileInfoRealms) {
                            if (realm.isThumbnailExists() && realm.getUploadMode() == 0) {
                                PhonePhotoRealm realm1 = CameraBeanUtils.createPhonePhotoRealm(CameraDCPhotoService.getInstance().getPtpTaskInfo(), realm);
                                refreshPhotoTagId(realm, realm1);
                                realm1.setAlbumId(albumId);
                                GeneralPhonePhotoPacket ppm = new GeneralPhonePhotoPacket(realm1);
                                ppm.setTime(realm1.getTime());
                                list1.add(ppm);
                            }
                        }
                        if (list1.size() > 0) {
                            Integer countNotUpload = ((UploadPicFragment) fragments.get(1)).onBatchGeneralPhotoPacket(list1, true, true);
                            // The uploading tab is refreshed only for a positive count; null or 0
                            // leaves it unchanged.
                            if (countNotUpload != null && countNotUpload > 0) {
                                runOnUiThread(() -> {
                                    refreshTabNum(1, countNotUpload);
                                    refreshBottomFunctionButtonOnUpload();
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCameraFileMeta(CameraFileInfoRealm cameraFileInfoRealms) {
                try {
                    LogS.d("UsbPhotoConnectActivity", "onCameraFileMeta 有新的照片加入，刷新单条记录  " + cameraFileInfoRealms.getFilename());
                    GeneralPhotoPacket ppm = new GeneralPhotoPacket(cameraFileInfoRealms);
                    ppm.setTime(cameraFileInfoRealms.getCaptureDate());

                    String fileName = ppm.getCameraFileInfoRealm().getFilename();
                    // Type 0 keeps only JPEG files and type 1 only video files. Any other value
                    // lets every file through.
                    if(uploadType == 0) {
                        if(!CameraFileTypeUtils.isJpeg(fileName)) {
                            return;
                        }
                    } else if(uploadType == 1) {
                        if(!CameraFileTypeUtils.isVideo(fileName)) {
                            return;
                        }
                    }
                    Integer countAll = ((AllPicFragment) fragments.get(0)).onCameraFileMeta(ppm);
                    if (countAll != null) {
                        runOnUiThread(() -> {
                            refreshTabNum(0, countAll);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Thumbnail completion is always treated as a first notification.
            @Override
            public void onDownloadThumbComplete(CameraFileInfoRealm cameraFileInfoRealms) {
                onDownloadComplete(cameraFileInfoRealms, true);
            }

            @Override
            public void onDownloadOriginalComplete(CameraFileInfoRealm cameraFileInfoRealms, boolean isFirstNotify) {
                onDownloadComplete(cameraFileInfoRealms, isFirstNotify);
            }

            @Override
            public void onDownloadOriginalFail(CameraFileInfoRealm cameraFileInfoRealms, int errorCode) {
                UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                uploadPicFragment.onDownloadOriginalFail(cameraFileInfoRealms, errorCode);
            }

            @Override
            public void onRefreshThumbnail(CameraFileInfoRealm cameraFileInfoRealms) {
            }
        });
    }


    private void refreshPhotoTagId(CameraFileInfoRealm cameraFileInfoRealm, PhonePhotoRealm phonePhotoRealm) {
        // A null album code leaves the tag untouched, as does a code equal to the current album.
        if (cameraFileInfoRealm.getAlbumCode() != null && !cameraFileInfoRealm.getAlbumCode().equals(albumId)) {
            phonePhotoRealm.setTagId(tagId);
        }
    }

    private void onDownloadComplete(CameraFileInfoRealm cameraFileInfoRealms, boolean isFirstNotify) {
        LogS.d("UsbPhotoConnectActivity", "onDownloadOriginalComplete 有新的照片加入，刷新单条记录  " + cameraFileInfoRealms.getFilename());
        try {
            GeneralPhotoPacket ppm = new GeneralPhotoPacket(cameraFileInfoRealms);
            ppm.setTime(cameraFileInfoRealms.getCaptureDate());

            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            allPicFragment.onDownloadComplete(ppm);

            LogS.d("UsbPhotoConnectActivity", "getUpload_mode " + getUpload_mode());
            Integer countUpload = null;
            Integer countNotUpload = null;
            // Per-file upload mode 0 routes the file to the uploading tab. Any other mode routes
            // it to the not-uploaded tab.
            if (cameraFileInfoRealms.getUploadMode() == 0) {
                GeneralPhonePhotoPacket ppmBean = null;
                // A redone file reuses the packet already in the uploading list, matched by picId
                // equal to resId, and overwrites its fields. Its picture then keeps its place in
                // that list.
                if(cameraFileInfoRealms.isRedo()) {
                    UploadPicFragment uploadingFragment = ((UploadPicFragment) fragments.get(1));
                    if (uploadingFragment != null) {
                        for (GeneralPhonePhotoPacket p : uploadingFragment.getData()) {
                            if (p.getPhonePhotoRealm().getPicId().equals(cameraFileInfoRealms.getResId())) {
                                ppmBean = p;

                                ppmBean.getPhonePhotoRealm().setSize(cameraFileInfoRealms.getObjectSize());
                                ppmBean.getPhonePhotoRealm().setFileName(cameraFileInfoRealms.getDispName());
                                ppmBean.getPhonePhotoRealm().setFilePath(cameraFileInfoRealms.getOriginalPath());
                                ppmBean.getPhonePhotoRealm().setThumbnailFilePath(cameraFileInfoRealms.getThumbPath());
                                ppmBean.getPhonePhotoRealm().setSourceType(cameraFileInfoRealms.getSourceType());
                                ppmBean.getPhonePhotoRealm().setSourceDeviceName(cameraFileInfoRealms.getDeviceName());
                                ppmBean.getPhonePhotoRealm().setTime(cameraFileInfoRealms.getCaptureDate());
                                ppmBean.getPhonePhotoRealm().setOriginalFileMd5(cameraFileInfoRealms.getObjectMd5());
                                // The camera file's tag is copied first. refreshPhotoTagId then
                                // replaces it with the static tagId when the file belongs to
                                // another album.
                                ppmBean.getPhonePhotoRealm().setTagId(cameraFileInfoRealms.getTagId());
                                refreshPhotoTagId(cameraFileInfoRealms, ppmBean.getPhonePhotoRealm());
                                break;
                            }
                        }
                    }
                }
                // Built fresh when the file is not a redo or no uploading packet matched.
                if (ppmBean == null) {
                    PhonePhotoRealm ppm1 = CameraBeanUtils.createPhonePhotoRealm(CameraDCPhotoService.getInstance().getPtpTaskInfo(), cameraFileInfoRealms);
                    refreshPhotoTagId(cameraFileInfoRealms, ppm1);
                    ppm1.setAlbumId(albumId);
                    ppmBean = new GeneralPhonePhotoPacket(ppm1);
                    ppmBean.setTime(ppm1.getTime());
                }
                // An upload is started only when the packet has a non-empty file path. The packet
                // is still added to the uploading tab either way.
                if(ppmBean.getPhonePhotoRealm().getFilePath() != null && ppmBean.getPhonePhotoRealm().getFilePath().length() > 0) {
                    notifyUpload(ppmBean);
                }
                UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                if (uploadPicFragment != null) {
                    countUpload = uploadPicFragment.onDownloadCameraFileSuccess(ppmBean);
                }
            } else {
                // Repeat notifications for the same file are skipped here so the not-uploaded tab
                // does not get duplicate entries.
                if (isFirstNotify) {
                    NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                    if (notUploadFragment != null) {
                        countNotUpload = notUploadFragment.onAddGeneralPhotoPacket(ppm);
                    }
                }
            }

            // Effectively final copies, needed because the lambda below cannot capture reassigned
            // locals.
            Integer finalCountUpload = countUpload;
            Integer finalCountNotUploaded = countNotUpload;
            runOnUiThread(() -> {
                try{
                    if (finalCountUpload != null) {
                        refreshTabNum(1, finalCountUpload);
                    }
                    if (finalCountNotUploaded != null) {
                        refreshTabNum(3, finalCountNotUploaded);
                    }
                    refreshAvailableStorage();
                    refreshBottomFunctionButton();
                } catch (Exception e) {
                    LogS.d("UsbPhotoConnectActivity", "error refreshBottomFunctionButton " + e.getMessage());
                }
            });


        } catch (Exception e) {
            // Any failure is tracked and logged without rethrowing, so the camera callback thread
            // keeps running.
            LogTrackUtil.trackException(1183, e);
            LogS.d("UsbPhotoConnectActivity", "error onDownloadComplete " + e.getMessage());
        }
    }

    /**
     * Full load: fills all four tabs and sets each tab count from the list sizes.
     */
    @Override
    public void getAllUsbPhotoInfo(LinkedList<GeneralPhotoPacket> allPhoto, LinkedList<GeneralPhonePhotoPacket> uploadingPhoto, LinkedList<GeneralPhonePhotoPacket> alreadyUploadPhoto, LinkedList<GeneralPhotoPacket> notUploadPhoto, boolean showConnectPop) {
        LogS.d("UsbPhotoConnectActivity", "init pic data " + allPhoto.size() + " " + uploadingPhoto.size() + " " + alreadyUploadPhoto.size() + " " + notUploadPhoto.size());
        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
        if (allPicFragment != null) {
            allPicFragment.getAllUsbPhotoInfo(allPhoto, true);
        }
        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
        if (uploadPicFragment != null) {
            uploadPicFragment.initUploadingData(uploadingPhoto);
        }
        AlreadyUploadFragment alreadyUploadPicFragment = (AlreadyUploadFragment) fragments.get(2);
        if (alreadyUploadPicFragment != null) {
            alreadyUploadPicFragment.initAlreadyUploadData(alreadyUploadPhoto);
        }
        NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
        if (notUploadFragment != null) {
            notUploadFragment.initNotUploadData(notUploadPhoto, true);
        }
        refreshTabNum(0, allPhoto.size());
        refreshTabNum(1, uploadingPhoto.size());
        refreshTabNum(2, alreadyUploadPhoto.size());
        refreshTabNum(3, notUploadPhoto.size());

        refreshBottomFunctionButton();
        // Gallery images are loaded only after all tabs are filled.
        if (connectWay == 3) {
            // 手机相册
            PhoneGalleryService.getInstance().loadGalleryImages(this, false, false);
        }

    }



    /**
     * Partial reload on camera connect: only the all and not-uploaded tabs (0 and 3) change, and
     * the other two keep their data.
     */
    @Override
    public void initNotUploadAndCameraFile(LinkedList<GeneralPhotoPacket> allPhoto, LinkedList<GeneralPhotoPacket> notUploadPhoto) {
        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
        if (allPicFragment != null) {
            allPicFragment.getAllUsbPhotoInfo(allPhoto, false);
        }
        NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
        if (notUploadFragment != null) {
            notUploadFragment.initNotUploadData(notUploadPhoto, false);
        }
        refreshTabNum(0, allPhoto.size());
        refreshTabNum(3, notUploadPhoto.size());
        LogS.d("UsbPhotoConnectActivity", "init pic data onCamera connect " + allPhoto.size() + " " + notUploadPhoto.size());
    }

    /**
     * True when a packet in the uploading list has a picId equal to the camera file's resId. This
     * is a linear scan over that list.
     */
    public boolean isUpload(GeneralPhotoPacket gp) {
        List<GeneralPhonePhotoPacket> userPhotoPackets = ((UploadPicFragment) fragments.get(1)).getGeneralPhonePhotoPacketList();
        for (GeneralPhonePhotoPacket generalPhotoPacket : userPhotoPackets) {
            if (generalPhotoPacket.getPhonePhotoRealm().getPicId().equals(gp.getCameraFileInfoRealm().getResId())) {
                return true;
            }
        }
        return false;
    }


}
