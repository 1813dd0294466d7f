package com.selrelia.vphoto.activity.connect;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.ThumbnailAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.FullPhotoPagerAdapter;
import com.selrelia.vphoto.util.CameraBeanUtils;
import java.util.ArrayList;
import java.util.List;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter>
        implements UsbPhotoContract.UsbPhotoView {

    private FullPhotoPagerAdapter fullPagerAdapter;
    private NewPopWindowManager fullWindowPhotoPop;
    public ViewPager2 fullpageViewPager;
    private List<BaseFragment> fragments = new ArrayList<>();

    private ThumbnailAdapter thumbnailAdapter;
    private RecyclerView thumbnail_recycler;
    public void onClickAllPic(int position) {
        // This does nothing until initFullWindowPop has built the popup.
        if (fullWindowPhotoPop != null){
            ViewPager2 vp_photo = fullWindowPhotoPop.getView(R.id.vp_photo);
            RecyclerView rv = fullWindowPhotoPop.getView(R.id.recycler_photo);
            // The first fragment must be an AllPicFragment. If the list is empty, get(0) throws.
            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            // A new pager adapter is built each time from the fragment's current packet list, so
            // photos added since the last showing are included.
            fullPagerAdapter = new FullPhotoPagerAdapter(allPicFragment.getGeneralPhotoPacket(),getActivityContext(),this);
            vp_photo.setAdapter(fullPagerAdapter);
            if (allPicFragment != null){
                ThumbnailAdapter.OnThumbnailClickListener onThumbnailClickListener = position1 -> {
                    thumbnail_recycler.smoothScrollToPosition(position1);
                };
                thumbnailAdapter = new ThumbnailAdapter(R.layout.item_pic_thumbnail,allPicFragment.getGeneralPhotoPacket(),onThumbnailClickListener);
                thumbnail_recycler.setAdapter(thumbnailAdapter);
                thumbnailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // 将点击的缩略图移到 RecyclerView 的中心
                        smoothMoveToCenter( i);
                        // Tapping a thumbnail centres it in the strip and scrolls the pager to the
                        // same index.
                        vp_photo.setCurrentItem(i,true);
                    }
                });
            }
            fullWindowPhotoPop.showAtCenter();
            // The pager jumps without animation to the tapped photo after the popup is shown.
            vp_photo.setCurrentItem(position);
            fullPagerAdapter.notifyDataSetChanged();

            showPhotoInfo = false;
        }
    }
    private boolean rotation = false;
    /**
     * The strip scrolls by the gap between the item's centre and the strip's centre. For a 1000 px
     * strip with an item at left 700 and width 100, it scrolls 750 - 500 = 250 px.
     */
    private void smoothMoveToCenter(int newPosition) {
        // 获取 RecyclerView 的宽度
        int recyclerViewWidth = thumbnail_recycler.getWidth();
        int recyclerViewCenter = recyclerViewWidth / 2;

        // 获取目标项的 ViewHolder
        RecyclerView.ViewHolder targetViewHolder = thumbnail_recycler.findViewHolderForAdapterPosition(newPosition);
        // The holder is null for items that are off screen or not yet laid out, and then the strip
        // does not move.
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

    private ImageView img_fullscreen_exit;
    private ImageView img_fullscreen;
    private  TextView text_photo_numx;
    private  TextView text_photo_numx2;
    private ExoPlayer player;
    /**
     * This builds the single ExoPlayer and the full-screen popup with its controls.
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
                        // Dismissing always returns to the unrotated layout, so the next showing
                        // starts in portrait.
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
        // The thumbnail strip starts hidden and is shown only in rotated mode or after leaving
        // full screen.
        thumbnail_recycler.setVisibility(View.GONE);
        vp_photo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // This is posted so that the inner pager RecyclerView has laid out the selected
                // page before its view holders are looked up.
                vp_photo.post(() -> {
                    try{
                        // 停止上一个页面的视频播放
                        if (lastVideoPosition>=0) {
                            // The first child of a ViewPager2 is its internal RecyclerView, and
                            // page holders are found through it.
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
                        // The upload button reads this index. It stays -1 until the first page is
                        // selected.
                        currentViewPagerPos = position;
                        GeneralPhotoPacket data = fullPagerAdapter.getGeneralPhotoPacket(position);
                        if (rotation){
                            // The one-based counter, for example "3/10", goes in text_photo_numx2
                            // while rotated and in text_photo_numx otherwise, and the other field
                            // is cleared.
                            text_photo_numx2.setText((position+1)+"/"+fullPagerAdapter.getData().size());
                            text_photo_numx.setText("");

                        }else {
                            text_photo_numx2.setText("");
                            text_photo_numx.setText((position+1)+"/"+fullPagerAdapter.getData().size());
                        }
                        tv_name.setText(data.getCameraFileInfoRealm().getDispName());
                        // An upload state of 2 is shown as already uploaded and greyed out.
                        if (data.getCameraFileInfoRealm().getPhotoUploadState() == 2){
                            btn_upload.setText("已上传");
                            btn_upload.setTextColor(getColorInt(R.color.color_50_CCCCCC));
                        }else if (data.getCameraFileInfoRealm().getPhotoUploadState() == 2){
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
                            // Playback waits until paging stops. The listener removes itself on
                            // the first idle state so it fires once for this selection, and the
                            // position and data are captured from it.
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
                        // This is recorded for every page, video or not, so the next selection
                        // always detaches the page being left.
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
        // The delete icon closes the viewer. Every page's PlayerView is detached and the shared
        // player is stopped before dismissing, so no audio keeps playing.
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
        // Entering full screen hides the thumbnail strip and drops the name and tools bar down to
        // the small margin.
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
        // Leaving full screen shows the strip again and lifts the bar above it.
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
                    // The rotation button toggles between the 90-degree and 0-degree layouts.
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
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    GeneralPhotoPacket generalPhotoPacket = fullPagerAdapter.getGeneralPhotoPacket(currentViewPagerPos);
                    List<GeneralPhotoPacket> data = new ArrayList<>();
                    // An item can be uploaded only if it has a non-empty thumbnail or original
                    // path, or source type 5, and its upload state is 0. Anything else is reported
                    // as already uploaded.
                    if (
                            ((generalPhotoPacket.getCameraFileInfoRealm().getThumbPath() !=null && generalPhotoPacket.getCameraFileInfoRealm().getThumbPath().length()>0)
                            ||
                                    (generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath() !=null && generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath().length()>0)
                            ||
                            generalPhotoPacket.getCameraFileInfoRealm().getSourceType() == 5)
                            && generalPhotoPacket.getCameraFileInfoRealm().getPhotoUploadState() == 0
                        ){
                        // The upload mode is set to 0 before the item is handed to notifyUpload.
                        generalPhotoPacket.getCameraFileInfoRealm().setUploadMode(0);
                        data.add(generalPhotoPacket);
                        notifyUpload(data);
                        // The button switches to the in-progress look at once, without waiting for
                        // the upload state to change.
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
    private TextView tv_name;
    private Button btn_upload;


    private LinearLayout ll_name_tools;
    private void updatellPos(boolean showBottom){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_name_tools.getLayoutParams();
        // The bar sits 55 dp from the bottom while the strip is visible and 12 dp from the bottom
        // otherwise.
        int bottomMarginInPixels = getResources().getDimensionPixelSize(showBottom ? R.dimen.dp_55 : R.dimen.dp_12);
        layoutParams.bottomMargin = bottomMarginInPixels;
        ll_name_tools.setLayoutParams(layoutParams);
    }
    private void rotation0(){
        rotation = false;
        img_fullscreen_exit.setVisibility(View.GONE);
        img_fullscreen.setVisibility(View.GONE);
        text_photo_numx2.setText("");
        text_photo_numx.setText((currentViewPagerPos +1)+"/"+fullPagerAdapter.getData().size());
        updatellPos(false);
        // The rotation is cleared before the popup update so the reset size is measured unrotated.
        fullWindowPhotoPop.getPopupWindow().getContentView().setRotation(0);
        fullWindowPhotoPop.getPopupWindow().update();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // This undoes the rotation90 translation once a layout pass runs in portrait. The check on
        // rotation keeps a stale pass from clearing a translation that a new rotation has just
        // set.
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
        // This is posted so the size change runs after the popup update, restoring the full-screen
        // size that rotation90 swapped.
        fullWindowPhotoPop.getPopupWindow().getContentView().post(() -> {
            ViewGroup.LayoutParams layoutParams = fullWindowPhotoPop.getPopupWindow().getContentView().getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            fullWindowPhotoPop.getPopupWindow().getContentView().setLayoutParams(layoutParams);
            fullWindowPhotoPop.getPopupWindow().getContentView().requestLayout();
        });
        // The portrait layout always hides the strip, and the rotated layout always shows it.
        thumbnail_recycler.setVisibility(View.GONE);
    }
    private boolean showPhotoInfo = false;
    public int currentViewPagerPos = -1;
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
        // The translation is applied only after a layout pass has used the swapped size. The
        // listener removes itself on the first layout that happens while the view is still
        // rotated.
        fullWindowPhotoPop.getPopupWindow().getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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
            // Width and height are swapped so that the content fills the screen once it is turned
            // 90 degrees.
            layoutParams.width = screenHeight;
            layoutParams.height = screenWidth;
            fullWindowPhotoPop.getPopupWindow().getContentView().setLayoutParams(layoutParams);
            fullWindowPhotoPop.getPopupWindow().getContentView().requestLayout();
        });
        thumbnail_recycler.setVisibility(View.VISIBLE);

    }


    private int lastVideoPosition = -1;
    private boolean isViewThumbnailRecycler = true;
}
