/*
 * Contract for views that show, delay or dismiss progress indicators and report network errors
 * with a message.
 */
package com.lanvozo.moudle_base.base;

public interface BaseView {
    //进度条相关

    /**
     * 显示进度
     */
    void showProgress();
    void showProgress(String msg);
    void showProgress(String msg,int delayTime);

    void dismissProgress();

    void showNetError(String msg);
    void showProgressDelay(String msg,int delay);

    void showLoadingDialogSpec(String msg,int delay);
}
