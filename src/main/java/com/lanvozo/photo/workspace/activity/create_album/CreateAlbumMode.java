/*
 * Sends the album requests through getApi() and turns each reply into calls on a
 * CreateAlbumContract.CreateAlbumCallback. Each request is composed with RxTransformerUtil and
 * observed by a BaseObserver. A failure goes to onFail with its code and message; a success passes
 * the response data to the matching success method. Both paths then call onComplete.
 */
package com.lanvozo.photo.workspace.activity.create_album;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.CreateAlbumRequest;
import com.lanvozo.moudle_base.bean.CreateAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class CreateAlbumMode extends BaseMode implements CreateAlbumContract.CreateAlbumMode {


    @Override
    public void createAlbum(CreateAlbumRequest request,final CreateAlbumContract.CreateAlbumCallback callback) {
        // Unlike the other two requests, this one also forwards the stream's own completion to
        // callback.onComplete, so after a success the callback may receive onComplete from both
        // onSuccess and onComplete.
        getApi().crateAlbum(request)
                .compose(RxTransformerUtil.<CreateAlbumResponse>compose())
                .subscribe(new BaseObserver<CreateAlbumResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<CreateAlbumResponse> baseResultBean) {
                        callback.createSuccess(baseResultBean.getData());
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void setAlbum(SetupAlbumRequest request, CreateAlbumContract.CreateAlbumCallback callback) {
        // The String body of the edit reply is not read; only success or failure reaches the
        // callback.
        getApi().setupAlbum(request).compose(RxTransformerUtil.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {
                        callback.setAlbumSuccess();
                        callback.onComplete();
                    }
                });

    }

    @Override
    public void getAlbumInfo(String code, CreateAlbumContract.CreateAlbumCallback callback) {
        getApi().getAlbum(code)
                .compose(RxTransformerUtil.<GetAlbumInfoResponse>compose())
                .subscribe(new BaseObserver<GetAlbumInfoResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetAlbumInfoResponse> baseResultBean) {
                        callback.getAlbumInfo(baseResultBean.getData());
                        callback.onComplete();
                    }

                    // Calls only the BaseObserver method, so for this request the callback hears
                    // onComplete solely from onSuccess or onFailure.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


}
