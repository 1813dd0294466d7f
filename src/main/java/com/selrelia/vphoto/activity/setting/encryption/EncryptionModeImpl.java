/*
 * Sends the album encryption requests through the API from BaseMode and reports each result to an
 * EncryptionCallback. Every method subscribes a BaseObserver to the composed request. On failure
 * it passes the error code and message to onFail; on success it calls the matching success method.
 * In both cases it then calls onComplete, which the presenter uses to hide its progress indicator.
 * Only the mode query reads the response body; the other requests ignore it.
 */
package com.selrelia.vphoto.activity.setting.encryption;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetEncryptionResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class EncryptionModeImpl extends BaseMode implements EncryptionContract.EncryptionMode {


    @Override
    public void getLiveEncryptionType(String albumCode, EncryptionContract.EncryptionCallback encryptionCallback) {
        getApi().getEncryptionType(albumCode).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetEncryptionResponse>() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // onFail receives (errorCode, message) in that order, and EncryptionPresenter
                // reads the message at index 1.
                encryptionCallback.onFail(errorCode, message);
                encryptionCallback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetEncryptionResponse> data) {
                // A missing response or data object is reported as a failure with code -1, and
                // onComplete still runs afterwards.
                if (data == null || data.getData() == null) {
                    encryptionCallback.onFail(-1, "返回数据为空");
                } else {
                    encryptionCallback.getLiveEncryptionTypeSuccess(data.getData());
                }
                encryptionCallback.onComplete();
            }
        });
    }

    @Override
    public void addWhiteList(String albumCode, String phone, int whiteListId, EncryptionContract.EncryptionCallback encryptionCallback) {
        getApi().addWhiteList(albumCode, phone, whiteListId).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                encryptionCallback.onFail(errorCode, message);
                encryptionCallback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> data) {
                // The String body is not read; reaching onSuccess is treated as success.
                encryptionCallback.addWhiteListSuccess();
                encryptionCallback.onComplete();
            }
        });
    }


    @Override
    public void deleteWhiteList(String albumCode, String phone, int whiteListId, EncryptionContract.EncryptionCallback encryptionCallback) {
        getApi().deleteWhiteList(albumCode, phone, whiteListId).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                encryptionCallback.onFail(errorCode, message);
                encryptionCallback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> data) {
                // Success carries no data, so the activity removes the entry using the position it
                // recorded itself.
                encryptionCallback.deleteWhiteListSuccess();
                encryptionCallback.onComplete();
            }
        });
    }

    @Override
    public void editWhiteList(String albumCode, String phone, int whiteListId, EncryptionContract.EncryptionCallback encryptionCallback) {
        getApi().editWhiteList(albumCode, phone, whiteListId).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                encryptionCallback.onFail(errorCode, message);
                encryptionCallback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> data) {
                // Success carries no data, so the activity applies the new number it kept in
                // newPhoneNumber.
                encryptionCallback.editWhiteListSuccess();
                encryptionCallback.onComplete();
            }
        });
    }

    @Override
    public void setLiveEncryptionPassword(String albumCode, String password, EncryptionContract.EncryptionCallback encryptionCallback) {
        getApi().setLiveEncryptionPassword(albumCode, password).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                encryptionCallback.onFail(errorCode, message);
                encryptionCallback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> data) {
                encryptionCallback.setLiveEncryptionPasswordSuccess();
                encryptionCallback.onComplete();
            }
        });
    }

    @Override
    public void setLiveEncryptionType(String albumCode, int encryptionType, EncryptionContract.EncryptionCallback encryptionCallback) {
        getApi().setLiveEncryptionType(albumCode, encryptionType).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                encryptionCallback.onFail(errorCode, message);
                encryptionCallback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> data) {
                // The activity decides from its isSave flag whether this success shows a toast or
                // triggers a reload.
                encryptionCallback.setLiveEncryptionTypeSuccess();
                encryptionCallback.onComplete();

            }
        });
    }

}
