/*
 * Callback contract through which upload progress reaches a view: a status change, a success, or a
 * failure with an event string, each carrying the affected photo.
 */
package com.renmera.vcloud.moudle_uploadpic.view;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

public interface UploadView extends BaseView{

    /**
     * 上传状态改变
     */
    void uploadViewStatus(PhonePhotoBean photoBean);

    /**
     * 上传成功
     */
    void uploadSuc(PhonePhotoBean photoBean);

    /**
     * 上传失败
     */
    void uploadFail(PhonePhotoBean photoBean,String event);
}
