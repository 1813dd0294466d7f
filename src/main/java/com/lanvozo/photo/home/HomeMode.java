/*
 * Fetches the home page through the shared API with RxTransformerUtil's transformer and reports
 * the result to a HomeContract.ModeCallBack: success with data, failure with a code and message,
 * and completion after either.
 */
package com.lanvozo.photo.home;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetHomePageResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class HomeMode extends BaseMode implements HomeContract.HomeModeInterface {

    @Override
    public void getHomePage(HomeContract.ModeCallBack callBack) {
        getApi().getHomePage()
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetHomePageResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The failure code and message go to the caller first, then onComplete, so
                        // the caller can end its loading state.
                        callBack.onFail(code, msg);
                        callBack.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetHomePageResponse> response) {
                        // A successful call that carries no data is reported as failure code -1
                        // with a fixed message.
                        if (response.getData() != null) {
                            callBack.getHomePageSuccess(response.getData());
                        } else {
                            callBack.onFail(-1, "response is null.");
                        }
                        callBack.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callBack.onComplete();
                    }
                });
    }
}
