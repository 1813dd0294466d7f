/*
 * Implements the AI retouch model: each method sends one request through the API from getApi(), or
 * through a dedicated ModuleApiImpl for previews, applies RxTransformerUtil.compose(), and
 * subscribes a BaseObserver that reports back through the AiRetouchCallback passed in. Apart from
 * the upload success path, every outcome ends with a specific success method or onFail(code,
 * message), followed by onComplete, which the presenter uses to dismiss its progress indicator.
 * Where a success must carry data, a missing wrapper or payload is turned into onFail with code -1
 * and an empty-data message instead of a success call. No state is kept between calls; each
 * anonymous observer captures the callback it was given.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.AiPhotoPreviewRequest;
import com.lanvozo.moudle_base.bean.AiPreviewPhotoResponse;
import com.lanvozo.moudle_base.bean.EditPhotoDTO;
import com.lanvozo.moudle_base.bean.GetAiEditSettingResponse;
import com.lanvozo.moudle_base.bean.GetDefaultAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.lanvozo.moudle_base.bean.UploadAiPhotoResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.HttpInterceptor;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.io.File;
import java.util.List;

/**
 * getApi() is not declared here, so it comes from BaseMode; every method except aiPhotoPreview
 * sends its request through it.
 */
public class AiRetouchModeImpl extends BaseMode implements AiRetouchContract.AiRetouchMode {

    @Override
    public void getDefaultAiRevision(AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .getDefaultAiRevision()
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<List<GetDefaultAiRevisionResponse>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs before the callback is told, and onFail
                        // always gets the code first and the message second, which the presenter's
                        // onFail depends on.
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<GetDefaultAiRevisionResponse>> responseBean) {
                        // Both the wrapper and its data are checked, so the success callback never
                        // receives null for the revision list.
                        if (null != responseBean && responseBean.getData() != null) {
                            callback.getDefaultAiRevisionSuccess(responseBean.getData());
                        } else {
                            // A response with no data is reported as a failure with the local code
                            // -1, so the view shows the same error path as a server failure.
                            callback.onFail(-1, "返回数据为空");
                        }
                        // onComplete runs after either branch, so the presenter dismisses its
                        // progress once per request whatever the outcome.
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void getAiEditSetting(String albumCode, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .getAiEditSetting(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetAiEditSettingResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetAiEditSettingResponse> responseBean) {
                        // Same null guard as the default revision request: a null wrapper or null
                        // setting becomes onFail(-1, ...) instead of a success call.
                        if (null != responseBean && responseBean.getData() != null) {
                            callback.getAiEditSettingSuccess(responseBean.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void getPresetAiEditPhoto(int presetId, String presetName, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .getPresetAiEditPhoto(presetId, presetName)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetAiEditSettingResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetAiEditSettingResponse> responseBean) {
                        if (null != responseBean && responseBean.getData() != null) {
                            // The payload has the same type as getAiEditSetting's, but it goes to
                            // a separate callback so the view can tell a preset's settings from
                            // the album's settings.
                            callback.getPresetAiEditPhoto(responseBean.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    /**
     * The callback comes before albumCode in this signature, unlike the request call below, where
     * albumCode directly follows presetName.
     */
    @Override
    public void savePresentAiEditSetting(List<EditPhotoDTO> editPhotoDTO, int currentSex, boolean personalize, int presetId, String presetName, AiRetouchContract.AiRetouchCallback callback, String albumCode) {
        // The request takes albumCode right after presetName, so the parameters are reordered
        // here; a mix-up would not fail to compile for the int and String parameters.
        getApi()
                .savePresentAiEditSetting(editPhotoDTO, currentSex, personalize, presetId, presetName, albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<List<GetAiEditSettingResponse>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<GetAiEditSettingResponse>> responseBean) {
                        // The response body is never read; reaching onSuccess is all that counts,
                        // so the view only learns that saving worked, not what was stored.
                        callback.savePresentAiEditSettingSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void uploadAiPhoto(File file, AiRetouchContract.AiRetouchCallback callback) {
        // setShowDetailLog is a static call, so it changes logging for requests in general, not
        // just for this upload.
        HttpInterceptor.setShowDetailLog(false);
        getApi()
                .uploadAiPhoto(file)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<UploadAiPhotoResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<UploadAiPhotoResponse> responseBean) {
                        callback.uploadAiPhotoSuccess(responseBean.getData());
                    }
                });
    }

    @Override
    public void aiPhotoPreview(AiPhotoPreviewRequest aiPhotoPreviewRequest, AiRetouchContract.AiRetouchCallback callback) {
        // A separate ModuleApiImpl built with three values of 180 is used instead of getApi(); the
        // presenter passes the same 180 to its loading dialog for this request.
        ModuleApiImpl moduleApiImpl = new ModuleApiImpl(180, 180, 180);
        moduleApiImpl.aiPreviewPhoto(aiPhotoPreviewRequest)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<AiPreviewPhotoResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Any failure message containing "timeout" is replaced with a short
                        // localized text, for example "read timeout" becomes that text while the
                        // code is kept, so the view shows one timeout wording.
                        if (message.contains("timeout")) {
                            message = "请求超时";
                        }
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<AiPreviewPhotoResponse> responseBean) {
                        // The payload is extracted once so that the null check and the following
                        // use read the same object.
                        AiPreviewPhotoResponse data = null != responseBean ? responseBean.getData() : null;
                        if (data != null) {
                            // The request's beforeUrl is copied onto the response, so the view
                            // gets the original and preview together without keeping the request
                            // itself.
                            data.setBeforeUrl(aiPhotoPreviewRequest.getBeforeUrl());
                            callback.aiPhotoPreviewSuccess(data);
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void deletePreset(int presetId, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .deletePreset(presetId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        // The deleted presetId is echoed back from the method argument so the view
                        // can remove that entry without reloading the list.
                        callback.deletePresetSuccess(presetId);
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void getPresetList(String albumCode, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .getPresetList(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<List<GetPresetListResponse>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<GetPresetListResponse>> responseBean) {
                        // Only the wrapper is checked here, so whatever getData() returns, null
                        // included, is passed to getPresetListSuccess.
                        if (null != responseBean) {
                            callback.getPresetListSuccess(responseBean.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void startRevision(String albumCode, int presetId, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .startRevision(albumCode, presetId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        callback.startRevisionSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void updateAiEditPhoto(List<EditPhotoDTO> editPhotoDTO, int currentSex, boolean personalize, String albumCode, int presetId, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .updateAiEditPhoto(editPhotoDTO, currentSex, personalize, albumCode, presetId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        callback.updateAiEditPhotoSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void updatePresetName(int presetId, String presetName, AiRetouchContract.AiRetouchCallback callback) {
        getApi()
                .updatePresetName(presetId, presetName)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        // The id and new name come from the method arguments, not the response, so
                        // the view can rename its local entry directly.
                        callback.updatePresetNameSuccess(presetId, presetName);
                        callback.onComplete();
                    }
                });
    }

}
