/*
 * Model layer for the settings screen: each method starts one API request from getApi, applies
 * RxTransformerUtil.compose and turns the BaseObserver outcome into contract callbacks. Every path
 * calls either the success method or onFail, and then onComplete, which the presenter relies on to
 * dismiss its progress indicator.
 */
package com.lanvozo.photo.mine.settings;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.ModifyPasswordRequest;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class SystemSettingsMode extends BaseMode implements SettingsContract.SettingsMode {

    @Override
    public void getAppVersion(SettingsContract.SettingsCallback callback) {
        getApi().getAppVersion()
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<UpdateAppResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // onFail receives code and msg in that order, and the presenter reads
                        // index 1 as the message.
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<UpdateAppResponse> data) {
                        // A response with no body or no data counts as a failure with code -1,
                        // still followed by onComplete.
                        if (data != null && data.getData() != null) {
                            callback.getAppVersionSuccess(data.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void resetPassword(ModifyPasswordRequest request, SettingsContract.ResetPasswordCallback callback) {
        getApi().modifyPassword(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code,msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        // The String payload is not read; reaching onSuccess alone is reported as
                        // a successful password change.
                        callback.resetPasswordSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * Same request pattern as the methods above, for the logout endpoint; success is signalled
     * with logoutSuccess without reading the payload.
     */
    public void logoutAccount(SettingsContract.LogoutCallback callback){
        getApi().logoutAccount()
            .compose(RxTransformerUtil.compose())
            .subscribe(new BaseObserver<String>() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    callback.onFail(code,msg);
                    callback.onComplete();
                }

                @Override
                public void onSuccess(BaseResultBean<String> data) {
                    callback.logoutSuccess();
                    callback.onComplete();
                }
            });
    }
}
