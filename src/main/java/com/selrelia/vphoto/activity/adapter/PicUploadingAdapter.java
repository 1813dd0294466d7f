/*
 * Binds each photo upload packet to a list row showing its thumbnail, file name, byte progress, a
 * status tip and an action button. convert reads the row's adapter position once and passes it
 * down, because rows at or past UploadService.MAX_POOL_SIZE are treated as waiting in the queue
 * and the others as in transfer, and that changes the button, the size text and the tips. The
 * thumbnail is only loaded while the UsbPhotoActivity given to setWeakReference is still
 * reachable, since its dimension lookup sizes the image. formatFileSize turns byte counts into the
 * short strings shown in the size text.
 */
package com.selrelia.vphoto.activity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.renmera.vcloud.moudle_uploadpic.util.NumberUtil;
import com.renmera.vgphoto.service.UploadService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

public class PicUploadingAdapter extends BaseQuickAdapter<GeneralPhonePhotoPacket, BaseViewHolder> {

    /**
     * Starts at -1; this class only stores and returns it, and no binding step reads it.
     */
    private int scrollState = -1;

    public PicUploadingAdapter(int layoutResId, List<GeneralPhonePhotoPacket> data) {
        super(layoutResId, data);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GeneralPhonePhotoPacket phonePhotoBean) {
        // A null holder or packet stops binding and leaves the row's views as they were.
        if (baseViewHolder == null || phonePhotoBean == null)
            return;
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        // If MAX_POOL_SIZE were 3, rows 0 to 2 would count as transferring and row 3 onward as
        // waiting, which is the true case of the priority flag.
        boolean prority = position >= UploadService.MAX_POOL_SIZE;
        setButton(baseViewHolder, phonePhotoBean, prority);
        setImageView(baseViewHolder, phonePhotoBean);
        setNameText(baseViewHolder, phonePhotoBean);
        setSizeText(baseViewHolder, phonePhotoBean, position);
        setTipsText(baseViewHolder, phonePhotoBean, position);
    }

    /**
     * @param priority true为等待队列中的图片,false为正在传输的图片
     */
    private void setButton(BaseViewHolder helper, GeneralPhonePhotoPacket item, boolean priority) {
        Button btnFirst = helper.getView(R.id.btn_first);
        // Waiting rows always show the button; transferring rows show it only when the packet
        // carries a non-zero code or upload state 3.
        if (priority) {
            btnFirst.setVisibility(View.VISIBLE);
        } else {
            if (item.getCode() != 0 || item.getPhonePhotoRealm().getUploadState() == 3) {
                btnFirst.setVisibility(View.VISIBLE);
            } else {
                btnFirst.setVisibility(View.GONE);
            }
        }
        // The label uses the same test whatever the queue position: a packet with code 0 and state
        // other than 3 gets the priority label, anything else gets the retry label.
        if (item.getCode() == 0 && item.getPhonePhotoRealm().getUploadState() != 3) {
            btnFirst.setText("优先");
        } else {
            btnFirst.setText("重传");
        }
        // Registering the child click lets BaseQuickAdapter's item-child click callback fire for
        // this button; the action itself is decided in that callback.
        helper.addOnClickListener(R.id.btn_first);
    }

    /**
     * 设置progressBar进度
     */
    private int setProgress(BaseViewHolder helper, GeneralPhonePhotoPacket item) {
        ProgressBar progressBar = helper.getView(R.id.progress_uploading);
        int value = item.getPhonePhotoRealm().getUploadProgress();
        // Clamps the stored progress into 0..100, so 120 becomes 100 and -5 becomes 0, and returns
        // the clamped value so the size and percent texts match the bar.
        if (value < 0) value = 0;
        if (value > 100) value = 100;
        progressBar.setProgress(value);
        return value;
    }

    /**
     * 设置tv_uploading_size
     */
    private void setSizeText(BaseViewHolder baseViewHolder, GeneralPhonePhotoPacket item, int position) {
        TextView tvSize = baseViewHolder.getView(R.id.tv_uploading_size);
        TextView tvPercent = baseViewHolder.getView(R.id.tv_uploading_percent);
        long size = item.getPhonePhotoRealm().getResizeFileSize();
        // Rows with no file path yet, no known resized size, a waiting queue position or upload
        // phase 1 get an empty bar and blank texts, because there is no byte progress to report
        // for them.
        if (item.getPhonePhotoRealm().getFilePath() == null || item.getPhonePhotoRealm().getFilePath().length() <= 0 || size <= 0
                || position >= UploadService.MAX_POOL_SIZE || item.getUploadPhase() == 1) {
            ProgressBar progressBar = baseViewHolder.getView(R.id.progress_uploading);
            progressBar.setProgress(0);
            tvSize.setText("");
            tvPercent.setText("");
            return;
        }
        int progress = setProgress(baseViewHolder, item);
        // Dividing by 100 always terminates, so BigDecimal.divide without a rounding mode is
        // exact; with progress 40 and size 2,000,000 the sent part is 0.4 × 2,000,000 = 800,000
        // bytes, shown over the formatted full size.
        BigDecimal p = BigDecimal.valueOf(progress).divide(BigDecimal.valueOf(100));
        BigDecimal s = BigDecimal.valueOf(size);
        tvSize.setText(formatFileSize(s.multiply(p).longValue()) + "/" + formatFileSize(size));
        tvPercent.setText(progress + "%");
    }

