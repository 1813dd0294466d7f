/*
 * Passes the tag id and upload requests to the model and relays the results to the view. Progress
 * is shown before the upload starts and dismissed in onComplete, which the model calls after both
 * success and failure.
 */
package com.selrelia.vphoto.activity.photomanager.upload.video;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.LocalPhoto;

public class LocalUploadVideoPresenter extends NewBasePresenter<
        LocalUploadVideoContract.LocalUploadVideoView,
        LocalUploadVideoModeImpl> implements LocalUploadVideoContract.LocalUploadVideoCallback {

    public void setTagId(int tagId) {
        getMode().setTagId(tagId);
    }

    @Override
    protected LocalUploadVideoModeImpl createMode() {
        return new LocalUploadVideoModeImpl();
    }

    public void uploadLocalPic(LocalPhoto localPhoto, String albumCode, int fileType) {
        showProgress();
        getMode().uploadLocalPic(localPhoto, albumCode, fileType, this);
    }

    @Override
    public void onFail(Object... objects) {
        // Shows element 1 as the message; every failure array built by the model puts the message
        // there.
        getView().showNetError(objects[1].toString());
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void uploadLocalPicSuccess() {
        getView().uploadLocalPicSuccess();
    }
}
