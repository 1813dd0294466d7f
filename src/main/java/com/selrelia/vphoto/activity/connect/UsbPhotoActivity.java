/*
 * Runs a screen that gathers photos and videos from a camera over USB, Wi-Fi or FTP, or from the
 * phone gallery, as chosen by connectWay, and sorts them into four tab fragments kept in fragments
 * by index: 0 all files, 1 uploading, 2 uploaded, 3 not uploaded. Camera metadata and download
 * results arrive through a static CameraDCPhotoService monitor, and upload progress through a
 * static UploadService listener. Extract tasks arrive from an MQTT subscription and from the
 * presenter. Each path wraps records in packets, hands them to the fragment at the matching index
 * and updates that tab's title through refreshTabNum on the UI thread. Upload settings (size,
 * type, mode, include other albums) are edited in popups on *_tmp copies and are committed and
 * saved to SharedPreUtil only on confirm. initFragments must fill the fragment list before any
 * callback or view setup indexes it, and onDestroy clears the monitor and upload listener that
 * onCreate installed.
 */
package com.selrelia.vphoto.activity.connect;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.google.android.material.tabs.TabLayout;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.AlbumKindAdapter;
import com.selrelia.vphoto.activity.adapter.PicViewPagerAdapter;
import com.selrelia.vphoto.activity.adapter.ThumbnailAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.AlreadyUploadFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.FullPhotoPagerAdapter;
import com.selrelia.vphoto.activity.fragment.NotUploadFragment;
import com.selrelia.vphoto.activity.fragment.UploadPicFragment;
import com.selrelia.vphoto.bean.AlbumDetail;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.service.FTPService;
import com.tencent.android.tpns.mqtt.MqttClient;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.service.UploadService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.util.Log;
import android.widget.PopupWindow;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.StorageUtils;
import com.selrelia.vphoto.activity.adapter.PicRecyclerAdapter;
import com.selrelia.vphoto.service.PhoneGalleryService;
import com.selrelia.vphoto.util.CameraBeanUtils;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import java.util.LinkedList;
import android.Manifest;
import android.text.TextUtils;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.utils.PermissionUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.drawable.Drawable;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selrelia.vphoto.activity.scan.ScanActivity;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Activity;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.constants.Constants;
import com.lanvozo.moudle_base.dao.PhonePhotoRealmDao;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.selrelia.vphoto.util.Md5Util;
import com.tencent.android.tpns.mqtt.IMqttDeliveryToken;
import com.tencent.android.tpns.mqtt.MqttCallbackExtended;
import com.tencent.android.tpns.mqtt.MqttConnectOptions;
import com.tencent.android.tpns.mqtt.MqttException;
import com.tencent.android.tpns.mqtt.MqttMessage;
import com.tencent.android.tpns.mqtt.persist.MemoryPersistence;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import android.view.ViewTreeObserver;
import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.media3.common.MediaItem;

/**
 * The activity is the view side of the presenter contract: the presenter answers asynchronous
 * requests by calling back getAllUsbPhotoInfo, initNotUploadAndCameraFile, getTagSuccess,
 * addTagSuccess and onVideoExtract, and each callback pushes data into the tab fragments.
 */
