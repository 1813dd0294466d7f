/*
 * Groups the interfaces of the local upload feature: the view, the model that uploads one photo
 * for an album code and file type, a data callback, and UploadListener. Through UploadListener the
 * model reports start, progress, completion, error or failure for that photo. LocalUploadActivity
 * passes one listener per photo and matches each reported photo back to its list entry by equals.
 */
package com.selrelia.vphoto.activity.photomanager.upload.picture;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;

public class LocalUploadContract {
    //View 层
    interface LocalUploadView extends BaseView {
        void uploadLocalPicSuccess();
    }

    //Model层
    interface LocalUploadMode extends IMode {
        void uploadLocalPic(LocalPhoto info, String albumCode,int fileType, UploadListener listener);
    }

    //数据回调
    interface LocalUploadCallback extends ICallBack {
        void uploadLocalPicSuccess();
    }

    //上传监听
    interface UploadListener {

        //请求成功
        void onSuccess(QueryPhotoListResponse queryPhotoListResponse);
        //开始上传
        void onStartUpload(LocalPhoto info);
        //上传出错
        void onError(LocalPhoto info, Exception e);
        //上传失败
        void onFail(LocalPhoto info, int code, String msg);

        //返回进度
        void onUploading(LocalPhoto info, int progress);
        //上传完成
        void onComplete(LocalPhoto info);
    }

}
