/*
 * Groups the connect-phone interfaces. The view adds success, failure and warning states to IView.
 * The model exposes usbConnect, which reports its result through a callback with three outcomes
 * plus onComplete.
 */
package com.lanvozo.photo.connect_photo;

import com.lanvozo.photo.base.IMode;
import com.lanvozo.photo.base.IView;

public class ConnectPhoneContract {

    interface ConnectPhoneView extends IView {
        void showSuccess();
        void showFail();
        void showWarning();
    }


    interface ConnectPhoneMode extends IMode {
        //usb链接
        void usbConnect(ConnectPhoneCallBack callBack);
    }

    interface ConnectPhoneCallBack {
        void onConnectSuccess();
        void onConnectFail();
        void onConnectInterrupt();

        /**
         * Kept separate from the outcome methods; the presenter maps it to dismissProgress.
         */
        void onComplete();
    }
}
