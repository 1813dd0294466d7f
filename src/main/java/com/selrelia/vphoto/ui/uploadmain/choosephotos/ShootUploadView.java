/*
 * Callbacks for album photo loading: success carries the AlbumPhoto data, failure carries nothing.
 */
package com.selrelia.vphoto.ui.uploadmain.choosephotos;

import com.lanvozo.moudle_base.base.BaseView;
import com.selrelia.vphoto.bean.AlbumPhoto;

public interface ShootUploadView extends BaseView {

    void onGetCloudCategoryListSuccess(AlbumPhoto albumPhoto);
    void onGetCloudCategoryListFail();

}
