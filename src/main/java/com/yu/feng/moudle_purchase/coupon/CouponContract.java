/*
 * Groups the three interfaces of the coupon screen: the mode fetches a page of coupons or
 * properties and reports into a callback, and the presenter implements that callback and relays
 * each success to the matching view method.
 */
package com.yu.feng.moudle_purchase.coupon;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;

public class CouponContract {

    interface PropertyAndCouponMode extends IMode {
        void getProperty(int page, PropertyAndCouponCallback callback);

        void getCoupon(int page, int kind, PropertyAndCouponCallback callback);
    }

    interface PropertyAndCouponCallback extends ICallBack {
        void getPropertySuccess(GetPropertyResponse response);

        void getCouponSuccess(GetCouponResponse response);
    }

    interface PropertyAndCouponView extends BaseView {
        void getPropertySuccess(GetPropertyResponse response);

        void getCouponSuccess(GetCouponResponse response);
    }

}
