/*
 * Declares the three roles of the browse-settings screen: the view the activity implements, the
 * callback the presenter implements to receive results, and the mode that issues the requests. The
 * callback repeats the view's success methods, so the presenter can forward each result
 * one-to-one.
 */
package com.selrelia.vphoto.activity.setting.browse;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetBrowseSettingResponse;

public class BrowseSettingContract {
    interface BrowseSettingView extends BaseView {
        void getSettingSuccess(GetBrowseSettingResponse response);
        void setRegularIncreaseSuccess();
        void setSettingSuccess();
        void setBrowseShowSuccess();
        void setBrowseAppendSuccess();
    }

    interface BrowseSettingCallback extends ICallBack {
        void getSettingSuccess(GetBrowseSettingResponse response);
        void setRegularIncreaseSuccess();
        void setSettingSuccess();
        void setBrowseShowSuccess();
        void setBrowseAppendSuccess();
    }

    interface BrowseSettingMode extends IMode {
        void getSetting(String albumCode, BrowseSettingCallback callback);
        void setRegularIncrease(String albumCode, long endAppend, long hourAppend, BrowseSettingCallback callback);
        /**
         * setType selects which option changes (1 language, 2 layout, 3 sort, as the activity uses
         * them), and setValue carries the chosen code.
         */
        void setBrowseSetting(String albumCode, int setType, int setValue, BrowseSettingCallback callback);
        void setBrowseShow(String albumCode, boolean viewsType, BrowseSettingCallback callback);
        void setBrowseAppend(String albumCode, long viewsAppend, BrowseSettingCallback callback);
    }
}
