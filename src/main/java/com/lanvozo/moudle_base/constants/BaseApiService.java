/*
 * Declares a Retrofit interface with three form-encoded POST endpoints. Each sends the caller's
 * map entries as form fields and returns an RxJava Observable of BaseResultBean wrapping
 * CommonResultBean. The relative paths resolve against the base URL of the Retrofit instance that
 * builds it.
 */
package com.lanvozo.moudle_base.constants;

import com.lanvozo.moudle_base.commondentity.CommonResultBean;
import com.lanvozo.moudle_base.http.BaseResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit creates the implementation at run time, and a request is sent only once the returned
 * Observable is subscribed.
 */
public interface BaseApiService {

    /**
     * 用户申请接单
     */
    @FormUrlEncoded
    @POST("receipt/accept")
    Observable<BaseResultBean<CommonResultBean>> acceptGrap(@FieldMap Map<String, String> objectMap);

    /**
     * 用户拒绝接单
     */
    @FormUrlEncoded
    @POST("receipt/reject")
    Observable<BaseResultBean<CommonResultBean>> rejectGrap(@FieldMap Map<String, String> objectMap);

    /**
     * 用户绑定推送id
     */
    @FormUrlEncoded
    @POST("login/insertAppToken")
    Observable<BaseResultBean<CommonResultBean>> insertAppClientId(@FieldMap Map<String, String> objectMap);
}
