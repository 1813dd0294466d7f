/*
 * Wraps a PhonePhotoRealm as an item for a sectioned list through the adapter library's
 * SectionEntity, or acts as a header row that carries only a title string. Besides the wrapped
 * record it keeps selection state, a time stored as a long with a date string derived from it on
 * read, and fields for an error code and message, an upload phase and a video HD flag. Equality
 * and hashing look only at the record and the time, so changing selection, upload or error state
 * does not change how a packet is found in a set or list.
 */
package com.lanvozo.moudle_base.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.MyDateUtil;

import java.util.Objects;

public class GeneralPhonePhotoPacket extends SectionEntity<PhonePhotoRealm> {
    private int code;
    private String errorMsg;

    private boolean isSelect;
    private PhonePhotoRealm phonePhotoRealm;
    long time;
    String timeData;
    /**
     * Starts at 1, not 0; only setUploadPhase changes it.
     */
    private int uploadPhase = 1;
    private boolean isvideoHD = false;//视频文件是否为高清
    /**
     * A code value of -20 shared by all instances; it is static but not final.
     */
    public static int CODE_CAMERA_DOWNLOAD_ERROR = -20;

    /**
     * Passes the record to SectionEntity and also keeps it in phonePhotoRealm, which equals and
     * hashCode read.
     */
    public GeneralPhonePhotoPacket(PhonePhotoRealm phonePhotoRealm) {
        super(phonePhotoRealm);
        setPhonePhotoRealm(phonePhotoRealm);
    }

    /**
     * Header rows leave phonePhotoRealm null and time 0, so any two headers compare equal whatever
     * their titles.
     */
    public GeneralPhonePhotoPacket(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PhonePhotoRealm getPhonePhotoRealm() {
        return phonePhotoRealm;
    }

    public void setPhonePhotoRealm(PhonePhotoRealm phonePhotoRealm) {
        this.phonePhotoRealm = phonePhotoRealm;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeneralPhonePhotoPacket that = (GeneralPhonePhotoPacket) o;
        return time == that.time &&
                Objects.equals(phonePhotoRealm, that.phonePhotoRealm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phonePhotoRealm, time);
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

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getUploadPhase() {
        return uploadPhase;
    }

    public void setUploadPhase(int uploadPhase) {
        this.uploadPhase = uploadPhase;
    }

    public boolean isIsvideoHD() {
        return isvideoHD;
    }

    public void setIsvideoHD(boolean isvideoHD) {
        this.isvideoHD = isvideoHD;
    }

    /**
     * When time is nonzero, formats it through MyDateUtil.timeStamp2Date on each call and
     * overwrites timeData, so a string given to setTimeData survives only while time is 0.
     */
    public String getTimeData() {
        if (time != 0){
            timeData = MyDateUtil.timeStamp2Date(time);
        }
        return timeData;
    }

    /**
     * Leaves out code, errorMsg, uploadPhase and isvideoHD, and prints timeData as last stored,
     * which may predate the latest setTime.
     */
    @Override
    public String toString() {
        return "CameraPhotoInfo{" +
                ", phonePhotoRealm=" + phonePhotoRealm +
                ", time=" + time +
                ", timeData='" + timeData + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
