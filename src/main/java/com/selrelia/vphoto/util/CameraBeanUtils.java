/*
 * Static helpers for camera transfer records: one checks whether a path names an existing file,
 * the other builds a new PhonePhotoRealm from one CameraFileInfoRealm and the PtpTaskInfo it
 * belongs to, with file fields from the first and album and task fields from the second.
 */
package com.selrelia.vphoto.util;

import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.selrelia.vphoto.bean.PtpTaskInfo;

import java.io.File;

public class CameraBeanUtils {

    public static boolean isFileExists(String path) {
        // A null or empty path returns false without touching the file system.
        if (null != path && path.length() > 0) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

    /**
     * 一次任务中每个资源的数据转为 PhonePhotoRealm
     */
    public static PhonePhotoRealm createPhonePhotoRealm(PtpTaskInfo ptpTaskInfo, CameraFileInfoRealm cameraFileInfo) {


        // objectHandle and picId read the same resource id, so the record's picId and photoBeanId
        // end up equal.
        String objectHandle = cameraFileInfo.getResId();

        String picId = cameraFileInfo.getResId();
        PhonePhotoRealm photoAlbumRealm = new PhonePhotoRealm();

        photoAlbumRealm.setSize(cameraFileInfo.getObjectSize());
        photoAlbumRealm.setFileName(cameraFileInfo.getDispName());
        photoAlbumRealm.setFilePath(cameraFileInfo.getOriginalPath());
        photoAlbumRealm.setThumbnailFilePath(cameraFileInfo.getThumbPath());
        photoAlbumRealm.setSourceType(cameraFileInfo.getSourceType());
        photoAlbumRealm.setSourceDeviceName(cameraFileInfo.getDeviceName());
        photoAlbumRealm.setTime(cameraFileInfo.getCaptureDate());
        photoAlbumRealm.setOriginalFileMd5(cameraFileInfo.getObjectMd5());
        photoAlbumRealm.setTagId(cameraFileInfo.getTagId());


        //保存类型是视频还是图片
        String fileType = cameraFileInfo.getFileType();
        // Any value other than "video", including "jpeg", maps to 1: "raw" gives 1, "video" gives
        // 2; a null file type throws here.
        if (fileType.equals("jpeg")) {
            photoAlbumRealm.setFileType(1);
        } else if (fileType.equals("video")) {
            photoAlbumRealm.setFileType(2);
        } else {
            photoAlbumRealm.setFileType(1);
        }

        photoAlbumRealm.setPicId(picId);
        photoAlbumRealm.setAlbumId(ptpTaskInfo.getAlbumId());
        photoAlbumRealm.setTaskId(ptpTaskInfo.getTaskId());

        photoAlbumRealm.setAlbumName(ptpTaskInfo.getAlbumName());
        photoAlbumRealm.setTaskName(ptpTaskInfo.getTaskName());
        photoAlbumRealm.setUploadType(ptpTaskInfo.getUploadType());
        //存储 PhonePhotoRealm 的 photoBeanId
        photoAlbumRealm.setPhotoBeanId(objectHandle);

        // Each new record starts with zero upload progress.
        photoAlbumRealm.setUploadProgress(0);

        return photoAlbumRealm;
    }


}
