/*
 * Drives the retoucher screen: each public action shows progress, builds a request where needed
 * and hands itself to RetoucherMode as the callback. The model then calls back into this class,
 * which forwards success data to the view unchanged, shows the failure message through
 * showNetError and dismisses progress in onComplete. refreshData starts three independent requests
 * at once, so their results can arrive in any order.
 */
package com.selrelia.vphoto.activity.personal.retouch;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.AddCartographerRequest;
import com.lanvozo.moudle_base.bean.DeleteCartographerRequest;
import com.lanvozo.moudle_base.bean.GetAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetLiveCartographerRequest;
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
import com.lanvozo.moudle_base.bean.GetRecentCartographerResponse;

import java.util.ArrayList;
import java.util.List;

public class RetoucherPresenter extends NewBasePresenter<RetoucherContract.RetoucherView, RetoucherMode> implements RetoucherContract.RetoucherModeCallback {
    private List<GetLiveCartographerResponse.ListDTO> liveListNewData;
    private List<GetRecentCartographerResponse> recentListNewData;
    private boolean liveReady = false, recentReady = false;

    @Override
    protected RetoucherMode createMode() {
        return new RetoucherMode();
    }


    /**
     * Resets the cached lists and ready flags before requesting, then issues the recent, live and
     * AI-revision requests; the first two share one request built from the same code.
     */
    public void refreshData(String code) {
        liveReady = false;
        recentReady = false;
        liveListNewData = new ArrayList<>();
        recentListNewData = new ArrayList<>();
        GetLiveCartographerRequest request = new GetLiveCartographerRequest(code);
        getRecent(request);
        getLive(request);
        getAiRevisionDurationAndNum(code);
    }

    public void getRecent(GetLiveCartographerRequest request) {
        showProgress();
        getMode().getRecent(request, this);
    }

    public void getLive(GetLiveCartographerRequest request) {
        showProgress();
        getMode().getLive(request, this);
    }

    /**
     * Adds by user id, whereas add below identifies the person by phone number; both send type 0.
     */
    public void quickadd(String albumCode, int uid) {
        AddCartographerRequest request = new AddCartographerRequest();
        request.setAlbumCode(albumCode);
        request.setUid(uid);
        request.setType(0);
        showProgress();
        getMode().add(request, this);
    }

    public void add(String albumCode, String phoneNum) {
        AddCartographerRequest request = new AddCartographerRequest();
        request.setAlbumCode(albumCode);
        request.setPhoneNum(phoneNum);
        request.setType(0);
        showProgress();
        getMode().add(request, this);
    }

    /**
     * retoucherId goes into the request's uid and liveId into its userId.
     */
    public void delete(String albumCode, int retoucherId, int liveId) {
        DeleteCartographerRequest request = new DeleteCartographerRequest();
        request.setAlbumCode(albumCode);
        request.setUid(retoucherId);
        request.setUserId(liveId);
        showProgress();
        getMode().delete(request, this);
    }

    public void setOpen(String albumCode, boolean open) {
        showProgress();
        getMode().setOpenOrClose(albumCode, open, this);
    }

    public void getAiRevisionDurationAndNum(String albumCode) {
        showProgress();
        getMode().getAiRevisionDurationAndNum(albumCode, this);

    }

    public void stopAiRevision(String albumCode) {
        showProgress();
        getMode().stopAiRevision(albumCode, this);
    }

    /**
     * Takes the message from index 1 because RetoucherMode always calls onFail(code, msg); for an
     * empty-data response that message is the fixed text passed with code -1.
     */
    @Override
    public void onFail(Object... error) {
        getView().showNetError(error[1].toString());
    }

    /**
     * Called by RetoucherMode once per finished request, after success or failure, so each
     * showProgress above is matched by one dismissal.
     */
    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getLiveSuccess(GetLiveCartographerResponse response) {
        getView().getLiveSuccess(response);
    }

    @Override
    public void getRecentSuccess(List<GetRecentCartographerResponse> recentListNewData) {
        getView().getRecentSuccess(recentListNewData);
    }

    @Override
    public void deleteSuccess() {
        getView().deleteSuccess();
    }

    @Override
    public void addSuccess() {
        getView().addSuccess();
    }

    @Override
    public void setOpenOrCloseSuccess() {
        getView().setOpenOrCloseSuccess();
    }

    @Override
    public void getAiRevisionDurationAndNumSuccess(GetAiRevisionResponse response) {
        getView().getAiRevisionDurationAndNumSuccess(response);
    }

    @Override
    public void stopAiRevisionSuccess() {
        getView().stopAiRevisionSuccess();
    }
}
