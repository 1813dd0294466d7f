/*
 * Runs the album manager's requests and turns each reply into one call on the ManagerFunCallback.
 * Every network call goes through getApi(), the RxTransformerUtil.compose() transformer and a
 * Reply subclass. The subclass's done(data) picks the callback method, while Reply sends failures
 * to onFail and calls onComplete after either outcome. clearCache is the one call that does not
 * reach the server: it clears Glide's disk cache on the io scheduler and its memory cache on the
 * main thread. Most done methods skip the callback when the reply carries no data, so the caller
 * then sees only onComplete.
 */
package com.selrelia.vphoto.activity;

import com.bumptech.glide.Glide;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.CheckStatisticsResponse;
import com.lanvozo.moudle_base.bean.CopyAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoRequest;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetCustomBrandResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.GetDownloadUrlResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.bean.GetShareInfoContentResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Model of the album manager. Each call reports its result through the callback's named method,
 * a failure through onFail(code, message), and always ends with onComplete, which takes the
 * progress spinner away. For watermark, brand and data statistics the server answers whether
 * this album has the function unlocked and how many of the user's purchases are left.
 */
public class PhotoAlbumManagerModeImpl extends BaseMode implements PhotoAlbumMangerContract.PhotoManagerMode {

    /** Base of every observer here: failures go to onFail, every end to onComplete. */
    private abstract static class Reply<T> extends BaseObserver<T> {
        /**
         * Held per request, so each observer reports to the callback of the call that made it,
         * both from done and from the failure path.
         */
        final PhotoAlbumMangerContract.ManagerFunCallback callback;

        Reply(PhotoAlbumMangerContract.ManagerFunCallback callback) {
            this.callback = callback;
        }

        /**
         * Receives result.getData(), which may be null; each subclass decides which callback
         * method fires and whether a null reply is passed on, replaced or dropped.
         */
        abstract void done(T data);

        @Override
        public void onSuccess(BaseResultBean<T> result) {
            // done runs before onComplete, so the named result reaches the callback before the end
            // signal.
            done(result.getData());
            callback.onComplete();
        }

        @Override
        public void onFailure(int code, String msg) {
            // The base observer's own failure handling runs first, then the callback hears the
            // code and message.
            super.onFailure(code, msg);
            callback.onFail(code, msg);
            callback.onComplete();
        }
    }

