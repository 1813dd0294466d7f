/*
 * Groups a view contract that exposes its BaseActivity and an empty presenter marker.
 */
package com.lanvozo.photo.base.base_view;

public interface BaseContract {


    interface BaseView {
        void showError();

        void complete();

        BaseActivity getCurrentContext();
    }

    interface BasePresenter<T> {
    }
}
