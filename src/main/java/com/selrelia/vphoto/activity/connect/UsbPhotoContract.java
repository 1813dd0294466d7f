/*
 * Declares the contract between the USB photo screen, its presenter and its data mode. The mode
 * makes the tag calls and reports raw results to a UsbConnectListener. The presenter implements
 * that listener and passes typed lists on to the UsbPhotoView.
 */
package com.selrelia.vphoto.activity.connect;

import com.alibaba.fastjson.JSONArray;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;

import java.util.LinkedList;
import java.util.List;

public class UsbPhotoContract {

    interface UsbPhotoMode extends IMode {

        /**
         * Results arrive through callBack: addTagSuccess or onFail, then onComplete in either
         * case.
         */
        void addTag (String albumCode, String name, int tagIndex,UsbConnectListener callBack);

        void getTag (String albumCode,UsbConnectListener callBack);

    }

    public interface UsbPhotoView extends BaseView {

        void getTagSuccess(List<GetTagResponse> response);


        void addTagSuccess();

        void allSend(List<PhonePhotoBean> bean);

        void getAllUsbPhotoInfo(LinkedList<GeneralPhotoPacket> cameraList, LinkedList<GeneralPhonePhotoPacket> uploadingList, LinkedList<GeneralPhonePhotoPacket> alreadyUploadList, LinkedList<GeneralPhotoPacket> notUploadList,
                                boolean showConnectPop);

        // 加载相机隔层
        void onVideoExtract(JSONArray object);

        void initNotUploadAndCameraFile(LinkedList<GeneralPhotoPacket> cameraList, LinkedList<GeneralPhotoPacket> notUploadList);

        void uploadAdapter(DownFormCameraResultEnum downFormCameraResultEnum, CameraFileInfoRealm cameraFileInfoRealm);

    }

    interface UsbConnectListener extends ICallBack{

        void sendAllToDownloadListSuccess(List<PhonePhotoBean> list);

        /**
         * The lists are, by index: camera files, uploading, already uploaded, not uploaded.
         * UsbPhotoPresenter unpacks them in that order.
         */
        void getAllUsbPhotoInfoSuccess(LinkedList[] lists, boolean showConnectPop);

        // 加载相机隔层
        void onVideoExtract(JSONArray object);

        /**
         * Index 0 holds camera files and index 1 holds not-uploaded files.
         */
        void initNotUploadAndCameraFile(LinkedList[] list);

        void getTagSuccess  (List<GetTagResponse> response);

        void addTagSuccess    ();

        void uploadAdapter(DownFormCameraResultEnum downFormCameraResultEnum, CameraFileInfoRealm cameraFileInfoRealm);

    }

    /**
     * Passed as-is through uploadAdapter from listener to view, with the camera file record it
     * concerns.
     */
    public enum DownFormCameraResultEnum {
        DOWN_FROM_CAMERA_SUCCESS,
        DOWN_FROM_CAMERA_ERROR,
        DOWN_FROM_CAMERA_START,
        DOWN_FROM_CAMERA_WAITING,
        DOWN_FROM_CAMERA_PAUSE,
    }

}
