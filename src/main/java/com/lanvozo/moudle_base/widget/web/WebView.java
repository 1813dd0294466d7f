/*
 * Screen callbacks for the requests WebPresenter sends. Each request has a success method and an
 * error method, and the error method receives the failure message. For the order check, the error
 * message is null when the server answered but the value was not "0".
 */
package com.lanvozo.moudle_base.widget.web;

import com.lanvozo.moudle_base.base.BaseView;

public interface WebView extends BaseView {


    void onUploadSuc();

    void onUploadError(String msg);

    void onDeleteSuc();

    void onDeleteError(String msg);

    void getPhotoNumSuc(PhotoNumResultBean result);

    void getPhotoNumError(String msg);

    void chechWetherOrderSuc();

    void chechWetherOrderError(String msg);
}
