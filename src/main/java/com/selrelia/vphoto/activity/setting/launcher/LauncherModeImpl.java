/*
 * Loads and saves the album launcher page through the API, and prepares a picked image for it,
 * reporting every result to a LauncherCallback. Each network method subscribes to an API
 * observable built with RxTransformerUtil.compose(). It turns BaseObserver success or failure into
 * callback calls, ending with onComplete so the caller can dismiss its progress. decodeUriAsBitmap
 * chains two background steps. It decodes and downscales the image on a new thread, then on the
 * main thread hands off to saveHeadView2File, which writes the full-size bitmap to a file on
 * another new thread.
 */
package com.selrelia.vphoto.activity.setting.launcher;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetLauncherPageResponse;
import com.lanvozo.moudle_base.bean.SetLauncherPageResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.BitmapUtils;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LauncherModeImpl extends BaseMode implements LauncherContract.LauncherMode {

    /**
     * Fetches the current launcher settings. A null result or null data counts as failure with
     * code -1, so the callback gets either getLauncherSuccess or onFail, followed by onComplete in
     * both cases.
     */
    @Override
    public void getLauncherPage(String albumCode, LauncherContract.LauncherCallback callback) {
        getApi().getLauncherPage(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetLauncherPageResponse>() {
                    @Override
                    public void onFailure(int code, String e) {
                        // BaseObserver's own failure handling runs first, then the code and
                        // message go on to the callback in the (code, message) order the presenter
                        // reads.
                        super.onFailure(code, e);
                        callback.onFail(code, e);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetLauncherPageResponse> getLauncherPageResponseBaseResultBean) {
                        // Both the wrapper and its data must be present, otherwise the view would
                        // receive a null response.
                        if (getLauncherPageResponseBaseResultBean != null
                                &&getLauncherPageResponseBaseResultBean.getData()!=null){
                            callback.getLauncherSuccess(getLauncherPageResponseBaseResultBean.getData());
                        }else {
                          callback.onFail(-1,"返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    /**
     * Sends the copy text, flags, type and cover file in one upload call. The
     * SetLauncherPageResponse body is never read, so any onSuccess is reported as a successful
     * save.
     */
    @Override
    public void setLauncherPage(String albumCode, File coverImage, String key, String launchPageCopyWriting, boolean isChecked, int launchPageType, LauncherContract.LauncherCallback callback) {
        getApi().uploadLauncherPage(albumCode, coverImage, key, launchPageCopyWriting, isChecked, launchPageType)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<SetLauncherPageResponse>() {
                    @Override
                    public void onFailure(int code, String e) {
                        super.onFailure(code, e);
                        callback.onFail(code, e);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<SetLauncherPageResponse> setLauncherPageResponseBaseResultBean) {
                        callback.setLauncherSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * The callback gets onComplete only at the end of the chain: here on decode errors, or in
     * saveHeadView2File after the file is written or fails.
     */
    @Override
    public void decodeUriAsBitmap(Uri uri, LauncherContract.LauncherCallback callback) {
        Observable.create(new ObservableOnSubscribe<Map<String, Bitmap>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Map<String, Bitmap>> emitter) throws Exception {
                // The map carries two bitmaps: "decode" is the downscaled copy from smallBitmap
                // and "ori" is the decoded original. These keys must match the lookups in the
                // consumer below.
                Map<String, Bitmap> map = new HashMap<>();
                Bitmap bitmap = BitmapUtils.decodeBitmapByUri(uri);
                Bitmap bitmapDecode = BitmapUtils.smallBitmap(bitmap);
                map.put("decode", bitmapDecode);
                map.put("ori", bitmap);
                // Emits exactly one map and completes, so the consumer runs at most once per call.
                emitter.onNext(map);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Bitmap>>() {
                    @Override
                    public void accept(Map<String, Bitmap> bitmapMap) throws Exception {
                        // The downscaled bitmap is passed on for display and the original for
                        // writing to a file.
                        saveHeadView2File(bitmapMap.get("decode"), bitmapMap.get("ori"), callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage() can be null; String.valueOf turns that into "null" so the
                        // presenter's objects[1].toString() still works. Code -1 sends the
                        // presenter to showNetError.
                        callback.onFail(-1, String.valueOf(throwable.getMessage()));
                        callback.onComplete();
                    }
                });
    }

    /**
     * Only decodeUriAsBitmap calls this, already on the main thread. The first bitmap is returned
     * to the callback untouched and the second is the one written to disk.
     */
    private void saveHeadView2File(Bitmap newHeadBitmap, Bitmap newHeadBitmap_file, LauncherContract.LauncherCallback callback) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<File> emitter) throws Exception {
                // The full-size bitmap is saved, with "launcher" passed through to
                // FileUtil.saveFile. An exception thrown here reaches the error consumer below.
                File headViewFile = FileUtil.saveFile(newHeadBitmap_file, "launcher");
                emitter.onNext(headViewFile);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The view receives the small bitmap together with the file of the
                        // original image.
                        callback.decodeUriAsBitmapSuccess(newHeadBitmap, file);
                        callback.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(-1, String.valueOf(throwable.getMessage()));
                        callback.onComplete();
                    }
                });
    }
}
