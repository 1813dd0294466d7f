/*
 * Mutable holder for one directory in a picture listing: its path, display name, first image URL,
 * a running picture count, a selection flag and a flag named usb. A caller can build the count by
 * calling addSize once per picture found, and toString prints every field, for logging.
 */
package com.lanvozo.moudle_base.bean;

public class DirNameBean {

    private String filePath;

    /**
     * Starts at 0; addSize raises it by one and setPicCount overwrites it.
     */
    private int picCount;

    private boolean isSelect;

    private String firstImageUrl;

    private String dirName;

    private boolean usb;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    public void setFirstImageUrl(String firstImageUrl) {
        this.firstImageUrl = firstImageUrl;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public boolean isUsb() {
        return usb;
    }

    public void setUsb(boolean usb) {
        this.usb = usb;
    }

    /**
     * Adds one to picCount with no upper bound, so three calls on a fresh bean give 3.
     */
    public void addSize() {
        picCount ++;
    }

    @Override
    public String toString() {
        return "DirNameBean{" +
                "filePath='" + filePath + '\'' +
                ", picCount=" + picCount +
                ", isSelect=" + isSelect +
                ", firstImageUrl='" + firstImageUrl + '\'' +
                ", dirName='" + dirName + '\'' +
                ", usb=" + usb +
                '}';
    }
}
