/*
 * Builds a paged album search request and runs it through SearchAlbumMode. A progress indicator
 * shows until the mode's onComplete, and results or errors go to the view. setShowAlumRequest must
 * run before getAlbum, because getAlbum passes the stored request on unchanged.
 */
package com.lanvozo.photo.workspace.activity.search_album;

import android.text.TextUtils;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;

public class SearchAlbumPresenter extends NewBasePresenter<SearchAlbumContract.SearchAlbumView, SearchAlbumMode> {

    private ShowAlbumRequest request;
    @Override
    protected SearchAlbumMode createMode() {
        return new SearchAlbumMode();
    }


    /**
     * Replaces the stored request on each call. A null or empty name leaves the name unset. Each
     * page is fixed at ten items, and offset passes through unchanged.
     */
    public void setShowAlumRequest(String name,int offset,int owenShip) {
        request = new ShowAlbumRequest();
        if (!TextUtils.isEmpty(name)) {
            request.setName(name);
        }
        request.setActivity(0);
        request.setLimit(10);
        request.setNeedAlbumId(true);
        request.setOffset(offset);
        request.setOrder(1);
        request.setOwnership(owenShip);
    }

    public void getAlbum() {
        getView().showProgress();
        getMode().search(request, new SearchAlbumContract.SearchCallback() {
            @Override
            public void searchResult(ShowAlbumResponse response) {
                getView().searchSuccess(response);
            }

            @Override
            public void onFail(Object... args) {
                // The mode calls onFail with the code first and the message second, so index 1 is
                // the text shown.
                getView().showNetError(args[1].toString());
            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }



}
