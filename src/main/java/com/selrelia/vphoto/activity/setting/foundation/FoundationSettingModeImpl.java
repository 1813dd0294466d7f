/*
 * Sends the album-info request through getApi().setupAlbum, applying RxTransformerUtil.compose()
 * to the call. It turns the BaseObserver outcomes into callback calls, and on both paths
 * onComplete is called after the outcome call. The presenter relies on onComplete to dismiss its
 * progress indicator.
 */
package com.selrelia.vphoto.activity.setting.foundation;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class FoundationSettingModeImpl extends BaseMode implements FoundationSettingContract.FoundationSettingMode {
    @Override
    public void setAlbum(SetupAlbumRequest request, final FoundationSettingContract.FoundationSettingCallback callback) {
        getApi().setupAlbum(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // The code comes first and the message second. The presenter reads the
                        // message at index 1.
                        callback.onFail(code,message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        // The response body is not read; any success counts as saved.
                        callback.setAlbumSuccess();
                        callback.onComplete();
                    }
                });
    }
}
