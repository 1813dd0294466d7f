/*
 * Wraps a CameraFileInfoRealm as a sectioned-list item through SectionEntity, or serves as a
 * header row holding only a title. It can also carry a CloudPhoto, and setting one switches
 * isFromCloud to true; no method here sets it back to false. Time and date string work as in
 * GeneralPhonePhotoPacket: a nonzero time replaces any stored date string when it is read.
 * Equality and hashing use only the wrapped record and the time.
 */
package com.lanvozo.moudle_base.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.MyDateUtil;

import java.util.Objects;

public class GeneralPhotoPacket extends SectionEntity<CameraFileInfoRealm> {
    @Deprecated
    private int picCount;
    private CameraFileInfoRealm cameraFileInfoRealm;
    private boolean isSelect;
    long time;
    String timeData;

    /**
     * 是否是云端的数据
     */
    private boolean isFromCloud;

    /**
     * 来自云的数据
     */
    private CloudPhoto mCloudPhoto;

    public GeneralPhotoPacket(CameraFileInfoRealm cameraFileInfoRealm) {
        super(cameraFileInfoRealm);
        setCameraFileInfoRealm(cameraFileInfoRealm);
    }
    public GeneralPhotoPacket(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CloudPhoto getCloudPhoto() {
        return mCloudPhoto;
    }

    /**
     * The only place that sets isFromCloud, so passing null still marks the packet as cloud data.
     */
    public void setCloudPhoto(CloudPhoto cloudPhoto) {
        isFromCloud = true;
        mCloudPhoto = cloudPhoto;
    }

    public boolean isFromCloud() {
        return isFromCloud;
    }


    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Ignores mCloudPhoto, isFromCloud and picCount, so packets that differ only in those
        // compare equal.
        GeneralPhotoPacket that = (GeneralPhotoPacket) o;
        return time == that.time &&
                Objects.equals(cameraFileInfoRealm, that.cameraFileInfoRealm)
                ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cameraFileInfoRealm, time);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Each read with a nonzero time reformats it and replaces timeData, so a value set through
     * setTimeData shows only while time is 0.
     */
    public String getTimeData() {
        if (time != 0){
            timeData = MyDateUtil.timeStamp2Date(time);

        }
        return timeData;
    }

    @Deprecated
    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public CameraFileInfoRealm getCameraFileInfoRealm() {
        return cameraFileInfoRealm;
    }

    public void setCameraFileInfoRealm(CameraFileInfoRealm cameraFileInfoRealm) {
        this.cameraFileInfoRealm = cameraFileInfoRealm;
    }

    @Override
    public String toString() {
        // Prints timeData as last stored and leaves out the cloud fields.
        return "CameraPhotoInfo{" +
                "picCount=" + picCount +
                ", cameraFileInfoRealm=" + cameraFileInfoRealm +
                ", time=" + time +
                ", timeData='" + timeData + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
