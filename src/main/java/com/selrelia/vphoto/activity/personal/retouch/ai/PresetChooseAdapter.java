/*
 * Binds each preset to a selectable row that shows its name and marks the chosen one. When
 * isChecked() is true the row gets the checked stroke background, color_007AFF text and a visible
 * check image; otherwise it gets the unchecked background, color_333333 text and a hidden image.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class PresetChooseAdapter extends BaseRecyclerAdapter<GetPresetListResponse, BaseViewHolder> {
    public PresetChooseAdapter(int layoutResId, List<GetPresetListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPresetListResponse item) {
        super.convert(helper, item);
        // A null holder or item leaves the row as the base class bound it.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_kind_name, item.getName());
            // Both branches set the background, text color and check visibility because a recycled
            // holder keeps the look of the item it showed before.
            if (item.isChecked()) {
                helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_007aff);
                helper.setTextColor(R.id.tv_kind_name, mContext.getResources().getColor(R.color.color_007AFF));
                helper.setVisible(R.id.img_checked, true);
            }else{
                helper.setBackgroundRes(R.id.cl_container, R.drawable.bg_radius4_stroke_eeeeee);
                helper.setTextColor(R.id.tv_kind_name, mContext.getResources().getColor(R.color.color_333333));
                helper.setVisible(R.id.img_checked, false);
            }
        }
    }
}
