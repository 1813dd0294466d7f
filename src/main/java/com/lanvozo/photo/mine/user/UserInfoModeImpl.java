/*
 * Sends the edited profile through the shared API and relays the outcome to the callback. Success
 * calls setUserInfoSuccess, failure passes the error code and message to onFail, and both paths
 * end with onComplete.
 */
package com.lanvozo.photo.mine.user;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.io.File;

public class UserInfoModeImpl extends BaseMode implements UserInfoContract.UserInfoMode {


    @Override
    public void setUerInfo(String nickName, int cityId, int gender, File headImage, UserInfoContract.UserInfoCallback callback) {
        getApi().modifyUserInfo(nickName, cityId, gender, headImage).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callback.setUserInfoSuccess();
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // The base observer's handling runs before the callback is told of the failure.
                super.onFailure(errorCode, errorMsg);
                callback.onFail(errorCode, errorMsg);
                callback.onComplete();
            }
        });
    }




}
