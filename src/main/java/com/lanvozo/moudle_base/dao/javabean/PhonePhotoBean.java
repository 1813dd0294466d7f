/*
 * A row for a sectioned list adapter, which is either a header row holding a title, a clear-button
 * flag and a record count, or a content row wrapping a FileBean in the inherited field t. Content
 * rows also carry upload-queue state: the upload state code from 0 to 4, the upload type,
 * progress, album and task data, video segments, and per-kind settings for original JPEG, RAW and
 * original video backup. initPhonePhotoBean loads the persisted part of that state from a
 * PhonePhotoRealm. Identity rests only on photoBeanId, which the FileBean constructor generates
 * and which equals and hashCode compare.
 */
package com.lanvozo.moudle_base.dao.javabean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanvozo.moudle_base.FileType;
import com.lanvozo.moudle_base.dao.realmbean.FileBean;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.dao.realmbean.QuickCutVideoBean;
import com.lanvozo.moudle_base.dao.realmbean.UploadVideoModel;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.MyDateUtil;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Objects;

import me.jahnen.libaums.core.fs.UsbFile;

public class PhonePhotoBean extends SectionEntity<FileBean> implements Serializable, Cloneable {

    /**
     * Sole field used by equals and hashCode; header rows leave it null.
     */
    private String photoBeanId;
    private String picId;
    private int picCount;
    private int uploadState;
    private int uploadProgress;
    private UsbFile usbFile; //相机上传多媒体文件
    private int uploadHandelr;
    //uploadState: uploading=1;suspend = 2;fail = 3;finish=4;wait=0 ,
    private String timeData;
    private String albumId;
    private int type;
    private String taskId;
    private String albumName;
    private String taskName;
    private boolean isSelect;
    private boolean isCutVideoType;
    private int uploadType;
    private QuickCutVideoBean quickCutVideoBean;//剪辑片段
    //分段集合，一段一条数据
    private LinkedList<UploadVideoModel> uploadVideoModels;
    private String keys;
    //文件后缀Type,0=原片,1=raw,2=原片视频
    private String[] suffixType = new String[3];
    /**
     * A slot counts as selected only when it holds exactly 1; the default 0 means off.
     */
    private int[] originalBackupType = new int[3];//0=选中原片圖,1=选中raw,2==选中原片视频
    private int uploadCount = 0;
    private int uploadSize = 0;
    private long addUploadTime;

    public int getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public long getAddUploadTime() {
        return addUploadTime;
    }

    public void setAddUploadTime(long addUploadTime) {
        this.addUploadTime = addUploadTime;
    }

    /**
     * Copies only the persisted upload fields; a null argument leaves the bean unchanged, and the
     * file bean, backup arrays, clip and segments are not touched.
     */
    public void initPhonePhotoBean(PhonePhotoRealm phonePhotoRealm) {
        if (phonePhotoRealm != null) {
            this.picId = phonePhotoRealm.getPicId();
            this.photoBeanId = phonePhotoRealm.getPhotoBeanId();
            this.uploadState = phonePhotoRealm.getUploadState();
            this.timeData = phonePhotoRealm.getTimeData();
            this.uploadType = phonePhotoRealm.getUploadType();
            this.albumId = phonePhotoRealm.getAlbumId();
            this.albumName = phonePhotoRealm.getAlbumName();
            this.type = phonePhotoRealm.getType();
            this.taskId = phonePhotoRealm.getTaskId();
            this.taskName = phonePhotoRealm.getTaskName();
            this.uploadType = phonePhotoRealm.getUploadType();
            this.keys = phonePhotoRealm.getKeys();
            this.uploadProgress = phonePhotoRealm.getUploadProgress();
        }
    }

    public int[] getOriginalBackupType() {
        return originalBackupType;
    }

    public void setOriginalBackupType(int[] originalBackupType) {
        this.originalBackupType = originalBackupType;
    }

    /**
     * Each isEnable check reads a fixed index, so an array passed to setOriginalBackupType needs
     * at least three slots, or these checks throw ArrayIndexOutOfBoundsException.
     */
    public boolean isEnableSourceJpegBackup() {
        return originalBackupType[0] == 1;
    }

    public boolean isEnableRawBackup() {
        return originalBackupType[1] == 1;
    }

