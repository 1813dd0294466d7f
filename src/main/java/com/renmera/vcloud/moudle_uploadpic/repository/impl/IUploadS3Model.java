/*
 * Implements the upload-setup contract with Retrofit. It has three parts: a token request fixed to
 * one storage type, a file-key request that sends the file description as JSON, and a local check
 * on whether the cached token in mAccessToken is close to expiring. getLastToken and
 * isNeedUpdateToken both read that cached field.
 */
package com.renmera.vcloud.moudle_uploadpic.repository.impl;

import android.util.ArrayMap;
import android.util.Log;

import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.google.gson.Gson;
import com.renmera.vcloud.moudle_uploadpic.component.UploadApiService;
import com.renmera.vcloud.moudle_uploadpic.javabean.FileVoBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.FileVoDataBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.RelayUploadBean;
import com.renmera.vcloud.moudle_uploadpic.repository.UploadALYModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class IUploadS3Model implements UploadALYModel {

    private static final String TAG = "IUploadS3Model";

    /**
     * A token is treated as stale once fewer than this many whole minutes of its lifetime remain.
     */
    private static final int MINIMUM_MINUTE = 10;//提前10分钟调用刷新接口

    private RelayUploadBean mAccessToken = null;

    @Override
    public Observable<BaseResultBean<RelayUploadBean>> getUploadAccessToken() {
        Log.d(TAG, "getUploadAccessToken: 开始请求连接");
        Map<String,String> map=new ArrayMap<>();
        map.put("ossType","2");
        // Runs the request on the IO scheduler and delivers on the Android main thread, so
        // subscribers can touch views directly.
        return RetrofitCreater.createRetrofitService(UploadApiService.class)
                .getUploadAccessToken(map) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public RelayUploadBean getLastToken(){
        return mAccessToken;
    }

    /**
     * 是否需要更新token
     * @return
     */
    public boolean isNeedUpdateToken(){

        // With no cached token, or a token without an expiration value, a refresh is always
        // reported as needed.
        if(mAccessToken == null || mAccessToken.getExpiration() == null)
            return true;

        // Worked example: expired = 3600 and the token was fetched 3000 s ago, so leftTime = 600
        // and leftMinutes = 10, which gives false. At 3060 s, leftTime = 540 and leftMinutes is
        // truncated to 9, which gives true. An elapsedTime of 0, meaning within the first second
        // or with the clock behind startTime, also gives true.
        long startTime = mAccessToken.getStartTime();//获取到token的时刻
        long elapsedTime = (System.currentTimeMillis() - startTime) / 1000;
        long leftTime = mAccessToken.getExpired() - elapsedTime;
        long leftMinutes = leftTime / 60;

        if (elapsedTime > 0 && leftMinutes >= MINIMUM_MINUTE)
            return false;
        return true;
    }

    @Override
    public Observable<BaseResultBean<FileVoDataBean>> getFileKeyAndUrl(FileVoBean fileVoBean) {
        Map<String,String> map=new ArrayMap<>();
        // Gson serializes the whole FileVoBean into the single fileVo form value. Unlike the token
        // request, no schedulers are applied here, so the subscriber decides the threads.
        map.put("fileVo",new Gson().toJson(fileVoBean));
        return RetrofitCreater.createRetrofitService(UploadApiService.class)
                .getUploadFileVo(map);
    }

}
