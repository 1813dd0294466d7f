/*
 * Turns the screen's input into request beans and hands them to RegisterMode, showing a progress
 * view before each call. Its callbacks map the result back onto RegisterView: success calls the
 * matching view method, failure shows the message, and completion dismisses the progress view.
 */
package com.lanvozo.login.register;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.RegisterRequest;

public class RegisterPresenter
        extends NewBasePresenter<RegisterContract.RegisterView, RegisterMode> {

    @Override
    protected RegisterMode createMode() {
        return new RegisterMode();
    }

    /**
     * 注册，请求网络
     */
    public void register(String phone, String password, String verifyCode) {
        // The password arrives already MD5-hashed from RegisterActivity and the SMS code as typed;
        // source is fixed at 101 for every request.
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setPassword(password);
        request.setSmsCode(verifyCode);
        request.setSource(101);

        // Paired with dismissProgress in onComplete, which RegisterMode calls after both success
        // and failure.
        getView().showProgress();

        getMode().register(request, new RegisterContract.RegisterCallback() {
            @Override
            public void onSuccess(GetVerifyCodeResponse getVerifyCodeResponse, String registerResponse) {
                getView().onRegisterSuccess();
            }

            @Override
            public void onFail(Object... object) {
                // object[1] is the message, because RegisterMode calls onFail(code, message).
                getView().showNetError(object[1].toString());
            }

            @Override
            public void onComplete(Object... object) {
                getView().dismissProgress();
            }
        });
    }


    /**
     * type is copied into the request unchanged; RegisterActivity passes 1.
     */
    public void getVerifyCode(String phone, int type) {
        GetVerifyCodeRequest request = new GetVerifyCodeRequest();
        request.setPhone(phone);
        request.setType(type);

        getView().showProgress();

        getMode().getVerifyCode(request, new RegisterContract.RegisterCallback() {
            @Override
            public void onSuccess(GetVerifyCodeResponse getVerifyCodeResponse, String registerResponse) {
                // Only notifies the view; the countdown in RegisterActivity runs independently of
                // this result.
                getView().onGetVerifyCodeSuccess();
            }

            @Override
            public void onFail(Object... object) {
                getView().showNetError(object[1].toString());
            }

            @Override
            public void onComplete(Object... object) {
                getView().dismissProgress();
            }
        });
    }
}
