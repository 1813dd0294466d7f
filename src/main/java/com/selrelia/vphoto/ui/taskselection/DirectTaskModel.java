/*
 * Declares a model call that fetches a shoot order's task list into a given observer.
 */
package com.selrelia.vphoto.ui.taskselection;

import com.lanvozo.moudle_base.http.BaseObserver;
import com.selrelia.vphoto.bean.UsbTaskBean;

public interface DirectTaskModel {

    void getTaskList(String shootOrderId, BaseObserver<UsbTaskBean> usbTaskBeanBaseObserver);

}
