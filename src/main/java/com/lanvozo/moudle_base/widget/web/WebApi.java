/*
 * Retrofit declarations of four form-encoded POST requests, covering album photos and the order
 * check. Each request sends its parameters as a string map and emits the server's wrapped result
 * as an RxJava Observable.
 */
package com.lanvozo.moudle_base.widget.web;

import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.share.ShareDataEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebApi {


    @FormUrlEncoded
    @POST("album/uploadPhoto")
    Observable<BaseResultBean<ShareDataEntity>> uploadPhoto(@FieldMap Map<String, String> map);

    /**
     * A delete answer carries only flags, so its payload type is EmptyEntity.
     */
    @FormUrlEncoded
    @POST("album/deleteAlbum")
    Observable<BaseResultBean<EmptyEntity>> deleteAlbum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("album/getAlbumDetail")
    Observable<BaseResultBean<PhotoNumResultBean>> getPhotoNum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/checkWhetherOrder")
    Observable<BaseResultBean<IsWhetherOrderBean>> checkWhetherOrder(@FieldMap Map<String, String> map);
}
