/*
 * Drives the photographer screen. getData fetches the album's current photographers and its recent
 * ones as two independent requests. invite and delete send a change and then refetch both lists
 * after success. Every operation shows progress before calling the model and dismisses it in its
 * callback's onComplete. Failures reach the view through inviteFail or onDeleteFail with code and
 * message, or through showNetError with only the message for the two fetches. Each request gets
 * its own anonymous callback, so reload flags belong to one request and are not shared.
 */
package com.selrelia.vphoto.activity.personal.photographer;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.DeletePhotographerRequest;
import com.lanvozo.moudle_base.bean.InvitePhotographerRequest;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;

import java.util.List;

public class PhotographerPresenter extends NewBasePresenter<PhotographerContract.PhotographerView, PhotographerModeImpl> {
    private boolean photoComplete = false, recentComplete = false;

    @Override
    protected PhotographerModeImpl createMode() {
        return new PhotographerModeImpl();
    }

    /**
     * Builds an invite for the album, phone number and uid, with the type set to 0.
     */
    public void invite(final String albumCode,String phoneNum,int uid){
        InvitePhotographerRequest invitePhotographerRequest = new InvitePhotographerRequest();
        invitePhotographerRequest.setAlbumCode(albumCode);
        invitePhotographerRequest.setPhoneNum(phoneNum);
        invitePhotographerRequest.setType(0);
        invitePhotographerRequest.setUid(uid);
        getView().showProgress();
        getMode().invite(invitePhotographerRequest, new PhotographerContract.PhotoModeCallback() {
            // Set only on the success path, so a failed invite dismisses progress without
            // refetching.
            private boolean reload = false;

            @Override
            public void onSuccess(PhotographerResponse photographerResponse, List<RecentPhotographerResponse> RecentPhotographer) {
                // Reloads both lists after the invite, once this request's onComplete has
                // dismissed progress.
                reload = true;
            }

            @Override
            public void deleteSuccess() {

            }

            @Override
            public void inviteSuccess() {
                getView().inviteSuccess();
            }

            @Override
            public void onFail(Object... objects) {
                // The casts expect the model to pass an int code and then a String message, as
                // PhotographerModeImpl does.
                getView().inviteFail((int)objects[0],(String)objects[1]);
            }

            @Override
            public void onComplete(Object... objects) {
                dismissProgress();
                if (reload) {
                    getData(albumCode);
                }
            }
        });
    }

    /**
     * Sends a delete for the album and userId. On success the view gets deleteSuccess, and both
     * lists are reloaded from onComplete.
     */
    public void delete(final String albumCode,int uid,int userId){
        getView().showProgress();
        DeletePhotographerRequest deletePhotographerRequest = new DeletePhotographerRequest();
        deletePhotographerRequest.setAlbumCode(albumCode);
        deletePhotographerRequest.setUserId(userId);
        getMode().delete(deletePhotographerRequest, new PhotographerContract.PhotoModeCallback() {
            // Set in onSuccess and read in onComplete. A failure leaves it false, so nothing is
            // refetched.
            private boolean reload = false;

            @Override
            public void onSuccess(PhotographerResponse photographerResponse, List<RecentPhotographerResponse> RecentPhotographer) {
                reload = true;
            }

            @Override
            public void deleteSuccess() {
                getView().deleteSuccess();
            }

            @Override
            public void inviteSuccess() {

            }

            @Override
            public void onFail(Object... objects) {
                getView().onDeleteFail((int) objects[0], (String) objects[1]);
            }

            @Override
            public void onComplete(Object... objects) {
                dismissProgress();
                if (reload) {
                    // Reloading after dismissProgress means getData shows progress again for the
                    // two fetches.
                    getData(albumCode);
                }
            }
        });
    }

    /**
     * Starts both fetches back to back, and they complete independently. Each shows and dismisses
     * progress on its own, and the view may receive the two results in either order.
     */
    public void getData(String albumCode) {
        getPhotographer(albumCode);
        getRecentPhotographer(albumCode);
    }

    void getPhotographer(String albumCode) {
        getView().showProgress();
        getMode().getPhotographer(albumCode, new PhotographerContract.PhotoModeCallback() {
            @Override
            public void onSuccess(PhotographerResponse photographerResponse, List<RecentPhotographerResponse> RecentPhotographer) {
                // Only the first argument is read, since the model leaves the list null for this
                // request.
                getView().getPhotographerSuccess(photographerResponse);
            }

            @Override
            public void deleteSuccess() {

            }

            @Override
            public void inviteSuccess() {

            }

            @Override
            public void onFail(Object... objects) {
                // Only the message in objects[1] reaches the view. The error code is not shown.
                getView().showNetError((String) objects[1]);
            }

            @Override
            public void onComplete(Object... objects) {
                dismissProgress();
            }
        });
    }

    void getRecentPhotographer(String albumCode) {
        showProgress();
        getMode().getRecentPhotographer(albumCode, new PhotographerContract.PhotoModeCallback() {
            @Override
            public void onSuccess(PhotographerResponse photographerResponse, List<RecentPhotographerResponse> RecentPhotographer) {
                // The list is non-null and non-empty here, because the model reports an empty
                // result through onFail instead.
                getView().getRecentPhotographerSuccess(RecentPhotographer);
            }

            @Override
            public void deleteSuccess() {

            }

            @Override
            public void inviteSuccess() {

            }

            @Override
            public void onFail(Object... objects) {
                // An empty recent list also lands here, as code -1 with the model's no-data
                // message, so it is shown the same way as a network error.
                getView().showNetError((String) objects[1]);
            }

            @Override
            public void onComplete(Object... objects) {
                dismissProgress();
            }
        });
    }
}
