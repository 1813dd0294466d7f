/*
 * Sits between the USB photo screen and UsbPhotoMode, passing itself as the listener so each mode
 * result is forwarded to the view. Calls that show progress rely on the mode calling onComplete
 * afterwards, which dismisses it. List results arrive as raw LinkedList arrays and are unpacked by
 * index into the view's typed parameters.
 */
package com.selrelia.vphoto.activity.connect;

import com.alibaba.fastjson.JSONArray;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.bean.CameraDeviceInfo;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;

import java.util.LinkedList;
import java.util.List;

public class UsbPhotoPresenter extends NewBasePresenter<UsbPhotoContract.UsbPhotoView, UsbPhotoMode> implements UsbPhotoContract.UsbConnectListener {

    private static final String TAG= "UsbPhotoPresenter";
    public UsbPhotoPresenter() {
        LogS.d("UsbPhotoConnectActivity","UsbPhotoPresenter init "+ hashCode());
    }

    @Override
    protected UsbPhotoMode createMode() {
        return new UsbPhotoMode();
    }

    public PtpTaskInfo getPtpTaskInfo(){
        return getMode().getPtpTaskInfo();
    }

    /**
     * Unlike UsbPhotoMode.getCameraDeviceInfo, this returns null when the service is not running
     * and does not cache anything.
     */
    public CameraDeviceInfo getCameraDeviceInfo() {
        if(CameraDCPhotoService.getInstance() == null){
            return null;
        }
        return CameraDCPhotoService.getInstance().getCameraDeviceInfo();
    }

    /**
     * 获取相机隔层数据
     * @param albumCode
     */
    public void getExtractList(String albumCode){
        // No progress dialog is shown here; the mode calls neither onComplete nor onFail for this
        // request.
        getMode().getExtractList(albumCode,this);
    }

    public void getTag(String albumCode){
        // Closed by onComplete, which the mode calls after both success and failure of getTag.
        showProgress();
        getMode().getTag(albumCode,this);
    }

    public void addTag(String albmCode ,String name, int tagIndex ){
        showProgress();
        getMode().addTag(albmCode,name,tagIndex,this);
    }

    @Override
    public void onVideoExtract(JSONArray object) {
        getView().onVideoExtract(object);
    }

    /**
     * 初始化未上传和全部数据
     *
     * @param phones
     */
    public void initNotUploadAndCameraFile( List<PhonePhotoRealm> phones, int uploadType) {
        getMode().initNotUploadAndCameraFile(this, phones, uploadType);
    }

    public void showLoadingProgress() {
        // Uses a long timeout value and must be paired with dismissLoadingProgress.
        getView().showProgress("加载中...",100000);
    }

    public void dismissLoadingProgress() {
        getView().dismissProgress();
    }

    /**
     * 调用接口处理数据
     * @param albumCode
     * @param uploadType
     * @param uploadLoadAll
     * @param showConnectPop
     */
    public void getAllUsbPhotoInfo(String albumCode, int uploadType, int uploadLoadAll, boolean showConnectPop) {
        // getAllUsbPhotoInfo in the mode calls onComplete on both its result paths, which closes
        // this dialog.
        getView().showProgress();
        getMode().getAllUsbPhotoInfo(this, albumCode, uploadType, uploadLoadAll, showConnectPop);
    }

    @Override
    public void getTagSuccess(List<GetTagResponse> response) {
        getView().getTagSuccess(response);
    }

    @Override
    public void addTagSuccess   ( ) {
        getView().addTagSuccess();
    }

    @Override
    public void onFail(Object... objects) {
        // Expects the message at index 1. Every call in UsbPhotoMode passes (code, message), so
        // objects[1] is the message or stack trace.
        getView().showNetError(objects[1].toString());
    }

    /**
     * Every onComplete, from any mode call, dismisses the view's progress dialog.
     */
    @Override
    public void onComplete(Object... objects) {
        getView().dismissProgress();
    }

    @Override
    public void sendAllToDownloadListSuccess(List<PhonePhotoBean> phonePhotoBeans) {
        getView().allSend(phonePhotoBeans);
    }

    @Override
    public void getAllUsbPhotoInfoSuccess(LinkedList[] lists, boolean showConnectPop) {
        // A null array still reaches the view, as four null lists with the same showConnectPop.
        if (lists == null) {
            getView().getAllUsbPhotoInfo(null, null, null, null,
                    showConnectPop);
        } else {
            getView().getAllUsbPhotoInfo(lists[0], lists[1],
                    lists[2], lists[3], showConnectPop);
        }
    }

    @Override
    public void initNotUploadAndCameraFile(LinkedList[] list) {
        // A null array is ignored and the view keeps its current lists.
        if (list != null) {
            getView().initNotUploadAndCameraFile(list[0], list[1]);
        }
    }

    public void clearUploadingData(String albumCode) {
        getMode().clearUploadingData(albumCode);
    }

    @Override
    public void uploadAdapter(UsbPhotoContract.DownFormCameraResultEnum downFormCameraResultEnum, CameraFileInfoRealm cameraFileInfoRealm) {
        getView().uploadAdapter(downFormCameraResultEnum, cameraFileInfoRealm);
    }

    public void   uploadSendFileInfoToList(PhonePhotoBean phonePhotoBean, final List<GeneralPhotoPacket> list, int uploadType){

    }
}
