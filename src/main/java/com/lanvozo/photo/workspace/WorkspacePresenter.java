/*
 * Forwards album listing, recycle-bin listing, restore and delete requests from the workspace view
 * to WorkspaceMode. It passes itself as the callback, so each result returns through the
 * overridden methods below and is handed to the view. Album listing needs setShowAlumRequest
 * first, because showAlbum sends the request stored there. Each action can show a progress
 * indicator, and onComplete hides it.
 */
package com.lanvozo.photo.workspace;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;

public class WorkspacePresenter extends NewBasePresenter<WorkspaceContract.WorkspaceView, WorkspaceMode> implements WorkspaceContract.AlbumCallback {

    private ShowAlbumRequest request;

    /**
     * Builds and stores the request that later showAlbum calls reuse. The page argument goes
     * straight into the offset and the limit is fixed, so page 2 yields offset 2 with limit 100.
     */
    public void setShowAlumRequest(int liveState, String endTime, String albumName,
                                   int page, int order, int ownerShip, String startTime) {

        request = new ShowAlbumRequest();
        request.setActivity(liveState);
        request.setEndTime(endTime);
        request.setLimit(100);
        request.setNeedAlbumId(true);
        request.setOffset(page);
        request.setOrder(order);
        request.setOwnership(ownerShip);
        request.setStartTime(startTime);
    }

    @Override
    protected WorkspaceMode createMode() {
        return new WorkspaceMode();
    }

    /**
     * Sends the request stored by setShowAlumRequest. isShow only decides whether progress is
     * shown first.
     */
    public void showAlbum(boolean isShow) {
        if (isShow) {
            getView().showProgress();
        }
        getMode().showAlbum(request,this);
    }

    public void showRecycleBin(int page, boolean isShow) {
        if (isShow) {
            getView().showProgress();
        }
        getMode().showRecycleBin(page,this);
    }

    public void resumeAlbum(String albumId,boolean isShow){
        if (isShow) {
            getView().showProgress();
        }
        getMode().resumeAlbum(albumId,this);
    }

    public void deleteAlbum(String albumId,boolean isShow){
        if (isShow) {
            getView().showProgress();
        }
        getMode().deleteRecycleBinAlbum(albumId,this);
    }

    @Override
    public void showAlbumSuccess(ShowAlbumResponse showAlbumResponse) {
        getView().showAlbumSuccess(showAlbumResponse);
    }

    @Override
    public void showRecycleBinSuccess(ShowRecycleBinResponse showRecycleBinResponse) {
        getView().showRecycleBinSuccess(showRecycleBinResponse);
    }

    @Override
    public void resumeAlbumSuccess() {
        getView().resumeAlbumSuccess();
    }

    @Override
    public void deleteRecycleBinAlbumSuccess() {
        getView().deleteRecycleBinAlbumSuccess();
    }

    @Override
    public void onFail(Object... obj) {
        getView().showNetError(obj[1].toString());
    }

    @Override
    public void onComplete(Object... obj) {
        getView().dismissProgress();
    }

}
