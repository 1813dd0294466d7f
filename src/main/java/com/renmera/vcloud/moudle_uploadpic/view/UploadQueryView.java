package com.renmera.vcloud.moudle_uploadpic.view;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.List;

/**
 * 上传查询界面 View
 */

public interface UploadQueryView extends BaseView{

    /**
     * 等待上传任务
     */
    void getUploadingQuertData(List<PhonePhotoBean> photoBeans);

    /**
     * 获取上传成功任务
     */
    void getUploadSucQueryData(List<PhonePhotoBean> photoBeans);

}
