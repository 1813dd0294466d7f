/*
 * Fetches property and coupon pages from the shared API and turns each outcome into callback
 * calls. Each request composes RxTransformerUtil.compose() and subscribes a BaseObserver. A reply
 * with a missing body or payload is reported as a failure with code -1. Every path, whether
 * success, empty reply or failure, ends with onComplete, so the presenter can close its progress
 * indicator once per request.
 */
package com.lanvozo.photo.mine.property;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class PropertyAndCouponModeImpl extends BaseMode implements PropertyAndCouponContract.PropertyAndCouponMode {
    @Override
    public void getProperty(int page, PropertyAndCouponContract.PropertyAndCouponCallback propertyAndCouponCallback) {
        getApi().getProperty(page)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetPropertyResponse>() {
                    @Override
                    public void onSuccess(BaseResultBean<GetPropertyResponse> data) {
                        // Failures go through onFail with the code first and the message second;
                        // the presenter reads the message from the second argument, so this order
                        // must hold.
                        if (data == null || data.getData() == null) {
                            propertyAndCouponCallback.onFail(-1, "数据返回为空");
                        } else {
                            propertyAndCouponCallback.getPropertySuccess(data.getData());
                        }
                        // Called after either branch, so the progress indicator also closes for an
                        // empty reply.
                        propertyAndCouponCallback.onComplete();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // The base handling runs first, then the code and message are passed on in
                        // the same order as in onSuccess.
                        super.onFailure(errCode, errMsg);
                        propertyAndCouponCallback.onFail(errCode, errMsg);
                        propertyAndCouponCallback.onComplete();
                    }
                });
    }

    @Override
    public void getCoupon(int page, int kind, PropertyAndCouponContract.PropertyAndCouponCallback propertyAndCouponCallback) {
        // Same flow as getProperty, with the status kind sent alongside the page.
        getApi().getCoupon(page, kind)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetCouponResponse>() {
                    @Override
                    public void onSuccess(BaseResultBean<GetCouponResponse> data) {
                        if (data == null || data.getData() == null) {
                            propertyAndCouponCallback.onFail(-1, "数据返回为空");
                        } else {
                            propertyAndCouponCallback.getCouponSuccess(data.getData());
                        }
                        propertyAndCouponCallback.onComplete();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        propertyAndCouponCallback.onFail(errCode, errMsg);
                        propertyAndCouponCallback.onComplete();
                    }
                });
    }
}
