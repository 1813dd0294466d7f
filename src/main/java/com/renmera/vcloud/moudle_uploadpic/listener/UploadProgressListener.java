package com.renmera.vcloud.moudle_uploadpic.listener;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

/**
 * 功能：我的上传图片进度
 *
 */

public interface UploadProgressListener {

    //进度频繁变化
    void uploadingProgress(PhonePhotoBean photo, int progress);


}
