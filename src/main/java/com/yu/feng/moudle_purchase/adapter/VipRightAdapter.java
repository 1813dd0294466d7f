/*
 * Renders each member-benefit row as an icon and a name, colouring the capacity part of
 * member-storage names red.
 */
package com.yu.feng.moudle_purchase.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.feng.moudle_purchase.R;
import com.yu.feng.moudle_purchase.bean.VipRightBean;

import java.util.List;

public class VipRightAdapter extends BaseQuickAdapter<VipRightBean, BaseViewHolder> {
    public VipRightAdapter(int layoutResId, List<VipRightBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRightBean item) {
        if(helper == null || item == null){
            return;
        }
        int iconId = item.getIconId();
        try{
            // Failures such as an invalid icon id are swallowed so the name is still bound.
            helper.setBackgroundRes(R.id.item1_img_icon, iconId);
        }catch (Exception e){

        }
        String name = item.getName();
        // An empty name returns before setText, so a recycled row keeps the name it showed last.
        if(TextUtils.isEmpty(name)){
            return;
        }
        // The span starts at index 4, just past the four-character prefix, and ends two characters
        // after the unit's start. Example: "会员存储100GB" has GB at 7, so 4 to 9 colours "100GB"; a
        // name with neither unit gives an end before the start and setSpan throws.
        if(name.startsWith("会员存储")){
            String unit = "GB";
            if(name.indexOf(unit) == -1){
                unit = "TB";
            }
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                    4,name.indexOf(unit)+2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item1_tv_name, spannableString);
        }else {
            helper.setText(R.id.item1_tv_name,name);
        }

    }
}
