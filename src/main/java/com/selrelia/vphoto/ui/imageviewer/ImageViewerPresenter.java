/*
 * Sends the viewer's two album requests, one to delete photos from a live album and one to publish
 * photos to it, and reports each outcome to the attached view. The constructor attaches the view
 * and builds the UsbPhotoApi service. Each request builds a parameter map, subscribes on the io
 * scheduler, observes on the Android main thread and is registered through addSubscribe. A call
 * counts as successful only when the response code is 0 and the data's result is true; any other
 * code, a false result or a thrown error goes to the failure callback.
 */
package com.selrelia.vphoto.ui.imageviewer;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.UsbPhotoApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ImageViewerPresenter extends BasePresenter<ImageViewerPresenter.ImageViewerView> {
    private UsbPhotoApi mRetrofitService;

    public ImageViewerPresenter(ImageViewerView imageViewerView) {
        attachView(imageViewerView);
        mRetrofitService = RetrofitCreater.createRetrofitService(UsbPhotoApi.class);
    }

    /**
     * Sends photoIds as a JSONArray object, while sendToLiveAlbum sends its keys as the array's
     * text.
     */
    public void deleteFromLiveAlbum(long albumId, int photoAlbumType, List<String> photoIdList) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("albumId", albumId);
        paramsMap.put("photoIds", new JSONArray(photoIdList));
        paramsMap.put("photoAlbumType", photoAlbumType);

        addSubscribe(mRetrofitService.deleteFromLiveALbum(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        if (result.getData().getResult()) {
                            getView().onDeleteFromLiveAlbumSuccess();
                        } else {
                            getView().onDeleteFromLiveAlbumFail();
                        }
                    } else {
                        getView().onDeleteFromLiveAlbumFail();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().onDeleteFromLiveAlbumFail();
                })
        );
    }

    /**
     * currentIndex is never sent to the server; it is only handed back to the view on success so
     * the right photo can be marked.
     */
    public void sendToLiveAlbum(long albumId, List<String> photoIdList, int currentIndex) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("albumId", albumId);
        JSONArray photoIdStringArray = new JSONArray(photoIdList);
        // Logs the array text under the tag "lolo", and again below after it has been assigned to
        // encode.
        LogS.i("lolo", "photoIdStringArray:" + photoIdStringArray.toString());
        String encode = null;
        // libraryKeys carries the JSON array text, for example ["k1"], exactly as built.
        encode = photoIdStringArray.toString();
        LogS.i("lolo", "urlStr:" + encode);
        paramsMap.put("libraryKeys", encode);

        addSubscribe(mRetrofitService.sendToLiveALbum(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        if (result.getData().getResult()) {
                            getView().onSendToLiveAlbumSuccess(currentIndex);
                        } else {
                            getView().onSendToLiveAlbumFail();
                        }
                    } else {
                        getView().onSendToLiveAlbumFail();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().onSendToLiveAlbumFail();
                })
        );
    }

    /**
     * Callbacks the activity implements, on top of the progress methods inherited from BaseView;
     * each request's outcome arrives as one success or failure call.
     */
    interface ImageViewerView extends BaseView {
        void onDeleteFromLiveAlbumSuccess();

        void onDeleteFromLiveAlbumFail();

        void onSendToLiveAlbumSuccess(int currentIndex);

        void onSendToLiveAlbumFail();
    }
}
