/*
 * Connects HomeFragment and HomeMode: getHomePage shows progress and asks the mode, which calls
 * back into this object. A non-null result goes to the view, a failure becomes a network-error
 * message, and completion hides the progress.
 */
package com.lanvozo.photo.home;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetHomePageResponse;

public class HomePresenter extends NewBasePresenter<HomeContract.HomeView, HomeMode> implements HomeContract.ModeCallBack {

    /**
     * These flags are only cleared, by resetReady before each load.
     */
    private boolean homePageReady = false, homeSwitchReady = false, customerServiceReady = false;

    @Override
    protected HomeMode createMode() {
        return new HomeMode();
    }

    public void resetReady() {
        homePageReady = false;
        homeSwitchReady = false;
        customerServiceReady = false;
    }

    public void getHomePage() {
        getView().showProgress();
        getMode().getHomePage(this);
    }

    @Override
    public void getHomePageSuccess(GetHomePageResponse homePageResponse) {
        if (homePageResponse != null) {
            getView().getHomePageSuccess(homePageResponse);
        }
    }

    @Override
    public void onFail(Object... objs) {
        // objs[1] must be the message string, matching the (code, msg) order in which HomeMode
        // calls onFail.
        getView().showNetError((String) objs[1]);
    }

    @Override
    public void onComplete(Object... objs) {
        getView().dismissProgress();
    }

}
