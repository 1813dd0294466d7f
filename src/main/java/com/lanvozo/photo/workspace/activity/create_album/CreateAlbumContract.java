/*
 * Declares the MVP contract for the album form. It covers the model's three requests (create, edit
 * and fetch by code), the screen's success callbacks, and the callback the model reports to, which
 * adds three success methods to ICallBack's onFail and onComplete.
 */
package com.lanvozo.photo.workspace.activity.create_album;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.CreateAlbumRequest;
import com.lanvozo.moudle_base.bean.CreateAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;
import com.lanvozo.photo.base.IMode;

public class CreateAlbumContract {

    interface CreateAlbumMode extends IMode {
        //创建相册
        void createAlbum(CreateAlbumRequest request,CreateAlbumCallback callback);
        //重新编辑相册
        void setAlbum(SetupAlbumRequest request, CreateAlbumCallback callback);
        //获取相册信息
        void getAlbumInfo(String code, CreateAlbumCallback callback);
    }
    interface CreateAlbumView extends BaseView {
        //获取城市id
        void getCityIdSuccess(int id);
        //创建一个相册.
        void createSuccess(CreateAlbumResponse response);
        //直接重新设置一个相册
        void setAlbumSuccess();

        void getAlbumInfo(GetAlbumInfoResponse response);

    }
    /**
     * Each success method answers one request in CreateAlbumMode, which calls onComplete after it.
     */
    interface CreateAlbumCallback extends ICallBack {
        void createSuccess(CreateAlbumResponse response);

        void getAlbumInfo(GetAlbumInfoResponse data);

        void setAlbumSuccess();
    }
}
