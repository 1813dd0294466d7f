/*
 * Binds each tag to a selectable row showing its name. A tag that reports checked gets a blue
 * outline, blue text and a check mark; any other tag gets a grey outline, dark text and no check
 * mark.
 */
package com.selrelia.vphoto.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class AlbumKindAdapter extends BaseRecyclerAdapter<GetTagResponse, BaseViewHolder> {
    public AlbumKindAdapter(int layoutResId, List<GetTagResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetTagResponse getTagResponse) {
        super.convert(holder, getTagResponse);
        // The base class convert runs before this null check, so it also receives null arguments.
        if (holder == null || getTagResponse == null) return;
        holder.setText(R.id.tv_kind_name, getTagResponse.getName());
        // Both branches set all three properties, so a recycled row never keeps the previous tag's
        // checked look.
        if (getTagResponse.isChecked()) {
            holder.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_007aff);
            holder.setTextColor(R.id.tv_kind_name, mContext.getResources().getColor(R.color.color_007AFF));
            holder.setVisible(R.id.img_checked, true);
        } else {
            holder.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_eeeeee);
            holder.setTextColor(R.id.tv_kind_name, mContext.getResources().getColor(R.color.color_333333));
            holder.setVisible(R.id.img_checked, false);
        }
    }
}
