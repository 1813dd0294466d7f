/*
 * Declares the upload calls for a single PhonePhotoBean. Each returns an Observable and reports
 * progress through a listener. getVideoFile and getFileS3VideoFile deal with video files. getFile
 * and getFileS3VideoFile also take an Observer for the result of the key-and-address step.
 */
package com.renmera.vcloud.moudle_uploadpic.repository;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.widget.web.EmptyEntity;
import com.renmera.vcloud.moudle_uploadpic.listener.UploadProgressListener;
import com.renmera.vcloud.moudle_uploadpic.listener.UploadVideoProgressListener;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface UploadModel {
    /**
     * 上传视频文件
     * @param phonePhotoBean
     * @param listener
     */
    Observable<Object> getVideoFile(PhonePhotoBean phonePhotoBean, UploadVideoProgressListener listener);

    /**
     * Takes the same parameters as getFileS3VideoFile; the extra Observer receives a
     * BaseResultBean with an EmptyEntity payload.
     */
    Observable<String> getFile(PhonePhotoBean phonePhotoBean,UploadProgressListener listener, Observer<BaseResultBean<EmptyEntity>> getFileKeyAndUrlObserver);

    /**
     * 视频上传
     * @param phonePhotoBean
     * @param listener
     * @param getFileKeyAndUrlObserver
     * @return
     */
    Observable<String> getFileS3VideoFile(PhonePhotoBean phonePhotoBean,UploadProgressListener listener, Observer<BaseResultBean<EmptyEntity>> getFileKeyAndUrlObserver);
}
