/*
 * Connects the photo manager screen to PhotoManagerModeImpl and acts as the callback for the
 * requests it starts. Each request method shows progress, then hands the work to the mode. The
 * mode reports either a success, which is forwarded to the matching view method, or a failure,
 * which becomes a network error message. It then calls onComplete, which dismisses the progress.
 */
package com.selrelia.vphoto.activity.photomanager;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.DeletePhotoBatchRequest;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.QueryPhotoListRequest;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;

import java.util.List;

public class PhotoManagerPresenter  extends NewBasePresenter<PhotoManagerContract.PhotoManagerView, PhotoManagerModeImpl> implements PhotoManagerContract.PhotoManagerCallback {

    @Override
    protected PhotoManagerModeImpl createMode() {
        return new PhotoManagerModeImpl();
    }

    public void getTag(String albumCode){
        showProgress();
        getMode().getTag(albumCode, this);
    }

    public void addTag(String albumCode, String kind, int tagIndex){
        showProgress();
        getMode().addTag(albumCode, kind, tagIndex, this);
    }

    public void getStorageDetails(){
        showProgress();
        getMode().getStorageDetails(this);
    }

    /**
     * Always sends a limit of 200, order 1 and an empty publish value; only the album, file type,
     * logo flag and tag vary.
     */
    public void queryPhotoList(String albumCode, int fileType, boolean showLogo, int tagId){
        showProgress();
        QueryPhotoListRequest request = new QueryPhotoListRequest();
        request.setLimit(200);
        request.setOrder(1);
        request.setAlbumCode(albumCode);
        request.setFileType(fileType);
        request.setShowLogo(showLogo);
        request.setPublish("");
        request.setTagId(tagId);
        getMode().queryPhotoList(request, this);
    }

    public void deletePhoto(String albumCode, List<String> ids, List<String> pids, int fileType){
        showProgress();
        DeletePhotoBatchRequest request = new DeletePhotoBatchRequest();
        request.setAlbumCode(albumCode);
        request.setLogicIds(ids);
        // fileType is sent as its decimal string, so 2 becomes "2".
        request.setFileType(String.valueOf(fileType));
        request.setLimit(200);
        request.setOrder(1);
        request.setPhotoIds(pids);
        getMode().deletePhoto(request, this);
    }

    public void deletePhotoBatch(){
        showProgress();
        getMode().deletePhotoBatch();
    }

    @Override
    public void onFail(Object... args) {
        // Reads index 1 because the mode calls onFail(code, msg); that value must be a String, or
        // the cast throws ClassCastException.
        v.showNetError((String) args[1]);
    }

    @Override
    public void onComplete(Object... args) {
        // Ends the progress shown when the request started, after both success and failure.
        dismissProgress();
    }

    @Override
    public void getTagSuccess(List<GetTagResponse> tagList) {
        getView().getTagSuccess(tagList);
    }

    @Override
    public void addTagSuccess() {
        getView().addTagSuccess();
    }

    @Override
    public void getStorageDetailsSuccess(GetStorageDetailsResponse getStorageDetailsResponse) {
        getView().getStorageDetailsSuccess(getStorageDetailsResponse);
    }

    @Override
    public void queryPhotoListSuccess(QueryPhotoListResponse queryPhotoListResponse) {
        getView().queryPhotoListSuccess(queryPhotoListResponse);
    }

    @Override
    public void deletePhotoSuccess() {
        getView().deletePhotoSuccess();
    }
}
