/*
 * Builds the login request from the typed phone and password, hashing the password with
 * MD5Utils.md5 before it is sent, and passes LoginMode's callback results to the view. Progress is
 * shown before the request and dismissed in onComplete.
 */
package com.lanvozo.login.login;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.LoginRequest;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.utils.MD5Utils;

public class LoginPresenter extends NewBasePresenter<LoginContract.LoginView, LoginMode> {

  @Override
  protected LoginMode createMode() {
    return new LoginMode();
  }

  public void login(String phone, String password) {
    LoginRequest bean = new LoginRequest();
    bean.setPhone(phone);
    /**
     * 密码MD5不可逆加密
     */
    password = MD5Utils.md5(password);
    bean.setPassword(password);
    bean.setResetToken(false);
    getView().showProgress();
    getMode().login(bean, new LoginContract.LoginCallback() {
      @Override
      public void onLoginSuccess(LoginResponse loginBean) {
        // A null response causes no view call, and progress is still dismissed in onComplete.
        if(loginBean != null) {
          getView().loginSuccess(loginBean);
        }
      }

      @Override
      public void onFail(Object... args) {
        // args[1] is the message, because LoginMode calls onFail(errorCode, errorMsg).
        getView().showNetError((String) args[1]);
      }

      @Override
      public void onComplete(Object... args) {
        getView().dismissProgress();
      }
    });
  }
}
