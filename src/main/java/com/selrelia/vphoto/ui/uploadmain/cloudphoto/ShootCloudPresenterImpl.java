/*
 * Loads, sends and deletes photos of a live album through the Retrofit service and reports each
 * outcome to a ShootCloudView. Every request runs on an io thread and calls back on the main
 * thread. Loading turns server items into CloudPhoto objects and stores them in CloudPhotoDao when
 * the photographer id is positive. When the server returns a non-zero code or the request fails,
 * it falls back to those stored photos. The task id used for both storing and reading is taken
 * from CameraDCPhotoService when the presenter is created.
 */
package com.selrelia.vphoto.ui.uploadmain.cloudphoto;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.dao.CloudPhotoDao;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.selrelia.vphoto.UsbPhotoApi;
import com.selrelia.vphoto.bean.AlbumPhoto;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ShootCloudPresenterImpl extends BasePresenter<ShootCloudView> {
    private final UsbPhotoApi mRetrofitService;
    /**
     * Read once in the constructor; each load stamps photos with its task id and queries the cache
     * with it.
     */
    private final PtpTaskInfo mPtpTaskInfo;

    public ShootCloudPresenterImpl(ShootCloudView shootCloudView) {
        mRetrofitService = RetrofitCreater.createRetrofitService(UsbPhotoApi.class);
        attachView(shootCloudView);
        mPtpTaskInfo = CameraDCPhotoService.getInstance().getPtpTaskInfo();
    }

    /**
     * A photographerId of 0 leaves the key out of the query and skips the cache write; a negative
     * id is still sent but fails the greater-than-zero check, so it is not saved either.
     */
    public void getCloudCategoryList(long albumId, int photoAlbumType, long photographerId, int pageNumber) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("albumId", albumId);
        map.put("photoAlbumType", photoAlbumType);

        // 摄影师id，为0时不传
        if (photographerId != 0)
            map.put("photographerId", photographerId);

        // 全部
        map.put("pageSize", 9999);
        map.put("pageNumber", pageNumber);

        addSubscribe(mRetrofitService
                .getAlbumPhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if(bean.getCode() == 0){
                        // Starts empty, so a code of 0 with no data or no items still reports
                        // success with an empty list.
                        List<CloudPhoto> cloudPhotoList = new ArrayList<>();

                        if (bean.getData() != null) {
                            if (bean.getData().getAdminAlbumPhotoItemResps() != null) {
                                for (AlbumPhoto.AdminAlbumPhotoItemRespsBean albumPhotoItem : bean.getData().getAdminAlbumPhotoItemResps()) {
                                    // The photo time goes through DateUtil.getStringDate and then
                                    // getTime() before it is stored on the CloudPhoto.
                                    CloudPhoto cloudPhoto = new CloudPhoto(albumPhotoItem.getPhotoName(),
                                            albumPhotoItem.getSmallUrl(),
                                            albumPhotoItem.getRecommend(),
                                            albumPhotoItem.getHasPostp(),
                                            DateUtil.getStringDate(albumPhotoItem.getPhotoTime()).getTime(),
                                            albumPhotoItem.getPhotoId(),
                                            albumPhotoItem.getLibraryPhotoId(),
                                            albumPhotoItem.getLibraryKey(),
                                            albumPhotoItem.getThumbUrl(),
                                            albumPhotoItem.getLargeUrl(),
                                            albumPhotoItem.getPhotoAlbumType());
                                    // Fields not taken by the constructor are set afterwards; the
                                    // photographer and task id come from the call and the
                                    // presenter, not from the server item.
                                    cloudPhoto.setIsTransferPhoto(albumPhotoItem.isTransferPhoto());
                                    cloudPhoto.setPhotographerId(photographerId);
                                    cloudPhoto.setTaskId(mPtpTaskInfo.getTaskId());
                                    cloudPhotoList.add(cloudPhoto);
                                }
                            }
                        }

                        // Only positive ids are written to the DAO; with 0 the list goes to the
                        // view without being saved.
                        if (photographerId > 0L) {
                            //保存到数据库
                            CloudPhotoDao.insertOrUpdateCloudPhotos(cloudPhotoList);
                        }
                        getView().onGetCloudPhotosSuccess(cloudPhotoList);
                    } else {
                        // A non-zero code falls back to photos stored earlier for the same
                        // photographer and task; only a null or empty result counts as failure.
                        List<CloudPhoto> cloudPhotoList = CloudPhotoDao.query(photographerId, mPtpTaskInfo.getTaskId());
                        if (cloudPhotoList == null || cloudPhotoList.isEmpty()){
                            getView().onGetCloudPhotosFail();
                        }else {
                            getView().onGetCloudPhotosSuccess(cloudPhotoList);
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                    // Any error from the request stream takes the same cache fallback as a
                    // non-zero code.
                    List<CloudPhoto> cloudPhotoList = CloudPhotoDao.query(photographerId, mPtpTaskInfo.getTaskId());
                    if (cloudPhotoList == null || cloudPhotoList.isEmpty()){
                        getView().onGetCloudPhotosFail();
                    }else {
                        getView().onGetCloudPhotosSuccess(cloudPhotoList);
                    }
                }));
    }

    public void sendToLiveAlbum(long liveAlbumId, List<String> selectedPhotoIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("albumId", liveAlbumId);
        // The ids are sent under libraryKeys as the JSON text of an array, for example ids a and b
        // become the string ["a","b"].
        JSONArray convertIds = new JSONArray(selectedPhotoIds);
        map.put("libraryKeys", convertIds.toString());

        addSubscribe(mRetrofitService
                .sendToLiveALbum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Success needs both a code of 0 and a true result; if either fails, or the
                    // stream errors, the fail callback runs.
                    if(bean.getCode() == 0){
                        if (bean.getData().getResult()) {
                            getView().onSendToLiveAlbumSuccess();
                        }else {
                            getView().onSendToLiveAlbumFail();
                        }
                    }else {
                        getView().onSendToLiveAlbumFail();
                    }
                }, e -> {
                    e.printStackTrace();
                    getView().onSendToLiveAlbumFail();
                }));
    }

    public void deleteFromLiveAlbum(long liveAlbumId, int photoAlbumType, List<String> selectedPhotoIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("albumId", liveAlbumId);
        // Unlike sendToLiveAlbum, the ids go in as the JSONArray object itself under photoIds, not
        // as its string form.
        map.put("photoIds", new JSONArray(selectedPhotoIds));
        map.put("photoAlbumType", photoAlbumType);

        addSubscribe(mRetrofitService
                .deleteFromLiveALbum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Same rule as sending: code 0 and a true result are both required for
                    // success.
                    if(bean.getCode() == 0){
                        if (bean.getData().getResult()) {
                            getView().onDeleteFromLiveAlbumSuccess();
                        }else {
                            getView().onDeleteFromLiveAlbumFail();
                        }
                    }else {
                        getView().onDeleteFromLiveAlbumFail();
                    }
                }, e -> {
                    e.printStackTrace();
                    getView().onDeleteFromLiveAlbumFail();
                }));
    }
}
