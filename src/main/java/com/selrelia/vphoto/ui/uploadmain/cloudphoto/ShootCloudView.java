/*
 * Callbacks for the three cloud photo requests: loading delivers a photo list or a bare failure,
 * while sending and deleting report only success or failure.
 */
package com.selrelia.vphoto.ui.uploadmain.cloudphoto;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.bean.CloudPhoto;

import java.util.List;

public interface ShootCloudView extends BaseView {

    void onGetCloudPhotosSuccess(List<CloudPhoto> cloudPhotoList);
    void onGetCloudPhotosFail();

    void onSendToLiveAlbumSuccess();
    void onSendToLiveAlbumFail();

    void onDeleteFromLiveAlbumSuccess();
    void onDeleteFromLiveAlbumFail();
}
