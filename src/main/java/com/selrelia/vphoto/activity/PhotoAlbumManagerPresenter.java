/*
 * Drives the album management screen. Each request method shows a progress indicator, then hands
 * the album code or stored request to the model, passing this presenter as the callback. The model
 * reports back through the ManagerFunCallback methods, and each one forwards its result unchanged
 * to the matching view method. Album info needs setRequest to store a GetAlbumInfoRequest before
 * getAlbumInfo sends it. Failures reach the view as a network error message, and the progress
 * indicator is dismissed only in onComplete, so every request relies on that call to clear it.
 */
package com.selrelia.vphoto.activity;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.CopyAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoRequest;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetDownloadUrlResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.bean.GetShareInfoContentResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;

import java.util.List;

public class PhotoAlbumManagerPresenter extends NewBasePresenter<PhotoAlbumMangerContract.PhotoManagerView, PhotoAlbumManagerModeImpl>
        implements PhotoAlbumMangerContract.ManagerFunCallback {
    /**
     * Request last built by setRequest; it is null until then, and getAlbumInfo sends whatever is
     * stored without checking it.
     */
    GetAlbumInfoRequest getAlbumInfoRequest;

    @Override
    protected PhotoAlbumManagerModeImpl createMode() {
        return new PhotoAlbumManagerModeImpl();
    }

    public void clearCache(String albumCode) {
        getView().showProgress();
        m.clearCache(albumCode, this);
    }

    public void deleteAlbum(String albumCode, boolean shouldDeleteAll) {
        getView().showProgress();
        m.deleteAlbum(albumCode, shouldDeleteAll, this);
    }

    public void exitAlbum(String albumCode) {
        getView().showProgress();
        m.exitAlbum(albumCode, this);
    }

    /**
     * Builds a new request from the three values and replaces the stored one outright; nothing is
     * sent until getAlbumInfo is called.
     */
    public void setRequest(String album_code, int access_type, List<GetAlbumInfoRequest.PhotoMsgListDTO> photoMsgListDTOS) {
        GetAlbumInfoRequest request = new GetAlbumInfoRequest();
        request.setAlbumCode(album_code);
        request.setAccessType(access_type);
        request.setPhotoMsgList(photoMsgListDTOS);
        this.getAlbumInfoRequest = request;
    }

    public void getAlbumInfo() {
        // With no model the call returns before showing progress, so no indicator is left waiting
        // for an onComplete that will not come.
        if (getMode() == null) return;
        getView().showProgress();
        getMode().getAlbumInfo(getAlbumInfoRequest, this);
    }

    public void getLogo(String albumCode) {
        showProgress();
        getMode().getWatermarkLogo(albumCode, this);
    }

    void getShareInfo(String albumCode) {
        // Uses the delayed progress variant with a delay argument of 500, as getWechatShareContent
        // and getDownloadUrl also do.
        showProgressDelay("加载中...", 500);
        getMode().getShareInfo(albumCode, this);
    }

    /**
     * 免摄影师标识
     *
     * @param albumCode
     */
    void getBrand(String albumCode) {
        showProgress();
        getMode().getBrand(albumCode, this);
    }

    /**
     * 获取微信分享
     *
     * @param albumCode
     */
    void getWechatShareContent(String albumCode) {
        showProgressDelay("加载中...", 500);
        getMode().getWechatShareContent(albumCode, this);
    }

    /**
     * 获取数据统计
     *
     * @param albumCode
     */
    void getDataStatistics(String albumCode) {
        showProgress();
        getMode().getDataStatistics(albumCode, this);
    }

    public void useLogo(String albumCode, int useLogo) {
        showProgress();
        getMode().useLogo(albumCode, useLogo, this);
    }

    public void getProperty() {
        showProgress();
        getMode().getProperty(this);
    }

    public void getStorageInfo() {
        showProgress();
        getMode().getStorageDetails(this);
    }

    public void getDownloadUrl() {
        showProgressDelay("加载中...", 500);
        getMode().getDownloadUrl(this);
    }

    public void checkStatistics(String albumCode) {
        // Unlike most other requests, this one passes explicit loading text to the progress
        // indicator.
        showProgress("加载中...");
        getMode().checkStatistics(albumCode, this);
    }

    public void copy(String albumCode) {
        showProgress("加载中...");
        getMode().copy(albumCode, this);
    }

    @Override
    public void onFail(Object... objects) {
        // Expects the second argument to be the error message String. Fewer than two arguments
        // throws ArrayIndexOutOfBoundsException, and a non-String second argument throws
        // ClassCastException. Progress is not dismissed here.
        v.showNetError((String) objects[1]);
    }

    @Override
    public void onComplete(Object... objects) {
        // This is the only place the progress indicator is dismissed, so it has to cover both the
        // success and the failure paths.
        v.dismissProgress();
    }

    @Override
    public void onSuccess(GetAlbumInfoResponse response) {
        // The album info result arrives through the generic onSuccess and is shown through
        // refreshView.
        v.refreshView(response);
    }

    @Override
    public void deleteSuccess(DeleteAlbumResponse response) {
        v.deleteSuccess(response);
    }

    @Override
    public void exitAlbumSuccess() {
        v.exitAlbumSuccess();
    }

    @Override
    public void getStorageDetailsSuccess(GetStorageDetailsResponse resp) {
        getView().getStorageDetailsSuccess(resp);
    }

    @Override
    public void getPropertySuccess(GetPropertyResponse resp) {
        getView().getPropertySuccess(resp);
    }

    @Override
    public void getWatermarkLogoResult(boolean useWatermark, int countPicture) {
        getView().getWatermarkLogoResult(useWatermark, countPicture);
    }

    @Override
    public void getBrandResult(boolean useBrand, int countPicture) {
        getView().getBrandResult(useBrand, countPicture);
    }

    @Override
    public void getDataStatisticsSuccess(boolean useBrand, int countPicture) {
        getView().getDataStatisticsSuccess(useBrand, countPicture);
    }

    @Override
    public void useLogoSuccess() {
        getView().useLogoSuccess();
    }

    @Override
    public void getWechatShareContentSuccess(GetAlbumShareResponse response) {
        getView().getWechatShareContentSuccess(response);
    }

    @Override
    public void getShareInfoSuccess(GetShareInfoContentResponse response) {
        getView().getShareInfoSuccess(response);
    }

    @Override
    public void getDownloadUrlSuccess(GetDownloadUrlResponse response) {
        getView().getDownloadUrlSuccess(response);
    }

    @Override
    public void copySuccess(CopyAlbumResponse response) {
        getView().copySuccess(response);
    }

}
