/*
 * Fills a row of the user's storage list with capacity, source label and expiry date, and decides
 * whether a renewal button shows and which kind it offers.
 */
package com.yu.feng.moudle_purchase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.yu.feng.moudle_purchase.R;

import java.util.List;

/**
 * 我的空间列表
 */
public class UserStorageListAdapter extends BaseQuickAdapter<QueryMyStorageResponse.UserStoragelistDTO, BaseViewHolder> {
    public UserStorageListAdapter(int layoutResId, List<QueryMyStorageResponse.UserStoragelistDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMyStorageResponse.UserStoragelistDTO item) {
        if (helper == null || item == null) {
            return;
        }
        String capacity;
        int size = item.getSize();
        String unit = "GB";
        // Sizes above 1024 GB switch to TB by integer division, so 1536 shows as 1TB while exactly
        // 1024 stays 1024GB.
        if (size > 1024) {
            size /= 1024;
            unit = "TB";
        }
        capacity = size + unit;
        helper.setText(R.id.tv_storage_size, capacity);
        String source = item.getSource();
        // Short source labels "免费" (free) and "购买" (bought) are expanded; the branches below
        // compare against the expanded text, so this must run first.
        if (source.equals("免费")) source = "免费空间";
        if (source.equals("购买")) source = "购买空间";
        helper.setText(R.id.tv_storage_name, source);
        String expDateStr = DateUtil.getDateWithPattern(item.getExpirationDate(), "yyyy.MM.dd");
        expDateStr += "到期";
        helper.setText(R.id.tv_expiration_date, expDateStr);

        // Visibility is reset to shown on every bind because rows are recycled and an earlier bind
        // may have hidden it.
        helper.setVisible(R.id.ll_buy, true);
        String buy = "";
        if (source.equals("购买空间")) {
            buy = "续费";
            // The buy type is stored on the item itself: 1 for bought space, 0 for member-gifted
            // space; hidden rows leave it unchanged.
            item.setBuyType(1);
        } else if (source.equals("会员赠送")) {
            buy = "会员续费";
            item.setBuyType(0);
        } else {
            helper.setVisible(R.id.ll_buy, false);
        }
        helper.setText(R.id.tv_buy_types, buy);
        helper.addOnClickListener(R.id.ll_buy);
    }
}
