/*
 * Runs the data side of the share settings: two network calls through getApi and a background
 * picture decode, each reporting to a ShareSettingCallback. The network calls pass through
 * RxTransformerUtil.compose and a BaseObserver. A success with null data becomes onFail(-1, ...),
 * and every outcome ends with onComplete. The decode is a two-step chain: it decodes and shrinks
 * the picture on a new thread, then saves the original to a file on another new thread. The small
 * bitmap and the file are delivered together on the main thread.
 */
package com.selrelia.vphoto.activity.setting.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumShareResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.BitmapUtils;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareSettingModeImpl extends BaseMode implements ShareSettingContract.ShareSettingMode {
    @Override
    public void getAlbumShare(String code, ShareSettingContract.ShareSettingCallback callback) {
        getApi().getAlbumShare(code)
                .compose(RxTransformerUtil.<GetAlbumShareResponse>compose())
                .subscribe(new BaseObserver<GetAlbumShareResponse>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // super.onFailure runs first, then the callback gets the error followed by
                        // onComplete, the same order as on success.
                        callback.onFail(code, errorMsg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetAlbumShareResponse> data) {
                        // A success reply without a payload is still reported as a failure with
                        // code -1, so getAlbumShareSuccess only ever receives non-null data.
                        if (data.getData() != null) {
                            callback.getAlbumShareSuccess(data.getData());
                        } else {
                            callback.onFail(-1, "返回参数为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void saveAlbumShare(String code, File img, String key, String content, String title, ShareSettingContract.ShareSettingCallback callback) {
        // Mirrors getAlbumShare: a null payload becomes onFail(-1, ...), and onComplete follows
        // either outcome.
        getApi().saveAlbumShare(code, img, key, content, title)
                .compose(RxTransformerUtil.<SaveAlbumShareResponse>compose())
                .subscribe(new BaseObserver<SaveAlbumShareResponse>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        callback.onFail(code, errorMsg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<SaveAlbumShareResponse> data) {
                        if (data.getData() != null) {
                            callback.saveAlbumShareSuccess(data.getData());
                        } else {
                            callback.onFail(-1, "返回参数为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    /**
     * 异步解码图片，生成小图并保存原图
     *
     * @param uri
     */
    @Override
    public void decodeUriAsBitmap(Uri uri, ShareSettingContract.ShareSettingCallback callback) {
        // The map only carries the original and the shrunk bitmap together across the thread
        // switch, under the keys "ori" and "decode".
        Observable.create((ObservableOnSubscribe<Map<String, Bitmap>>) emitter -> {
            Map<String, Bitmap> map = new HashMap<>();
            Bitmap ori = BitmapUtils.decodeBitmapByUri(uri);
            Bitmap decode = BitmapUtils.smallBitmap(ori);
            map.put("decode", decode);
            map.put("ori", ori);

            emitter.onNext(map);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Bitmap>>() {
                    @Override
                    public void accept(Map<String, Bitmap> bitmap) throws Exception {
                        // No onComplete is sent at this point. It comes only after the file save
                        // in saveHeadView2File, so the operation is reported finished once both
                        // steps have run.
                        saveHeadView2File(bitmap.get("decode"),bitmap.get("ori"),callback);
                    }
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null on.
                    callback.onFail(-1, String.valueOf(throwable.getMessage()));
                    callback.onComplete();
                });
    }

    private void saveHeadView2File(Bitmap bitmapDecode,Bitmap bitmapOri, ShareSettingContract.ShareSettingCallback callback) {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = null;
            // Only the full-size original is written, under the "share" name given to FileUtil;
            // the small bitmap stays in memory for the preview.
            file = FileUtil.saveFile(bitmapOri, "share");
            emitter.onNext(file);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Runs on the main thread, so the receiver can update views directly.
                        callback.decodeUriAsBitmapSuccess(bitmapDecode, file);
                        callback.onComplete();
                    }
                }, throwable -> {
                    callback.onFail(-1, String.valueOf(throwable.getMessage()));
                    callback.onComplete();
                });
    }
}
