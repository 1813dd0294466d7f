/*
 * Retrofit endpoint for album share data. It sends a form-encoded POST to album/getAlbumShare with
 * each map entry as a form field, and wraps the reply in BaseResultBean.
 */
package com.lanvozo.moudle_base.share;

import com.lanvozo.moudle_base.http.BaseResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareApi {
    @POST("album/getAlbumShare")
    @FormUrlEncoded
    Observable<BaseResultBean<ShareDataEntity>> getShareData(
            @FieldMap Map<String, String> params);
}