public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {

    /**
     * The log calls further down pass the same literal string instead of this constant, so
     * changing the constant alone does not change their tag.
     */
    public static final String TAG = "UsbPhotoConnectActivity";
    public ConstraintLayout cl_bottom_btn_container;
    public ViewPager2 fullpageViewPager;

    public NewPopWindowManager connectPop;

    /**
     * Set in onCreate to the newest instance. The MQTT callback is created once per process and
     * reaches the screen through this field, so incoming messages always go to the most recently
     * created activity, not to the one that built the client.
     */
    public static UsbPhotoActivity instace;
    /**
     * True between onResume (or initData) and onStop; other classes read it through isInStart to
     * know whether this screen is in the foreground.
     */
    public static boolean inStart;
    /**
     * Shared by every instance in the process and created only when it is still null; onDestroy
     * disconnects it but does not reset it to null, so a later initMQTT skips creation, keeps the
     * first callback and only reconnects.
     */
    private static MqttClient mqttClient;
    /**
     * Category id applied to uploads. initPhoneInfo restores it from the "albumId,id,name"
     * preference only when the stored album matches, the category picker's confirm button replaces
     * it, and refreshPhotoTagId copies it onto files whose album code differs from the current
     * album.
     */
    public static Integer tagId;

    public static boolean isInStart() {
        return inStart;
    }

    public Handler handler() {
        return handler;
    }

    /**
     * Set by onUserLeaveHint (Home pressed) and cleared by any touch in onUserInteraction;
     * onResume uses it with lastPauseTime to decide whether the phone gallery must be reloaded.
     */
    private boolean userLeftApp = false;
    private long lastPauseTime = 0;
    /**
     * Time of the last free-space refresh. It starts at 0, so the first refreshAvailableStorage
     * call always passes its 20-second throttle.
     */
    private long refreshSpaceTime = 0;
    private final Handler handler = new Handler();
    private CameraFileInfoRealmDao cameraFileInfoRealmDao = new CameraFileInfoRealmDao();


    /**
     * Committed picture upload size. The field value is only a starting point; initData overwrites
     * it from preferences with "3200px" as default, and the size popup stages changes in
     * upload_size_tmp until confirm.
     */
    private String upload_size = "3200px";
    private String upload_size_tmp = upload_size;
    /**
     * Committed video size. initData replaces this "540P" start value with the stored value, whose
     * default there is "1080P", so a fresh install shows 1080P.
     */
    private String video_upload_size = "540P";
    private String video_upload_size_tmp = video_upload_size;
    private NewPopWindowManager msgPop, uploadSizePop, fullWindowPhotoPop, exitInfoPop;
    /**
     * Upload mode: 0 uploads new files automatically, 1 lets the user pick files on the all-files
     * tab. The _tmp copy is what the mode popup edits before closeUploadModePop commits it.
     */
    private int upload_mode = 0;
    private int upload_mode_tmp = upload_mode;
    /**
     * File filter for the session: 0 pictures only, 1 videos only, 2 both. uploadTypeTemp is
     * toggled by the type popup and applied by saveUploadType.
     */
    private int uploadType = 0;
    private int uploadTypeTemp = uploadType;
    /**
     * 1 when files recorded for other albums are shown too, 0 otherwise; toggling it triggers
     * addOtherAlbumCameraFile or removeOtherAlbumCameraFile.
     */
    private int uploadLoadAll = 0;
    private int uploadLoadAll_tmp = uploadLoadAll;
    private int uploadConnectType = 3;
    private TabLayout tabLayout;
    /**
     * Index order is fixed by initFragments and every cast in this class relies on it; the same
     * list instance is handed to the ViewPager2 adapter in initTabLayout.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabItems = new ArrayList<>();
    /**
     * Initial tab counts keyed by tab position, all 0; read only when the mediator first builds
     * tab titles, while later counts go straight into the tab text through refreshTabNum.
     */
    private SparseArray<Integer> sparseArray = new SparseArray<>();
    /**
     * Tab currently shown. Every refreshBottomFunctionButtonOn* method compares it with its own
     * tab index and returns early otherwise, and the bottom button click handlers branch on it.
     */
    private int currentTabIndex = 0;
    private List<GetTagResponse> tagResponseList = new ArrayList<>();
    /**
     * Category confirmed in the picker. getTagSuccess fills it from tagId only while it is still
     * null, so after the first choice it keeps priority over the stored id.
     */
    private GetTagResponse chooseKind;
    /**
     * Index of the highlighted row in the adapter's current data, which is the filtered search
     * result while the search box is not empty, not necessarily tagResponseList.
     */
    private int currentCheckedIndex = 0;
    /**
     * Set once a category is added; getTagSuccess then highlights the last category when no chosen
     * one matches. Nothing in this class sets it back to false.
     */
    private boolean afterAddKind = false;
    private String lastDeviceName;

    private static final int REQUEST_CODE_SCAN = 1;

    /**
     * Connection source from the launching intent: 0 USB, 1 Wi-Fi, 2 FTP server on the phone, 3
     * phone gallery. FTP mode also owns the network receiver and the FTP server lifetime.
     */
    public int connectWay = 0;

    private TextView tv_kind, tv_name, tv_pic, tv_video, text_photo_numx, text_photo_numx2, tv_phone_space;
    private AlbumKindAdapter kindAdapter;
    private ThumbnailAdapter thumbnailAdapter;

    private RelativeLayout btn_size_ori;
    private TextView tv_size_ori_1;
    private TextView tv_size_ori_2;
    private TextView tv_size_ori_3;

    private RelativeLayout btn_size_video_4;
    private TextView tv_video_4_1;
    private TextView tv_video_4_2;
    private TextView tv_video_4_3;


    private RelativeLayout btn_size_4000;
    private TextView tv_size_4000_1;
    private TextView tv_size_4000_2;
    private TextView tv_size_4000_3;

    private RelativeLayout btn_size_3000;
    private TextView tv_size_3000_1;
    private TextView tv_size_3000_2;
    private TextView tv_size_3000_3;

    private RelativeLayout btn_size_2000;
    private TextView tv_size_2000_1;
    private TextView tv_size_2000_2;
    private TextView tv_size_2000_3;

    private RelativeLayout btn_size_video_3;
    private TextView tv_video_3_1;
    private TextView tv_video_3_2;
    private TextView tv_video_3_3;

    private RelativeLayout btn_size_video_2;
    private TextView tv_video_2_1;
    private TextView tv_video_2_2;
    private TextView tv_video_2_3;

    private RelativeLayout btn_size_video_1;
    private TextView tv_video_1_1;
    private TextView tv_video_1_2;
    private TextView tv_video_1_3;

    private LinearLayout ll_choose_upload;
    private LinearLayout ll_name_tools;

    private View btn_choose_uploadMode;
    private View btn_auto_uploadMode;
    private NewPopWindowManager uploadModePop;

    private View btn_uploadType_pic;
    private View btn_uploadType_video;
    private NewPopWindowManager uploadTypePop;

    private NewPopWindowManager addKindPop;
    private NewPopWindowManager kindPop;
    private int uploadCount = 0;
    private ViewPager2 vp2_pic;
    private PicViewPagerAdapter picViewPagerAdapter;

    private ImageView img_scan, img_fullscreen, img_fullscreen_exit;
    private AlbumDetail mAlbumDetail;
    private ExoPlayer player;
    private PlayerView currentPlayerView;
    private int currentScrollState;

    private String albumId = "";
    private String albumName = "";

    private TextView tv_internet_speed;

    private View popChooseUploadModeView;
    private View popChooseUploadSizeView;
    private View popChooseUploadTypeView;
    private View popNoCameraConnectView;

    private LinearLayout layout_usb_connect_state;
    private TextView tv_usb_connect_state1;
    private TextView tv_usb_connect_state2;

    private RadioButton btn_usb_specs;
    private RadioButton btn_usb_upload_mode;
    private RadioButton btn_usb_upload_state;
    private RadioGroup rg_top_connect_fun;

    private Button btn_upload;
    private Button btn_left;
    private Button btn_right;
    private CheckBox checkbox_loadall;
    private TextView tv_upload_mode_loadall;
    private RecyclerView thumbnail_recycler;
    private RadioGroup rg_line1;
    private RadioGroup rg_line2;

    /**
     * Which half of the size popup is shown: true for the video sizes, false for picture sizes.
     * updateUploadSizePopVisible forces it to match uploadType whenever only one kind is uploaded.
     */
    private boolean popVideo = false;
    private BaseFragment currentFragment;

    public int getUpload_mode() {
        return upload_mode;
    }

    private Intent cameraService;
    private FullPhotoPagerAdapter fullPagerAdapter;
    /**
     * Built in initData with pattern yyyyMMdd'T'HHmmss.S and exposed to other classes through
     * getFormatParser; SimpleDateFormat is not thread-safe, so callers must share it on a single
     * thread.
     */
    SimpleDateFormat formatParser;

    public SimpleDateFormat getFormatParser() {
        return formatParser;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usb_photo;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Registers for EventBus first so sticky connection events already posted are delivered. The
     * service listeners come next, and instace must be assigned before initMQTT because the MQTT
     * callback reaches the screen only through that field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LogS.d(TAG, "onCreate");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUploadListener();
        initCameraListener();
        LogS.d(TAG, " initMQTT " + this.hashCode());
        instace = this;
        initMQTT();

        // In FTP mode the phone runs the server itself and listens for connectivity and hotspot
        // changes so the shown address can be refreshed; onDestroy undoes both only under the same
        // connectWay == 2 test, keeping register and unregister paired.
        if (connectWay == 2) {
            FTPService.getInstance().startServer();
            LogS.d(TAG, "start FTPService ");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
            registerReceiver(networkReceiver, intentFilter);
        } else if (connectWay == 3) {
            // Gallery mode has no real camera, so a CameraInfo whose name and model read as phone
            // album is reported as a successful Connection_PHONE connection, which lets the normal
            // connected flow run.
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setModelName("手机相册");
            cameraInfo.setModel("手机相册");
            CameraDCPhotoService.getInstance().onCameraSuccessfullyConnected(cameraInfo, ConnectionType.Connection_PHONE, false);

        }
    }


    //    传输服务（上传）进度
    private void initUploadListener() {
        try {
            UploadService.setUploadListener(new UploadService.UploadListener() {
                @Override
                public void startUpload(GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment != null) {
                            uploadPicFragment.onStartUpload(photoPacket);
                        }
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        if (allPicFragment != null) {
                            allPicFragment.onStartUpload(photoPacket);
                        }

                    }
                }

                @Override
                public void onResizeEnd(GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment != null) {
                            uploadPicFragment.onResizeEnd(photoPacket);
                        }
                    }
                }

                @Override
                public void onRefreshUploading(GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment != null) {
                            uploadPicFragment.onRefreshUploading(photoPacket);
                        }
                    }
                }

                @Override
                public void onUploadProgress(int number, GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment != null) {
                            uploadPicFragment.onUploadProgress(number, photoPacket);
                        }
                    }
                }

                @Override
                public void onUploadSuccess(GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        // Each fragment returns its new item count, or null when it reports none;
                        // a null count leaves that tab's title as it was, while the uploading
                        // tab's buttons and the free-space line are refreshed regardless.
                        Integer numbers_uploading = ((UploadPicFragment) fragments.get(1)).onUploadSuccess(photoPacket);
                        Integer numbers_already = ((AlreadyUploadFragment) fragments.get(2)).onUploadSuccess(photoPacket);
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        if (allPicFragment != null) {
                            allPicFragment.onUploadSuccess(photoPacket);
                        }
                        Integer numbers_notupload = ((NotUploadFragment) fragments.get(3)).onUploadSuccess(photoPacket);
                        runOnUiThread(() -> {
                            if (numbers_uploading != null) {
                                refreshTabNum(1, numbers_uploading);
                            }
                            if (numbers_already != null) {
                                refreshTabNum(2, numbers_already);
                            }
                            if (numbers_notupload != null) {
                                refreshTabNum(3, numbers_notupload);
                            }
                            refreshBottomFunctionButtonOnUpload();
                            refreshAvailableStorage();
                        });

                    }
                }

                @Override
                public void onUploadFail(int code, String msg, GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment != null) {
                            uploadPicFragment.onUploadFail(code, msg, photoPacket);
                        }
                        runOnUiThread(() -> {
                            refreshBottomFunctionButtonOnUpload();
                        });
                    }
                }

                // UploadService pulls the list of packets that failed on network errors from the
                // uploading tab; unlike the other callbacks this one applies no album filter, and
                // it returns null when the fragment is missing.
                @Override
                public List<GeneralPhonePhotoPacket> getUploadNetworkFailList() {
                    UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                    if (uploadPicFragment != null) {
                        return (uploadPicFragment.getUploadNetworkFailList());
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
            e.printStackTrace();
        }

    }

    /**
     * 系统网络变化广播
     * 网络变化的时候确认是否刷新wifi 链接上的手机
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogS.d(TAG, "onReceivechange  " + intent.getAction());
            String action = intent.getAction();
            if (!WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action) //wifi开关状态
                    && !WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) // 无论wifi是打开还是关闭 wifi状态都会有改变广播
                    && !ConnectivityManager.CONNECTIVITY_ACTION.equals(action) // 网络状态变化
                    && !"android.net.wifi.WIFI_AP_STATE_CHANGED".equals(action) // 热点状态
            ) {
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        refreshFtpConnectStatus();
                        refreshFragmentFtpConnectStatus();
                    });
                }
            }, 1500);
        }
    };

    /**
     * Stages a picture size from the pressed row: btn_size_2000 gives "3200px", btn_size_3000
     * "3840px", btn_size_4000 "4800px", btn_size_ori the original marker. All four rows are
     * repainted so exactly one looks selected; nothing is saved until the popup's confirm button
     * runs.
     */
    private View.OnClickListener uploadSizeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_size_2000) {
                upload_size_tmp = "3200px";
            } else if (v.getId() == R.id.btn_size_3000) {
                upload_size_tmp = "3840px";
            } else if (v.getId() == R.id.btn_size_4000) {
                upload_size_tmp = "4800px";
            } else if (v.getId() == R.id.btn_size_ori) {
                upload_size_tmp = "原图";
            }
            setUploadSizeSelected(v.getId() == R.id.btn_size_2000, tv_size_2000_1, tv_size_2000_2, tv_size_2000_3, btn_size_2000);
            setUploadSizeSelected(v.getId() == R.id.btn_size_3000, tv_size_3000_1, tv_size_3000_2, tv_size_3000_3, btn_size_3000);
            setUploadSizeSelected(v.getId() == R.id.btn_size_4000, tv_size_4000_1, tv_size_4000_2, tv_size_4000_3, btn_size_4000);
            setUploadSizeSelected(v.getId() == R.id.btn_size_ori, tv_size_ori_1, tv_size_ori_2, tv_size_ori_3, btn_size_ori);
        }
    };

    /**
     * Stages a video size from the pressed row. Only rows 1 and 2 are found and wired in
     * initChooseUploadSizePopView, so only those two are repainted here; pressing row 1 stages
     * "540P" and row 2 "1080P".
     */
    private View.OnClickListener uploadVideoSizeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_size_video_1) {
                video_upload_size_tmp = "540P";
            } else if (v.getId() == R.id.btn_size_video_2) {
                video_upload_size_tmp = "1080P";
            } else if (v.getId() == R.id.btn_size_video_3) {
                video_upload_size_tmp = "1080P高";
            } else if (v.getId() == R.id.btn_size_video_4) {
                video_upload_size_tmp = "原视频";
            }
            setUploadSizeSelected(v.getId() == R.id.btn_size_video_1, tv_video_1_1, tv_video_1_2, tv_video_1_3, btn_size_video_1);
            setUploadSizeSelected(v.getId() == R.id.btn_size_video_2, tv_video_2_1, tv_video_2_2, tv_video_2_3, btn_size_video_2);
        }
    };

    private List<Integer> ints = new ArrayList<>();

    //弹窗
    private boolean showPhotoInfo = false;
    private boolean rotation = false;

    /**
     * Page shown in the full-screen viewer, -1 until a page has been selected; the viewer's upload
     * button and the rotation counters read it.
     */
    public int currentViewPagerPos = -1;
    /**
     * Page whose video was last started, used by the page callback to stop that video's player
     * before switching; -1 means nothing to stop.
     */
    private int lastVideoPosition = -1;
    /**
     * False while the user has hidden the thumbnail strip; the notifyfullPager* methods then skip
     * updating the thumbnail adapter.
     */
    private boolean isViewThumbnailRecycler = true;


    /**
     * Starts CameraDCPhotoService as a foreground service on Android O and later, where background
     * starts are restricted, and plainly before that, then binds with an empty connection so the
     * service stays bound to this activity.
     */
    private void initService() {
        cameraService = new Intent(this, CameraDCPhotoService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(cameraService);
        } else {
            startService(cameraService);
        }
        bindService(
                cameraService,
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {

                    }
                },
                Context.BIND_AUTO_CREATE
        );
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE removes any window-level brightness override, so the screen goes
     * back to the system brightness setting.
     */
    public void setAppScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(layoutParams);
    }

    /**
     * Does nothing unless initService has set cameraService, so it is harmless to call from
     * onDestroy in every mode.
     */
    private void stopService() {
        if (cameraService != null) {
            stopService(cameraService);
        }
    }


    /**
     * connectWay defaults to 0 (USB) when the extra is missing. The album id is also copied into
     * the presenter's transfer task so later camera records carry this album.
     */
    @Override
    protected void initIntent() {
        super.initIntent();

        LogS.d("UsbPhotoConnectActivity", "initIntent");
        albumId = getIntentStringExtra("albumId");
        albumName = getIntentStringExtra("albumName");
        connectWay = getIntentIntExtra("connectWay", 0);

        setTestData();
        presenter.getPtpTaskInfo().setAlbumId(albumId);
    }

    /**
     * Wi-Fi mode starts a camera search on every resume. Gallery mode reloads the phone gallery
     * only after a real leave: for example Home pressed, onPause at t and resume at t+5000 gives
     * diffTime 5000 > 1000, so the gallery reloads and the flag is cleared.
     */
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
                userLeftApp = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogS.d("UsbPhotoConnectActivity", "onStart");
    }

    /**
     * Builds the top notice explaining the storage permission; initView shows it while the
     * permission is requested and onRequestPermissionsResult dismisses it.
     */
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

    /**
     * Dismisses the notice for any request code and any result, since this is the only notice
     * shown during a permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (msgPop != null) {
            msgPop.dismiss();
        }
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


    /**
     * initFragments must run here before anything indexes fragments. The stored settings then
     * replace the field defaults; the defaults used when nothing is stored are "3200px", "1080P",
     * type 0, mode 0 and load-all 0.
     */
    @Override
    public void initData() {
        super.initData();
        LogS.d("UsbPhotoConnectActivity", "initData");

        initFragments();
        inStart = true;

        mAlbumDetail = new AlbumDetail();
        formatParser = new SimpleDateFormat("yyyyMMdd'T'HHmmss.S");

        upload_size = SharedPreUtil.getString(getActivityContext(), SpConstants.SP_PIC_UPLOAD_SIZE, "3200px");
        video_upload_size = SharedPreUtil.getString(getActivityContext(), SpConstants.SP_VIDEO_UPLOAD_SIZE, "1080P");
        uploadType = SharedPreUtil.getInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_TYPE, 0);
        upload_mode = SharedPreUtil.getInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
        uploadLoadAll = SharedPreUtil.getInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_LOAD_ALL, 0);
    }

    /**
     * Pushes the file filter to the download center, asks the presenter for the stored lists of
     * this album (the answer returns through getAllUsbPhotoInfo) and clears the upload queue.
     * initView passes true and saveUploadType false, so the presenter is told to consider the
     * connection popup only on the first load.
     */
    private void initCamera(boolean showConnectPop) {
        CameraDownLoadCenter.getInstance().setUploadType(uploadType);
        presenter.getAllUsbPhotoInfo(albumId, uploadType, uploadLoadAll, showConnectPop);
        presenter.getPtpTaskInfo();

        refreshAvailableStorage();

        try {
            UploadService.getInstance().clearUpload();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSensors();
    }

    /**
     * Throttled to one refresh per 20 000 ms: calls at t, t+5 s and t+25 s update the text at t
     * and t+25 s only. The timestamp is updated even when the text view is not yet bound.
     */
    private void refreshAvailableStorage() {
        if (System.currentTimeMillis() - refreshSpaceTime > 20000) {
            if (tv_phone_space != null) {
                tv_phone_space.setText(getResources().getString(R.string.connect_ui_tips12) + "：" + StorageUtils.getStorageAvailableSpace());
            }
            refreshSpaceTime = System.currentTimeMillis();
        }
    }

    /**
     * Copies the scroll state from the current fragment, cast to the all-files type, so it must
     * only be called while tab 0 is the current fragment.
     */
    public void onNewListItemCreated(PicRecyclerAdapter.PicRecyclerViewHolder holder) {
        currentScrollState = ((AllPicFragment) currentFragment).getCurrentScrollState();
    }

    /**
     * Installs the static camera data monitor; onDestroy sets it back to null so a finished
     * activity receives no more camera callbacks.
     */
    private void initCameraListener() {
        CameraDCPhotoService.setCameraUploadDataMonitor(new CameraDCPhotoService.CameraDownloadDataMonitor() {
            @Override
            public void onBatchCameraFileMeta(List<CameraFileInfoRealm> cameraFileInfoRealms, boolean isDoubleCheck) {
                runOnUiThread(() -> dismissProgress());
                if (cameraFileInfoRealms == null) {
                    return;
                }
                try {
                    List<GeneralPhotoPacket> list = new ArrayList<>();
                    for (CameraFileInfoRealm realm : cameraFileInfoRealms) {
                        GeneralPhotoPacket packet = new GeneralPhotoPacket(realm);
                        packet.setTime(realm.getCaptureDate());
                        list.add(packet);
                        LogS.d("UsbPhotoConnectActivity", "onBatchCameraFileMeta 有新的照片加入，刷新单条记录  " + realm.getFilename()+ "  - " + realm.getResId());
                    }
                    Integer countAll = ((AllPicFragment) fragments.get(0)).onBatchCameraFileMeta(list);
                    if (countAll != null) {
                        runOnUiThread(() -> {
                            refreshTabNum(0, countAll);
                        });
                    }

                    // Automatic queuing only in mode 0 and only when the batch is not a double
                    // check, so the same files reported again on a re-check are not queued twice.
                    if(upload_mode == 0 && !isDoubleCheck) {
                        List<GeneralPhonePhotoPacket> phonePackets = new ArrayList<>();
                        for (CameraFileInfoRealm realm : cameraFileInfoRealms) {
                            // Only files with a thumbnail whose own upload mode is 0 are queued;
                            // their upload records get this album id and, for files of other
                            // albums, the current category through refreshPhotoTagId.
                            if (realm.isThumbnailExists() && realm.getUploadMode() == 0) {
                                PhonePhotoRealm phonePhotoRealm = CameraBeanUtils.createPhonePhotoRealm(CameraDCPhotoService.getInstance().getPtpTaskInfo(), realm);
                                refreshPhotoTagId(realm, phonePhotoRealm);
                                phonePhotoRealm.setAlbumId(albumId);
                                GeneralPhonePhotoPacket phonePacket = new GeneralPhonePhotoPacket(phonePhotoRealm);
                                phonePacket.setTime(phonePhotoRealm.getTime());
                                phonePackets.add(phonePacket);
                            }
                        }
                        if (phonePackets.size() > 0) {
                            Integer countNotUpload = ((UploadPicFragment) fragments.get(1)).onBatchGeneralPhotoPacket(phonePackets, true, true);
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
            public void onCameraFileMeta(CameraFileInfoRealm cameraFileInfoRealm) {
                try {
                    LogS.d("UsbPhotoConnectActivity", "onCameraFileMeta 有新的照片加入，刷新单条记录  " + cameraFileInfoRealm.getFilename());
                    GeneralPhotoPacket packet = new GeneralPhotoPacket(cameraFileInfoRealm);
                    packet.setTime(cameraFileInfoRealm.getCaptureDate());

                    String fileName = packet.getCameraFileInfoRealm().getFilename();
                    if(uploadType == 0) {
                        if(!CameraFileTypeUtils.isJpeg(fileName)) {
                            return;
                        }
                    } else if(uploadType == 1) {
                        if(!CameraFileTypeUtils.isVideo(fileName)) {
                            return;
                        }
                    }
                    Integer countAll = ((AllPicFragment) fragments.get(0)).onCameraFileMeta(packet);
                    if (countAll != null) {
                        runOnUiThread(() -> {
                            refreshTabNum(0, countAll);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A finished thumbnail is always handled as a first notification, so in selective mode
            // it can add the file to the not-uploaded tab.
            @Override
            public void onDownloadThumbComplete(CameraFileInfoRealm cameraFileInfoRealm) {
                onDownloadComplete(cameraFileInfoRealm, true);
            }

            @Override
            public void onDownloadOriginalComplete(CameraFileInfoRealm cameraFileInfoRealm, boolean isFirstNotify) {
                onDownloadComplete(cameraFileInfoRealm, isFirstNotify);
            }

            // Forwards the error code to the uploading tab, which marks the matching row; unlike
            // other callbacks there is no null check on the fragment.
            @Override
            public void onDownloadOriginalFail(CameraFileInfoRealm cameraFileInfoRealm, int errorCode) {
                UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                uploadPicFragment.onDownloadOriginalFail(cameraFileInfoRealm, errorCode);
            }

            @Override
            public void onRefreshThumbnail(CameraFileInfoRealm cameraFileInfoRealm) {
            }
        });
    }


    /**
     * Applies the chosen category only to files recorded for another album: with albumId "A", a
     * file whose album code is "B" gets tagId, while code "A" or null keeps the tag the record
     * already has. A null tagId clears the tag on such files.
     */
    private void refreshPhotoTagId(CameraFileInfoRealm cameraFileInfoRealm, PhonePhotoRealm phonePhotoRealm) {
        if (cameraFileInfoRealm.getAlbumCode() != null && !cameraFileInfoRealm.getAlbumCode().equals(albumId)) {
            phonePhotoRealm.setTagId(tagId);
        }
    }

    /**
     * Called for both thumbnail and original completion. The file is refreshed on tab 0; a file in
     * upload mode 0 gets an upload record that is posted for upload and placed on tab 1, while
     * other files go to tab 3 on their first notification only. Counts and bottom buttons are then
     * refreshed on the UI thread.
     */
    private void onDownloadComplete(CameraFileInfoRealm cameraFileInfoRealm, boolean isFirstNotify) {
        LogS.d("UsbPhotoConnectActivity", "onDownloadOriginalComplete 有新的照片加入，刷新单条记录  " + cameraFileInfoRealm.getFilename());
        try {
            GeneralPhotoPacket packet = new GeneralPhotoPacket(cameraFileInfoRealm);
            packet.setTime(cameraFileInfoRealm.getCaptureDate());

            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            allPicFragment.onDownloadComplete(packet);

            LogS.d("UsbPhotoConnectActivity", "getUpload_mode " + getUpload_mode());
            Integer countUpload = null;
            Integer countNotUpload = null;
            if (cameraFileInfoRealm.getUploadMode() == 0) {
                GeneralPhonePhotoPacket phonePacket = null;
                // A redo download belongs to a row already on tab 1: that row is found by picId
                // equal to resId and its record is refreshed in place with the new path, size,
                // name and checksum, so a retried file keeps its row instead of gaining a second
                // one.
                if(cameraFileInfoRealm.isRedo()) {
                    UploadPicFragment uploadingFragment = ((UploadPicFragment) fragments.get(1));
                    if (uploadingFragment != null) {
                        for (GeneralPhonePhotoPacket p : uploadingFragment.getData()) {
                            if (p.getPhonePhotoRealm().getPicId().equals(cameraFileInfoRealm.getResId())) {
                                phonePacket = p;

                                phonePacket.getPhonePhotoRealm().setSize(cameraFileInfoRealm.getObjectSize());
                                phonePacket.getPhonePhotoRealm().setFileName(cameraFileInfoRealm.getDispName());
                                phonePacket.getPhonePhotoRealm().setFilePath(cameraFileInfoRealm.getOriginalPath());
                                phonePacket.getPhonePhotoRealm().setThumbnailFilePath(cameraFileInfoRealm.getThumbPath());
                                phonePacket.getPhonePhotoRealm().setSourceType(cameraFileInfoRealm.getSourceType());
                                phonePacket.getPhonePhotoRealm().setSourceDeviceName(cameraFileInfoRealm.getDeviceName());
                                phonePacket.getPhonePhotoRealm().setTime(cameraFileInfoRealm.getCaptureDate());
                                phonePacket.getPhonePhotoRealm().setOriginalFileMd5(cameraFileInfoRealm.getObjectMd5());
                                phonePacket.getPhonePhotoRealm().setTagId(cameraFileInfoRealm.getTagId());
                                // Runs after setTagId so that, for a file of another album, the
                                // current selection replaces the tag copied from the camera
                                // record.
                                refreshPhotoTagId(cameraFileInfoRealm, phonePacket.getPhonePhotoRealm());
                                break;
                            }
                        }
                    }
                }
                // No existing row was reused (a first download, or a redo whose row is gone), so a
                // fresh upload record is built for this album.
                if (phonePacket == null) {
                    PhonePhotoRealm phonePhotoRealm = CameraBeanUtils.createPhonePhotoRealm(CameraDCPhotoService.getInstance().getPtpTaskInfo(), cameraFileInfoRealm);
                    refreshPhotoTagId(cameraFileInfoRealm, phonePhotoRealm);
                    phonePhotoRealm.setAlbumId(albumId);
                    phonePacket = new GeneralPhonePhotoPacket(phonePhotoRealm);
                    phonePacket.setTime(phonePhotoRealm.getTime());
                }
                // The upload event is posted only when the record has a local file path; the row
                // is still handed to tab 1 so it is visible either way.
                if(phonePacket.getPhonePhotoRealm().getFilePath() != null && phonePacket.getPhonePhotoRealm().getFilePath().length() > 0) {
                    notifyUpload(phonePacket);
                }
                UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                if (uploadPicFragment != null) {
                    countUpload = uploadPicFragment.onDownloadCameraFileSuccess(phonePacket);
                }
            } else {
                // Files not in auto mode go to the not-uploaded tab, and only on the first
                // notification so a later completion for the same file does not add it twice.
                if (isFirstNotify) {
                    NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                    if (notUploadFragment != null) {
                        countNotUpload = notUploadFragment.onAddGeneralPhotoPacket(packet);
                    }
                }
            }

            // Lambdas need effectively final copies of the counts computed above.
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
            LogTrackUtil.trackException(1183, e);
            LogS.d("UsbPhotoConnectActivity", "error onDownloadComplete " + e.getMessage());
        }
    }

    /**
     * Presenter result for the first load: each of the four lists replaces the matching tab's data
     * and sets its title count. In gallery mode the phone gallery is then loaded, and its results
     * come back through the service rather than this method.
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
        if (connectWay == 3) {
            // 手机相册
            PhoneGalleryService.getInstance().loadGalleryImages(this, false, false);
        }

    }



    /**
     * Presenter result of checkDeviceLinkStatus: only tabs 0 and 3 are rebuilt (the false flag
     * marks a refill after connecting), while the uploading and uploaded tabs keep their rows.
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
     * Linear scan of tab 1 comparing each record's picId with the camera file's resId; true means
     * the file already has a row in the uploading list.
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

    /**
     * 将相机照片加入上传列表
     *
     * @param packetList 照片信息
     */
    public  void notifyUpload(final List<GeneralPhotoPacket> packetList){
        UploadPicFragment uploadPicFragment = (UploadPicFragment)fragments.get(1);
        List<GeneralPhonePhotoPacket> generalPhonePhotoPacketList = uploadPicFragment.getGeneralPhonePhotoPacketList();
        Map<String,GeneralPhotoPacket> map = new HashMap<>();
        List<GeneralPhonePhotoPacket> notifyUploadList = new ArrayList<>();
        LinkedList<GeneralPhonePhotoPacket> addList = new LinkedList<>();
        List<CameraFileInfoRealm> downloadList = new ArrayList<>();
        for(GeneralPhotoPacket packet : packetList){
            //排除重复照片
            boolean isDuplicate = false;
            // Duplicates are checked only against tab 1, not among the entries of packetList
            // itself.
            for(GeneralPhonePhotoPacket phonePhotoPacket : generalPhonePhotoPacketList){
                if(phonePhotoPacket.getPhonePhotoRealm().getPicId().equals(packet.getCameraFileInfoRealm().getResId())){
                    isDuplicate = true;
                    break;
                }
            }
            if(isDuplicate){//重复的
                continue;
            }

            // Keyed by resId so the not-uploaded tab can remove exactly these files below.
            map.put(packet.getCameraFileInfoRealm().getResId(),packet);
            PhonePhotoRealm phonePhotoRealm = CameraBeanUtils.createPhonePhotoRealm(CameraDCPhotoService.getInstance().getPtpTaskInfo(),packet.getCameraFileInfoRealm());
            refreshPhotoTagId(packet.getCameraFileInfoRealm(),phonePhotoRealm);
            phonePhotoRealm.setAlbumId(albumId);
            GeneralPhonePhotoPacket phonePhotoPacket = new GeneralPhonePhotoPacket(phonePhotoRealm);
            phonePhotoPacket.setTime(phonePhotoRealm.getTime());
            notifyUploadList.add(phonePhotoPacket);
            if(packet.getCameraFileInfoRealm().isOriginalFileExists()){//Android原图文件
                addList.add(phonePhotoPacket);
            }else{
                downloadList.add(packet.getCameraFileInfoRealm());
            }
        }
        //提前列表显示
        Integer newNumsOrigin = uploadPicFragment.onBatchGeneralPhotoPacket( notifyUploadList,false,false);
        LogS.d("UsbPhotoConnectActivity", "clearData end ---------------  notifyUploadList "+addList.size());
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD_BATCH.getValue(),addList));
        //不支持直接读取的下载原图
        for(CameraFileInfoRealm realm:downloadList){
            CameraDownLoadCenter.getInstance().downloadOrig(realm);
        }
        NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
        Integer newNumsUnUpload = notUploadFragment.onStartUpload(map);
        // May run on a background thread (clickBottomLeft calls it from Schedulers.io), hence the
        // runOnUiThread posts; tab 3's count is refreshed only when tab 1 reported a count.
        if(newNumsOrigin != null){
            runOnUiThread(() -> refreshTabNum(1,newNumsOrigin));
            if(newNumsUnUpload != null){
                runOnUiThread(() -> refreshTabNum(3,newNumsUnUpload));
            }
        }
    }

    /**
     * Disconnecting MQTT can block, so it runs on an io thread. The service monitor and upload
     * listener are cleared before fragments are destroyed so no late callback indexes an emptied
     * list, and handler callbacks are removed so a delayed network refresh cannot touch released
     * views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mqttClient != null){
            Observable.create(new ObservableOnSubscribe<Void>() {//mqtt关闭耗时
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        mqttClient.disconnect();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
        CameraDCPhotoService.getInstance().setCameraUploadDataMonitor(null);
        try {
            UploadService.getInstance().clearUpload();
            UploadService.getInstance().setUploadListener(null);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(fragments != null && fragments.size() > 0){
            for(BaseFragment fragment : fragments){
                fragment.onDestroy();
            }
            fragments.clear();
        }
        handler.removeCallbacksAndMessages(null);
        stopService();

        if(connectWay == 2) {
            unregisterReceiver(networkReceiver);
            FTPService.getInstance().stopServer();
            LogS.d("UsbPhotoConnectActivity","stop FTPService ");
        }
        if(null != player){
            player.release();
        }

        LogS.d("UsbPhotoConnectActivity","onDestroy");
    }
    /**
     * Order matters: views used by later steps are bound first, the tab setup relies on fragments
     * already filled by initFragments, the popups need those views, and initCamera runs last so
     * presenter results find tabs and buttons ready.
     */
    @Override
    protected void initView() {
        super.initView();
        LogS.d("UsbPhotoConnectActivity","initView");
        initTopButtons();
        initPhoneInfo();
        initTabLayout();
        initPopView();
        initBottomView();
        initBottomButtonView();
        initCamera(true);

        // The permission check waits until the content view is attached, because msgPop is a popup
        // window that needs an attached window to anchor to.
        findViewById(android.R.id.content).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if(!PermissionUtil.hasPermission(getActivityContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                    msgPop.showAtTop();
                    PermissionUtil.detectionSdPermission(instace);
                }
            }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    /**
     * Both buttons and their container start hidden; the refreshBottomFunctionButtonOn* methods
     * decide later what is shown for the current tab.
     */
    private void initBottomButtonView() {
        cl_bottom_btn_container = findViewById(R.id.cl_bottom_btn_container);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBottomLeft();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBottomRight();
            }
        });
        cl_bottom_btn_container.setVisibility(View.GONE);
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    /**
     * 显示按钮
     * @param value 显示类型 : 0 只显示左边 ，1 只显示右边 ,2 显示左边和右边
     * @param isVisible  显示或隐藏
     */
    private void showBottomFunctionButton(int value,boolean isVisible){
        // value 0 shows only the left button, 1 only the right with no left margin, anything else
        // both with a dp_10 gap; hiding only hides the container and leaves the buttons' own
        // visibility as it was.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) btn_right.getLayoutParams();
        if(isVisible){
            cl_bottom_btn_container.setVisibility(View.VISIBLE);
            if(value == 0){
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.GONE);
            }else if(value == 1){
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.VISIBLE);
                layoutParams.leftMargin = 0;
            }else {
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                layoutParams.leftMargin = getDim(R.dimen.dp_10);
            }
            btn_right.setLayoutParams(layoutParams);
        }else{
            cl_bottom_btn_container.setVisibility(View.GONE);
        }
    }
    /**
     * 刷新全部页面按钮
     */
    public void refreshBottomFunctionButtonOnAll(){
        if(currentTabIndex != 0)return;
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        cl_bottom_btn_container.setVisibility(View.GONE);
        if(upload_mode == 1){
            AllPicFragment fragment = (AllPicFragment) fragments.get(0);
            if(!fragment.isShowBtn()){
                btn_left.setText(getResources().getString(R.string.connect_ui_tips15));
                btn_left.setVisibility(View.VISIBLE);
                cl_bottom_btn_container.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 刷新正在上传页面按钮
     */
    private void refreshBottomFunctionButtonOnUpload(){
        if(currentTabIndex != 1)return;
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        cl_bottom_btn_container.setVisibility(View.GONE);
        btn_left.setText("全部取消");
        btn_right.setText("全部重传");
        UploadPicFragment fragment = (UploadPicFragment) fragments.get(1);
        if( fragment != null && fragment.getData().size()>0){
            btn_left.setVisibility(View.VISIBLE);
            GeneralPhonePhotoPacket packet = fragment.getData().getLast();
            if(packet.getCode() != 0 || packet.getPhonePhotoRealm().getUploadState() == 3){
                btn_right.setVisibility(View.VISIBLE);
            }
            cl_bottom_btn_container.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 刷新未上传页面按钮
     */
    private void refreshBottomFunctionButtonOnNotUpload(){
        if(currentTabIndex != 3)return;
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        cl_bottom_btn_container.setVisibility(View.GONE);
        btn_left.setText("全部上传");
        NotUploadFragment fragment = (NotUploadFragment) fragments.get(3);
        if(fragment.getData().size()>0){
            btn_left.setVisibility(View.VISIBLE);
            cl_bottom_btn_container.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 刷新已经上传页面按钮
     */
    private void refreshBottomFunctionButtonOnAlreadyUpload(){
        if(currentTabIndex != 2)return;

        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    /**
     * 刷新按钮
     */
    private void refreshBottomFunctionButton(){
        refreshBottomFunctionButtonOnAll();
        refreshBottomFunctionButtonOnUpload();
        refreshBottomFunctionButtonOnNotUpload();
        refreshBottomFunctionButtonOnAlreadyUpload();
    }
    /**
    *  设置底部按钮的文本
    * */
    private void setBottomFunctionButtonText(String text1,String text2){
        if(currentTabIndex == 0 && upload_mode == 1){
            btn_left.setText(getResources().getString(R.string.connect_ui_tips15));
        }
        if(TextUtils.isEmpty(text1)){
            text1 = "全部开始";
        }
        if(TextUtils.isEmpty(text2)){
            text2  = "全部重传";
        }
        btn_left.setText(text1);
        btn_right.setText(text2);
    }
    /**
     * Branches on the current tab: tab 0 hands the upload mode to the fragment, tab 3 starts
     * uploading every eligible file, tab 1 cancels every upload and moves files back to tab 3. The
     * two list-walking branches run on an io thread behind a progress dialog, which the finally
     * block always dismisses.
     */
    private void clickBottomLeft(){
        if(currentTabIndex == 0){
            cl_bottom_btn_container.setVisibility(View.GONE);
            AllPicFragment fragment = (AllPicFragment) fragments.get(0);
            fragment.changeUploadMode(upload_mode);
        }else if(currentTabIndex == 3){
            showProgress();
            Observable.create(new ObservableOnSubscribe<Void>() {//耗时操作放到后台线程
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        List<GeneralPhotoPacket> notifyData = new ArrayList<>();
                        NotUploadFragment fragment = (NotUploadFragment) fragments.get(3);
                        Iterator<GeneralPhotoPacket> it = fragment.getData().iterator();
                        while (it.hasNext()){
                            GeneralPhotoPacket packet = it.next();
                            // Eligible means a non-empty thumbnail or original path and upload
                            // state 0; such a file is switched to upload mode 0 so later download
                            // callbacks queue it. Example: a file with a thumbnail and state 0 is
                            // queued, one with no paths is skipped.
                            if(((packet.getCameraFileInfoRealm().getThumbPath() != null && packet.getCameraFileInfoRealm().getThumbPath().length() > 0) || (packet.getCameraFileInfoRealm().getOriginalPath() != null && packet.getCameraFileInfoRealm().getOriginalPath().length() > 0)) && packet.getCameraFileInfoRealm().getPhotoUploadState() == 0){
                                packet.getCameraFileInfoRealm().setUploadMode(0);
                                notifyData.add(packet);
                            }else{
                                // Files already in state 2 are removed from the not-uploaded data
                                // through the iterator, which avoids a
                                // ConcurrentModificationException during the walk.
                                if(packet.getCameraFileInfoRealm().getPhotoUploadState() == 2){
                                    it.remove();
                                }

                            }
                        }
                        notifyUpload(notifyData);
                    }catch (Exception e){
                        LogS.d("UsbPhotoConnectActivity","all upload error "+e.getMessage());
                        e.printStackTrace();
                    }finally {
                        runOnUiThread(() -> dismissProgress());
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }else if(currentTabIndex == 1){
            showProgress();
            Observable.create(new ObservableOnSubscribe<Void>() {//耗时操作放到后台线程
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        List<GeneralPhonePhotoPacket> packets = new ArrayList<>();
                        // Download and upload queues are cleared before the rows are copied and
                        // cancelled, so no further transfer starts for a row that is about to
                        // disappear.
                        CameraDownLoadCenter.getInstance().clearDownloadOrig();
                        UploadService.getInstance().clearUpload();
                        UploadPicFragment fragment = (UploadPicFragment) fragments.get(1);
                        packets.addAll(fragment.getData());
                        CameraDownLoadCenter.getInstance().cancelDownload(packets);
                        fragment.clearData();
                        LogS.d("UsbPhotoConnectActivity","clearData 1 "+packets.size());
                        runOnUiThread(()->{
                            fragment.notifyDataSetChanged();
                            refreshTabNum(1,0);
                        });
                        // Also clears the stored uploading records of this album through the
                        // presenter, so a reload does not bring the cancelled rows back.
                        clearUploadingData();
                        LogS.d("UsbPhotoConnectActivity","clearData 2 "+packets.size());
                        //将已经取消的同步到未上传页面
                        if(packets.size() >0){
                            // Tab 3 is rebuilt from the whole all-files list minus files recorded
                            // as uploaded, not from the cancelled rows alone, so files never
                            // queued are included as well.
                            AllPicFragment allFragment = (AllPicFragment) fragments.get(0);
                            List<GeneralPhotoPacket> allList = allFragment.getGeneralPhotoPacket();
                            List<GeneralPhotoPacket> notUpdateList = new ArrayList<>();
                            Map<String,String> alreadyUploadMap = ((AlreadyUploadFragment)fragments.get(2)).getGeneralPhonePhotoPacketKeyMap();
                            for(GeneralPhotoPacket packet : allList){
                                boolean isUpdate = true;
                                if(alreadyUploadMap.containsKey(packet.getCameraFileInfoRealm().getResId())){
                                    isUpdate = false;
                                }
                                if(isUpdate){
                                    notUpdateList.add(packet);
                                }
                            }
                            LogS.d("UsbPhotoConnectActivity","clearData 3 "+notUpdateList.size());
                            NotUploadFragment notUpdateFragment = (NotUploadFragment) fragments.get(3);
                            Integer newNotUpdateNum = notUpdateFragment.addNotUploadDataBatch(notUpdateList);
                            LogS.d("UsbPhotoConnectActivity","clearData 4 "+newNotUpdateNum);
                            runOnUiThread(()->{
                                refreshTabNum(3,newNotUpdateNum);
                            });
                        }
                    }catch (Exception e){
                        LogS.d("UsbPhotoConnectActivity","cancel upload error "+e.getMessage());
                        e.printStackTrace();
                    }finally {
                        runOnUiThread(() -> dismissProgress());
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Returns false for a null path instead of building a File.
     */
    public boolean isExists(String path) {
        if(path != null){
            return new File(path).exists();
        }
        return false;
    }
    /**
     * Only acts on tab 1. A row whose file exists and has no download error is re-sent only when
     * its upload state is 3; any other row is re-downloaded: its camera record is found in tab 0
     * by picId, its error is cleared, the record is marked redo and the download restarts, and
     * onDownloadComplete later reuses the same row.
     */
    private void clickBottomRight(){
        if(currentTabIndex == 1){
            UploadPicFragment fragment = (UploadPicFragment) fragments.get(1);
            LinkedList<GeneralPhonePhotoPacket> reUploadList = new LinkedList<>();
            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            // resId to camera record map built from tab 0, so each row is matched without scanning
            // the whole list.
            Map<String,CameraFileInfoRealm> map = new HashMap<>();
            for(GeneralPhotoPacket packet : allPicFragment.getGeneralPhotoPacket()){
                map.put(packet.getCameraFileInfoRealm().getResId(),packet.getCameraFileInfoRealm());
            }
            for(GeneralPhonePhotoPacket packet : fragment.getData()){
                //检测文件存在开始上传数据
                if(packet.getCode() != GeneralPhonePhotoPacket.CODE_CAMERA_DOWNLOAD_ERROR && packet.getPhonePhotoRealm().getFilePath() != null && isExists(packet.getPhonePhotoRealm().getFilePath())){
                    if(packet.getPhonePhotoRealm().getUploadState() == 3){
                        reUploadList.add(packet);
                    }
                    continue;
                }
                //文件下载错误,开始重新下载数据
                CameraFileInfoRealm realm = map.get(packet.getPhonePhotoRealm().getPicId());
                if(realm != null){
                    packet.setCode(0);
                    packet.setErrorMsg(null);
                    packet.getPhonePhotoRealm().setUploadState(0);
                    realm.setRedo(true);
                    CameraDownLoadCenter.getInstance().downloadOrig(realm);
                }
            }
            fragment.notifyDataSetChanged();
            if(reUploadList.size()>0){
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD_BATCH.getValue(),reUploadList));
            }

        }

    }

    /**
     * Bottom selection bar: cancel hides it, while the confirm button has an empty handler.
     */
    private void initBottomView(){
        ll_choose_upload = findViewById(R.id.ll_choose_upload);
        View frameLayout = findViewById(R.id.choose_pic_cancel);
        View tv_sure = findViewById(R.id.choose_pic_sure);
        preventRepeatedClick(frameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_choose_upload.setVisibility(View.GONE);
            }
        });
        preventRepeatedClick(tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * Builds every popup once; initFullWindowPop at the end reads the tab 0 fragment, so fragments
     * must already be filled.
     */
    private void initPopView(){
        initNoCameraConnectPopView();
        initChooseUploadModePopView();
        initChooseUploadSizePopView();
        initChooseUploadSpecPopView();
        initExitPopView();
        initKindPopView();
        initFullWindowPop();
        initPermissionPop();
    }


    /**
     * Builds the category picker (search box, list, confirm) and the add-category dialog. The list
     * adapter is backed by tagResponseList itself, so getTagSuccess only has to refill that list
     * and notify.
     */
    private void initKindPopView() {
        View kindView = getView(R.layout.pop_album_kind);
        kindPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(kindView)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        ImageView mImgClose = kindView.findViewById(R.id.img_close);
        LinearLayout ll_add_kind = kindView.findViewById(R.id.ll_add_kind);
        RecyclerView recycler_kind = kindView.findViewById(R.id.recycler_kind);
        recycler_kind.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        Button btn_sure = kindView.findViewById(R.id.btn_sure);
        EditText et_search_kind = kindView.findViewById(R.id.et_search_kind);
        et_search_kind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //搜索分类名称
                String tag_name=charSequence.toString();
                // An empty search restores the full list and highlights its first entry, resetting
                // currentCheckedIndex to match.
                if ("".equals(tag_name)){
                    for (GetTagResponse bean:tagResponseList){
                        bean.setChecked(false);
                    }
                    if (tagResponseList!=null&&tagResponseList.size()>0){
                        currentCheckedIndex=0;
                        tagResponseList.get(currentCheckedIndex).setChecked(true);
                    }
                    kindAdapter.setNewData(tagResponseList);
                    kindAdapter.notifyDataSetChanged();
                } else {
                        // Filtering uses case-sensitive substring matching and clears every check
                        // mark first; example: names [a, ab, c] with "a" give [a, ab] and
                        // highlight a at index 0.
                        List<GetTagResponse> lists = new ArrayList<>();
                        for (GetTagResponse bean : tagResponseList) {
                            String bean_tag_name = bean.getName();
                            bean.setChecked(false);
                            if (bean_tag_name.contains(tag_name)) {
                                lists.add(bean);
                            }
                        }
                    if (lists.size()>0){
                        currentCheckedIndex=0;
                        lists.get(currentCheckedIndex).setChecked(true);
                    }
                    kindAdapter.setNewData(lists);
                    kindAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Closing keeps the previous choice; only the confirm button changes chooseKind.
        preventRepeatedClick(mImgClose, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kindPop.dismiss();
            }
        });
        //添加分类
        preventRepeatedClick(ll_add_kind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPop.dismiss();
                if (addKindPop!=null) {
                    EditText et_url = (EditText) addKindPop.getView(R.id.et_input_url);
                    et_url.setText("");
                    addKindPop.showAtCenter();
                }
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the highlighted row from the adapter's current, possibly filtered, data.
                // The choice is stored as "albumId,id,name", the format initPhoneInfo parses back;
                // a name containing a comma comes back only up to that comma.
                kindPop.dismiss();
                List<GetTagResponse> dataList=kindAdapter.getData();
                if (dataList.size()>0){
                    chooseKind=dataList.get(currentCheckedIndex);
                    tv_kind.setText(getResources().getString(R.string.connect_ui_tips13)+"："+chooseKind.getName());

                    try {
                        UploadService.getInstance().setTagId(chooseKind.getId());
                        SharedPreUtil.putString(getActivityContext(), SpConstants.SP_UPLOAD_KIND, albumId + "," + chooseKind.getId()+","+chooseKind.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Assigned after the try block, so the in-memory tagId changes even if the
                    // upload service or preference write throws.
                    tagId=chooseKind.getId();
                }
            }
        });

        //添加分类弹框
        View addKindView = getView(R.layout.pop_add_tag);
        EditText et_url = addKindView.findViewById(R.id.et_input_url);
        Button btn_left = addKindView.findViewById(R.id.btn_left);
        Button btn_right = addKindView.findViewById(R.id.btn_right);
        TextView tv_tag_name_counts=addKindView.findViewById(R.id.tv_tag_name_counts);
        kindAdapter = new AlbumKindAdapter(R.layout.item_album_kind, tagResponseList);
        kindAdapter.setEmptyView(R.layout.load_data_empty, recycler_kind);
        recycler_kind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Pressing the already highlighted row does nothing; otherwise only the pressed
                // row is left checked.
                if (currentCheckedIndex == position) {
                    return;
                }
                currentCheckedIndex = position;
                List<GetTagResponse> dataList = kindAdapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    if (currentCheckedIndex == i) {
                        dataList.get(i).setChecked(true);
                    } else {
                        dataList.get(i).setChecked(false);
                    }
                }
                kindAdapter.notifyDataSetChanged();
            }
        });
        addKindPop=NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(addKindView)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        et_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length out of 30 as the user types, e.g. "12/30"; no limit is
                // enforced here.
                tv_tag_name_counts.setText(charSequence.length()+"/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addKindPop.dismiss();
            }
        });

        // The new category's index is the last category's index plus 1, or 0 when the list is
        // empty (last index 4 gives 5). Empty names and exact duplicates are refused with a toast;
        // otherwise the presenter adds it and addTagSuccess reloads the list.
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag_name=et_url.getText().toString();
                int index_tag=0;//记录新的tag_index
                if (tagResponseList.size()>0){
                    index_tag=tagResponseList.get(tagResponseList.size()-1).getTagIndex()+1;
                }
                if (TextUtils.isEmpty(tag_name)){
                    showToast("分类名称不能为空");
                }else {
                    boolean isExist=false;
                    int size_tag=tagResponseList.size();
                    for (int i=0;i<size_tag;i++){
                        String bean_tag_name=tagResponseList.get(i).getName();
                        if (tag_name.equals(bean_tag_name)){
                            isExist=true;
                            break;
                        }
                    }
                    if (isExist){
                        showToast("分类名称已存在");
                    }else {
                        addKindPop.dismiss();
                        //响应添加接口
                        presenter.addTag(albumId,tag_name,index_tag);
                    }

                }

            }
        });


    }

    /**
     * Back press opens this confirmation; confirming clears the upload queue before finishing, so
     * queued uploads stop with the screen.
     */
    private void initExitPopView() {
        View pop_exit_view = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title=pop_exit_view.findViewById(R.id.tv_title);
        TextView tv_info=pop_exit_view.findViewById(R.id.tv_info);
        Button btn_left=pop_exit_view.findViewById(R.id.btn_left);
        Button btn_right=pop_exit_view.findViewById(R.id.btn_right);
        tv_title.setText(getResources().getString(R.string.pop_title_tips));
        tv_info.setText(getResources().getString(R.string.connect_ui_tips18)+"?");
        btn_right.setText(getResources().getString(R.string.album_ok));

        exitInfoPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_exit_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitInfoPop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    UploadService.getInstance().clearUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exitInfoPop.dismiss();
                finish();
            }
        });
    }

    /**
     * Commits only when the staged mode or the load-all flag differs from the committed one.
     * Switching to selective mode jumps to tab 0, and a load-all change adds or removes other
     * albums' files asynchronously.
     */
    private void closeUploadModePop() {
        //收起弹框前设置上传模式
        if (upload_mode_tmp != upload_mode || uploadLoadAll_tmp != uploadLoadAll) {
            upload_mode = upload_mode_tmp;
            AllPicFragment frag=(AllPicFragment) fragments.get(0);
            if (frag!=null){
                frag.changeUploadMode(upload_mode);
            }
            SharedPreUtil.putInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_MODE, upload_mode);
            if (upload_mode == 1) {
                tabLayout.selectTab(tabLayout.getTabAt(0));
                btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips15));//选择上传
            } else {
                btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips14));//自动上传
            }
            if (uploadLoadAll_tmp != uploadLoadAll) {
                SharedPreUtil.putInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_LOAD_ALL, uploadLoadAll_tmp);
                if (uploadLoadAll_tmp==1){
                    addOtherAlbumCameraFile();
                }else {
                    removeOtherAlbumCameraFile();
                }

            }
            refreshBottomFunctionButtonOnAll();
            // The committed flag is updated after the add or remove call; both run asynchronously
            // and do not read this field, so the order does not affect them.
            uploadLoadAll = uploadLoadAll_tmp;
        }
        uploadModePop.dismiss();
    }
    /**
     * The auto and choose rows edit upload_mode_tmp only; reSetChooseButtonBg is passed 1 to
     * highlight auto and 2 to highlight choose. Closing without confirm drops the staged values,
     * which showSetConfigPop resets on the next open.
     */
    private void initChooseUploadModePopView() {
        uploadModePop = NewPopWindowManager.builder().context(getActivityContext()).params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_250))).outsideTouch(false).onDismissListener(new PopupWindow.OnDismissListener() {@Override public void onDismiss() { } }).build();
        popChooseUploadModeView = this.getLayoutInflater().inflate(R.layout.pop_choose_upload_mode, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseUploadModeView.setLayoutParams(lp);

        View closeBtn = popChooseUploadModeView.findViewById(R.id.btn_choose_upload_mode_close);
        View autoBtn = popChooseUploadModeView.findViewById(R.id.rl_choose_upload_mode_auto);
        View chooseBtn = popChooseUploadModeView.findViewById(R.id.rl_choose_upload_mode_choose);
        View confirmBtn = popChooseUploadModeView.findViewById(R.id.tv_choose_upload_mode_confirm);
        btn_auto_uploadMode = autoBtn;
        btn_choose_uploadMode = chooseBtn;

        RelativeLayout rlCheckloadAll = popChooseUploadModeView.findViewById(R.id.rl_upload_mode_loadall);
         checkbox_loadall = popChooseUploadModeView.findViewById(R.id.cb_upload_mode_loadall);
        checkbox_loadall.setChecked(uploadLoadAll==1);
        tv_upload_mode_loadall = popChooseUploadModeView.findViewById(R.id.tv_upload_mode_loadall);
        updateLoadAllTextViewBg(tv_upload_mode_loadall,uploadLoadAll);
        rlCheckloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the staged flag between 0 and 1 and mirrors it on the checkbox and label
                // colour.
                uploadLoadAll_tmp = uploadLoadAll_tmp == 0 ? 1 : 0;
                checkbox_loadall.setChecked(uploadLoadAll_tmp == 1);
                updateLoadAllTextViewBg(tv_upload_mode_loadall,uploadLoadAll_tmp);
            }
        });

        reSetChooseButtonBg(autoBtn, chooseBtn, upload_mode == 0 ? 1 : 2);

        preventRepeatedClick(closeBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadModePop.dismiss();
            }
        });
        preventRepeatedClick(autoBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload_mode_tmp = 0;
                reSetChooseButtonBg(autoBtn, chooseBtn, upload_mode_tmp == 0 ? 1 : 2);
            }
        });
        preventRepeatedClick(chooseBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload_mode_tmp = 1;
                reSetChooseButtonBg(autoBtn, chooseBtn, upload_mode_tmp == 0 ? 1 : 2);
            }
        });
        preventRepeatedClick(confirmBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               closeUploadModePop();
            }
        });

    }

    /*
        上传尺寸选择框中图片/视频标签的切换
     */
    private class TypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int i = v.getId();

            if (i == R.id.tv_pic) {
                popVideo = false;
            } else if (i == R.id.tv_video) {
                popVideo = true;
            }

            updateUploadSizePopVisible();
        }

    }


    /*
        上传尺寸选择框
     */
    private void initChooseUploadSizePopView() {
        uploadSizePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .outsideTouch(false)
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_303)))
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
        popChooseUploadSizeView = getLayoutInflater().inflate(R.layout.pop_choose_upload_size, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseUploadSizeView.setLayoutParams(layoutParams);
        View btn_close = popChooseUploadSizeView.findViewById(R.id.btn_choose_size_close);
        View btn_confirm = popChooseUploadSizeView.findViewById(R.id.tv_choose_upload_size_confirm);
        preventRepeatedClick(btn_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSizePop.dismiss();
            }
        });

        btn_size_2000 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_2000);
        btn_size_3000 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_3000);
        btn_size_4000 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_4000);
        btn_size_ori = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_ori);

        tv_size_2000_1 = (TextView) btn_size_2000.findViewById(R.id.tv_size_2000_1);
        tv_size_2000_2 = (TextView) btn_size_2000.findViewById(R.id.tv_size_2000_2);
        tv_size_2000_3 = (TextView) btn_size_2000.findViewById(R.id.tv_size_2000_3);

        tv_size_3000_1 = (TextView) btn_size_3000.findViewById(R.id.tv_size_3000_1);
        tv_size_3000_2 = (TextView) btn_size_3000.findViewById(R.id.tv_size_3000_2);
        tv_size_3000_3 = (TextView) btn_size_3000.findViewById(R.id.tv_size_3000_3);

        tv_size_4000_1 = (TextView) btn_size_4000.findViewById(R.id.tv_size_4000_1);
        tv_size_4000_2 = (TextView) btn_size_4000.findViewById(R.id.tv_size_4000_2);
        tv_size_4000_3 = (TextView) btn_size_4000.findViewById(R.id.tv_size_4000_3);

        tv_size_ori_1 = (TextView) btn_size_ori.findViewById(R.id.tv_size_ori_1);
        tv_size_ori_2 = (TextView) btn_size_ori.findViewById(R.id.tv_size_ori_2);
        tv_size_ori_3 = (TextView) btn_size_ori.findViewById(R.id.tv_size_ori_3);

        btn_size_video_1 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_video_1);
        btn_size_video_2 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_video_2);

        tv_video_1_1 = (TextView) btn_size_video_1.findViewById(R.id.tv_video_1_1);
        tv_video_1_2 = (TextView) btn_size_video_1.findViewById(R.id.tv_video_1_2);
        tv_video_1_3 = (TextView) btn_size_video_1.findViewById(R.id.tv_video_1_3);

        tv_video_2_1 = (TextView) btn_size_video_2.findViewById(R.id.tv_video_2_1);
        tv_video_2_2 = (TextView) btn_size_video_2.findViewById(R.id.tv_video_2_2);
        tv_video_2_3 = (TextView) btn_size_video_2.findViewById(R.id.tv_video_2_3);

        btn_size_video_1.setOnClickListener(uploadVideoSizeOnClickListener);
        btn_size_video_2.setOnClickListener(uploadVideoSizeOnClickListener);


        setUploadSizeSelected(video_upload_size.equals("540P"), tv_video_1_1, tv_video_1_2, tv_video_1_3, btn_size_video_1);
        setUploadSizeSelected(video_upload_size.equals("1080P"), tv_video_2_1, tv_video_2_2, tv_video_2_3, btn_size_video_2);


        btn_size_2000.setOnClickListener(uploadSizeOnClickListener);
        btn_size_3000.setOnClickListener(uploadSizeOnClickListener);
        btn_size_4000.setOnClickListener(uploadSizeOnClickListener);
        btn_size_ori.setOnClickListener(uploadSizeOnClickListener);

        setUploadSizeSelected(upload_size.equals("3200px"), tv_size_2000_1, tv_size_2000_2, tv_size_2000_3, btn_size_2000);
        setUploadSizeSelected(upload_size.equals("3840px"), tv_size_3000_1, tv_size_3000_2, tv_size_3000_3, btn_size_3000);
        setUploadSizeSelected(upload_size.equals("4800px"), tv_size_4000_1, tv_size_4000_2, tv_size_4000_3, btn_size_4000);
        setUploadSizeSelected(upload_size.equals("原图"), tv_size_ori_1, tv_size_ori_2, tv_size_ori_3, btn_size_ori);

        preventRepeatedClick(btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!video_upload_size.equals(video_upload_size_tmp) || !upload_size.equals(upload_size_tmp)) {
                    video_upload_size = video_upload_size_tmp;
                    upload_size = upload_size_tmp;
                    SharedPreUtil.putString(getActivityContext(), SpConstants.SP_PIC_UPLOAD_SIZE, upload_size);
                    SharedPreUtil.putString(getActivityContext(), SpConstants.SP_VIDEO_UPLOAD_SIZE, video_upload_size);

                    btn_usb_specs.setText(upload_size);
                    if (uploadType == 1) {
                        btn_usb_specs.setText(video_upload_size);
                    }

                }


                uploadSizePop.dismiss();


            }
        });


        tv_pic = (TextView) popChooseUploadSizeView.findViewById(R.id.tv_pic);
        tv_video = (TextView) popChooseUploadSizeView.findViewById(R.id.tv_video);


        tv_pic.setOnClickListener(new TypeClickListener());
        tv_video.setOnClickListener(new TypeClickListener());

        // Opens on the video half when only videos are uploaded.
        if (uploadType == 1) {
            popVideo = true;
        }
        updateUploadSizePopVisible();
    }


    private void setTypeUI(TextView view, int res, int col) {
        view.setBackground(getDrawableResource(res));
        view.setTextColor(getColorInt(col));
    }

    /**
     * uploadType 0 forces the picture half and hides the video tab, 1 forces the video half and
     * hides the picture tab, 2 shows both tabs and keeps the user's choice. Only the rows of the
     * active half are visible.
     */
    private void updateUploadSizePopVisible() {
        if (uploadType == 0 && popVideo) {
            popVideo = false;
        }
        if (uploadType == 1 && !popVideo) {
            popVideo = true;
        }

        setTypeUI(tv_pic, R.drawable.bg_radius4_stroke_eeeeee, R.color.color_333333);
        setTypeUI(tv_video, R.drawable.bg_radius4_stroke_eeeeee, R.color.color_333333);

        if (popVideo) {
            setTypeUI(tv_video, R.drawable.bg_radius4_color_007aff, R.color.white);
        } else {
            setTypeUI(tv_pic, R.drawable.bg_radius4_color_007aff, R.color.white);
        }


        btn_size_video_1.setVisibility(popVideo ? View.VISIBLE : View.GONE);
        btn_size_video_2.setVisibility(popVideo ? View.VISIBLE : View.GONE);

        btn_size_2000.setVisibility(!popVideo ? View.VISIBLE : View.GONE);
        btn_size_3000.setVisibility(!popVideo ? View.VISIBLE : View.GONE);
        btn_size_4000.setVisibility(!popVideo ? View.VISIBLE : View.GONE);
        btn_size_ori.setVisibility(!popVideo ? View.VISIBLE : View.GONE);

        tv_video.setVisibility(uploadType == 0 ? View.GONE : View.VISIBLE);
        tv_pic.setVisibility(uploadType == 1 ? View.GONE : View.VISIBLE);

    }


    /**
     * Selected rows get blue text, the third text visible and the checked background; unselected
     * rows get grey text and the unchecked background.
     */
    private void setUploadSizeSelected(boolean isChoose, TextView tv1, TextView tv2, TextView tv3, RelativeLayout btn) {
        if (isChoose) {
            tv1.setTextColor(getColorInt(R.color.color_007AFF));
            tv2.setTextColor(getColorInt(R.color.color_007AFF));
            tv3.setVisibility(View.VISIBLE);
            btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_checked));
        } else {
            tv1.setTextColor(getColorInt(R.color.color_333333));
            tv2.setTextColor(getColorInt(R.color.color_333333));
            tv3.setVisibility(View.GONE);
            btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        }
    }


    /*
        上传类型选择框
     */
    private void initChooseUploadSpecPopView() {
        // Builds the type popup. The picture row maps the staged type 2 to 1, 1 to 2 and 0 to 0;
        // the video row maps 2 to 0, 0 to 2 and 1 to 1. So either kind can be added or removed,
        // but the last remaining kind cannot be turned off.
        uploadTypePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_250)))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        popChooseUploadTypeView = getLayoutInflater().inflate(R.layout.pop_choose_type_upload, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseUploadTypeView.setLayoutParams(layoutParams);
        View btn_close = popChooseUploadTypeView.findViewById(R.id.btn_choose_type_upload_close);
        View btn_pic = popChooseUploadTypeView.findViewById(R.id.rl_choose_upload_type_pic);
        View btn_video = popChooseUploadTypeView.findViewById(R.id.rl_choose_upload_type_video);
        View btn_confirm = popChooseUploadTypeView.findViewById(R.id.tv_choose_upload_type_confirm);


        btn_uploadType_video = btn_video;
        btn_uploadType_pic = btn_pic;
        reSetUploadTypeChooseButtonBg(btn_pic, btn_video, uploadType);

        preventRepeatedClick(btn_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTypePop.dismiss();
            }
        });


        preventRepeatedClick(btn_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTypeTemp = uploadTypeTemp == 2 ? 1 : (uploadTypeTemp == 1 ? 2 : 0);
                reSetUploadTypeChooseButtonBg(btn_pic, btn_video, uploadTypeTemp);
            }
        });

        preventRepeatedClick(btn_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTypeTemp = uploadTypeTemp == 2 ? 0 : (uploadTypeTemp == 0 ? 2 : 1);
                reSetUploadTypeChooseButtonBg(btn_pic, btn_video, uploadTypeTemp);
            }
        });

        preventRepeatedClick(btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUploadType();
                uploadTypePop.dismiss();
            }
        });

    }


    /**
     * Does nothing when the staged type equals the current one. Otherwise the type is saved, every
     * fragment and the download center get it, data are reloaded with initCamera(false) and
     * selections on tab 0 are cleared, since they may contain files of a kind now filtered out.
     */
    private void saveUploadType() {
        if (uploadTypeTemp != uploadType) {
            uploadType = uploadTypeTemp;

            SharedPreUtil.putInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_TYPE, uploadType);

            if (uploadType == 0) {
                btn_usb_upload_mode.setText("图片");
            } else if (uploadType == 1) {
                btn_usb_upload_mode.setText("视频");
            } else if (uploadType == 2) {
                btn_usb_upload_mode.setText("图片/视频");
            }

            CameraDownLoadCenter.getInstance().setUploadType(uploadType);
            initCamera(false);

            for (BaseFragment fragment : fragments) {
                fragment.setUploadType(uploadType);
            }

            btn_usb_specs.setText(upload_size);
            if (uploadType == 1) {
                btn_usb_specs.setText(video_upload_size);
            }

            AllPicFragment fragment = (AllPicFragment) fragments.get(0);
            if (fragment != null) {
                fragment.clearSelected();
            }

        }

    }

    /**
     * res 0 paints the checked style and 1 the unchecked style; any other value leaves the views
     * unchanged.
     */
    private void setChooseButtonBg(View btn, TextView tv1, TextView tv2, TextView tv3, int res) {
        switch (res) {
            case 0:
                btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_checked));
                tv1.setTextColor(getResources().getColor(R.color.color_007AFF));
                tv2.setTextColor(getResources().getColor(R.color.color_007AFF));
                tv3.setVisibility(View.VISIBLE);
                break;
            case 1:
                btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
                tv1.setTextColor(getResources().getColor(R.color.color_333333));
                tv2.setTextColor(getResources().getColor(R.color.color999999));
                tv3.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Type 0 checks only the picture row, 1 only the video row, 2 both rows.
     */
    private void reSetUploadTypeChooseButtonBg(View btn_pic, View btn_video, int res) {
        btn_pic.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_pic_1 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_1);
        TextView tv_pic_2 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_2);
        TextView tv_pic_3 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_3);
        btn_video.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_video_1 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_4);
        TextView tv_video_2 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_5);
        TextView tv_video_3 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_6);

        int res_pic = (res == 0 || res == 2) ? 0 : 1;//判断图片选中还是未选中
        int res_video = (res == 1 || res == 2) ? 0 : 1;//判断视频选中还是未选中

        setChooseButtonBg(btn_pic, tv_pic_1, tv_pic_2, tv_pic_3, res_pic);
        setChooseButtonBg(btn_video, tv_video_1, tv_video_2, tv_video_3, res_video);

    }

    private void updateLoadAllTextViewBg(TextView view, int checkNum) {
        if (checkNum == 0) {
            view.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            view.setTextColor(getResources().getColor(R.color.color_007AFF));
        }
    }


    /**
     * res 1 highlights the first view and 2 the second; for other values both keep the unchecked
     * background set above with their text colours untouched.
     */
    private void reSetChooseButtonBg(View btn_pic, View btn_video, int res) {
        btn_pic.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_pic_1 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_1);
        TextView tv_pic_2 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_2);
        TextView tv_pic_3 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_3);
        btn_video.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_video_1 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_4);
        TextView tv_video_2 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_5);
        TextView tv_video_3 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_6);
        switch (res) {
            case 1:
                setChooseButtonBg(btn_pic, tv_pic_1, tv_pic_2, tv_pic_3, 0);
                setChooseButtonBg(btn_video, tv_video_1, tv_video_2, tv_video_3, 1);
                break;
            case 2:
                setChooseButtonBg(btn_pic, tv_pic_1, tv_pic_2, tv_pic_3, 1);
                setChooseButtonBg(btn_video, tv_video_1, tv_video_2, tv_video_3, 0);
                break;
        }
    }

    /**
     * Fills a fragment's empty view with the FTP address, port, user name and password. When the
     * server reported an error a restart hint is shown instead; other connection modes leave the
     * text unchanged.
     */
    public void initFTPConnectInfo(View view) {
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_photo_tips_connect);

        if (connectWay == 2) {
            if (FTPService.getInstance().isError()) {
                textView.setText("FTP服务启动失败\n建议重启手机和App");
            } else {
                String content = FTPService.getLocalIpAddress();
                // Off Wi-Fi with no local address, a fixed hint replaces the address in the text.
                if (!isConnectedToWifi(this)) {
                    if (content == null) {
                        content = getResources().getString(R.string.connect_ftp_tips5);
                    }
                }
                textView.setText(getResources().getString(R.string.connect_ftp_tips6) + content + getResources().getString(R.string.connect_ftp_tips7) + FTPService.getInstance().getPort()
                        + getResources().getString(R.string.connect_ftp_tips8) + FTPService.getInstance().getName() + getResources().getString(R.string.connect_ftp_tips9)
                        + FTPService.getInstance().getPwd());
            }
        }


    }

    /**
     * Only the current tab's empty view is refreshed; other tabs pick up the address when
     * selected, through onPageSelected.
     */
    private void refreshFragmentFtpConnectStatus() {
        if (currentTabIndex == 0) {
            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            if (allPicFragment != null) {
                initFTPConnectInfo(allPicFragment.getEmptyView());
            }
        }
        if (currentTabIndex == 1) {
            UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
            if (uploadPicFragment != null) {
                initFTPConnectInfo(uploadPicFragment.getEmptyView());
            }
        }
        if (currentTabIndex == 2) {
            AlreadyUploadFragment alreadyUploadPicFragment = (AlreadyUploadFragment) fragments.get(2);
            if (alreadyUploadPicFragment != null) {
                initFTPConnectInfo(alreadyUploadPicFragment.getEmptyView());
            }
        }
        if (currentTabIndex == 3) {
            NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
            if (notUploadFragment != null) {
                initFTPConnectInfo(notUploadFragment.getEmptyView());
            }
        }
    }

    /**
     * Rebuilds the connection popup text with the current FTP address, since the phone's IP can
     * change after a network switch; outside FTP mode nothing happens.
     */
    private void refreshFtpConnectStatus() {
        if (connectWay == 2) {
            TextView tv_pop_no_camera_connected_content = popNoCameraConnectView.findViewById(R.id.tv_pop_no_camera_connected_content);
            String content = FTPService.getLocalIpAddress();
            if (!isConnectedToWifi(this)) {
                if (content == null) {
                    content = getResources().getString(R.string.connect_ftp_tips5);
                }
            }
            tv_pop_no_camera_connected_content.setText(getResources().getString(R.string.connect_ftp_tips1) + content + getResources().getString(R.string.connect_ftp_tips2) + FTPService.getInstance().getPort()
                    + getResources().getString(R.string.connect_ftp_tips3) + FTPService.getInstance().getName() + getResources().getString(R.string.connect_ftp_tips4)
                    + FTPService.getInstance().getPwd());
        }


    }

    /**
     * The help text is fixed at build time per connectWay; in FTP mode refreshFtpConnectStatus
     * rewrites it before each show. Confirm closes the popup and, in Wi-Fi mode, restarts the
     * camera search.
     */
    private void initNoCameraConnectPopView() {
        connectPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .build();

        popNoCameraConnectView = getLayoutInflater().inflate(R.layout.pop_no_camera_connected, null);
        TextView pop_no_camera_connected_content = popNoCameraConnectView.findViewById(R.id.tv_pop_no_camera_connected_content);
        Button btn_camera_no_connect_confirm = popNoCameraConnectView.findViewById(R.id.btn_camera_no_connect_confirm);
        if (connectWay == 1) {
            pop_no_camera_connected_content.setText("1、请检查相机是否连接到手机热点\n2、或者相机与手机是否处于同一个WI-FI\n3、请检查相机是否处于休眠状态\n4、仍未连接成功扫码联系客服");
            btn_camera_no_connect_confirm.setText("开始WIFI连接");
        } else if (connectWay == 2) {
            pop_no_camera_connected_content.setText("1、请检查相机是否连接到手机热点\n2、或者相机与手机是否处于同一个WI-FI\n3、FTP服务器地址:" + FTPService.getLocalIpAddress() + "\n4、FTP端口号:" + FTPService.getInstance().getPort() + "\n5、FTP用户名:" + FTPService.getInstance().getName() + " \n6、FTP密码: " + FTPService.getInstance().getPwd());
        } else if (connectWay == 0) {
            pop_no_camera_connected_content.setText("1、请检查相机与手机连线是否正常，可重新连接\n2、请检查相机是否处于休眠状态\n3、安卓手机连接时授权框，请拒绝图库和\n其他App的授权，接受图涌的授权\n4、仍未连接成功扫码联系客服");
        }
        popNoCameraConnectView.findViewById(R.id.btn_camera_no_connect_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectPop.dismiss();

                if (connectWay == 1) {
                    CameraDCPhotoService.getInstance().startSearchCameraByWifi();
                }

            }
        });
        connectPop.setContentView(popNoCameraConnectView);
    }

    /**
     * Binds the free-space and category views and restores the category for this album. tagId is
     * reset to null first, so a stored choice for another album is not carried over.
     */
    private void initPhoneInfo() {
        tv_phone_space = findViewById(R.id.tv_phone_space);
        tv_kind= findViewById(R.id.tv_kind);
        img_scan= findViewById(R.id.img_scan);
        refreshAvailableStorage();
        LogS.d("UsbPhotoConnectActivity", "initView tv_phone_space");

        preventRepeatedClick(tv_kind, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               presenter.getTag(albumId);
            }
        });

        img_scan.setVisibility(View.GONE);
        preventRepeatedClick(img_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UsbPhotoActivity.this , ScanActivity.class);
                startActivityForResult(intent,REQUEST_CODE_SCAN);
            }
        });
        try {
            tagId=null;
            if(UploadService.instance!=null)
                UploadService.getInstance().setTagId(null);
            // Stored as "albumId,id,name": with albumId "A" and a stored "A,7,Studio" the label
            // shows Studio and tagId becomes 7. Fewer than three parts or a different album leave
            // tagId null, and a non-numeric id is caught and tracked below.
            String temp=SharedPreUtil.getString(getActivityContext(), SpConstants.SP_UPLOAD_KIND,"");
            if(temp.length()>0){
                String parts[]= temp.split(",");
                if(parts.length>=3){
                    if (parts[0].equals(albumId)){
                        tv_kind.setText(getResources().getString(R.string.connect_ui_tips13)+"："+parts[2]);
                        tagId=Integer.parseInt(parts[1]);
                        if(UploadService.instance!=null)
                            UploadService.getInstance().setTagId(tagId);
                    }
                }

            }
        }catch (Exception e){
            LogTrackUtil.trackException(LogTrackUtil.UI_ERROR,e);
        }

    }




    /**
     * Back goes through the exit confirmation instead of closing directly.
     */
    @Override
    public void onBackClick() {
        exitInfoPop.showAtCenter();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setToolbar(R.color.white, albumName, R.color.black,
                R.drawable.icon_toolbar_back);
        View toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tv_picture_title = toolbar.findViewById(R.id.toolbar_title);
        tv_picture_title.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Binds the connection badge and the three setting buttons with labels from the committed
     * settings; any check change in the radio group repaints all three buttons in their unchecked
     * style.
     */
    private void initTopButtons() {
        rg_top_connect_fun = findViewById(R.id.rg_top_connect_fun);
        rg_top_connect_fun.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                initGroupButton(R.id.btn_usb_specs);
                initGroupButton(R.id.btn_usb_upload_mode);
                initGroupButton(R.id.btn_usb_upload_state);
            }
        });
        tv_usb_connect_state1 = findViewById(R.id.tv_usb_connect_state1);
        tv_usb_connect_state2 = findViewById(R.id.tv_usb_connect_state2);
        layout_usb_connect_state = findViewById(R.id.layout_usb_connect_state);
        setMultiLineText();
        btn_usb_upload_state = findViewById(R.id.btn_usb_upload_state);
        if (upload_mode == 0)
            btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips14));
        else
            btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips15));
        btn_usb_specs = findViewById(R.id.btn_usb_specs);
        btn_usb_specs.setText(upload_size);
        if (uploadType==1)
            btn_usb_specs.setText(video_upload_size);
        btn_usb_upload_mode = findViewById(R.id.btn_usb_upload_mode);
        if (uploadType==0)
            btn_usb_upload_mode.setText(getResources().getString(R.string.connect_ui_tips16));
        else if (uploadType==1)
            btn_usb_upload_mode.setText(getResources().getString(R.string.connect_ui_tips17));
        else if (uploadType==2){
            btn_usb_upload_mode.setText(getResources().getString(R.string.connect_ui_tips16)+"/"+getResources().getString(R.string.connect_ui_tips17));
        }

        preventRepeatedClick(layout_usb_connect_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows connection help and retries USB when no camera is connected, or when the
                // connected camera uses a different link than this screen (USB while in Wi-Fi
                // mode, Wi-Fi while in USB mode). Otherwise the click does nothing.
                if (!CameraDCPhotoService.getInstance().isCameraConnected()) {
                    refreshFtpConnectStatus();
                    connectPop.showAtCenter();
                    CameraDCPhotoService.getInstance().tryConnectCameraByUsbIfNotConnected();
                } else if (presenter.getCameraDeviceInfo() != null && ((presenter.getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_USB) && connectWay == 1) || (presenter.getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_WIFI) && connectWay == 0))) {
                    refreshFtpConnectStatus();
                    connectPop.showAtCenter();
                    CameraDCPhotoService.getInstance().tryConnectCameraByUsbIfNotConnected();
                }

            }
        });
        preventRepeatedClick(btn_usb_upload_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetConfigPop(R.id.btn_usb_upload_state);
            }
        });
        preventRepeatedClick(btn_usb_specs, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetConfigPop(R.id.btn_usb_specs);
            }
        });
        preventRepeatedClick(btn_usb_upload_mode, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetConfigPop(R.id.btn_usb_upload_mode);
            }
        });
    }

    private void initGroupButton(int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        radioButton.setBackground(getResources().getDrawable(R.drawable.btn_grey_strock_white_solide));
        radioButton.setTextColor(getResources().getColor(R.color.black));
        radioButton.setPadding(0, 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_delta_down_grey);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

    private void setCheckedGroupButton(int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        radioButton.setBackground(getResources().getDrawable(R.drawable.btn_blue_strock_blue_solide));
        radioButton.setTextColor(getResources().getColor(R.color.white));
        radioButton.setPadding(0, 0, 0, 0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down_white_24dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Swiping between tabs is disabled, so tabs change only by tapping. The first titles use the
     * zero counts in sparseArray; refreshTabNum later replaces the text. Each tab build also
     * points currentFragment at tab 0 and shows its empty state while no device name is known.
     */
    private void initTabLayout() {

        tabLayout = (TabLayout) findViewById(R.id.tab_pic);
        vp2_pic = (ViewPager2) findViewById(R.id.vp2_pic);
        picViewPagerAdapter = new PicViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        vp2_pic.setAdapter(picViewPagerAdapter);
        vp2_pic.setUserInputEnabled(false);

        new TabLayoutMediator(tabLayout, vp2_pic, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabItems.get(position) + "(" + sparseArray.get(position) + ")");
                currentFragment = fragments.get(0);
                if (presenter.getCameraDeviceInfo() == null || presenter.getCameraDeviceInfo().getDeviceName() == null || TextUtils.isEmpty(presenter.getCameraDeviceInfo().getDeviceName())) {
                    showEmpty(true);
                }

            }
        }).attach();
        vp2_pic.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {


            @Override
            public void onPageSelected(final int position) {

                // Checked before currentTabIndex is updated, because it must know the tab being
                // left.
                if (currentTabIndex == 0) {
                    if (position != 0) {
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        allPicFragment.changeUploadMode(0);//从相册走到上传list，一律清空选择
                    }
                }
                currentTabIndex = position;
                currentFragment = fragments.get(position);
                super.onPageSelected(position);

                LogS.d("UsbPhotoConnectActivity", " onPageSelected " + position);
                refreshBottomFunctionButton();

                // In FTP mode an empty tab shows the server details in its empty view when
                // selected.
                if (connectWay == 2 && currentFragment != null) {

                    if (position == 0) {
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        if (allPicFragment.getGeneralPhotoPacket().size() == 0) {
                            initFTPConnectInfo(allPicFragment.getEmptyView());
                        }
                    } else if (position == 1) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment.getGeneralPhonePhotoPacketList().size() == 0) {
                            initFTPConnectInfo(uploadPicFragment.getEmptyView());
                        }
                    } else if (position == 2) {
                        AlreadyUploadFragment alreadyUploadPicFragment = (AlreadyUploadFragment) fragments.get(2);
                        if (alreadyUploadPicFragment.getGeneralPhonePhotoPacketList().size() == 0) {
                            initFTPConnectInfo(alreadyUploadPicFragment.getEmptyView());
                        }
                    } else if (position == 3) {
                        NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                        if (notUploadFragment.getData().size() == 0) {
                            initFTPConnectInfo(notUploadFragment.getEmptyView());
                        }
                    }

                }
            }
        });
    }//不同状态照片的数量

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    //按点击的按钮显示对应的设置弹窗，并用当前设置初始化临时值
    private void showSetConfigPop(int checkedId) {
        if (checkedId == R.id.btn_usb_upload_state) {
            upload_mode_tmp = upload_mode;
            uploadLoadAll_tmp = uploadLoadAll;
            checkbox_loadall.setChecked(uploadLoadAll == 1);
            tv_upload_mode_loadall = (TextView) popChooseUploadModeView.findViewById(R.id.tv_upload_mode_loadall);
            updateLoadAllTextViewBg(tv_upload_mode_loadall, uploadLoadAll);
            reSetChooseButtonBg(btn_auto_uploadMode, btn_choose_uploadMode, upload_mode != 0 ? 2 : 1);
            // Each branch resets the staged values from the committed ones before showing, so
            // changes from a popup closed without confirm do not reappear.
            uploadModePop.showAtBottom(popChooseUploadModeView);
        } else if (checkedId == R.id.btn_usb_specs) {
            video_upload_size_tmp = video_upload_size;
            upload_size_tmp = upload_size;
            setUploadSizeSelected(video_upload_size.equals("540P"), tv_video_1_1, tv_video_1_2, tv_video_1_3, btn_size_video_1);
            setUploadSizeSelected(video_upload_size.equals("1080P"), tv_video_2_1, tv_video_2_2, tv_video_2_3, btn_size_video_2);
            setUploadSizeSelected(upload_size.equals("3200px"), tv_size_2000_1, tv_size_2000_2, tv_size_2000_3, btn_size_2000);
            setUploadSizeSelected(upload_size.equals("3840px"), tv_size_3000_1, tv_size_3000_2, tv_size_3000_3, btn_size_3000);
            setUploadSizeSelected(upload_size.equals("4800px"), tv_size_4000_1, tv_size_4000_2, tv_size_4000_3, btn_size_4000);
            setUploadSizeSelected(upload_size.equals("原图"), tv_size_ori_1, tv_size_ori_2, tv_size_ori_3, btn_size_ori);
            uploadSizePop.showAtBottom(popChooseUploadSizeView);
            // Runs after showing so the picture or video half matches the current uploadType.
            updateUploadSizePopVisible();
        } else if (checkedId == R.id.btn_usb_upload_mode) {
            uploadTypeTemp = uploadType;
            reSetUploadTypeChooseButtonBg(btn_uploadType_pic, btn_uploadType_video, uploadType);
            uploadTypePop.showAtBottom(popChooseUploadTypeView);
        }
    }

    /**
     * Fixes tab order: 0 all, 1 uploading, 2 uploaded, 3 not uploaded; tabItems and the count
     * slots use the same positions.
     */
    private void initFragments() {
        fragments.add(AllPicFragment.newInstance(getResources().getString(R.string.connect_ui_tips5), "1"));
        fragments.add(UploadPicFragment.newInstance());
        fragments.add(AlreadyUploadFragment.newInstance(getResources().getString(R.string.connect_ui_tips6), "3"));
        fragments.add(NotUploadFragment.newInstance(getResources().getString(R.string.connect_ui_tips7), "4"));
        tabItems.add(getResources().getString(R.string.connect_ui_tips1));
        tabItems.add(getResources().getString(R.string.connect_ui_tips2));
        tabItems.add(getResources().getString(R.string.connect_ui_tips3));
        tabItems.add(getResources().getString(R.string.connect_ui_tips4));
        sparseArray.put(0, 0);
        sparseArray.put(1, 0);
        sparseArray.put(2, 0);
        sparseArray.put(3, 0);
    }

    /**
     * Must run on the UI thread after initTabLayout; position 1 with 12 gives the title of tab 1
     * followed by "(12)".
     */
    public void refreshTabNum(int position, int numbers) {
        String title = tabItems.get(position) + "(" + numbers + ")";
        tabLayout.getTabAt(position).setText(title);
    }

    public int getUploadCount() {
        return uploadCount;
    }

    /**
     * Adds 0.5 before truncation to round to the nearest pixel: 14 sp at scaledDensity 2.0 gives
     * 28.5, truncated to 28.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected UsbPhotoPresenter createPresenter() {
        return new UsbPhotoPresenter();
    }

    /**
     * Delegates to currentFragment, which is tab 0 until a page is selected.
     */
    public void showEmpty(boolean show) {
        currentFragment.showEmpty(show);
    }


    /**
     * Posts a single upload request on EventBus; the subscriber that uploads it lives outside this
     * class.
     */
    public void notifyUpload(GeneralPhonePhotoPacket phonePhotoPacket) {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD.getValue(), phonePhotoPacket));
    }

    @Override
    public void allSend(List<PhonePhotoBean> usbPhotoInfoRealms) {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.ADD_USB_TO_LIST.getValue(), usbPhotoInfoRealms));
        refreshTabNum(1, usbPhotoInfoRealms.size());
    }



    private void onUploadingTasksCountChange(int tasksCount) {
        refreshTabNum(1, tasksCount);
    }

    public LinkedList<GeneralPhotoPacket> getAllPicFragmentData(){

        return ((AllPicFragment) fragments.get(0)).getGeneralPhotoPacket();
    }

    /**
     * Empties tabs 0 and 3 immediately, then, on the next handler turn and only if a device is
     * known, passes every uploading and uploaded record to the presenter, which rebuilds tabs 0
     * and 3 through initNotUploadAndCameraFile.
     */
    public void checkDeviceLinkStatus() {

        ((AllPicFragment) fragments.get(0)).getGeneralPhotoPacket().clear();
        ((NotUploadFragment) fragments.get(3)).getData().clear();
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (getPresenter().getCameraDeviceInfo() != null) {
                    UploadPicFragment uploadFragment = (UploadPicFragment) fragments.get(1);
                    AlreadyUploadFragment alreadyUploadFragment = (AlreadyUploadFragment) fragments.get(2);
                    List<PhonePhotoRealm> list = new ArrayList<>();

                    for (GeneralPhonePhotoPacket packet : uploadFragment.getGeneralPhonePhotoPacketList()) {
                        list.add(packet.getPhonePhotoRealm());
                    }
                    for (GeneralPhonePhotoPacket packet : alreadyUploadFragment.getGeneralPhonePhotoPacketList()) {
                        list.add(packet.getPhonePhotoRealm());
                    }

                    getPresenter().initNotUploadAndCameraFile(list, uploadType);
                }
            }
        });
    }

    /**
     * 设置传输信息
     */
    public void setPtpInfo(){

        if(getPresenter().getPtpTaskInfo() == null){
            return;
        }

        if (mAlbumDetail != null && mAlbumDetail.getTaskResps() != null){
            mAlbumDetail.getTaskResps().isEmpty();
        }
    }


    /**
     * Paints the connection badge, then, for a connected USB camera, starts a refresh of its
     * storage: the SD-card path when the device reports one, the camera data path otherwise.
     */
    private void setMultiLineText() {
        setCameraStatusView(getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getDeviceName() != null && !TextUtils.isEmpty(getPresenter().getCameraDeviceInfo().getDeviceName()));

        if(getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().isConnection() && getPresenter().getCameraDeviceInfo().getConnectionType() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_USB)){
            if(getPresenter().getCameraDeviceInfo().isSdcard()){
                CameraDownLoadCenter.getInstance().startRefreshSdcard();
            }else{
                CameraDownLoadCenter.getInstance().startRefreshCameraData();
            }
        }

    }

    /**
     * Outside gallery mode it reads the presenter's device info without a null check, so callers
     * must ensure device info exists; setCameraStatusView checks it in every branch that gets
     * here.
     */
    private void setConnectStateUI(String textviewTitle) {
        tv_usb_connect_state1.setText(textviewTitle);
        if(connectWay == 3){
            tv_usb_connect_state2.setText("手机相册");
        }else{
            if(getPresenter().getCameraDeviceInfo().getDeviceName() != null){
                tv_usb_connect_state2.setText(getPresenter().getCameraDeviceInfo().getDeviceName());
            }else{
                tv_usb_connect_state2.setText("");
            }
        }
        layout_usb_connect_state.setBackground(getResources().getDrawable(R.drawable.btn_blue_strock_blue_solide));
        tv_usb_connect_state1.setTextColor(getResources().getColor(R.color.white));
        tv_usb_connect_state2.setTextColor(getResources().getColor(R.color.white));
    }

    private void setDisConnectStateUI(String textviewTitle) {
        tv_usb_connect_state1.setText(textviewTitle);
        tv_usb_connect_state2.setText(getResources().getString(R.string.connect_ui_tips8));
        layout_usb_connect_state.setBackground(getResources().getDrawable(R.drawable.btn_grey_strock_white_solide));
        tv_usb_connect_state1.setTextColor(getResources().getColor(R.color.black));
        tv_usb_connect_state2.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Shows connected only when a camera is reported and its link type matches the screen's mode
     * (USB for 0, FTP for 2, Wi-Fi for any other value but 3); gallery mode 3 always shows
     * connected.
     */
    private void setCameraStatusView(boolean isConnectCamera) {
        if(connectWay == 0){//USB连接
            if (isConnectCamera && getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_USB)) {
                setConnectStateUI(getResources().getString(R.string.connect_ui_tips10));
            }else{
                setDisConnectStateUI(getResources().getString(R.string.connect_ui_tips9));
            }
        }else if(connectWay == 2){//FTP连接
            if (isConnectCamera && getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_FTP)) {
                setConnectStateUI(getResources().getString(R.string.connect_ui_tips10));
            }else{
                setDisConnectStateUI(getResources().getString(R.string.connect_ui_tips9));
            }
        }else if(connectWay == 3){//本地连接
            setConnectStateUI("本机");
        }else{//Wifi
            if (isConnectCamera && getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_WIFI)) {
                setConnectStateUI("WIFI");
            }else{
                setDisConnectStateUI("WIFI");
            }
        }
    }

    /**
     * Keeps categories with id 0 or more. The saved tagId selects chooseKind only while nothing
     * has been chosen yet; the chosen category is then highlighted, or else the first, or the last
     * after an add, before the picker is shown.
     */
    @Override
    public void getTagSuccess(List<GetTagResponse> kinds) {

        tagResponseList.clear();
        for(GetTagResponse getTagResponse : kinds){
            if(getTagResponse.getId() >= 0){
                tagResponseList.add(getTagResponse);
            }
        }

        if(tagResponseList.size() > 0){
            if(tagId != null && tagId > 0 && chooseKind == null){//一旦选择过后，就不需要再次选择。
                for(int i = 0 ; i<tagResponseList.size();i++){
                    // tagId is unboxed here; the outer test already excludes null and values of 0
                    // or less.
                    if(tagResponseList.get(i).getId() == tagId){
                        chooseKind = tagResponseList.get(i);
                        break;
                    }
                }
            }
        }

        boolean isHaveChoosed = false;
        if(chooseKind != null){
            for (GetTagResponse g : tagResponseList) {
                if (chooseKind.getId() == g.getId()) {
                    currentCheckedIndex = tagResponseList.indexOf(g);
                    g.setChecked(true);
                    isHaveChoosed = true;
                    break;
                }
            }

        }
        if(!isHaveChoosed && tagResponseList.size() > 0){
            if(afterAddKind){//如果是添加页面跳转过来则显示最后一个item
                currentCheckedIndex = tagResponseList.size() - 1;
            }else{
                currentCheckedIndex = 0;
            }
            tagResponseList.get(currentCheckedIndex).setChecked(true);
        }
        kindAdapter.notifyDataSetChanged();

        if (kindPop != null) {
            kindPop.showAtCenter();
        }
    }

    /**
     * Sets afterAddKind and reloads categories so the newly added one, expected last, is
     * highlighted.
     */
    @Override
    public void addTagSuccess() {
        showToast(getResources().getString(R.string.connect_ui_tips11));
        afterAddKind = true;
        getPresenter().getTag(albumId);
    }

    //未连接时尝试通过USB连接相机
    private void tryToGetConnectState(){
        try{
            CameraDCPhotoService.getInstance().tryConnectCameraByUsbIfNotConnected();
        }catch (Exception e){

        }
    }



    /**
     * Removes the stored uploading records of this album through the presenter, keeping storage in
     * line with an emptied tab 1.
     */
    public void clearUploadingData() {
        getPresenter().clearUploadingData(albumId);
    }

    /**
     * Sticky events posted before registration are delivered too. A camera-start event is removed
     * from the sticky store once handled, so it is not replayed to a later subscriber; a stop
     * event shows the connection popup except in FTP mode, where the camera connects by itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_CAMERA_STARTED.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到设备连接成功消息");
            // Acts only when the service reports a live connection; otherwise the sticky event
            // stays stored.
            if(CameraDCPhotoService.getInstance().getCameraDeviceInfo().isConnection()){
                setCameraStatusView(true);
                setPtpInfo();
                EventBus.getDefault().removeStickyEvent(eventBusMessage);
                if(connectPop != null && connectPop.isShowing()){
                    connectPop.dismiss();
                }

                if(getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getDeviceName() != null){
                    lastDeviceName = getPresenter().getCameraDeviceInfo().getDeviceName();
                }
            }
        } else if (eventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_CAMERA_STOP.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到USB已断开消息");
            dismissProgress();
            setCameraStatusView(false);
            if(connectWay != 2){//FTP
                connectPop.showAtCenter();
            }

        } else if (eventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_IFNO_CHANGE.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到添加USB数据到列表消息");
        } else if (eventBusMessage.getType() == EventBusMessage.MessageType.START_SEARCH_CAMERA.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到相机搜索中消息");
            if(getPresenter().getCameraDeviceInfo() != null){
                getPresenter().getCameraDeviceInfo().isConnection();
            }
        } else if(eventBusMessage.getType() == EventBusMessage.MessageType.CAMERA_SEARCH_COMPLETE.getValue()){
            Log.d("UsbPhotoConnectActivity","EventBus:收到相机搜索完成消息");
            if(getPresenter().getCameraDeviceInfo() != null){
                getPresenter().getCameraDeviceInfo().isConnection();
            }
        } else if(eventBusMessage.getType() == EventBusMessage.MessageType.UPLOADING_TASKS_COUNT_CHANGE.getValue()) {
            LogS.d("UsbPhotoConnectActivity","EventBus:收到上传数量发生变化的消息");
            if (eventBusMessage.getMessage() != null) {
                onUploadingTasksCountChange((int) eventBusMessage.getMessage());
            }
        } else if(eventBusMessage.getType() != EventBusMessage.MessageType.FAILED_TASKS_EXIST.getValue() && eventBusMessage.getType() != EventBusMessage.MessageType.FAILED_TASKS_ABSENCE.getValue()) {
            if(eventBusMessage.getType() == EventBusMessage.MessageType.SELECTED_LOCAL_IMAGES_CHANGED.getValue()){
                ((Integer) eventBusMessage.getMessage()).intValue();
            }
        }
    }


    /**
     * 将其他相册的相册数据放入全部相册和未上传相册中，百分百是未上传
     */
    private void addOtherAlbumCameraFile() {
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
                                LinkedList<GeneralPhotoPacket> cameraFilelist = new LinkedList<>();
                                for (CameraFileInfoRealm cameraFileInfoRealm : cameraFileInfoRealms) {
                                    if (uploadType == 0 && !CameraFileTypeUtils.isJpeg(cameraFileInfoRealm.getFilename())) {
                                        continue;
                                    }
                                    if (uploadType == 1 && !CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename())) {
                                        continue;
                                    }
                                    if (!CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename()) && !CameraFileTypeUtils.isJpeg(cameraFileInfoRealm.getFilename())) {
                                        continue;
                                    }
                                    GeneralPhotoPacket generalPhotoPacket = new GeneralPhotoPacket(cameraFileInfoRealm);
                                    generalPhotoPacket.setTime(cameraFileInfoRealm.getCaptureDate());
                                    cameraFilelist.add(generalPhotoPacket);
                                }
                                runOnUiThread(() -> {
                                    AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                                    if (allPicFragment != null) {
                                        allPicFragment.getAllUsbPhotoInfo(cameraFilelist, false);
                                    }

                                    NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                                    if (notUploadFragment != null) {
                                        notUploadFragment.initNotUploadData(cameraFilelist, false);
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
                                    List<GeneralPhonePhotoPacket> uploadingPackets = uploadPicFragment.getGeneralPhonePhotoPacketList();
                                    // Iterator removal lets the list be pruned while walking it
                                    // without a ConcurrentModificationException.
                                    for (Iterator<CameraFileInfoRealm> it = cameraFileInfoRealms.iterator(); it.hasNext(); ) {
                                        CameraFileInfoRealm fileInfo = it.next();
                                        for (GeneralPhonePhotoPacket item : uploadingPackets) {
                                            if (item.getPhonePhotoRealm().getPicId().equals(fileInfo.getResId())) {
                                                it.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                                AlreadyUploadFragment alreadyUploadFragment = (AlreadyUploadFragment) fragments.get(2);
                                if (alreadyUploadFragment != null) {
                                    List<GeneralPhonePhotoPacket> uploadedPackets = alreadyUploadFragment.getGeneralPhonePhotoPacketList();
                                    for (Iterator<CameraFileInfoRealm> it = cameraFileInfoRealms.iterator(); it.hasNext(); ) {
                                        CameraFileInfoRealm fileInfo = it.next();
                                        for (GeneralPhonePhotoPacket item : uploadedPackets) {
                                            if (item.getPhonePhotoRealm().getPicId().equals(fileInfo.getResId())) {
                                                it.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                                List<GeneralPhotoPacket> cameraFilelist = new ArrayList<>();
                                for (CameraFileInfoRealm cameraFileInfoRealm : cameraFileInfoRealms) {
                                    GeneralPhotoPacket generalPhotoPacket = new GeneralPhotoPacket(cameraFileInfoRealm);
                                    generalPhotoPacket.setTime(cameraFileInfoRealm.getCaptureDate());
                                    cameraFilelist.add(generalPhotoPacket);
                                }
                                AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                                Integer allCount = null;
                                if (allPicFragment != null) {
                                    allCount = allPicFragment.removeGeneralPhotoPacket(cameraFilelist);
                                }


                                Integer notUploadCount = null;
                                NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                                if (notUploadFragment != null) {
                                    notUploadCount = notUploadFragment.removePhotoPacket(cameraFilelist);
                                }

                                if (allCount != null) {
                                    refreshTabNum(0, allCount);
                                }
                                if (notUploadCount != null) {
                                    refreshTabNum(3, notUploadCount);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the scanned text from the scan screen in a toast; cancelled scans and missing data
     * show nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    ToastUtil.show(getActivityContext(), result);
                }
            }
        }
    }

    /**
     * Presenter result for pending extract tasks: each JSON item names a file, an id, an album
     * code and a logic id. Items whose id is already stored, or whose file name matches no camera
     * record, are skipped; the rest become video upload records posted for upload and added to tab
     * 1. When several records share a name, the last one wins.
     */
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
                if (cameraFileInfoRealm == null) {
                    continue;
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
                // Here picId comes from the camera record's resId, while the MQTT path below sets
                // it from the message's id.
                phonePhoto.setPicId(cameraFileInfoRealm.getResId());
                phonePhoto.setAlbumId(jsonObject.getString("albumCode"));
                phonePhoto.setTaskId(jsonObject.getString("logicId"));
                phonePhoto.setType(1);
                phonePhoto.setPhotoBeanId(jsonObject.getString("id"));
                phonePhoto.setUploadProgress(0);
                phonePhoto.setTaskName(jsonObject.toJSONString());
                GeneralPhonePhotoPacket generalPhonePhotoPacket = new GeneralPhonePhotoPacket(phonePhoto);
                generalPhonePhotoPacket.setTime(phonePhoto.getTime());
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
     * Asks the presenter for pending extract tasks of this album; the answer arrives in
     * onVideoExtract.
     */
    private void getExtractListToTask(){
        if(getPresenter()!=null){
            getPresenter().getExtractList(albumId);
        }
    }

    /**
     * Creates the shared client once, with the device id from Md5Util as client id and in-memory
     * persistence, then connects on an io thread whenever it is not connected. Connection uses the
     * account phone and login token, a clean session, automatic reconnect and a 60 s keep-alive.
     */
    private void initMQTT() {
        if (mqttClient == null) {
            String broker = Constants.MQTT_URL;
            MemoryPersistence persistence = new MemoryPersistence();
            String imei = Md5Util.getIMEI(getApplicationContext());
            try {
                mqttClient = new MqttClient(broker, imei, persistence);
                LogS.d("UsbPhotoConnectActivity", "messageArrived start connect ");
            } catch (MqttException e) {
                LogS.d("UsbPhotoConnectActivity", "messageArrived error ");
                return;
            }
            // Blocking client calls give up after 5000 ms instead of hanging.
            mqttClient.setTimeToWait(5000);
            mqttClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // Also called after each automatic reconnect; with a clean session the
                    // subscription is lost, so subscribing here restores it and fetches any tasks
                    // missed while offline.
                    try {
                        LogS.d("UsbPhotoConnectActivity", "messageArrived 连接成功了");
                        mqttClient.subscribe("LMQ_PhotogApp", 0);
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
                            if (cameraFileInfoRealm == null) {
                                continue;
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
                                // runOnUiThread belongs to the activity that created the callback,
                                // while the data go to instace; both run on the same main thread.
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
                    LogS.d("UsbPhotoConnectActivity", " messageArrived 连接成功 --- " + json);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    LogS.d("UsbPhotoConnectActivity", "messageArrived 重连成功");
                }
            });
        }
        // Connecting blocks on the network, so it is moved off the main thread; failures are
        // logged and tracked, and nothing retries them here.
        if (!mqttClient.isConnected()) {
            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        MqttConnectOptions connOpts = new MqttConnectOptions();
                        connOpts.setUserName(AccountManager.getAccountManager().getUserPhone());
                        connOpts.setPassword(AccountManager.getAccountManager().getLoginToken().toCharArray());
                        connOpts.setCleanSession(true);
                        connOpts.setAutomaticReconnect(true);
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
     * On Android 10 and later the active network's capabilities must include the Wi-Fi transport;
     * earlier versions check the active NetworkInfo type. No active network gives false.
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
     * Only while the viewer is open. A position of 0 or more refreshes one page, and its thumbnail
     * too when rotated with thumbnails shown; null or a negative value refreshes everything.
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
     * Same rules as the change notifier; when rotated, the pager also scrolls to the inserted
     * page, posted so the insert is laid out first.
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
                    viewPager.post(() -> {
                        viewPager.setCurrentItem(position, true);
                    });
                }
            } else {
                fullPagerAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Opening the viewer builds new adapters over tab 0's own list, so changes to that list show
     * here after a notify. Tapping a thumbnail centres it and moves the pager there; the start
     * page is set after showing.
     */
    public void onClickAllPic(int position) {
        if (fullWindowPhotoPop != null){
            ViewPager2 vp_photo = fullWindowPhotoPop.getView(R.id.vp_photo);
            RecyclerView rv = fullWindowPhotoPop.getView(R.id.recycler_photo);
            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            fullPagerAdapter = new FullPhotoPagerAdapter(allPicFragment.getGeneralPhotoPacket(),getActivityContext(),this);
            vp_photo.setAdapter(fullPagerAdapter);
            if (allPicFragment != null){
                ThumbnailAdapter.OnThumbnailClickListener onThumbnailClickListener = thumbnailPosition -> {
                    thumbnail_recycler.smoothScrollToPosition(thumbnailPosition);
                };
                thumbnailAdapter = new ThumbnailAdapter(R.layout.item_pic_thumbnail,allPicFragment.getGeneralPhotoPacket(),onThumbnailClickListener);
                thumbnail_recycler.setAdapter(thumbnailAdapter);
                thumbnailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // 将点击的缩略图移到 RecyclerView 的中心
                        smoothMoveToCenter( i);
                        vp_photo.setCurrentItem(i,true);
                    }
                });
            }
            fullWindowPhotoPop.showAtCenter();
            vp_photo.setCurrentItem(position);
            fullPagerAdapter.notifyDataSetChanged();

            showPhotoInfo = false;
        }
    }
    /**
     * Scrolls by the gap between the item's centre and the strip's centre. Example: width 1000
     * gives centre 500; an item at left 700, width 100 has centre 750, so the strip scrolls 250
     * px. An item with no view holder (not laid out) is not moved.
     */
    private void smoothMoveToCenter(int newPosition) {
        // 获取 RecyclerView 的宽度
        int recyclerViewWidth = thumbnail_recycler.getWidth();
        int recyclerViewCenter = recyclerViewWidth / 2;

        // 获取目标项的 ViewHolder
        RecyclerView.ViewHolder targetViewHolder = thumbnail_recycler.findViewHolderForAdapterPosition(newPosition);
        if (targetViewHolder != null) {
            // 获取目标项的位置
            int targetItemLeft = targetViewHolder.itemView.getLeft();
            int targetItemCenter = targetItemLeft + targetViewHolder.itemView.getWidth() / 2;

            // 计算需要滚动的距离
            int distanceToScroll = targetItemCenter - recyclerViewCenter;

            // 使用 smoothScrollBy 平滑移动到中心
            thumbnail_recycler.smoothScrollBy(distanceToScroll, 0);
        }
    }
    public boolean isRotation(){
        return rotation;
    }
    /**
     * Builds the shared player with error logging and the full-screen viewer. The pager callback
     * stops the previous page's video, updates the counter, name and upload button, and starts
     * video playback once scrolling settles; the dismiss listener restores the unrotated layout.
     */
    private void initFullWindowPop() {
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                // 错误处理
                Log.e("UsbPhotoConnectActivity", "播放错误: " + error.getMessage());
                if (error.errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED) {
                    // 网络或文件错误（如URL错误、文件不存在）
                    Log.e("UsbPhotoConnectActivity", "网络或文件错误");
                } else if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
                    // 解码器初始化失败（文件格式不支持）
                    Log.e("UsbPhotoConnectActivity", "解码器初始化失败");
                } else {
                    Log.e("UsbPhotoConnectActivity", "其他错误: " + error.errorCode);
                }
            }
        });
        View view = getView(R.layout.item_full_window_photo);
         fullWindowPhotoPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(view)
                .params(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rotation0();
                    }
                })
                .build();
        ViewPager2 vp_photo = view.findViewById(R.id.vp_photo);
        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
        LogS.d("UsbPhotoConnectActivity",allPicFragment == null?"allpicfragment is null":" allpicfragment size " + allPicFragment.getGeneralPhotoPacket().size());
        ImageView img_info = view.findViewById(R.id.img_info);
        ImageView img_delete = view.findViewById(R.id.img_delete);
        ImageView img_rotation = view.findViewById(R.id.img_rotation);
        img_fullscreen_exit = view.findViewById(R.id.img_fullscreen_exit);
        img_fullscreen = view.findViewById(R.id.img_fullscreen);
        text_photo_numx = view.findViewById(R.id.photo_numx);
         tv_name = view.findViewById(R.id.tv_name);
         btn_upload = view.findViewById(R.id.btn_upload);
        text_photo_numx2 = view.findViewById(R.id.photo_numx2);
        img_info.setVisibility(View.GONE);
        img_fullscreen_exit.setVisibility(View.GONE);
        img_fullscreen.setVisibility(View.GONE);
        fullpageViewPager = vp_photo;
        ll_name_tools = view.findViewById(R.id.ll_name_tools);
        thumbnail_recycler = view.findViewById(R.id.thumbnail_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnail_recycler.setLayoutManager(layoutManager);
        thumbnail_recycler.setVisibility(View.GONE);
        vp_photo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                vp_photo.post(() -> {
                    try{
                        // 停止上一个页面的视频播放
                        if (lastVideoPosition>=0) {
                            // ViewPager2's first child is its internal RecyclerView, the only way
                            // here to reach a page's view holder.
                            RecyclerView recyclerView = (RecyclerView) vp_photo.getChildAt(0);
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(lastVideoPosition);
                            if (holder instanceof FullPhotoPagerAdapter.PhotoViewHolder) {
                                FullPhotoPagerAdapter.PhotoViewHolder photoViewHolder = (FullPhotoPagerAdapter.PhotoViewHolder) holder;
                                PlayerView playerView = photoViewHolder.playerView;
                                if (playerView !=null&&playerView.getPlayer()!=null){
                                    playerView.getPlayer().stop();
                                    playerView.setPlayer(null);
                                }


                            }
                        }
                        if (rotation){
                            smoothMoveToCenter(position);
                        }
                        currentViewPagerPos = position;
                        GeneralPhotoPacket data = fullPagerAdapter.getGeneralPhotoPacket(position);
                        if (rotation){
                            text_photo_numx2.setText((position+1)+"/"+fullPagerAdapter.getData().size());
                            text_photo_numx.setText("");

                        }else {
                            text_photo_numx2.setText("");
                            text_photo_numx.setText((position+1)+"/"+fullPagerAdapter.getData().size());
                        }
                        tv_name.setText(data.getCameraFileInfoRealm().getDispName());
                        // Upload state 2 shows uploaded, any other non-zero state shows uploading,
                        // and 0 shows the active upload label.
                        if (data.getCameraFileInfoRealm().getPhotoUploadState() == 2){
                            btn_upload.setText("已上传");
                            btn_upload.setTextColor(getColorInt(R.color.color_50_CCCCCC));
                        }else if (data.getCameraFileInfoRealm().getPhotoUploadState() != 0){
                            btn_upload.setText("上传中...");
                            btn_upload.setTextColor(getColorInt(R.color.color_50_CCCCCC));
                        }else {
                            btn_upload.setText("上传");
                            btn_upload.setTextColor(getColorInt(R.color.color_white));
                        }
                        // 视频在滑动停止后开始播放
                        if (data.getCameraFileInfoRealm().isVideo() && (CameraBeanUtils.isFileExists(data.getCameraFileInfoRealm().getOriginalPath()) || data.getCameraFileInfoRealm().getSourceType() == 6)){
                            RecyclerView recyclerView = (RecyclerView) vp_photo.getChildAt(0);
                            recyclerView.findViewHolderForAdapterPosition(position);
                            // A one-shot listener removes itself once scrolling is idle and then
                            // starts playback, so the page's player view is bound before playing.
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        recyclerView.removeOnScrollListener(this);
                                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                                        if (holder != null && holder instanceof FullPhotoPagerAdapter.PhotoViewHolder) {
                                            FullPhotoPagerAdapter.PhotoViewHolder photoViewHolder = (FullPhotoPagerAdapter.PhotoViewHolder) holder;
                                            PlayerView playerView = photoViewHolder.playerView;
                                            if (playerView != null) {
                                                playvideo(data,playerView);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        lastVideoPosition = position;
                    }catch (Exception e){
                        LogS.d("UsbPhotoConnectActivity","9999999999111 " + e.getMessage());
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Unbinds the player from every page view and stops it before dismissing, so no audio
        // keeps playing after the viewer closes.
        preventRepeatedClick(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view0) {
                if (fullWindowPhotoPop != null) {
                    for (int i = 0; i < vp_photo.getChildCount(); i++) {
                        View childView = vp_photo.getChildAt(i);
                        if (childView != null) {
                            PlayerView playerView = childView.findViewById(R.id.play_view);
                            if (playerView != null) {
                                // 解除播放器与视图的绑定
                                playerView.setPlayer(null);
                            }
                        }
                    }
                    if (player !=null){
                        player.stop();
                    }
                    fullWindowPhotoPop.dismiss();

                }
            }
        });
        // Hides the thumbnail strip and lowers the name bar; the exit button reverses both.
        preventRepeatedClick(img_fullscreen, new View.OnClickListener() {
            @Override
            public void onClick(View view0) {
                img_fullscreen.setVisibility(View.GONE);
                img_fullscreen_exit.setVisibility(View.VISIBLE);
                isViewThumbnailRecycler = false;
                thumbnail_recycler.setVisibility(View.GONE);
                updatellPos(false);
            }
        });
        preventRepeatedClick(img_fullscreen_exit, new View.OnClickListener() {
            @Override
            public void onClick(View view0) {

                img_fullscreen_exit.setVisibility(View.GONE);
                img_fullscreen.setVisibility(View.VISIBLE);
                isViewThumbnailRecycler = true;
                thumbnail_recycler.setVisibility(View.VISIBLE);
                updatellPos(true);
            }
        });
        preventRepeatedClick(img_rotation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!rotation){
                        rotation90();
                    }else {
                        rotation0();
                    }
                }catch (Exception e){
                }

            }
        });
        UsbPhotoActivity activity = this;
        // Eligible when the file has a thumbnail or original path or source type 5, and its upload
        // state is 0; it is then switched to mode 0 and sent through notifyUpload, which skips it
        // if tab 1 already holds it.
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    GeneralPhotoPacket generalPhotoPacket = fullPagerAdapter.getGeneralPhotoPacket(currentViewPagerPos);
                    List<GeneralPhotoPacket> data = new ArrayList<>();
                    if (
                            ((generalPhotoPacket.getCameraFileInfoRealm().getThumbPath() !=null && generalPhotoPacket.getCameraFileInfoRealm().getThumbPath().length()>0)
                            ||
                                    (generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath() !=null && generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath().length()>0)
                            ||
                            generalPhotoPacket.getCameraFileInfoRealm().getSourceType() == 5)
                            && generalPhotoPacket.getCameraFileInfoRealm().getPhotoUploadState() == 0
                        ){
                        generalPhotoPacket.getCameraFileInfoRealm().setUploadMode(0);
                        data.add(generalPhotoPacket);
                        notifyUpload(data);
                        btn_upload.setText("上传中...");
                        btn_upload.setTextColor(getColorInt(R.color.color_50_CCCCCC));
                        ToastUtil.showCenter(activity,"提交成功 开始上传中");
                    }else {
                        ToastUtil.showCenter(activity,"当前图片已上传");
                    }
                }catch (Exception e){
                }
            }
        });

    }
    /**
     * Raises the name bar to dp_55 when the thumbnail strip is shown under it, dp_12 otherwise.
     */
    private void updatellPos(boolean showBottom){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_name_tools.getLayoutParams();
        int bottomMarginInPixels = getResources().getDimensionPixelSize(showBottom ? R.dimen.dp_55 : R.dimen.dp_12);
        layoutParams.bottomMargin = bottomMarginInPixels;
        ll_name_tools.setLayoutParams(layoutParams);
    }
    /**
     * Undoes rotation90: size is set back to the screen's width by height, and the layout listener
     * clears the translation once layout finishes while still unrotated. The thumbnail strip is
     * hidden again.
     */
    private void rotation0(){
        rotation = false;
        img_fullscreen_exit.setVisibility(View.GONE);
        img_fullscreen.setVisibility(View.GONE);
        text_photo_numx2.setText("");
        text_photo_numx.setText((currentViewPagerPos +1)+"/"+fullPagerAdapter.getData().size());
        updatellPos(false);
        fullWindowPhotoPop.getPopupWindow().getContentView().setRotation(0);
        fullWindowPhotoPop.getPopupWindow().update();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        fullWindowPhotoPop.getPopupWindow().getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!rotation){
                    fullWindowPhotoPop.getPopupWindow().getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fullWindowPhotoPop.getPopupWindow().getContentView().setTranslationX(0);
                    fullWindowPhotoPop.getPopupWindow().getContentView().setTranslationY(0);
                }
            }
        });
        fullWindowPhotoPop.getPopupWindow().update();
        fullWindowPhotoPop.getPopupWindow().getContentView().post(() -> {
            ViewGroup.LayoutParams layoutParams = fullWindowPhotoPop.getPopupWindow().getContentView().getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            fullWindowPhotoPop.getPopupWindow().getContentView().setLayoutParams(layoutParams);
            fullWindowPhotoPop.getPopupWindow().getContentView().requestLayout();
        });
        thumbnail_recycler.setVisibility(View.GONE);
    }
    /**
     * Rotates the content 90 degrees around its centre and swaps its size. On a 1080 by 2340
     * screen the view becomes 2340 wide and 1080 high and is shifted by (1080-2340)/2 = -630
     * horizontally and 630 vertically, so the rotated view fills the screen.
     */
    private void rotation90(){
        updatellPos(true);
        img_fullscreen_exit.setVisibility(View.GONE);
        img_fullscreen.setVisibility(View.VISIBLE);
        fullWindowPhotoPop.getPopupWindow().getContentView().setRotation(90);
        rotation = true;
        text_photo_numx2.setText((currentViewPagerPos +1)+"/"+fullPagerAdapter.getData().size());
        text_photo_numx.setText("");
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        fullWindowPhotoPop.getPopupWindow().getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener acts only while still rotated and then removes itself, so a fast
                // toggle back is not overridden by a stale translation.
                if (rotation){
                    fullWindowPhotoPop.getPopupWindow().getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int viewHeight = fullWindowPhotoPop.getPopupWindow().getContentView().getHeight();
                    int viewWidth = fullWindowPhotoPop.getPopupWindow().getContentView().getWidth();
                    // 旋转后的视图以屏幕中心为准进行平移
                    float ml = (screenWidth - screenHeight)/2.0F;
                    float mt = (screenHeight - screenWidth)/2.0F;

                    fullWindowPhotoPop.getPopupWindow().getContentView().setTranslationX(ml);
                    fullWindowPhotoPop.getPopupWindow().getContentView().setTranslationY(mt);
                }
            }
        });
        fullWindowPhotoPop.getPopupWindow().update();
        fullWindowPhotoPop.getPopupWindow().getContentView().post(() -> {
            ViewGroup.LayoutParams layoutParams = fullWindowPhotoPop.getPopupWindow().getContentView().getLayoutParams();
            layoutParams.width = screenHeight;
            layoutParams.height = screenWidth;
            fullWindowPhotoPop.getPopupWindow().getContentView().setLayoutParams(layoutParams);
            fullWindowPhotoPop.getPopupWindow().getContentView().requestLayout();
        });
        thumbnail_recycler.setVisibility(View.VISIBLE);

    }
    /**
     * Releases the old player and unbinds the last player view, then builds a new player with the
     * same error logging, so each video starts on a clean instance.
     */
    private void releaseCurrentPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (currentPlayerView != null) {
            currentPlayerView.setPlayer(null);
            currentPlayerView = null;
        }
        // 创建新的播放器实例
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // 处理播放错误
                Log.e("UsbPhotoConnectActivity", "播放错误: " + error.getMessage());
                if (error.errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED) {
                    Log.e("UsbPhotoConnectActivity", "网络或文件错误");
                } else if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
                    Log.e("UsbPhotoConnectActivity", "解码器初始化失败");
                } else {
                    Log.e("UsbPhotoConnectActivity", "其他错误: " + error.errorCode);
                }
            }
        });
    }

    /**
     * Plays from the local original file when it exists, otherwise, for source type 6, from the
     * MediaStore video whose id is the file's resId parsed as a long. Playback starts as soon as
     * the player is prepared, with the next and previous buttons hidden.
     */
    public void playvideo(GeneralPhotoPacket generalPhotoPacketBean, PlayerView playerView) {
        releaseCurrentPlayer();

        if (player.isPlaying()) {
            player.stop();
        }
        Log.d("UsbPhotoConnectActivity", "playvideo 99999999 播放错误: " + generalPhotoPacketBean.getCameraFileInfoRealm().getFilename());
        // 重新设置播放器（如果需要）
        if (playerView.getPlayer() == null) {
            playerView.setPlayer(player);
        }
        Uri uri = null;
        if (CameraBeanUtils.isFileExists(generalPhotoPacketBean.getCameraFileInfoRealm().getOriginalPath())) {
            uri = Uri.fromFile(new File(generalPhotoPacketBean.getCameraFileInfoRealm().getOriginalPath()));
        } else if (generalPhotoPacketBean.getCameraFileInfoRealm().getSourceType() == 6) {
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            uri = ContentUris.withAppendedId(contentUri, Long.parseLong(generalPhotoPacketBean.getCameraFileInfoRealm().getResId()));
        }
        LogS.d("UsbPhotoConnectActivity", " playvideo " + uri);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(true);
        player.prepare();
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.hideController();
        currentPlayerView = playerView;

    }
    /**
     * With showPhotoInfo set the image is dimmed to 30 % and the scope, name, size and time rows
     * are shown; otherwise the image is opaque and the rows are hidden.
     */
    private void setFullViewUI(View view , int position){
        View bigimg_photo = view.findViewById(R.id.bigimg_photo);
        ConstraintLayout cl_scope = view.findViewById(R.id.cl_scope);
        ConstraintLayout cl_name = view.findViewById(R.id.cl_name);
        ConstraintLayout cl_size = view.findViewById(R.id.cl_size);
        ConstraintLayout cl_time = view.findViewById(R.id.cl_time);

        if (showPhotoInfo) {
            bigimg_photo.setAlpha(0.3f);
            cl_scope.setVisibility(View.VISIBLE);
            cl_name.setVisibility(View.VISIBLE);
            cl_size.setVisibility(View.VISIBLE);
            cl_time.setVisibility(View.VISIBLE);
        } else {
            bigimg_photo.setAlpha(1f);
            cl_scope.setVisibility(View.GONE);
            cl_name.setVisibility(View.GONE);
            cl_size.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
        }

    }

    private void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    private void initSensors() {

    }

    private void setTestData() {

    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }




    @Override
    public void uploadAdapter(UsbPhotoContract.DownFormCameraResultEnum downFormCameraResultEnum, CameraFileInfoRealm cameraFileInfoRealm) {

    }


    public void getNewDataAfterScrollStateChanged(RecyclerView recyclerView) {

    }



    /**
     * Any error from the base dialog is swallowed so callers need no state checks.
     */
    public void showLoadingProgress() {
        try {
            showProgress("数据加载中...", 100000);
        }catch (Throwable throwable){

        }
    }

    public void dismissLoadingProgress() {
        try {
            dismissProgress();
        }catch (Throwable throwable){

        }
    }

    public void updateTabStatus(boolean deffauit) {

    }


    @Override
    public void showNetError(String s) {

    }
}
