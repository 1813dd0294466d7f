/*
 * Asks the server for the first page of album photos and reports the result to a ShootUploadView.
 * The constructor creates the Retrofit service and attaches the view. getCloudCategoryList builds
 * the query map, runs the request on an io thread and delivers the outcome on the main thread.
 */
package com.selrelia.vphoto.ui.uploadmain.choosephotos;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.selrelia.vphoto.UsbPhotoApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class IShootUploadPresenter extends BasePresenter<ShootUploadView> implements ShootUploadPresenter {

    private final String TAG = "IShootUploadPresenter";
    private final UsbPhotoApi mRetrofitService;

    public IShootUploadPresenter(ShootUploadView shootUploadView) {
        mRetrofitService = RetrofitCreater.createRetrofitService(UsbPhotoApi.class);
        attachView(shootUploadView);
    }


    @Override
    public void getCloudCategoryList(long albumId, int photoAlbumType) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("albumId", albumId);
        map.put("photoAlbumType", photoAlbumType);
        // Paging is fixed, so only page 1 with a size of 10 is requested whatever the album holds.
        map.put("pageSize", 10);
        map.put("pageNumber", 1);

        addSubscribe(mRetrofitService
                .getAlbumPhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A non-zero code reaches neither callback; success also needs data and an
                    // attached view, and the error path checks the view the same way.
                    if(bean.getCode() == 0){
                        if (bean.getData() != null && getView() != null) {
                            getView().onGetCloudCategoryListSuccess(bean.getData());
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().onGetCloudCategoryListFail();
                    }
                }));
    }
}
