/*
 * Presenter bound to a ShootImageView. Its constructor creates a camera-file DAO and captures the
 * PTP task info from the camera photo service singleton, so the info reflects what that service
 * held at construction.
 */
package com.selrelia.vphoto.activity.fragment;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.ui.uploadmain.photolist.ShootImageView;

public class AllPicFragmentPresenter extends BasePresenter<ShootImageView> {
    private final  CameraFileInfoRealmDao  cameraFileInfoRealmDao;
    private final String TAG = "AllPicFragmentPresenter";
    private PtpTaskInfo mPtpTaskInfo;

    public AllPicFragmentPresenter(){
        cameraFileInfoRealmDao = new CameraFileInfoRealmDao();
        mPtpTaskInfo = getPtp();
    }
    /**
     * Returns null when the service singleton is absent, so mPtpTaskInfo may be null.
     */
    private PtpTaskInfo getPtp (){
        if ( CameraDCPhotoService.getInstance()!=null){
            return CameraDCPhotoService.getInstance().getPtpTaskInfo();
        }
        return null;
    }

}
