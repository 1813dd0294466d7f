/*
 * Declares the three roles of the top-advertising settings screen: a view, a callback and a mode.
 * The presenter calls a mode method and passes itself as the callback. The mode reports back
 * through one success method of the callback, or through onFail, and in most paths then
 * onComplete. Each success method on the callback has a same-named method on the view, so the
 * presenter can forward results one-to-one. The view also has showStorageFullPop, which has no
 * callback counterpart and is reached only through the presenter's failure handling.
 */
package com.selrelia.vphoto.activity.setting.advertising;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetAlbumBannerResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerCoverResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerPhotoResponse;
import com.lanvozo.moudle_base.bean.UploadBannerPicUrlRequest;

import java.io.File;

/**
 * Serves only as a namespace for the three package-private interfaces; it holds no state and is
 * never instantiated in the code shown.
 */
public class TopAdvertisingContract {
    /**
     * Implemented by the screen and driven by the presenter on the main thread. It receives the
     * mode's results after the presenter forwards them. showStorageFullPop gets either the
     * cleanAlbumTime value from a failure message or, when that message is not JSON, the current
     * time in milliseconds as a string.
     */
    interface TopAdvertisingView extends BaseView {
        //加载广告成功
        void getBannerSuccess(GetAlbumBannerResponse response);

        //设置显示广告与不显示广告成功
        void isNotShowBannerSuccess();

        //删除横幅成功
        void deleteBannerCoverSuccess();

        //上传封面成功
        void saveOrUpdateBannerCoverSuccess(SaveOrUpdateBannerCoverResponse response);

        //删除广告图成功
        void deletePhotoSuccess();

        //上传照片成功
        void saveOrUpdateBannerPhotoSuccess(SaveOrUpdateBannerPhotoResponse response);

        //广告显示成功
        void setAlbumBannerShowTypeSuccess();

        //设置直播链接成功
        void setLiveLinkSuccess();

        //上传广告图片成功
        void uploadBannerPicUrlSuccess();

        //处理图片Uri成功
        void decodeUriAsBitmapSuccess(Bitmap bitmapDecode, File fileOri);

        //存储已满
        void showStorageFullPop(String albumTime);
    }

    /**
     * Implemented by the presenter, which the mode receives as its last argument on every call.
     * Failures and completion arrive through onFail and onComplete, which the presenter overrides
     * alongside these success methods.
     */
    interface TopAdvertisingCallback extends ICallBack {
        //加载广告成功
        void getBannerSuccess(GetAlbumBannerResponse response);

        //设置显示广告与不显示广告成功
        void isNotShowBannerSuccess();

        //删除横幅成功
        void deleteBannerCoverSuccess();

        //上传封面成功
        void saveOrUpdateBannerCoverSuccess(SaveOrUpdateBannerCoverResponse response);

        //删除广告图成功
        void deletePhotoSuccess();

        //上传照片成功
        void saveOrUpdateBannerPhotoSuccess(SaveOrUpdateBannerPhotoResponse response);

        //广告显示成功
        void setAlbumBannerShowTypeSuccess();

        //设置直播链接成功
        void setLiveLinkSuccess();

        //上传广告图片成功
        void uploadBannerPicUrlSuccess();

        //处理图片Uri成功
        void decodeUriAsBitmapSuccess(Bitmap bitmapDecode, File fileOri);
    }

    /**
     * Every method takes the callback last and returns nothing; results arrive only through the
     * callback. In the implementation, decodeUriAsBitmap is the one method that does local image
     * work instead of calling the API.
     */
    interface TopAdvertisingMode extends IMode {
        //获取全部广告
        void getAlbumBanner(String albumCode, TopAdvertisingCallback callback);

        //设置广告的显示和隐藏
        void isNotShowBanner(boolean isNotShow, String albumId, TopAdvertisingCallback callback);

        //删除横幅
        void deleteBannerCover(int bannerId, String key, TopAdvertisingCallback callback);

        //上传封面
        void saveOrUpdateBannerCover(int bannerId, String albumCode, String key, File file, int bannerType, TopAdvertisingCallback callback);

        //删除广告图
        void deletePhoto(int id, int bannerType, String key, TopAdvertisingCallback callback);

        //上传图片
        void saveOrUpdateBannerPhoto(String albumCode, int bannerId, File file, int bannerType, String key, TopAdvertisingCallback callback);

        //设置广告显示效果
        void setAlbumBannerShowType(int bannerShowType, String albumCode, TopAdvertisingCallback callback);

        //设置直播链接
        void setLiveLink(int bannerId, String albumCode, String liveLink, TopAdvertisingCallback callback);

        //上传广告图片
        void uploadBannerPicUrl(UploadBannerPicUrlRequest request, TopAdvertisingCallback callback);

        //处理图片Uri
        void decodeUriAsBitmap(Uri data, TopAdvertisingCallback callback);
    }
}
