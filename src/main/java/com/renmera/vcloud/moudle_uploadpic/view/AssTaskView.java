/*
 * Callback contract through which a view receives the loaded task list, or an error message when
 * loading fails.
 */
package com.renmera.vcloud.moudle_uploadpic.view;

import com.lanvozo.moudle_base.base.BaseView;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListBean;

public interface AssTaskView extends BaseView{

    /**
     * 任务列表加载成功
     */
    void getTaskListBean(TaskListBean taskListBean);

    /**
     * 任务列表加载失败
     */
    void getTaskListBeanFail(String msg);
}