    public boolean isEnableSourceVideoBackup() {
        return originalBackupType[2] == 1;
    }

    private boolean isShowClearBtn;//标题栏是否显示清除按钮
    private int recordCount;

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public boolean isShowClearBtn() {
        return isShowClearBtn;
    }

    /**
     * Content row whose id is generated from the file bean and the current time.
     */
    public PhonePhotoBean(FileBean fileBean) {
        super(fileBean);
        setPhotoBeanId();
    }

    /**
     * Content row that keeps the given id; unlike the other FileBean constructor it leaves picId
     * unset.
     */
    public PhonePhotoBean(FileBean fileBean, String photoBeanId) {
        super(fileBean);
        setPhotoBeanId(photoBeanId);
    }

    /**
     * Header row with no file bean and a null photoBeanId, so any two header rows compare equal.
     */
    public PhonePhotoBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PhonePhotoBean(boolean isHeader, String header, boolean isShowClearBtn, int recordCount) {
        super(isHeader, header);
        this.isShowClearBtn = isShowClearBtn;
        this.recordCount = recordCount;
    }

    private boolean isSendALYFileSuccess;

    public boolean isSendALYFileSuccess() {
        return isSendALYFileSuccess;
    }

    public void setSendALYFileSuccess(boolean sendALYFileSuccess) {
        isSendALYFileSuccess = sendALYFileSuccess;
    }

    private boolean isOriginalBackup;

    public boolean getIsOriginalBackup() {
        return isOriginalBackup;
    }

    public void setIsOriginalBackup(boolean originalBackup) {
        isOriginalBackup = originalBackup;
    }

    private int sendStatusType;

    public int getSendStatusType() {
        return sendStatusType;
    }

    public void setSendStatusType(int sendStatusType) {
        this.sendStatusType = sendStatusType;
    }

    public String[] getSuffixType() {
        return suffixType;
    }

    public void setSuffixType(String[] suffixType) {
        this.suffixType = suffixType;
    }

    /**
     * With the default array all three checks return true until setSuffixType fills the slots.
     */
    public boolean isPtpTaskInvalidSourceJpeg() {
        return suffixType[0] == null;
    }

    public boolean isPtpTaskInvalidRaw() {
        return suffixType[1] == null;
    }

    public boolean isPtpTaskInvalidSourceVideo() {
        return suffixType[2] == null;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Uses the superclass clone; the arrays, segment list and file bean are not duplicated
        // here, so a clone shares them with the source object.
        return super.clone();
    }

    public QuickCutVideoBean getQuickCutVideoBean() {
        return quickCutVideoBean;
    }

    public void setQuickCutVideoBean(QuickCutVideoBean quickCutVideoBean) {
        // Stamps this row's current id onto the clip before storing it; a null argument throws
        // NullPointerException here.
        quickCutVideoBean.setPhotoBeanId(getPhotoBeanId());
        this.quickCutVideoBean = quickCutVideoBean;
    }

    public LinkedList<UploadVideoModel> getUploadVideoModels() {
        // Created lazily so callers never get null, even after setUploadVideoModels(null).
        if (uploadVideoModels == null) {
            uploadVideoModels = new LinkedList<>();
        }
        return uploadVideoModels;
    }

    public void setUploadVideoModels(LinkedList<UploadVideoModel> uploadVideoModels) {
        this.uploadVideoModels = uploadVideoModels;
    }

    public boolean isCutVideoType() {
        return isCutVideoType;
    }

