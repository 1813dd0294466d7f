package com.lanvozo.moudle_base.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.R;

import java.util.List;

/**
 * The rows of ChooseMeizikuTypeDialog: one text per choice; a tap on the row is an item-child click.
 */
public class ChooseMeizikuTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChooseMeizikuTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        helper.addOnClickListener(R.id.tv_type);
    }
}
