/*
 * Binds each album record to a row of the chooser list. Each row shows the cover through Glide,
 * the photo count, name, shoot start time and a fixed state label. A badge depends on
 * albumShowType and, for type 2, on whether the current user owns the album. The select icon
 * reflects the record's isSelected flag and is registered as a clickable child, so taps reach the
 * activity's item-child listener. The more-settings and arrow views are always hidden.
 */
package com.lanvozo.moudle_base.mall.choosealbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.bean.LivingBean;

public class ChooseAlbumAdapter extends BaseQuickAdapter<LivingBean.Record, BaseViewHolder> {

    private long mChosenAlbumId;
    /**
     * The current user id is read once when the adapter is built and is used to compare album
     * owners.
     */
    private long userId = BaseApplication.mContext.getUserIds();

    public ChooseAlbumAdapter(int layoutResId,  long mChosenAlbumId) {
        super(layoutResId);
        this.mChosenAlbumId = mChosenAlbumId;
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingBean.Record item) {
        TextView tvPhotoCount = helper.getView(R.id.tv_photo_count);
        TextView tvTitle = helper.getView(R.id.item_cloud_title);
        TextView tvTime = helper.getView(R.id.item_cloud_time);
        TextView tvLive = helper.getView(R.id.tv_live);
        TextView tvState = helper.getView(R.id.item_cloud_state);
        // The state label is set to the same text for every row, whatever the record's data.
        tvState.setText("待拍摄");
        View ivVlogo = helper.getView(R.id.iv_vlogo);
        View ivXiezuo = helper.getView(R.id.iv_xiezuo);
        // Cover loads are given high priority and centre-cropped to fill the cover view.
        Glide.with(mContext).load(item.getCoverUrl()).apply(new RequestOptions().priority(Priority.HIGH).centerCrop()).into((ImageView) helper.getView(R.id.iv_album_cover));
        tvPhotoCount.setText(String.format("数量 %d", item.getPhotoCount()));
        tvTitle.setText(item.getName());
        // Type 1 albums show the logo badge and hide the collaboration icon and the live label.
        if (item.getAlbumShowType() == 1) {
            ivVlogo.setVisibility(View.VISIBLE);
            ivXiezuo.setVisibility(View.GONE);
            tvLive.setVisibility(View.GONE);
        }
        if (item.getAlbumShowType() == 2) {
            // For type 2, the collaboration icon appears only when the album belongs to a
            // different user than the one stored in userId.
            if (item.getAlbumOwnerUserId()!= userId) {
                ivXiezuo.setVisibility(View.VISIBLE);
            } else {
                ivXiezuo.setVisibility(View.GONE);
            }
            ivVlogo.setVisibility(View.GONE);
            tvLive.setVisibility(View.VISIBLE);
        }

        tvState.setVisibility(View.VISIBLE);
        tvTime.setText(item.getShootStartTime());
        // The icon follows the record's own selected flag, which the activity changes before it
        // calls notifyDataSetChanged.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_select_view, R.mipmap.check_blue2);
        } else {
            helper.setImageResource(R.id.iv_select_view, R.drawable.night_default_checkbox);
        }
        helper.setVisible(R.id.iv_album_more_settings, false);
        helper.setVisible(R.id.iv_arrow, false);
        helper.setVisible(R.id.iv_select_view, true);
        // Registers the select icon as a clickable child, so taps reach the activity's
        // OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.iv_select_view);
    }
}
