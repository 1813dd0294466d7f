/*
 * Performs the photo manager's network requests. Each request method gets an Rx observable from
 * getApi(), applies RxTransformerUtil.compose() and subscribes a BaseObserver that reports to the
 * supplied callback. On both failure and success, the observer reports the outcome first and then
 * calls onComplete, so a caller that shows progress before a request can end it there. Failures
 * arrive as onFail(code, msg), which puts the message at argument index 1.
 */
package com.selrelia.vphoto.activity.photomanager;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.AddTagRequest;
import com.lanvozo.moudle_base.bean.DeletePhotoBatchRequest;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.QueryPhotoListRequest;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.List;

public class PhotoManagerModeImpl  extends BaseMode implements PhotoManagerContract.PhotoManagerMode {
    @Override
    public void getTag(String albumCode,final PhotoManagerContract.PhotoManagerCallback callback) {
        getApi().getTag(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<List<GetTagResponse>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's failure handling runs before the callback hears of
                        // the failure.
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<GetTagResponse>> res) {
                        // Only getTag checks the body: a null result or null data list becomes a
                        // failure with code -1 instead of a success, and onComplete still follows.
                        if (res != null && res.getData() != null) {
                            callback.getTagSuccess(res.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void addTag(String albumCode, String kind, int tagIndex, PhotoManagerContract.PhotoManagerCallback callback) {
        // The kind argument becomes the request's name field.
        AddTagRequest request = new AddTagRequest();
        request.setAlbumCode(albumCode);
        request.setName(kind);
        request.setTagIndex(tagIndex);
        getApi().addTag(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> res) {
                        // The string body is ignored; success carries no data.
                        callback.addTagSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void getStorageDetails(PhotoManagerContract.PhotoManagerCallback callback) {
        getApi().queryStorageDetails(10, 1)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetStorageDetailsResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetStorageDetailsResponse> res) {
                        // res.getData() is passed on without a null check here, unlike in getTag.
                        callback.getStorageDetailsSuccess(res.getData());
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void queryPhotoList(QueryPhotoListRequest request, PhotoManagerContract.PhotoManagerCallback callback) {
        // The request goes out exactly as the caller built it; the presenter fills its limit,
        // order and filter fields.
        getApi().queryPhotoList(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<QueryPhotoListResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<QueryPhotoListResponse> res) {
                        callback.queryPhotoListSuccess(res.getData());
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void deletePhotoBatch() {

    }

    @Override
    public void deletePhoto(DeletePhotoBatchRequest request, PhotoManagerContract.PhotoManagerCallback callback) {
        // Sends the batch-delete request built by the presenter; the response body is ignored and
        // success carries no data.
        getApi().deletePhotoBatch(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> res) {
                        callback.deletePhotoSuccess();
                        callback.onComplete();
                    }
                });
    }
}
