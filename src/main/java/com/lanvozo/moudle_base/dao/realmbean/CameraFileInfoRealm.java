/*
 * Holds one media file found on a camera or storage device as a Realm record, plus extra state
 * that Realm does not store, used while showing and uploading it. Each constructor first calls the
 * no-argument one for defaults. The filling constructors then set size, name and folder from raw
 * values or a CameraFile, and derive the primary key from size and name. Records compare and hash
 * by that key alone, so two instances for the same file are interchangeable in sets and maps.
 * Local thumbnail and original paths are checked against the disk on each call rather than cached.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.File;
import java.util.Objects;

import me.jahnen.libaums.core.fs.UsbFile;

/**
 *
 * <pre>
 *     desc   : 内部存储媒体实体类
 * </pre>
 */
@RealmClass
public class CameraFileInfoRealm implements RealmModel {
    /**
     * Built by getResId from size and name in the two filling constructors; the no-argument and
     * device-name constructors leave it null until setResId is called.
     */
    @PrimaryKey
    private String resId;  // 唯一标识
    private String deviceName;
    private int sourceType;
    private String objectFormat;
    private long objectSize;
    private String filename;
    private String dispName;
    private String folder;
    private long captureDate;
    private String thumbPath; // 缩略图地址
    private String originalPath; // 原图地址
    private String saveThumbError;
    private String saveOriginalError;
    /**
     * Set to the current wall-clock time by every constructor, because each one runs the
     * no-argument constructor.
     */
    private Long changeTime;
    private String fileType; // raw jpeg video
    private int photoUploadState;  //上传状态

    @Ignore
    private String rawName;
    @Ignore
    PhonePhotoBean phonePhotoBean;
    @Ignore
    private int uploadMode;

    private String objectMd5;
    private String albumCode;
    private int orientation;
    private boolean isSony;
    @Ignore
    private boolean redo;
    @Ignore
    private boolean scrollTop;
    @Ignore
    private UsbFile usbFile;

    //标签id
    @Ignore
    private Integer tagId;

    /**
     * Sets the defaults for every other constructor; those call this() first, so their own
     * assignments overwrite these values.
     */
    public CameraFileInfoRealm() {
        sourceType = 1;
        isSony = false;
        redo = false;
        scrollTop = true; // 是否要滚动到顶端
        setChangeTime(System.currentTimeMillis());
    }

    public int getPhotoUploadState() {
        return photoUploadState;
    }

    public void setPhotoUploadState(int photoUploadState) {
        this.photoUploadState = photoUploadState;
    }

    /**
     * Only the device name is filled, so resId stays null and equals treats this record as equal
     * to any other record whose key is null.
     */
    public CameraFileInfoRealm(String deviceName) {
        this();
        this.deviceName = deviceName;
    }

    /**
     * 获取机器的媒体文件的数据结构
     */
    public CameraFileInfoRealm(String filename, long captureDate, String objectFormat, String folder, long objectCompressedSize, String deviceName) {
        this();
        this.filename = filename;
        this.captureDate = captureDate;
        this.objectFormat = objectFormat;
        this.folder = folder;
        this.objectSize = objectCompressedSize;
        this.deviceName = deviceName;
        this.dispName = filename;
        this.resId = getResId(objectCompressedSize, filename);
    }

    public CameraFileInfoRealm(CameraFile cameraFile) {
        this();
        this.filename = cameraFile.getName();
        this.dispName = cameraFile.getName();
        this.captureDate = cameraFile.getModifyTime();
        this.objectFormat = cameraFile.getType();
        this.folder = cameraFile.getFolder();
        this.objectSize = cameraFile.getSize();
        this.isSony = cameraFile.isSony();
        // Must run after objectSize and filename are assigned, since it reads the fields rather
        // than the CameraFile; if it ran earlier it would produce "0_null".
        this.resId = getResId(this.objectSize, this.filename);
        this.fileType = cameraFile.getFileType();
    }

    // 获取资源的唯一标识
    public static String getResId(long objectSize, String filename) {
        // Joins size and name with an underscore, so 2048 and "DSC001.JPG" give "2048_DSC001.JPG".
        // A null name becomes the text "null". The same name with a different size gives a
        // different key.
        return objectSize + "_" + filename;
    }

