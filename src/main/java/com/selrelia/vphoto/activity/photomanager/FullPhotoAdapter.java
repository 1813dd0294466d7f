/*
 * Binds each photo record's before image into a list row, with an optional info overlay of file
 * size, name, dimensions and time. The showInfo flag, set by callers, decides on each bind whether
 * the image is dimmed and whether the four info containers are visible. A change reaches a row
 * only when that row is next bound.
 */
package com.selrelia.vphoto.activity.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.selrelia.vphoto.R;

import java.util.List;

public class FullPhotoAdapter  extends BaseQuickAdapter<QueryPhotoListResponse.DataDTO, BaseViewHolder> {

    /**
     * Read on every convert call; setShowInfo does not refresh any rows itself.
     */
    private boolean showInfo = false;
    private boolean showBefore = true;

    public FullPhotoAdapter(int layoutResId, @Nullable List<QueryPhotoListResponse.DataDTO> data) {
        super(layoutResId, data);
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPhotoListResponse.DataDTO item) {
        // Only the before record and its small URL are used here; the after record is not read.
        QueryPhotoListResponse.DataDTO.BeforeDTO before = item.getBefore();
        String url = before.getSmall();
        ImageView imgPhoto = helper.getView(R.id.img_photo);
        ImageLoadHelper.load(mContext, url, imgPhoto);

        // Sets the image to 60% opacity while the overlay is on and back to fully opaque
        // otherwise. Setting alpha in both branches keeps a recycled row from keeping its old
        // value.
        if (showInfo){
            imgPhoto.setAlpha(0.6f);
        }else {
            imgPhoto.setAlpha(1f);
        }

        String size = FileUtil.getFileScope(before.getFileSize());
        ConstraintLayout clScope = helper.getView(R.id.cl_scope);
        TextView tvScope = helper.getView(R.id.tv_scope);
        tvScope.setText(size);
        String name = before.getPhotoName();
        ConstraintLayout clName = helper.getView(R.id.cl_name);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(name);
        String scope = before.getWidth() + " * " + before.getHeight();
        ConstraintLayout clSize = helper.getView(R.id.cl_size);
        TextView tvSize = helper.getView(R.id.tv_size);
        tvSize.setText(scope);

        // photoTime must parse as a long, or Long.parseLong throws NumberFormatException during
        // binding.
        long timeStamp = Long.parseLong(before.getPhotoTime());
        ConstraintLayout clTime = helper.getView(R.id.cl_time);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(DateUtil.getDateWithPattern(timeStamp, "yyyy-MM-dd HH:mm"));

        if (showInfo){
            clScope.setVisibility(View.VISIBLE);
            clName.setVisibility(View.VISIBLE);
            clSize.setVisibility(View.VISIBLE);
            clTime.setVisibility(View.VISIBLE);
        }else {
            clScope.setVisibility(View.GONE);
            clName.setVisibility(View.GONE);
            clSize.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
        }
    }
}
