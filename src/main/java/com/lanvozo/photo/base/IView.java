/*
 * View contract: show and hide progress, and report a network error message.
 */
package com.lanvozo.photo.base;

public interface IView {

    void showProgress();

    void dismissProgress();


    void showNetError(String error);
}
