/*
 * Binds each photo to a full-size pager page, showing a play icon for videos so the activity can
 * open them in the player.
 */
package com.selrelia.vphoto.ui.imageviewer;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class PhotosAdapter extends BaseQuickAdapter<CloudPhoto,BaseViewHolder> {
    private Context mContext;
    public PhotosAdapter(int layoutResId, List<CloudPhoto> data, Context context) {
        super(layoutResId,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudPhoto item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        if(item.getPhotoName().endsWith("mp4")
                || item.getPhotoName().endsWith("MP4")){
            ImageLoadHelper.loadImg(mContext,item.getSmallUrl(), imageView);
            helper.setVisible(R.id.iv_play, true);
            helper.addOnClickListener(R.id.iv_play);
        }else{
            ImageLoadHelper.loadCenterInside(mContext,item.getSmallUrl(), imageView);
            helper.setVisible(R.id.iv_play, false);
        }
    }
}
