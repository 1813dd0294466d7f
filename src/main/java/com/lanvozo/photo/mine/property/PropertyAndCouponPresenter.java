/*
 * Links the activity to PropertyAndCouponModeImpl. A request can show a progress indicator first,
 * then goes to the mode with this presenter as the callback, and results come back through the
 * same object. Successes are forwarded to the view, failures become showNetError with their
 * message, and onComplete dismisses the progress indicator.
 */
package com.lanvozo.photo.mine.property;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;

public class PropertyAndCouponPresenter extends NewBasePresenter<PropertyAndCouponContract.PropertyAndCouponView,
        PropertyAndCouponModeImpl> implements PropertyAndCouponContract.PropertyAndCouponCallback {
    @Override
    protected PropertyAndCouponModeImpl createMode() {
        return new PropertyAndCouponModeImpl();
    }

    public void getCoupon(int page, int kind, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        getMode().getCoupon(page, kind, this);
    }

    public void getProperty(int page, boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        getMode().getProperty(page, this);
    }

    @Override
    public void getPropertySuccess(GetPropertyResponse getPropertyResponse) {
        getView().getPropertySuccess(getPropertyResponse);
    }

    @Override
    public void getCouponSuccess(GetCouponResponse getCouponResponse) {
        getView().getCouponSuccess(getCouponResponse);
    }

    @Override
    public void onFail(Object... objects) {
        getView().showNetError(objects[1].toString());
    }

    @Override
    public void onComplete(Object... objects) {
        // Runs after every request, including those started without showProgress.
        dismissProgress();
    }
}
