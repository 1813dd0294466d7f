/*
 * Presenter that creates a LocalUploadModeImpl and forwards tag and upload calls to it unchanged.
 */
package com.selrelia.vphoto.activity.photomanager.upload.picture;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.LocalPhoto;

public class LocalUploadPresenter extends NewBasePresenter<LocalUploadContract.LocalUploadView,LocalUploadModeImpl>{

    @Override
    protected LocalUploadModeImpl createMode() {
        return new LocalUploadModeImpl();
    }


    /**
     * The tag is kept on the mode and applies to every later upload.
     */
    public void setTagId(int tagId) {
        getMode().setTagId(tagId);
    }

    public void uploadLocalPic(LocalPhoto localPhoto, String folderCode, int fileTypeId , LocalUploadContract.UploadListener listener){
        getMode().uploadLocalPic(localPhoto,folderCode,fileTypeId,listener);
    }


}
