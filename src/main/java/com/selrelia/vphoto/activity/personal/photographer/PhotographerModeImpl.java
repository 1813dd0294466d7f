/*
 * Runs the four photographer requests for an album against the HTTP API and turns each result into
 * calls on the presenter's callback. Each request is composed with the shared Rx transformer and
 * subscribed with a BaseObserver. Success is reported through the callback's onSuccess, or through
 * deleteSuccess or inviteSuccess first for changes. Failure goes to onFail with a code and a
 * message. Either path ends with onComplete.
 */
package com.selrelia.vphoto.activity.personal.photographer;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.DeletePhotographerRequest;
import com.lanvozo.moudle_base.bean.GetLivePhotographerRequest;
import com.lanvozo.moudle_base.bean.GetUsedPhotographerRequest;
import com.lanvozo.moudle_base.bean.InvitePhotographerRequest;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.List;

public class PhotographerModeImpl extends BaseMode implements PhotographerContract.PhotographerMode {

    @Override
    public void getPhotographer(String albumCode, PhotographerContract.PhotoModeCallback callback) {
        GetLivePhotographerRequest getLivePhotographerRequest = new GetLivePhotographerRequest();
        getLivePhotographerRequest.setAlbumCode(albumCode);
        // The BaseObserver splits the outcome into onSuccess, which gets the wrapped body, or
        // onFailure, which gets a code and a message.
        getApi().getLivePhotographer(getLivePhotographerRequest).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<PhotographerResponse>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The base handling runs first. The callback then gets the code and the
                        // message as two arguments in that order, and the presenter's casts depend
                        // on that order.
                        super.onFailure(errorCode, errorMsg);
                        callback.onFail(errorCode, errorMsg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<PhotographerResponse> result) {
                        // Only the live response is filled in. The recent-list slot is null, so
                        // the presenter's handler for this call reads just the first argument.
                        callback.onSuccess(result.getData(), null);
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void getRecentPhotographer(String albumCode, PhotographerContract.PhotoModeCallback callback) {
        GetUsedPhotographerRequest getUsedPhotographerRequest = new GetUsedPhotographerRequest();
        getUsedPhotographerRequest.setAlbumCode(albumCode);
        getApi().getRecentPhotographer(getUsedPhotographerRequest).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<List<RecentPhotographerResponse>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        callback.onFail(errorCode, errorMsg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<RecentPhotographerResponse>> result) {
                        // A null or empty list is turned into a failure. For example, zero entries
                        // give onFail(-1, message) rather than onSuccess, so success here always
                        // carries at least one entry.
                        if(result.getData() == null || result.getData().size() == 0){
                            callback.onFail(-1,"无数据返回");
                        }else {
                            callback.onSuccess(null, result.getData());
                        }
                        // Runs after either branch, so the presenter's progress is dismissed
                        // whether or not data came back.
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void delete(DeletePhotographerRequest deletePhotographerRequest, PhotographerContract.PhotoModeCallback callback) {
        getApi().deletePhotographer(deletePhotographerRequest).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        callback.onFail(errorCode, errorMsg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> result) {
                        // The order is deleteSuccess, then onSuccess(null, null), then onComplete.
                        // The presenter sets its reload flag in onSuccess and reads it in
                        // onComplete, so moving onComplete earlier would skip the refetch.
                        callback.deleteSuccess();
                        callback.onSuccess(null,null);
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void invite(InvitePhotographerRequest invitePhotographerRequest, PhotographerContract.PhotoModeCallback callback) {
        getApi().invitePhotographer(invitePhotographerRequest).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        callback.onFail(errorCode, errorMsg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> result) {
                        // Same order as delete: notify, set the presenter's reload flag, then
                        // complete.
                        callback.inviteSuccess();
                        callback.onSuccess(null,null);
                        callback.onComplete();
                    }
                });
    }


}
