/*
 * Callbacks that deliver a list of photo beans from USB, plus a no-argument dismissal signal.
 */
package com.renmera.vcloud.moudle_uploadpic.listener;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.List;

public interface UsbListListener {

    void getUsbPhoneListener(List<PhonePhotoBean> photophone);

    void onUsbDismiss();
}
