/*
 * Groups the package-private interfaces of the settings feature. SettingsMode is the data side and
 * takes a callback per request. Three ICallBack subtypes each carry one success method, and
 * SettingsView, which ResetPasswordActivity implements, collects all three success methods for the
 * screen.
 */
package com.lanvozo.photo.mine.settings;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.ModifyPasswordRequest;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.photo.base.IMode;

public class SettingsContract {

    interface SettingsMode extends IMode {
        void getAppVersion(SettingsCallback callback);
        /**
         * Takes the request object and reports through ResetPasswordCallback, separate from the
         * version callback.
         */
        void resetPassword(ModifyPasswordRequest request, ResetPasswordCallback callback);
    }

    interface ResetPasswordCallback extends ICallBack{
        void resetPasswordSuccess();
    }

    interface SettingsCallback extends ICallBack {
        void getAppVersionSuccess(UpdateAppResponse updateAppResponse);

    }

    interface LogoutCallback extends ICallBack{
        void logoutSuccess();
    }
    interface SettingsView extends BaseView {
        void getAppVersionSuccess(UpdateAppResponse updateAppResponse);
        void resetPasswordSuccess();
        void logoutSuccess();

    }
}
