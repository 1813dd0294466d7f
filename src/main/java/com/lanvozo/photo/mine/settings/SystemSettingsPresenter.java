/*
 * Links SettingsContract.SettingsView to SystemSettingsMode. Each action shows progress on the
 * view, calls the matching mode method, forwards success to the view, passes the failure message
 * to showNetError and hides progress in onComplete, which the mode calls after success and failure
 * alike.
 */
package com.lanvozo.photo.mine.settings;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.ModifyPasswordRequest;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.moudle_base.utils.MD5Utils;

public class SystemSettingsPresenter extends NewBasePresenter<SettingsContract.SettingsView, SystemSettingsMode> {


    @Override
    protected SystemSettingsMode createMode() {
        return new SystemSettingsMode();
    }

    public void getAppVersion() {
        getView().showProgress();
        getMode().getAppVersion(new SettingsContract.SettingsCallback() {
            @Override
            public void getAppVersionSuccess(UpdateAppResponse updateAppResponse) {
                getView().getAppVersionSuccess(updateAppResponse);
            }

            @Override
            public void onFail(Object... args) {
                // args holds code and msg as sent by the mode, so index 1 is the message text.
                getView().showNetError(args[1].toString());
            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }

    /**
     * The new password is the first parameter. Both passwords are hashed with MD5Utils.md5 before
     * they go into the request, so the request never holds the raw text.
     */
    public void resetPassword(String newPwd, String oldPwd) {
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.setOldPassword(MD5Utils.md5(oldPwd));
        request.setNewPassword(MD5Utils.md5(newPwd));

        getView().showProgress();

        getMode().resetPassword(request, new SettingsContract.ResetPasswordCallback() {
            @Override
            public void resetPasswordSuccess() {
                getView().resetPasswordSuccess();
            }

            @Override
            public void onFail(Object... args) {
                getView().showNetError(args[1].toString());
            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }

    public void logoutAccount(){
        // Progress is shown before the request, and the view's logoutSuccess does the local
        // cleanup once the server confirms.
        getView().showProgress();

        getMode().logoutAccount(new SettingsContract.LogoutCallback() {
            @Override
            public void logoutSuccess() {
                getView().logoutSuccess();
            }

            @Override
            public void onFail(Object... args) {
                getView().showNetError(args[1].toString());
            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }
}
