/*
 * Binds each asset's name and count straight into the row's two text views, with no formatting or
 * state of its own.
 */
package com.lanvozo.photo.mine.property;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.photo.R;

import java.util.List;

/**
 * One row per asset: its name and the amount held.
 */
public class PropertyAdapter extends BaseRecyclerAdapter<GetPropertyResponse.ListDTO, BaseViewHolder> {

    public PropertyAdapter(int layoutResId, List<GetPropertyResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPropertyResponse.ListDTO item) {
        helper.setText(R.id.tv_property_name, item.getName());
        helper.setText(R.id.tv_property_count, item.getCount());
    }
}
