/*
 * Each network method issues one request through getApi(), applies RxTransformerUtil.compose(),
 * and subscribes a BaseObserver that turns the outcome into callback calls. On failure it calls
 * onFail(status, message) and then onComplete. On success it calls the matching success method and
 * then onComplete. Responses that carry a body are null-checked, and an empty body becomes
 * onFail(-1, ...) instead of a success. decodeUriAsBitmap works in two stages: it decodes the
 * image on a new thread, then saves the original to a file on another new thread. Both stages
 * deliver their results on the Android main thread. The class keeps no fields, so all per-request
 * state travels in the arguments and the callback.
 */
package com.selrelia.vphoto.activity.setting.advertising;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetAlbumBannerResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerCoverResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerPhotoResponse;
import com.lanvozo.moudle_base.bean.UploadBannerPicUrlRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.BitmapUtils;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;
import com.selrelia.vphoto.activity.setting.advertising.TopAdvertisingContract.TopAdvertisingCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：广告
 */
public class TopAdvertisingModeImpl extends BaseMode implements TopAdvertisingContract.TopAdvertisingMode {
    /**
     * Fetches every banner for the album identified by albumCode and hands the parsed response to
     * getBannerSuccess.
     */
    @Override
    public void getAlbumBanner(String albumCode, TopAdvertisingCallback callback) {
        getApi().getAlbumBanner(albumCode).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetAlbumBannerResponse>() {
                    @Override
                    public void onFailure(int status, String t) {
                        // The base observer's handling runs before the callback, so the
                        // presenter's onFail and onComplete always come after it.
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetAlbumBannerResponse> data) {
                        // A missing wrapper or a missing data field is reported as a failure. For
                        // example, a reply whose data is null yields onFail(-1, ...), so the view
                        // never receives a null response.
                        if (data != null && data.getData() != null) {
                            callback.getBannerSuccess(data.getData());
                        } else
                            callback.onFail(-1, "返回数据为空");
                        // Runs on both branches so that the presenter dismisses its progress
                        // dialog whether or not the body was present.
                        callback.onComplete();
                    }
                });
    }

    /**
     * The API receives albumId first and the flag second, the reverse of this method's order. The
     * String body of the reply is ignored.
     */
    @Override
    public void isNotShowBanner(boolean isNotShow, String albumId, TopAdvertisingCallback callback) {
        getApi().isNotShowBanner(albumId, isNotShow).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        // Success carries no data; the view has to keep its own record of the
                        // switch state that was requested.
                        callback.isNotShowBannerSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * Deletes one banner cover by id, sending the key along. The reply body is discarded.
     */
    @Override
    public void deleteBannerCover(int bannerId, String key, TopAdvertisingCallback callback) {
        getApi().deleteBannerCover(bannerId, key).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        callback.deleteBannerCoverSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * Uploads a cover file and returns the saved cover in the response. The presenter's addCover
     * disables detail logging before this call.
     */
    @Override
    public void saveOrUpdateBannerCover(int bannerId, String albumCode, String key, File file, int bannerType, TopAdvertisingCallback callback) {
        // The API order is albumCode, key, bannerId, bannerType, file. It does not match
        // this method's parameter order.
        getApi().saveOrUpdateBannerCover(albumCode, key, bannerId, bannerType, file)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<SaveOrUpdateBannerCoverResponse>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<SaveOrUpdateBannerCoverResponse> data) {
                        // Same empty-body rule as the banner fetch: a null body becomes onFail(-1,
                        // ...) followed by onComplete.
                        if (data != null && data.getData() != null) {
                            callback.saveOrUpdateBannerCoverSuccess(data.getData());
                        } else
                            callback.onFail(-1, "返回数据为空");
                        callback.onComplete();
                    }
                });
    }

    /**
     * The parameter named id receives the presenter's bannerId. bannerType sits between the id and
     * the key in the API call.
     */
    @Override
    public void deletePhoto(int id, int bannerType, String key, TopAdvertisingCallback callback) {
        // The API method is deleteBannerPhoto, with the banner id first and the key last.
        getApi().deleteBannerPhoto(id, bannerType, key)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        callback.deletePhotoSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * Uploads a banner photo. A body-less reply is reported as onFail(-1, ...), and the view
     * receives only a non-null response.
     */
    @Override
    public void saveOrUpdateBannerPhoto(String albumCode, int bannerId, File file, int bannerType, String key, TopAdvertisingCallback callback) {
        // The API order is albumCode, key, bannerId, bannerType, file.
        getApi().saveOrUpdateBannerPhoto(albumCode, key, bannerId, bannerType, file)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<SaveOrUpdateBannerPhotoResponse>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<SaveOrUpdateBannerPhotoResponse> data) {
                        if (data != null && data.getData() != null) {
                            callback.saveOrUpdateBannerPhotoSuccess(data.getData());
                        } else
                            callback.onFail(-1, "返回数据为空");
                        callback.onComplete();
                    }
                });
    }

    /**
     * Changes how banners are displayed for the album. Unlike the sibling methods, both handlers
     * guard the callback with try/finally.
     */
    @Override
    public void setAlbumBannerShowType(int bannerShowType, String albumCode, TopAdvertisingCallback callback) {
        getApi().setAlbumBannerShowType(bannerShowType, albumCode).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int status, String t) {
                        // Any exception from the base handler or the callback is printed and
                        // swallowed. The finally block still calls onComplete, so the progress
                        // dialog is dismissed even if the view throws.
                        try {
                            super.onFailure(status, t);
                            callback.onFail(status, t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        // If the view's success handler throws, the exception is printed and
                        // onComplete still runs.
                        try {
                            callback.setAlbumBannerShowTypeSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            callback.onComplete();
                        }
                    }
                });
    }

    /**
     * The value in coed is passed to the API as the second argument; the presenter's
     * uploadLiveLink supplies its code parameter here.
     */
    @Override
    public void setLiveLink(int bannerId, String coed, String liveLink, TopAdvertisingCallback callback) {
        getApi().setLiveLink(bannerId, coed, liveLink).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        callback.setLiveLinkSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * Sends the request the presenter assembled, which holds an album code plus bannerId/bannerUrl
     * pairs. The reply body is ignored.
     */
    @Override
    public void uploadBannerPicUrl(UploadBannerPicUrlRequest request, TopAdvertisingCallback callback) {
        getApi().uploadBannerPicUrl(request).compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int status, String t) {
                        super.onFailure(status, t);
                        callback.onFail(status, t);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> data) {
                        callback.uploadBannerPicUrlSuccess();
                        callback.onComplete();
                    }
                });
    }

    /**
     * Decodes the image at the Uri, then saves the original to a file. Success arrives as
     * decodeUriAsBitmapSuccess with the bitmap from smallBitmap and the saved file. A failure in
     * either stage becomes onFail(-1, message) followed by onComplete.
     */
    @Override
    public void decodeUriAsBitmap(Uri data, TopAdvertisingCallback callback) {
        Observable.<Map<String, Bitmap>>create((observableOnSubscribe) -> {
            // The map carries two results out of the worker thread: the decoded original under
            // "ori" and the output of smallBitmap under "decode".
            Map<String, Bitmap> bitmaps = new HashMap<>();
            // An exception thrown inside create is routed by RxJava to the error consumer below,
            // which turns it into onFail(-1, ...).
            Bitmap bitmap = BitmapUtils.decodeBitmapByUri(data);
            bitmaps.put("ori", bitmap);
            bitmaps.put("decode", BitmapUtils.smallBitmap(bitmap));
            observableOnSubscribe.onNext(bitmaps);
        }).subscribeOn(Schedulers.newThread())  //子线程中处理，主线程回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Bitmap>>() {

                    @Override
                    public void accept(Map<String, Bitmap> bitmap) throws Exception {
                        // Starts the second stage on the main thread, passing the "decode" bitmap
                        // for display and the "ori" bitmap for saving.
                        saveHeadView2File(bitmap.get("decode"), bitmap.get("ori"), callback);
                    }
                }, throwable -> {
                    // String.valueOf turns a null exception message into the text "null". The
                    // presenter's o[1].toString() therefore always gets a non-null object.
                    callback.onFail(-1, String.valueOf(throwable.getMessage()));
                    callback.onComplete();
                });
    }

    /**
     * Writes bitmapOri to a file off the main thread, then reports bitmapDecode and that file
     * together on the main thread.
     */
    private void saveHeadView2File(Bitmap bitmapDecode, Bitmap bitmapOri, TopAdvertisingCallback callback) {
        // Passes the original bitmap and the string "advertising" to FileUtil.saveFile, and emits
        // the File it returns.
        Observable.<File>create((observableOnSubscribe) -> observableOnSubscribe.onNext(FileUtil.saveFile(bitmapOri, "advertising")))
                .subscribeOn(Schedulers.newThread())  //子线程中处理，主线程回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {

                    @Override
                    public void accept(File file) throws Exception {
                        // The view receives the bitmap from smallBitmap for display and the file
                        // saved from the original bitmap.
                        callback.decodeUriAsBitmapSuccess(bitmapDecode, file);
                    }
                }, throwable -> {
                    // A save error reaches the presenter the same way as a decode error: status -1
                    // with the exception message.
                    callback.onFail(-1, String.valueOf(throwable.getMessage()));
                    callback.onComplete();
                });
    }
}
