/*
 * Uploads a video file to object storage through OSSClient under a date-based key, then posts a
 * JSON notification to the server and turns its reply into either an empty array for success or a
 * code and message pair. uploadLocalPic runs this blocking work on a new thread and delivers the
 * outcome on the main thread. After either a success or a failure it calls the callback's
 * onComplete. The tag id is set by the presenter beforehand and is included in the notification.
 */
package com.selrelia.vphoto.activity.photomanager.upload.video;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.LocalPhoto;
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

public class LocalUploadVideoModeImpl extends BaseMode implements LocalUploadVideoContract.LocalUploadVideoMode {

    /**
     * Sent as the "tagId" notification field; stays 0 unless the presenter sets it.
     */
    private int tagId = 0;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public void uploadLocalPic(LocalPhoto localPhoto, String albumCode, int fileType, LocalUploadVideoContract.LocalUploadVideoCallback callback) {
        // The upload runs on a new thread and results arrive on the main thread. onNext carries
        // what upload() returned: no values for success, or the failure's code and message.
        Observable.create(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Exception {
                // Emits a single value and never calls the emitter's onComplete, so the observer's
                // onNext finishes the callback itself; an exception thrown out of upload reaches
                // onError instead.
                emitter.onNext(upload(localPhoto, albumCode, fileType));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object[] failure) {
                        if (failure.length == 0) {
                            callback.uploadLocalPicSuccess();
                        } else {
                            // The array is passed as varargs, with the code at index 0 and the
                            // message at index 1, which is the index the presenter reads.
                            callback.onFail(failure);
                        }
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unexpected errors are reported with code -1 and the exception text.
                        callback.onFail(-1,e.toString());
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public Object[] upload(LocalPhoto localPhoto, String albumCode, int fileType) {
        File file = localPhoto.getFile();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // The key becomes "pg/", an eight-digit date, "/", then a hash with the original
        // extension.
        String key = df.format(new Date());

        // Mixing the current time into the hash gives each upload of the same file a different
        // key.
        String fMd5 = MD5Utils.md5(file.getName() + file.length() + System.currentTimeMillis());
        int idx = file.getName().lastIndexOf('.');
        // idx > 0 skips names without a dot and names that start with one; "clip.mp4" has idx 4
        // and gets ".mp4" appended, while "video" gets no extension.
        if (idx > 0) {
            fMd5 += "." + file.getName().substring(idx + 1);
        }

        key = "pg/" + key + "/" + fMd5;

        try {
            // Accumulates transferred bytes across progress events. The percentage is total over
            // file length times 100, minus one, so half of the file transferred gives 49.
            final AtomicLong total = new AtomicLong();
            OSSClient.getInstance().putObject(key, file, OSSClient.PHOTOG_APP_UPLOAD_VIDEO_LD, new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventType() == ProgressEventType.REQUEST_BYTE_TRANSFER_EVENT) {
                        total.addAndGet(progressEvent.getBytes());
                        int percentage = (int) (total.get() / (double) file.length() * 100) - 1;
                    }
                }
            });
        } catch (Exception e) {
            // A storage failure is logged and ends the upload, as a network error, before any
            // notification is sent.
            LogTrackUtil.trackException(LogTrackUtil.UPLOAD_NOTIFYUPLOADSUCCESSREMOTE, e);
            return new Object[]{ErrorCode.NETWORK_ERROR.getCode(), ErrorCode.NETWORK_ERROR.getMsg()};
        }

        // The content hash is computed after the storage upload and sent as "originalMd5".
        String md5 = MD5Utils.md5File(file);

        //通知服务器上传成功
        JSONObject result = notifyUploadSuccessRemote(albumCode, localPhoto.getName(), 2, key, file.length(),md5, 2, System.currentTimeMillis(), System.currentTimeMillis(), System.currentTimeMillis(), tagId);

        // Code 0 is success, reported through onNext as no values.
        if(result != null && result.getInteger("code") != null && result.getInteger("code") == 0){
            //成功
            return new Object[0];
        }else{
            // Server code 12003 is mapped to the storage-full error.
            if(result != null && result.getInteger("code") != null && result.getInteger("code") == 12003){
                return new Object[]{ErrorCode.STORAGE_FULL_ERROR.getCode(),ErrorCode.STORAGE_FULL_ERROR.getMsg()};
            }else if(result != null && result.getInteger("code") != null){
                // Codes -1 and 105 get fixed messages; any other nonzero code uses the server's
                // own "msg".
                if(result.getInteger("code") == -1){
                    return new Object[]{result.getInteger("code"),"服务器连接异常"};
                }else if(result.getInteger("code") == 105){
                    return new Object[]{result.getInteger("code"),"服务器网络异常"};
                }else{
                    return new Object[]{result.getInteger("code"),result.getString("msg")};
                }
            }else{
                // A null reply or one without a "code" is reported as a network error.
                return new Object[]{ErrorCode.NETWORK_ERROR.getCode(),ErrorCode.NETWORK_ERROR.getMsg()};
            }
        }
    }

    public JSONObject notifyUploadSuccessRemote(String albumCode, String fileName, Integer fileType, String key,
                                                Long originalFileSize, String originalMd5, int photoFileType, Long subtime, Long time, Long traceTime, Integer tagId) {
        String requestUrl = Constants.BASE_URL_TEST + "union-photog/album/notifyUploadSuccess";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("albumCode", albumCode);
            jsonObject.put("fileName", fileName);
            // upload passes 2 here and for photoFileType, whatever fileType the caller gave.
            jsonObject.put("fileType", fileType);
            jsonObject.put("key", key);
            jsonObject.put("originalFileSize", originalFileSize);
            jsonObject.put("originalMd5", originalMd5);
            jsonObject.put("photoFileType", photoFileType);
            // upload supplies the same kind of value, the current time, for subtime, time and
            // traceTime.
            jsonObject.put("subtime", subtime);
            jsonObject.put("time", time);
            jsonObject.put("traceTime", traceTime);
            jsonObject.put("tagId", tagId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toJSONString());
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .addHeader("token", AccountManager.getAccountManager().getLoginToken())
                    .post(requestBody)
                    .build();
            // Executes synchronously; this is acceptable because upload runs on its own thread.
            Response response = HttpClient.getClient().newCall(request).execute();
            // Any exception, including a body that does not parse as JSON, is logged and turned
            // into null, which upload treats as a network error.
            return JSONObject.parseObject(response.body().string());
        } catch (Exception e) {
            LogTrackUtil.trackException(LogTrackUtil.UPLOAD_NOTIFYUPLOADSUCCESSREMOTE, e);
            return null;
        }
    }

}
