/*
 * Sends the verification-code and registration requests through getApi(), applies
 * RxTransformerUtil.compose() and subscribes a BaseObserver that turns each outcome into
 * RegisterCallback calls. Success passes the response data in the slot for its request. Failure
 * first lets BaseObserver handle the error, then passes code and message to onFail. The success
 * and failure paths each end with callback.onComplete.
 */
package com.lanvozo.login.register;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.RegisterRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class RegisterMode extends BaseMode implements RegisterContract.RegisterMode {

    @Override
    public void getVerifyCode(GetVerifyCodeRequest request, RegisterContract.RegisterCallback callback) {
        getApi().getVerifyCode(request).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetVerifyCodeResponse>() {
                    @Override
                    public void onSuccess(BaseResultBean<GetVerifyCodeResponse> responseBean) {
                        // null fills the registration slot, which this request never uses.
                        callback.onSuccess(responseBean.getData(), null);
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // onFail receives (code, message) in that order; RegisterPresenter reads
                        // index 1, the message.
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A third call site of callback.onComplete, besides onSuccess and
                        // onFailure above.
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void register(RegisterRequest request, RegisterContract.RegisterCallback callback) {
        getApi().register(request).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        // The registration result is a String and goes in the second slot; the
                        // first is null.
                        callback.onSuccess(null, responseBean.getData());
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }
}
