/*
 * Declares the three roles of the screen: the mode fetches a page of property or coupons and
 * reports to a callback, the presenter implements that callback, and the activity implements the
 * view. Callback and view carry the same two success methods, so the presenter forwards each
 * result unchanged.
 */
package com.lanvozo.photo.mine.property;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;

public class PropertyAndCouponContract {
    interface PropertyAndCouponMode extends IMode {
        //获取资产
        void getProperty(int page, PropertyAndCouponCallback propertyAndCouponCallback);

        //获取优惠券列表
        void getCoupon(int page, int kind, PropertyAndCouponCallback propertyAndCouponCallback);
    }

    interface PropertyAndCouponCallback extends ICallBack {
        //获取资产成功
        void getPropertySuccess(GetPropertyResponse getPropertyResponse);

        //获取优惠卷列表成功
        void getCouponSuccess(GetCouponResponse getCouponResponse);
    }

    interface PropertyAndCouponView extends BaseView {
        //获取资产成功
        void getPropertySuccess(GetPropertyResponse getPropertyResponse);

        //获取优惠卷列表成功
        void getCouponSuccess(GetCouponResponse getCouponResponse);
    }
}
