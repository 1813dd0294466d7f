/*
 * Presenter for the launcher settings screen. Each public request shows a progress message and
 * delegates to LauncherModeImpl, passing itself as the callback. It relays results to the view and
 * hides progress in onComplete, which the model calls after every success or failure.
 */
package com.selrelia.vphoto.activity.setting.launcher;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetLauncherPageResponse;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherPresenter extends NewBasePresenter<LauncherContract.LauncherView, LauncherModeImpl>
        implements LauncherContract.LauncherCallback {

    @NonNull
    @Override
    protected LauncherModeImpl createMode() {
        return new LauncherModeImpl();
    }


    /**
     * Uses the delayed progress variant with 1000, unlike the upload and decode requests, which
     * show progress at once.
     */
    public void getData(String albumCode) {
        showProgressDelay("加载中...", 1000);
        getMode().getLauncherPage(albumCode, this);
    }

    public void uploadLauncher(String albumCode, File coverImage, String key, String launchPageCopyWriting, boolean isChecked, int launchPageType) {
        showProgress("上传中...");
        getMode().setLauncherPage(albumCode, coverImage, key, launchPageCopyWriting, isChecked, launchPageType, this);
    }

    public void decodeUriAsBitmap(Uri uri) {
        showProgress("处理中,请稍候");
        getMode().decodeUriAsBitmap(uri, this);
    }


    /**
     * Expects objects[0] to be an int code and objects[1] a message. For code 2015 the message is
     * parsed as JSON for "cleanAlbumTime". If the message is not JSON or lacks that key, the
     * current time in milliseconds is used, such as "1700000000000". Every other code, including
     * the model's -1, goes to showNetError.
     */
    @Override
    public void onFail(Object... objects) {
        if ((int) objects[0]==2015 ) {
            String msg = objects[1].toString();
            String cleanAlbumTime;
            try {
                JSONObject object = new JSONObject(msg);
                cleanAlbumTime = object.getString("cleanAlbumTime");
            } catch (JSONException e) {
                cleanAlbumTime = System.currentTimeMillis() + "";
                e.printStackTrace();
            }
            getView().showStorageFullPop(cleanAlbumTime);

        } else {
            getView().showNetError(objects[1].toString());//service error
        }
    }

    /**
     * The model calls this after every success and failure path, so it is the single place where
     * progress is dismissed.
     */
    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getLauncherSuccess(GetLauncherPageResponse getLauncherPageResponse) {
        getView().getLauncherSuccess(getLauncherPageResponse);
    }

    @Override
    public void setLauncherSuccess() {
        getView().setLauncherSuccess();
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File file) {
        getView().decodeUriAsBitmapSuccess(bitmap,file);
    }
}
