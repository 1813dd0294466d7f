/*
 * Groups the three interfaces of the brand screen's view, presenter and model split. SelfBrandMode
 * takes each request with a SelfBrandCallback; the presenter implements that callback and relays
 * each success to the SelfBrandView method of the same name. SelfBrandView adds
 * showStorageFullPop, which the presenter calls on a storage-full error.
 */
package com.selrelia.vphoto.activity.marketing.brand;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetCustomBrandResponse;

import java.io.File;

public class SelfBrandContract {

    interface SelfBrandView extends BaseView {
        void getBrandSuccess(GetCustomBrandResponse response);

        void setIsShowSuccess();

        void saveBrandSuccess();

        void decodeUriAsBitmapSuccess(Bitmap bmp, File file);

        /**
         * Receives the cleanAlbumTime string from the error message, or the current epoch
         * milliseconds when it cannot be parsed.
         */
        void showStorageFullPop(String message);

    }

    interface SelfBrandMode extends IMode {
        void getBrand(String albumCode, SelfBrandCallback callback);

        void setIsShow(String albumCode, boolean isShow, SelfBrandCallback callback);

        void saveBrand(String introduction, String key, String albumCode, String brandName, String title, File file,SelfBrandCallback callback);

        void decodeUriAsBitmap(Uri uri,SelfBrandCallback callback);

    }


    interface SelfBrandCallback extends ICallBack {
        void getBrandSuccess(GetCustomBrandResponse response);


        void setIsShowSuccess();

        void saveBrandSuccess();

        void decodeUriAsBitmapSuccess(Bitmap bmp, File file);

    }


}
