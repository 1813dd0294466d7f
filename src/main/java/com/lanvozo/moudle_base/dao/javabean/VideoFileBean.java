/*
 * Tracks the progress of sending one file in slices: the total slice count, the count already
 * sent, the file path and its record id. The fields are package-private with public accessors, and
 * none of them is validated.
 */
package com.lanvozo.moudle_base.dao.javabean;

public class VideoFileBean {
    int allSlice;//总共多少块
    /**
     * Nothing here keeps sendSlice between 0 and allSlice. Both counts start at 0 and change only
     * through their setters.
     */
    int sendSlice;//已经发送多少块
    String sendFilePath;//文件路径
    String resId;//记录id

    public int getAllSlice() {
        return allSlice;
    }

    public void setAllSlice(int allSlice) {
        this.allSlice = allSlice;
    }

    public int getSendSlice() {
        return sendSlice;
    }

    public void setSendSlice(int sendSlice) {
        this.sendSlice = sendSlice;
    }

    public String getSendFilePath() {
        return sendFilePath;
    }

    public void setSendFilePath(String sendFilePath) {
        this.sendFilePath = sendFilePath;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "VideoFileBean{" +
                "allSlice=" + allSlice +
                ", sendSlice=" + sendSlice +
                ", sendFilePath='" + sendFilePath + '\'' +
                ", resId='" + resId + '\'' +
                '}';
    }
}