    /** Empties the image cache (thumbnails and QR codes loaded for albums) off the main thread. */
    public void clearCache(String albumCode, final PhotoAlbumMangerContract.ManagerFunCallback callback) {
        // fromCallable defers the disk clear until subscription, and subscribeOn(Schedulers.io())
        // runs it off the main thread, as Glide requires for clearDiskCache.
        Observable.fromCallable(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                Glide.get(BaseApplication.getContext()).clearDiskCache();
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        // Glide requires clearMemory on the main thread, which is why this step
                        // sits after observeOn(AndroidSchedulers.mainThread()) rather than in the
                        // callable.
                        Glide.get(BaseApplication.getContext()).clearMemory();
                        callback.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // A failed disk clear is reported with code -1; String.valueOf turns a
                        // null exception message into the text "null" instead of passing null on.
                        callback.onFail(-1, String.valueOf(e.getMessage()));
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void deleteAlbum(String albumCode, boolean shouldDeleteAll, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().deleteAlbum(albumCode, shouldDeleteAll).compose(RxTransformerUtil.<DeleteAlbumResponse>compose())
                .subscribe(new Reply<DeleteAlbumResponse>(callback) {
                    @Override
                    void done(DeleteAlbumResponse data) {
                        // A success reply without data still counts as a deletion: the callback
                        // gets an empty DeleteAlbumResponse instead of null.
                        callback.deleteSuccess(data != null ? data : new DeleteAlbumResponse());
                    }
                });
    }

    @Override
    public void exitAlbum(String albumCode, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().exitAlbum(albumCode).compose(RxTransformerUtil.<String>compose())
                .subscribe(new Reply<String>(callback) {
                    @Override
                    void done(String data) {
                        // The reply body is ignored; reaching onSuccess is the only signal that
                        // the user left the album.
                        callback.exitAlbumSuccess();
                    }
                });
    }

    @Override
    public void getAlbumInfo(GetAlbumInfoRequest getAlbumInfoRequest, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        // Without a request nothing is sent, and the caller gets the same onFail then onComplete
        // pair a failed request would give, with code -1.
        if (getAlbumInfoRequest == null) {
            callback.onFail(-1, "没有相册");
            callback.onComplete();
            return;
        }
        getApi().getAlbumInfo(getAlbumInfoRequest).compose(RxTransformerUtil.<GetAlbumInfoResponse>compose())
                .subscribe(new Reply<GetAlbumInfoResponse>(callback) {
                    @Override
                    void done(GetAlbumInfoResponse data) {
                        if (data != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getStorageDetails(PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().queryStorageDetails(10, 1).compose(RxTransformerUtil.<GetStorageDetailsResponse>compose())
                .subscribe(new Reply<GetStorageDetailsResponse>(callback) {
                    @Override
                    void done(GetStorageDetailsResponse data) {
                        if (data != null) {
                            callback.getStorageDetailsSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getProperty(PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().getProperty(1).compose(RxTransformerUtil.<GetPropertyResponse>compose())
                .subscribe(new Reply<GetPropertyResponse>(callback) {
                    @Override
                    void done(GetPropertyResponse data) {
                        if (data != null) {
                            callback.getPropertySuccess(data);
                        }
                    }
                });
    }

    @Override
    public void getShareInfo(String album_code, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().getShareInfo(album_code).compose(RxTransformerUtil.<GetShareInfoContentResponse>compose())
                .subscribe(new Reply<GetShareInfoContentResponse>(callback) {
                    @Override
                    void done(GetShareInfoContentResponse data) {
                        // Unlike the other readers here, this passes the data on even when it is
                        // null, so getShareInfoSuccess can receive null.
                        callback.getShareInfoSuccess(data);
                    }
                });
    }

    @Override
    public void getDownloadUrl(PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().getDownloadUrl().compose(RxTransformerUtil.<GetDownloadUrlResponse>compose())
                .subscribe(new Reply<GetDownloadUrlResponse>(callback) {
                    @Override
                    void done(GetDownloadUrlResponse data) {
                        if (data != null) {
                            callback.getDownloadUrlSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void copy(String albumCode, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().copyAlbum(albumCode).compose(RxTransformerUtil.<CopyAlbumResponse>compose())
                .subscribe(new Reply<CopyAlbumResponse>(callback) {
                    @Override
                    void done(CopyAlbumResponse data) {
                        if (data != null) {
                            callback.copySuccess(data);
                        }
                    }
                });
    }

    /** Whether the album's watermark is unlocked, and how many watermark purchases are left. */
    public void getWatermarkLogo(String albumCode, final PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().getLogo(albumCode).compose(RxTransformerUtil.<GetLogoResponse>compose())
                .subscribe(new Reply<GetLogoResponse>(callback) {
                    @Override
                    void done(GetLogoResponse data) {
                        if (data != null) {
                            // Both values come from one response: isAccessPermissions says whether
                            // this album is unlocked, getCount how many purchases remain.
                            callback.getWatermarkLogoResult(data.isAccessPermissions(), data.getCount());
                        }
                    }
                });
    }

    /** Whether the album's custom brand is unlocked, and how many brand purchases are left. */
    public void getBrand(String albumCode, final PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().getBrand(albumCode).compose(RxTransformerUtil.<GetCustomBrandResponse>compose())
                .subscribe(new Reply<GetCustomBrandResponse>(callback) {
                    @Override
                    void done(GetCustomBrandResponse data) {
                        if (data != null) {
                            callback.getBrandResult(data.isAccessPermissions(), data.getCount());
                        }
                    }
                });
    }

    public void getWechatShareContent(String albumCode, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().getAlbumShare(albumCode).compose(RxTransformerUtil.<GetAlbumShareResponse>compose())
                .subscribe(new Reply<GetAlbumShareResponse>(callback) {
                    @Override
                    void done(GetAlbumShareResponse data) {
                        if (data != null) {
                            callback.getWechatShareContentSuccess(data);
                        }
                    }
                });
    }

    /** Whether this album's statistics are unlocked, and how many reports the user has left. */
    public void getDataStatistics(String albumCode, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        // Delegates unchanged, so both method names send the same request and end in
        // getDataStatisticsSuccess.
        checkStatistics(albumCode, callback);
    }

    public void checkStatistics(String albumCode, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        getApi().checkStatistics(albumCode).compose(RxTransformerUtil.<CheckStatisticsResponse>compose())
                .subscribe(new Reply<CheckStatisticsResponse>(callback) {
                    @Override
                    void done(CheckStatisticsResponse data) {
                        if (data != null) {
                            callback.getDataStatisticsSuccess(data.isAccessPermissions(), data.getCount());
                        }
                    }
                });
    }

    /** Spends one purchase on the album: 1 brand, 2 watermark, 3 data statistics. */
    public void useLogo(String albumCode, int type, PhotoAlbumMangerContract.ManagerFunCallback callback) {
        // type selects which purchase is spent; for example useLogo(code, 2, callback) spends one
        // watermark purchase on that album.
        getApi().useLogo(albumCode, type).compose(RxTransformerUtil.<String>compose())
                .subscribe(new Reply<String>(callback) {
                    @Override
                    void done(String data) {
                        // The reply carries no new count; getBrand, getWatermarkLogo or
                        // checkStatistics read the remaining purchases afterwards.
                        callback.useLogoSuccess();
                    }
                });
    }
}
