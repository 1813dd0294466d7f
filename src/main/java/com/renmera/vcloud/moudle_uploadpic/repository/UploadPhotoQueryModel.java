/*
 * Declares one query over a caller-supplied Realm whose results go to three consumers: a Flowable
 * subscriber and two Observers, named for the uploaded and the uploading photo lists.
 */
package com.renmera.vcloud.moudle_uploadpic.repository;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observer;
import io.realm.Realm;

import java.util.List;

public interface UploadPhotoQueryModel {
    void queryUploadPhoto(Realm realm, FlowableSubscriber<List<PhonePhotoBean>> flowableSubscriber, Observer<List<PhonePhotoBean>> uploadSuccessPhotoObservable, Observer<List<PhonePhotoBean>> uploadingPhotoObservable);
}
