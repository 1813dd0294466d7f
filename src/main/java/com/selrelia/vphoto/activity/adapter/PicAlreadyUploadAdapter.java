/*
 * Binds each GeneralPhonePhotoPacket to one grid cell. The cell gets a thumbnail, a file name,
 * upload marks and, while the user is picking, a check mark or a dimmed look. Three adapter-wide
 * values steer the marks, the check state and the picture click together: adapterUploadState
 * (fixed when the adapter is built), uploadMode and chooseNow. Only setPhotoPackets asks for a
 * redraw, so after changing the mode or chooseNow the caller must refresh the list before the
 * change shows.
 */
package com.selrelia.vphoto.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.ui.usb.view.AspectRatioImageView;
import com.selrelia.vphoto.util.CameraBeanUtils;

import java.util.List;

/**
 * 自定义文件浏览器
 */

public class PicAlreadyUploadAdapter extends BaseQuickAdapter<GeneralPhonePhotoPacket, PicAlreadyUploadAdapter.PicAlreadyUploadRecyclerViewHolder> {
    /**
     * List kinds, read in setUploadState: ALL shows each record's own upload progress and is the
     * only kind that allows choosing, ALREADY marks every cell as loaded, and NOT hides both
     * marks.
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
    private List<GeneralPhonePhotoPacket> photoPackets = null;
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
    /**
     * 当前上传状态
     */
    private int adapterUploadState = ADAPTER_UPLOAD_STATA_ALL;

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
    public void setPhotoPackets(List<GeneralPhonePhotoPacket> photoPackets) {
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
    public PicAlreadyUploadAdapter(int layoutResId, Context context, int adapterUploadState, List<GeneralPhonePhotoPacket> photoPackets) {
        // The same list goes to the base adapter, which supplies the items that convert receives.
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
    protected void convert(final PicAlreadyUploadRecyclerViewHolder picRecyclerViewHolder, final GeneralPhonePhotoPacket item) {
        //格式化缩略展示图片
        final PhonePhotoRealm phonePhotoRealm = item.getPhonePhotoRealm();
        // A packet without a realm record shows the placeholder, no name and no marks.
        if (phonePhotoRealm == null) {
            ((ImageView) picRecyclerViewHolder.getView(R.id.img_picture)).setImageResource(com.lanvozo.moudle_base.R.drawable.pic_photo_placeholder);
            ((TextView) picRecyclerViewHolder.getView(R.id.tv_pic_manager_file_name)).setText("");
            picRecyclerViewHolder.getView(R.id.img_pic_loading).setVisibility(View.GONE);
            picRecyclerViewHolder.getView(R.id.img_loaded).setVisibility(View.GONE);
            // Still called so a recycled cell loses an earlier check mark and dimming; its reset
            // runs before it reaches the null realm.
            setChooseUploadState(picRecyclerViewHolder, item);
            return;
        }
        // Thumbnail, name and marks are set before the click wiring, and the check state is
        // applied last.
        setImage(picRecyclerViewHolder.getView(R.id.img_picture), phonePhotoRealm);
        setName(picRecyclerViewHolder.getView(R.id.tv_pic_manager_file_name), phonePhotoRealm);
        setUploadState(picRecyclerViewHolder, phonePhotoRealm);
        //设置单击事件
        onItemClick(picRecyclerViewHolder, phonePhotoRealm);
        setChooseUploadState(picRecyclerViewHolder, item);
    }

    /**
     * show checkbox
     */
    private void setChooseUploadState(PicAlreadyUploadRecyclerViewHolder picRecyclerViewHolder, GeneralPhonePhotoPacket item) {
        // Views are recycled, so the check mark and alpha are cleared first; otherwise the
        // previous item's look would stay on this cell.
        View clRoot = picRecyclerViewHolder.getView(R.id.cl_picture_root);
        View imgChecked = picRecyclerViewHolder.getView(R.id.img_upload_checked);
        imgChecked.setVisibility(View.GONE);
        clRoot.setAlpha(1f);
        if (adapterUploadState == ADAPTER_UPLOAD_STATA_ALL) {
            if (uploadMode != UPLOAD_AUTO) {
                if (chooseNow) {
                    PhonePhotoRealm phonePhotoRealm = item.getPhonePhotoRealm();
                    if (phonePhotoRealm == null)
                        return;
                    // Only state 0, which shows neither mark in setUploadState, can be chosen. Any
                    // other state is drawn at half alpha; for example a state 4 file in pick mode
                    // appears dimmed at 0.5.
                    if (phonePhotoRealm.getUploadState() == 0) {
                        if (item.isSelect()) {
                            imgChecked.setVisibility(View.VISIBLE);
                        }
                    } else {
                        clRoot.setAlpha(0.5f);
                    }
                }
            }
        }
    }

    /**
     * 设置点击事件
     * */
    private void onItemClick(PicAlreadyUploadRecyclerViewHolder picRecyclerViewHolder, PhonePhotoRealm phonePhotoRealm) {
        ImageView imgPicture = picRecyclerViewHolder.getView(R.id.img_picture);
        ImageView imgUploadChecked = picRecyclerViewHolder.getView(R.id.img_upload_checked);
        // Clears any listener left on the image from an earlier bind. addOnClickListener then
        // registers the id with the holder so the click reaches the adapter's item child click
        // listener.
        imgPicture.setOnClickListener(null);
        if (adapterUploadState == ADAPTER_UPLOAD_STATA_ALL) {
            if (uploadMode == UPLOAD_PICK) {
                if (chooseNow) {

                    picRecyclerViewHolder.addOnClickListener(R.id.img_picture);
                }
            }
        }
    }

    private void setUploadState(PicAlreadyUploadRecyclerViewHolder picRecyclerViewHolder, PhonePhotoRealm phonePhotoRealm) {
        ImageView imgPicLoading = picRecyclerViewHolder.getView(R.id.img_pic_loading);
        ImageView imgLoaded = picRecyclerViewHolder.getView(R.id.img_loaded);
        if (adapterUploadState == ADAPTER_UPLOAD_STATA_NOT) {
            imgPicLoading.setVisibility(View.GONE);
            imgLoaded.setVisibility(View.GONE);
        }
        else if (adapterUploadState == ADAPTER_UPLOAD_STATA_ALREADY) {
            imgPicLoading.setVisibility(View.GONE);
            imgLoaded.setVisibility(View.VISIBLE);
        } else {
            // States 1 and 2 show the loading mark, 0 shows none and 4 shows the loaded mark. Any
            // other value, such as 3, shows none.
            if (phonePhotoRealm.getUploadState() == 1 || phonePhotoRealm.getUploadState() == 2) {
                imgPicLoading.setVisibility(View.VISIBLE);
                imgLoaded.setVisibility(View.GONE);
            } else if (phonePhotoRealm.getUploadState() == 0) {
                imgPicLoading.setVisibility(View.GONE);
                imgLoaded.setVisibility(View.GONE);
            } else if (phonePhotoRealm.getUploadState() == 4) {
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
    private void setName(TextView textView, PhonePhotoRealm phonePhotoRealm) {
        String filename = phonePhotoRealm.getFileName();
        // Type 1 records get a name built from the file name and the videoStart value in the task
        // name JSON. For example "clip.MOV" with {"videoStart":12} becomes "clip_12.mp4". A name
        // without a dot, or a task name that isn't JSON, throws; the catch then keeps the raw file
        // name.
        if (phonePhotoRealm.getType() == 1) {
            try {
                filename = phonePhotoRealm.getFileName().substring(0, phonePhotoRealm.getFileName().lastIndexOf(".")) + "_" + JSONObject.parseObject(phonePhotoRealm.getTaskName()).getInteger("videoStart") + ".mp4";
            } catch (Exception e) {
            }
        }
        // A null or empty name shows "IMG_未知".
        textView.setText(TextUtils.isEmpty(filename) ? "IMG_未知" : filename);
    }

    /**
     * 格式化图片展示
     */
    private void setImage(ImageView picImage, PhonePhotoRealm cameraFileInfoRealm) {
        // Sources are tried in order: thumbnail file, then original file (a decoded frame for
        // videos, a 40dp image otherwise), then the resize file for type 1 records, and last the
        // placeholder.
        if (CameraBeanUtils.isFileExists(cameraFileInfoRealm.getThumbnailFilePath())) {
            ImageLoadHelper.loadImg(mContext, cameraFileInfoRealm.getThumbnailFilePath(), picImage);
        } else if (CameraBeanUtils.isFileExists(cameraFileInfoRealm.getFilePath())) {
            //2、如果缩略图不存在，机身照片存在，加载机身图
            if (CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFileName())) {
                // The frame is read from the resize file when it exists, otherwise from the
                // original file. If that path can't be opened, the view keeps its previous image.
                loadVideoThumb(picImage, cameraFileInfoRealm);
            } else {
                //3、非视频文件，加载本地图片
                ImageLoadHelper.loadLocalPic(mContext, cameraFileInfoRealm.getFilePath(), picImage, PxTransformer.dp2px(mContext, 40), PxTransformer.dp2px(mContext, 40));
            }
        } else if (cameraFileInfoRealm.getType() == 1 && CameraBeanUtils.isFileExists(cameraFileInfoRealm.getResizeFilePath())) {
            //video crop video teaser thumb
            loadVideoThumb(picImage, cameraFileInfoRealm);
        } else {
            //4、如果缩略图，机身照片，本地图都不存在，加载占位图片
            picImage.setImageResource(com.lanvozo.moudle_base.R.drawable.pic_photo_placeholder);
        }
    }


    private void loadVideoThumb(ImageView picImage, PhonePhotoRealm cameraFileInfoRealm) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // The resize file wins whenever it exists, so type 1 records that reach this point
            // through the last branch read from that file.
            mmr.setDataSource(CameraBeanUtils.isFileExists(cameraFileInfoRealm.getResizeFilePath()) ? cameraFileInfoRealm.getResizeFilePath() : cameraFileInfoRealm.getFilePath());
            // The time is in microseconds, so 1 asks for the sync frame nearest the start. A null
            // result clears the image view.
            Bitmap bitmap = mmr.getFrameAtTime(1,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            picImage.setImageBitmap(bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // release sits in finally so the native retriever is freed even when setDataSource
                // throws. It has its own try because release itself may throw.
                mmr.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holder type the base adapter creates for each cell; the binding code reaches its views by id
     * through getView.
     */
    public static class PicAlreadyUploadRecyclerViewHolder extends BaseViewHolder {
        public TextView filename;
        public TextView dimension;
        public TextView date;
        public AspectRatioImageView image1;
        public boolean done;
        public int objectHandle;

        public PicAlreadyUploadRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
