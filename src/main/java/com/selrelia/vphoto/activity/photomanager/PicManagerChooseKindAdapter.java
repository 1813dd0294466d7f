/*
 * Binds each tag into a row of a selectable kind list, showing its name and switching the row
 * between a checked look (blue border, blue text, tick shown) and an unchecked look (grey border,
 * dark text, tick hidden) by the item's checked flag.
 */
package com.selrelia.vphoto.activity.photomanager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class PicManagerChooseKindAdapter extends BaseRecyclerAdapter<GetTagResponse, BaseViewHolder> {

    public PicManagerChooseKindAdapter(int layoutResId, List<GetTagResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTagResponse item) {
        super.convert(helper, item);
        // The base convert runs first; a null holder or item then skips binding, so a recycled row
        // keeps whatever it showed before.
        if (helper == null||item==null)
            return;
        helper.setText(R.id.tv_kind_name,item.getName());
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_007aff);
            helper.setTextColor(R.id.tv_kind_name,mContext.getResources().getColor(R.color.color_007AFF));
            helper.setVisible(R.id.img_checked,true);
        }else {
            helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_eeeeee);
            helper.setTextColor(R.id.tv_kind_name,mContext.getResources().getColor(R.color.color_333333));
            helper.setVisible(R.id.img_checked,false);
        }

    }
}
