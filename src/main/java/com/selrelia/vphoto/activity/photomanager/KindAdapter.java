/*
 * Binds tag records as bordered option boxes on the project's BaseRecyclerAdapter, styling each
 * from its checked flag. Checked shows a blue stroke, a blue name and the check icon; unchecked
 * shows a light stroke, a dark name and no icon.
 */
package com.selrelia.vphoto.activity.photomanager;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class KindAdapter extends BaseRecyclerAdapter<GetTagResponse, BaseViewHolder> {

    public KindAdapter(int layoutResId, @Nullable List<GetTagResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTagResponse item) {
        // The base class's convert runs before the null check, so its work happens even when the
        // helper or item is null.
        super.convert(helper, item);
        if (helper == null || item == null){
            return;
        }
        helper.setText(R.id.tv_kind_name, item.getName());
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_007aff);
            helper.setTextColor(R.id.tv_kind_name, mContext.getResources().getColor(R.color.color_007AFF));
            helper.setVisible(R.id.img_checked, true);
        }else {
            helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_eeeeee);
            helper.setTextColor(R.id.tv_kind_name, mContext.getResources().getColor(R.color.color_333333));
            helper.setVisible(R.id.img_checked, false);
        }
    }
}
