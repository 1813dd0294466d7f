/*
 * Connects the encryption screen to EncryptionModeImpl. Each public request shows the progress
 * indicator, then starts the matching mode call with this presenter as the callback. Results come
 * back through the callback methods and are forwarded unchanged to the view. onComplete, called
 * after every result, hides the progress indicator.
 */
package com.selrelia.vphoto.activity.setting.encryption;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetEncryptionResponse;

public class EncryptionPresenter extends NewBasePresenter<EncryptionContract.EncryptionView, EncryptionModeImpl> implements EncryptionContract.EncryptionCallback {
    @Override
    protected EncryptionModeImpl createMode() {
        return new EncryptionModeImpl();
    }


    public void getData(String albumCode) {
        showProgress();
        getMode().getLiveEncryptionType(albumCode, this);
    }


    /**
     * Type 0 adds a number with the id forced to 0, type 1 edits the entry with the given id, and
     * any other value deletes it.
     */
    public void setPhone(int type, String albumCode, String phoneNumber, int id) {
        showProgress();
        if (type == 0) {
            getMode().addWhiteList(albumCode, phoneNumber, 0, this);
        } else if (type == 1) {
            getMode().editWhiteList(albumCode, phoneNumber, id, this);
        } else {
            getMode().deleteWhiteList(albumCode, phoneNumber, id, this);
        }

    }


    public void setLiveEncryptionPassword(String albumCode, String password) {
        showProgress();
        getMode().setLiveEncryptionPassword(albumCode, password, this);
    }


    public void setLiveEncryptionType(String albumCode, int encryptionType) {
        showProgress();
        getMode().setLiveEncryptionType(albumCode, encryptionType, this);
    }



    @Override
    public void onFail(Object... objects) {
        // Index 1 holds the message, because the mode passes (errorCode, message).
        getView().showNetError(objects[1].toString());
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getLiveEncryptionTypeSuccess(GetEncryptionResponse getEncryptionResponse) {
        getView().getLiveEncryptionTypeSuccess(getEncryptionResponse);
    }

    @Override
    public void addWhiteListSuccess() {
        getView().addWhiteListSuccess();
    }

    @Override
    public void deleteWhiteListSuccess() {
        getView().deleteWhiteListSuccess();
    }

    @Override
    public void editWhiteListSuccess() {
        getView().editWhiteListSuccess();
    }

    @Override
    public void setLiveEncryptionPasswordSuccess() {
        getView().setLiveEncryptionPasswordSuccess();
    }

    @Override
    public void setLiveEncryptionTypeSuccess() {
        getView().setLiveEncryptionTypeSuccess();
    }
}
