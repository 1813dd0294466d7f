/*
 * Sends each browse-setting request through getApi(), applies RxTransformerUtil.compose() to the
 * stream, and reports the result to the callback passed in. All five methods follow one pattern.
 * On success the matching success method is called; on failure onFail gets the code and message.
 * In both cases onComplete follows, which the presenter uses to close its progress indicator. Only
 * getSetting inspects the payload; the write requests ignore the returned body.
 */
package com.selrelia.vphoto.activity.setting.browse;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetBrowseSettingResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class BrowseSettingModeImpl extends BaseMode implements BrowseSettingContract.BrowseSettingMode {
    @Override
    public void getSetting(String albumCode, BrowseSettingContract.BrowseSettingCallback callback) {
        // The anonymous observer captures the callback, so the result reaches it whenever the
        // request finishes; the mode keeps no state of its own.
        getApi().getBrowseSetting(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetBrowseSettingResponse>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // Base handling runs first, so whatever BaseObserver does with the failure
                        // happens before the presenter shows its error.
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        // Every finished request, failed or not, ends with exactly one onComplete.
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetBrowseSettingResponse> responseBean) {
                        // A missing wrapper or missing data is reported as a failure with code -1
                        // instead of reaching the view, since getSettingSuccess reads every field
                        // of the response without null checks.
                        if (responseBean == null || responseBean.getData() == null) {
                            callback.onFail(-1, "返回数据为空");
                            callback.onComplete();
                            return;
                        }
                        callback.getSettingSuccess(responseBean.getData());
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void setBrowseSetting(String albumCode, int settingType, int settingValue, BrowseSettingContract.BrowseSettingCallback callback) {
        getApi().setBrowseSetting(albumCode, settingType, settingValue)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        // The body is not read; reaching onSuccess counts as confirmation, and the
                        // activity then reloads the settings to see the new value.
                        callback.setSettingSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void setBrowseShow(String albumCode, boolean viewsType, BrowseSettingContract.BrowseSettingCallback callback) {
        getApi().setBrowseShow(albumCode, viewsType)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        // The body is not read here either; the activity flips its local switch
                        // state when this runs.
                        callback.setBrowseShowSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void setBrowseAppend(String albumCode, long viewsAppend, BrowseSettingContract.BrowseSettingCallback callback) {
        getApi().setBrowseAppend(albumCode, viewsAppend)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        callback.setBrowseAppendSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void setRegularIncrease(String albumCode, long endAppend, long hourAppend, BrowseSettingContract.BrowseSettingCallback callback) {
        // The stop amount comes before the hourly amount, matching the contract and the presenter
        // call from the save button.
        getApi().setRegularIncrease(albumCode, endAppend, hourAppend)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        callback.setRegularIncreaseSuccess();
                        callback.onComplete();
                    }
                });
    }
}
