/*
 * Recycler adapter that renders LanguageBean rows as language options. Each row shows the bean's
 * name and is styled as selected or unselected from isChecked(), using the same drawables and
 * colours the language screen applies to its fixed rows.
 */
package com.lanvozo.photo.mine.settings;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.photo.R;

import java.util.List;

public class LanguageSettingsAdapter extends BaseRecyclerAdapter<LanguageBean, BaseViewHolder> {

    public LanguageSettingsAdapter(int layoutResId, List<LanguageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        super.convert(helper, item);
        if (helper == null || item == null) {
            return;
        }
        helper.setText(R.id.tv_language_name, item.getName());
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.cl_language_container, R.drawable.bg_radius4_stroke_007aff);
            helper.setTextColor(R.id.tv_language_name, mContext.getResources().getColor(R.color.color_007AFF));
            helper.setVisible(R.id.img_language_checked, true);
        } else {
            helper.setBackgroundRes(R.id.cl_language_container, R.drawable.bg_radius4_stroke_eeeeee);
            helper.setTextColor(R.id.tv_language_name, mContext.getResources().getColor(R.color.color_333333));
            helper.setVisible(R.id.img_language_checked, false);
        }

    }
}
