/*
 * Entry for a sectioned list built on SectionEntity: each instance is either a header carrying a
 * title string or a row wrapping a TaskListBean. Extra strings and a selection flag are set
 * afterwards through setters.
 */
package com.selrelia.vphoto.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TaskListItemBean extends SectionEntity<TaskListBean> {
    private String order;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Passes the header flag and title to SectionEntity; no TaskListBean is attached to an entry
     * made this way.
     */
    public TaskListItemBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Row entry wrapping the given TaskListBean; the extra fields declared below stay null until
     * their setters are called.
     */
    public TaskListItemBean(TaskListBean taskListBean) {

        super(taskListBean);
    }

    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    private String firstImg;
    private String startTime;
    private String copyright;
    private String tastId;
    private String endTime;
    private String tastName;
    /**
     * Primitive flag, false for each new instance until setSelect is called.
     */
    private boolean select;

    public String getTastId() {
        return tastId;
    }

    public void setTastId(String tastId) {
        this.tastId = tastId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTastName() {
        return tastName;
    }

    public void setTastName(String tastName) {
        this.tastName = tastName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
