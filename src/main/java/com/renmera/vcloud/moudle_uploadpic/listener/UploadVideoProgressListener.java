package com.renmera.vcloud.moudle_uploadpic.listener;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

public interface UploadVideoProgressListener extends UploadProgressListener {

    /**
     * 上传视频获取进度变化
     * @param photoBean
     * @param progress
     * @param current
     * @param total
     */

    void uploadingVideoProgress(PhonePhotoBean photoBean, int progress, int current, int total);

    /**
     * 上传的是视频，开始上传，更新ui
     */

    void uploadingUi(PhonePhotoBean photoBean);

}
