/*
 * Network model for the workspace. Each method sends one request through getApi(), applies
 * RxTransformerUtil.compose(), and turns the BaseObserver outcome into AlbumCallback calls. A
 * failure runs the base observer's handling, then onFail(code, message), then onComplete. A
 * success calls the matching success method, or onFail(-2, ...) when needed data is missing, and
 * then onComplete. So every request handled here ends with onComplete, which callers can use to
 * hide progress.
 */
package com.lanvozo.photo.workspace;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class WorkspaceMode extends BaseMode implements WorkspaceContract.WorkspaceModeInterface {


    /**
     * 展示相册
     *
     * @param requestBody   请求参数
     * @param albumCallback 回调
     */
    @Override
    public void showAlbum(ShowAlbumRequest requestBody, WorkspaceContract.AlbumCallback albumCallback) {
        // The request object is passed on as is; none of its fields are checked here.
        getApi().showAlbum(requestBody)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<ShowAlbumResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        albumCallback.onFail(code, message);
                        albumCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ShowAlbumResponse> resultBean) {
                        // A missing result or data is reported as failure -2 instead of as an
                        // empty success.
                        if (resultBean != null && resultBean.getData() != null) {
                            albumCallback.showAlbumSuccess(resultBean.getData());
                        } else {
                            albumCallback.onFail(-2, "返回参数为空.");
                        }
                        albumCallback.onComplete();

                    }
                });
    }

    /**
     * 展示回收站
     *
     * @param page          页数
     * @param albumCallback 回调
     */
    @Override
    public void showRecycleBin(int page, WorkspaceContract.AlbumCallback albumCallback) {
        // The page goes to showAlbumRecycleBin unchanged.
        getApi().showAlbumRecycleBin(page)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<ShowRecycleBinResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        albumCallback.onFail(code, message);
                        albumCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<ShowRecycleBinResponse> resultBean) {
                        // Also requires the nested item list, so a response without one fails with
                        // -2; a non-null but empty list still counts as success.
                        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getData() != null) {
                            albumCallback.showRecycleBinSuccess(resultBean.getData());
                        } else {
                            albumCallback.onFail(-2, "返回参数为空.");
                        }
                        albumCallback.onComplete();

                    }
                });
    }

    /**
     * 恢复相册
     *
     * @param code          相册code
     * @param albumCallback 回调
     */
    @Override
    public void resumeAlbum(String code, WorkspaceContract.AlbumCallback albumCallback) {
        getApi().resumeAlbum(code)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // The observer's error code and message reach the callback unchanged.
                        super.onFailure(errorCode, message);
                        albumCallback.onFail(errorCode, message);
                        albumCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> resultBean) {
                        // The response body is ignored; any success reported by the observer
                        // counts as restored.
                        albumCallback.resumeAlbumSuccess();
                        albumCallback.onComplete();

                    }
                });
    }

    /**
     * 删除回收站相册
     *
     * @param code          相册code
     * @param albumCallback 回调
     */
    @Override
    public void deleteRecycleBinAlbum(String code, WorkspaceContract.AlbumCallback albumCallback) {
        getApi().deleteRecycleBinAlbum(code)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        albumCallback.onFail(errorCode, message);
                        albumCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> resultBean) {
                        // As with restore, the body is not examined before success is reported.
                        albumCallback.deleteRecycleBinAlbumSuccess();
                        albumCallback.onComplete();

                    }
                });
    }

}
