/*
 * Sits between SelfBrandActivity and SelfBrandModeImpl. Each public request shows a progress
 * indicator, then hands the request to the model with this presenter as the callback. Success
 * callbacks are forwarded unchanged to the view, and onComplete dismisses progress. onFail chooses
 * between a storage-full popup and a generic network error.
 */
package com.selrelia.vphoto.activity.marketing.brand;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetCustomBrandResponse;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfBrandPresenter extends NewBasePresenter<SelfBrandContract.SelfBrandView, SelfBrandModeImpl> implements SelfBrandContract.SelfBrandCallback {

    public void getBrand(String albumCode) {
        showProgressDelay("加载中...", 500);
        getMode().getBrand(albumCode, this);
    }

    public void setIsShow(String albumCode, boolean isOpen) {
        showProgress();
        getMode().setIsShow(albumCode, isOpen, this);
    }

    public void saveBrand(String introduction, String key, String albumCode, String brandName, String title, File file) {
        showProgress("保存中...");
        getMode().saveBrand(introduction, key, albumCode, brandName, title, file, this);
    }


    /**
     * Shows progress that onComplete dismisses, which the model calls at the end of both the
     * success and the failure path.
     */
    public void decodeUriAsBitmap(final Uri uri) {
        showProgress("处理中,请稍候");
        getMode().decodeUriAsBitmap(uri, this);
    }


    @Override
    public void onFail(Object... objects) {
        // objects[0] is the Integer error code and objects[1] the message, as the model passes
        // them.
        if ((Integer) objects[0] == 2015) {
            //客户空间已满
            String msg = objects[1].toString();
            String cleanAlbumTime = "";
            try {
                // For code 2015 the message is parsed as JSON for cleanAlbumTime; a plain-text
                // message throws, and the current epoch milliseconds as a decimal string go to the
                // popup instead.
                cleanAlbumTime = new JSONObject(msg).getString("cleanAlbumTime");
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
    protected SelfBrandModeImpl createMode() {
        return new SelfBrandModeImpl();
    }


    @Override
    public void getBrandSuccess(GetCustomBrandResponse response) {
        getView().getBrandSuccess(response);
    }


    @Override
    public void setIsShowSuccess() {
        getView().setIsShowSuccess();
    }

    @Override
    public void saveBrandSuccess() {
        getView().saveBrandSuccess();
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bmp, File file) {
        getView().decodeUriAsBitmapSuccess(bmp, file);
    }
}
