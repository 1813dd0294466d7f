/*
 * Binds the thumbnail strip, marking one index as selected by showing its frame and hiding its
 * cover, and the reverse for every other cell. The activity changes the selection through
 * setCurrentPosition and then notifies the new index itself.
 */
package com.selrelia.vphoto.ui.imageviewer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class ThumbPhotosAdapter extends BaseQuickAdapter<CloudPhoto, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts at 0, so the first thumbnail is highlighted until the activity sets a position.
     */
    private int mCurrentSelectedIndex;

    public ThumbPhotosAdapter(int layoutResId, List<CloudPhoto> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudPhoto item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoadHelper.loadImg(mContext, item.getSmallUrl(), imageView);
        if (mCurrentSelectedIndex == helper.getLayoutPosition()) {
            helper.getView(R.id.frame_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.cover_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.frame_view).setVisibility(View.GONE);
            helper.getView(R.id.cover_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws only the cell that was selected before, so the caller must also notify the new one;
     * moving from 2 to 5 redraws cell 2 here, and the activity redraws cell 5.
     */
    public void setCurrentPosition(int position) {
        int previousSelectedIndex = mCurrentSelectedIndex;
        mCurrentSelectedIndex = position;
        this.notifyItemChanged(previousSelectedIndex);
    }
}
