/*
 * Base presenter that holds its view only through a WeakReference, so it never keeps the view
 * alive.
 */
package com.lanvozo.photo.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IView> {

    protected WeakReference<V> vWeakReference;

    /**
     * 生命周期管理
     * 视图绑定
     *
     * @param iView 视图对象
     */
    public void attachView(V iView) {
        vWeakReference = new WeakReference<>(iView);
    }

    public V getView() {
        // Throws if called before attachView or after detachView; isAttach checks both cases.
        return vWeakReference.get();
    }

    public boolean isAttach() {
        return vWeakReference != null && vWeakReference.get() != null;
    }

    /**
     * 生命周期管理
     * <p>
     * 解除绑定
     */
    public void detachView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
        }
    }
}
