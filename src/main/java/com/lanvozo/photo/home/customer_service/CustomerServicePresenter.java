/*
 * Runs the screen's data request: shows progress, asks the model for the QR codes, and forwards
 * success, error text and completion to the view.
 */
package com.lanvozo.photo.home.customer_service;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetCustomerServiceQRCodeResponse;

public class CustomerServicePresenter extends NewBasePresenter<CustomerServiceContract.CustomerServiceView, CustomerServiceModeImpl> {
    @Override
    protected CustomerServiceModeImpl createMode() {
        return new CustomerServiceModeImpl();
    }

    public void getData(){
        getView().showProgress();
        getMode().getCustomerServiceInfo(new CustomerServiceContract.CustomServiceCallback() {
            @Override
            public void onFail(Object... t) {
                // The message is the second argument, since the model calls onFail with the code
                // first and the message second.
                getView().showNetError(t[1].toString());
            }

            @Override
            public void getDataSuccess(GetCustomerServiceQRCodeResponse response) {
                getView().refreshView(response);
            }

            @Override
            public void onComplete(Object... t) {
                // Called after both success and failure, so the progress shown in getData is
                // dismissed either way.
                getView().dismissProgress();
            }
        });
    }
}
