/*
 * Declares the presenter call that requests the task list for one shoot order id.
 */
package com.selrelia.vphoto.ui.taskselection;

public interface DirectPresenter {

    void getTaskListBean(String shootOrderId);

}
