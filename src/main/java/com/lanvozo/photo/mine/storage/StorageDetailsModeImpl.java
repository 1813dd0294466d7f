/*
 * Sends the storage-details and album-delete requests through the shared API and reports each
 * outcome to the given callback. Both requests, whether they succeed or fail, end with onComplete
 * after the result callback; the presenter uses that to hide its progress indicator. onFail always
 * receives the error code first and the message second, which is the order the presenter reads.
 */
package com.lanvozo.photo.mine.storage;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class StorageDetailsModeImpl extends BaseMode implements StorageDetailsContract.StorageDetailsMode {

    @Override
    public void getStorageDetails(int pageSize, int pageNum, StorageDetailsContract.StorageDetailsCallback storageDetailsCallback) {
        // Both requests apply the same RxTransformerUtil transformer before subscribing.
        getApi().queryStorageDetails(pageSize, pageNum)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetStorageDetailsResponse>() {

                    @Override
                    public void onFailure(int code, String message) {
                        // Base failure handling runs first, then the callback hears of the
                        // failure, then completion.
                        super.onFailure(code, message);
                        storageDetailsCallback.onFail(code, message);
                        storageDetailsCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetStorageDetailsResponse> baseResultBean) {
                        // A missing wrapper or missing data is reported as a failure with code -1
                        // and an "empty data" message. The view then shows that message rather
                        // than receiving a null response.
                        if (baseResultBean != null && baseResultBean.getData() != null) {
                            storageDetailsCallback.getStorageDetailsSuccess(baseResultBean.getData());
                        } else {
                            storageDetailsCallback.onFail(-1, "返回数据为空");
                        }
                        storageDetailsCallback.onComplete();
                    }
                });

    }

    @Override
    public void deleteAlbum(String albumCode, boolean isDeleteCollection, StorageDetailsContract.StorageDetailsCallback storageDetailsCallback) {
        getApi().deleteAlbum(albumCode, isDeleteCollection)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<DeleteAlbumResponse>() {

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        storageDetailsCallback.onFail(code, message);
                        storageDetailsCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<DeleteAlbumResponse> baseResultBean) {
                        // The delete result goes straight to the presenter; the view's
                        // deleteSuccess then decides from its collection name whether the album
                        // was removed.
                        storageDetailsCallback.deleteSuccess(baseResultBean.getData());
                        storageDetailsCallback.onComplete();
                    }
                });
    }
}
