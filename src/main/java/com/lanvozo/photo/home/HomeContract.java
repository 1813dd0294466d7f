/*
 * Contract for the home screen. The model fetches the home page and reports it through the
 * callback's getHomePageSuccess. The view declares the same method with the same response type,
 * plus refreshView, so a response can be passed straight through.
 */
package com.lanvozo.photo.home;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.GetHomePageResponse;
import com.lanvozo.photo.base.IMode;

public class HomeContract {

    interface HomeModeInterface extends IMode{
        void getHomePage(ModeCallBack callBack);
    }

    interface HomeView extends BaseView {
        //刷新视图
        void refreshView();
        void getHomePageSuccess(GetHomePageResponse response);
    }

    interface ModeCallBack extends ICallBack {
        void getHomePageSuccess(GetHomePageResponse response);
    }

}
