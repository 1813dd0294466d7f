/*
 * Turns WebView actions into server requests. Each method puts its arguments in a new form map,
 * calls the matching WebApi request through the shared Rx transformer, and subscribes a
 * BaseObserver. That observer hands the outcome back to the view as a success or error callback.
 * The view reference is set in the constructor and checked for null before every callback.
 */
package com.lanvozo.moudle_base.widget.web;

import android.text.TextUtils;

import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.share.ShareDataEntity;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.HashMap;

public class WebPresenter {

    WebApi retrofitService;
    /**
     * Every success and failure handler checks this for null before calling it.
     */
    WebView webView;

    public WebPresenter(WebView webView) {
        // Built once per presenter; all four requests reuse it.
        retrofitService = RetrofitCreater.createRetrofitService(WebApi.class);
        this.webView = webView;
    }

    public void uploadPhoto(String albumIdOssKeys, String albumId, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("albumIdOssKeys", albumIdOssKeys);
        map.put("albumId", albumId);
        // type is sent only when it is positive, as decimal text; for example, 2 becomes "2". Zero
        // or a negative value leaves the field out of the request entirely.
        if (type > 0) {
            map.put("type", type + "");
        }
        retrofitService.uploadPhoto(map)
                .compose(RxTransformerUtil.<ShareDataEntity>compose())
                .subscribe(new BaseObserver<ShareDataEntity>() {
                    @Override
                    public void onSuccess(BaseResultBean<ShareDataEntity> resultBean) {

                        // The ShareDataEntity payload is ignored; the view only learns that the
                        // upload succeeded.
                        if (webView != null) {
                            webView.onUploadSuc();
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The BaseObserver failure handling runs first, then the view receives the
                        // message.
                        super.onFailure(code, message);
                        if (webView != null) {
                            webView.onUploadError(message);
                        }
                    }
                });
    }

    public void deleteAlbum(String albumSn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("albumSn", albumSn);
        retrofitService.deleteAlbum(map).compose(RxTransformerUtil.<EmptyEntity>compose())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    public void onSuccess(BaseResultBean<EmptyEntity> resultBean) {

                        if (webView != null) {
                            webView.onDeleteSuc();
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (webView != null) {
                            webView.onDeleteError(message);
                        }
                    }
                });
    }

    public void checkHasOrder(String shootOrderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shootOrderId", shootOrderId);
        retrofitService.checkWhetherOrder(map).compose(RxTransformerUtil.<IsWhetherOrderBean>compose())
                .subscribe(new BaseObserver<IsWhetherOrderBean>() {
                    @Override
                    public void onSuccess(BaseResultBean<IsWhetherOrderBean> resultBean) {

                        if (webView != null) {
                            // Counts as success only when the response and its data exist and the
                            // value is exactly "0". Any other value, such as "1", an empty string
                            // or missing data, calls the error callback with a null message. A
                            // real request failure passes the server message instead.
                            if (resultBean != null
                                    && resultBean.getData() != null
                                    && !TextUtils.isEmpty(resultBean.getData().getIsWhetherOrder())
                                    && "0".equals(resultBean.getData().getIsWhetherOrder())) {
                                webView.chechWetherOrderSuc();
                            }else {
                                webView.chechWetherOrderError(null);
                            }

                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (webView != null) {
                            webView.chechWetherOrderError(message);
                        }
                    }
                });
    }

    public void getPhotoNum(String albumSn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("albumSn", albumSn);
        retrofitService.getPhotoNum(map).compose(RxTransformerUtil.<PhotoNumResultBean>compose())
                .subscribe(new BaseObserver<PhotoNumResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean<PhotoNumResultBean> resultBean) {

                        if (webView != null) {
                            // Hands over the payload exactly as the response holds it; this
                            // handler adds no check on the data itself.
                            webView.getPhotoNumSuc(resultBean.getData());
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The BaseObserver default handling runs before the view is told about the
                        // failure.
                        super.onFailure(code, message);
                        if (webView != null) {
                            webView.getPhotoNumError(message);
                        }
                    }
                });
    }
}
