/*
 * Binds cloud-storage commodity items into list rows, showing each item's amount with its unit and
 * styling the row from its status.
 */
package com.lanvozo.moudle_base.mall.detail;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.bean.CloudStorageCommodityResponse;

import java.util.List;

/**
 * 云存储适配器
 */
public class CloudStorageAdapter extends BaseQuickAdapter<CloudStorageCommodityResponse.ListBean, BaseViewHolder> {

    public CloudStorageAdapter(int layoutResId, List<CloudStorageCommodityResponse.ListBean> data) {
        super(layoutResId, data);
    }

    public CloudStorageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudStorageCommodityResponse.ListBean item) {
        helper.setText(R.id.tv_num, item.getNum() + item.getUnit());
        TextView textView = helper.getView(R.id.tv_num);

        // A status below 2 gets the unselected background and 2 or above the selected one, while
        // the text colour singles out only status 1. So status 0 shows unselected with main text,
        // 1 unselected with auxiliary text, and 2 selected with main text.
        if(item.getStatus() < 2){
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_unselect_dialog_item));
        }else {
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_select_dialog_item));
        }

        if(item.getStatus() != 1){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_night_text_auxiliary_color));
        }
    }
}
