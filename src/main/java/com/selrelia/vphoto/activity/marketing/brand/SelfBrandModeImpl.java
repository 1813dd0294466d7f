/*
 * Performs the brand screen's network calls and image processing, reporting to a
 * SelfBrandCallback. getBrand, setIsShow and saveBrand pipe an API call through
 * RxTransformerUtil.compose() into a BaseObserver, and each of their success and failure paths
 * ends with callback.onComplete(), which the presenter uses to dismiss progress. decodeUriAsBitmap
 * decodes the image on a new thread, then saveHeadView2File writes the original bitmap to a file
 * on another new thread. The callback finally receives the reduced bitmap together with that file
 * on the main thread.
 */
package com.selrelia.vphoto.activity.marketing.brand;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetCustomBrandResponse;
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

public class SelfBrandModeImpl extends BaseMode implements SelfBrandContract.SelfBrandMode {
    @Override
    public void getBrand(String albumCode, SelfBrandContract.SelfBrandCallback callback) {
        // A null body or null data is reported as onFail(-1, ...) rather than passed on, so
        // getBrandSuccess never receives null.
        getApi().getBrand(albumCode).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetCustomBrandResponse>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFail(errorCode, msg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetCustomBrandResponse> t) {
                if (t != null && t.getData() != null) {
                    callback.getBrandSuccess(t.getData());
                } else {
                    callback.onFail(-1, "返回数据为空");
                }
                callback.onComplete();
            }

        });
    }

    @Override
    public void setIsShow(String albumCode, boolean isShow, SelfBrandContract.SelfBrandCallback callback) {

        // isShow is the requested new state; the response body is not read, so success only means
        // the call did not fail.
        getApi().setIsShowBrand(albumCode, isShow).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetCustomBrandResponse>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFail(errorCode, msg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetCustomBrandResponse> t) {
                callback.setIsShowSuccess();
                callback.onComplete();
            }

        });
    }

    @Override
    public void saveBrand(String introduction, String key, String albumCode, String brandName, String title, File file, SelfBrandContract.SelfBrandCallback callback) {

        // file is passed on as given, null included; save() in the activity decides between
        // sending a file and sending a key.
        getApi().saveBrand(introduction, key, albumCode, brandName, title, file).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<GetCustomBrandResponse>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFail(errorCode, msg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<GetCustomBrandResponse> t) {
                callback.saveBrandSuccess();
                callback.onComplete();
            }

        });
    }

    @Override
    public void decodeUriAsBitmap(Uri uri, SelfBrandContract.SelfBrandCallback callback) {
        // Emits one map: "ori" is the decoded bitmap and "decode" is BitmapUtils.smallBitmap of
        // it. An exception thrown here reaches the error consumer as onFail(-1, ...).
        Observable.create((ObservableOnSubscribe<Map<String, Bitmap>>) emitter -> {
            Map<String, Bitmap> map = new HashMap<>();
            Bitmap bitmap = BitmapUtils.decodeBitmapByUri(uri);
            map.put("decode", BitmapUtils.smallBitmap(bitmap));
            map.put("ori", bitmap);
            emitter.onNext(map);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, Bitmap>>() {
            @Override
            public void accept(Map<String, Bitmap> bitmaps) throws Exception {
                // Runs on the main thread because of observeOn, after decoding on a new thread; it
                // passes the reduced bitmap for display and the original for the file, and leaves
                // onComplete to saveHeadView2File.
                saveHeadView2File(bitmaps.get("decode"), bitmaps.get("ori"), callback);
            }
        }, throwable -> {
            callback.onFail(-1, "图片处理失败");
            callback.onComplete();
        });

    }

    /**
     * Writes the original bitmap with FileUtil.saveFile under "self_brand" on a new thread, then
     * hands the reduced bitmap and the saved file to the callback on the main thread.
     */
    private void saveHeadView2File(Bitmap bitmapDecode, Bitmap bitmapOri, SelfBrandContract.SelfBrandCallback callback) {
        Observable.create((ObservableOnSubscribe<File>) e -> {
            // RxJava 2 turns a null onNext value into an error, so a null file from saveFile ends
            // in the failure consumer, not in decodeUriAsBitmapSuccess.
            e.onNext(FileUtil.saveFile(bitmapOri, "self_brand"));
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                callback.decodeUriAsBitmapSuccess(bitmapDecode, file);
                callback.onComplete();
            }
        }, throwable -> {
            callback.onFail(-1, "图片处理失败");
            callback.onComplete();
        });
    }
}
