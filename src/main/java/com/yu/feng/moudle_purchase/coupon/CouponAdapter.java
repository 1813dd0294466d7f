/*
 * Fills each coupon row from a CouponItem: name and description with fallback text, a formatted
 * expiry date, a value whose label depends on coupon type, and a card background that follows the
 * item's checked flag. convert sets alpha back to 1 on the row's views on each bind, so a recycled
 * row carries no alpha over from the item it showed before. kind defaults to 0 and can be changed
 * through setKind.
 */
package com.yu.feng.moudle_purchase.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.CouponItem;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.yu.feng.moudle_purchase.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 优惠券adapter
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponItem, BaseViewHolder> {

    /**
     * When 0, convert hides img_state; for any other value convert leaves that view's visibility
     * as it already is.
     */
    private int kind = 0;

    public CouponAdapter(int layoutResId, List<CouponItem> data) {
        super(layoutResId, data);
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        super.convert(helper, item);
        // A null item leaves the row as it was last bound.
        if (item == null) {
            return;
        }
        if (kind == 0) {
            helper.setVisible(R.id.img_state, false);
        }

        helper.setAlpha(R.id.img_state, 1);
        String couponName = item.getName();
        couponName = TextUtils.isEmpty(couponName) ? "未知" : couponName;
        helper.setText(R.id.tv_coupon_name, couponName);
        helper.setAlpha(R.id.tv_coupon_name, 1);

        String description = item.getDesc();
        description = TextUtils.isEmpty(description) ? "无描述" : description;
        helper.setText(R.id.tv_coupon_des, description);
        helper.setAlpha(R.id.tv_coupon_des, 1);

        String expirationDate = item.getExpirationDate();

        String date = "";
        try {
            // Long.valueOf throws on a null or non-numeric expiry string; the catch keeps date
            // empty, so the date view shows blank text.
            date = DateUtil.getDateWithPattern(Long.valueOf(expirationDate),
                    "yyyy.MM.dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_date_details, date);
        helper.setAlpha(R.id.tv_date_details, 1);

        TextView tv_worth_per = (TextView) helper.getView(R.id.tv_worth_percent);
        TextView tv_worth_title = (TextView) helper.getView(R.id.tv_worth_title);
        String worth = "";

        //0折扣券,1现金券
        if (item.getCouponType() == 1) {
            // Type 1 shows the quota as is with the title label; any other type is treated as a
            // discount and shows the quota divided by ten with the percent label.
            worth = String.valueOf(item.getQuota());
            tv_worth_per.setVisibility(View.GONE);
           tv_worth_title.setVisibility(View.VISIBLE);
        } else {
            BigDecimal bigDecimal1 = new BigDecimal(item.getQuota());
            BigDecimal bigDecimal2 = new BigDecimal(10);

            // The division by ten is exact, and trailing zeros are dropped from the shown value.
            // Example: quota 85 gives 8.5, and quota 80 gives 8.
            BigDecimal per = bigDecimal1.divide(bigDecimal2);
            worth += per.stripTrailingZeros().toPlainString();
            tv_worth_per.setVisibility(View.VISIBLE);
            tv_worth_title.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_coupon_worth, worth);
        helper.setAlpha(R.id.tv_coupon_worth, 1);
        helper.setAlpha(R.id.tv_worth_percent, 1);
        helper.setAlpha(R.id.tv_worth_title, 1);
        helper.setAlpha(R.id.view_dashed_line, 1);
        helper.setAlpha(R.id.tv_worth_title, 1);

        ConstraintLayout cl_coupon_container = (ConstraintLayout) helper.getView(R.id.cl_coupon_container);
        // The stroked background marks the one coupon CouponActivity has checked; the rest get the
        // plain white card.
        if(item.isChecked()) {
            cl_coupon_container.setBackgroundResource(R.drawable.bg_radius8_white_stoke_6494e1);
        } else {
            cl_coupon_container.setBackgroundResource(R.drawable.bg_radius8_color_white);
        }

    }
}
