/*
 * Binds each GeneralPhotoPacket from a camera to one grid cell, using its CameraFileInfoRealm
 * record. The cell shows a thumbnail from the thumb path, or from the original path for non-video
 * files, or else a placeholder. It also shows the display name and upload marks taken from
 * getPhotoUploadState, and in pick mode a check mark or dimming. adapterUploadState, uploadMode
 * and chooseNow are adapter-wide and can all be changed after construction, but none of those
 * setters redraws. Any exception while binding is caught and logged, so the cell keeps whatever
 * was set before the throw.
 */
package com.selrelia.vphoto.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.ui.usb.view.AspectRatioImageView;
import com.selrelia.vphoto.util.CameraBeanUtils;

import java.util.List;

/**
 * 自定义文件浏览器
 */

public class PicRecyclerAdapter extends BaseQuickAdapter<GeneralPhotoPacket, PicRecyclerAdapter.PicRecyclerViewHolder> {
    /**
     * List kinds, read in setUploadState: ALL shows each record's upload progress and is the only
     * kind that allows choosing, ALREADY marks every cell loaded, and NOT hides both marks.
     */
    public static final int ADAPTER_UPLOAD_STATA_ALL = 0;
    public static final int ADAPTER_UPLOAD_STATA_ALREADY = 1;
    public static final int ADAPTER_UPLOAD_STATA_NOT = 2;
    /**
     * 0正在批量上传  1.手动挑选文件
     */
    public static final int UPLOAD_AUTO = 0;
    public static final int UPLOAD_PICK = 1;


    public void setThumbDimensions(int width, int height) {
        thumbWidth = width;
        thumbHeight = height;
    }

    /**
     * 是否反向排序
     */
    private boolean reversed;
    /**
     * 正在上传文件列表
     */
    private List<GeneralPhotoPacket> photoPackets;
    /**
     * 正在上传文件图标宽高
     */
    private int thumbWidth, thumbHeight;
    /**
     * 当前状态  0 正在批量上传  1.手动挑选文件
     */
    private int uploadMode = UPLOAD_AUTO;

    /**
     * 是否可选状态
     */
    private boolean chooseNow = false;

    private int uploadType = 0;

    /**
     * 当前上传状态
     */
    private int adapterUploadState = ADAPTER_UPLOAD_STATA_ALL;

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getAdapterUploadState() {
        return adapterUploadState;
    }

    /**
     * Only stored; cells already on screen keep the old marks until the list is redrawn.
     */
    public void setAdapterUploadState(int adapterUploadState) {
        this.adapterUploadState = adapterUploadState;
    }

    public boolean isChooseNow() {
        return chooseNow;
    }

    /**
     * 是否可选状态
     */
    public void setChooseNow(boolean chooseNow) {
        this.chooseNow = chooseNow;
    }

    public int getUploadMode() {
        return uploadMode;
    }

    /**
     * 设置文件列表类型
     */
    public void setUploadMode(int uploadMode) {
        this.uploadMode = uploadMode;
    }

    /**
     * 刷新适配器中的数据集合
     */
    public void setPhotoPackets(List<GeneralPhotoPacket> photoPackets) {
        this.photoPackets = photoPackets;
        notifyDataSetChanged();
    }


    /**
     * 适配器管理类
     */
    private UsbPhotoActivity usbPhotoActivity;

    private final LayoutInflater inflater;

