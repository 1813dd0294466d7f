/*
 * Holds only a listener contract for an upload-photo query, which reports the found beans, an
 * error, or completion.
 */
package com.renmera.vgphoto.service;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.List;

public class UploadServicePresenter {

    public interface UploadServicePresenterListener {
        void onQueryUploadPhoto(List<PhonePhotoBean> uploadPhotoBean);
        void onError(Throwable e);
        void onComplete();
    }
}
