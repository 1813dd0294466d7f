/*
 * Connects the storage-details view to its mode. getData and delete show a progress indicator and
 * start a request with this presenter as callback. Success callbacks forward to the view, onFail
 * forwards the error message, and onComplete hides the progress.
 */
package com.lanvozo.photo.mine.storage;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;

public class StorageDetailsPresenter extends NewBasePresenter<StorageDetailsContract.StorageDetailsView, StorageDetailsModeImpl> implements StorageDetailsContract.StorageDetailsCallback {

    @Override
    protected StorageDetailsModeImpl createMode() {
        return new StorageDetailsModeImpl();
    }

    @Override
    public void getStorageDetailsSuccess(GetStorageDetailsResponse getStorageDetailsResponse) {
        getView().refreshView(getStorageDetailsResponse);
    }

    @Override
    public void deleteSuccess(DeleteAlbumResponse deleteAlbumResponse) {
        getView().deleteSuccess(deleteAlbumResponse);
    }

    public void getData(int page) {
        // Loading uses the delayed progress variant with 500 as its argument, while delete shows
        // progress immediately.
        showProgressDelay("加载中...",500);
        // Pages are fixed at ten albums.
        getMode().getStorageDetails(10, page, this);
    }

    public void delete(String code, boolean isDeleteCollection) {
        getView().showProgress();
        getMode().deleteAlbum(code, isDeleteCollection, this);
    }

    /**********************************CallBack方法集中处理************************************/

    @Override
    public void onFail(Object... objects) {
        // Index 1 is the message, because the mode calls onFail with the code first and the
        // message second.
        getView().showNetError(objects[1].toString());//错误提示
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }
}
