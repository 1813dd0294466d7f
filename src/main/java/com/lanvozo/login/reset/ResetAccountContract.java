/*
 * Declares the three roles of the reset flow: the callbacks the screen implements, the data-layer
 * calls for requesting a code and resetting the password, and the callback the data layer uses to
 * report results.
 */
package com.lanvozo.login.reset;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.ResetPasswordRequest;
import com.lanvozo.moudle_base.bean.ResetPasswordResponse;

public class ResetAccountContract {
    interface ResetAccountView extends BaseView{
       //获取验证码成功
        void onGetVerifyCodeSuccess(GetVerifyCodeResponse response);
        //重置密码成功
        void onResetPasswordSuccess(ResetPasswordResponse response);

    }

    /**
     * Both calls share one callback type, so the reset path reuses
     * onSuccess(GetVerifyCodeResponse, String) and passes null and an empty string to it.
     */
    interface ResetAccountMode extends IMode {
        //获取验证码
        void getVerifyCode(GetVerifyCodeRequest request,ResetAccountCallback callBack);
        //重置密码
        void resetPassword(ResetPasswordRequest request,ResetAccountCallback callBack);
    }

    /**

     * 自定义回调接口 得到服务器返回的数据后调用回调进行传递

     */

    interface ResetAccountCallback extends ICallBack {

        /**

         * 数据返回成功

         *

         * @param data  返回的数据

         * @param extra 其他补充数据

         */

        void onSuccess(GetVerifyCodeResponse data, String extra);


    }
}
