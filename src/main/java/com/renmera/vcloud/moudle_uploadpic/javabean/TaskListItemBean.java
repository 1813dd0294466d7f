/*
 * Row model for a sectioned adapter: the two-argument constructor makes a header row with a title,
 * and the other wraps a TaskListBean as a content row. Neither constructor fills the task details
 * or the selection flag; setters fill them after construction.
 */
package com.renmera.vcloud.moudle_uploadpic.javabean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TaskListItemBean extends SectionEntity<TaskListBean> {

    /**
     * Times and order are kept as strings exactly as set; nothing here parses or checks them.
     */
    private String firstImg, startTime, copyright, tastId, endTime, tastName, order;
    /**
     * Row selection state; false until setSelect is called.
     */
    private boolean select;


    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public TaskListItemBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TaskListItemBean(TaskListBean task) {
        super(task);

    }


    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String frontimg) {
        this.firstImg = frontimg;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String time) {
        this.startTime = time;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getTastId() {
        return tastId;
    }

    public void setTastId(String id) {
        this.tastId = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String time) {
        this.endTime = time;
    }

    public String getTastName() {
        return tastName;
    }

    public void setTastName(String taskname) {
        this.tastName = taskname;
    }


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean isselect) {
        this.select = isselect;
    }


}
