/*
 * Declares three roles for the album management screen: the view that displays results, the model
 * that performs album requests, and the callback the model reports to. The presenter implements
 * the callback and passes itself to each model call. Each callback success method has a view
 * method of the same name that it forwards to, except onSuccess, which maps to refreshView. The
 * interfaces have no access modifier, so only types in this package can use or implement them.
 */
package com.selrelia.vphoto.activity;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.CopyAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoRequest;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetDownloadUrlResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.bean.GetShareInfoContentResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;

/**
 * Serves only as a holder for the nested interfaces and declares no members of its own.
 */
public class PhotoAlbumMangerContract {


    interface PhotoManagerView extends BaseView {
        /**
         * Receives the delete result that the model passes to the callback's deleteSuccess.
         */
        void deleteSuccess(DeleteAlbumResponse response);

        void deleteFail(String msg);

        void exitAlbumSuccess();

        /**
         * Receives the album info result that reaches the callback as onSuccess.
         */
        void refreshView(GetAlbumInfoResponse getAlbumInfoResponse);

        void getStorageDetailsSuccess(GetStorageDetailsResponse resp);

        void getPropertySuccess(GetPropertyResponse resp);


        /**
         * 获取相册logo使用信息
         *
         * @param useLogo
         */
        void getWatermarkLogoResult(boolean useLogo, int countPicture);

        /**
         * 获取免摄影标识使用信息
         *
         * @param useBrand
         */
        void getBrandResult(boolean useBrand, int countPicture);

        /**
         * 获取数据统计使用信息
         *
         * @param useBrand
         */
        void getDataStatisticsSuccess(boolean useBrand, int countPicture);

        /**
         * 使用logo成功
         */
        void useLogoSuccess();

        /**
         * 获取微信分享内容
         *
         * @param resp
         */
        void getWechatShareContentSuccess(GetAlbumShareResponse resp);


        /**
         * 创建公开链接使用信息
         *
         * @param resp
         */
        void getShareInfoSuccess(GetShareInfoContentResponse resp);

        /**
         * 获取下载链接
         *
         * @param resp
         */
        void getDownloadUrlSuccess(GetDownloadUrlResponse resp);

        /**
         * 复制相册
         *
         * @param response
         */
        void copySuccess(CopyAlbumResponse response);
    }


    interface PhotoManagerMode extends IMode {
        /**
         * shouldDeleteAll is passed through unchanged from the presenter's deleteAlbum, and the
         * callback argument is the presenter itself.
         */
        void deleteAlbum(String albumCode, boolean shouldDeleteAll, ManagerFunCallback callback);

        void exitAlbum(String albumCode, ManagerFunCallback callback);

        /**
         * Takes the whole request object built by the presenter's setRequest rather than a bare
         * album code.
         */
        void getAlbumInfo(GetAlbumInfoRequest getAlbumInfoRequest, ManagerFunCallback callback);

        /**
         * 获取存储信息
         *
         * @param callback
         */
        void getStorageDetails(ManagerFunCallback callback);

        /**
         * 获取各个功能权限
         *
         * @param callback
         */
        void getProperty(ManagerFunCallback callback);

        /**
         * 获取公开链接
         *
         * @param album_code
         * @param callback
         */
        void getShareInfo(String album_code, ManagerFunCallback callback);


        /**
         * 获取下载链接
         *
         * @param callback
         */
        void getDownloadUrl(ManagerFunCallback callback);

        /**
         * Called from the presenter's copy after the progress indicator is shown with its loading
         * text.
         */
        void copy(String albumCode, ManagerFunCallback callback);
    }

    /**
     * onFail and onComplete, which the presenter overrides for error display and progress
     * dismissal, are not declared in this interface.
     */
    interface ManagerFunCallback extends ICallBack {

        void deleteSuccess(DeleteAlbumResponse response);

        void exitAlbumSuccess();

        /**
         * Despite its generic name, this carries the album info result; the presenter forwards it
         * to the view's refreshView.
         */
        void onSuccess(GetAlbumInfoResponse response);

        void getStorageDetailsSuccess(GetStorageDetailsResponse resp);

        void getPropertySuccess(GetPropertyResponse resp);

        /**
         * 获取相册logo使用信息
         *
         * @param useLogo
         */
        void getWatermarkLogoResult(boolean useLogo, int countPicture);

        /**
         * 获取免摄影标识使用信息
         *
         * @param isUseBrand
         */
        void getBrandResult(boolean isUseBrand, int countPicture);

        /**
         * 获取数据统计使用信息
         *
         * @param isUseBrand
         */
        void getDataStatisticsSuccess(boolean isUseBrand, int countPicture);

        /**
         * 使用logo成功
         */
        void useLogoSuccess();

        /**
         * 获取微信分享内容
         *
         * @param resp
         */
        void getWechatShareContentSuccess(GetAlbumShareResponse resp);


        /**
         * 创建公开链接使用信息
         *
         * @param resp
         */
        void getShareInfoSuccess(GetShareInfoContentResponse resp);

        void getDownloadUrlSuccess(GetDownloadUrlResponse resp);

        void copySuccess(CopyAlbumResponse response);
    }
}
