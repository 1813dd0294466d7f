/*
 * View callbacks for the task list: one receives the loaded bean, the other a failure message.
 */
package com.selrelia.vphoto.ui.taskselection;

import com.lanvozo.moudle_base.base.BaseView;
import com.selrelia.vphoto.bean.UsbTaskBean;

public interface UsbTaskView extends BaseView {
    
    void getTaskListBean(UsbTaskBean taskListBean);

    void getTaskListBeanFail(String msg);

}
