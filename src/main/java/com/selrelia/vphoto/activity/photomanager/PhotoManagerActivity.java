/*
 * Shows one album's photos and videos, with a photo tab that can filter by tag, switch a watermark
 * flag, enter a multi-select delete mode, open a full-screen pager and start the upload screens,
 * and a video tab whose rows play inline and can be deleted one at a time. The presenter's
 * callbacks (getTagSuccess, queryPhotoListSuccess, getStorageDetailsSuccess, deletePhotoSuccess,
 * addTagSuccess) refill the activity's lists in place and then notify the adapters that were built
 * over them. The photo grid, the video list and the full-screen pager are all built over the one
 * field `list`, and the horizontal tag bar and the kind popup are both built over
 * `tagResponseList`. The upload popup uses a separate copy, `chooseTagResponseList`. Most handlers
 * read shared state (mode, type, fileType, showLogo, currentTagId, chooseTagId) instead of taking
 * parameters, so the order in initView matters for the first render.
 */
package com.selrelia.vphoto.activity.photomanager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.EmptyViewUtils;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.fragment.GridViewDecoration;
import com.selrelia.vphoto.activity.photomanager.upload.picture.LocalUploadActivity;
import com.selrelia.vphoto.activity.photomanager.upload.video.LocalUploadVideoActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片管理
 */
