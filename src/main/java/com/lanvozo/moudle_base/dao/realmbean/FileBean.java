/*
 * A serializable record of one media file (picture, video or raw) kept in a Realm database,
 * holding its local, thumbnail and USB paths, size, time, source and upload state. setFileName
 * stores a file type worked out from the name's suffix, while getFileType works it out again from
 * fileName on every call instead of reading the stored value. needCompress, haveUpload and
 * endWithJpgOrJpeg share one upper-cased JPEG suffix test. haveUpload combines that test with
 * realmUploadType, which Realm does not store, so that value holds only while the in-memory object
 * lives.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import android.text.TextUtils;

import com.lanvozo.moudle_base.FileType;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.File;
import java.io.Serializable;

@RealmClass
public class FileBean implements RealmModel, Serializable, Cloneable {
    /**
     * Realm primary key, so each id names at most one stored FileBean.
     */
    @PrimaryKey
    private String photoBeanId;         //相片id

    private String fileName;            //文件名称
    /**
     * When this is null or empty, getPicId returns fileName followed by size instead.
     */
    private String picId;               //文件原始
    private String thumbnailFilePath;   //文件的缩略图路径
    private String filePath;            //文件的原始的路径
    private long size;                  //文件大小
    private long time;                  //文件创建时间
    private String usbPath;             //文件来源的usb路径
    /**
     * Written only by setFileName and setFileType; in this class it is read back only by toString,
     * since getFileType recomputes from fileName.
     */
    private int fileType;               //文件类型(图片/视频/raw)
    private boolean isUpload;           //是否上传到服务器
    private String errMessage;          //错误消息
    /**
     * needCompress returns true only while this is 0.
     */
    private int uploadType;             //上传类型
    private long uploadSize;            //上传大小

    private boolean hideRecord;         //隐藏记录

    private String sourceDeviceName;            //来源设备名称
    private String fileSourceType;              //x3或猫眼,文件来源标识
    private String copyRight;                   //版权所属
    private String upLoadVideoType;

    private String uploadResId;


    /**
     * New records start with upLoadVideoType "0" rather than null; Realm also builds objects
     * through this no-argument constructor.
     */
    public FileBean() {
        this.setUpLoadVideoType("0");

    }

    public String getUploadResId() {
        return uploadResId;
    }

    public void setUploadResId(String uploadResId) {
        this.uploadResId = uploadResId;
    }


    public String getUpLoadVideoType() {
        return upLoadVideoType;
    }

    public void setUpLoadVideoType(String upLoadVideoType) {
        this.upLoadVideoType = upLoadVideoType;
    }

    public String getSourceDeviceName() {
        return sourceDeviceName;
    }

    public void setSourceDeviceName(String sourceDeviceName) {
        this.sourceDeviceName = sourceDeviceName;
    }

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public String getThumbnailFilePath() {
        return thumbnailFilePath;
    }

    public void setThumbnailFilePath(String thumbnailFilePath) {
        this.thumbnailFilePath = thumbnailFilePath;
    }

    /**
     * A null path returns false without touching the file system; otherwise existence is checked
     * each time this is called, so the result can change between calls.
     */
    public boolean isThumbnailExists() {
        if (getThumbnailFilePath() != null) {
            File file = new File(getThumbnailFilePath());
            return file.exists();
        }
        return false;
    }

    public String getFileSourceType() {
        return fileSourceType;
    }

    public void setFileSourceType(String fileSourceType) {
        this.fileSourceType = fileSourceType;
    }

    /**
     * Object.clone gives a shallow copy: the copy refers to the same String instances, and
     * Cloneable keeps the call from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 是否是x3或者猫眼来源
     */
    public boolean isCameraConnect() {
        // A null source type counts as not camera-connected; only the exact strings "3" and "4"
        // return true.
        if (getFileSourceType() == null) {
            return false;
        }
        return getFileSourceType().equals("3") || getFileSourceType().equals("4");
    }

    /**
     * 获取相片id
     *
     * @return photoBeanId
     */
    public String getPhotoBeanId() {
        return photoBeanId;
    }

    /**
     * 设置相片id
     *
     * @param photoId id
     */
    public void setPhotoBeanId(String photoId) {
        this.photoBeanId = photoId;
    }

    public boolean isHideRecord() {
        return hideRecord;
    }

    public void setHideRecord(boolean hideRecord) {
        this.hideRecord = hideRecord;
    }

    /**
     * 获取文件名称
     *
     * @return fileName
     */
    public String getFileName() {
        // A null name comes back as "", so needCompress, haveUpload and endWithJpgOrJpeg can call
        // toUpperCase on the result without a null check.
        return fileName == null ? "" : fileName;
    }

    /**
     * 设置文件名称，自动设置文件类型
     *
     * @param fileName 文件名称
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        // fileType is reset to 0 first, so a name with no known suffix clears any earlier type. In
        // the loops below a later match overwrites an earlier one, so raw wins over image and
        // image wins over video. getFileType uses the opposite order. A null name is stored and
        // then throws NullPointerException at toUpperCase.
        this.fileType = 0;
        for (int i = 0; i < FileType.FILETYPE_VIDEO.length; i++) {  // 判断文件的类型(图片/视频/其它)
            if (fileName.toUpperCase().endsWith(FileType.FILETYPE_VIDEO[i])) {
                fileType = FileType.VIDEO;
            }
        }
        for (int i = 0; i < FileType.FILETYPE_IMAGE.length; i++) {
            if (fileName.toUpperCase().endsWith(FileType.FILETYPE_IMAGE[i])) {
                fileType = FileType.IMAGE;
            }
        }
        for (int i = 0; i < FileType.FILETYPE_RAW.length; i++) {
            if (fileName.toUpperCase().endsWith(FileType.FILETYPE_RAW[i])) {
                fileType = FileType.RAW;
            }
        }
    }

    /**
     * 获取文件路径
     *
     * @return filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置文件路径
     *
     * @param filePath 文件路径
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Same rule as isThumbnailExists: a null path gives false, otherwise the file is checked on
     * disk at call time.
     */
    public boolean isOriginalFileExists() {
        if (getFilePath() != null) {
            File file = new File(getFilePath());
            return file.exists();
        }
        return false;
    }

    /**
     * 获取文件大小
     *
     * @return size
     */
    public long getSize() {
        return size;
    }

    /**
     * 获取单位为mb的大小
     */
    public long getResultSize() {
        // Two integer divisions truncate: 5,500,000 bytes gives 5371 and then 5, and anything
        // under 1,048,576 bytes gives 0.
        return size / 1024 / 1024;
    }

    /**
     * 设置文件大小
     *
     * @param size 大小
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 获取文件创建时间
     */
    public long getTime() {
        return time;
    }

    /**
     * 设置文件创建时间
     *
     * @param time 时间，为相册文件的创建时间
     */
    public void setTime(long time) {
        this.time = time;
    }

    public String getUsbPath() {
        return usbPath;
    }

    public void setUsbPath(String usbPath) {
        this.usbPath = usbPath;
    }

    public String getPicId() {
        // TextUtils.isEmpty catches both null and "". The fallback reads the raw field, so
        // fileName "a.jpg" with size 2048 gives "a.jpg2048", and a null name gives "null2048".
        if (TextUtils.isEmpty(picId)) {
            return fileName + size;
        }
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    /**
     * 获取文件类型，按文件名后缀重新判断并保存
     *
     * @return fileType
     */
    public int getFileType() {
        // Video suffixes are checked first and each match returns at once, so precedence here is
        // video over image over raw. The stored fileType is left as it is, since a database record
        // may only be written inside a transaction. A null fileName throws NullPointerException.
        for (int i = 0; i < FileType.FILETYPE_VIDEO.length; i++) {
            if (fileName.toUpperCase().endsWith(FileType.FILETYPE_VIDEO[i])) {
                return FileType.VIDEO;
            }
        }
        for (int i = 0; i < FileType.FILETYPE_IMAGE.length; i++) {
            if (fileName.toUpperCase().endsWith(FileType.FILETYPE_IMAGE[i])) {
                return FileType.IMAGE;
            }
        }
        for (int i = 0; i < FileType.FILETYPE_RAW.length; i++) {
            if (fileName.toUpperCase().endsWith(FileType.FILETYPE_RAW[i])) {
                return FileType.RAW;
            }
        }
        return 0;
    }

    /**
     * 设置文件类型
     *
     * @param fileType 文件类型
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * 文件是否上传
     *
     * @return boolean
     */
    public boolean isUpload() {
        return isUpload;
    }

    /**
     * 设置文件是否上传
     *
     * @param upload 文件是否上传
     */
    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    @Ignore
    private int realmUploadType;

    public int getRealmUploadType() {
        return realmUploadType;
    }

    public void setRealmUploadType(int realmUploadType) {
        this.realmUploadType = realmUploadType;
    }

    /**
     * 是否需要压缩
     */
    public boolean needCompress() {
        // The suffix test is case-insensitive because the name is upper-cased: "photo.jpeg" with
        // uploadType 0 gives true, and the same name with uploadType 1 gives false.
        return getUploadType() == 0 && !TextUtils.isEmpty(getFileName()) && (getFileName().toUpperCase().endsWith(".JPG") || (getFileName().toUpperCase().endsWith(".JPEG")));
    }

    /**
     * 判断是否已经上传过
     *
     * @param visib      为false时直接返回false
     * @param jpegStatus jpg文件的上传状态
     */
    public boolean haveUpload(boolean visib, int jpegStatus) {
        // Because getFileName turns null into "", an empty name stops the JPEG test before
        // getFileType, which would throw on a null fileName.
        if (!visib) return false;
        // This uses the same JPEG test as endWithJpgOrJpeg.
        if (!TextUtils.isEmpty(getFileName()) && (getFileName().toUpperCase().endsWith(".JPG") || getFileName().toUpperCase().endsWith(".JPEG")) && getFileType() != FileType.VIDEO) { //jpg格式
            // For a JPEG, realmUploadType 3 counts as uploaded for any jpegStatus. Otherwise
            // jpegStatus 0 needs realmUploadType 1 and jpegStatus 1 needs 2, so jpegStatus 1 with
            // realmUploadType 1 gives false, and any other jpegStatus gives false.
            if (getRealmUploadType() == 3) {
                return true;
            } else {
                if (jpegStatus == 0) {
                    if (getRealmUploadType() == 1) {
                        return true;
                    }
                } else if (jpegStatus == 1) {
                    if (getRealmUploadType() == 2) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            // Videos and files that are not JPEG fall back to the stored isUpload flag.
            return isUpload();
        }
    }


    /**
     * The non-empty check comes first so getFileType is never reached with an empty name.
     */
    public boolean endWithJpgOrJpeg() {
        return !TextUtils.isEmpty(getFileName()) && (getFileName().toUpperCase().endsWith(".JPG") || getFileName().toUpperCase().endsWith(".JPEG")) && getFileType() != FileType.VIDEO;
    }

    /**
     * 是否允许上传到相册
     *
     * @param mediaType 媒体类型，为1时按文件后缀判断
     */
    public boolean canUploadToAlbum(int mediaType) {
        // Only mediaType 1 filters by the ALBUM_UPLOAD_TYPE suffixes; any other value allows the
        // upload. This reads the raw fileName, not getFileName, so a null name throws here when a
        // suffix must be checked.
        if (mediaType == 1) {
            for (int i = 0; i < FileType.ALBUM_UPLOAD_TYPE.length; i++) {
                if (fileName.toUpperCase().endsWith(FileType.ALBUM_UPLOAD_TYPE[i])) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        // Includes realmUploadType, which Realm does not store, so the text can show a value that
        // does not survive a reload.
        return "FileBean{" +
                "photoBeanId='" + photoBeanId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", picId='" + picId + '\'' +
                ", thumbnailFilePath='" + thumbnailFilePath + '\'' +
                ", filePath='" + filePath + '\'' +
                ", size=" + size +
                ", time=" + time +
                ", usbPath='" + usbPath + '\'' +
                ", fileType=" + fileType +
                ", isUpload=" + isUpload +
                ", errMessage='" + errMessage + '\'' +
                ", uploadType=" + uploadType +
                ", uploadSize=" + uploadSize +
                ", hideRecord=" + hideRecord +
                ", sourceDeviceName='" + sourceDeviceName + '\'' +
                ", fileSourceType='" + fileSourceType + '\'' +
                ", copyRight='" + copyRight + '\'' +
                ", upLoadVideoType='" + upLoadVideoType + '\'' +
                ", uploadResId='" + uploadResId + '\'' +
                ", realmUploadType=" + realmUploadType +
                '}';
    }
}
