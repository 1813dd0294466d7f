/*
 * Callbacks a view gets for cloud photo results or failure, for refreshing adapter items at given
 * positions, and for receiving the chosen phone photo beans.
 */
package com.selrelia.vphoto.ui.uploadmain.photolist;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.List;

public interface ShootImageView extends BaseView {
    void onGetCloudPhotosSuccess(List<GeneralPhotoPacket> list);

    void onGetCloudPhotosFail();

    void uploadAdapter(int... position);

    void getSelectPhotoBean(List<PhonePhotoBean> selectPhotoNameList);
}
