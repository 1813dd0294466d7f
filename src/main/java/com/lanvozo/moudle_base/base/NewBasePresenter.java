/*
 * Base presenter holding one view and one model, tracking RxJava subscriptions in a shared
 * CompositeDisposable and forwarding progress-dialog requests to the view. The model is built in
 * the constructor through createMode, while the view arrives later by attachView and leaves by
 * detachView, which first clears every tracked subscription. Each progress helper checks the view
 * for null, so calls after detachView do nothing.
 */
package com.lanvozo.moudle_base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类
 */

public abstract class NewBasePresenter<V extends BaseView,M extends BaseMode> {
    protected V v;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected M m;

    /**
     * createMode runs here, before any subclass field initializers, so an override must not read
     * subclass fields.
     */
    public NewBasePresenter() {
        attachMode(createMode());
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public V getView() {
        return v;
    }

    public M getMode() {
        return m;
    }

    public void attachView(V v) {
        this.v = v;
    }

    public void attachMode(M m) { this.m = m; }

    public void detachView() {
        removeDisposable();
        this.v = null;
    }

    /**
     * clear disposes every tracked subscription but leaves the container usable, so addSubscribe
     * still works after a detach.
     */
    public void removeDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
    public boolean isAttach(){
        return v != null;
    }



    public void showProgressDelay(String msg, int delay) {
        if (getView() != null) {
            this.getView().showProgressDelay(msg,delay);
        }
    }

    public void showProgress(){
        if (getView() != null) {
            this.getView().showProgress();
        }
    }

    public void showProgress(String msg){
        if (getView() != null) {
            this.getView().showProgress(msg);
        }
    }

    public void showProgress(String msg,int delayTime){
        if (getView() != null) {
            this.getView().showProgress(msg,delayTime);
        }
    }
    public void showLoadingDialogSpec(String msg, int delayTime) {
        if (getView() != null) {
            this.getView().showLoadingDialogSpec(msg,delayTime);
        }
    }


    public void dismissProgress(){
        if (getView() != null) {
            this.getView().dismissProgress();
        }
    }

    protected abstract M createMode();

    /**
     * Delegates to the model only when createMode returned one; otherwise nothing happens.
     */
    public void closeRealm() {
        if (m!=null) {
            m.closeRealm();
        }
    }
}
