/*
 * Drives the profile page. getData shows progress and asks MineMode for the profile, sending
 * success to refreshView, failure text to showNetError and completion to dismissProgress.
 * judgeStorage queries storage details on its own and toggles the warning banner from the returned
 * status.
 */
package com.lanvozo.photo.mine;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class MinePresenter extends NewBasePresenter<MineContract.MineView, MineMode> {
    @Override
    protected MineMode createMode() {
        return new MineMode();
    }


    public void getData() {
        getView().showProgress();
        getMode().getMyInfo(new MineContract.MineCallback() {

            @Override
            public void getMyInfoSuccess(GetMineInfoResponse response) {
                getView().refreshView(response);
            }

            @Override
            public void onFail(Object... objects) {
                // Reads the message from index 1 because MineMode calls onFail with (code, msg).
                getView().showNetError(objects[1].toString());
            }

            @Override
            public void onComplete(Object... objects) {
                getView().dismissProgress();
            }
        });
    }

    /**
     * 查询存储详情，根据返回状态决定是否显示存储空间警告
     */
    public void judgeStorage() {
        // Independent of getData and not tied to its progress call, though both outcomes here
        // still call the presenter's dismissProgress.
        ModuleApiImpl.getInstance().queryStorageDetails(10, 1)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetStorageDetailsResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        MinePresenter.this.dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetStorageDetailsResponse> data) {
                        MinePresenter.this.dismissProgress();
                        if (data != null && data.getData() != null) {
                            // Any non-zero status shows the warning and zero hides it; a response
                            // without data leaves the banner as it was.
                            if (data.getData().getStatus() != 0) {
                                // 内存空间不足
                                getView().showStorageWarning(true);
                            } else {
                                // 内存空间足够
                                getView().showStorageWarning(false);
                            }
                        }
                    }
                });
    }
}