    public boolean isRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Exact, case-sensitive match against the lowercase tag; a null fileType makes isJpeg, isRaw
     * and isVideo all return false.
     */
    public boolean isJpeg() {
        return "jpeg".equals(fileType);
    }

    public boolean isRaw() {
        return "raw".equals(fileType);
    }

    public boolean isVideo() {
        return "video".equals(fileType);
    }

    public boolean isSony() {
        return isSony;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public long getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(long captureDate) {
        this.captureDate = captureDate;
    }

    public String getResId() {
        return resId;
    }

    public String getObjectFormat() {
        return objectFormat;
    }

    public void setObjectFormat(String objectFormat) {
        this.objectFormat = objectFormat;
    }

    public long getObjectSize() {
        return objectSize;
    }

    public void setObjectSize(long objectSize) {
        this.objectSize = objectSize;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public String getSaveThumbError() {
        return saveThumbError;
    }

    public void setSaveThumbError(String saveThumbError) {
        this.saveThumbError = saveThumbError;
    }

    public String getSaveOriginalError() {
        return saveOriginalError;
    }

    public void setSaveOriginalError(String saveOriginalError) {
        this.saveOriginalError = saveOriginalError;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Checks the disk on every call; a null path returns false without creating a File.
     */
    public boolean isThumbnailExists() {
        if (getThumbPath() != null) {
            File file = new File(getThumbPath());
            return file.exists();
        }
        return false;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    // 如果大小为 0 也认为是加载失败
    public boolean isOriginalFileExists() {
        if (getOriginalPath() != null) {
            File file = new File(getOriginalPath());
            // File.length() also returns 0 when the file cannot be read, so such files count as
            // absent too.
            return file.exists() && file.length() > 0;
        }
        return false;
    }

    public void setPhonePhotoBean(PhonePhotoBean phonePhotoBean) {
        this.phonePhotoBean = phonePhotoBean;
    }

    public int getUploadMode() {
        return uploadMode;
    }

    public void setUploadMode(int uploadMode) {
        this.uploadMode = uploadMode;
    }

    public PhonePhotoBean getPhonePhotoBean() {
        return phonePhotoBean;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getObjectMd5() {
        return objectMd5;
    }

    public void setObjectMd5(String objectMd5) {
        this.objectMd5 = objectMd5;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    /**
     * Compares only resId, so records with the same size and name are equal even when their paths,
     * upload state or device differ. hashCode uses the same key, which keeps the equals and
     * hashCode contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraFileInfoRealm)) {
            return false;
        }
        CameraFileInfoRealm that = (CameraFileInfoRealm) o;
        return Objects.equals(getResId(), that.getResId());
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public boolean isScrollTop() {
        return scrollTop;
    }

    public void setScrollTop(boolean scrollTop) {
        this.scrollTop = scrollTop;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getResId());
    }

    public UsbFile getUsbFile() {
        return usbFile;
    }

    public void setUsbFile(UsbFile usbFile) {
        this.usbFile = usbFile;
    }

    @Override
    public String toString() {
        // Builds a debug string of the stored fields plus rawName and phonePhotoBean; the
        // objectSize value is labelled objectCompressedSize, matching the constructor parameter
        // name.
        return "CameraFileInfoRealm{" +
                "resId='" + resId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", objectFormat='" + objectFormat + '\'' +
                ", objectCompressedSize=" + objectSize +
                ", filename='" + filename + '\'' +
                ", folder='" + folder + '\'' +
                ", captureDate=" + captureDate +
                ", thumbPath='" + thumbPath + '\'' +
                ", originalPath='" + originalPath + '\'' +
                ", saveThumbError='" + saveThumbError + '\'' +
                ", saveOriginalError='" + saveOriginalError + '\'' +
                ", changeTime=" + changeTime +
                ", fileType='" + fileType + '\'' +
                ", rawName='" + rawName + '\'' +
                ", phonePhotoBean=" + phonePhotoBean +
                '}';
    }
}
