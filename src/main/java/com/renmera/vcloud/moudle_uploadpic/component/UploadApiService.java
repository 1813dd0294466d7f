/*
 * Declares the Retrofit upload endpoints; each call returns an RxJava Observable, so no request is
 * sent until it is subscribed. Form calls take their fields from a string map, except the log
 * call, which accepts object values. Relative paths resolve against the Retrofit base URL, while
 * the relay paths are absolute and bypass it.
 */
package com.renmera.vcloud.moudle_uploadpic.component;

import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.share.ShareDataEntity;
import com.lanvozo.moudle_base.widget.web.EmptyEntity;
import com.renmera.vcloud.moudle_uploadpic.javabean.FileVoDataBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.RelayUploadBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * getPictureSaveMsg and liftUploadLog return the raw ResponseBody, so callers parse those replies
 * themselves; every other call is wrapped in BaseResultBean. getPictureSaveMsg is the only
 * multipart call and takes a single file part.
 */
public interface UploadApiService {

    //上传成功
    @FormUrlEncoded
    @POST("album/uploadPhoto")
    Observable<BaseResultBean<ShareDataEntity>> uploadPhoto(@FieldMap Map<String, String> params);

    //版权获取
    @FormUrlEncoded
    @POST("library/getTaskList")
    Observable<BaseResultBean<TaskListBean>> getTaskList(@FieldMap Map<String, String> params);

    //添加图片
    @FormUrlEncoded
    @POST("library/addLibraryPhoto")
    Observable<BaseResultBean<EmptyEntity>> addLibraryPhoto(@FieldMap Map<String, String> params);

    //中转上传token
    @FormUrlEncoded
    @POST("http://upload-relay.example/upload/getUploadAccessToken")
    Observable<BaseResultBean<RelayUploadBean>> getUploadAccessToken(@FieldMap Map<String, String> params);


    //上传
    @Multipart
    @POST("http://upload-relay.example/upload/uploadFiles")
    Observable<ResponseBody> getPictureSaveMsg(@Part MultipartBody.Part file);

    //获取上传返回信息
    @FormUrlEncoded
    @POST("http://upload-relay.example/upload/uploadFileVo")
    Observable<BaseResultBean<FileVoDataBean>> getUploadFileVo(@FieldMap Map<String, String> params);

    //上传日志
    @FormUrlEncoded
    @POST("monitor/log")
    Observable<ResponseBody> liftUploadLog(@FieldMap Map<String, Object> params);

}
