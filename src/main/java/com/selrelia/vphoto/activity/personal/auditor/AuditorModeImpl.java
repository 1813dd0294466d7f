/*
 * Performs the four auditor requests through the shared API, each subscribed with a BaseObserver
 * that reports to the given callback. Every path ends with onComplete after the success or failure
 * call, which lets the presenter dismiss progress, and no state is held between calls.
 */
package com.selrelia.vphoto.activity.personal.auditor;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetAuditorResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class AuditorModeImpl extends BaseMode implements AuditorContract.AuditorMode {
    @Override
    public void getAuditor(String albumCode,  AuditorContract.AuditorCallback callback) {
        getApi().getAuditor(albumCode)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetAuditorResponse>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                // The base handling runs before the callback receives the code and the message;
                // the other three methods repeat this order.
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetAuditorResponse> responseBean) {
                // Guards against an empty body or missing data so that getAuditorSuccess is never
                // called with null; this case becomes a failure with code -1 and a fixed message,
                // which the presenter shows like any network error.
                if (responseBean != null && responseBean.getData() != null) {
                    callback.getAuditorSuccess(responseBean.getData());
                } else {
                    callback.onFail(-1, "返回数据为空");
                }
                // Runs after either branch, so progress is dismissed whether or not data arrived.
                callback.onComplete();
            }
        });
    }

    @Override
    public void addAuditor(String albumCode, String phone,  AuditorContract.AuditorCallback callback) {
        getApi().addAuditor(albumCode, phone)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                // The response body is ignored; reaching onSuccess is enough to report the add as
                // done.
                callback.addAuditorSuccess();
                callback.onComplete();
            }
        });
    }

    @Override
    public void deleteAuditor(String albumCode, int userId,  AuditorContract.AuditorCallback callback) {
        getApi().deleteAuditor(albumCode, userId)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callback.deleteAuditorSuccess();
                callback.onComplete();
            }
        });
    }

    @Override
    public void setAuditType(String albumCode, boolean openAudit,  AuditorContract.AuditorCallback callback) {
        // openAudit goes to the API as given; the presenter passes its needAudit flag here
        // unchanged.
        getApi().setAuditType(albumCode, openAudit)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callback.setAuditTypeSuccess();
                callback.onComplete();
            }
        });
    }
}
