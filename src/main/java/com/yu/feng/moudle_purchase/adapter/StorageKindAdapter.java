/*
 * Binds each storage plan to a list row showing its name and yuan price, and registers the buy
 * button for the adapter's child-click listener.
 */
package com.yu.feng.moudle_purchase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.feng.moudle_purchase.R;
import com.yu.feng.moudle_purchase.bean.StorageKinBean;

import java.util.List;

public class StorageKindAdapter extends BaseQuickAdapter<StorageKinBean, BaseViewHolder> {
    public StorageKindAdapter(int layoutResId, List<StorageKinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageKinBean item) {
        if(helper == null || item == null){
            return;
        }
        String capacity = item.getName();
        helper.setText(R.id.tv_storage_name,capacity);
        double price = item.getPrice();
        // Price is a double, so a price of 30 shows as ￥30.0.
        helper.setText(R.id.tv_storage_price, "￥" + price);
        helper.addOnClickListener(R.id.btn_buy);
    }
}
