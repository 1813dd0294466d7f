/*
 * Defines the three roles of the album home-switch settings screen. The view gets load and update
 * outcomes, the mode runs the get and update requests, and the callback receives those results
 * from the mode. MainFunctionPresenter implements the callback and MainFunctionModeImpl implements
 * the mode.
 */
package com.selrelia.vphoto.activity.setting.main_function;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetAlbumHomeSwitchResponse;
import com.lanvozo.moudle_base.bean.UpdateAlbumHomeSwitchRequest;

public class MainFunctionContract {

    interface MainFunctionView extends BaseView {

        void getAlbumHomeSwitchSuccess(GetAlbumHomeSwitchResponse getAlbumHomeSwitchResponse);

        void updateAlbumHomeSwitchSuccess();

        void updateAlbumHomeSwitchFail();
    }


    /**
     * Implementations report each result through the callback they are given and finish with
     * onComplete.
     */
    interface MainFunctionMode extends IMode {

        void getAlbumHomeSwitch(String albumCode, MainFunctionContract.MainFunctionCallback callBack);

        void updateAlbumHomeSwitch(UpdateAlbumHomeSwitchRequest request, MainFunctionContract.MainFunctionCallback callBack);

    }

    /**
     * A failed update reaches both onFail and updateAlbumHomeSwitchFail, so the view gets an error
     * message and a separate update-failure notice.
     */
    interface MainFunctionCallback extends ICallBack {

        void getAlbumHomeSwitchSuccess(GetAlbumHomeSwitchResponse getAlbumHomeSwitchResponse);

        void updateAlbumHomeSwitchFail();

        public void updateAlbumHomeSwitchSuccess();

    }
}
