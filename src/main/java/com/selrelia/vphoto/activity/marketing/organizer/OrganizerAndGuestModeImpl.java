/*
 * Sends the four organizer and guest requests through the shared API, applies the common Rx
 * transformer to each, and passes the outcome to the presenter's callback. Every request reports
 * failures as onFail with the server's code and message. Each failure and each success path ends
 * with onComplete, so the callback always gets a final signal whatever the outcome. Only the fetch
 * looks at the response payload; the other three treat any successful response as done.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetOrganizerAndGuestResponse;
import com.lanvozo.moudle_base.bean.MoveGuestRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class OrganizerAndGuestModeImpl extends BaseMode implements OrganizerAndGuestContract.OrganizerAndGuestMode {

    @Override
    public void getOrganizerAndGuest(String albumCode, OrganizerAndGuestContract.OrganizerAndGuestCallback callback) {
        getApi().getGuestAndOrganizer(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetOrganizerAndGuestResponse>() {
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        // The base observer handles the failure first, then the callback gets the
                        // same code and message.
                        super.onFailure(responseCode, msg);
                        callback.onFail(responseCode, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetOrganizerAndGuestResponse> t) {
                        // A successful response with a null body or null data is reported as a
                        // failure with code -1, so the view never receives a null response.
                        if (t != null && t.getData() != null) {
                            callback.getOrganizerAndGuestSuccess(t.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        // onComplete follows both the success call and the empty-data failure, so
                        // the caller can end its loading state either way.
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void move(MoveGuestRequest request, int type, OrganizerAndGuestContract.OrganizerAndGuestCallback callback) {
        getApi().move(request, type)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        super.onFailure(responseCode, msg);
                        callback.onFail(responseCode, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> t) {
                        // The returned string is ignored; reaching onSuccess is treated as the new
                        // order having been saved.
                        callback.moveGuestSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void isOpenGuestAndOrganizer(String albumCode, boolean open, OrganizerAndGuestContract.OrganizerAndGuestCallback callback) {
        getApi().isOpenGuestAndOrganizer(albumCode, open)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        super.onFailure(responseCode, msg);
                        callback.onFail(responseCode, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> t) {

                        // Success carries no new state; the activity inverts its own switch flag
                        // when told the request succeeded.
                        callback.isOpenGuestAndOrganizerSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void delete(int id, int type, OrganizerAndGuestContract.OrganizerAndGuestCallback callback) {
        getApi().delete(id, type)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        super.onFailure(responseCode, msg);
                        callback.onFail(responseCode, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> t) {

                        // Success triggers only the callback; the activity reloads the lists
                        // itself to reflect the deletion.
                        callback.deleteGuestSuccess();
                        callback.onComplete();
                    }
                });
    }
}
