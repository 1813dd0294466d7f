/*
 * The fragment version of the MVP base: the presenter is created and attached in onCreate after
 * the superclass, then detached and dropped in onDestroy. initData and the progress callbacks do
 * nothing here, so any behaviour comes from subclass overrides.
 */
package com.lanvozo.moudle_base.base;

import android.os.Bundle;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {

    private BasePresenter presenter;

    public P getPresenter() {
        if (null == presenter) {
            // Like the activity version, returns a new presenter that is neither stored nor
            // attached.
            return creatPresenter();
        }
        return (P) presenter;
    }

    protected abstract P creatPresenter();

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = creatPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
