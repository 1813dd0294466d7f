/*
 * USB connection model; usbConnect calls only onComplete on the callback and never reports a
 * success, failure or interrupt outcome.
 */
package com.lanvozo.photo.connect_photo;

public class ConnectPhoneMode implements ConnectPhoneContract.ConnectPhoneMode {

    @Override
    public void usbConnect(ConnectPhoneContract.ConnectPhoneCallBack connectPhoneCallBack) {

        connectPhoneCallBack.onComplete();
    }
}
