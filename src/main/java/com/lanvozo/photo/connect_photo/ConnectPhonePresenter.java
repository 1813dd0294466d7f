/*
 * Connects the view to the model. usbConnect shows progress and then calls the model with its own
 * callback, which maps each outcome onto the view: success to showSuccess, fail to showFail,
 * interrupt to showWarning and complete to dismissProgress. The model is created once in the
 * constructor and reused for every call.
 */
package com.lanvozo.photo.connect_photo;

import com.lanvozo.photo.base.BasePresenter;

public class ConnectPhonePresenter extends BasePresenter<ConnectPhoneContract.ConnectPhoneView> implements ConnectPhoneContract.ConnectPhoneMode {

    private ConnectPhoneMode mode;

    public ConnectPhonePresenter() {
        mode = new ConnectPhoneMode();
    }

    @Override
    public ConnectPhoneContract.ConnectPhoneView getView() {
        return super.getView();
    }

    @Override
    public void usbConnect(final ConnectPhoneContract.ConnectPhoneCallBack connectPhoneCallBack) {
        // Progress is shown before the model call, so a model that completes synchronously, as
        // ConnectPhoneMode does, dismisses it within the same usbConnect call.
        getView().showProgress();
        mode.usbConnect(new ConnectPhoneContract.ConnectPhoneCallBack() {
            @Override
            public void onConnectSuccess() {
                getView().showSuccess();
            }

            @Override
            public void onConnectFail() {
                getView().showFail();
            }

            @Override
            public void onConnectInterrupt() {
                getView().showWarning();
            }

            @Override
            public void onComplete() {
                getView().dismissProgress();
            }
        });

    }
}
