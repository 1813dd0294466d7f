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

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {

    public static final String TAG = "UsbPhotoConnectActivity";
    public ConstraintLayout cl_bottom_btn_container;
    public ViewPager2 fullpageViewPager;

    public NewPopWindowManager connectPop;

    public static UsbPhotoActivity instace;
    public static boolean inStart;
    private static MqttClient mqttClient;
    public static Integer tagId;

    public static boolean isInStart() {
        return inStart;
    }

    public Handler handler() {
        return handler;
    }

    private boolean userLeftApp = false;
    private long lastPauseTime = 0;
    private long refreshSpaceTime = 0;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    private final Handler handler = new Handler();
    private CameraFileInfoRealmDao cameraFileInfoRealmDao = new CameraFileInfoRealmDao();


    /**
     * Each setting is held as a committed value plus a _tmp pending copy for the popups. The
     * pending copy starts equal to the committed one.
     */
    private String upload_size = "3200px";
    private String upload_size_tmp = upload_size;
    private String video_upload_size = "540P";
    private String video_upload_size_tmp = video_upload_size;
    private NewPopWindowManager msgPop, uploadSizePop, fullWindowPhotoPop, exitInfoPop;
    /**
     * upload_mode is read by fragments through getUpload_mode; the pending upload_mode_tmp is
     * never returned there.
     */
    private int upload_mode = 0;
    private int upload_mode_tmp = upload_mode;
    private int uploadType = 0;
    private int uploadTypeTemp = uploadType;
    private int uploadLoadAll = 0;
    private int uploadLoadAll_tmp = uploadLoadAll;
    /**
     * Defaults to 3, unlike the other mode fields, which start at 0.
     */
    private int uploadConnectType = 3;
    private TabLayout tabLayout;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabItems = new ArrayList<>();
    private SparseArray<Integer> sparseArray = new SparseArray<>();
    private int currentTabIndex = 0;
    private List<GetTagResponse> tagResponseList = new ArrayList<>();
    private GetTagResponse chooseKind;
    private int currentCheckedIndex = 0;
    private boolean afterAddKind = false;
    private String lastDeviceName;

    private static final int REQUEST_CODE_SCAN = 1;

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

    private boolean popVideo = false;
    private BaseFragment currentFragment;

    public int getUpload_mode() {
        return upload_mode;
    }

    private Intent cameraService;
    private FullPhotoPagerAdapter fullPagerAdapter;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LogS.d(TAG, "onCreate");
        // EventBus throws if the same subscriber registers twice, so this check keeps onCreate
        // safe to repeat.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUploadListener();
        initCameraListener();
        LogS.d(TAG, " initMQTT " + this.hashCode());
        // The static reference always points to the most recently created instance and is set
        // before initMQTT runs.
        instace = this;
        initMQTT();

        // connectWay 2 starts the FTP server and watches network and hotspot changes. 3 registers
        // the phone album as a connected camera using Connection_PHONE. Any other value starts
        // neither here.
        if (connectWay == 2) {
            FTPService.getInstance().startServer();
            LogS.d(TAG, "start FTPService ");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
            registerReceiver(networkReceiver, intentFilter);
        } else if (connectWay == 3) {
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
                    // Progress for any album other than the one on screen is ignored. While
                    // albumId is still its initial empty string, only packets whose album id is
                    // also empty match.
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
                        // Fragments are reached by fixed index: 0 all, 1 uploading, 2 uploaded, 3
                        // not uploaded. These casts throw if the list order changes or the list
                        // has fewer than four entries. The try around setUploadListener does not
                        // cover exceptions thrown later inside these callbacks.
                        Integer numbers_uploading = ((UploadPicFragment) fragments.get(1)).onUploadSuccess(photoPacket);
                        Integer numbers_already = ((AlreadyUploadFragment) fragments.get(2)).onUploadSuccess(photoPacket);
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        if (allPicFragment != null) {
                            allPicFragment.onUploadSuccess(photoPacket);
                        }
                        Integer numbers_notupload = ((NotUploadFragment) fragments.get(3)).onUploadSuccess(photoPacket);
                        // Fragment updates above run on the upload thread; only tab counts and the
                        // bottom buttons are posted to the UI thread. The counts are captured
                        // first so the posted block needs no further fragment calls. A null count
                        // leaves that tab's number unchanged.
                        runOnUiThread(() -> {
                            if (numbers_uploading != null) {
                                // Tab indices match the fragment indices: 1 uploading, 2 uploaded,
                                // 3 not uploaded.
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
                public void onUploadFail(int code, String path, GeneralPhonePhotoPacket photoPacket) {
                    if (albumId != null && albumId.equals(photoPacket.getPhonePhotoRealm().getAlbumId())) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment != null) {
                            uploadPicFragment.onUploadFail(code, path, photoPacket);
                        }
                        runOnUiThread(() -> {
                            refreshBottomFunctionButtonOnUpload();
                        });
                    }
                }

                // Returns null when no uploading fragment is present at index 1.
                @Override
                public List<GeneralPhonePhotoPacket> getUploadNetworkFailList() {
                    UploadPicFragment uploadPicFragment1 = (UploadPicFragment) fragments.get(1);
                    if (uploadPicFragment1 != null) {
                        return (uploadPicFragment1.getUploadNetworkFailList());
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            // Only failures while registering the listener reach this handler; they are tracked as
            // UI errors.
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
            // Only the two actions added to the filter in onCreate are delivered through that
            // registration. The two WifiManager actions are also accepted if they arrive. Any
            // other action is dropped.
            if (!WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action) //wifi开关状态
                    && !WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) // 无论wifi是打开还是关闭 wifi状态都会有改变广播
                    && !ConnectivityManager.CONNECTIVITY_ACTION.equals(action) // 网络状态变化
                    && !"android.net.wifi.WIFI_AP_STATE_CHANGED".equals(action) // 热点状态
            ) {
                return;
            }
            // The refresh is delayed 1500 ms, and each accepted broadcast posts its own runnable.
            // A burst of network broadcasts therefore causes one refresh per broadcast, not a
            // single refresh.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both refreshes run on the UI thread because they update views.
                    runOnUiThread(() -> {
                        refreshFtpConnectStatus();
                        refreshFragmentFtpConnectStatus();
                    });
                }
            }, 1500);
        }
    };

    /**
     * Only the pending upload_size_tmp is written here; upload_size itself is unchanged.
     * btn_size_2000 maps to 3200px, which is also the default. A click from an unlisted id leaves
     * the pending value unchanged but still clears all four highlights.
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
            // Exactly one of these four calls gets true when the clicked view is one of the four
            // size buttons.
            setUploadSizeSelected(v.getId() == R.id.btn_size_2000, tv_size_2000_1, tv_size_2000_2, tv_size_2000_3, btn_size_2000);
            setUploadSizeSelected(v.getId() == R.id.btn_size_3000, tv_size_3000_1, tv_size_3000_2, tv_size_3000_3, btn_size_3000);
            setUploadSizeSelected(v.getId() == R.id.btn_size_4000, tv_size_4000_1, tv_size_4000_2, tv_size_4000_3, btn_size_4000);
            setUploadSizeSelected(v.getId() == R.id.btn_size_ori, tv_size_ori_1, tv_size_ori_2, tv_size_ori_3, btn_size_ori);
        }
    };

    /**
     * Writes only video_upload_size_tmp. btn_size_video_1 maps to 540P, which matches the default
     * video_upload_size.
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
     * -1 means no page of the full-screen pager has been selected yet; lastVideoPosition uses the
     * same convention for videos.
     */
    public int currentViewPagerPos = -1;
    private int lastVideoPosition = -1;
    private boolean isViewThumbnailRecycler = true;


    /**
     * From Android O a service started with startForegroundService must call startForeground soon
     * after. Otherwise the system stops it and raises an error. The binding uses BIND_AUTO_CREATE,
     * so the service is created while the bind is held, even before the start is processed. The
     * connection callbacks are empty, so the returned binder is never used.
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
     * BRIGHTNESS_OVERRIDE_NONE drops any window-level brightness and returns this window to the
     * system setting.
     */
    public void setAppScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(layoutParams);
    }

    /**
     * cameraService stays null until initService has run, so the call is skipped before then.
     */
    private void stopService() {
        if (cameraService != null) {
            stopService(cameraService);
        }
    }

}
