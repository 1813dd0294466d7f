/*
 * Declares the three roles of the watermark settings screen. The view shows results, the mode
 * performs requests, and the callback is how the mode reports back. The presenter implements the
 * callback and forwards each method to the same-named view method, so the view and callback share
 * their success methods.
 */
package com.selrelia.vphoto.activity.setting.watermark;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.AddUserLogoResponse;
import com.lanvozo.moudle_base.bean.GetLogoListForUserResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumLogoRequest;
import com.lanvozo.moudle_base.bean.WatermarkPreviewResponse;

import java.io.File;

public class WatermarkContract {
    /**
     * The view also has judgeStorageSuccess and showStorageFullPop. These come from the
     * presenter's storage check and its 2015 failure handling, not from the mode.
     */
    interface WatermarkView extends BaseView {
        void getLogoSuccess(GetLogoResponse getLogoResponse);

        void addLogoSuccess(AddUserLogoResponse addUserLogoResponse);

        void getUerLogoListSuccess(GetLogoListForUserResponse getLogoListForUserResponse);

        void deleteLogoSuccess();

        /**
         * The count variant follows the plain delete and carries the number parsed from the server
         * reply. The no-argument variant follows the delete that sends a confirm flag.
         */
        void deleteLogoSuccess(int count);

        void saveAlbumLogoSuccess();

        void previewWatermarkSuccess(WatermarkPreviewResponse watermarkPreviewResponse);

        void getUserLogListError();

        void decodeUriAsBitmapSuccess(Bitmap result, File file);

        void judgeStorageSuccess(boolean hasStorage);

        void showStorageFullPop(String timeStr);
    }

    interface WatermarkMode extends IMode {
        void getLogo(String albumCode, WatermarkCallback watermarkCallback);

        void addLogo(File file, String albumCode, WatermarkCallback watermarkCallback);

        void getUserLogoList(int page, String albumCode, WatermarkCallback watermarkCallback);

        /**
         * Deletes a user logo by id and key. The implementation also has an overload with a
         * confirm flag that is not part of this interface.
         */
        void deleteLogo(int id, String loadKey, WatermarkCallback watermarkCallback);

        void saveAlbumLogo(SaveAlbumLogoRequest albumLogo, WatermarkCallback watermarkCallback);

        void previewWatermark(SaveAlbumLogoRequest albumLogo, WatermarkCallback watermarkCallback);

        void decodeUriAsBitmap(Uri imageUri, WatermarkCallback watermarkCallback);
    }

    interface WatermarkCallback extends ICallBack {
        void getLogoSuccess(GetLogoResponse getLogoResponse);

        void addLogoSuccess(AddUserLogoResponse addUserLogoResponse);

        void getUerLogoListSuccess(GetLogoListForUserResponse getLogoListForUserResponse);

        void deleteLogoSuccess();

        void deleteLogoSuccess(int count);

        void saveAlbumLogoSuccess();

        void previewWatermarkSuccess(WatermarkPreviewResponse watermarkPreviewResponse);

        void getUserLogListError();

        void decodeUriAsBitmapSuccess(Bitmap result, File file);
    }
}
