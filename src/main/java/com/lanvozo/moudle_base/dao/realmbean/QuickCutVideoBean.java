package com.lanvozo.moudle_base.dao.realmbean;

import com.lanvozo.moudle_base.UploadVideoType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.LinkedList;

@RealmClass
public class QuickCutVideoBean extends RealmObject implements Serializable {
    @PrimaryKey
    private String photoBeanId;
    /**
     * Total slice count; together with sendSlice it decides isSendEnd.
     */
    int allSlice;
    int sendSlice;
    /**
     * One size per slice; getAllFileSize adds these up.
     */
    RealmList<Long> fileSizeList;
    RealmList<String> filePathList;
    RealmList<String> filePathOriginalList;//原始视频地址
    private String upLoadVideoType;
    private String order;
    private String copyRight;
    @Ignore
    private Long allFileSize;
    @Ignore
    private LinkedList<String> keysList;

    public LinkedList<String> getKeysList() {
        return keysList;
    }

    public void setKeysList(LinkedList<String> keysList) {
        this.keysList = keysList;
    }

    /**
     * Sums fileSizeList when it has entries, so [100, 250] gives 350; when the list is null or
     * empty, it falls back to the unstored allFileSize field, which the constructor sets to 0.
     */
    public Long getAllFileSize() {
        if (getFileSizeList() != null && getFileSizeList().size() > 0) {
            Long size = 0L;
            for (Long i :
                    getFileSizeList()) {
                size = size + i;
            }
            return size;
        }
        return this.allFileSize;
    }

    public RealmList<Long> getFileSizeList() {
        return fileSizeList;
    }

    public void setFileSizeList(RealmList<Long> fileSizeList) {
        this.fileSizeList = fileSizeList;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public RealmList<String> getFilePathOriginalList() {
        return filePathOriginalList;
    }

    public void setFilePathOriginalList(RealmList<String> filePathOriginalList) {
        this.filePathOriginalList = filePathOriginalList;
    }

    public String getPhotoBeanId() {
        return photoBeanId;
    }

    public void setPhotoBeanId(String photoBeanId) {
        this.photoBeanId = photoBeanId;
    }

    public RealmList<String> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(RealmList<String> filePathList) {
        this.filePathList = filePathList;
    }

    public String getUpLoadVideoType() {
        return upLoadVideoType;
    }

    public void setUpLoadVideoType(String upLoadVideoType) {
        this.upLoadVideoType = upLoadVideoType;
    }

    /**
     * The default type "0" makes getReminderTextByVideoType return the empty string, and it keeps
     * the switch there from seeing null.
     */
    public QuickCutVideoBean() {
        this.upLoadVideoType = "0";
        this.allFileSize = 0L;
    }

    /**
     * equals is called on the constant, so a null type yields false instead of throwing.
     */
    public boolean isFetchVideo() {
        return UploadVideoType.FETCH.equals(getUpLoadVideoType());
    }

    /**
     * Codes "1" to "3" each pick a completion message, and "0" or any unknown code gives the empty
     * string; the type must not be null, because switching on a null String throws
     * NullPointerException.
     */
    public String getReminderTextByVideoType() {
        switch (getUpLoadVideoType()) {
            case "1":
                return "预览视频已上传完成";
            case "2":
                return "提片成功视频已上传完成";
            case "3":
                return "视频原片已上传完成";
            case "0":
            default:
                return "";
        }
    }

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

    /**
     * True once the sent count equals the total, such as 5 of 5. A fresh bean has both counts at
     * 0, so it reports done before any slices are set.
     */
    public boolean isSendEnd() {
        return getSendSlice() == getAllSlice();
    }

    /**
     * Prints the raw allFileSize field, not the sum that getAllFileSize would compute from
     * fileSizeList.
     */
    @Override
    public String toString() {
        return "QuickCutVideoBean{" +
                "photoBeanId='" + photoBeanId + '\'' +
                ", allSlice=" + allSlice +
                ", sendSlice=" + sendSlice +
                ", fileSizeList=" + fileSizeList +
                ", filePathList=" + filePathList +
                ", filePathOriginalList=" + filePathOriginalList +
                ", upLoadVideoType='" + upLoadVideoType + '\'' +
                ", order='" + order + '\'' +
                ", copyRight='" + copyRight + '\'' +
                ", allFileSize=" + allFileSize +
                ", keysList=" + keysList +
                '}';
    }
}
