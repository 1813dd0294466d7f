/*
 * Presenter for the watermark settings screen. Each public request shows progress, then hands the
 * work to WatermarkModeImpl with this presenter as the callback. Results come back through the
 * callback methods, which forward them to the view, and onComplete hides progress. saveAlbumLogo
 * and preview first turn the screen's logo list into a SaveAlbumLogoRequest. Failures with code
 * 2015 open the storage-full popup, and judgeStorage checks storage directly through the API.
 */
package com.selrelia.vphoto.activity.setting.watermark;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.AddUserLogoResponse;
import com.lanvozo.moudle_base.bean.GetLogoListForUserResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumLogoRequest;
import com.lanvozo.moudle_base.bean.WatermarkPreviewResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.HttpInterceptor;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WatermarkPresenter extends NewBasePresenter<WatermarkContract.WatermarkView, WatermarkModeImpl> implements WatermarkContract.WatermarkCallback {
    @Override
    protected WatermarkModeImpl createMode() {
        return new WatermarkModeImpl();
    }

    public void getLogo(String albumCode) {
        // The first logo load passes a delay of 500 to the progress display; the other requests
        // show progress at once.
        showProgressDelay("加载中...", 500);
        getMode().getLogo(albumCode, this);
    }

    public void getUserLogoList(int page, String albumCode) {
        showProgress();
        getMode().getUserLogoList(page, albumCode, this);
    }

    public void addLogo(File file, String albumCode) {
        showProgress();
        getMode().addLogo(file, albumCode, this);
    }

    public void deleteLogo(int id, String loadKey) {
        showProgress();
        getMode().deleteLogo(id, loadKey, this);
    }

    /**
     * Confirmed delete: the reply is reported through the no-argument deleteLogoSuccess rather
     * than the count variant.
     */
    public void deleteLogo(int id, String loadKey, boolean confirmDelete) {
        showProgress();
        getMode().deleteLogo(id, loadKey, confirmDelete, this);
    }


    /**
     * Builds the request from watermarkList starting at index 1, so the first entry is never sent.
     * A list of 4 sends 3 logos, and a list of 0 or 1 sends an empty logo list. Each logo carries
     * its id, key, scale, x and y position and transparency.
     */
    public void saveAlbumLogo(String albumCode, List<GetLogoResponse.ListDTO> watermarkList, int watermarkWidth, int watermarkHeight, int ratioType) {
        showProgress();
        SaveAlbumLogoRequest saveAlbumLogoRequest = new SaveAlbumLogoRequest();
        List<SaveAlbumLogoRequest.AlbumLogoDTO> logoDTOS = new ArrayList<>();
        saveAlbumLogoRequest.setAlbumCode(albumCode);
        for (int i = 1; i < watermarkList.size(); i++) {
            GetLogoResponse.ListDTO listDTO = watermarkList.get(i);
            SaveAlbumLogoRequest.AlbumLogoDTO logoDTO = new SaveAlbumLogoRequest.AlbumLogoDTO();
            logoDTO.setId(listDTO.getId());
            logoDTO.setLogoKey(listDTO.getLogoKey());
            logoDTO.setLogoScale(listDTO.getLogoScale());
            logoDTO.setPositionX(listDTO.getPositionX());
            logoDTO.setPositionY(listDTO.getPositionY());
            logoDTO.setTransparency(listDTO.getTransparency());
            logoDTOS.add(logoDTO);

        }
        // ratioType is sent as the request's background type.
        saveAlbumLogoRequest.setBgType(ratioType);
        saveAlbumLogoRequest.setAlbumLogo(logoDTOS);
        getMode().saveAlbumLogo(saveAlbumLogoRequest, this);
    }

    /**
     * Uses the same list mapping as saveAlbumLogo, skipping index 0, but sends the request to the
     * preview call. The reply comes back in previewWatermarkSuccess.
     */
    public void preview(String albumCode, List<GetLogoResponse.ListDTO> watermarkList, int ratioType) {
        showProgress();
        SaveAlbumLogoRequest saveAlbumLogoRequest = new SaveAlbumLogoRequest();
        List<SaveAlbumLogoRequest.AlbumLogoDTO> logoDTOS = new ArrayList<>();
        saveAlbumLogoRequest.setAlbumCode(albumCode);
        for (int i = 1; i < watermarkList.size(); i++) {
            GetLogoResponse.ListDTO listDTO = watermarkList.get(i);
            SaveAlbumLogoRequest.AlbumLogoDTO logoDTO = new SaveAlbumLogoRequest.AlbumLogoDTO();
            logoDTO.setId(listDTO.getId());
            logoDTO.setLogoKey(listDTO.getLogoKey());
            logoDTO.setLogoScale(listDTO.getLogoScale());
            logoDTO.setPositionX(listDTO.getPositionX() == 0 ? 0 : listDTO.getPositionX());
            logoDTO.setPositionY(listDTO.getPositionY() == 0 ? 0 : listDTO.getPositionY());
            logoDTO.setTransparency(listDTO.getTransparency());
            logoDTOS.add(logoDTO);

        }
        saveAlbumLogoRequest.setAlbumLogo(logoDTOS);
        saveAlbumLogoRequest.setBgType(ratioType);
        getMode().previewWatermark(saveAlbumLogoRequest, this);
    }

    @Override
    public void onFail(Object... objects) {
        // objects[0] is the code and objects[1] the message, as WatermarkModeImpl sends them. For
        // 2015 the message is parsed as JSON and its cleanAlbumTime is shown in the storage-full
        // popup. If parsing fails, the current time in milliseconds is used as a decimal string.
        // The mode follows every onFail with onComplete, which also hides progress.
        if ((int) objects[0] == 2015) {
            String obj = objects[1].toString();
            String cleanAlbumTime;
            try {
                JSONObject reader = new JSONObject(obj);
                cleanAlbumTime = reader.getString("cleanAlbumTime");
            } catch (JSONException e) {
                cleanAlbumTime = System.currentTimeMillis() + "";
                e.printStackTrace();
            }
            getView().showStorageFullPop(cleanAlbumTime);
        } else {
            getView().showNetError(objects[1].toString());
            dismissProgress();

        }
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void addLogoSuccess(AddUserLogoResponse addUserLogoResponse) {
        getView().addLogoSuccess(addUserLogoResponse);
    }

    @Override
    public void getLogoSuccess(GetLogoResponse getLogoResponse) {
        getView().getLogoSuccess(getLogoResponse);
    }

    @Override
    public void getUerLogoListSuccess(GetLogoListForUserResponse getLogoListForUserResponse) {
        getView().getUerLogoListSuccess(getLogoListForUserResponse);
    }

    @Override
    public void getUserLogListError() {
        getView().getUserLogListError();
    }

    @Override
    public void deleteLogoSuccess() {
        getView().deleteLogoSuccess();
    }

    @Override
    public void deleteLogoSuccess(int count) {
        getView().deleteLogoSuccess(count);
    }

    @Override
    public void saveAlbumLogoSuccess() {
        getView().saveAlbumLogoSuccess();
    }

    @Override
    public void previewWatermarkSuccess(WatermarkPreviewResponse watermarkPreviewResponse) {
        // Skips forwarding when getView returns null.
        if (getView() == null) {
            return;
        }
        getView().previewWatermarkSuccess(watermarkPreviewResponse);
    }

    public void decodeUriAsBitmap(final Uri imageUri) {
        showProgress("处理中,请稍候");
        // Turns off detailed HTTP logging before the image work starts; nothing in this class
        // turns it back on.
        HttpInterceptor.setShowDetailLog(false);
        getMode().decodeUriAsBitmap(imageUri, this);
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap result, File path) {
        getView().decodeUriAsBitmapSuccess(result, path);
    }

    public void judgeStorage() {
        // Same storage check as the share screen. A status of 3 or higher opens the storage-full
        // popup with the returned time, and a lower status reports judgeStorageSuccess(true). A
        // missing response or missing data only hides progress.
        ModuleApiImpl.getInstance()
                .queryStorageDetails(10, 1)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetStorageDetailsResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetStorageDetailsResponse> response) {
                        dismissProgress();
                        if (response != null && response.getData() != null) {
                            GetStorageDetailsResponse getStorageDetailsResponse = response.getData();
                            if (getStorageDetailsResponse.getStatus() >= 3) {
                                getView().showStorageFullPop(getStorageDetailsResponse.getTime());
                            } else {
                                getView().judgeStorageSuccess(true);
                            }
                        }
                    }
                });
    }
}
