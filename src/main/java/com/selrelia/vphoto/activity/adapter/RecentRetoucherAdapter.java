/*
 * Binds recent retoucher records to rows with the same layout and logic as the photographer list:
 * name, phone, an invite-state button switched on the deleted flag, a divider and a round avatar.
 * All resources come from the adapter's own context, so no activity has to be supplied before
 * binding.
 */
package com.selrelia.vphoto.activity.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GetRecentCartographerResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class RecentRetoucherAdapter extends BaseQuickAdapter<GetRecentCartographerResponse, BaseViewHolder> {
    public RecentRetoucherAdapter(int layoutResId, List<GetRecentCartographerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetRecentCartographerResponse item) {
        baseViewHolder.setText(R.id.tv_photographer_name, item.getName());
        baseViewHolder.setText(R.id.tv_photographer_phone, item.getPhone());
        Button btnAction = baseViewHolder.getView(R.id.btn_delete_photographer);
        int deleted = item.getDeleted();
        ViewGroup.LayoutParams layoutParams = btnAction.getLayoutParams();
        // Deleted value 1 gives the 50dp filled invite button, and any other value gives the 61dp
        // outlined invited button; the width goes into the button's existing layout params.
        if (deleted == 1) {
            layoutParams.width = (int) (mContext.getResources().getDimension(R.dimen.dp_50));
            btnAction.setText("邀请");
            btnAction.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius16_color_007aff));
            btnAction.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            layoutParams.width = (int) (mContext.getResources().getDimension(R.dimen.dp_61));
            btnAction.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius16_stroke_cccccc));
            btnAction.setText("已邀请");
            btnAction.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        baseViewHolder.addOnClickListener(R.id.btn_delete_photographer);
        // The last-row test compares against getItemCount rather than the data size, and hides the
        // divider only on the row at that count minus one.
        if (baseViewHolder.getAbsoluteAdapterPosition() == getItemCount() - 1) {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, true);
        }
        ImageView imgHead = baseViewHolder.getView(R.id.img_photographer_head);
        String headUrl = item.getAvatarUrl();
        // An empty avatar URL skips the load and leaves the ImageView's current content; otherwise
        // the default head icon serves as both placeholder and error image.
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoadHelper.loadCropCircle(mContext, headUrl, imgHead, R.mipmap.icon_purchase_user_head_default,
                    R.mipmap.icon_purchase_user_head_default);
        }
    }
}
