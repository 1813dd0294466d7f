/*
 * Declares the view, model and callback interfaces linking the activity, model and presenter; the
 * model reports success, failure and completion back through the callback.
 */
package com.selrelia.vphoto.activity.photomanager.upload.video;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.LocalPhoto;

public class LocalUploadVideoContract {
    interface LocalUploadVideoView extends BaseView{
        void uploadLocalPicSuccess();
    }

    interface LocalUploadVideoMode extends IMode{
        void uploadLocalPic(LocalPhoto localPhoto, String albumCode, int fileType, LocalUploadVideoCallback callback);
    }

    interface LocalUploadVideoCallback extends ICallBack{
        void uploadLocalPicSuccess();
    }
}
