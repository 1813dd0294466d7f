/*
 * Groups the MVP interfaces of the login flow: LoginMode sends the request and answers through
 * LoginCallback, and the presenter turns those answers into LoginView calls for the activity.
 */
package com.lanvozo.login.login;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.LoginRequest;
import com.lanvozo.moudle_base.bean.LoginResponse;

public class LoginContract {

  interface LoginView extends BaseView {
    void loginSuccess(LoginResponse loginBean);

    void loginNameOrPasswordError();
  }

  interface LoginCallback extends ICallBack {
    void onLoginSuccess(LoginResponse loginResponse);
  }

  interface LoginMode extends IMode {
    void login(LoginRequest request, LoginCallback callback);
  }
}
