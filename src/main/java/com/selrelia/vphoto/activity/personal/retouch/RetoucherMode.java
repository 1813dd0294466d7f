/*
 * Issues the retoucher network calls: each method calls one endpoint from getApi(), applies
 * RxTransformerUtil.compose() and subscribes a BaseObserver that turns the outcome into calls on
 * the caller's RetoucherModeCallback. Every observer reports either a success method or
 * onFail(code, msg), and then onComplete, so the caller gets one completion per request on these
 * paths. Calls that return data check for a null body or null data and report onFail(-1, ...)
 * instead, which keeps null out of the success methods. The class holds no state of its own; the
 * callback passed in is its only link back.
 */
package com.selrelia.vphoto.activity.personal.retouch;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.AddCartographerRequest;
import com.lanvozo.moudle_base.bean.DeleteCartographerRequest;
import com.lanvozo.moudle_base.bean.GetAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetLiveCartographerRequest;
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
import com.lanvozo.moudle_base.bean.GetRecentCartographerResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.List;

public class RetoucherMode extends BaseMode implements RetoucherContract.RetoucherMode {
    @Override
    public void delete(DeleteCartographerRequest request, RetoucherContract.RetoucherModeCallback callBack) {
        getApi().deleteCartographer(request).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {

            // Lets BaseObserver run its own failure handling first, then passes code and message
            // in that order; the presenter reads the message from the second argument, so swapping
            // them would show the code instead.
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            // The String payload is not read; only the fact of success is reported.
            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callBack.deleteSuccess();
                callBack.onComplete();
            }
        });
    }

    @Override
    public void add(AddCartographerRequest request, RetoucherContract.RetoucherModeCallback callBack) {
        // Sends the invite request, which the presenter fills either with a uid or with a phone
        // number.
        getApi().inviteCartographer(request).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callBack.addSuccess();
                callBack.onComplete();
            }
        });
    }


    @Override
    public void getLive(GetLiveCartographerRequest request, RetoucherContract.RetoucherModeCallback callBack) {
        getApi().getLiveCartographer(request).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetLiveCartographerResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();

            }

            @Override
            public void onSuccess(BaseResultBean<GetLiveCartographerResponse> responseBean) {

                // Guards against a success response with no body or no data: for example, a body
                // whose getData() is null becomes onFail(-1, message) rather than
                // getLiveSuccess(null).
                if (responseBean != null && responseBean.getData() != null) {
                    callBack.getLiveSuccess(responseBean.getData());
                } else {
                    callBack.onFail(-1, "返回数据为空");
                }
                // Runs after either branch, so the progress shown for this request is dismissed
                // even when the data was empty.
                callBack.onComplete();
            }
        });
    }

    @Override
    public void getRecent(GetLiveCartographerRequest request, RetoucherContract.RetoucherModeCallback callBack) {
        getApi().getRecentCartographer(request).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<List<GetRecentCartographerResponse>>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<List<GetRecentCartographerResponse>> responseBean) {

                // Same null check as getLive; an empty but non-null list still counts as success
                // and reaches getRecentSuccess.
                if (responseBean != null && responseBean.getData() != null) {
                    callBack.getRecentSuccess(responseBean.getData());
                } else {
                    callBack.onFail(-1, "返回数据为空");
                }
                callBack.onComplete();
            }
        });
    }

    @Override
    public void setOpenOrClose(String albumCode, boolean open, RetoucherContract.RetoucherModeCallback callBack) {

        // The open flag is passed straight to the endpoint; the response text is ignored and only
        // setOpenOrCloseSuccess is reported.
        getApi().setRevisionType(albumCode, open).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callBack.setOpenOrCloseSuccess();
                callBack.onComplete();
            }
        });
    }

    @Override
    public void getAiRevisionDurationAndNum(String albumCode, RetoucherContract.RetoucherModeCallback callBack) {
        getApi().getAiRevisionDurationAndNum(albumCode).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetAiRevisionResponse>() {

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetAiRevisionResponse> responseBean) {
                // Only a non-null data object reaches getAiRevisionDurationAndNumSuccess;
                // otherwise the -1 failure path is taken.
                if (responseBean != null && responseBean.getData() != null) {
                    callBack.getAiRevisionDurationAndNumSuccess(responseBean.getData());
                } else {
                    callBack.onFail(-1, "返回数据为空");
                }
                callBack.onComplete();
            }
        });
    }

    @Override
    public void stopAiRevision(String albumCode, RetoucherContract.RetoucherModeCallback callBack) {
        getApi().stopAiRevision(albumCode).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callBack.onFail(code, msg);
                callBack.onComplete();
            }

            // Reports success from the outcome alone; the response body is never inspected.
            @Override
            public void onSuccess(BaseResultBean responseBean) {
                callBack.stopAiRevisionSuccess();
                callBack.onComplete();
            }
        });
    }
}
