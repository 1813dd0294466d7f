/*
 * Fetches the customer-service QR data from the API and turns the observer's result into calls on
 * the callback, ending each request with onComplete.
 */
package com.lanvozo.photo.home.customer_service;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetCustomerServiceQRCodeResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class CustomerServiceModeImpl extends BaseMode implements CustomerServiceContract.CustomerServiceMode {


    @Override
    public void getCustomerServiceInfo(final CustomerServiceContract.CustomServiceCallback callback) {
        getApi().getCustomerServiceInfo()
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetCustomerServiceQRCodeResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        callback.onFail(errCode, errMsg);
                        // onComplete comes after onFail here and after either branch in onSuccess,
                        // so the presenter can close its progress indicator whatever the outcome.
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetCustomerServiceQRCodeResponse> bean) {
                        // A missing envelope or missing data is reported as failure code -1 rather
                        // than success, so getDataSuccess is called only with non-null data.
                        if (bean == null || bean.getData() == null){
                            callback.onFail(-1,"返回数据为空");
                        }else{
                            callback.getDataSuccess(bean.getData());
                        }
                        callback.onComplete();
                    }
                });
    }
}
