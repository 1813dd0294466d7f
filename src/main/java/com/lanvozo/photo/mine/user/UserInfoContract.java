/*
 * Declares the three interfaces behind the edit-profile screen: the view shows the success result,
 * the mode sends the name, city id, gender and head file, and the callback carries the mode's
 * outcome back to its caller.
 */
package com.lanvozo.photo.mine.user;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.photo.base.IMode;

import java.io.File;

public class UserInfoContract {
    /**
     * 修改基本信息的数据接口
     */
    interface UserInfoMode extends IMode {

        void setUerInfo(String nickName, int cityId , int gender , File headImage , UserInfoContract.UserInfoCallback callback);
    }

    /**
     * 基本信息页面的视图接口
     */
    interface UserInfoView extends BaseView {
        void setUserInfoSuccess();
    }

    /**
     * 修改基本信息的请求回调
     */
    interface UserInfoCallback extends ICallBack {
        void setUserInfoSuccess();
    }
}
