/*
 * Presenter that sends organizer-and-guest requests to OrganizerAndGuestModeImpl and routes the
 * results back to the view. Each public request shows a progress indicator, then passes this
 * presenter to the model as the callback, so results come back through the overridden methods
 * below. Fetch, visibility toggle, delete and move each have a success method that forwards to the
 * view.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetOrganizerAndGuestResponse;
import com.lanvozo.moudle_base.bean.MoveGuestRequest;

public class OrganizerAndGuestPresenter extends NewBasePresenter<OrganizerAndGuestContract.OrganizerAndGuestView, OrganizerAndGuestModeImpl> implements OrganizerAndGuestContract.OrganizerAndGuestCallback {

    @Override
    protected OrganizerAndGuestModeImpl createMode() {
        return new OrganizerAndGuestModeImpl();
    }


    public void getData(String code) {
        showProgress();
        getMode().getOrganizerAndGuest(code,this);
    }

    public void isOpenGuestAndOrganizer(String code,boolean isOpen) {
        showProgress();
        getMode().isOpenGuestAndOrganizer(code,isOpen,this);
    }

    public void delete(int id,int type) {
        showProgress();
        getMode().delete(id,type,this);
    }

    public void move(MoveGuestRequest moveGuestRequest,int type) {
        showProgress();
        getMode().move(moveGuestRequest,type, this);
    }

    @Override
    public void onFail(Object... values) {
        // Reads the second argument as the error text, so the model must pass at least two values
        // and the second must be non-null.
        getView().showNetError(values[1].toString());
    }

    @Override
    public void onComplete(Object... values) {
        // The progress indicator is hidden only here and in the fetch success path.
        dismissProgress();
    }

    @Override
    public void getOrganizerAndGuestSuccess(GetOrganizerAndGuestResponse getOrganizerAndGuestResponse) {
        dismissProgress();
        getView().getOrganizerAndGuestSuccess(getOrganizerAndGuestResponse);
    }

    @Override
    public void isOpenGuestAndOrganizerSuccess() {
        getView().isOpenGuestAndOrganizerSuccess();
    }

    @Override
    public void deleteGuestSuccess() {
        getView().deleteGuestSuccess();
    }

    @Override
    public void moveGuestSuccess() {
        getView().moveGuestSuccess();
    }
}
