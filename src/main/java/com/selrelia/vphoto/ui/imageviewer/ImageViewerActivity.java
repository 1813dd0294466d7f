/*
 * Shows one album's cloud photos as a full-size pager with a synced horizontal thumbnail strip,
 * and lets an administrator remove the current photo from a live album or publish it to one.
 * onCreate loads the photo list once and hands that same list object to both adapters, so any edit
 * to the list here must be followed by notifications to both adapters. Page swipes, thumbnail taps
 * and deletions all go through refreshTitle and notifySmallPicChanged, which keep the title, the
 * caption and the thumbnail highlight in step. Button presses go to ImageViewerPresenter, which
 * answers through the ImageViewerView callbacks on the main thread.
 */
package com.selrelia.vphoto.ui.imageviewer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.dao.CloudPhotoDao;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.vedio.VideoPlayerActivity;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageViewerActivity extends AppCompatActivity implements ImageViewerPresenter.ImageViewerView, View.OnClickListener {
    private List<CloudPhoto> cloudPhotos;
    private TextView tvTitle;
    private Button btnLeft;
    private Button btnRight;
    private ThumbPhotosAdapter mSmallPicAdapter;
    private PhotosAdapter mBigPicAdapter;
    private TextView tvFileName;
    private TextView tvAuthor;
    private ViewPager2 vpBigPhoto;
    private long mPhotographerId;
    private long mAlbumId;
    private int mPhotoAlbumType;
    private ImageViewerPresenter mPresenter;
    /**
     * Holds the photo whose deletion is in flight; the success callback finds it by object rather
     * than by index, because the pager may have moved while the request ran.
     */
    private CloudPhoto mPendingDeletePhoto;

    public static final int IMAGE_SOURCE_LIVE = 0;
    public static final int IMAGE_SOURCE_DIRECT = 1;
    /**
     * Decides the button labels and what the right button does; it stays direct unless the album
     * type is exactly 4.
     */
    private int imageSource = IMAGE_SOURCE_DIRECT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        mPresenter = new ImageViewerPresenter(this);
        // Each missing extra falls back to 0 or false, so a bare intent opens the first photo in
        // non-administrator mode.
        mPhotographerId = getIntent().getLongExtra("photographerId", 0L);
        int currentIndex = getIntent().getIntExtra("position",0);
        String taskId = CameraDCPhotoService.getInstance().getPtpTaskInfo().getTaskId();
        // The list comes from the local DAO, filtered by photographer and by the task id of the
        // camera service's current task; every index in this class refers to it.
        cloudPhotos = CloudPhotoDao.query(mPhotographerId, taskId);

        boolean isAdministrator = getIntent().getBooleanExtra("is_administrator",false);
        mAlbumId = getIntent().getLongExtra("album_id",0L);
        mPhotoAlbumType = getIntent().getIntExtra("photo_album_type",0);
        // Album type 4 lists live-album photos, type 2 direct photos
        if (mPhotoAlbumType == 4) {
            imageSource = IMAGE_SOURCE_LIVE;
        } else if (mPhotoAlbumType == 2) {
            imageSource = IMAGE_SOURCE_DIRECT;
        }

        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        // The index is zero-based, so position 0 in a list of 5 shows "1/5".
        tvTitle.setText(currentIndex + 1 + "/" + cloudPhotos.size());
        tvFileName = findViewById(R.id.tv_file_name);
        tvAuthor = findViewById(R.id.tv_author);

        btnLeft = findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);
        // The left button is hidden here whatever the role, and nothing below shows it again; the
        // labels set for it further down only take effect if that changes.
        btnLeft.setVisibility(View.GONE);
        btnRight = findViewById(R.id.btn_right);
        btnRight.setOnClickListener(this);
        vpBigPhoto = findViewById(R.id.vp_big_photo);
        RecyclerView rvPhoto = findViewById(R.id.rv_photos);
        if (imageSource == IMAGE_SOURCE_LIVE) {
            btnLeft.setText("关联到标签");
            btnRight.setText("删除");
        } else {
            btnLeft.setText("推荐");
            btnRight.setText("发布到直播相册");
        }

        // Non-administrators lose both buttons, so the viewer becomes read-only for them.
        if (!isAdministrator) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
        }

        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSmallPicAdapter = new ThumbPhotosAdapter(R.layout.shoot_upload_cloud_thumb_item_layout, cloudPhotos, this);
        rvPhoto.setAdapter(mSmallPicAdapter);
        // Tapping a thumbnail moves the pager, which fires onPageSelected when the page actually
        // changes; the direct highlight call also covers a tap on the photo already shown, where
        // no page change fires.
        mSmallPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vpBigPhoto.setCurrentItem(position);
                notifySmallPicChanged(position);
            }
        });

        mBigPicAdapter = new PhotosAdapter(R.layout.shoot_upload_cloud_item_layout, cloudPhotos, this);
        // Child clicks come only from the play icon, which PhotosAdapter registers for videos
        // alone; the player receives the photo's small URL, name, thumbnail URL and two fixed
        // numbers.
        mBigPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CloudPhoto cloudPhoto = cloudPhotos.get(position);
                VideoPlayerActivity.start(ImageViewerActivity.this,
                        cloudPhoto.getSmallUrl(),
                        cloudPhoto.getPhotoName(),
                        cloudPhoto.getThumbUrl(),
                        16,
                        9);
            }
        });

        vpBigPhoto.setAdapter(mBigPicAdapter);
        vpBigPhoto.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A position past the end of the list leaves the title, button and strip
                // untouched.
                if (cloudPhotos.size() > position) {
                    refreshTitle(position);
                    // In live mode the right button always deletes; in direct mode it follows the
                    // photo's transfer flag, where 1 (set by onSendToLiveAlbumSuccess) disables
                    // the button with the published label.
                    if (imageSource == IMAGE_SOURCE_LIVE) {
                        btnRight.setText("删除");
                        btnRight.setEnabled(true);
                    } else {
                        if (cloudPhotos.get(position).isTransferPhoto() == 1) {
                            btnRight.setText("已发布到直播相册");
                            btnRight.setEnabled(false);
                        } else {
                            btnRight.setText("发布到直播相册");
                            btnRight.setEnabled(true);
                        }
                    }
                    notifySmallPicChanged(position);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvPhoto.getLayoutManager();
                    // The strip scrolls only when the target thumbnail is not fully visible on
                    // either side; for example, with cells 0 to 4 fully visible and page 7
                    // selected, it scrolls so that 7 comes into view.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() < position) {
                        rvPhoto.scrollToPosition(position);
                    }
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > position) {
                        rvPhoto.scrollToPosition(position);
                    }
                }
            }
        });
        // The title and highlight are set directly here, so the first screen is correct without
        // relying on the page callback.
        vpBigPhoto.setCurrentItem(currentIndex);
        refreshTitle(currentIndex);
        notifySmallPicChanged(currentIndex);
    }


    /**
     * Fills the caption with the photo name and its photoTime, formatted by DateUtil as epoch
     * milliseconds, and updates the "n/total" title.
     */
    private void refreshTitle(int currentIndex) {
        if (cloudPhotos.size() > currentIndex) {
            tvFileName.setText(cloudPhotos.get(currentIndex).getPhotoName());
            tvAuthor.setText("时间：" + DateUtil.getDateByFormat(new Date(cloudPhotos.get(currentIndex).getPhotoTime())));
            tvTitle.setText((currentIndex + 1) + "/" + cloudPhotos.size());
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.btn_left) {
            // The left button shows only an info toast, in both modes.
            RxToast.info("敬请期待");
        } else if (vId == R.id.btn_right) {
            if (imageSource == IMAGE_SOURCE_LIVE) {
                List<String> photoIdList = new ArrayList<>();
                // The photo is taken from the pager's adapter data at the current page and sent as
                // a single-id list.
                mPendingDeletePhoto = mBigPicAdapter.getData().get(vpBigPhoto.getCurrentItem());
                photoIdList.add(mPendingDeletePhoto.getPhotoId());
                mPresenter.deleteFromLiveAlbum(mAlbumId,mPhotoAlbumType,photoIdList);
            } else {
                // Disabling before the request stops a second press from sending the photo again;
                // only the failure callback or a page change enables it again.
                btnRight.setEnabled(false);
                sendToLiveAlbum();
            }
        }
    }

    @Override
    public void onDeleteFromLiveAlbumSuccess() {
        RxToast.info("删除成功");
        int currentIndex = cloudPhotos.indexOf(mPendingDeletePhoto);
        if (currentIndex < 0) {
            return;
        }
        cloudPhotos.remove(currentIndex);
        mBigPicAdapter.notifyItemRemoved(currentIndex);
        mSmallPicAdapter.notifyItemRemoved(currentIndex);
        // The previous photo is preferred, then the same index (now the next photo), and the
        // screen closes once the list is empty. With 3 photos, deleting index 2 shows index 1,
        // deleting index 0 stays on index 0, and deleting the only photo finishes.
        int newIndex = currentIndex - 1;
        if (newIndex > -1 && cloudPhotos.size() > newIndex) {
            vpBigPhoto.setCurrentItem(newIndex);
            refreshTitle(newIndex);
            notifySmallPicChanged(newIndex);
        } else {
            if (cloudPhotos.size() > currentIndex) {
                vpBigPhoto.setCurrentItem(currentIndex);
                refreshTitle(currentIndex);
                notifySmallPicChanged(currentIndex);
            } else {
                finish();
            }
        }
    }

    /**
     * setCurrentPosition redraws the cell that was highlighted before, and this call redraws the
     * newly selected one; both are needed to move the frame.
     */
    private void notifySmallPicChanged(int position) {
        mSmallPicAdapter.setCurrentPosition(position);
        mSmallPicAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteFromLiveAlbumFail() {
        RxToast.error("删除失败");
    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgress(String msg, int delayTime) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        showProgress();
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showLoadingDialogSpec(String msg, int delay) {
        showProgressDelay(msg, delay);
    }

    /**
     * Publishing sends the photo's library key, not the photo id used for deletion, and passes the
     * page index so the reply can mark the right photo even if the user has swiped away.
     */
    public void sendToLiveAlbum() {
        int photoIdIndex = vpBigPhoto.getCurrentItem();
        List<String> photoIdList = new ArrayList<>();
        photoIdList.add(mBigPicAdapter.getData().get(photoIdIndex).getLibraryKey());
        mPresenter.sendToLiveAlbum(mAlbumId, photoIdList, photoIdIndex);
    }

    @Override
    public void onSendToLiveAlbumSuccess(int currentIndex) {
        RxToast.info("发送成功");
        if (vpBigPhoto.getCurrentItem() == currentIndex) {
            btnRight.setText("已发布到直播相册");
        }
        cloudPhotos.get(currentIndex).setIsTransferPhoto(1);
    }

    @Override
    public void onSendToLiveAlbumFail() {
        RxToast.error("发送失败");
        btnRight.setEnabled(true);
    }
}
