/*
 * Declares the three roles of the album encryption screen: the view that the activity implements,
 * the mode that sends requests to the server, and the callback that the presenter implements to
 * receive the mode's results. The callback's success methods match the view's one to one, so the
 * presenter can pass each result straight through. Each mode request takes the album code and the
 * callback that receives its result.
 */
package com.selrelia.vphoto.activity.setting.encryption;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetEncryptionResponse;

public class EncryptionContract {


    interface EncryptionView extends BaseView {
        void getLiveEncryptionTypeSuccess(GetEncryptionResponse getEncryptionResponse);

        void addWhiteListSuccess();

        void deleteWhiteListSuccess();

        void editWhiteListSuccess();

        void setLiveEncryptionPasswordSuccess();

        void setLiveEncryptionTypeSuccess();
    }

    interface EncryptionMode extends IMode {
        void getLiveEncryptionType(String albumCode, EncryptionCallback encryptionCallback);//获取相册加密模式和白名单数据

        /**
         * whiteListId identifies an existing entry. For add requests the presenter always passes
         * 0.
         */
        void addWhiteList(String albumCode, String phone, int whiteListId, EncryptionCallback encryptionCallback);//增加白名单用户

        void deleteWhiteList(String albumCode, String phone, int whiteListId, EncryptionCallback encryptionCallback);//删除白名单用户

        void editWhiteList(String albumCode, String phone, int whiteListId, EncryptionCallback encryptionCallback);//编辑白名单用户信息

        void setLiveEncryptionPassword(String albumCode, String password, EncryptionCallback encryptionCallback);//修改相册密码

        void setLiveEncryptionType(String albumCode, int encryptionType, EncryptionCallback encryptionCallback);//修改相册加密模式

    }

    interface EncryptionCallback extends ICallBack {
        void getLiveEncryptionTypeSuccess(GetEncryptionResponse getEncryptionResponse);

        void addWhiteListSuccess();

        void deleteWhiteListSuccess();

        void editWhiteListSuccess();

        void setLiveEncryptionPasswordSuccess();

        void setLiveEncryptionTypeSuccess();
    }
}
