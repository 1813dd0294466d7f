/*
 * Connects the screen to the mode. Each public action shows a progress indicator, sometimes turns
 * off detailed HTTP logging, and then calls one mode method with this presenter as the callback.
 * Success callbacks are forwarded unchanged to the view. onFail sends status 2015 to the
 * storage-full popup and shows every other failure as a network error. onComplete turns detailed
 * logging back on and dismisses the progress indicator, so each action relies on the mode calling
 * it to restore both.
 */
package com.selrelia.vphoto.activity.setting.advertising;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetAlbumBannerResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerCoverResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerPhotoResponse;
import com.lanvozo.moudle_base.bean.UploadBannerPicUrlRequest;
import com.lanvozo.moudle_base.http.HttpInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：广告
 */
public class TopAdvertisingPresenter extends NewBasePresenter<TopAdvertisingContract.TopAdvertisingView, TopAdvertisingModeImpl> implements TopAdvertisingContract.TopAdvertisingCallback {
    /**
     * Supplies the mode instance used by getMode() in every action below.
     */
    @Override
    protected TopAdvertisingModeImpl createMode() {
        return new TopAdvertisingModeImpl();
    }

    public void getData(String albumCode) {
        // Passes a 700 delay value to the progress display; the switch and view-type actions pass
        // 500.
        showProgressDelay("加载中...", 700);
        getMode().getAlbumBanner(albumCode, this);
    }

    public void setSwitch(boolean isNotShow, String albumCode) {
        showProgressDelay("加载中...", 500);
        getMode().isNotShowBanner(isNotShow, albumCode, this);
    }

    public void changeViewType(int type, String albumCode) {
        showProgressDelay("加载中...", 500);
        getMode().setAlbumBannerShowType(type, albumCode, this);
    }

    public void addPhoto(String albumCode, int id, File file, int bannerType, String key) {
        showProgress();
        // Detail logging is turned off for the file upload and turned back on in onComplete.
        HttpInterceptor.setShowDetailLog(false);
        getMode().saveOrUpdateBannerPhoto(albumCode, id, file, bannerType, key, this);
    }

    public void deletePhoto(int bannerId, int type, String key) {
        showProgress();
        getMode().deletePhoto(bannerId, type, key, this);
    }

    public void deleteBannerCover(int id, String key) {
        showProgress();
        getMode().deleteBannerCover(id, key, this);
    }

    public void addCover(int id, String albumCode, String key, File file, int bannerType) {
        showProgress();
        HttpInterceptor.setShowDetailLog(false);
        getMode().saveOrUpdateBannerCover(id, albumCode, key, file, bannerType, this);
    }

    /**
     * Copies only bannerId and bannerUrl from each response item into the request, keeping the
     * list order. An empty list produces a request with an empty banner list.
     */
    public void uploadPicUrl(List<GetAlbumBannerResponse.BannerDTO> banner, String albumCode) {
        showProgress();
        UploadBannerPicUrlRequest request = new UploadBannerPicUrlRequest();
        request.setAlbumCode(albumCode);
        List<UploadBannerPicUrlRequest.BannerDTO> list = new ArrayList<>();
        for (GetAlbumBannerResponse.BannerDTO bannerDTO : banner) {
            UploadBannerPicUrlRequest.BannerDTO dto = new UploadBannerPicUrlRequest.BannerDTO();
            dto.setBannerId(bannerDTO.getBannerId());
            dto.setBannerUrl(bannerDTO.getBannerUrl());
            list.add(dto);
        }
        request.setBanner(list);
        getMode().uploadBannerPicUrl(request, this);
    }

    public void uploadLiveLink(int bannerId, String code, String liveLink) {
        showProgress();
        getMode().setLiveLink(bannerId, code, liveLink, this);
    }

    public void decodeUriAsBitmap(Uri data) {
        showProgress("处理中,请稍候");
        // Logging is turned off here as well, although this action makes no HTTP call; it is
        // restored in onComplete.
        HttpInterceptor.setShowDetailLog(false);
        getMode().decodeUriAsBitmap(data, this);
    }

    /**
     * Expects o[0] to be an Integer status and o[1] the message. For example, status 2015 with the
     * message {"cleanAlbumTime":"T"} calls showStorageFullPop("T"). Status -1 with the message "x"
     * calls showNetError("x").
     */
    @Override
    public void onFail(Object... o) {
        if ((int) o[0] == 2015) {
            String msg = o[1].toString();
            String date;
            try {
                JSONObject jsonObject = new JSONObject(msg);
                date = jsonObject.getString("cleanAlbumTime");
            } catch (JSONException e) {
                // If the message is not JSON or lacks cleanAlbumTime, the popup still opens and
                // gets the current time in milliseconds instead.
                date = "" + System.currentTimeMillis();
                e.printStackTrace();
            }
            getView().showStorageFullPop(date);
            // Returning here keeps the generic network-error message from also appearing for the
            // storage-full case.
            return;
        }
        getView().showNetError(o[1].toString());
    }

    @Override
    public void onComplete(Object... o) {
        // Restores the logging that addPhoto, addCover and decodeUriAsBitmap turned off; the call
        // has no effect on actions that never changed it.
        HttpInterceptor.setShowDetailLog(true);
        dismissProgress();
    }

    /**
     * This and the success methods below only forward to the same-named view method, so any change
     * to the callback must be mirrored in the view interface.
     */
    @Override
    public void getBannerSuccess(GetAlbumBannerResponse response) {
        getView().getBannerSuccess(response);
    }

    @Override
    public void isNotShowBannerSuccess() {
        getView().isNotShowBannerSuccess();
    }

    @Override
    public void deleteBannerCoverSuccess() {
        getView().deleteBannerCoverSuccess();
    }

    @Override
    public void deletePhotoSuccess() {
        getView().deletePhotoSuccess();
    }

    @Override
    public void saveOrUpdateBannerCoverSuccess(SaveOrUpdateBannerCoverResponse response) {
        getView().saveOrUpdateBannerCoverSuccess(response);
    }

    @Override
    public void saveOrUpdateBannerPhotoSuccess(SaveOrUpdateBannerPhotoResponse response) {
        getView().saveOrUpdateBannerPhotoSuccess(response);
    }

    @Override
    public void setAlbumBannerShowTypeSuccess() {
        getView().setAlbumBannerShowTypeSuccess();
    }

    @Override
    public void setLiveLinkSuccess() {
        getView().setLiveLinkSuccess();
    }

    @Override
    public void uploadBannerPicUrlSuccess() {
        getView().uploadBannerPicUrlSuccess();
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmapDecode, File fileOri) {
        getView().decodeUriAsBitmapSuccess(bitmapDecode, fileOri);
    }
}
