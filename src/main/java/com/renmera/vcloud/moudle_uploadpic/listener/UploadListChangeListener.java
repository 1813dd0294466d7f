package com.renmera.vcloud.moudle_uploadpic.listener;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.List;

/**
 * 一个人上传采访列表发生的事件
 */

public interface UploadListChangeListener extends UploadVideoProgressListener {

    /**
     * 上传队列添加一些图片
     */
    void onPhotoPhoneListAdd(List<PhonePhotoBean> photoBeans);


    /**
     * 上传失败
     */
    void onUploadFail(PhonePhotoBean photo, String errorTicket);


    /**
     * 上传成功
     */
    void onUploadSuc(PhonePhotoBean phonePhotoBean);
}
