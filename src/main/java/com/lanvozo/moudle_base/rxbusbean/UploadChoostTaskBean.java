package com.lanvozo.moudle_base.rxbusbean;

public class UploadChoostTaskBean {
    /**
     * The field is isSendBt but the accessors are isSendBt and setSendBt, so bean-style tools name
     * the property sendBt.
     */
    private boolean isSendBt;

    private String order;

    private boolean header;

    private String taskId;
    private String taskName;
    private String copyRight;

    public boolean isSendBt() {
        return isSendBt;
    }

    public void setSendBt(boolean sendBt) {
        isSendBt = sendBt;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }
}
