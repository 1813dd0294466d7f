/*
 * Sends the code request and the reset request through getApi(), applies
 * RxTransformerUtil.compose() to each, and turns the observer's results into callback calls. Both
 * methods follow one pattern. On failure the base observer's handling runs first, then onFail gets
 * the code and message, then onComplete. On success onSuccess runs, then onComplete, so onComplete
 * fires on either outcome.
 */
package com.lanvozo.login.reset;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.ResetPasswordRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class ResetAccountMode extends BaseMode implements ResetAccountContract.ResetAccountMode {
    @Override
    public void getVerifyCode(GetVerifyCodeRequest request, ResetAccountContract.ResetAccountCallback callBack) {
        getApi().getVerifyCode(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetVerifyCodeResponse>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // Argument order matters: the presenter reads index 1 of onFail's varargs
                        // as the message.
                        callBack.onFail(errorCode,errorMsg);
                        callBack.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetVerifyCodeResponse> baseResultBean) {

                        callBack.onSuccess(baseResultBean.getData(),null);
                        callBack.onComplete();
                    }
                });
    }

    @Override
    public void resetPassword(ResetPasswordRequest request, ResetAccountContract.ResetAccountCallback callBack) {
        getApi().resetPassword(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        callBack.onFail(errorCode,errorMsg);
                        callBack.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {

                        // The String body of the reset response is dropped; the callback gets null
                        // and an empty string.
                        callBack.onSuccess(null,"");
                        callBack.onComplete();
                    }
                });
    }
}
