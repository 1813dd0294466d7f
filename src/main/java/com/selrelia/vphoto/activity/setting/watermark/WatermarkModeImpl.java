/*
 * Performs the watermark screen's requests and reports through a WatermarkCallback. Each network
 * method calls the shared API, applies the common Rx transformer and subscribes a BaseObserver. On
 * failure it calls onFail with the code and message, on success it passes the data on, and each
 * handler ends with onComplete, which the presenter uses to hide progress. Image picking runs in
 * two background steps: decodeUriAsBitmap decodes and shrinks the bitmap, then saveHeadView2File
 * writes the full-size bitmap to a file and reports both.
 */
package com.selrelia.vphoto.activity.setting.watermark;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.AddUserLogoResponse;
import com.lanvozo.moudle_base.bean.GetLogoListForUserResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumLogoRequest;
import com.lanvozo.moudle_base.bean.WatermarkPreviewResponse;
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

public class WatermarkModeImpl extends BaseMode implements WatermarkContract.WatermarkMode {
    @Override
    public void getLogo(String albumCode, WatermarkContract.WatermarkCallback watermarkCallback) {
        // Pattern for the network methods below: the base onFailure runs first, then onFail, then
        // onComplete. Every handler in this class ends with onComplete, so the presenter's
        // progress is hidden after each reply.
        getApi()
                .getLogo(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetLogoResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetLogoResponse> response) {
                        // A success reply with no data becomes onFail with code -1. Because -1 is
                        // not 2015, the presenter shows it as a network error.
                        if (response != null && response.getData() != null) {
                            watermarkCallback.getLogoSuccess(response.getData());
                        } else {
                            watermarkCallback.onFail(-1, "返回数据为空");
                        }
                        watermarkCallback.onComplete();
                    }
                });
    }

    @Override
    public void addLogo(File file, String albumCode, WatermarkContract.WatermarkCallback watermarkCallback) {
        getApi()
                .addLogo(file, albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<AddUserLogoResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<AddUserLogoResponse> response) {
                        if (response != null && response.getData() != null) {
                            watermarkCallback.addLogoSuccess(response.getData());
                        } else {
                            watermarkCallback.onFail(-1, "返回数据为空");
                        }
                        watermarkCallback.onComplete();
                    }
                });
    }

    @Override
    public void getUserLogoList(int page, String albumCode, WatermarkContract.WatermarkCallback watermarkCallback) {
        // Loads one page of the user's logo library for the album. The page number is passed
        // through unchanged.
        getApi()
                .getUserLogoList(page, albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetLogoListForUserResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        // The list request also calls getUserLogListError after onFail and before
                        // onComplete, so the view gets both a general error and this list-specific
                        // one.
                        watermarkCallback.getUserLogListError();
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetLogoListForUserResponse> response) {
                        if (response != null && response.getData() != null) {
                            watermarkCallback.getUerLogoListSuccess(response.getData());
                        } else {
                            watermarkCallback.onFail(-1, "返回数据为空");
                            // Empty data takes the same two error calls as a failed request.
                            watermarkCallback.getUserLogListError();
                        }
                        watermarkCallback.onComplete();
                    }
                });
    }

    @Override
    public void deleteLogo(int id, String loadKey, WatermarkContract.WatermarkCallback watermarkCallback) {
        getApi()
                .deleteLogo(id, loadKey)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> response) {
                        // The reply body is a number in text form, for example "2" becomes a count
                        // of 2 for deleteLogoSuccess(int).
                        watermarkCallback.deleteLogoSuccess(Integer.parseInt(response.getData()));
                        watermarkCallback.onComplete();
                    }
                });
    }

    /**
     * Overload outside the interface that also sends the confirm flag. Its reply body is not read,
     * and the no-argument deleteLogoSuccess is reported.
     */
    public void deleteLogo(int id, String loadKey, boolean confirmDelete, WatermarkContract.WatermarkCallback watermarkCallback) {
        getApi()
                .deleteLogo(id, loadKey, confirmDelete)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> response) {
                        watermarkCallback.deleteLogoSuccess();
                        watermarkCallback.onComplete();
                    }
                });
    }

    @Override
    public void saveAlbumLogo(SaveAlbumLogoRequest albumLogo, WatermarkContract.WatermarkCallback watermarkCallback) {
        getApi()
                .saveAlbumLogo(albumLogo)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> response) {
                        // The save reply body is not read, so any success reply counts as saved.
                        watermarkCallback.saveAlbumLogoSuccess();
                        watermarkCallback.onComplete();
                    }
                });
    }

    @Override
    public void previewWatermark(SaveAlbumLogoRequest albumLogo, WatermarkContract.WatermarkCallback watermarkCallback) {
        getApi()
                .watermarkPreview(albumLogo)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<WatermarkPreviewResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        watermarkCallback.onFail(code, msg);
                        watermarkCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<WatermarkPreviewResponse> response) {
                        if (response != null && response.getData() != null) {
                            watermarkCallback.previewWatermarkSuccess(response.getData());
                        } else {
                            watermarkCallback.onFail(-1, "返回数据为空");
                        }
                        watermarkCallback.onComplete();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void decodeUriAsBitmap(final Uri imageUri, WatermarkContract.WatermarkCallback watermarkCallback) {
        // On a new thread, decodes the full bitmap from the URI and makes a reduced copy with
        // BitmapUtils.smallBitmap. Both are emitted in one map under the keys "ori" and "decode".
        Observable.create((ObservableOnSubscribe<Map<String, Bitmap>>) emitter -> {
            Map<String, Bitmap> bitmaps = new HashMap<>();
            Bitmap ori = BitmapUtils.decodeBitmapByUri(imageUri);
            bitmaps.put("ori", ori);
            bitmaps.put("decode", BitmapUtils.smallBitmap(ori));
            emitter.onNext(bitmaps);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Bitmap>>() {
                    @Override
                    public void accept(Map<String, Bitmap> bitmaps) throws Exception {
                        // Back on the main thread, hands both bitmaps to the file-saving step.
                        // onComplete is not called here because that step reports completion
                        // itself.
                        saveHeadView2File(bitmaps.get("decode"), bitmaps.get("ori"), watermarkCallback);
                    }
                }, throwable -> {
                    // A decode error becomes onFail(-1, message) and then onComplete.
                    // String.valueOf turns a null message into the text "null".
                    watermarkCallback.onFail(-1, String.valueOf(throwable.getMessage()));
                    watermarkCallback.onComplete();
                });
    }

    @SuppressLint("CheckResult")
    private void saveHeadView2File(Bitmap result, Bitmap original, WatermarkContract.WatermarkCallback watermarkCallback) {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = FileUtil.saveFile(original, "watermark");
            emitter.onNext(file);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<File>) file -> {
                    watermarkCallback.decodeUriAsBitmapSuccess(result, file);
                    watermarkCallback.onComplete();
                }, throwable -> {
                    watermarkCallback.onFail(-1, String.valueOf(throwable.getMessage()));
                    watermarkCallback.onComplete();
                });
    }
}