    private void setTipsText(BaseViewHolder baseViewHolder, GeneralPhonePhotoPacket phonePhotoBean, int position) {
        TextView tvTips = baseViewHolder.getView(R.id.tv_uploading_pic_tips);
        // The camera download error check comes first, so it takes precedence over upload state 3
        // and over every phase text.
        if (phonePhotoBean.getCode() == GeneralPhonePhotoPacket.CODE_CAMERA_DOWNLOAD_ERROR) {
            tvTips.setText("连接相机后重试");
        } else if (phonePhotoBean.getPhonePhotoRealm().getUploadState() == 3) {
            if (phonePhotoBean.getErrorMsg() != null && phonePhotoBean.getErrorMsg().length() > 0) {
                tvTips.setText(phonePhotoBean.getErrorMsg());
            } else {
                tvTips.setText("上传失败");
            }
        } else {
            // Waiting rows that have not failed get no tip, matching the blank size text for the
            // same rows.
            if (position >= UploadService.MAX_POOL_SIZE) {
                tvTips.setText("");
                return;
            }
            // A non-empty file path leads to phase-dependent text: phase 1 picks processing text
            // by file type 2 and type 1, any other phase shows network transfer; without a path
            // the row shows that it waits for the camera.
            if (phonePhotoBean.getPhonePhotoRealm().getFilePath() != null && phonePhotoBean.getPhonePhotoRealm().getFilePath().length() != 0) {
                if (phonePhotoBean.getUploadPhase() == 1) {
                    if (phonePhotoBean.getPhonePhotoRealm().getFileType() == 2 && phonePhotoBean.getPhonePhotoRealm().getType() == 1) {
                        tvTips.setText("提片视频处理中");
                    } else if (phonePhotoBean.getPhonePhotoRealm().getFileType() == 2) {
                        tvTips.setText("视频处理中");
                    } else {
                        tvTips.setText("图像处理中");
                    }
                } else {
                    tvTips.setText("网络传输中");
                }
            } else {
                tvTips.setText("等待相机响应");
            }
        }
    }

    private void setNameText(BaseViewHolder baseViewHolder, GeneralPhonePhotoPacket phonePhotoBean) {
        TextView tvName = baseViewHolder.getView(R.id.tv_uploading_pic_name);
        tvName.setText(phonePhotoBean.getPhonePhotoRealm().getFileName());
    }

    private void setImageView(BaseViewHolder baseViewHolder, GeneralPhonePhotoPacket phonePhotoBean) {
        ImageView imgPic = baseViewHolder.getView(R.id.img_uploading_pic);
        // A non-empty thumbnail path replaces the full file path as the image source.
        String p = phonePhotoBean.getPhonePhotoRealm().getFilePath();
        if (!TextUtils.isEmpty(phonePhotoBean.getPhonePhotoRealm().getThumbnailFilePath())) {
            p = phonePhotoBean.getPhonePhotoRealm().getThumbnailFilePath();
        }
        // Clearing the drawable when there is no usable path, or when the file is absent, keeps a
        // recycled row from showing the previous photo.
        if (p == null || p.isEmpty()) {
            imgPic.setImageDrawable(null);
            return;
        }

        File file = new File(p);
        if (!file.exists()) {
            imgPic.setImageDrawable(null);
            return;
        }
        // Width and height both come from the activity's dp_69 dimension, so when the activity is
        // gone or setWeakReference was never called nothing is loaded and the view keeps its
        // current content.
        if (weakReference != null && weakReference.get() != null) {
            ImageLoadHelper.loadLocalPic(mContext, p, imgPic, weakReference.get().getDim(com.lanvozo.moudle_base.R.dimen.dp_69)
                    , weakReference.get().getDim(com.lanvozo.moudle_base.R.dimen.dp_69));
        }
    }

    //-------------------------格式化compress后的size值-----------------------------------
    private WeakReference<UsbPhotoActivity> weakReference;

    /**
     * Held weakly so the adapter does not keep the activity alive; setImageView reads it on every
     * bind.
     */
    public void setWeakReference(UsbPhotoActivity context) {
        weakReference = new WeakReference<UsbPhotoActivity>(context);
    }

    public static String formatFileSize(long size) {
        // Zero returns a bare "0" with no unit, and negative sizes match none of the ranges below
        // and come back as an empty string.
        if (size == 0) {
            return "0";
        }
        // Megabytes are tested first, then kilobytes, bytes and gigabytes; 1536 bytes gives 1536 /
        // 1024 = 1.5, passed through NumberUtil.changeDouble and suffixed with KB, while 500
        // prints as 500B.
        return size >= 1024 * 1024 && size < 1024 * 1024 * 1024 ? NumberUtil.changeDouble((double) size / 1048576) + "M" : (size >= 1024 && size < 1024 * 1024 ?
                NumberUtil.changeDouble((double) size / 1024) + "KB" : (size >= 0 && size < 1024 ? size + "B" : (size >= 1024 * 1024 * 1024 ? NumberUtil.changeDouble((double) size / 1073741824) + "G" : "")));
    }
}
