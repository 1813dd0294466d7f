/*
 * Fetches coupon or property pages from getApi(), runs each through RxTransformerUtil.compose and
 * subscribes with a BaseObserver that turns the outcome into callback calls. Each path ends with
 * onComplete, called after either the success method or onFail, so the callback can end its
 * progress display once per request.
 */
package com.yu.feng.moudle_purchase.coupon;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class CouponModeImpl extends BaseMode implements CouponContract.PropertyAndCouponMode {

    @Override
    public void getProperty(int page, CouponContract.PropertyAndCouponCallback callback) {
        getApi().getProperty(page)
                .compose(RxTransformerUtil.<GetPropertyResponse>compose())
                .subscribe(new BaseObserver<GetPropertyResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // onFail gets the code first and the message second; CouponPresenter reads
                        // the message at index 1.
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetPropertyResponse> responseBean) {
                        // A null body or null data is reported as onFail with code -1 and a fixed
                        // message, so the success method only receives non-null data.
                        if (responseBean != null && responseBean.getData() != null) {
                            callback.getPropertySuccess(responseBean.getData());
                        } else {
                            callback.onFail(-1, "数据返回为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    /**
     * 获取优惠券
     * @param page 页数
     * @param kind 优惠券类型
     * @param callback
     */
    @Override
    public void getCoupon(int page, int kind, CouponContract.PropertyAndCouponCallback callback) {
        getApi().getCoupon(page, kind)
                .compose(RxTransformerUtil.<GetCouponResponse>compose())
                .subscribe(new BaseObserver<GetCouponResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Same failure order as in getProperty: onFail with code and message, then
                        // onComplete.
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetCouponResponse> responseBean) {
                        if (responseBean != null && responseBean.getData() != null) {
                            // Same null handling as getProperty: missing data becomes onFail(-1,
                            // message) before onComplete.
                            callback.getCouponSuccess(responseBean.getData());
                        } else {
                            callback.onFail(-1, "数据返回为空");
                        }
                        callback.onComplete();
                    }
                });
    }

}
