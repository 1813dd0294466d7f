/*
 * Realm-stored record for one listed item that Gson can also fill from JSON, where the JSON key id
 * maps to the primary key resId. Besides its content fields, it keeps two view-state flags and a
 * local file path. equals and hashCode compare only the id, the sequence number and five strings,
 * so the flags and the local path never affect equality.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Objects;

/**
 * @Describe 订单封装实体类
 */
@RealmClass
public class BillListBean implements RealmModel {
    private static final String TAG = "BillListBean";
    /**
     * resId is both the target of the JSON key id and the Realm primary key, so it must be unique
     * among stored records.
     */
    @SerializedName("id")
    @PrimaryKey
    private int resId;//记录id
    private String summary;//摘要
    private int seqNum;//序列号
    private String onlineTime;//上线时间
    private String offlineTime;//下线时间
    private String keyWord;//关键字
    private String thumbnailUrl;//摘要图
    /**
     * isShow and isTouch hold view state. They are stored with the record but are left out of
     * equals and hashCode.
     */
    private boolean isShow;//是否展示箭头
    private boolean isTouch;//是否点击展开
    /**
     * This field is reached through getFileSavelocalPath and setFileSavelocalPath, spelled with a
     * lower-case l, and it is also left out of equality.
     */
    private String fileSaveLocalPath;//文件保存的本地路径

    public String getFileSavelocalPath() {
        return fileSaveLocalPath;
    }

    public void setFileSavelocalPath(String fileSaveLocalPath) {
        this.fileSaveLocalPath = fileSaveLocalPath;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "BillListBean{" +
                "resId=" + resId +
                ", summary='" + summary + '\'' +
                ", seqNum=" + seqNum +
                ", onlineTime='" + onlineTime + '\'' +
                ", offlineTime='" + offlineTime + '\'' +
                ", keyWord='" + keyWord + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", isShow=" + isShow +
                ", isTouch=" + isTouch +
                ", fileSaveLocalPath='" + fileSaveLocalPath + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BillListBean that = (BillListBean) o;
        // Objects.equals treats two nulls as equal. For example, two beans with resId 3, seqNum 1
        // and all strings null are equal even if only one of them has isShow true.
        return resId == that.resId &&
                seqNum == that.seqNum &&
                Objects.equals(summary, that.summary) &&
                Objects.equals(onlineTime, that.onlineTime) &&
                Objects.equals(offlineTime, that.offlineTime) &&
                Objects.equals(keyWord, that.keyWord) &&
                Objects.equals(thumbnailUrl, that.thumbnailUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal beans get equal hash codes.
        // Changing any of these fields after the bean is placed in a HashSet or used as a HashMap
        // key makes it unreachable there.
        return Objects.hash(resId, summary, seqNum, onlineTime, offlineTime, keyWord, thumbnailUrl);
    }
}
