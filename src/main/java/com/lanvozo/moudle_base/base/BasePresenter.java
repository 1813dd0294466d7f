/*
 * A base presenter that holds a view reference between attachView and detachView and collects
 * RxJava subscriptions in one CompositeDisposable. detachView clears every collected subscription
 * before dropping the view. isAttach lets async callbacks check that the view is still there.
 */
package com.lanvozo.moudle_base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView> {

    protected V v;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 将每一个 disposable 添加到 CompositeDisposable 中统一管理
     *
     * @param disposable
     */
    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        /*将所有 disposable 放入集中处理*/
        mCompositeDisposable.add(disposable);
    }


    public V getView() {
        return v;
    }

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        v = view;
    }

    /**
     * 解除绑定view，一般在onDestroy中调用
     */
    public void detachView() {
        removeDisposable();
        v = null;
    }

    /**
     * 取消订阅
     */
    public void removeDisposable() {
        if (mCompositeDisposable != null) {
            // clear, unlike dispose, disposes the current entries but keeps the container usable,
            // so the presenter can be attached again and add new subscriptions.
            mCompositeDisposable.clear();
        }
    }

    public boolean isAttach() {
        return v != null;
    }
}
