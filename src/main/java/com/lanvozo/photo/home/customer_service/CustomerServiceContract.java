/*
 * Declares the interfaces of the customer-service screen: the model fetches the QR data and
 * reports through the callback, the presenter connects model and view, and the view receives the
 * response.
 */
package com.lanvozo.photo.home.customer_service;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.GetCustomerServiceQRCodeResponse;
import com.lanvozo.photo.base.IMode;

public class CustomerServiceContract {

    interface CustomerServiceMode extends IMode {
        void getCustomerServiceInfo(CustomServiceCallback callback);
    }

    interface CustomerServiceView extends BaseView {
        void refreshView(GetCustomerServiceQRCodeResponse response);

    }

    interface CustomServiceCallback extends ICallBack {
        void getDataSuccess(GetCustomerServiceQRCodeResponse response);

    }
}
