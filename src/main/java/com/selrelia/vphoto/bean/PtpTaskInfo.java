package com.selrelia.vphoto.bean;

import com.lanvozo.moudle_base.utils.LogS;

import java.io.Serializable;
import java.util.Arrays;

public class PtpTaskInfo implements Serializable {
    /**
     * Log tag used by clearTaskAndAlbumInfo.
     */
    private static final String TAG = "PtpTaskInfo";
    /**
     * taskId
     */
    private String taskId;
    /**
     * taskName
     */
    private String taskName;
    /**
     * albumId
     */
    private String albumId;
    /**
     * albumName
     */
    private String albumName;
    /**
     * ticketTaskId
     */
    private String ticketTaskId;
    /**
     * shoot copyright
     */
    private String copyRight;
    /**
     * shootOrderId
     */
    private String shootOrderId;
    /**
     * deviceName
     */
    private String deviceName;
    /**
     * uploadType :default: 3
     */
    private int uploadType = 3;
    /**
     * sendType :default: "0"
     */
    private String sendType = "0";

    /**
     * 相机的自定义图⽚名后缀
     * suffixType [1] 非空时支持上传RAW文件
     */
    private String[] suffixType = new String[3];

    public void clearTaskAndAlbumInfo() {
        LogS.d(TAG,"clear taskId、taskName、albumId、albumName");
        setTaskId(null);
        setTaskName(null);
        setAlbumId(null);
        setAlbumName(null);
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

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getTicketTaskId() {
        return ticketTaskId;
    }

    public void setTicketTaskId(String ticketTaskId) {
        this.ticketTaskId = ticketTaskId;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public String getShootOrderId() {
        return shootOrderId;
    }

    public void setShootOrderId(String shootOrderId) {
        this.shootOrderId = shootOrderId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    /**
     * Returns the internal array itself, not a copy, so writing into it changes what
     * isSupportUploadRawFile reports.
     */
    public String[] getSuffixType() {
        return suffixType;
    }

    /**
     * Keeps the caller's array reference; isSupportUploadRawFile reads index 1, so the array
     * passed here must be non-null with at least two elements or that check throws.
     */
    public void setSuffixType(String[] suffixType) {
        this.suffixType = suffixType;
    }

    /**
     * 是否支持上传RAW文件
     */
    public boolean isSupportUploadRawFile(){
        // With the default array of three nulls this gives false; any non-null value at index 1
        // gives true, and slots 0 and 2 are never consulted.
        return this.getSuffixType()[1]!=null;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each suffix slot and shows empty slots as null, so a default
        // instance prints suffixType=[null, null, null].
        return "PtpTaskInfo{" +
                "taskId='" + taskId + '\'' +
                ", taskName='" + taskName + '\'' +
                ", albumId='" + albumId + '\'' +
                ", albumName='" + albumName + '\'' +
                ", ticketTaskId='" + ticketTaskId + '\'' +
                ", copyRight='" + copyRight + '\'' +
                ", shootOrderId='" + shootOrderId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", uploadType=" + uploadType +
                ", sendType='" + sendType + '\'' +
                ", suffixType=" + Arrays.toString(suffixType) +
                '}';
    }
}
