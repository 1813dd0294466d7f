/*
 * Presenter for the album share settings screen. Each request shows progress, then hands the work
 * to ShareSettingModeImpl with this presenter as the callback. The requests are loading the share
 * info, saving it and decoding a picked image. Results come back through the callback methods and
 * are forwarded to the view, and onComplete hides progress. Failures with code 2015 open the
 * storage-full popup and other failures show a network error. judgeStorage skips the mode and
 * calls the storage API directly.
 */
package com.selrelia.vphoto.activity.setting.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumShareResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareSettingPresenter extends NewBasePresenter<ShareSettingContract.ShareSettingView, ShareSettingModeImpl> implements ShareSettingContract.ShareSettingCallback {
    @Override
    protected ShareSettingModeImpl createMode() {
        return new ShareSettingModeImpl();
    }

    /**
     * Shows progress, then loads the album's share settings. The result arrives in
     * getAlbumShareSuccess or onFail, and progress is hidden only in onComplete.
     */
    public void getData(String albumCode) {
        showProgress();
        getMode().getAlbumShare(albumCode, this);
    }

    /**
     * Sends the share settings with the file and texts to the mode in one call. The reply arrives
     * in saveAlbumShareSuccess, or in onFail on failure.
     */
    public void saveShare(String albumCode, File file, String key, String wxContent, String wxTile) {
        showProgress();
        getMode().saveAlbumShare(albumCode, file, key, wxContent, wxTile, this);
    }

    @Override
    public void onFail(Object... objects) {
        // objects[0] is the error code and objects[1] the message. For 2015 the message is parsed
        // as JSON and its cleanAlbumTime string goes to the storage-full popup. If the message is
        // not JSON or lacks that key, the current time in milliseconds is used instead, as a
        // decimal string.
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
        }
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getAlbumShareSuccess(GetAlbumShareResponse getAlbumShareResponse) {
        getView().getAlbumShareSuccess(getAlbumShareResponse);
    }

    @Override
    public void saveAlbumShareSuccess(SaveAlbumShareResponse saveAlbumShareResponse) {
        getView().saveAlbumShareSuccess(saveAlbumShareResponse);
    }

    public void decodeUriAsBitmap(Uri uri) {
        showProgress("处理中,请稍候");
        getMode().decodeUriAsBitmap(uri, this);
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File file) {
        getView().decodeUriAsBitmapSuccess(bitmap, file);
    }

    /**
     * Queries storage details with arguments 10 and 1. On success, a status of 3 or higher shows
     * the storage-full popup with the returned time, and a lower status reports
     * judgeStorageSuccess(true). For example, status 2 passes and status 3 opens the popup. A null
     * response or null data only hides progress.
     */
    public void judgeStorage() {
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