    public void setCutVideoType(boolean cutVideoType) {
        isCutVideoType = cutVideoType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getUploadState() {
        return uploadState;
    }

    /**
     * 上传已暂停
     */
    public boolean isUploadSuspend() {
        return getUploadState() == 2;
    }

    public boolean isUploadFail() {
        return getUploadState() == 3;
    }

    public boolean isCanUpdateProgress() {
        // Progress updates are accepted only while waiting (0) or uploading (1).
        return getUploadState() == 0 || getUploadState() == 1;
    }

    public void setUploadState(int uploadState) {
        // Repeating the current state returns early, so it is neither logged nor reassigned.
        if (this.uploadState == uploadState) {
            return;
        }
        switch (uploadState) {
            case 0:
                LogS.d("mumu", photoBeanId + "," + picId + " setUploadState: wait upload");
                break;
            case 1:
                LogS.d("mumu", photoBeanId + "," + picId + " setUploadState: uploading");
                break;
            case 2:
                LogS.d("mumu", photoBeanId + "," + picId + " setUploadState: suspend");
                break;
            case 3:
                LogS.d("mumu", photoBeanId + "," + picId + " setUploadState: fail");
                break;
            case 4:
                LogS.d("mumu", photoBeanId + "," + picId + " setUploadState: finish");
                break;
        }
        // Codes outside 0 to 4 skip the log but are still stored.
        this.uploadState = uploadState;
    }

    public void setFileBean(FileBean fileBean) {
        // t is the content field inherited from SectionEntity, which getFileBean also reads.
        this.t = fileBean;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public FileBean getFileBean() {
        return t;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public String getTimeData() {
        // When a file bean exists its time overwrites any value from setTimeData, so setTimeData
        // only sticks on rows without a file.
        if (t != null) {
            timeData = MyDateUtil.timeStamp2Date(t.getTime());
        }
        return timeData;
    }

    public long getTime() {
        if (t != null) {
            return t.getTime();
        }
        // -1 marks a row with no file bean, such as a header.
        return -1;
    }

    /**
     * 相机上传
     */
    public boolean isUploadTypeCamera() {
        // Per the notes below, type 3 is the USB camera upload and type 4 is the WiFi camera
        // upload.
        return getUploadType() == 3 || getUploadType() == 4;
    }

    /**
     * WiFi相机上传
     */
    public boolean isUploadTypeWiFiCamera() {
        return getUploadType() == 4;
    }

    /**
     * USB相机上传
     */
    public boolean isUploadTypeUSBCamera() {
        return getUploadType() == 3;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setPhotoBeanId() {
        // Strings are concatenated: a path "/a.jpg", size 100 and a time of 5000 ms give
        // "/a.jpg1005000", so calling this again later yields a new id and the row no longer
        // equals its old copy.
        if (!this.isHeader && getFileBean() != null) {
            this.photoBeanId = t.getFilePath()+t.getSize() + System.currentTimeMillis();
            // picId ends with the FileBean's toString output rather than the time.
            this.picId = t.getFileName()+t.getSize() + getFileBean();
        }
        // The constructors run this before any clip is set, so this branch only acts when it is
        // called again later; it then copies the new id to the clip and the file bean.
        if (quickCutVideoBean != null) {
            quickCutVideoBean.setPhotoBeanId(this.photoBeanId);
            this.t.setPhotoBeanId(this.photoBeanId);
        }
    }

    public void setPhotoBeanId(String photoBeanId) {
        this.photoBeanId = photoBeanId;
    }

    public String getPhotoBeanId() {
        return photoBeanId;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getUploadHandelr() {
        return uploadHandelr;
    }

    public void setUploadHandelr(int uploadHandelr) {
        this.uploadHandelr = uploadHandelr;
    }

    public UsbFile getUsbFile() {
        return usbFile;
    }

    public void setUsbFile(UsbFile usbFile) {
        this.usbFile = usbFile;
    }

    @Override
    public boolean equals(Object obj) {
        // Only photoBeanId counts, so two rows for the same file with different ids are not equal.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PhonePhotoBean photoBean = (PhonePhotoBean) obj;
        return Objects.equals(photoBeanId, photoBean.photoBeanId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(photoBeanId);
    }

    public boolean isSegmentVideo() {
        // Upload types 0 and 1 are never segment videos; other types are judged by the file bean's
        // USB path.
        if (uploadType == 0 || uploadType == 1) {
            return false;
        }
        return isVideo(getFileBean().getUsbPath());
    }

    public boolean isVideo() {
        return isVideo(getFileBean().getFileName());
    }

    /**
     * Null or empty names are never videos.
     */
    private boolean isVideo(String mUri) {
        if (mUri == null || mUri.isEmpty()) {
            return false;
        }
        for (String type : FileType.FILETYPE_VIDEO) {
            // The name is upper-cased before the endsWith test, so a FileType entry containing
            // lower-case letters can never match.
            if (mUri.toUpperCase().endsWith(type))
                return true;
        }
        return false;
    }
}
