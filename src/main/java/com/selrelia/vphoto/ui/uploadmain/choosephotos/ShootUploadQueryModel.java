/*
 * Declares a query that turns a task and a list of photo packets into an Observable emitting the
 * matching PhonePhotoBean list.
 */
package com.selrelia.vphoto.ui.uploadmain.choosephotos;

import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.selrelia.vphoto.bean.PtpTaskInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ShootUploadQueryModel {

    /**
     * 获取待发任务列表
     */
    Observable<List<PhonePhotoBean>> getSendTaskList(PtpTaskInfo packetBean, List<GeneralPhotoPacket> pathList);

}