    /**
     * 构造方法
     */
    public PicRecyclerAdapter(int layoutResId, Context context, int adapterUploadState, List<GeneralPhotoPacket> photoPackets) {
        super(layoutResId, photoPackets);
        this.photoPackets = photoPackets;
        this.adapterUploadState = adapterUploadState;
        // The context must be a UsbPhotoActivity; any other context throws ClassCastException
        // here.
        this.usbPhotoActivity = (UsbPhotoActivity) context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 格式化列表ItemVIEW
     * 参数1  ViewHolder
     * 参数2  列表中存储的对象
     */
    @Override
    protected void convert(final PicRecyclerViewHolder picRecyclerViewHolder, final GeneralPhotoPacket item) {
        // The whole bind is wrapped so that a failing record logs its message under the base
        // adapter's TAG and the list keeps drawing the other cells.
        try {
            //格式化缩略展示图片
            final CameraFileInfoRealm cameraFileInfoRealm = item.getCameraFileInfoRealm();
            // A packet without a realm record shows the placeholder picture and the unknown
            // label.
            if (cameraFileInfoRealm == null) {
                ((ImageView) picRecyclerViewHolder.getView(R.id.img_picture)).setImageResource(com.lanvozo.moudle_base.R.drawable.pic_photo_placeholder);
                ((TextView) picRecyclerViewHolder.getView(R.id.tv_pic_manager_file_name)).setText("IMG_未知");
                return;
            }
            // Name, marks and check state are set after the image, and each step reads the same
            // record.
            setImage(picRecyclerViewHolder.getView(R.id.img_picture), cameraFileInfoRealm, picRecyclerViewHolder);
            setName(picRecyclerViewHolder.getView(R.id.tv_pic_manager_file_name), cameraFileInfoRealm);
            setUploadState(picRecyclerViewHolder, cameraFileInfoRealm);
            setChooseUploadState(picRecyclerViewHolder, item);
        }catch (Exception e){
            LogS.d(TAG, "-------------------------------------------------error-------------"+e.getMessage());
        }
    }


    /**
     * show checkbox
     */
    private void setChooseUploadState(PicRecyclerViewHolder picRecyclerViewHolder, GeneralPhotoPacket item) {
        View clRoot = picRecyclerViewHolder.getView(R.id.cl_picture_root);
        View imgChecked = picRecyclerViewHolder.getView(R.id.img_upload_checked);
        // Cleared first because cells are recycled; without this a previous item's check mark or
        // dimming would stay.
        imgChecked.setVisibility(View.GONE);
        clRoot.setAlpha(1f);
        if (adapterUploadState == ADAPTER_UPLOAD_STATA_ALL) {
            if (uploadMode != UPLOAD_AUTO) {
                if (chooseNow) {
                    // A file can be chosen only if its upload state is 0 and it has a non-empty
                    // thumb path, a non-empty original path, or source type 5. For example, state
                    // 0 with both paths empty and source type 2 is drawn at 0.3 alpha, and so is
                    // any file whose state isn't 0.
                    if (item.getCameraFileInfoRealm().getPhotoUploadState() == 0 &&
                            ((item.getCameraFileInfoRealm().getThumbPath() != null && item.getCameraFileInfoRealm().getThumbPath().length() > 0) ||
                                    (item.getCameraFileInfoRealm().getOriginalPath() != null && item.getCameraFileInfoRealm().getOriginalPath().length() > 0) ||
                                    item.getCameraFileInfoRealm().getSourceType() == 5)) {
                        if (item.isSelect()) {
                            imgChecked.setVisibility(View.VISIBLE);
                        }
                    } else {
                        clRoot.setAlpha(0.3f);
                    }
                }
            }
        }
    }

    /**
     * 设置点击事件
     * */
    private void onItemClick(PicRecyclerViewHolder picRecyclerViewHolder, CameraFileInfoRealm cameraFileInfoRealm) {
        ImageView imgPicture = picRecyclerViewHolder.getView( R.id.img_picture);
        ImageView imgUploadChecked = picRecyclerViewHolder.getView(R.id.img_upload_checked);
        if (adapterUploadState == ADAPTER_UPLOAD_STATA_ALL) {
            if (uploadMode == UPLOAD_PICK) {
                if (chooseNow) {
                }
            }
        }
    }

    private void setUploadState(PicRecyclerViewHolder picRecyclerViewHolder, CameraFileInfoRealm cameraFileInfoRealm) {
        ImageView imgPicLoading = picRecyclerViewHolder.getView(R.id.img_pic_loading);
        ImageView imgLoaded = picRecyclerViewHolder.getView(R.id.img_loaded);
        if (adapterUploadState == ADAPTER_UPLOAD_STATA_NOT) {
            imgPicLoading.setVisibility(View.GONE);
            imgLoaded.setVisibility(View.GONE);
        } else if (adapterUploadState == ADAPTER_UPLOAD_STATA_ALREADY) {
            imgPicLoading.setVisibility(View.GONE);
            imgLoaded.setVisibility(View.VISIBLE);
        } else {
            // State 1 shows the loading mark, 0 shows none and 2 shows the loaded mark. Any other
            // value shows none.
            if (cameraFileInfoRealm.getPhotoUploadState() == 1) {
                imgPicLoading.setVisibility(View.VISIBLE);
                imgLoaded.setVisibility(View.GONE);
            } else if (cameraFileInfoRealm.getPhotoUploadState() == 0) {
                imgPicLoading.setVisibility(View.GONE);
                imgLoaded.setVisibility(View.GONE);
            } else if (cameraFileInfoRealm.getPhotoUploadState() == 2) {
                imgPicLoading.setVisibility(View.GONE);
                imgLoaded.setVisibility(View.VISIBLE);
            } else {
                imgPicLoading.setVisibility(View.GONE);
                imgLoaded.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置Item中的名称展示
     */
    private void setName(TextView textView, CameraFileInfoRealm cameraFileInfo) {
        // The display name is shown as is; a null or empty name becomes "IMG_未知".
        String filenameReplace = cameraFileInfo.getDispName();
        textView.setText(TextUtils.isEmpty(filenameReplace) ? "IMG_未知" : filenameReplace);
    }

    /**
     * 格式化图片展示
     */
    private void setImage(ImageView picImage, CameraFileInfoRealm cameraFileInfoRealm, PicRecyclerViewHolder helper) {
        // A video whose thumb file is missing falls through to the placeholder even when its
        // original file exists, because only non-video originals are decoded, at 40dp by 40dp.
        if (CameraBeanUtils.isFileExists(cameraFileInfoRealm.getThumbPath())) {
            ImageLoadHelper.loadImg(mContext, cameraFileInfoRealm.getThumbPath(), picImage);
        }
        else if (CameraBeanUtils.isFileExists(cameraFileInfoRealm.getOriginalPath()) && !CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename()))
        {
            //2、如果缩略图不存在，机身照片存在，加载机身图
            LogS.d(TAG, "downloadFile " + "ThumbPath is null - " + (cameraFileInfoRealm.getThumbPath() == null ? "no path" : cameraFileInfoRealm.getThumbPath()));
            ImageLoadHelper.loadLocalPic(mContext, cameraFileInfoRealm.getOriginalPath(), picImage, PxTransformer.dp2px(mContext, 40), PxTransformer.dp2px(mContext, 40));
        } else {
            //4、如果缩略图，机身照片，本地图都不存在，加载占位图片
            picImage.setImageResource(com.lanvozo.moudle_base.R.drawable.pic_photo_placeholder);
        }
    }

    /**
     * Holder type the base adapter creates for each cell; the binding code reaches its views by id
     * through getView.
     */
    public static class PicRecyclerViewHolder extends BaseViewHolder {
        public TextView filename;
        public TextView dimension;
        public TextView date;
        public AspectRatioImageView image1;
        public boolean done;
        public int objectHandle;

        public PicRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

}