public class PhotoManagerActivity extends NewBaseMvpActivity<PhotoManagerContract.PhotoManagerView, PhotoManagerModeImpl, PhotoManagerPresenter>
        implements PhotoManagerContract.PhotoManagerView {

    /**
     * Grid of photos; only it or ry_all_video is visible at a time, and PicOrVideoClickListener
     * switches between them.
     */
    private RecyclerView ry_all_pic;
    private RecyclerView ry_all_video;
    /**
     * Request codes matched against requestCode in onActivityResult; CODE_GALLERY_REQUEST is also
     * the code choseHeadImageFromGallery starts the picker with.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int CODE_VIDEO_REQUEST = 0xa3;
    private static final int CODE_VIDEO_GALLERY_REQUEST = 0xa4;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xa5;
    // 裁剪后图片输出路径
    private Uri imageUri = Uri.parse("file:///sdcard/photo_manager.jpg");
    /**
     * Set by decodeUriAsBitmapSuccess from the filesystem path of an image picked in the gallery.
     */
    private File imageFile = null;
    /**
     * Set from the path of a picked video in onActivityResult, and then checked against the 200 MB
     * limit.
     */
    private File videoFile = null;
    private TextView tv_pic; // 相册标签
    private TextView tv_video; // 视频标签
    private TextView tv_underline;
    /**
     * Tab index: 0 for photos and 1 for videos. PicOrVideoClickListener always sets it together
     * with fileType (1 and 2 respectively).
     */
    private int type = 0;
    /**
     * initBottom starts it at 1. btn_left toggles it, and both setBottomButtonText and the grid
     * item click branch on it.
     */
    private int mode = 0; // 底部按钮模式 0编辑模式 1非编辑模式
    private Button btn_left;
    private Button btn_right;
    private PicListAdapter picListAdapter;
    /**
     * The single backing list for picListAdapter, videoListAdapter and every FullPagerAdapter. It
     * is cleared and refilled in place, never reassigned, so those adapters only need a notify
     * after a query.
     */
    private List<QueryPhotoListResponse.DataDTO> list = new ArrayList<>();
    private FullPagerAdapter fullPagerAdapter; //全屏Pager Adapter
    private VideoListAdapter videoListAdapter;
    /**
     * Stored per album under the key albumCode + "showLogo", defaulting to true, and sent with
     * every queryPhotoList call.
     */
    private boolean showLogo = true; // 是否显示水印
    /**
     * Filled together with deleteRealIdList in btn_right's handler, one entry each per checked
     * photo, so index i of both lists refers to the same photo.
     */
    private List<String> deleteIdList = new ArrayList<>(); // 要删除的logicId列表
    private List<String> deleteRealIdList = new ArrayList<>(); // 要删除的id列表
    private NewPopWindowManager kindPop; // 相册分类Pop
    private TextView tv_add_kind;
    private HorKindAdapter horKindAdapter;
    private RecyclerView recycler_kind;
    private NewPopWindowManager addKindPop;
    private KindAdapter kindAdapter;
    /**
     * Shared by horKindAdapter and kindAdapter, so a checked flag set through either list is seen
     * by the other after its notify.
     */
    private List<GetTagResponse> tagResponseList = new ArrayList<>();
    private NewPopWindowManager chooseKind; // 选择素材分类
    private PicManagerChooseKindAdapter picManagerChooseKindAdapter; // 选择素材分类
    private RelativeLayout ll_top_view; //预警
    private LinearLayout ll_top_view_go_buy;
    private TextView tv_top_view_enable_cache;
    private ConstraintLayout cl_bottom_container;
    private ConstraintLayout cl_container_kind;
    private MediaPlayer mediaPlayer;
    private Button btn_upload_video;
    private NewPopWindowManager fullWindowPhotoPop;
    private FullPhotoAdapter fullPhotoAdapter;
    private NewPopWindowManager deletePic; //图片删除
    private NewPopWindowManager deleteVideo;//视频删除
    private boolean showPhotoInfo = false; //是否显示照片信息
    /**
     * Captured from the row's photoOutDTO when the row's delete child is tapped, and read by the
     * video delete confirmation.
     */
    private String deleteVideoId = ""; //要删除的视频id
    private String deleteVideoRealId = ""; //要删除的视频Real id
    private TextView btn_show_logo;//logo开关
    /**
     * Tag sent as "tagId" to both upload screens. It stays -1 until the user picks a tag, and the
     * "all" tag maps to 0.
     */
    private int chooseTagId = -1; //当前选择的素材仓库id
    private String chooseTagName = "";
    private String albumCode = "";
    /**
     * Media type sent to the presenter and to the upload screens: 1 for photos, 2 for videos.
     */
    private int fileType = 1;
    private String name = "";//相册名称
    /**
     * Position last checked in the kind popup list. It starts at 0, so tapping position 0 before
     * any other tap does nothing.
     */
    private int currentCheckedIndex = 0;
    private List<GetTagResponse> chooseTagResponseList = new ArrayList<>();
    /**
     * Tag id used to filter queryPhotoList after a tag-bar tap. Unlike chooseTagId, it keeps -1
     * when that tag is tapped.
     */
    private int currentTagId = 0; //当前标签id
    private int ownerShip = 1; //0非主人 1主人
    private NewPopWindowManager msgPop;
    /**
     * Set the first time askPermission requests permissions. After that, askPermission returns
     * false even if access is still missing, so the request and its popup appear at most once per
     * activity instance.
     */
    private boolean permissionAsked = false;

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; the findViewById calls below expect its ids.
        return R.layout.activity_photo_manager;
    }

    @Override
    protected PhotoManagerPresenter createPresenter() {
        // Presenter whose success callbacks are the PhotoManagerView methods implemented below.
        return new PhotoManagerPresenter();
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Reads the album identity and the ownership flag (default 1) from the launching intent;
        // every presenter call and the stored logo key depend on albumCode.
        albumCode = getIntentStringExtra("albumCode");
        name = getIntentStringExtra("name");
        ownerShip = getIntentIntExtra("ownerShip",1);
        // Uses the same key format as saveLogoState, for example albumCode "A1" gives
        // "A1showLogo", so the toggle survives restarts per album.
        String key = albumCode + "showLogo";
        showLogo = SharedPreUtil.getBoolean(getActivityContext(),key,true);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar title is the album name passed in the intent, dark text on a white bar.
        setToolbar(getColorInt(R.color.white), name, getColorInt(R.color.color_333333));
    }

    @Override
    public void getTagSuccess(List<GetTagResponse> responseList) {
        // Keeps the server order. tagResponseList backs the tag bar and the kind popup;
        // chooseTagResponseList gets field-by-field copies below.
        tagResponseList.clear();
        tagResponseList.addAll(responseList);
        chooseTagResponseList.clear();

        // 完全复制数据
        for (int j = 0; j < responseList.size(); j++) {
            // Copies are new objects, so checking a tag in the upload popup does not change the
            // tag bar's checked flags, and the reverse.
            GetTagResponse response = new GetTagResponse();
            response.setChecked(responseList.get(j).isChecked());
            response.setId(responseList.get(j).getId());
            response.setName(responseList.get(j).getName());
            response.setTagIndex(responseList.get(j).getTagIndex());
            response.setIsShow(responseList.get(j).isIsShow());
            response.setStatus(responseList.get(j).getStatus());
            chooseTagResponseList.add(response);
        }

        // 去掉id为-1的标签，用于选择分类
        for (int j = 0; j < chooseTagResponseList.size(); j++) {
            // A tag with id -1 is removed from the copy, so the upload popup does not list it; the
            // tag bar still shows it and treats it as "all".
            if (chooseTagResponseList.get(j).getId() == -1) {
                chooseTagResponseList.remove(j);
            }
        }

        // 默认选中id为0的标签
        for (int j = 0; j < tagResponseList.size(); j++) {
            // Marks only the first tag with id 0 as checked; checked flags already present in the
            // response are left as they are.
            if (tagResponseList.get(j).getId() == 0) {
                tagResponseList.get(j).setChecked(true);
                break;
            }
        }

        // The adapters are created in initView; the null checks skip the notify if tags arrive
        // before they exist.
        if (horKindAdapter != null) {
            horKindAdapter.notifyDataSetChanged();
        }

        if (picManagerChooseKindAdapter != null) {
            picManagerChooseKindAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addTagSuccess() {
        // Reloads the whole tag list rather than inserting the new tag locally, so tagIndex values
        // and checked state come from the server.
        presenter.getTag(albumCode);
    }

    @Override
    public void getStorageDetailsSuccess(GetStorageDetailsResponse response) {
        String remainStorage = response.getRemainStorage();
        int status = response.getStatus();
        // The remaining storage string is shown exactly as the server sends it.
        tv_top_view_enable_cache.setText("可用存储: " + remainStorage);
        // Any non-zero status shows the storage warning bar. It starts hidden in initTopWaring,
        // and a zero status hides it again.
        if(status != 0){
            ll_top_view.setVisibility(View.VISIBLE);
        } else {
            ll_top_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryPhotoListSuccess(QueryPhotoListResponse response) {
        // A null data field leaves the previous items on screen; otherwise all three adapters over
        // `list` are refreshed.
        if (response.getData() != null) {
            list.clear();
            list.addAll(response.getData());
            picListAdapter.notifyDataSetChanged();
            fullPagerAdapter.notifyDataSetChanged();
            videoListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deletePhotoSuccess() {
        showToast("删除成功");
        // Reloads with the current tag and resets the checked count; mode is not changed, so the
        // grid stays in delete mode. The video delete popup also ends here, and it reloads with
        // the current fileType.
        presenter.queryPhotoList(albumCode,fileType,showLogo,currentTagId);
        picListAdapter.setCheckCount(0);
        setBottomButtonText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard stops a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared inline video player and drops the reference, so later play logic
        // sees null instead of a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity starts, so tags, the list and storage are fetched again. The
        // list query uses tag 0 rather than currentTagId.
        presenter.getTag(albumCode);
        presenter.queryPhotoList(albumCode,fileType,showLogo,0);
        presenter.getStorageDetails();
    }

    private void startAndBindService(Intent intent) {
        // From Android O, a service started from the app must be started as a foreground service.
        // The bind that follows uses BIND_AUTO_CREATE and an empty connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters: initPicOrVideo creates picListAdapter before initBottom's
        // setBottomButtonText reads its check count, and initBottom finds btn_left and
        // btn_upload_video before initPicVideoSwitch's performClick changes their visibility.
        // initPop runs after that click, which is why the tab listener null-checks
        // fullPagerAdapter.
        initTopWaring(); //顶部预警
        initKind(); // 素材分类
        initOpenLogoBtn(); //logo开关   LOGO
        initPicOrVideo(); // 相册或者视频  相册 视频
        initBottom(); // 切换 编辑 取消 上传
        initPicVideoSwitch(); // 图片视频切换
        initPop();
        initPermissionPop();
    }

    private void initPermissionPop() {
        // Explanation banner shown by askPermission while the system dialog is up and dismissed in
        // onRequestPermissionsResult; outside touches don't close it.
        View view = getLayoutInflater().inflate(R.layout.top_notification, null);
        TextView permissionDesc = view.findViewById(R.id.custom_notification_text);
        permissionDesc.setText("为了管理云相册图片，我们需要访问您设备上的照片、媒体内容和文件。此权限用于管理云相册图片。");
        msgPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(view)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
    }

    private void initOpenLogoBtn() {
        btn_show_logo = findViewById(R.id.btn_show_logo);
        // The open drawable is set first, and setShowLogoBackground then replaces it with the
        // closed one when showLogo is false.
        btn_show_logo.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
        setShowLogoBackground();
        btn_show_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, saves it under the album's key, repaints the switch, and reloads
                // the list with the current tag so items reflect the new watermark setting.
                showLogo = !showLogo;
                saveLogoState();
                setShowLogoBackground();
                presenter.queryPhotoList(albumCode,fileType,showLogo,currentTagId);
            }
        });
    }

    private void setShowLogoBackground() {
        if (showLogo) {
            btn_show_logo.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
        } else {
            btn_show_logo.setBackground(getDrawableResource(R.drawable.bg_switch_button_close));
        }
    }

    private void saveLogoState() {
        String key = albumCode + "showLogo";
        SharedPreUtil.putBoolean(getActivityContext(),key,showLogo);
    }

    private void initBottom() {
        cl_bottom_container = findViewById(R.id.cl_bottom_container);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);
        btn_upload_video = findViewById(R.id.btn_upload_video); // 视频管理的上传按钮
        // Starts outside delete mode, so the buttons read "删除" and "上传照片" until the user taps the
        // left one.
        mode = 1;

        setBottomButtonText();

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button toggles delete mode. Leaving it on the photo tab unchecks every
                // item and zeroes the count so the next entry starts empty.
                if (mode == 0) {
                    mode = 1;
                    if (type == 0) {
                        for (QueryPhotoListResponse.DataDTO dto : list) {
                            dto.setChecked(false);
                        }
                        picListAdapter.setCheckCount(0);
                        setBottomButtonText();
                    }
                    picListAdapter.setDeleteMode(false);
                } else {
                    mode = 0;
                    picListAdapter.setDeleteMode(true);
                }
                // A full refresh is needed because every grid cell changes between showing and
                // hiding its check state.
                picListAdapter.notifyDataSetChanged();
                setBottomButtonText();
            }
        });

        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // askPermission returns true only when it has just started a permission request;
                // the tap is then consumed and the user has to tap again afterwards.
                if(askPermission()){
                    return;
                }

                // In delete mode, the ids of checked items are collected. Each photo contributes
                // before.logicId and photoOutDTO.id, whereas a video delete takes both ids from
                // photoOutDTO.
                if (mode == 0) {
                    deleteIdList.clear();
                    deleteRealIdList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        QueryPhotoListResponse.DataDTO dto = list.get(i);
                        if (dto.isChecked()) {
                            String id = dto.getBefore().getLogicId();
                            deleteIdList.add(id);
                            deleteRealIdList.add(dto.getPhotoOutDTO().getId());
                        }
                    }

                    // With nothing checked, a toast is shown and no confirmation popup opens.
                    if (deleteIdList == null || deleteIdList.size() == 0) {
                        ToastUtil.show(getActivityContext(), "请选择需要删除的照片");
                        return;
                    }
                    if (deletePic != null) {
                        deletePic.showAtCenter();
                    }
                } else {
                    // Outside delete mode the right button is the photo upload entry: it opens the
                    // tag chooser, whose confirm button starts LocalUploadActivity.
                    if (chooseKind != null) {
                        chooseKind.showAtBottom();
                    }
                }
            }
        });

        preventRepeatedClick(btn_upload_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-time permission gate as the right button, before opening the video
                // upload screen.
                if(askPermission()){
                    return;
                }
                // The upload screen gets the chosen tag, the media type and the album. Its result
                // comes back under CODE_JUMP_RESULT_REQUEST, which reloads the list.
                Intent intent = getJumpIntent(LocalUploadVideoActivity.class);
                intent.putExtra("tagId", chooseTagId);
                intent.putExtra("fileType", fileType);
                intent.putExtra("albumCode", albumCode);
                jumpForResult(intent, CODE_JUMP_RESULT_REQUEST);
            }
        });
    }

    private void setBottomButtonText() {
        // In delete mode the right label carries the adapter's count, for example 3 checked items
        // give "确认删除(3)".
        if (mode == 0) {
            btn_left.setText("取消");
            btn_right.setText("确认删除(" + picListAdapter.getCheckCount() + ")");
        } else {
            btn_left.setText("删除");
            btn_right.setText("上传照片");
        }
    }

    private void initPicOrVideo() {
        ry_all_pic = findViewById(R.id.ry_all_pic);
        // Three-column vertical grid; GridViewDecoration adds dp_5 spacing between cells.
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ry_all_pic.setLayoutManager(manager);
        // picListAdapter gets an empty view with its own message, a footer, and the ownership flag
        // from the intent.
        ry_all_pic.addItemDecoration(new GridViewDecoration((int) getActivityContext().getResources().getDimension(R.dimen.dp_5)));
        picListAdapter = new PicListAdapter(R.layout.item_pic_list, list);
        View emptyView = EmptyViewUtils.getInstance(getLayoutInflater()).getEmptyView(R.layout.loading_data_empty_local);
        TextView tv_empty_tips = emptyView.findViewById(R.id.tv_empty_tips);
        tv_empty_tips.setText("暂无上传的照片");
        picListAdapter.setEmptyView(emptyView);
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_recycler_simple_footer, null);
        picListAdapter.setFooterView(view);
        picListAdapter.setOwnerShip(ownerShip);
        ry_all_pic.setAdapter(picListAdapter);
        picListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String userId = AccountManager.getAccountManager().getUserId();
                // In delete mode a tap toggles selection; otherwise it opens the full-screen pager
                // at the tapped position.
                if (mode == 0) {
                    // 多选模式
                    QueryPhotoListResponse.DataDTO dto = list.get(position);
                    // The count is adjusted by one instead of recounted, for example 2 checked
                    // plus a tap on an unchecked item gives 3, so the count stays correct only
                    // while every check change goes through here or is reset to 0.
                    boolean checked = dto.isChecked();
                    dto.setChecked(!checked);
                    int count = picListAdapter.getCheckCount();
                    if (checked) {
                        count--;
                    } else {
                        count++;
                    }
                    picListAdapter.setCheckCount(count);
                    setBottomButtonText();
                    picListAdapter.notifyItemChanged(position);
                } else {
                    // 大图模式
                    if (fullWindowPhotoPop != null) {
                        // A new FullPagerAdapter replaces the field on each open, and the page
                        // listener and the info button read the field, so they follow the adapter
                        // that is showing.
                        ViewPager vp_photo = (ViewPager) fullWindowPhotoPop.getView(R.id.vp_photo);
                        fullPagerAdapter = new FullPagerAdapter(list, getActivityContext());
                        vp_photo.setAdapter(fullPagerAdapter);
                        vp_photo.setCurrentItem(position);
                        // Each open starts with photo info hidden, matching the fresh pages.
                        showPhotoInfo = false;
                        fullWindowPhotoPop.showAtBottom();
                    }
                }
            }
        });

        ry_all_video = findViewById(R.id.ry_all_video);
        LinearLayoutManager videoManager = new LinearLayoutManager(getActivityContext());
        ry_all_video.setLayoutManager(videoManager);
        // The video list uses the same `list` as the grid; PicOrVideoClickListener clears it and
        // reloads it with fileType 2 when the video tab is chosen.
        videoListAdapter = new VideoListAdapter(R.layout.item_local_video_list, list);
        View video_emptyView = EmptyViewUtils.getInstance(getLayoutInflater()).getEmptyView(R.layout.loading_data_empty_local);
        TextView tv_empty_tips_video = video_emptyView.findViewById(R.id.tv_empty_tips);
        tv_empty_tips_video.setText("暂无上传的视频");
        View view2 = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_recycler_simple_footer, null);
        videoListAdapter.setEmptyView(video_emptyView);
        videoListAdapter.setFooterView(view2);
        ry_all_video.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row's delete child records both ids of that video and asks for confirmation;
                // the actual delete runs in initDeleteVideoPop's confirm handler.
                if (view.getId() == R.id.tv_delete) {
                    if (deleteVideo != null) {
                        deleteVideoId = list.get(position).getPhotoOutDTO().getLogicId();
                        deleteVideoRealId = list.get(position).getPhotoOutDTO().getId();
                        deleteVideo.showAtCenter();
                    }
                }

                if (view.getId() == R.id.img_play) {
                    // The surface, container, icon and thumbnail are looked up under the play
                    // icon's parent, so the row layout must keep them inside that parent.
                    View parent = (View) view.getParent();
                    SurfaceView surfaceView = parent.findViewById(R.id.surface_view);
                    RelativeLayout rl_sf_container = parent.findViewById(R.id.rl_sf_container);
                    ImageView img_play = parent.findViewById(R.id.img_play);
                    ImageView img_video_bg = parent.findViewById(R.id.img_video_bg);
                    String videoUrl = list.get(position).getPhotoOutDTO().getPhotoImageUrl().getLarge();
                    // The tapped row's state is read before the loop clears all play flags, so
                    // tapping a playing row only stops it and a tapped idle row starts.
                    boolean playState = list.get(position).isPlay();
                    // Every row flagged as playing is stopped. getViewByPosition gives null for
                    // rows that are not on screen, and in that case only the shared player is
                    // released.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isPlay()) {
                            list.get(i).setPlay(false);
                            SurfaceView oldSurface = (SurfaceView) videoListAdapter.getViewByPosition(ry_all_video, i, R.id.surface_view);
                            ImageView oldPlay = (ImageView) videoListAdapter.getViewByPosition(ry_all_video, i, R.id.img_play);
                            ImageView oldBg = (ImageView) videoListAdapter.getViewByPosition(ry_all_video, i, R.id.img_video_bg);
                            if (oldPlay != null && oldBg != null) {
                                stopPlay(oldSurface, list.get(i).getPhotoOutDTO().getPhotoImageUrl().getLarge(), oldPlay, oldBg); // 停止播放
                            } else if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                    }
                    // Only a row that was idle is started, and a player is created only when its
                    // URL contains ".mp4".
                    if (!playState) {
                        list.get(position).setPlay(true);
                        if (videoUrl.contains(".mp4")) {
                            initMediaPlayer(surfaceView, videoUrl, img_play, rl_sf_container, img_video_bg); // 初始化播放器
                        }
                    }
                }
            }
        });
    }

    private void stopPlay(SurfaceView surfaceView, String videoUrl, ImageView img_play, ImageView img_video_bg) {
        // Stops and releases the single shared player. Then the row's thumbnail, rebuilt from the
        // video URL, and its play icon are shown again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        img_video_bg.setImageBitmap(FileUtil.createVideoThumbnail(videoUrl, MediaStore.Images.Thumbnails.MINI_KIND));
        img_video_bg.setVisibility(View.VISIBLE);
        img_play.setVisibility(View.VISIBLE);
    }

    private void initMediaPlayer(SurfaceView surfaceView, String videoUrl, ImageView img_play, RelativeLayout rl_sf_container, ImageView img_video_bg) {
        try {
            // Only one MediaPlayer exists at a time, so any previous instance is stopped and
            // released before a new one is made.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // Looping restarts the video at its end instead of stopping it.
            mediaPlayer.setLooping(true);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.setDataSource(videoUrl);
            // Preparation is asynchronous, so playback starts in the prepared listener rather than
            // here.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // setDataSource can throw IOException. In that case every row's play flag is cleared,
            // the player is released and a toast is shown.
            e.printStackTrace();
            for (QueryPhotoListResponse.DataDTO dto : list) {
                dto.setPlay(false);
            }
            mediaPlayer.release();
            mediaPlayer = null;
            showToast("视频播放失败");
            return;
        }
        // The listeners are attached after prepareAsync returns; the prepared callback comes later
        // on the main thread, where the surface is sized before start is called.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Sizing happens once the player reports the video dimensions, which are known
                // only after preparation.
                changeVideoSize(mp, surfaceView, rl_sf_container);
                mediaPlayer.start();
                img_video_bg.setVisibility(View.GONE);
                img_play.setVisibility(View.INVISIBLE);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                img_play.setVisibility(View.VISIBLE);
                img_video_bg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 用于调整surfaceView的呆尺寸，同时进行充满屏幕的铺满比例显示
     *
     * @param mediaPlayer
     */
    public void changeVideoSize(MediaPlayer mediaPlayer, SurfaceView surfaceView, RelativeLayout rl_sf_container) {
        //根据视频尺寸去计算->视频可以在sufaceView中放大的最大倍数。
        int videoWidth = mediaPlayer.getVideoWidth();
        // The scale is the larger of the two dimension ratios, so the scaled video fits inside the
        // surface on both axes.
        int videoHeight = mediaPlayer.getVideoHeight();
        float max;
        // Portrait compares width with width and height with height. Example: a 1280x720 video on
        // a 640x480 surface gives ratios 2.0 and 1.5, so max is 2.0. In landscape the video width
        // is compared with the surface height and the video height with the surface width.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏模式下按视频宽度计算放大倍数值
            max = Math.max((float) videoWidth / (float) surfaceView.getWidth(), (float) videoHeight / (float) surfaceView.getHeight());
        } else {
            //横屏模式下按视频高度计算放大倍数值
            max = Math.max(((float) videoWidth / (float) surfaceView.getHeight()), (float) videoHeight / (float) surfaceView.getWidth());
        }

        //视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        // Dividing by max keeps the aspect ratio; in the example, 1280/2 and 720/2 give a 640x360
        // surface, letterboxed inside the 640x480 area.
        videoHeight = (int) Math.ceil((float) videoHeight / max);

        //无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充。
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        // The new params replace the surface's old ones and center it in rl_sf_container.
        params.addRule(RelativeLayout.CENTER_VERTICAL, rl_sf_container.getId());
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, rl_sf_container.getId());
        surfaceView.setLayoutParams(params);
    }

    // 初始化弹窗
    private void initPop() {
        // Builds every popup once; the handlers that show them null-check the fields in case they
        // were not built yet.
        initKindPopView();
        initChoosePop();
        initFullWindowPop();
        initDeleteVideoPop();
        initDeletePicPop();
    }

    private void initDeletePicPop() {
        // Shares the video-warning layout with the video delete popup and only changes its message
        // and confirm label.
        View pop_delete_video_warning_view = getView(R.layout.pop_delete_video_warning);
        deletePic = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_delete_video_warning_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_695)))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        Button btn_cancel = (Button) pop_delete_video_warning_view.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) pop_delete_video_warning_view.findViewById(R.id.btn_sure);
        TextView et_invite_input_phone = pop_delete_video_warning_view.findViewById(R.id.et_invite_input_phone);
        // The message tells the user that deleted photos go to the recycle bin and are purged
        // after 10 days.
        et_invite_input_phone.setText("照片会移到回收站，10天后将永久删除");
        btn_sure.setText("确定");
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePic != null) {
                    deletePic.dismiss();
                }
            }
        });

        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id lists that btn_right collected, with the current fileType;
                // deletePhotoSuccess then reloads and resets the count.
                deletePic.dismiss();
                presenter.deletePhoto(albumCode, deleteIdList, deleteRealIdList,fileType);
            }
        });
    }

    // 视频删除
    private void initDeleteVideoPop() {
        // Separate popup instance over the same layout, with the video wording.
        View pop_delete_video_warning_view = getView(R.layout.pop_delete_video_warning);
        deleteVideo = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_delete_video_warning_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_695)))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        Button btn_cancel = (Button) pop_delete_video_warning_view.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) pop_delete_video_warning_view.findViewById(R.id.btn_sure);
        TextView et_invite_input_phone = pop_delete_video_warning_view.findViewById(R.id.et_invite_input_phone);
        et_invite_input_phone.setText("视频会移到回收站，10天后将永久删除");
        btn_sure.setText("确定");
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteVideo != null) {
                    deleteVideo.dismiss();
                }
            }
        });

        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local list shadows the field `list`; it holds just the one id captured from
                // the tapped row, and the media type is fixed at 2.
                List<String> list = new ArrayList<>();
                list.add(deleteVideoId);
                List<String> listReal = new ArrayList<>();
                listReal.add(deleteVideoRealId);
                presenter.deletePhoto(albumCode, list,listReal, 2);
                deleteVideo.dismiss();
                // Clears the logic id after sending; deleteVideoRealId keeps its value until the
                // next row's delete is tapped.
                deleteVideoId = "";
            }
        });
    }

    private void initFullWindowPop() {
        // 全屏预览图片
        View viewFullWindow = getView(R.layout.item_full_window_photo_mgr);
        // Full-screen pager over `list`. Its adapter made here is replaced on each grid tap.
        fullWindowPhotoPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(viewFullWindow)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        ViewPager vp_photo = (ViewPager) viewFullWindow.findViewById(R.id.vp_photo);
        // Adapter for the pager's first setup; the grid click handler replaces it and the field
        // each time the preview opens.
        fullPagerAdapter = new FullPagerAdapter(list, getActivityContext());
        vp_photo.setAdapter(fullPagerAdapter);
        // Keeps up to three pages on each side of the current one in memory while swiping.
        vp_photo.setOffscreenPageLimit(3);
        ImageView img_info = viewFullWindow.findViewById(R.id.img_info);
        ImageView img_delete = viewFullWindow.findViewById(R.id.img_delete);
        vp_photo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The info button is dimmed to 0.6 while info is shown. On each page change the
                // newly selected page is updated with the current showPhotoInfo.
                if (showPhotoInfo) {
                    setAlpha(img_info, 0.6f);
                } else {
                    setAlpha(img_info, 1f);
                }
                // setFullViewUI calls findViewById on this view, so it depends on
                // fullPagerAdapter.getView returning the page for this position.
                View childView = fullPagerAdapter.getView(position);
                // 显示或者不显示 photoInfo
                setFullViewUI(childView);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles info for the page currently shown; other pages pick up the flag when
                // they are selected.
                showPhotoInfo = !showPhotoInfo;
                if (showPhotoInfo) {
                    setAlpha(img_info, 0.6f);
                } else {
                    setAlpha(img_info, 1f);
                }

                View childView = fullPagerAdapter.getView(vp_photo.getCurrentItem());
                // 显示或者不显示 photoInfo
                setFullViewUI(childView);
            }
        });

        preventRepeatedClick(img_delete,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭全屏预览Pop
                if (fullWindowPhotoPop != null) {
                    fullWindowPhotoPop.dismiss();
                }
            }
        });
    }

    private void setFullViewUI(View childView) {
        // The page view must contain all five ids; setFullViewUI calls methods on each lookup
        // without a null check.
        View img_photo = childView.findViewById(R.id.img_photo);
        ConstraintLayout cl_scope = childView.findViewById(R.id.cl_scope);
        ConstraintLayout cl_name = childView.findViewById(R.id.cl_name);
        ConstraintLayout cl_size = childView.findViewById(R.id.cl_size);
        ConstraintLayout cl_time = childView.findViewById(R.id.cl_time);

        // With info on, the photo fades to 0.3 alpha and the scope, name, size and time blocks
        // appear; with it off, they collapse.
        if (showPhotoInfo) {
            img_photo.setAlpha(0.3f);
            cl_scope.setVisibility(View.VISIBLE);
            cl_name.setVisibility(View.VISIBLE);
            cl_size.setVisibility(View.VISIBLE);
            cl_time.setVisibility(View.VISIBLE);
        } else {
            img_photo.setAlpha(1f);
            cl_scope.setVisibility(View.GONE);
            cl_name.setVisibility(View.GONE);
            cl_size.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
        }
    }

    private void setAlpha(View v, float alpha) {
        v.setAlpha(alpha);
    }


    private void initChoosePop() {
        // 选择素材分类Pop
        View pop_choose_kind_view = getView(R.layout.pop_choose_kind);
        // Upload tag chooser, opened from btn_right outside delete mode and listing
        // chooseTagResponseList.
        chooseKind = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_choose_kind_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
        ImageView img_close = (ImageView) pop_choose_kind_view.findViewById(R.id.img_close);
        RecyclerView recycler_preset = (RecyclerView) pop_choose_kind_view.findViewById(R.id.recycler_preset);
        recycler_preset.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        Button btn_sure = (Button) pop_choose_kind_view.findViewById(R.id.btn_sure);
        preventRepeatedClick(img_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseKind.dismiss(); // 关闭选择素材图库
            }
        });

        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseKind.dismiss();
                // Starts photo upload with chooseTagId, which is -1 if no tag was picked yet, and
                // reloads on return via CODE_JUMP_RESULT_REQUEST.
                Intent intent = getJumpIntent(LocalUploadActivity.class);
                intent.putExtra("tagId", chooseTagId);
                intent.putExtra("fileType", fileType);
                intent.putExtra("albumCode", albumCode);
                jumpForResult(intent, CODE_JUMP_RESULT_REQUEST);
            }
        });
        // The field is assigned inside the setAdapter call; getTagSuccess and setCurrentChooseTag
        // notify it later.
        recycler_preset.setAdapter(picManagerChooseKindAdapter = new PicManagerChooseKindAdapter(R.layout.item_album_kind, chooseTagResponseList));
        picManagerChooseKindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on the already checked tag is ignored; another tap makes that tag the
                // upload target.
                boolean checked = chooseTagResponseList.get(position).isChecked();
                if (checked) {
                    return;
                }

                chooseTagId = chooseTagResponseList.get(position).getId();
                chooseTagName = chooseTagResponseList.get(position).getName();
                setCurrentChooseTag(chooseTagId);
            }
        });
    }

    private void setCurrentChooseTag(int chooseTagId) {
        // Unchecks every entry and remembers the index of the one whose id matches, for example
        // ids [0, 3, 5] with chooseTagId 5 give index 2. With duplicate ids, the last match wins.
        int currentIndex = -1;
        for (int i = 0; i < chooseTagResponseList.size(); i++) {
            if (chooseTagId == chooseTagResponseList.get(i).getId()) {
                currentIndex = i;
            }
            boolean checked = chooseTagResponseList.get(i).isChecked();
            if (checked) {
                chooseTagResponseList.get(i).setChecked(false);
            }
        }

        // 没有对应的标签时不选中任何标签
        if (currentIndex == -1) {
            // If no id matches, every entry is left unchecked and the method returns before
            // notifying.
            return;
        }

        // Exactly one entry ends up checked, then the popup list is redrawn.
        chooseTagResponseList.get(currentIndex).setChecked(true);
        // 更新View
        picManagerChooseKindAdapter.notifyDataSetChanged();
    }

    private void initKindPopView() {
        // 弹窗设置分类
        View pop_kind_view = getView(R.layout.pop_album_kind);
        // Kind popup: a vertical list over the shared tagResponseList, with an entry to add a new
        // tag.
        kindPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_kind_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
        ImageView img_close = (ImageView) pop_kind_view.findViewById(R.id.img_close);
        LinearLayout ll_add_kind = (LinearLayout) pop_kind_view.findViewById(R.id.ll_add_kind);
        RecyclerView recycler_kind = (RecyclerView) pop_kind_view.findViewById(R.id.recycler_kind);
        recycler_kind.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Built over tagResponseList, so checking here changes the same objects the horizontal tag
        // bar shows.
        kindAdapter = new KindAdapter(R.layout.item_album_kind, tagResponseList);
        kindAdapter.setEmptyView(R.layout.load_data_empty, recycler_kind);
        recycler_kind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps at the remembered position are ignored; other taps check only the tapped
                // position.
                if (currentCheckedIndex == position) {
                    return;
                }

                currentCheckedIndex = position;
                for (int i = 0; i < tagResponseList.size(); i++) {
                    if (currentCheckedIndex == i) {
                        tagResponseList.get(i).setChecked(true);
                    } else {
                        tagResponseList.get(i).setChecked(false);
                    }
                }
                kindAdapter.notifyDataSetChanged();
            }
        });
        Button btn_sure = (Button) pop_kind_view.findViewById(R.id.btn_sure);
        preventRepeatedClick(img_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPop.dismiss(); // 关闭弹窗
            }
        });

        preventRepeatedClick(ll_add_kind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPop.dismiss(); // 关闭弹窗
                if (addKindPop != null) {
                    EditText editText = (EditText) addKindPop.getView(R.id.et_input_url);
                    editText.setText("");
                    addKindPop.showAtCenter();
                }
            }
        });

        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since both adapters share the tag objects, the horizontal bar only needs a
                // notify to show the popup's choice; the list is not reloaded here.
                horKindAdapter.notifyDataSetChanged();
                kindPop.dismiss(); // 关闭弹窗
            }
        });

        // 添加标签弹窗
        View pop_add_tag_view = getView(R.layout.pop_add_tag);
        // Add-tag popup, reached from the kind popup or from tv_add_kind.
        EditText et_input_url = (EditText) pop_add_tag_view.findViewById(R.id.et_input_url);
        Button btn_left = (Button) pop_add_tag_view.findViewById(R.id.btn_left);
        Button btn_right = (Button) pop_add_tag_view.findViewById(R.id.btn_right);
        TextView tv_tag_name_counts = pop_add_tag_view.findViewById(R.id.tv_tag_name_counts);
        addKindPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_add_tag_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        et_input_url.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events so the single-line name field does not act on them;
                // other editor actions keep the default behavior.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // 更新名称时更新名称长度
        et_input_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length against 30, for example "abc" shows "3/30".
                tv_tag_name_counts.setText(s.length() + "/30");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addKindPop.dismiss();
            }
        });

        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is used exactly as typed; only the empty string is rejected, and
                // surrounding spaces are kept.
                String tagName = et_input_url.getText().toString();
                // The new tagIndex is one more than the last tag's, for example 4 gives 5, and it
                // is 0 when there are no tags; it relies on the last entry holding the highest
                // index.
                int index = 0;
                if (tagResponseList.size() > 0) {
                    index = tagResponseList.get(tagResponseList.size() - 1).getTagIndex();
                    index++;
                }

                // 名称不能为空
                if (TextUtils.isEmpty(tagName)) {
                    showToast("分类名称不能为空");
                    return;
                }

                // 名称不能重复
                for (int i = 0; i < tagResponseList.size(); i++) {
                    // Duplicates are found with case-sensitive String.equals against every loaded
                    // tag name.
                    if (tagName.equals(tagResponseList.get(i).getName())) {
                        // 名称重复
                        showToast("分类名称已存在");
                        return;
                    }
                }

                addKindPop.dismiss();
                // The presenter creates the tag, and addTagSuccess reloads the tag list.
                presenter.addTag(albumCode,tagName,index);

                //清空数据
                try {
                    // Resets the field and counter through the popup's own lookups; any exception
                    // there is printed and ignored, so the tag request already sent still goes
                    // through.
                    EditText et_input_url = (EditText) addKindPop.getView(R.id.et_input_url);
                    TextView tv_tag_name_counts = (TextView) addKindPop.getView(R.id.tv_tag_name_counts);
                    et_input_url.setText("");
                    tv_tag_name_counts.setText("0/30");

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initKind() {
        tv_add_kind = findViewById(R.id.tv_add_kind); // 添加素材分类按钮
        recycler_kind = findViewById(R.id.recycler_kind); // 素材分类列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivityContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_kind.setLayoutManager(manager);
        // Horizontal tag bar over tagResponseList; a tap filters the list and syncs the upload
        // popup's selection.
        horKindAdapter = new HorKindAdapter(R.layout.item_kind_hor_list, tagResponseList);
        recycler_kind.setAdapter(horKindAdapter);
        horKindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on the checked tag does nothing, so the list is not reloaded for the same
                // filter.
                if (tagResponseList.get(position).isChecked()) {
                    return;
                }

                // Unchecks only the first checked tag it finds; one checked tag at a time is
                // expected.
                for (int i = 0; i < tagResponseList.size(); i++) {
                    if (tagResponseList.get(i).isChecked()) {
                        tagResponseList.get(i).setChecked(false);
                        break;
                    }
                }

                tagResponseList.get(position).setChecked(true);

                horKindAdapter.notifyDataSetChanged();
                // The filter id keeps -1, while the upload target maps -1 to 0 with the name "全部",
                // since the upload popup's list has no -1 entry.
                currentTagId = tagResponseList.get(position).getId();
                // 当前素材仓库的id
                if (currentTagId != -1) {
                    chooseTagId = currentTagId;
                    chooseTagName = tagResponseList.get(position).getName();
                } else {
                    chooseTagId = 0; // 全部
                    chooseTagName = "全部";
                }
                // Keeps the upload popup's selection matched to the tag bar; if the id is not in
                // that list, the popup ends with nothing checked.
                setCurrentChooseTag(chooseTagId); // 同步选择分类弹窗的选中状态
                // Reloads with the new filter and the current media type and watermark flag.
                presenter.queryPhotoList(albumCode,fileType, showLogo,currentTagId);
            }
        });

        preventRepeatedClick(tv_add_kind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-tag popup directly. Unlike the path from the kind popup, the name
                // field is not cleared first.
                if (addKindPop != null) {
                    addKindPop.showAtCenter();
                }
            }
        });
    }

    private void initPicVideoSwitch() {
        tv_pic = findViewById(R.id.tv_pic);
        tv_video = findViewById(R.id.tv_video);
        tv_underline = findViewById(R.id.tv_underline);
        cl_container_kind = findViewById(R.id.cl_container_kind);
        tv_pic.setOnClickListener(new PicOrVideoClickListener());
        tv_video.setOnClickListener(new PicOrVideoClickListener());
        // Runs the photo-tab branch of PicOrVideoClickListener at startup, so the first layout
        // uses fileType 1 and issues a photo query.
        tv_pic.performClick();
    }

    class PicOrVideoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both tabs share one listener that branches on the clicked view's id; other ids only
            // run the reset and reload at the end.
            int id = v.getId();
            if (id == R.id.tv_pic) {
                // 图片
                fileType = 1;
                // Photo tab: grid, delete and upload buttons, and the tag bar are shown, and the
                // video upload button is hidden.
                type = 0;
                ry_all_pic.setVisibility(View.VISIBLE);
                ry_all_video.setVisibility(View.GONE);
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                cl_container_kind.setVisibility(View.VISIBLE); // 显示素材仓库控件
                btn_upload_video.setVisibility(View.GONE);
                resetUnderlineLocation(tv_underline, tv_pic);
                resetChooseTypeBg(tv_pic,tv_video);
            } else if (id == R.id.tv_video) {
                // 视频
                fileType = 2;
                type = 1;
                ry_all_pic.setVisibility(View.GONE);
                ry_all_video.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.GONE);
                btn_left.setVisibility(View.GONE);
                cl_container_kind.setVisibility(View.GONE); // 隐藏素材仓库控件
                btn_upload_video.setVisibility(View.VISIBLE); // 视频管理下，显示上传按钮
                resetUnderlineLocation(tv_underline, tv_video);
                resetChooseTypeBg(tv_video,tv_pic);
            }

            btn_upload_video.setVisibility(type == 1 ? View.VISIBLE : View.GONE); // 上传视频的按钮
            // 清楚数据,重新查询
            list.clear();
            // After `list` is cleared, all adapters over it are notified before the reload, so the
            // old tab's items don't show in the new list.
            picListAdapter.notifyDataSetChanged();
            videoListAdapter.notifyDataSetChanged();
            if (fullPagerAdapter != null) {
                fullPagerAdapter.notifyDataSetChanged();
            }
            // The checked count is reset and the labels are refreshed, but mode is left as it was.
            picListAdapter.setCheckCount(0);
            setBottomButtonText();
            // Each tab switch queries with tag 0, whatever tag is checked in the bar.
            presenter.queryPhotoList(albumCode,fileType,showLogo,0);
        }
    }


    private void resetUnderlineLocation(TextView tv_underline, TextView tv) {
        // 改变底部到选中的位置
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(getDim(R.dimen.dp_19), getDim(R.dimen.dp_3));
        // New params anchor the 19x3 dp underline to the start, end and bottom of the chosen tab,
        // which centers it under that label with a 2 dp bottom margin; earlier constraints are
        // dropped.
        layoutParams.startToStart = tv.getId();
        layoutParams.endToEnd = tv.getId();
        layoutParams.bottomToBottom = tv.getId();
        layoutParams.setMargins(0, 0, 0, getDim(R.dimen.dp_2));
        tv_underline.setLayoutParams(layoutParams);
    }

    private void resetChooseTypeBg(TextView tv, TextView tv2) {
        // The first argument is painted as selected (#333333 color resource), the second as
        // unselected (#999999 resource).
        tv.setTextColor(getColorInt(R.color.color_333333));
        tv2.setTextColor(getColorInt(R.color.color_999999));
    }

    private void initTopWaring() {
        ll_top_view = findViewById(R.id.ll_top_view);
        tv_top_view_enable_cache = findViewById(R.id.tv_top_view_enable_cache);
        ll_top_view_go_buy = findViewById(R.id.ll_top_view_go_buy);
        // Hidden until getStorageDetailsSuccess gets a non-zero status.
        ll_top_view.setVisibility(View.GONE); // 默认不显示
        preventRepeatedClick(ll_top_view_go_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by ARouter path to the purchase screen with buyType 1.
                ARouter.getInstance().build("/purchase/PurchaseCenterActivity").withInt("buyType",1).navigation(getActivityContext()); // 去购买
            }
        });
    }

    private void choseHeadImageFromGallery() {
        if(askPermission()){
            return;
        }
        // Same one-time permission gate; then a GET_CONTENT picker for images, whose result is
        // handled under CODE_GALLERY_REQUEST.
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery
                .setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    private boolean askPermission() {
        // Runtime permissions exist only from Android M; on older versions this always returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            // Read and write storage are both checked, and one missing permission is enough to
            // trigger the request.
            boolean permissionMissing = false;
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(getActivityContext(), str) != PackageManager.PERMISSION_GRANTED) {
                    permissionMissing = true;
                }
            }
            // Only the first call with missing permissions shows the banner and requests them
            // (request code 0, matched in onRequestPermissionsResult) and returns true so the
            // caller stops.
            if (permissionMissing && !permissionAsked) {
                permissionAsked = true;
                msgPop.showAtTop();
                ActivityCompat.requestPermissions(getActivityContext(), permissions, 0);
                return true;
            }
        }
        // Returns false when access is granted, when the request was already made once, or below
        // M, and the caller then continues.
        return false;
    }

    public void decodeUriAsBitmapSuccess(Uri uri) {
        // UriUtils turns the content URI into a filesystem path; a null path leaves imageFile
        // unchanged.
        String path = UriUtils.getPath(getActivityContext(), uri);
        if (path == null) {
            return;
        }
        try {
            imageFile = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageToVideo(ImageView imgUsericon, Bitmap photo) {
        // A null bitmap leaves the view's current image in place.
        if (photo != null) {
            imgUsericon.setImageBitmap(photo);
        }
    }

    /**
     * Shared by both upload screens. A non-cancelled result reloads the list.
     */
    private static final int CODE_JUMP_RESULT_REQUEST = 0xb1;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result of any request shows "取消" and skips every branch below, including the
        // reload for the upload screens.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }

        switch (requestCode) {
            // Each branch handles one of the request codes used to start an activity for a result;
            // other codes fall through with no action.
            case CODE_GALLERY_REQUEST:
                // 相册选择
                imageUri = uri;
                // The gallery URI is kept in imageUri and turned into imageFile.
                if (uri != null) {
                    decodeUriAsBitmapSuccess(uri);
                }
                break;

            case CODE_VIDEO_GALLERY_REQUEST:
                // 视频选择

                if (data.getData() != null) {
                    // The picked video is resolved to a path, and a missing path ends handling.
                    Uri selectedVideo = data.getData();
                    String path = UriUtils.getPath(getActivityContext(), selectedVideo);
                    if (path == null) {
                        return;
                    }
                    videoFile = new File(path);
                    // The limit is 200 * 1024 * 1024 = 209,715,200 bytes, and larger files are
                    // rejected with a toast.
                    if (videoFile.length() > 200 * 1024 * 1024) {
                        showToast("视频不能超过200M");
                        return;
                    }
                    try {
                        // Builds a MINI_KIND thumbnail from the path; thumbnail errors are printed
                        // and ignored.
                        ImageView iv_upload_video = new ImageView(getActivityContext());
                        Bitmap bitmap = baseCreateVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                        setImageToVideo(iv_upload_video, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case CODE_JUMP_RESULT_REQUEST:
                // Returning from an upload screen reloads with tag 0 and the current media type.
                presenter.queryPhotoList(albumCode,fileType,showLogo,0);
                break;
        }
    }

    /**
     * 接收其他类发送的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        // ThreadMode.MAIN delivers on the main thread. Subscribing to Object receives any posted
        // event type, so only EventBusMessage is handled.
        if (object instanceof EventBusMessage) {
            EventBusMessage message = (EventBusMessage) object;
            int type = message.getType();
            // For LOCAL_UPLOAD_RESULT, the payload is cast to LocalPhoto and its state is read.
            if (type == EventBusMessage.MessageType.LOCAL_UPLOAD_RESULT.getValue()) {
                LocalPhoto photo = (LocalPhoto) message.getMessage();
                int state = photo.getState();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the one askPermission uses; the explanation banner is dismissed
        // whether or not access was granted.
        if (requestCode == 0 && msgPop != null) {
            msgPop.dismiss();
        }
    }

    @Override
    protected Activity getActivityContext() {
        // This activity is both the Context for views and popups and the Activity that
        // ActivityCompat.requestPermissions needs.
        return this;
    }
}
