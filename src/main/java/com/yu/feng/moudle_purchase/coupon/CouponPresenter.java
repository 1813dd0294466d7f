/*
 * Starts coupon or property requests on the mode with itself as the callback, and hands their
 * results on to the view.
 */
package com.yu.feng.moudle_purchase.coupon;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;

public class CouponPresenter extends NewBasePresenter<CouponContract.PropertyAndCouponView, CouponModeImpl> implements CouponContract.PropertyAndCouponCallback {
    @Override
    protected CouponModeImpl createMode() {
        return new CouponModeImpl();
    }

    /**
     * needDialog only controls showing progress; the request is made either way.
     */
    public void getCoupon(int page, int kind, boolean needDialog) {
        if(needDialog) {
            showProgress();
        }
        getMode().getCoupon(page, kind, this);
    }

    public void getProperty(int page, boolean isShowDialog) {
        if (isShowDialog) {
            showProgress();
        }
        getMode().getProperty(page, this);
    }


    @Override
    public void getPropertySuccess(GetPropertyResponse response) {
        getView().getPropertySuccess(response);
    }

    @Override
    public void getCouponSuccess(GetCouponResponse response) {
        getView().getCouponSuccess(response);
    }

    @Override
    public void onFail(Object... obj) {
        // Index 1 is the message, since CouponModeImpl passes code then message; for example
        // onFail(-1, msg) shows msg.
        getView().showNetError(obj[1].toString());
    }

    @Override
    public void onComplete(Object... obj) {
        // Runs after each request outcome, success or failure.
        dismissProgress();
    }
}
