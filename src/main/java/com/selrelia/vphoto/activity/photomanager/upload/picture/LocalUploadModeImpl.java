/*
 * Uploads one local photo to object storage, then registers it with the album server, and reports
 * each stage through the caller's UploadListener. uploadLocalPic runs upload on a new thread.
 * upload builds a storage key, puts the file while turning byte counts into percentages, then
 * calls notifyUploadSuccessRemote and maps the returned code to a success or failure callback. The
 * tagId field is the only state kept between uploads, and it goes out with every notify request.
 */
package com.selrelia.vphoto.activity.photomanager.upload.picture;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.constants.Constants;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.MD5Utils;
import com.lanvozo.upload.OSSClient;
import com.lanvozo.upload.sdk.HttpClient;
import com.lanvozo.upload.voss.model.ProgressEvent;
import com.lanvozo.upload.voss.model.ProgressEventType;
import com.lanvozo.upload.voss.model.ProgressListener;
import com.renmera.vgphoto.enums.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LocalUploadModeImpl extends BaseMode implements LocalUploadContract.LocalUploadMode{

    /**
     * Sent as tagId in every notify request; it stays 0 until setTagId is called, as the presenter
     * does.
     */
    private int tagId = 0;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }



    @Override
    public void uploadLocalPic(final LocalPhoto localPhoto, final String folderCode, final int fileTypeId, final LocalUploadContract.UploadListener listener) {
        // The whole of upload, including its own listener callbacks, runs on the new thread; only
        // the onNext and onError below are delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {     //创建被观察者
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                upload(localPhoto,folderCode,fileTypeId,listener);
                // Emitted once upload returns, whatever the outcome, so onUploading with 100 also
                // follows an onFail or onError reported inside upload.
                e.onNext(100);
            }
        })
                .subscribeOn(Schedulers.newThread())                    //指定被观察者 执行在的线程
                .observeOn(AndroidSchedulers.mainThread())   //指定观察者 执行在的线程
                .subscribe(new Observer<Integer>() {          //创建观察者
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {

                        listener.onUploading(localPhoto,100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception that escapes upload ends here as code -1 with the
                        // exception text.
                        listener.onFail(localPhoto,-1,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the listener on the calling thread in order: onStartUpload, onUploading 0, then
     * progress updates, then onError, or onSuccess with onComplete, or onFail.
     */
    public void upload(LocalPhoto localPhoto, final String folderCode, int fileType, final LocalUploadContract.UploadListener listener){

        listener.onStartUpload(localPhoto);
        final File file =localPhoto.getFile();
        // Groups keys by the day of upload in yyyyMMdd form.
        String subPath = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Hashing the name, size and current time gives a new object name on each call, so
        // uploading the same file again does not reuse a key.
        String name = MD5Utils.md5(file.getName() + file.length() + System.currentTimeMillis());
        int i = file.getName().lastIndexOf(".");
        // i > 0 keeps the extension only when a dot follows at least one character: "a.jpg" gives
        // suffix "jpg", while ".jpg" (i = 0) and a name with no dot (i = -1) get no extension.
        if (i > 0) {
            String suffix = file.getName().substring(i + 1);
            name = name + "." + suffix;
        }
        String key = "pg/" + subPath + "/" + name;
        try {
            // Running byte count shared with the progress callback; the AtomicLong lets the
            // anonymous listener update a value it could not reassign as a local.
            final AtomicLong total = new AtomicLong();
            listener.onUploading(localPhoto,0);
            OSSClient.getInstance().putObject(key, file, OSSClient.PHOTOG_APP_UPLOAD_LARGE, new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventType() == ProgressEventType.REQUEST_BYTE_TRANSFER_EVENT) {
                        long currentTotal = total.addAndGet(progressEvent.getBytes());
                        // Percent of the file sent, minus one, so a fully sent file reports 99 and
                        // the 100 comes later from uploadLocalPic's onNext: 500 of 2000 bytes
                        // gives 25.0, cast to 25, minus 1 is 24.
                        int sent = (int) ((double) currentTotal / (double) file.length() * 100D) - 1;
                        // Early progress that truncates to 0 becomes -1 after the subtraction, and
                        // this clamps it back to 0.
                        sent = sent < 0 ? 0 : sent;


                        listener.onUploading(localPhoto,sent);

                    }
                }
            });

        } catch (Exception e) {

            // A failed put ends here without notifying the server, so the photo is never
            // registered in the album.
            listener.onError(localPhoto,e);

            return;
        }
        // The content MD5, sent as originalMd5, is computed only after the put succeeds.
        String md5 = MD5Utils.md5File(file);
        JSONObject jsonObject = notifyUploadSuccessRemote(
                folderCode,
                file.getName(),
                1,
                key,
                file.length(),
                md5,
                2,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                tagId);

        // Code 0 is success; the listener gets an empty QueryPhotoListResponse because the reply
        // is not read beyond its code.
        if(null != jsonObject && null != jsonObject.getInteger("code") && jsonObject.getInteger("code") == 0){
            listener.onSuccess(new QueryPhotoListResponse());
            listener.onComplete(localPhoto);
        }else if(null != jsonObject && null != jsonObject.getInteger("code") && jsonObject.getInteger("code") == 12003){
            listener.onFail(localPhoto, ErrorCode.STORAGE_FULL_ERROR.getCode(), ErrorCode.STORAGE_FULL_ERROR.getMsg());
        }else if(null != jsonObject && null != jsonObject.getInteger("code")){
            if(jsonObject.getInteger("code") == -1){
                listener.onFail(localPhoto,jsonObject.getInteger("code"), "服务器连接异常");
            }else if(jsonObject.getInteger("code") == 105){
                listener.onFail(localPhoto,jsonObject.getInteger("code"), "服务器网络异常");
            }else{
                listener.onFail(localPhoto,jsonObject.getInteger("code"), jsonObject.getString("msg"));
            }

        }else{
            // A null reply, which notifyUploadSuccessRemote returns on any exception, or a reply
            // with no code is reported as a network error.
            listener.onFail(localPhoto,ErrorCode.NETWORK_ERROR.getCode(), ErrorCode.NETWORK_ERROR.getMsg());
        }

    }

    /**
     * Posts the upload details as JSON and returns the parsed reply, or null if building, sending,
     * reading or parsing throws; the call blocks, so it has to run off the main thread, as upload
     * does here.
     */
    public JSONObject notifyUploadSuccessRemote(final String albumCode, String fileName, Integer fileType, String key,
                                       Long originalFileSize, String originalMd5, int photoFileType, Long subtime, Long time,
                                       Long traceTime, Integer tagId) {
        String url = Constants.BASE_URL_TEST + "union-photog/album/notifyUploadSuccess";
        try {
            JSONObject bodyParams = new JSONObject();
            bodyParams.put("albumCode", albumCode);
            bodyParams.put("fileName", fileName);
            bodyParams.put("fileType", fileType);
            bodyParams.put("key", key);
            bodyParams.put("originalFileSize", originalFileSize);
            bodyParams.put("originalMd5", originalMd5);
            bodyParams.put("photoFileType", photoFileType);
            bodyParams.put("subtime", subtime);
            bodyParams.put("time", time);
            bodyParams.put("traceTime", traceTime);
            bodyParams.put("tagId", tagId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyParams.toJSONString());
            // The login token travels in a "token" header, not in the JSON body.
            Request request = new Request.Builder().url(url)
                    .addHeader("token", AccountManager.getAccountManager().getLoginToken())
                    .post(requestBody).build();
            // execute is OkHttp's synchronous call, so this thread waits for the full response.
            Response response = HttpClient.getClient().newCall(request).execute();
            // The body is parsed whatever the HTTP status; a body that is not JSON throws and
            // falls into the catch below.
            return JSONObject.parseObject(response.body().string());
        } catch (Exception e) {
            LogTrackUtil.trackException(LogTrackUtil.UPLOAD_NOTIFYUPLOADSUCCESSREMOTE, e);
        }
        return null;
    }
}
