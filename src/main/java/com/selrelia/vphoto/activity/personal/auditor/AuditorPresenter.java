/*
 * Links the auditor view to AuditorModeImpl: each public action shows progress and calls the mode
 * with this presenter as the callback, and each success is passed straight to the view.
 */
package com.selrelia.vphoto.activity.personal.auditor;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetAuditorResponse;

public class AuditorPresenter extends NewBasePresenter<AuditorContract.AuditorView, AuditorModeImpl> implements AuditorContract.AuditorCallback {

    @Override
    protected AuditorModeImpl createMode() {
        return new AuditorModeImpl();
    }

    @Override
    public void getAuditorSuccess(GetAuditorResponse data) {
        getView().getAuditorSuccess(data);
    }

    @Override
    public void addAuditorSuccess() {
        getView().addAuditorSuccess();
    }

    @Override
    public void deleteAuditorSuccess() {
        getView().deleteAuditorSuccess();
    }

    @Override
    public void setAuditTypeSuccess() {
        getView().setAuditTypeSuccess();
    }

    public void getAuditor(String albumCode) {
        showProgress();
        getMode().getAuditor(albumCode, this);
    }


    public void addAuditor(String albumCode, String phone) {
        showProgress();
        getMode().addAuditor(albumCode, phone, this);
    }

    public void deleteAuditor(String albumCode, int userId) {
        showProgress();
        getMode().deleteAuditor(albumCode, userId, this);
    }

    public void setAuditType(String albumCode, boolean needAudit) {
        showProgress();
        getMode().setAuditType(albumCode, needAudit, this);
    }

    @Override
    public void onFail(Object... params) {
        // Unlike the guest and organizer presenter, this one ignores the code in params[0]; every
        // failure, including the -1 empty-data case, shows params[1] as a network error.
        getView().showNetError(params[1].toString());
    }

    @Override
    public void onComplete(Object... params) {
        // The mode calls this after every success and every failure, so each showProgress in the
        // actions above is matched by exactly one dismissal.
        dismissProgress();
    }
}
