/*
 * Edits the top promotional slot of one album, which works in one of three modes: up to five
 * images each with an optional link, a single video with a cover image, or a live-stream cover
 * with a link. The presenter loads the album's banners for albumCode. getBannerSuccess then sorts
 * them by file type into picBanners, videoBanner and liveBanner, rebuilds the three sections and
 * selects the saved mode tab. Taps record the target slot in currentView and picCurrentPosition
 * and launch a system picker or camera. onActivityResult turns the returned Uri into a file, and
 * the type field decides which presenter upload receives it. Every successful upload or delete
 * calls getData, which clears the selection state and refetches, so each section is redrawn from
 * the server response rather than patched in place.
 */
package com.selrelia.vphoto.activity.setting.advertising;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetAlbumBannerResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerCoverResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerPhotoResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * View side of the MVP contract: the presenter reports load, upload, delete and setting results
 * through the overridden callbacks here, and this class calls back into the presenter for every
 * network action.
 */
public class TopAdvertisingActivity extends NewBaseMvpActivity<TopAdvertisingContract.TopAdvertisingView, TopAdvertisingModeImpl, TopAdvertisingPresenter> implements TopAdvertisingContract.TopAdvertisingView {
    /**
     * Fixed name of the file the photo camera writes into under the external storage root; the
     * CODE_CAMERA_REQUEST branch of onActivityResult reads the same file back.
     */
    private static final String IMAGE_FILE_NAME = "temp_top_advertising_image.jpg";// 头像文件名称
    /**
     * Fixed file the video camera records into when storage is mounted; onActivityResult uploads
     * it when the camera returns no Uri.
     */
    private static final String VIDEO_FILE_NAME = "temp_top_advertising_video.jpg";// 视频文件名称
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * whether the result is an image, a recorded video or a picked video.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;//打开相册
    private static final int CODE_CAMERA_REQUEST = 0xa1;//打开相机
    private static final int CODE_RESULT_REQUEST = 0xa2;//裁剪图片
    private static final int CODE_VIDEO_REQUEST = 0xa3;//拍摄视频
    private static final int CODE_VIDEO_GALLERY_REQUEST = 0xa4;//视频库
    private static int output_X = 480;
    private static int output_Y = 480;
    /**
     * Listed as a case in onActivityResult; askPermission itself requests with code 0, and that is
     * the code onRequestPermissionsResult checks.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xa5;////授权读取文件

    View view_live;
    LinearLayout ll_live_container;
    TextView tv_url;

    LinearLayout ll_set_url;

    private ConstraintLayout cl_video_container;
    private RelativeLayout rl_sf_container;
    private ImageView img_video_bg;
    private ImageView img_video_delete;
    private ImageView img_play_or_pause;
    private SurfaceView surface_view;
    View view_video_cover;
    View view_video;

    private Bitmap currentBitmap;
    /**
     * Overwritten in onActivityResult with the Uri of each image that comes back from the camera
     * or gallery.
     */
    private Uri imageUri = Uri.parse("file:///sdcard/top_advertising.jpg");
    /**
     * Last image file handed to the presenter for upload, set in both decodeUriAsBitmapSuccess
     * overloads.
     */
    private File imageFile = null;
    /**
     * Recorded or picked video waiting for upload; getData clears it once the server state is
     * refetched.
     */
    private File videoFile = null;

    TextView tv_advertising_switch;

    /**
     * Mirrors the server's show flag; it is flipped locally only in isNotShowBannerSuccess, after
     * the server has accepted the toggle.
     */
    private boolean openAdvertising = true;
    private TextView tv_pic, tv_video, tv_live;
    private Button btn_save;
    private LinearLayout ll_add_pic;
    private LinearLayout ll_pic_list;
    private LinearLayout ll_controller;

