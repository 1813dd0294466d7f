package com.renmera.vcloud.moudle_uploadpic.javabean;

import java.util.List;

/**
 * One page of library/getTaskList: the tasks of that page (each row's JSON keys are the field
 * names of TaskListItemBean) and the number of tasks that match in all.
 */
public class TaskListBean {

    private List<TaskListItemBean> list;
    private int total;

    public List<TaskListItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
