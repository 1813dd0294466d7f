/*
 * Activity side of the connect-phone view, presenter and model trio. It supplies its presenter
 * through createPresenter and implements the view callbacks the presenter calls for success,
 * failure, warning, network error and dismissing progress. Each of those callback bodies is empty,
 * so none of them changes the screen.
 */
package com.lanvozo.photo.connect_photo;

import com.lanvozo.photo.base.base_view.BaseActivity;

public class ConnectPhoneActivity extends BaseActivity<ConnectPhoneContract.ConnectPhoneView, ConnectPhonePresenter> implements ConnectPhoneContract.ConnectPhoneView {
    @Override
    protected ConnectPhonePresenter createPresenter() {
        return new ConnectPhonePresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFail() {

    }

    @Override
    public void showNetError(String error) {

    }

    @Override
    public void showWarning() {

    }

    @Override
    public void dismissProgress() {

    }
}
