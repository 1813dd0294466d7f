/*
 * Groups the interfaces behind the profile page: a MineMode loads the profile and reports to a
 * MineCallback, and a MineView receives the result in refreshView and a storage-warning toggle in
 * showStorageWarning.
 */
package com.lanvozo.photo.mine;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.photo.base.IMode;

/**
 * @desc: 个人中心的MVP契约文件
 */
public class MineContract {
    interface MineView extends BaseView {
        void refreshView(GetMineInfoResponse response);

        void showStorageWarning(boolean isShow);//当前是否显示云盘存储警告
    }

    interface MineMode extends IMode {
        void getMyInfo(final MineCallback myCallback);
    }

    interface MineCallback extends ICallBack {
        void getMyInfoSuccess(GetMineInfoResponse response);

    }
}
