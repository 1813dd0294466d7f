/*
 * convert binds one coupon per row. It formats the amount, picks the status text from kind, and
 * greys the name and amount unless kind is 0. kind applies to the whole list. setKind only stores
 * it, so rows already bound keep their old status and colour until they are bound again.
 */
package com.lanvozo.photo.mine.property;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.photo.R;

import java.util.List;

/**
 * One row per coupon: name, amount, description and expiry. kind is the list's filter
 * (0 unused, 1 used, 2 expired); used and expired coupons are greyed out.
 */
public class CouponAdapter extends BaseRecyclerAdapter<GetCouponResponse.MyCouponOutListDTO, BaseViewHolder> {

    /**
     * 0 by default, so a list whose kind is never set shows every coupon as unused.
     */
    private int kind = 0;

    public CouponAdapter(int layoutResId, List<GetCouponResponse.MyCouponOutListDTO> data) {
        super(layoutResId, data);
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponResponse.MyCouponOutListDTO item) {
        double quota = item.getQuota();
        // Whole amounts drop the decimal part: 50.0 shows "¥50", while 12.5 stays "¥12.5".
        String amount = quota == Math.floor(quota) ? String.valueOf((long) quota) : String.valueOf(quota);
        helper.setText(R.id.tv_coupon_quota, "¥" + amount);
        helper.setText(R.id.tv_coupon_name, item.getName());
        helper.setText(R.id.tv_coupon_desc, item.getDesc());
        helper.setText(R.id.tv_coupon_date, item.getExpirationDate());
        String state;
        // Any kind other than 1 or 2 falls through to the unused text.
        if (kind == 1) {
            state = mContext.getString(R.string.coupon_used);
        } else if (kind == 2) {
            state = mContext.getString(R.string.coupon_expired);
        } else {
            state = mContext.getString(R.string.coupon_unused);
        }
        helper.setText(R.id.tv_coupon_status, state);
        // Only kind 0 gets the darker colour, and only the name and amount are recoloured; the
        // description and date keep the layout's colours.
        int color = mContext.getResources().getColor(kind == 0 ? R.color.color_333333 : R.color.color_999999);
        helper.setTextColor(R.id.tv_coupon_name, color);
        helper.setTextColor(R.id.tv_coupon_quota, color);
    }
}
