/*
 * Turns raw screen input into request objects, shows progress, and hands each request to
 * ResetAccountMode with a callback that forwards the outcome to the view. Success goes to the
 * matching view method, failure goes to showNetError, and onComplete hides the progress in both
 * cases.
 */
package com.lanvozo.login.reset;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.ResetPasswordRequest;
import com.lanvozo.moudle_base.bean.ResetPasswordResponse;
import com.lanvozo.moudle_base.utils.MD5Utils;

public class ResetAccountPresenter extends NewBasePresenter<ResetAccountContract.ResetAccountView, ResetAccountMode> {
    @Override
    protected ResetAccountMode createMode() {
        return new ResetAccountMode();
    }

    /**
     * 获取验证码
     * @param phone  手机号
     * @param flag 验证码类型,2:修改密码
     */
    public void getVerifyCode(String phone, int flag) {
        GetVerifyCodeRequest request = new GetVerifyCodeRequest();
        request.setPhone(phone);
        request.setType(flag);
        // Progress shows before the call and is hidden in onComplete, which the mode calls after
        // success and after failure.
        getView().showProgress();
        getMode().getVerifyCode(request,new ResetAccountContract.ResetAccountCallback() {

            @Override
            public void onSuccess(GetVerifyCodeResponse data, String extra) {
                getView().onGetVerifyCodeSuccess(data);
            }


            @Override
            public void onFail(Object... errorMessage) {
                // Index 1 holds the message; index 0 is the numeric error code passed by the mode.
                getView().showNetError(errorMessage[1].toString());

            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }

    public void resetPassword(String password, String rePassword, String phone, String verifyCode) {
        ResetPasswordRequest request = new ResetPasswordRequest();
        // Both passwords are hashed here with MD5Utils.md5, so the view hands over plain text and
        // the request carries only the hashed values.
        request.setPassword(MD5Utils.md5(password));
        request.setRePassword(MD5Utils.md5(rePassword));
        request.setSmsCode(verifyCode);
        request.setSource(101);
        request.setPhone(phone);
        getView().showProgress();
        getMode().resetPassword(request,new ResetAccountContract.ResetAccountCallback() {
            @Override
            public void onSuccess(GetVerifyCodeResponse data, String extra) {
                // The reset response body is not used; the view receives a new, empty
                // ResetPasswordResponse.
                getView().onResetPasswordSuccess(new ResetPasswordResponse());
            }

            @Override
            public void onFail(Object... errorMessage) {
                getView().showNetError(errorMessage[1].toString());

            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }
}
