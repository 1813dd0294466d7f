/*
 * Ties the album-info screen to its data layer. The mode's setAlbum sends a request and reports
 * the outcome through the callback. The callback adds setAlbumSuccess to ICallBack's failure and
 * completion calls, and the presenter forwards success to the view's setAlbumSuccess.
 */
package com.selrelia.vphoto.activity.setting.foundation;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;

public class FoundationSettingContract {

    interface FoundationSettingView extends BaseView {
        void setAlbumSuccess();
    }
    interface FoundationSettingMode extends IMode {
        void setAlbum(SetupAlbumRequest request, FoundationSettingCallback callback);
    }

    interface FoundationSettingCallback extends ICallBack {
        void setAlbumSuccess();
    }

}
