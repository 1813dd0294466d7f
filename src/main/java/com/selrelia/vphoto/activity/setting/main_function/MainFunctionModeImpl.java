/*
 * Runs the album home-switch load and update requests against the API and translates BaseObserver
 * results into MainFunctionCallback calls. Loading treats a null result or null data as failure
 * code -1. Updating ignores the String body of the response. Both requests call onComplete after
 * success or failure, which lets the presenter dismiss its progress.
 */
package com.selrelia.vphoto.activity.setting.main_function;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetAlbumHomeSwitchResponse;
import com.lanvozo.moudle_base.bean.UpdateAlbumHomeSwitchRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class MainFunctionModeImpl extends BaseMode implements MainFunctionContract.MainFunctionMode {

    /**
     * The callback gets either getAlbumHomeSwitchSuccess or onFail, then onComplete.
     */
    @Override
    public void getAlbumHomeSwitch(String albumCode, MainFunctionContract.MainFunctionCallback callBack) {
        getApi().getAlbumHomeSwitch(albumCode).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetAlbumHomeSwitchResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                // Base failure handling runs before the callback, and the arguments go in (code,
                // message) order because the presenter reads objects[1] as the message.
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetAlbumHomeSwitchResponse> getAlbumHomeSwitchResponseBaseResultBean) {
                // A missing wrapper or data field is reported as code -1 so the view never gets a
                // null response.
                if (getAlbumHomeSwitchResponseBaseResultBean != null && getAlbumHomeSwitchResponseBaseResultBean.getData() != null) {
                    callBack.getAlbumHomeSwitchSuccess(getAlbumHomeSwitchResponseBaseResultBean.getData());
                } else {
                    callBack.onFail(-1, "返回数据为空");
                }
                callBack.onComplete();
            }
        });
    }

    @Override
    public void updateAlbumHomeSwitch(UpdateAlbumHomeSwitchRequest request, MainFunctionContract.MainFunctionCallback callback) {
        getApi().updateAlbumHomeSwitch(request).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                // The order is onFail, updateAlbumHomeSwitchFail, then onComplete: the error
                // message is shown first, then the view is told the update failed, and progress is
                // dismissed last.
                super.onFailure(code, msg);
                callback.onFail(code, msg);
                callback.updateAlbumHomeSwitchFail();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> updateAlbumHomeSwitchResponseBaseResultBean) {
                // The String result is not inspected, so any success response counts as an applied
                // update.
                callback.updateAlbumHomeSwitchSuccess();
                callback.onComplete();
            }
        });
    }
}
