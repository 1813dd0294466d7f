/*
 * Sits between the activity and the mode. Each public request method shows a progress indicator
 * and hands the call to the mode, passing itself as the callback. Each callback method forwards
 * the result to the view. onComplete, which the mode calls after every success or failure,
 * dismisses the progress.
 */
package com.selrelia.vphoto.activity.setting.browse;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetBrowseSettingResponse;

public class BrowseSettingPresenter extends NewBasePresenter<BrowseSettingContract.BrowseSettingView, BrowseSettingModeImpl>
        implements BrowseSettingContract.BrowseSettingCallback {
    @Override
    protected BrowseSettingModeImpl createMode() {
        return new BrowseSettingModeImpl();
    }

    /**
     * Shows progress here and relies on the mode's onComplete to dismiss it; the other request
     * methods do the same.
     */
    public void getSetting(String albumCode) {
        showProgress();
        getMode().getSetting(albumCode,this);
    }

    public void setBrowseSetting(String albumCode, int settingType, int settingValue) {
        showProgress();
        getMode().setBrowseSetting(albumCode, settingType, settingValue,this);
    }

    public void setBrowseShow(String albumCode, boolean viewsType) {
        showProgress();
        getMode().setBrowseShow(albumCode, viewsType,this);
    }

    public void setBrowseAppend(String albumCode, long viewsAppend) {
        showProgress();
        getMode().setBrowseAppend(albumCode, viewsAppend,this);
    }

    public void setRegularIncrease(String albumCode, long endAppend, long hourAppend) {
        showProgress();
        getMode().setRegularIncrease(albumCode, endAppend, hourAppend, this);
    }

    @Override
    public void onFail(Object... objects) {
        // The mode calls onFail(code, msg), so index 1 is the message handed to the view's error
        // display.
        getView().showNetError(objects[1].toString());
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getSettingSuccess(GetBrowseSettingResponse response) {
        getView().getSettingSuccess(response);
    }

    @Override
    public void setRegularIncreaseSuccess() {
        getView().setRegularIncreaseSuccess();
    }

    @Override
    public void setSettingSuccess() {
        getView().setSettingSuccess();
    }

    @Override
    public void setBrowseShowSuccess() {
        getView().setBrowseShowSuccess();
    }

    @Override
    public void setBrowseAppendSuccess() {
        getView().setBrowseAppendSuccess();
    }
}
