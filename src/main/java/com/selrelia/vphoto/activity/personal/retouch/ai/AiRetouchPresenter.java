/*
 * Connects the AI retouch view to AiRetouchModeImpl: each public request method shows a progress
 * indicator, then calls the matching model method with the presenter itself as the callback.
 * Results come back through the AiRetouchCallback methods, each of which hands its payload
 * unchanged to the view method of the same name. onFail shows the error message and onComplete
 * dismisses the progress, so each request's indicator lasts until the model reports completion.
 * aiPhotoPreview differs by building its request object itself and showing a loading dialog with a
 * message instead of the plain progress.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.AiPhotoPreviewRequest;
import com.lanvozo.moudle_base.bean.AiPreviewPhotoResponse;
import com.lanvozo.moudle_base.bean.EditPhotoDTO;
import com.lanvozo.moudle_base.bean.GetAiEditSettingResponse;
import com.lanvozo.moudle_base.bean.GetDefaultAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.lanvozo.moudle_base.bean.UploadAiPhotoResponse;

import java.io.File;
import java.util.List;

public class AiRetouchPresenter extends NewBasePresenter<AiRetouchContract.AiRetouchView, AiRetouchModeImpl> implements AiRetouchContract.AiRetouchCallback {

    /**
     * The second type argument of NewBasePresenter fixes the model type to AiRetouchModeImpl, and
     * this factory supplies the instance that getMode() returns.
     */
    @Override
    protected AiRetouchModeImpl createMode() {
        return new AiRetouchModeImpl();
    }


    public void getDefaultAiRevision() {
        showProgress();
        getMode().getDefaultAiRevision(this);
    }

    public void getAiEditSetting(String albumCode) {
        showProgress();
        getMode().getAiEditSetting(albumCode, this);
    }

    public void getPresetAiEditPhoto(int presetId, String presetName) {
        showProgress();
        getMode().getPresetAiEditPhoto(presetId, presetName, this);
    }

    public void saveAiEditSetting(List<EditPhotoDTO> editPhotoDTO, int currentSex, boolean personalize, int presetId, String presetName, String albumCode) {
        showProgress();
        getMode().savePresentAiEditSetting(editPhotoDTO, currentSex, personalize, presetId, presetName, this, albumCode);
    }

    /**
     * albumCode and beforeUrl go on the outer request, while the edits, sex value and personalize
     * flag go into the nested DTO; the model later copies beforeUrl back onto the preview
     * response.
     */
    public void aiPhotoPreview(String albumCode, String beforeUrl, int currentSex, boolean personalize, List<EditPhotoDTO> editPhotoDTO){
        AiPhotoPreviewRequest aiPhotoPreviewRequest = new AiPhotoPreviewRequest();
        aiPhotoPreviewRequest.setAlbumCode(albumCode);
        aiPhotoPreviewRequest.setBeforeUrl(beforeUrl);
        AiPhotoPreviewRequest.EditPhotoOutDTODTO dtodto = new AiPhotoPreviewRequest.EditPhotoOutDTODTO();
        dtodto.setEditPhoto(editPhotoDTO);
        dtodto.setCurrentSex(currentSex);
        dtodto.setPersonalize(personalize);
        aiPhotoPreviewRequest.setEditPhotoOutDTO(dtodto);
        // This request shows a loading dialog with a message and the value 180 instead of
        // showProgress, matching the 180 values the model passes to its dedicated ModuleApiImpl.
        showLoadingDialogSpec("加载中...",180);
        getMode().aiPhotoPreview(aiPhotoPreviewRequest, this);
    }

    public void updateAiEditPhoto(List<EditPhotoDTO> editPhotoDTO, int currentSex, boolean personalize, String albumCode, int presetId){
        showProgress();
        getMode().updateAiEditPhoto(editPhotoDTO, currentSex, personalize, albumCode, presetId, this);
    }

    @Override
    public void onFail(Object... params) {
        getView().showNetError(params[1].toString());
    }

    @Override
    public void onComplete(Object... params) {
        dismissProgress();
    }


    public void uploadPhoto(File file) {
        showProgress();
        getMode().uploadAiPhoto(file, this);
    }

    public void deletePreset(int presetId) {
        showProgress();
        getMode().deletePreset(presetId, this);
    }

    public void startRevision(String albumCode, int presetId) {
        showProgress();
        getMode().startRevision(albumCode, presetId, this);
    }

    public void getPresetList(String albumCode) {
        showProgress();
        getMode().getPresetList(albumCode, this);
    }

    public void updatePresetName(int presetId, String presetName) {
        showProgress();
        getMode().updatePresetName(presetId, presetName, this);
    }

    @Override
    public void getDefaultAiRevisionSuccess(List<GetDefaultAiRevisionResponse> getDefaultAiRevision) {
        getView().getDefaultAiRevisionSuccess(getDefaultAiRevision);
    }

    @Override
    public void getAiEditSettingSuccess(GetAiEditSettingResponse getAiEditSetting) {
        getView().getAiEditSettingSuccess(getAiEditSetting);
    }

    @Override
    public void getPresetAiEditPhoto(GetAiEditSettingResponse getAiEditSetting) {
        getView().getPresetAiEditPhoto(getAiEditSetting);
    }

    @Override
    public void savePresentAiEditSettingSuccess() {
        getView().savePresentAiEditSettingSuccess();
    }

    @Override
    public void uploadAiPhotoSuccess(UploadAiPhotoResponse uploadAiPhotoResponse) {
        getView().uploadAiPhotoSuccess(uploadAiPhotoResponse);
    }

    @Override
    public void aiPhotoPreviewSuccess(AiPreviewPhotoResponse aiPreviewPhotoResponse) {
        getView().aiPhotoPreviewSuccess(aiPreviewPhotoResponse);
    }

    @Override
    public void deletePresetSuccess(int presetId) {
        getView().deletePresetSuccess(presetId);
    }

    @Override
    public void getPresetListSuccess(List<GetPresetListResponse> getPresetList) {
        getView().getPresetListSuccess(getPresetList);
    }

    @Override
    public void startRevisionSuccess() {
        getView().startRevisionSuccess();
    }

    @Override
    public void updateAiEditPhotoSuccess() {
        getView().updateAiEditPhotoSuccess();
    }

    @Override
    public void updatePresetNameSuccess(int presetId, String presetName) {
        getView().updatePresetNameSuccess(presetId, presetName);
    }
}
