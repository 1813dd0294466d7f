/*
 * Declares the interfaces of the sign-up flow: RegisterMode runs the network calls,
 * RegisterCallback carries results back to RegisterPresenter, and RegisterActivity implements
 * RegisterView.
 */
package com.lanvozo.login.register;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.RegisterRequest;

public class RegisterContract {
    interface RegisterMode extends IMode {
        void register(RegisterRequest request, RegisterCallback callback);

        void getVerifyCode(GetVerifyCodeRequest request, RegisterCallback callback);
    }

    interface RegisterCallback extends ICallBack {
        /**
         * Shared by both requests: the code request fills only the first argument, registration
         * only the second, and the other is null.
         */
        void onSuccess(GetVerifyCodeResponse getVerifyCodeResponse, String registerResponse);
    }

    interface RegisterView extends BaseView {
        void onGetVerifyCodeSuccess();

        void onRegisterSuccess();
    }
}
