/*
 * Binds tag records as chips whose look comes only from each record's checked flag. Checked chips
 * get the blue rounded background and white text, and the others get no background and
 * color_999999 text.
 */
package com.selrelia.vphoto.activity.photomanager;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class HorKindAdapter extends BaseQuickAdapter<GetTagResponse, BaseViewHolder> {

    public HorKindAdapter(int layoutResId, @Nullable List<GetTagResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTagResponse item) {
        boolean checked = item.isChecked();
        TextView tvKind = helper.getView(R.id.tv_kind);
        tvKind.setText(item.getName());
        if (checked){
            tvKind.setBackgroundResource(R.drawable.bg_radius12_color_007aff);
            tvKind.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            // Clearing the background here keeps a recycled chip from keeping a checked chip's
            // blue background.
            tvKind.setBackground(null);
            tvKind.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
    }
}
