/*
 * Binds camera photo packets to a strip of thumbnail images, loading each packet's local thumb
 * file, or a placeholder drawable when that file is missing. It keeps a selected position and a
 * click listener supplied at construction, and setSelectedPosition stores the index and then
 * rebinds every row. Rows whose packet has no camera file info are left as they were.
 */
package com.selrelia.vphoto.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.view.AspectRatioImageView;
import com.selrelia.vphoto.util.CameraBeanUtils;

import java.util.LinkedList;

public class ThumbnailAdapter extends BaseQuickAdapter<GeneralPhotoPacket, ThumbnailAdapter.ThumbnailViewHolder> {

    private int selectedPosition = 0;
    /**
     * This is the same list object passed to the base adapter, so changing it changes the
     * displayed data.
     */
    private LinkedList<GeneralPhotoPacket> photoPackets;
    private OnThumbnailClickListener listener;

    public ThumbnailAdapter(int layoutResId, LinkedList<GeneralPhotoPacket> photoPackets,
                            OnThumbnailClickListener listener) {
        super(layoutResId, photoPackets);
        this.photoPackets = photoPackets;
        this.listener = listener;
    }

    @Override
    protected void convert(ThumbnailViewHolder picRecyclerViewHolder, GeneralPhotoPacket item) {
        try {
            CameraFileInfoRealm cameraFileInfoRealm = item.getCameraFileInfoRealm();

            // A packet without camera file info returns early, leaving the row's image untouched.
            if (cameraFileInfoRealm == null) {
                return;
            }
            ImageView image1 = picRecyclerViewHolder.getView(R.id.img_thumbnail);
            // The placeholder is set when the thumb file is absent, so a recycled row does not
            // show another photo while the file is missing.
            if (CameraBeanUtils.isFileExists(cameraFileInfoRealm.getThumbPath())) {
                ImageLoadHelper.loadImg(mContext, cameraFileInfoRealm.getThumbPath(), image1);
            } else {
                image1.setImageResource(com.lanvozo.moudle_base.R.drawable.pic_photo_placeholder);
            }
        } catch (Exception e) {
            LogS.d(TAG, "--------error----------" + e.getMessage());
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, not only the previously and newly selected ones.
        notifyDataSetChanged();
    }

    /**
     * Holder type the adapter is declared with; convert reads only its image view by id and does
     * not fill these public fields.
     */
    public static class ThumbnailViewHolder extends BaseViewHolder {
        public boolean done;
        public int objectHandle;
        public AspectRatioImageView image1;
        public TextView filename;
        public TextView dimension;
        public TextView date;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnThumbnailClickListener {
        void onThumbnailClick(int position);
    }
}