    //存储当前选中的类型
    private int checkedId = -1;
    private ConstraintLayout cl_pic_container;
    /**
     * Upper bound on picture rows; the add button compares picViewList.size() against it before
     * creating another row.
     */
    private int maxPic = 5;
    private MediaPlayer mediaPlayer;
    /**
     * True while the player has been started by the play button; the completion listener and a
     * second tap set it back to false.
     */
    private boolean play = false;
    private NewPopWindowManager choosePicTypePop;//选择类型
    private NewPopWindowManager chooseVideoTypePop;//选择类型
    private NewPopWindowManager deletePicPop;
    private NewPopWindowManager deleteLiveCoverPop;
    private NewPopWindowManager deleteVideoCoverPop;
    /**
     * Slot the next picked image, delete confirmation or link edit applies to; click handlers set
     * it, and getData or a cancel clears it.
     */
    private View currentView = null;
    private GetAlbumBannerResponse.BannerDTO currentBanner = null;
    /**
     * Index into picBanners of the picture row being edited; -1 means a row with no server banner,
     * which uploads with banner id -1 and an empty key so the server creates a new one.
     */
    private int picCurrentPosition = -1;
    private View currentVideoView = null;
    /**
     * Kept in step with the children of ll_pic_list; handlerResponse clears both and addPicView
     * adds to both, so its size is the number of rows shown.
     */
    List<View> picViewList = new ArrayList<>(5);
    /**
     * Image shown in every empty slot by showDefaultSrc; it comes from the response's default
     * banner key and is empty until the first load.
     */
    private String defaultImageUrl = "";//默认的图片地址
    /**
     * Drives where an uploaded image goes in decodeUriAsBitmapSuccess (1 picture, 2 video cover,
     * anything else live cover) and what the save button sends.
     */
    private int type = 1;//当前选中哪项广告1图片2视频 3直播封面
    /**
     * Filled only by handlerResponse from banners with fileType 1; the positions captured by each
     * row's handlers index into this list.
     */
    private List<GetAlbumBannerResponse.BannerDTO> picBanners = new ArrayList<>();
    private GetAlbumBannerResponse.BannerDTO videoBanner;
    private GetAlbumBannerResponse.BannerDTO liveBanner;
    private NewPopWindowManager setPicUrlPop;
    private NewPopWindowManager setLiveUrlPop;
    /**
     * Read from the "albumCode" intent extra in initIntent and passed with every presenter
     * request.
     */
    private String albumCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_advertising;
    }


    @Override
    protected TopAdvertisingPresenter createPresenter() {
        return new TopAdvertisingPresenter();
    }

    //网络错误
    @Override
    public void showNetError(String msg) {
        // Runs the base handling first, then also shows the message as a toast.
        super.showNetError(msg);
        showToast(msg);
    }

    //获取相册信息
    @Override
    public void getBannerSuccess(GetAlbumBannerResponse getAlbumBannerResponse) {
        // The order of steps matters: handlerResponse must empty the lists and the row container
        // before setPic adds rows again, or rows from the previous load would stay on screen.
        handlerResponse(getAlbumBannerResponse);

        //是否开启顶部广告位（true 开启  false 关闭）
        this.openAdvertising = getAlbumBannerResponse.isBannerShow();
        // Redraws the switch from the flag just read, so the icon matches the server even after a
        // failed toggle.
        setSwitchUI();


        //选中哪种类型1图片 2视频 3直播封面
        this.type = getAlbumBannerResponse.getBannerType();
        // performClick runs TypeClickListener, which also sends presenter.changeViewType with this
        // same type. If that tab is already checked, the listener returns and sends nothing.
        // Example: server type 2 leads to tv_video.performClick, which shows the video container.
        // Any value other than 1 or 2 selects the live tab.
        if (this.type == 1) {
            tv_pic.performClick();
        } else if (this.type == 2) {
            tv_video.performClick();
        } else {
            tv_live.performClick();
        }
        //设置图片
        setPic();
        //设置视频
        setVideo();
        //设置直播封面
        setLive();
    }

    /**
     * Splits banners by fileType: 1 is appended to picBanners, 2 replaces videoBanner (so the last
     * one wins when there are several), and every other value, 3 included, replaces liveBanner.
     */
    private void handlerResponse(GetAlbumBannerResponse getAlbumBannerResponse) {
        // Reset before the loop so a type missing from this response leaves its field null, which
        // the set methods treat as an empty slot.
        picBanners.clear();
        videoBanner = null;
        liveBanner = null;
        //图片列表fileType 1图片 2视频 3直播
        for (GetAlbumBannerResponse.BannerDTO bannerDTO : getAlbumBannerResponse.getBanner()) {
            if (bannerDTO.getFileType() == 1) {
                picBanners.add(bannerDTO);
            } else if (bannerDTO.getFileType() == 2) {
                videoBanner = bannerDTO;
            } else {
                liveBanner = bannerDTO;
            }
        }

        // Clearing the list together with the container keeps the row count used for the five-row
        // limit equal to what is on screen.
        picViewList.clear();
        ll_pic_list.removeAllViews();

        //顶部默认展示的广告
        defaultImageUrl = getAlbumBannerResponse.getDefaultBannerKey();
    }


    /**
     * 设置图片
     */
    private void setPic() {
        // Builds one row per picture banner, in server order. An empty list still gets a single
        // placeholder row with position -1, so the section always has at least one row and a first
        // tap uploads a new banner.
        if (picBanners != null && picBanners.size() != 0) {
            for (int i = 0; i < picBanners.size(); i++) {
                // Only the first row is built without the top margin, so rows are spaced 10dp
                // apart and none sits above the first.
                View picView = createPicView(i == 0);
                ImageView picImage = picView.findViewById(R.id.img_pic);
                ImageView deleteView = picView.findViewById(R.id.img_delete);
                ImageView addView = picView.findViewById(R.id.img_add);

                String bannerImageUrl = picBanners.get(i).getBannerImageUrl();
                // A row with an image shows its delete icon and hides the add icon; a row without
                // one shows the default image and the add icon instead.
                if (!TextUtils.isEmpty(bannerImageUrl)) {
                    showDelete(true, deleteView);
                    showAdd(false, addView);
                    ImageLoadHelper.load(getActivityContext(), bannerImageUrl, picImage);
                } else {
                    showDelete(false, deleteView);
                    showAdd(true, addView);
                    showDefaultSrc(picImage);
                }

                TextView urlText = picView.findViewById(R.id.tv_pic_url);
                String bannerUrl = picBanners.get(i).getBannerUrl();
                // An empty link leaves the text view with its layout default instead of setting an
                // empty string.
                if (!TextUtils.isEmpty(bannerUrl)) {
                    urlText.setText(bannerUrl);
                }

                // Passing i binds this row's tap, delete and link handlers to picBanners.get(i).
                addPicView(picView, i);
            }
        } else {
            // Placeholder row for an album with no picture banners; its position -1 makes its link
            // row ignore taps.
            View picView = createPicView(true);
            ImageView picImage = picView.findViewById(R.id.img_pic);
            ImageView deleteView = picView.findViewById(R.id.img_delete);
            ImageView addView = picView.findViewById(R.id.img_add);
            showAdd(true, addView);
            showDelete(false, deleteView);
            showDefaultSrc(picImage);
            addPicView(picView, -1);
        }
    }

    /**
     * 设置视频
     */
    private void setVideo() {
        // The player controls stay hidden until the player's onPrepared listener shows them, so
        // play cannot be tapped before a source is ready.
        ll_controller.setVisibility(View.GONE);
        // All lookups go through view_video_cover, the cover slot; the video surface itself has
        // fixed view fields.
        ImageView deleteView = view_video_cover.findViewById(R.id.img_delete);
        ImageView picView = view_video_cover.findViewById(R.id.img_pic);
        ImageView addView = view_video_cover.findViewById(R.id.img_add);
        ImageView addUrlView = view_video_cover.findViewById(R.id.img_add_url);
        showAdd(false, addView);
        showAdd(false, addUrlView);

        // With no video banner, both the video area and the cover show the default image, and no
        // player is created.
        if (videoBanner == null) {
            showDefaultSrc(img_video_bg);
            showDelete(false, deleteView);
            showAdd(true, addView);
            showDefaultSrc(picView);
            return;
        }

        if (!TextUtils.isEmpty(videoBanner.getBannerImageUrl())) {
            // The banner image URL is the video source here, for both the thumbnail and the
            // player. MINI_KIND caps the thumbnail at 512 px.
            Bitmap bitmap = createVideoThumbnail(videoBanner.getBannerImageUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
            img_video_bg.setImageBitmap(bitmap);
            img_video_bg.setVisibility(View.VISIBLE);
            // Builds a fresh player on the same URL the thumbnail was taken from; preparation runs
            // asynchronously.
            initMediaPlayer();
        } else {
            showDefaultSrc(img_video_bg);
            img_video_bg.setVisibility(View.VISIBLE);
        }

        // The cover is separate from the video: it can be present or empty on its own, and that
        // controls the delete and add icons.
        String coverImageUrl = videoBanner.getCoverImageUrl();
        if (!TextUtils.isEmpty(coverImageUrl)) {
            showDelete(true, deleteView);
            showAdd(false, addView);
            ImageLoadHelper.load(getActivityContext(), coverImageUrl, picView);
        } else {
            showDelete(false, deleteView);
            showAdd(true, addView);
            showDefaultSrc(picView);
        }

        // Video mode carries no link, so the link rows of both the video view and the cover view
        // are hidden.
        LinearLayout ll_url = view_video.findViewById(R.id.ll_url);
        LinearLayout ll_cover_url = view_video_cover.findViewById(R.id.ll_url);
        ll_url.setVisibility(View.GONE);
        ll_cover_url.setVisibility(View.GONE);
    }


    /**
     * Needs a non-null videoBanner, because its image URL is the data source. Any earlier player
     * is stopped and released first, so only one player is bound to the surface.
     */
    private void initMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(true);
            mediaPlayer.setDisplay(surface_view.getHolder());
            mediaPlayer.setDataSource(videoBanner.getBannerImageUrl());
            // prepareAsync returns at once; the player is ready only when onPrepared fires, and
            // the listeners set below handle that.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Once prepared, the video size is known, so the surface is resized to fit and the play
        // controls are shown.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                changeVideoSize(mp);
                ll_controller.setVisibility(View.VISIBLE);
            }
        });

        // Puts the play state and icon back so the next tap on the button starts playback again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play = false;
                img_play_or_pause.setImageResource(R.drawable.jz_play_normal);
            }
        });
    }


    /**
     * Fits the video inside the surface while keeping its aspect ratio, by dividing both sides by
     * the larger of the two size ratios. Example in portrait: a 1920x1080 video on a 1080x600
     * surface gives ratios 1.78 and 1.8, max 1.8, so the result is 1067x600.
     */
    public void changeVideoSize(MediaPlayer mediaPlayer) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        //根据视频的比例获取控件的宽计算到高
        int surfaceWidth = surface_view.getWidth();
        int surfaceheight = surface_view.getHeight();
        float max;
        // In landscape the surface's width and height are swapped in the comparison, so the video
        // is matched against its rotated bounds.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            max = Math.max((float) videoWidth / surfaceWidth, (float) videoHeight / surfaceheight);
        } else {
            max = Math.max((float) videoWidth / surfaceheight, (float) videoHeight / surfaceWidth);
        }
        // Rounding up keeps a side from coming out one pixel short of the surface edge after the
        // division.
        int scaledWidth = (int) Math.ceil(videoWidth / max);
        int scaledHeight = (int) Math.ceil(videoHeight / max);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
        //设置居中
        params.addRule(RelativeLayout.CENTER_VERTICAL, rl_sf_container.getId());
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, rl_sf_container.getId());
        //修改控件大小
        surface_view.setLayoutParams(params);

        // The thumbnail gets the same size and position, so it sits exactly over the surface until
        // playback hides it.
        img_video_bg.setLayoutParams(params);
    }


    /**
     * 设置直播
     */
    private void setLive() {
        ImageView picView = view_live.findViewById(R.id.img_pic);
        ImageView deleteView = view_live.findViewById(R.id.img_delete);
        ImageView addView = view_video_cover.findViewById(R.id.img_add);

        // With no live banner the cover shows the default image, and the link text keeps whatever
        // it already held.
        if (liveBanner == null) {
            showDelete(false, deleteView);
            showAdd(true, addView);
            showDefaultSrc(picView);
            return;
        }

        String coverImageUrl = liveBanner.getCoverImageUrl();
        if (!TextUtils.isEmpty(coverImageUrl)) {
            showDelete(true, deleteView);
            showAdd(false, addView);
            ImageLoadHelper.load(getActivityContext(), coverImageUrl, picView);
        } else {
            showDelete(false, deleteView);
            showAdd(true, addView);
            showDefaultSrc(picView);
        }

        //跳转链接
        TextView liveUrl = findViewById(R.id.tv_url);
        // The text shown here is what the save button sends in live mode, unless the link dialog
        // has replaced it in the meantime.
        liveUrl.setText(liveBanner.getLiveLink());
    }


    //设置是否展示成功
    @Override
    public void isNotShowBannerSuccess() {
        // The request sent !openAdvertising, so success means the server now holds the opposite
        // value and the local flag is flipped to match.
        Toast.makeText(TopAdvertisingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
        openAdvertising = !openAdvertising;
        setSwitchUI();
    }

    //未分配空间
    @Override
    public void showStorageFullPop(String content) {
        // Lets the base class show the storage-full popup first, then may reset the current slot
        // to its empty look.
        super.showStorageFullPop(content);
        if (currentView instanceof ImageView) {
            showDefaultSrc(((ImageView) currentView));
            ImageView deleteView = currentView.findViewById(R.id.img_delete);
            currentView = null;
            ImageView addView = view_video_cover.findViewById(R.id.img_add);
            showDelete(false, deleteView);
            showAdd(true, addView);
        }
    }

    @Override
    public void deleteBannerCoverSuccess() {
        showToast("删除成功");
        // Refetching redraws every section from the server, so the deleted item disappears along
        // with its handlers.
        getData();
    }

    @Override
    public void deletePhotoSuccess() {
        showToast("删除成功");
        getData();
    }

    @Override
    public void saveOrUpdateBannerCoverSuccess(SaveOrUpdateBannerCoverResponse saveOrUpdateBannerCoverResponse) {
        // The new cover's key and URL are known only after a reload, which is why the cover is not
        // patched locally.
        getData();
    }

    @Override
    public void saveOrUpdateBannerPhotoSuccess(SaveOrUpdateBannerPhotoResponse saveOrUpdateBannerPhotoResponse) {
        // Reloads so the new or replaced picture or video banner gets its server id and key before
        // it is edited again.
        getData();
    }

    @Override
    public void setAlbumBannerShowTypeSuccess() {
        // Only a toast: the tab was already switched locally before the request was sent.
        Toast.makeText(TopAdvertisingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLiveLinkSuccess() {
        // No reload after a link save; the link shown in tv_url is already the one that was sent.
        showToast("保存成功");
    }

    @Override
    public void uploadBannerPicUrlSuccess() {
        showToast("保存成功");
    }

    /**
     * A null view is ignored, so callers can pass lookups from layouts that lack a delete icon.
     */
    private void showDelete(boolean b, ImageView deleteView) {
        if (deleteView == null) {
            return;
        }
        if (b) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as showDelete, for the add icon.
     */
    private void showAdd(boolean b, ImageView img_add) {
        if (img_add == null) {
            return;
        }
        if (b) {
            img_add.setVisibility(View.VISIBLE);
        } else {
            img_add.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a slot with the album's default image; before the first response defaultImageUrl is
     * empty.
     */
    private void showDefaultSrc(ImageView imageView) {
        ImageLoadHelper.load(getActivityContext(), defaultImageUrl, imageView);
    }


    /**
     * Clears the per-tap selection before refetching, so a late click or result cannot point at a
     * row or index from the old list that the reload replaces.
     */
    private void getData() {
        currentView = null;
        currentBanner = null;
        currentBitmap = null;
        picCurrentPosition = -1;
        videoFile = null;
        presenter.getData(albumCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first load with albumCode, which initIntent takes from the launching intent.
        presenter.getData(albumCode);
    }

    NewPopWindowManager msgPop;
    /**
     * Set once the explanation banner and the system dialog have been shown, so askPermission asks
     * at most once in the life of this activity.
     */
    private boolean permissionAsked = false;

    /**
     * Banner explaining why media access is needed; askPermission shows it at the top while the
     * system dialog is up, and onRequestPermissionsResult dismisses it.
     */
    private void initPermissionPop() {
        View contentView = getLayoutInflater().inflate(R.layout.top_notification, null);
        TextView textView = contentView.findViewById(R.id.custom_notification_text);
        textView.setText("为了设置宣传位展示页面，我们需要访问您设备上的照片、媒体内容和文件。此权限用于设置云相册的宣传位展示。");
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
    protected void onDestroy() {
        // Frees the decoder and releases the surface held by the player when the screen goes away.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "顶部宣传位", getColorInt(R.color.black));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Every load, upload, delete and setting request is tied to this album code.
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    protected void initView() {
        // Binds every view and builds every popup before any data arrives, because
        // getBannerSuccess writes into the row container, the video and live views and the tab
        // views.
        super.initView();
        //设置是否展示按钮
        initSwitch();
        //类型选择1图片 2视频 3直播封面
        initType();
        //初始化图片选择UI
        initPicture();
        //视频设置
        initVideo();
        //直播类型
        initLive();
        //普通两个按钮的弹框初始化
        initNormalPop();
        //保存按钮初始化
        initSaveButton();
        //弹出权限框
        initPermissionPop();
    }

    /**
     * Saves only the links. In picture mode it sends picBanners, which hold the links edited in
     * the dialog. In live mode it sends the current text of tv_url. Video mode has nothing to
     * send, so it only shows the success toast. An empty picture list or a missing live banner
     * also just shows the toast, without a request.
     */
    private void initSaveButton() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(2, btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存选择
                if (type == 1) {
                    if (picBanners == null || picBanners.size() == 0) {
                        showToast("保存成功");
                        return;
                    }
                    presenter.uploadPicUrl(picBanners, albumCode);
                } else if (type == 3) {
                    if (liveBanner == null) {
                        showToast("保存成功");
                        return;
                    }
                    presenter.uploadLiveLink(liveBanner.getBannerId(), albumCode, tv_url.getText().toString());
                } else {
                    showToast("保存成功");
                }

            }
        });
    }

    //普通两个按钮的弹框初始化
    private void initNormalPop() {
        // Link dialog for picture rows. Confirming writes the link into picBanners at
        // picCurrentPosition and into the row's text. Nothing reaches the server until the save
        // button sends the whole list.
        View view = getView(R.layout.pop_two_button_input_simple);
        setPicUrlPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        EditText editText = view.findViewById(R.id.et_input_url);
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        TextView tv_info = view.findViewById(R.id.tv_title);
        TextView tv_warning = view.findViewById(R.id.tv_warning);
        tv_info.setText("设置链接");
        editText.setHint("请输入跳转链接");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks on every keystroke, so the warning appears as soon as the text stops
                // looking like an http or https link.
                if (!judgeUrl(s.toString())) {
                    tv_warning.setVisibility(View.VISIBLE);
                } else {
                    tv_warning.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPicUrlPop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editTextString = editText.getText().toString();
                // Invalid input keeps the dialog open. Empty input passes, so confirming with no
                // text clears the link.
                if (judgeUrl(editTextString)) {
                    // currentView and picCurrentPosition were set by the row's link click, which
                    // opens this dialog only for positions inside picBanners.
                    TextView tv_pic_url = currentView.findViewById(R.id.tv_pic_url);
                    picBanners.get(picCurrentPosition).setBannerUrl(editTextString);
                    tv_pic_url.setText(editTextString);
                    setPicUrlPop.dismiss();
                }

            }
        });
    }


    private void initLive() {
        initLiveView();
        initLivePop();
    }

    /**
     * Same layout as the picture link dialog. Confirming only changes tv_url; the save button then
     * sends that text with the live banner's id.
     */
    private void initLivePop() {
        View view = getView(R.layout.pop_two_button_input_simple);
        setLiveUrlPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        EditText editText = view.findViewById(R.id.et_input_url);
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        TextView tv_warning = view.findViewById(R.id.tv_warning);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!judgeUrl(s.toString())) {
                    tv_warning.setVisibility(View.VISIBLE);
                } else {
                    tv_warning.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLiveUrlPop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = editText.getText().toString();
                if (judgeUrl(input)) {
                    setLiveUrlPop.dismiss();
                    tv_url.setText(input);
                }
            }
        });
    }


    private boolean judgeUrl(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        } else {
            return s.startsWith("http://") || s.startsWith("https://");
        }
    }

    private void initLiveView() {
        ll_live_container = (LinearLayout) findViewById(R.id.ll_live_container);
        tv_url = (TextView) findViewById(R.id.tv_url);
        ll_set_url = (LinearLayout) findViewById(R.id.ll_set_url);
        view_live = findViewById(R.id.view_live);

        // Fills the dialog with the live banner's stored link before showing it, so an edit starts
        // from the current value.
        preventRepeatedClick(ll_set_url, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveBanner != null && liveBanner.getBannerUrl() != null) {
                    ((EditText) setLiveUrlPop.getView(R.id.et_input_url)).setText(liveBanner.getBannerUrl());
                }
                setLiveUrlPop.showAtCenter();
            }
        });

        ImageView addView = view_live.findViewById(R.id.img_add);
        ImageView picView = view_live.findViewById(R.id.img_pic);
        ImageView addUrlView = view_live.findViewById(R.id.img_add_url);
        // The live cover slot has no per-slot link icon or link row; its link is edited through
        // ll_set_url instead.
        addUrlView.setVisibility(View.GONE);
        ImageView deleteView = view_live.findViewById(R.id.img_delete);
        TextView tv_pic_url = view_live.findViewById(R.id.tv_pic_url);
        tv_pic_url.setVisibility(View.GONE);
        // Marks the live slot as the target, then goes straight to the gallery without the
        // camera-or-gallery chooser.
        preventRepeatedClick(addView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentView = view_live;
                choseHeadImageFromGallery();
            }
        });
        preventRepeatedClick(deleteView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteLiveCoverPop != null) {
                    deleteLiveCoverPop.showAtCenter();
                }
            }
        });
    }

    /**
     * 视频设置初始化
     */
    private void initVideo() {
        //视频设置初始化
        initVideoView();
        //初始化视频选择框
        initVideoPop();
    }

    private void initVideoView() {
        //总视频设置区域
        cl_video_container = (ConstraintLayout) findViewById(R.id.cl_video_container);
        view_video = findViewById(R.id.view_video);

        //视频区域图片和放大键和播放视频的区域
        img_video_bg = (ImageView) findViewById(R.id.img_video_bg);
        img_video_delete = (ImageView) findViewById(R.id.img_video_delete);
        img_play_or_pause = (ImageView) findViewById(R.id.img_play_or_pause);
        surface_view = (SurfaceView) findViewById(R.id.surface_view);
        rl_sf_container = (RelativeLayout) findViewById(R.id.rl_sf_container);
        ll_controller = (LinearLayout) findViewById(R.id.ll_controller);

        // When askPermission has just opened the permission request, the tap is dropped and the
        // user must tap again. Otherwise a missing player is built from videoBanner, the thumbnail
        // is hidden to show the surface, and play toggles between start and pause.
        preventRepeatedClick(img_play_or_pause, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askPermission()) {
                    return;
                }
                if (mediaPlayer == null) {
                    initMediaPlayer();
                }
                img_video_bg.setVisibility(View.GONE);
                play = !play;
                if (play) {
                    img_play_or_pause.setImageResource(R.drawable.jz_pause_normal);
                    mediaPlayer.start();
                } else {
                    img_play_or_pause.setImageResource(R.drawable.jz_play_normal);
                    mediaPlayer.pause();
                }
            }
        });

        // Tapping either the video surface or its thumbnail opens the record-or-library chooser
        // and marks the video view as the target.
        preventRepeatedClick(rl_sf_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVideoTypePop.showAtCenter();
                currentView = view_video;
            }
        });

        preventRepeatedClick(img_video_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVideoTypePop.showAtCenter();
                currentView = view_video;
            }
        });

        preventRepeatedClick(img_video_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //第一帧视频封面位置
        view_video_cover = findViewById(R.id.view_video_cover);
        // The cover slot reuses the picture-row layout; its add icons are hidden because tapping
        // the image itself opens the gallery.
        ImageView addViewCover = view_video_cover.findViewById(R.id.img_add);
        ImageView addUrlCover = view_video_cover.findViewById(R.id.img_add_url);
        ImageView picViewCover = view_video_cover.findViewById(R.id.img_pic);
        ImageView deleteViewCover = view_video_cover.findViewById(R.id.img_delete);
        addViewCover.setVisibility(View.GONE);
        addUrlCover.setVisibility(View.GONE);

        // A cover image picked here is routed by type, which is 2 while the video tab is shown, so
        // it uploads through addCover with file type 2.
        preventRepeatedClick(picViewCover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentView = view_video_cover;
                choseHeadImageFromGallery();
            }
        });
        preventRepeatedClick(deleteViewCover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteVideoCoverPop != null) {
                    deleteVideoCoverPop.showAtCenter();
                }
            }
        });

    }


    //初视频浮动弹框添加事件
    private void initVideoPop() {
        // Reuses the simple camera/gallery chooser layout, relabelled for recording a video or
        // picking one from the video library.
        View view = getView(R.layout.pop_simple_choose_view);
        chooseVideoTypePop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView camera = view.findViewById(R.id.tv_camera);
        TextView photo = view.findViewById(R.id.tv_photo);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        camera.setText("拍摄视频");
        photo.setText("视频库");
        preventRepeatedClick(camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseVideoTypePop != null) {
                    chooseVideoTypePop.dismiss();
                }

                //1.打开照相机
                //视频类型
                chooseVideoOpenCamera();
            }
        });

        preventRepeatedClick(photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseVideoTypePop != null) {
                    chooseVideoTypePop.dismiss();
                }
                //打开相册
                //视频类型
                chooseVideLocal();
            }
        });

        preventRepeatedClick(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentVideoView = null;
                if (chooseVideoTypePop != null) {
                    chooseVideoTypePop.dismiss();
                }
            }
        });
    }

    private void initPicture() {
        // Must run before the delete popups are used, since the delete icons in rows built later
        // call deletePicPop.showAtCenter without a null check.
        initPic();
        //选择图片选择框
        initPicChooseTypePop();
        //初始化删除弹框
        initDeletePicPop();
        //直播封面
        initDeleteLiveCoverPop();
        //视频封面
        initDeleteVideoVoverPop();
    }

    /**
     * Builds the add button and finds the row container that setPic and addPicView fill.
     */
    private void initPic() {
        cl_pic_container = (ConstraintLayout) findViewById(R.id.cl_pic_container);
        ll_add_pic = (LinearLayout) findViewById(R.id.ll_add_pic);
        preventRepeatedClick(ll_add_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts rows on screen, placeholders included. Example: with five rows,
                // a sixth tap only shows the toast.
                if (picViewList.size() >= maxPic) {
                    showToast("最大只能设置" + maxPic + "张");
                    return;
                }
                // The new row is not attached; it is kept only as currentView. After the upload
                // succeeds, getData rebuilds the rows from the server, which is where the new
                // picture first shows up.
                View picView = createPicView(false);
                // setPic always leaves at least one row after a load, so index 0 exists once the
                // banners have arrived.
                View picViewFirst = picViewList.get(0);
                ImageView pic = picViewFirst.findViewById(R.id.img_pic);
                if (pic.getDrawable() == null) {
                    currentView = picViewFirst;
                } else {
                    currentView = picView;
                }
                // An added image has no banner yet, so the upload goes out with banner id -1 and
                // an empty key.
                picCurrentPosition = -1;
                currentBanner = null;
                choseHeadImageFromGallery();
            }
        });

        //存储所有的图片信息
        ll_pic_list = (LinearLayout) findViewById(R.id.ll_pic_list);

    }

    /**
     * Inflates one picture row at a fixed dp_171 height; b true marks the first row, which gets no
     * top margin.
     */
    private View createPicView(boolean b) {
        View view = getView(R.layout.view_advertising_pic);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDim(R.dimen.dp_171));
        if (!b) {
            layoutParams.topMargin = getDim(R.dimen.dp_10);
        }
        view.setLayoutParams(layoutParams);
        return view;
    }


    /**
     * 如果图片和添加按钮都没有添加则进行添加事件
     */
    private void addPicView(View v, int position) {
        // A row already in a parent is skipped entirely, so handlers are never bound twice and the
        // same view is never added twice.
        if (v.getParent() != null) {
            return;
        }
        if (picViewList.size() > maxPic) {
            showToast("最多只能设置五张");
            return;
        }
        ImageView pic = v.findViewById(R.id.img_pic);
        ImageView delete = v.findViewById(R.id.img_delete);
        LinearLayout ll_url = v.findViewById(R.id.ll_url);

        // Each handler captures position, so a tap later edits that exact banner index; rows built
        // with -1 upload as new banners and ignore link taps.
        preventRepeatedClick(pic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentView = v;
                picCurrentPosition = position;
                choseHeadImageFromGallery();
            }
        });
        preventRepeatedClick(delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentView = v;
                picCurrentPosition = position;
                deletePicPop.showAtCenter();
            }
        });
        //设置地址
        preventRepeatedClick(ll_url, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows backed by an existing picture banner can take a link; -1 or an index
                // past the list is ignored, so get(position) cannot go out of range.
                if (position == -1 || position >= picBanners.size()) {
                    return;
                }
                currentView = v;
                picCurrentPosition = position;
                ((EditText) setPicUrlPop.getView(R.id.et_input_url)).setText(picBanners.get(position).getBannerUrl());
                setPicUrlPop.showAtCenter();
            }
        });
        // Added to the container and the list together, keeping the row count used by the limit
        // check accurate.
        ll_pic_list.addView(v);
        picViewList.add(v);
    }

    /**
     * Each tab gets its own TypeClickListener instance; they share state through the activity's
     * checkedId and type fields.
     */
    private void initType() {
        tv_pic = findViewById(R.id.tv_pic);
        tv_video = findViewById(R.id.tv_video);
        tv_live = findViewById(R.id.tv_live);
        //切换类型的按钮事件
        tv_pic.setOnClickListener(new TypeClickListener());
        tv_video.setOnClickListener(new TypeClickListener());
        tv_live.setOnClickListener(new TypeClickListener());
    }

    /**
     * Applies a background drawable and a text color given as resource ids to one tab.
     */
    private void setTypeUI(TextView view, int background, int textColor) {
        view.setBackground(getDrawableResource(background));
        view.setTextColor(getColorInt(textColor));
    }


    /**
     * Sends the opposite of the current flag; the icon changes only when isNotShowBannerSuccess
     * confirms the change.
     */
    private void initSwitch() {
        tv_advertising_switch = (TextView) findViewById(R.id.tv_advertising_switch);
        tv_advertising_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送网络请求关闭顶部广告
                presenter.setSwitch(!openAdvertising, albumCode);
            }
        });
    }


    /**
     * Picks the open or closed switch icon from openAdvertising.
     */
    private void setSwitchUI() {
        if (openAdvertising) {
            tv_advertising_switch.setBackground(getDrawableResource(R.mipmap.icon_switch_open));
        } else {
            tv_advertising_switch.setBackground(getDrawableResource(R.mipmap.icon_switch_close));
        }
    }

    /**
     * Confirming deletes the picture banner at picCurrentPosition, passing file type 1 and its
     * key. A placeholder row at -1 sends nothing. On success, deletePhotoSuccess reloads
     * everything.
     */
    private void initDeletePicPop() {
        View view = getView(R.layout.pop_two_button_simple);
        deletePicPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView cancel = view.findViewById(R.id.btn_left);
        TextView submit = view.findViewById(R.id.btn_right);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText("确定要删除吗?");
        submit.setText("确定");
        preventRepeatedClick(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePicPop != null) {
                    deletePicPop.dismiss();
                }
            }
        });
        preventRepeatedClick(submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePicPop != null) {
                    deletePicPop.dismiss();
                }
                if (picCurrentPosition == -1) {
                    return;
                }
                // Id and key are read before the request, so the reload that follows cannot change
                // which banner is deleted.
                int bannerId = picBanners.get(picCurrentPosition).getBannerId();
                String key = picBanners.get(picCurrentPosition).getKey();
                presenter.deletePhoto(bannerId, 1, key);

            }
        });
    }

    /**
     * Confirming removes only the live banner's cover, identified by the banner id and its cover
     * key; success reloads through deleteBannerCoverSuccess.
     */
    private void initDeleteLiveCoverPop() {
        View view = getView(R.layout.pop_two_button_simple);
        deleteLiveCoverPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView cancel = view.findViewById(R.id.btn_left);
        TextView submit = view.findViewById(R.id.btn_right);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText("确定要删除吗?");
        submit.setText("确定");
        preventRepeatedClick(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteLiveCoverPop != null) {
                    deleteLiveCoverPop.dismiss();
                }
            }
        });
        preventRepeatedClick(submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteLiveCoverPop != null) {
                    deleteLiveCoverPop.dismiss();
                }
                presenter.deleteBannerCover(liveBanner.getBannerId(), liveBanner.getCoverKey());
            }
        });
    }

    /**
     * Same as the live cover delete, for the video cover; with no video banner loaded, confirming
     * only closes the popup.
     */
    private void initDeleteVideoVoverPop() {
        View view = getView(R.layout.pop_two_button_simple);
        deleteVideoCoverPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView cancel = view.findViewById(R.id.btn_left);
        TextView submit = view.findViewById(R.id.btn_right);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText("确定要删除吗?");
        submit.setText("确定");
        preventRepeatedClick(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteVideoCoverPop != null) {
                    deleteVideoCoverPop.dismiss();
                }
            }
        });
        preventRepeatedClick(submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteVideoCoverPop != null) {
                    deleteVideoCoverPop.dismiss();
                }
                if (videoBanner == null) {
                    return;
                }
                presenter.deleteBannerCover(videoBanner.getBannerId(), videoBanner.getCoverKey());
            }
        });
    }


    /**
     * Camera/gallery chooser for images; both choices go through askPermission before any intent
     * is started.
     */
    private void initPicChooseTypePop() {
        View view = getView(R.layout.pop_simple_choose_view);
        choosePicTypePop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView camera = view.findViewById(R.id.tv_camera);
        TextView photo = view.findViewById(R.id.tv_photo);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        preventRepeatedClick(camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicTypePop != null) {
                    choosePicTypePop.dismiss();
                }

                //1.打开照相机
                choseHeadImageFromCameraCapture();
            }
        });

        preventRepeatedClick(photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicTypePop != null) {
                    choosePicTypePop.dismiss();
                }
                //打开相册
                choseHeadImageFromGallery();
            }
        });

        preventRepeatedClick(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img_pic = currentView.findViewById(R.id.img_pic);
                currentView = null;
                if (choosePicTypePop != null) {
                    choosePicTypePop.dismiss();
                }
            }
        });


    }


    /**
     * Opens a content picker restricted to video MIME types, for a single item, without a
     * permission check; the Uri returned is resolved to a file path in onActivityResult.
     */
    private void chooseVideLocal() {
        Intent intent;
        intent = new Intent();
        intent.setType("video/*"); //选择视频
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);//设置是否可以选择多个资源
        startActivityForResult(intent, CODE_VIDEO_GALLERY_REQUEST);
    }


    /**
     * Records a video at high quality into a fixed external file when storage is mounted. The
     * result handler uploads the path resolved from the returned Uri, or that file when none is
     * returned.
     */
    private void chooseVideoOpenCamera() {
        if (askPermission()) {
            return;
        }
        Intent intent;
        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The output file is set only with storage mounted; otherwise the camera chooses the
        // location and returns a Uri in the result data.
        if (hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), VIDEO_FILE_NAME)));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//1最高画质
        // Recording is limited to 300 seconds and to 104857600 bytes, which is 100 MiB.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5 * 60);//设置限制录制时间 5分钟
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 100L);//设置录制视频大小 最大100兆
        // Lets the camera app write to and read from the output Uri passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CODE_VIDEO_REQUEST);
    }

    /**
     * Opens a picker for any image type; the chosen Uri returns under CODE_GALLERY_REQUEST and is
     * resolved and uploaded in decodeUriAsBitmapSuccess(Uri).
     */
    private void choseHeadImageFromGallery() {
        if (askPermission()) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }


    /**
     * 点击拍照
     */
    private void choseHeadImageFromCameraCapture() {
        // Photo counterpart of chooseVideoOpenCamera: the full-size photo goes to IMAGE_FILE_NAME
        // when storage is mounted, and nothing is started if a permission request has just been
        // shown.
        if (askPermission()) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }
        startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    /**
     * 设置头像
     */
    private void setImageToHeadView(Bitmap photo) {
        if (photo != null) {
            saveHeadView2File(photo);
            ImageView picView = currentView.findViewById(R.id.img_pic);
            ImageView deleteView = currentView.findViewById(R.id.img_delete);
            deleteView.setVisibility(View.VISIBLE);
            picView.setImageBitmap(photo);
            if (checkedId == R.id.tv_pic) {
                addPicView(currentView, -1);
            }
        }
    }

    /**
     * A null thumbnail, for example from a video that could not be read, leaves the current image
     * in place.
     */
    private void setImageToVideo(ImageView img_view, Bitmap bitmap) {
        if (bitmap != null) {
            img_view.setImageBitmap(bitmap);
        }
    }

    /**
     * Handles the three mode tabs. A tap on the tab that is already checked does nothing.
     * Otherwise all tabs return to the unselected look and all three sections are hidden, then the
     * chosen tab is highlighted, its section shown, type set, and the choice sent to the server.
     */
    private class TypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // This early return also stops getBannerSuccess's performClick from sending
            // changeViewType again when the loaded type is the one already shown.
            if (checkedId == id) {
                return;
            }
            checkedId = id;

            setTypeUI(tv_pic, R.drawable.bg_radius4_color_white, R.color.color_333333);
            setTypeUI(tv_video, R.drawable.bg_radius4_color_white, R.color.color_333333);
            setTypeUI(tv_live, R.drawable.bg_radius4_color_white, R.color.color_333333);

            //隐藏
            cl_pic_container.setVisibility(View.GONE);
            cl_video_container.setVisibility(View.GONE);
            ll_live_container.setVisibility(View.GONE);

            if (id == R.id.tv_pic) {
                type = 1;
                setTypeUI(tv_pic, R.drawable.bg_radius4_color_007aff, R.color.white);
                cl_pic_container.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_video) {
                type = 2;
                setTypeUI(tv_video, R.drawable.bg_radius4_color_007aff, R.color.white);
                cl_video_container.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_live) {
                type = 3;
                setTypeUI(tv_live, R.drawable.bg_radius4_color_007aff, R.color.white);
                ll_live_container.setVisibility(View.VISIBLE);
            }
            // Sent on every real change, including the one triggered by performClick after a load,
            // so the server keeps the mode last shown.
            presenter.changeViewType(type, albumCode);
        }
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            String authority = uri.getAuthority();
            if (authority.startsWith("com.android.externalstorage")) {
                String path = uri.getPath();
                String[] split = path.split(":");
                data = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else {
                String id = "";

                if (authority.equals("media")) {
                    String uristring = uri.toString();
                    id = uristring.substring(uristring.lastIndexOf('/') + 1);
                } else if (authority.startsWith("com.android.providers")) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(":");
                    id = split[1];
                }


                String[] projection = {MediaStore.Files.FileColumns.DATA};
                String selection = MediaStore.Files.FileColumns._ID + "=?";
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, new String[]{id}, null);
                if (null != cursor) {
                    cursor.moveToFirst();
                    try {
                        int index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                        data = cursor.getString(index);
                    } catch (Exception e) {
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
            }
        }
        return data;
    }


    /**
     * Reads the first frame at or before time 0 and scales it by kind. Remote http, https and
     * widevine URLs go through the overload that takes a header map, here empty; anything else is
     * treated as a local path. A source that cannot be read yields null, and the retriever is
     * released in every case.
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // OPTION_CLOSEST_SYNC takes the nearest sync frame, which can be decoded without
            // earlier frames.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed read returns null, which setImageToVideo and img_video_bg.setImageBitmap both
        // accept.
        if (bitmap == null) return null;

        // MINI_KIND scales the longest side down to 512 and keeps the ratio; example: 1920x1080
        // gives scale 0.2667 and 512x288. A frame already within 512 is returned unchanged.
        // MICRO_KIND center-crops to 96x96 and recycles the full frame. Any other kind returns the
        // full-size frame.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * 保存图片数据
     */
    private void saveHeadView2File(Bitmap photo) {
        FileOutputStream fos = null;
        boolean sdStatus = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (!sdStatus) {
            sdDir = this.getFilesDir();
        } else {
            sdDir = this.getExternalFilesDir("");
        }
        try {
            String filename = "icon_head_" + AccountManager.getAccountManager().getUserName() + ".png";
            imageFile = new File(sdDir, filename);
            if (imageFile.exists()) {
                // 存在文件的话 删除，然后重新写一个
                imageFile.delete();
            }
            imageFile.createNewFile();

            fos = new FileOutputStream(imageFile);
            // 将data转换成字节写入文件
            photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 裁剪头像
    public Uri crop(Uri photoUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(photoUri, "image/*");
        // crop=true用来指示系统裁剪图片
        intent.putExtra("crop", "true");

        // aspectX/ Y：裁剪的比例
        intent.putExtra("aspectX", 1125);
        intent.putExtra("aspectY", 500);
        // outputX/Y ： 指定output的图片的大小
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        // scale＝true  表示如果用户指定的aspect ratio比例 与 裁剪出来的图片比例不一样时，不会自动裁剪到中间，而是会两边留下白边，保证全显示
        intent.putExtra("scale", true);

        // 若为false，则表示不返回数据
        intent.putExtra("return-data", false);

        // 指定输出到文件时的图像格式 可以是png，jpg，意味着输出的图片会保存到本地指定路径之下
        intent.putExtra("output", imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);

        getActivityContext().startActivityForResult(intent, CODE_RESULT_REQUEST);
        return imageUri;
    }

    @Override
    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;

        try (InputStream in = getActivityContext()
                .getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns true only when it has just started a permission request, which happens on API 23 or
     * later, with either storage permission missing, and only the first time; the caller then
     * abandons that tap. After that first request it returns false even if permission is still
     * denied, so callers go ahead.
     */
    private boolean askPermission() {
        if (Build.VERSION.SDK_INT >= 23) {//(6.0)
            String[] permissions = new String[2];
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;// 读取权限
            permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            boolean needPermission = false;
            for (String item : permissions) {
                if (ContextCompat.checkSelfPermission(getActivityContext(), item) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有授予该权限，就去提示用户请求
                    needPermission = true;
                }
            }
            if (needPermission && !permissionAsked) {
                permissionAsked = true;
                // The explanation banner goes up first so it is visible behind the system
                // permission dialog; request code 0 is what onRequestPermissionsResult looks for.
                msgPop.showAtTop();
                ActivityCompat.requestPermissions(getActivityContext(), permissions, 0);
                return true;
            }
        }
        return false;
    }

    //加载图片成功
    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File imageFile) {
        // Presenter callback with a decoded image. When an image file is given and
        // checkImage(imageFile, 5) returns false, nothing is uploaded. The routing below matches
        // the Uri overload.
        this.imageFile = imageFile;
        if (imageFile != null && !checkImage(imageFile, 5)) {
            return;
        }
        if (bitmap != null) {
            currentBitmap = bitmap;
            // Picture mode replaces the banner at picCurrentPosition by its id and key, or creates
            // one with -1 and an empty key. Modes 2 and 3 upload the image as the cover of the
            // video or live banner, creating a banner when none exists.
            if (type == 1) {
                if (picCurrentPosition != -1) {
                    int bannerId = picBanners.get(picCurrentPosition).getBannerId();
                    String key = picBanners.get(picCurrentPosition).getKey();
                    presenter.addPhoto(albumCode, bannerId, imageFile, 1, key);
                } else {
                    presenter.addPhoto(albumCode, -1, imageFile, 1, "");
                }
            } else if (type == 2) {
                if (videoBanner != null) {
                    int bannerId = videoBanner.getBannerId();
                    String coverKey = videoBanner.getCoverKey();
                    presenter.addCover(bannerId, albumCode, coverKey, imageFile, 2);
                } else {
                    presenter.addCover(-1, albumCode, "", imageFile, 2);
                }
            } else {
                //type == 3
                if (liveBanner != null) {
                    int bannerId = liveBanner.getBannerId();
                    String coverKey = liveBanner.getCoverKey();
                    presenter.addCover(bannerId, albumCode, coverKey, imageFile, 3);
                } else {
                    presenter.addCover(-1, albumCode, "", imageFile, 3);
                }
            }
        }
    }

    //根据Uri上传选中的图片
    public void decodeUriAsBitmapSuccess(Uri uri) {

        // Resolves the picked or captured Uri to a file path. A Uri with no path, or a file for
        // which checkImage(imageFile, 10) returns false, stops here with nothing uploaded.
        String realPath = UriUtils.getPath(getActivityContext(), uri);
        if (realPath == null) {
            return;
        }
        try {
            imageFile = new File(realPath);
            boolean b = checkImage(imageFile, 10);
            if (imageFile != null && !b) {
                return;
            }
        } catch (Exception e){
            e.printStackTrace();
            return;
        }
        if (imageFile != null) {
            // Same routing by type as the bitmap overload: picture mode goes to addPhoto with file
            // type 1, and the other modes go to addCover with file types 2 and 3.
            if (type == 1) {
                if (picCurrentPosition != -1) {
                    int bannerId = picBanners.get(picCurrentPosition).getBannerId();
                    String key = picBanners.get(picCurrentPosition).getKey();
                    presenter.addPhoto(albumCode, bannerId, imageFile, 1, key);
                } else {
                    presenter.addPhoto(albumCode, -1, imageFile, 1, "");
                }
            } else if (type == 2) {
                if (videoBanner != null) {
                    int bannerId = videoBanner.getBannerId();
                    String coverKey = videoBanner.getCoverKey();
                    presenter.addCover(bannerId, albumCode, coverKey, imageFile, 2);
                } else {
                    presenter.addCover(-1, albumCode, "", imageFile, 2);
                }
            } else {
                //type == 3
                if (liveBanner != null) {
                    int bannerId = liveBanner.getBannerId();
                    String coverKey = liveBanner.getCoverKey();
                    presenter.addCover(bannerId, albumCode, coverKey, imageFile, 3);
                } else {
                    presenter.addCover(-1, albumCode, "", imageFile, 3);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancel shows a toast for every request code. Camera and gallery image results fall
        // through the switch to the shared upload below. The video cases upload on their own and
        // return. Unknown codes return without doing anything.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        } else {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:   //拍照

                    // The photo camera's result data is ignored; the image is read back from the
                    // fixed file the camera wrote. Without mounted storage, uri keeps whatever the
                    // result data carried.
                    if (hasSdcard()) {
                        uri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), IMAGE_FILE_NAME));
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    break;

                case CODE_GALLERY_REQUEST:  //访问相册
                    break;

                case CODE_VIDEO_REQUEST://跳转视频拍摄

                    Uri vuri = uri;
                    if (vuri != null) {
                        vuri = data.getData();
                    }
                    if (hasSdcard()) {
                        File videoFile = new File(Environment
                                .getExternalStorageDirectory(), VIDEO_FILE_NAME);

                        // A camera that returns no data has recorded to EXTRA_OUTPUT, this file.
                        String path = vuri != null ? UriUtils.getPath(getActivityContext(), vuri) : videoFile.getPath();
                        // A Uri that cannot be resolved to a path ends the handling with nothing
                        // uploaded.
                        if (path == null) {
                            return;
                        }
                        this.videoFile = new File(path);
                        try {
                            // Failures while building the thumbnail are caught, so the upload
                            // below still runs with the recorded file.
                            Bitmap bitmap = createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                            setImageToVideo(img_video_bg, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Uploaded as file type 2: with no video banner a new one is created,
                        // otherwise the existing one is replaced by its id and key.
                        if (videoBanner == null) {
                            presenter.addPhoto(albumCode, -1, this.videoFile, 2, "");
                        } else {
                            presenter.addPhoto(albumCode, videoBanner.getBannerId(), this.videoFile, 2, videoBanner.getKey());
                        }
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    return;

                case CODE_VIDEO_GALLERY_REQUEST:    //视频库
                    uri = null;
                    if (data.getData() != null) {
                        uri = data.getData();

                        String path = UriUtils.getPath(getActivityContext(), uri);
                        if (path == null) {
                            return;
                        }
                        videoFile = new File(path);
                        //判断视频大小，不能超过200M
                        if (videoFile.length() > 209715200) {
                            showToast("视频不能超过200M");
                            return;
                        }
                        try {
                            Bitmap bitmap = createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                            setImageToVideo(img_video_bg, bitmap);


                            // Placed inside the try, so an exception while building the thumbnail
                            // also skips the upload.
                            if (videoBanner == null) {
                                presenter.addPhoto(albumCode, -1, videoFile, 2, "");
                            } else {
                                presenter.addPhoto(albumCode, videoBanner.getBannerId(), videoFile, 2, videoBanner.getKey());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                    if (choosePicTypePop != null) {
                        choseHeadImageFromGallery();
                    }
                    return;
                default:
                    return;
            }
            // Both image results end here; the Uri is kept in imageUri and then handed to the
            // upload path.
            imageUri = uri;
            if (uri != null) {
                decodeUriAsBitmapSuccess(uri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the one askPermission uses; the banner is dismissed whether or not the
        // permission was granted.
        if (requestCode == 0 && msgPop != null) {
            msgPop.dismiss();
        }
    }

    @Override
    protected Activity getActivityContext() {
        // The activity itself serves as the context for image loading, permission checks, popups
        // and starting pickers.
        return this;
    }
}
