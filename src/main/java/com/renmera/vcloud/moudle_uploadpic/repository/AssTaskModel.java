/*
 * Declares how one page of tasks is requested, filtered by an optional name and id, with the
 * result going to a BaseObserver.
 */
package com.renmera.vcloud.moudle_uploadpic.repository;

import com.lanvozo.moudle_base.http.BaseObserver;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListBean;

public interface AssTaskModel {
    /**
     * func: 请求任务列表
     */
    void getTaskList(int page,int per,String taskName,String taskId, BaseObserver<TaskListBean> taskListBean);
}
