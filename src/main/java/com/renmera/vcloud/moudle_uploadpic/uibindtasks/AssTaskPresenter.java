/*
 * Presenter contract for requesting one page of tasks with optional name and id filters.
 */
package com.renmera.vcloud.moudle_uploadpic.uibindtasks;

public interface AssTaskPresenter {

    void getTaskListBean(int page, int per, String taskName ,String taskId);
}
