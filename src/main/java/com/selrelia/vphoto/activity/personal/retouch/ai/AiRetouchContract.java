/*
 * Declares the AI retouch screen's view, model and callback roles in the same pattern as the
 * retoucher contract: model calls take their inputs plus an AiRetouchCallback, and the callback's
 * success methods match the view's one for one in name and parameters. Failures and completion are
 * left to the inherited ICallBack methods. The calls cover default samples, photo upload and
 * preview, starting a revision, editing and saving settings, and listing, renaming and deleting
 * presets.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.AiPhotoPreviewRequest;
import com.lanvozo.moudle_base.bean.AiPreviewPhotoResponse;
import com.lanvozo.moudle_base.bean.EditPhotoDTO;
import com.lanvozo.moudle_base.bean.GetAiEditSettingResponse;
import com.lanvozo.moudle_base.bean.GetDefaultAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.lanvozo.moudle_base.bean.UploadAiPhotoResponse;

import java.io.File;
import java.util.List;

public class AiRetouchContract {


    interface AiRetouchView extends BaseView {


        void getDefaultAiRevisionSuccess(List<GetDefaultAiRevisionResponse> response);

        void uploadAiPhotoSuccess(UploadAiPhotoResponse response);

        void aiPhotoPreviewSuccess(AiPreviewPhotoResponse response);

        void startRevisionSuccess();



        void updateAiEditPhotoSuccess();

        void savePresentAiEditSettingSuccess();

        /**
         * Receives the same response type as getAiEditSettingSuccess; the two are told apart only
         * by which method is called.
         */
        void getPresetAiEditPhoto(GetAiEditSettingResponse response);

        void getAiEditSettingSuccess(GetAiEditSettingResponse response);


        void getPresetListSuccess(List<GetPresetListResponse> response);

        /**
         * Both results carry the preset id, and the rename also carries the new name, rather than
         * a response object.
         */
        void updatePresetNameSuccess(int id, String editPresetName);

        void deletePresetSuccess(int id);
    }


    interface AiRetouchMode extends IMode {

        void getDefaultAiRevision(AiRetouchCallback callBack);

        /**
         * Takes the image as a File; its result arrives through uploadAiPhotoSuccess.
         */
        void uploadAiPhoto(File file, AiRetouchCallback callback);


        void aiPhotoPreview(AiPhotoPreviewRequest request, AiRetouchCallback callBack);

        /**
         * Starts a revision for the album with the chosen preset id; success carries no data.
         */
        void startRevision(String albumCode, int presetId, AiRetouchCallback callback);


        /**
         * presetId selects the preset. currentSex, personalize and albumCode are sent along with
         * the edit list.
         */
        void updateAiEditPhoto(List<EditPhotoDTO> editPhotoDTO, int currentSex, boolean personalize, String albumCode, int presetId, AiRetouchCallback callback);

        /**
         * Unlike updateAiEditPhoto, albumCode comes last, after the callback, and a presetName is
         * added; implementers must keep this argument order.
         */
        void savePresentAiEditSetting(List<EditPhotoDTO> editPhotoDTO, int currentSex, boolean personalize, int presetId, String presetName, AiRetouchCallback callback, String albumCode);


        void getPresetAiEditPhoto(int presetId, String presetName, AiRetouchCallback callback);

        void getAiEditSetting(String albumCode, AiRetouchCallback callback);


        void getPresetList(String albumCode, AiRetouchCallback callback);

        void updatePresetName(int id, String presetName, AiRetouchCallback callback);

        void deletePreset(int id, AiRetouchCallback callback);

    }

    interface AiRetouchCallback extends ICallBack {

        void getDefaultAiRevisionSuccess(List<GetDefaultAiRevisionResponse> response);

        void uploadAiPhotoSuccess(UploadAiPhotoResponse response);

        void aiPhotoPreviewSuccess(AiPreviewPhotoResponse response);

        void startRevisionSuccess();


        void updateAiEditPhotoSuccess();

        void savePresentAiEditSettingSuccess();

        void getPresetAiEditPhoto(GetAiEditSettingResponse response);

        void getAiEditSettingSuccess(GetAiEditSettingResponse response);


        void getPresetListSuccess(List<GetPresetListResponse> response);

        void updatePresetNameSuccess(int id, String editPresetName);

        void deletePresetSuccess(int id);
    }
}
