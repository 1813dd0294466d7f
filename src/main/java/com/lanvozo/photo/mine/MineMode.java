/*
 * Loads the profile through the shared API with RxTransformerUtil's composed transformer and
 * reports to a MineCallback. A failure calls onFail with the code and message, while success calls
 * getMyInfoSuccess with the payload or onFail when it is empty. Both the failure and success
 * handlers finish with onComplete.
 */
package com.lanvozo.photo.mine;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class MineMode extends BaseMode implements MineContract.MineMode {
    @Override
    public void getMyInfo(final MineContract.MineCallback callback) {
        getApi().getMineInfo()
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetMineInfoResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code,msg);
                        callback.onFail(code,msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetMineInfoResponse> data) {
                        if(data!=null && data.getData()!=null){
                            callback.getMyInfoSuccess(data.getData());
                        }else {
                            // A missing body or data field is reported as failure code -1, so
                            // getMyInfoSuccess only ever receives a non-null response.
                            callback.onFail(-1,"返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }
}
