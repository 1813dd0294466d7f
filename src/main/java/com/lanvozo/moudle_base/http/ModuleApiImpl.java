/*
 * Builds request bodies for the BaseModuleApi service interface and returns that service's RxJava
 * Observables, covering photographers, retouchers, AI retouching presets, album setup, guests and
 * organizers, branding, covers, sharing, logos, account calls and purchases. Each public method
 * follows one of three patterns: a request bean serialized by Gson, a JSON string assembled by
 * hand with StringBuilder, or an OkHttp body wrapping a file, either raw or inside a multipart
 * form. Every call goes through the static api field, so all instances share whichever service the
 * most recent constructor created. getInstance lazily creates one shared object built with the
 * default service. No method subscribes to or transforms the returned Observable; each one only
 * prepares the body and hands back what the service method returns.
 */
package com.lanvozo.moudle_base.http;

import android.text.TextUtils;

import com.lanvozo.moudle_base.bean.AddCartographerRequest;
import com.lanvozo.moudle_base.bean.AddTagRequest;
import com.lanvozo.moudle_base.bean.AddUserLogoResponse;
import com.lanvozo.moudle_base.bean.AiPhotoPreviewRequest;
import com.lanvozo.moudle_base.bean.AiPreviewPhotoResponse;
import com.lanvozo.moudle_base.bean.BaseBean;
import com.lanvozo.moudle_base.bean.CheckAlipayResponse;
import com.lanvozo.moudle_base.bean.CheckStatisticsResponse;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.moudle_base.bean.CopyAlbumResponse;
import com.lanvozo.moudle_base.bean.CreateAlbumRequest;
import com.lanvozo.moudle_base.bean.CreateAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteCartographerRequest;
import com.lanvozo.moudle_base.bean.DeletePhotoBatchRequest;
import com.lanvozo.moudle_base.bean.DeletePhotographerRequest;
import com.lanvozo.moudle_base.bean.DeleteTagRequest;
import com.lanvozo.moudle_base.bean.EditPhotoDTO;
import com.lanvozo.moudle_base.bean.EditTagRequest;
import com.lanvozo.moudle_base.bean.FlashUploadRequest;
import com.lanvozo.moudle_base.bean.GetAiEditPhotoResponse;
import com.lanvozo.moudle_base.bean.GetAiEditSettingResponse;
import com.lanvozo.moudle_base.bean.GetAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetAlbumBannerResponse;
import com.lanvozo.moudle_base.bean.GetAlbumHomeSwitchResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoRequest;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetAuditorResponse;
import com.lanvozo.moudle_base.bean.GetBrowseSettingResponse;
import com.lanvozo.moudle_base.bean.GetBuyVipPriceResponse;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetCustomBrandResponse;
import com.lanvozo.moudle_base.bean.GetCustomerServiceQRCodeResponse;
import com.lanvozo.moudle_base.bean.GetDefaultAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetDownloadUrlResponse;
import com.lanvozo.moudle_base.bean.GetEncryptionResponse;
import com.lanvozo.moudle_base.bean.GetExtractResp;
import com.lanvozo.moudle_base.bean.GetHomePageResponse;
import com.lanvozo.moudle_base.bean.GetLauncherPageResponse;
import com.lanvozo.moudle_base.bean.GetLiveCartographerRequest;
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
import com.lanvozo.moudle_base.bean.GetLivePhotographerRequest;
import com.lanvozo.moudle_base.bean.GetLogoListForUserResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.bean.GetNotifyUploadSuccessResponse;
import com.lanvozo.moudle_base.bean.GetOrganizerAndGuestResponse;
import com.lanvozo.moudle_base.bean.GetPicQualityResponse;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.bean.GetRecentCartographerResponse;
import com.lanvozo.moudle_base.bean.GetShareInfoContentResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.GetStoragePriceResponse;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.GetUsedPhotographerRequest;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceRequest;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceResponse;
import com.lanvozo.moudle_base.bean.GetVerifyCodeRequest;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.InvitePhotographerRequest;
import com.lanvozo.moudle_base.bean.IsShowTagRequest;
import com.lanvozo.moudle_base.bean.LoginRequest;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.bean.ModifyPasswordRequest;
import com.lanvozo.moudle_base.bean.MoveGuestRequest;
import com.lanvozo.moudle_base.bean.MoveSortRequest;
import com.lanvozo.moudle_base.bean.NotifyUploadSuccessRequest;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.bean.QueryPhotoListRequest;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.bean.QueryProductItemResponse;
import com.lanvozo.moudle_base.bean.QueryUploadPhotoBatchRequest;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;
import com.lanvozo.moudle_base.bean.RegisterRequest;
import com.lanvozo.moudle_base.bean.ResetPasswordRequest;
import com.lanvozo.moudle_base.bean.SaveAlbumLogoRequest;
import com.lanvozo.moudle_base.bean.SaveAlbumShareResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerCoverResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerPhotoResponse;
import com.lanvozo.moudle_base.bean.SavePresentAiEditSettingRequest;
import com.lanvozo.moudle_base.bean.SavePresentAiEditSettingWithoutPresetIdRequest;
import com.lanvozo.moudle_base.bean.SetLauncherPageResponse;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;
import com.lanvozo.moudle_base.bean.UpdateAiEditPhotoRequest;
import com.lanvozo.moudle_base.bean.UpdateAlbumHomeSwitchRequest;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.moudle_base.bean.UploadAiPhotoResponse;
import com.lanvozo.moudle_base.bean.UploadBannerPicUrlRequest;
import com.lanvozo.moudle_base.bean.WatermarkPreviewResponse;
import com.lanvozo.moudle_base.bean.WeChatPayCodeResponse;
import com.lanvozo.moudle_base.utils.LogS;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModuleApiImpl {


    /**
     * Holds the object handed out by getInstance. It is filled only on the first getInstance call;
     * instances made with the public timeout constructor are separate objects and never stored
     * here.
     */
    private static ModuleApiImpl instance = null;

    /**
     * Static and shared by all instances, so each constructor run overwrites it. Whichever
     * constructor ran last decides the service that every instance sends through, the getInstance
     * object included. It is public, so code outside this class can also call the service
     * directly.
     */
    public static BaseModuleApi api;
    /**
     * Per-instance Gson. It serializes whole request beans and also turns single string values
     * into escaped JSON string literals inside the hand-built bodies.
     */
    private Gson gson = new Gson();

    /**
     * First call runs the private constructor and stores the result; later calls return that same
     * object. It never resets api, so if the timeout constructor runs afterwards, this shared
     * object sends through the replacement service.
     */
    public static ModuleApiImpl getInstance() {
        if (instance == null) {
            instance = new ModuleApiImpl();
        }
        return instance;
    }

    /**
     * Builds the service through RetrofitCreater.createRetrofitServiceSpec with the three timeout
     * values. Because api is static, this also replaces the service used by the getInstance object
     * and by any other instance.
     */
    public ModuleApiImpl(int connectTimeout, int readTimeout, int writeTimeout) {
        api = RetrofitCreater.createRetrofitServiceSpec(BaseModuleApi.class, connectTimeout, readTimeout, writeTimeout);
    }

    /**
     * Reached only through getInstance. It builds the service with
     * RetrofitCreater.createRetrofitService, so the shared object starts with the default
     * settings.
     */
    private ModuleApiImpl() {
        api = RetrofitCreater.createRetrofitService(BaseModuleApi.class);
    }

    private RequestBody createRequestBody(BaseBean bean) {
        // Serializes the whole bean as JSON and labels it application/json; almost every
        // bean-taking wrapper below goes through here. With Gson's default settings, fields
        // holding null are left out of the output rather than written as null.
        String json = gson.toJson(bean);
        MediaType jsonType = MediaType.parse("application/json");
        return RequestBody.create(jsonType, json);
    }

    private RequestBody createRequestBody(String json) {
        // Wraps JSON that a caller has already assembled; the text is sent exactly as given, with
        // no parsing or validation. Most hand-built methods lower in the file end with this call.
        MediaType jsonType = MediaType.parse("application/json");
        return RequestBody.create(jsonType, json);
    }

    //单个字符串字段的 JSON 请求体
    private RequestBody createRequestBody(String key, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"");
        sb.append(key);
        sb.append("\":");
        sb.append(gson.toJson(String.valueOf(value)));
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        return RequestBody.create(jsonType, sb.toString());
    }

    /*******************************************  拍摄者相关接口   **********************************************************/
//客户端获取获取直播照片列表拍摄者接口
    public Observable<BaseResultBean<PhotographerResponse>> getLivePhotographer(GetLivePhotographerRequest getLivePhotographerRequest){
        // Like the other bean-based wrappers, this serializes the request through
        // createRequestBody(BaseBean) and returns the service Observable unchanged.
        return api.getLivePhotographer(createRequestBody(getLivePhotographerRequest));
    }
    //客户端获取相册列表拍摄者接口
    public Observable<BaseResultBean<List<RecentPhotographerResponse>>> getRecentPhotographer(GetUsedPhotographerRequest getUsedPhotographerRequest){
        return api.getRecentPhotographer(createRequestBody(getUsedPhotographerRequest));
    }
    //拍摄者邀请接口
    public Observable<BaseResultBean<String>> invitePhotographer(InvitePhotographerRequest invitePhotographerRequest){
        return api.invitePhotographer(createRequestBody(invitePhotographerRequest));
    }
    //拍摄者删除接口
    public Observable<BaseResultBean<String>> deletePhotographer(DeletePhotographerRequest deletePhotographerRequest){
        return api.deletePhotographer(createRequestBody(deletePhotographerRequest));
    }

    /*******************************************  修图师相关接口   **********************************************************/
//客户端获取获取直播照片列表修图师接口
    public Observable<BaseResultBean<GetLiveCartographerResponse>> getLiveCartographer(GetLiveCartographerRequest getLiveCartographerRequest){
        return api.getLiveCartographer(createRequestBody(getLiveCartographerRequest));
    }
    //客户端获取相册列表修图师接口
    public Observable<BaseResultBean<List<GetRecentCartographerResponse>>> getRecentCartographer(GetLiveCartographerRequest getUsedCartographerRequest){
        // Takes the same request bean type as getLiveCartographer, so both retoucher lookups send
        // the same field layout and differ only in endpoint and response shape.
        return api.getRecentCartographer(createRequestBody(getUsedCartographerRequest));
    }
    //修图师邀请接口
    public Observable<BaseResultBean<String>> inviteCartographer(AddCartographerRequest addCartographerRequest){
        return api.inviteCartographer(createRequestBody(addCartographerRequest));
    }
    //修图师删除接口
    public Observable<BaseResultBean<String>> deleteCartographer(DeleteCartographerRequest deleteCartographerRequest){
        return api.deleteCartographer(createRequestBody(deleteCartographerRequest));
    }





    /*********************************************************  AI修图   *******************************************************************/

    /***************************************************  AI修图 设置  *******************************************************/

    //是否修图
    public Observable<BaseResultBean<String>> setRevisionType(String albumCode,boolean openRevision){
        // albumCode is placed between quotes with no escaping, so it must not contain quotes or
        // backslashes for the body to stay valid JSON. A null albumCode becomes the quoted text
        // null. The boolean is written bare. Example: ("A1", true) gives
        // {"albumCode":"A1","openRevision":true}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",");
        sb.append("\"openRevision\":");
        sb.append(openRevision);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setRevisionType(requestBody);
    }

    //获取修图剩余时间以及张数
    public Observable<BaseResultBean<GetAiRevisionResponse>> getAiRevisionDurationAndNum(String albumCode){
        // Same single-field shape as the other albumCode-only bodies: ("A1") gives
        // {"albumCode":"A1"}. The code is not escaped, unlike in createRequestBody(key, value).
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getAiRevisionDurationAndNum(requestBody);
    }

//    终止修图接口
    public Observable<BaseResultBean<String>> stopAiRevision(String albumCode){
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        // The body is identical to the one built for getAiRevisionDurationAndNum; only the
        // endpoint differs.
        return api.stopAiRevision(requestBody);
    }

    //默认获取修图预设列表
    public Observable<BaseResultBean<List<GetDefaultAiRevisionResponse>>> getDefaultAiRevision(){
        // No body is built; the service method takes no arguments.
        return api.getDefaultAiRevision();
    }

    //获取修图预设列表
    public Observable<BaseResultBean<List<GetPresetListResponse>>> getPresetList(String albumCode){
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getPresetList(requestBody);
    }

    //预选修图预设
    public Observable<BaseResultBean<GetAiEditSettingResponse>> getPresetAiEditPhoto(int presetId,String presetName) {
        // presetId is wrapped in quotes, so it travels as a JSON string, unlike startRevision and
        // updatePresetName, which send it as a number. presetName goes through Gson and is
        // escaped; a null name is sent as the quoted text null. Example: (12, "Soft") gives
        // {"presetId":"12","presetName":"Soft"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"presetId\":");
        sb.append("\"" + presetId + "\"");
        sb.append(",\"presetName\":");
        sb.append(gson.toJson(String.valueOf(presetName)));
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getPresetAiEditPhoto(requestBody);
    }

    //删除预设
    public Observable<BaseResultBean<String>> deletePreset(int presetId){
        // Sends presetId as a quoted string, for example {"presetId":"12"}. The String overload
        // deletePreset further down reaches the same endpoint through createRequestBody(key,
        // value) and produces the same shape for "12".
        StringBuilder sb = new StringBuilder();
        sb.append("{\"presetId\":");
        sb.append("\"" + presetId + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.deletePreset(requestBody);
    }

    //摄影师修图设置获取接口
    public Observable<BaseResultBean<GetAiEditSettingResponse>> getAiEditSetting(String albumCode){
        // Same albumCode-only body as the other setting lookups, with the code inserted verbatim.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getAiEditSetting(requestBody);
    }

    //保存修图设置
    public Observable<BaseResultBean<String>> savePresentAiEditSetting(SavePresentAiEditSettingRequest savePresentAiEditSettingRequest){
        // Bean overload. The overload taking separate values builds one of two bean types itself
        // and sends it to this same endpoint.
        return api.savePresentAiEditSetting(createRequestBody(savePresentAiEditSettingRequest));
    }

    //开始修图接口
    public Observable<BaseResultBean<String>> startRevision(String albumCode,int presetId){
        // Unlike getPresetAiEditPhoto, presetId is written unquoted here. Example: ("A1", 12)
        // gives {"albumCode":"A1","presetId":12}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",");
        sb.append("\"presetId\":");
        sb.append(presetId);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.startRevision(requestBody);
    }

    public Observable<BaseResultBean<String>> updatePresetName(int presetId,String presetName){
        // presetId is a bare number, while presetName is escaped through Gson as a JSON string.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"presetId\":");
        sb.append(presetId);
        sb.append(",");
        sb.append("\"presetName\":");
        sb.append(gson.toJson(String.valueOf(presetName)));
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.updatePresetName(requestBody);

    }



    //摄影师修图设置保存接口，presetId 为 -1 时不带预设 id
    public Observable<BaseResultBean<String>> savePresentAiEditSetting(List<EditPhotoDTO> editPhotoDTOList, int currentSex, boolean personalize,int presetId,String presetName,String albumCode){
        RequestBody requestBody;
        // Exactly -1 selects the bean type without a preset id, and setPresetId is never called in
        // that branch, so no presetId is set on that request. Every other value, including other
        // negatives, takes the second branch and is set on the bean. Both branches fill albumCode,
        // editPhoto, currentSex, personalize and presetName the same way.
        if (presetId==-1){
            SavePresentAiEditSettingWithoutPresetIdRequest savePresentAiEditSettingRequest = new SavePresentAiEditSettingWithoutPresetIdRequest();
            savePresentAiEditSettingRequest.setAlbumCode(albumCode);
            savePresentAiEditSettingRequest.setEditPhoto(editPhotoDTOList);
            savePresentAiEditSettingRequest.setCurrentSex(currentSex);
            savePresentAiEditSettingRequest.setPersonalize(personalize);
            savePresentAiEditSettingRequest.setPresetName(presetName);
            requestBody = createRequestBody(savePresentAiEditSettingRequest);
        }else {
            SavePresentAiEditSettingRequest savePresentAiEditSettingRequest = new SavePresentAiEditSettingRequest();
            savePresentAiEditSettingRequest.setAlbumCode(albumCode);
            savePresentAiEditSettingRequest.setEditPhoto(editPhotoDTOList);
            savePresentAiEditSettingRequest.setCurrentSex(currentSex);
            savePresentAiEditSettingRequest.setPersonalize(personalize);
            savePresentAiEditSettingRequest.setPresetId(presetId);
            savePresentAiEditSettingRequest.setPresetName(presetName);
            requestBody = createRequestBody(savePresentAiEditSettingRequest);
        }
        // Both branches end at the same endpoint as the bean overload above; only the serialized
        // field set differs.
        return api.savePresentAiEditSetting(requestBody);
    }

    public Observable<BaseResultBean<String>> updateAiEditPhoto(List<EditPhotoDTO> editPhotoDTOList, int currentSex, boolean personalize,String albumCode,int presetId){
        // Unlike savePresentAiEditSetting there is no -1 branch: setPresetId is called with
        // whatever value arrives. editPhotoDTOList is stored on the bean as given before
        // serialization.
        UpdateAiEditPhotoRequest updateAiEditPhotoRequest = new UpdateAiEditPhotoRequest();
        updateAiEditPhotoRequest.setAlbumCode(albumCode);
        updateAiEditPhotoRequest.setEditPhoto(editPhotoDTOList);
        updateAiEditPhotoRequest.setCurrentSex(currentSex);
        updateAiEditPhotoRequest.setPersonalize(personalize);
        updateAiEditPhotoRequest.setPresetId(presetId);
        RequestBody requestBody = createRequestBody(updateAiEditPhotoRequest);
        return api.updateAiEditPhoto(requestBody);
    }


    //    客户端修图接口
    public Observable<BaseResultBean<UploadAiPhotoResponse>> uploadAiPhoto(File aiPhoto){
        // The whole file becomes the raw request body, not a multipart part, so no file name goes
        // with it. It is labelled image/png whatever the file's real format. OkHttp reads the file
        // when the body is written, not here, so the file must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), aiPhoto);
        return api.uploadAiPhoto(requestBody);
    }


    //预览修图设置效果
    public Observable<BaseResultBean<AiPreviewPhotoResponse>> aiPreviewPhoto(AiPhotoPreviewRequest aiPreviewPhotoRequest){
        // aiPhotoPreview further down takes the same bean type but calls a different endpoint and
        // expects a plain String result instead of AiPreviewPhotoResponse.
        return api.aiPreviewPhoto(createRequestBody(aiPreviewPhotoRequest));
    }



    /*********************************************************  我的相册   *******************************************************************/
    public Observable<BaseResultBean<QueryPhotoListResponse>> queryPhotoList(QueryPhotoListRequest queryPhotoListRequest){
        // The bean is serialized as is.
        return api.queryPhotoList(createRequestBody(queryPhotoListRequest));
    }

    public Observable<BaseResultBean<String>> deletePhotoBatch(DeletePhotoBatchRequest deletePhotoBatchRequest){
        // The bean is serialized whole; which photos are deleted is decided entirely by its
        // fields.
        return api.deletePhotoBatch(createRequestBody(deletePhotoBatchRequest));
    }

    public Observable<BaseResultBean<QueryPhotoListResponse>> queryUploadPhotoBatch(QueryUploadPhotoBatchRequest queryUploadPhotoBatchRequest){
        return api.queryUploadPhotoBatch(createRequestBody(queryUploadPhotoBatchRequest));
    }



    /**************************************************  相册中心－授权相关接口 ******************************************************/

    //获取授权客户列表
    public Observable<BaseResultBean<GetAuditorResponse>> getAuditor(String code){
        // The parameter is named code but is sent under the key albumCode, inserted verbatim
        // between quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + code + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getAuditor(requestBody);
    }

    //增加授权客户列表
    public Observable<BaseResultBean<String>> addAuditor(String albumCode,String phoneNum){
        // Both values are inserted verbatim between quotes, so neither may contain a quote or
        // backslash. Example: ("A1", "123") gives {"albumCode":"A1","phoneNum":"123"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"phoneNum\":\"");
        sb.append(phoneNum  + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.addAuditor(requestBody);
    }

    //删除授权客户
    public Observable<BaseResultBean<String>> deleteAuditor(String albumCode,int userId){
        // userId is written as a bare number. Example: ("A1", 9) gives
        // {"albumCode":"A1","userId":9}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode  + "\"");
        sb.append(",\"userId\":");
        sb.append(userId);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.deleteAuditor(requestBody);
    }

    //设置审核模式
    public Observable<BaseResultBean<String>> setAuditType(String code,boolean openAudit){
        // The flag is written as a bare true or false after the verbatim albumCode.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + code + "\"");
        sb.append(",");
        sb.append("\"openAudit\":");
        sb.append(openAudit);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setAuditType(requestBody);
    }

    //获取嘉宾和主办方信息
    public Observable<BaseResultBean<GetOrganizerAndGuestResponse>> getGuestAndOrganizer(String code){
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + code + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getGuestAndOrganizer(requestBody);
    }

    //是否显示嘉宾和主办方
    public Observable<BaseResultBean<String>> isOpenGuestAndOrganizer(String code,boolean guestSponsorShow){
        // Same shape as setAuditType, with the flag under guestSponsorShow.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + code + "\"");
        sb.append(",");
        sb.append("\"guestSponsorShow\":");
        sb.append(guestSponsorShow);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.isOpenGuestAndOrganizer(requestBody);
    }

    //添加嘉宾
    public Observable<BaseResultBean<String>> addGuest(String code, String guestDetails, String guestProfile, String name, String guestIndex, File guestImage){
        // The text fields go to the service as separate arguments; only the image is wrapped here,
        // as image/png. There is no null check, unlike editGuest, so guestImage must be an
        // existing file.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), guestImage);
        return api.addGuest(code,guestDetails,guestProfile,name,guestIndex,requestBody);
    }

    //删除主办方（type 为 0）或嘉宾
    public Observable<BaseResultBean<String>> delete(int id,int type){
        // The body {"id":id} is built once, before the branch. Only type 0 goes to the organizer
        // endpoint; any other value, such as 1 or 2, goes to the guest endpoint. Example:
        // delete(7, 1) sends {"id":7} to deleteGuest.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"id\":");
        sb.append(id);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        if (type==0){
            return api.deleteOrganizer(requestBody);
        }else {
            return api.deleteGuest(requestBody);
        }
    }

    //编辑嘉宾
    public Observable<BaseResultBean<String>> editGuest(String code, String guestKey, String guestDetails, String guestProfile, String name, String guestIndex, int id, File file){
        // A null file selects the service overload with no image argument; otherwise the file is
        // sent as image/png through the overload that also takes an image.
        if (file==null){
            return api.editGuest(code,guestKey,guestDetails,guestProfile,name,guestIndex,id);
        }else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            return api.editGuest(code,guestKey,guestDetails,guestProfile,name,guestIndex,id,requestBody);
        }
    }


    //修改主办方（type 为 0）或嘉宾排序
    public Observable<BaseResultBean<String>> move(MoveGuestRequest moveGuestRequest, int type){
        // The serialized bean is the same for both targets. As in delete, only type 0 selects
        // organizers and every other value selects guests.
        RequestBody requestBody = createRequestBody(moveGuestRequest);
        if (type==0){
            return api.moveOrganizer(requestBody);
        }else {
            return api.moveGuest(requestBody);
        }
    }

    //添加主办方
    public Observable<BaseResultBean<String>> addOrganizer(String code, String sponsorProfile, String name, String sponsorIndex, File sponsorImage,File qrcodeImage){
        // sponsorImage is always uploaded. The QR-code part is added only when qrcodeImage is not
        // null, through a separate service overload.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), sponsorImage);
        if (qrcodeImage==null){
            return api.addOrganizer(code,sponsorProfile,name,sponsorIndex,requestBody);
        }else {
            RequestBody qrcodeImageBody = RequestBody.create(MediaType.parse("image/png"), qrcodeImage);
            return api.addOrganizer(code,sponsorProfile,name,sponsorIndex,requestBody,qrcodeImageBody);
        }
    }

    //修改主办方信息
    public Observable<BaseResultBean<String>> editOrganizer(String code, String sponsorProfile,
                                                            String name, String qrCodeKey,String sponsorKey,int id,
                                                            String sponsorIndex,
                                                            File sponsorImage,
                                                            File qrcodeImage){
        // Multipart form. albumCode, sponsorProfile, name, id,
        // sponsorIndex and sponsorKey are always present. The sponsor image goes in part "file"
        // named file.png, and the QR image goes in part "code" named code.png. Each image part is
        // added only when its file is not null.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("albumCode",code);
        builder.addFormDataPart("sponsorProfile",sponsorProfile);
        builder.addFormDataPart("name",name);
        builder.addFormDataPart("id",String.valueOf(id));
        builder.addFormDataPart("sponsorIndex",sponsorIndex);
        builder.addFormDataPart("sponsorKey",sponsorKey);
        if (sponsorImage!=null){
            builder.addFormDataPart("file", "file.png", RequestBody.create(MediaType.parse("image/png"), sponsorImage));
        }
        // TextUtils.isEmpty is true for both null and the empty string, so the qrCodeKey part is
        // added only when a real key is present.
        if (!TextUtils.isEmpty(qrCodeKey)){
            builder.addFormDataPart("qrCodeKey",qrCodeKey);
        }
        if (qrcodeImage!=null){
            builder.addFormDataPart("code", "code.png", RequestBody.create(MediaType.parse("image/png"), qrcodeImage));
        }
        // Parts appear in the order they were added; the body is sent as one multipart/form-data
        // request.
        MultipartBody requestBody = builder.build();
        return api.editOrganizer(requestBody);
    }


    /****************************************************  品牌相关接口  ********************************************************/
    public Observable<BaseResultBean<GetCustomBrandResponse>> getBrand(String code) {
        // Sends {"albumCode":"..."} through the escaping helper. getBrandUntyped builds the
        // identical body but receives a BaseResultBean with no declared payload type.
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getBrand(requestBody);
    }

    public Observable<BaseResultBean> getBrandUntyped(String code) {
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getBrandUntyped(requestBody);
    }


    //是否显示自定义品牌
    public Observable<BaseResultBean<String>> setIsShowBrand(String code,boolean isShowBrand){
        // The show flag is sent under the key bottomBrandShow as a bare boolean, after the
        // verbatim albumCode.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + code + "\"");
        sb.append(",");
        sb.append("\"bottomBrandShow\":");
        sb.append(isShowBrand);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setIsShowBrand(requestBody);
    }

    //保存和更新自定义品牌
    public Observable<BaseResultBean<String>> saveBrand(String brandIntroduction, String brandLogoKey, String code, String customBrand, String customTitle, File file){
        // code, brandIntroduction and customTitle are added as given, while customBrand goes
        // through String.valueOf, so a null customBrand is sent as the text null. The brandLogoKey
        // part appears only when the key is non-empty. The logo image is added as part file, named
        // file.png, only when file is not null. Example: with an empty brandLogoKey and a null
        // file, the form carries only the four fixed parts.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("code",code);
        builder.addFormDataPart("brandIntroduction",brandIntroduction);
        builder.addFormDataPart("customBrand",String.valueOf(customBrand));
        builder.addFormDataPart("customTitle",customTitle);
        if (!TextUtils.isEmpty(brandLogoKey)){
            builder.addFormDataPart("brandLogoKey",brandLogoKey);
        }
        if (file!=null){
            builder.addFormDataPart("file", "file.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        MultipartBody requestBody = builder.build();
        return api.saveBrand(requestBody);

    }


    /*************************************************************  账号等相关接口  **************************************************/
    public Observable<BaseResultBean<LoginResponse>> login(LoginRequest loginRequest){
        // The account calls below all serialize their request bean whole and pass the body
        // straight to the service.
        RequestBody requestBody = createRequestBody(loginRequest);
        return api.login(requestBody);
    }

    public Observable<BaseResultBean<String>> register(RegisterRequest registerRequest){
        RequestBody requestBody = createRequestBody(registerRequest);
        return api.register(requestBody);
    }

    public Observable<BaseResultBean<GetVerifyCodeResponse>> getVerifyCode(GetVerifyCodeRequest getVerifyCodeRequest){
        RequestBody requestBody = createRequestBody(getVerifyCodeRequest);
        return api.getVerifyCode(requestBody);
    }

    public Observable<BaseResultBean<String>> resetPassword(ResetPasswordRequest resetPasswordRequest){
        RequestBody requestBody = createRequestBody(resetPasswordRequest);
        return api.resetPassword(requestBody);
    }





    /*************************************************************  相册等相关接口  **************************************************/

    public Observable<BaseResultBean<GetHomePageResponse>> getHomePage(){
        // No request body; the service method takes no arguments.
        return api.getHomePage();
    }

    //获取首页切换
    public Observable<BaseResultBean<GetAlbumHomeSwitchResponse>> getAlbumHomeSwitch(String code){
        // Uses the escaping helper, so unlike the StringBuilder methods a quote inside code is
        // escaped rather than breaking the JSON.
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getAlbumHomeSwitch(requestBody);
    }

    //获取客服二维码
    public Observable<BaseResultBean<GetCustomerServiceQRCodeResponse>> getCustomerServiceInfo(){
        return api.getCustomerServiceInfo();
    }

    //保存首页切换字段
    public Observable<BaseResultBean<String>> updateAlbumHomeSwitch(UpdateAlbumHomeSwitchRequest updateAlbumHomeSwitchRequest){
        RequestBody requestBody = createRequestBody(updateAlbumHomeSwitchRequest);
        return api.updateAlbumHomeSwitch(requestBody);
    }

//    AI修图预览效果接口
    public Observable<BaseResultBean<String>> aiPhotoPreview(AiPhotoPreviewRequest aiPreviewPhotoRequest){
        // Same request bean type as aiPreviewPhoto above, but a different endpoint and a plain
        // String result.
        RequestBody requestBody = createRequestBody(aiPreviewPhotoRequest);
        return api.aiPhotoPreview(requestBody);
    }



    public Observable<BaseResultBean<String>> deletePreset(String presetId){
        // Because the id passes through createRequestBody(key, value), it is sent as a JSON
        // string. For "12" this matches the body of the int overload, {"presetId":"12"}.
        RequestBody requestBody = createRequestBody("presetId",presetId);
        return api.deletePreset(requestBody);
    }



    //获取AI修图预设模板
    public Observable<BaseResultBean<GetAiEditPhotoResponse>> getAIEditPhoto(String albumCode){
        RequestBody requestBody = createRequestBody("albumCode",albumCode);
        return api.getAIEditPhoto(requestBody);
    }

    //创建相册
    public Observable<BaseResultBean<CreateAlbumResponse>> crateAlbum(CreateAlbumRequest createAlbumRequest){
        RequestBody requestBody = createRequestBody(createAlbumRequest);
        // The service method and this wrapper share the name crateAlbum, so renaming one means
        // renaming both.
        return api.crateAlbum(requestBody);
    }

    //获取相册信息
    public Observable<BaseResultBean<GetAlbumInfoResponse>> getAlbum(String albumCode){
        RequestBody requestBody = createRequestBody("albumCode",albumCode);
        return api.getAlbum(requestBody);
    }

//删除相册
    public Observable<BaseResultBean<DeleteAlbumResponse>> deleteAlbum(String albumCode,boolean confirmDelete){
        StringBuilder sb = new StringBuilder();
        // Only when confirmDelete is true does the key appear, and then its value is the quoted
        // string "true", not a JSON boolean. Example: ("A1", true) gives
        // {"albumCode":"A1","confirmDelete":"true"}, while ("A1", false) gives {"albumCode":"A1"}.
        if (confirmDelete){
            sb.append("{\"albumCode\":");
            sb.append("\""+albumCode+"\"");
            sb.append(",\"confirmDelete\":");
            sb.append("\""+confirmDelete+"\"");
            sb.append("}");
        }else {
            sb.append("{\"albumCode\":");
            sb.append("\"" + albumCode + "\"");
            sb.append("}");
        }
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.deleteAlbum(requestBody);
    }


//    退出相册
    public Observable<BaseResultBean<String>> exitAlbum(String albumCode){
        // Same verbatim albumCode-only body as the other single-code methods.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.exitAlbum(requestBody);
    }

    public Observable<BaseResultBean<GetAlbumInfoResponse>> getAlbumInfo(GetAlbumInfoRequest getAlbumInfoRequest){
        // The bean itself is passed to the service rather than a prebuilt RequestBody, so how it
        // is encoded is decided by the service declaration, not by this class's Gson.
        return api.getAlbumInfo(getAlbumInfoRequest);
    }

    public Observable<BaseResultBean<String>> getCity(String provinceId){
        // The id goes through the escaping helper, so even a numeric-looking id such as "11" is
        // sent as the JSON string "11".
        RequestBody requestBody = createRequestBody("provinceId",provinceId);
        return api.getCity(requestBody);
    }

    public Observable<BaseResultBean<City>> getDefaultCity(){
        return api.getDefaultCity();
    }
//    根据IP获取城市
    public Observable<BaseResultBean<String>> getCityForIp(){
        // No body; no location data is sent from the client in this call.
        return api.getCityForIp();
    }

    public Observable<BaseResultBean<String>> getProvince(){
        return api.getProvince();
    }

   //新增相册
    public Observable<BaseResultBean<String>> setupAlbum(SetupAlbumRequest setupAlbumRequest){
        RequestBody requestBody = createRequestBody(setupAlbumRequest);
        return api.setupAlbum(requestBody);
    }

    public Observable<BaseResultBean<ShowAlbumResponse>> showAlbum(ShowAlbumRequest showAlbumRequest){
        RequestBody requestBody = createRequestBody(showAlbumRequest);
        return api.showAlbum(requestBody);
    }

    //相册回收站列表
    public Observable<BaseResultBean<ShowRecycleBinResponse>> showAlbumRecycleBin(int currentPage){
        // currentPage is written unchanged as offset, and limit is fixed at 10. Example:
        // currentPage 3 gives {"offset":3,"limit":10}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"offset\":");
        sb.append(currentPage);
        sb.append(",");
        sb.append("\"limit\":");
        sb.append(10);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.showAlbumRecycleBin(requestBody);
    }

    //恢复相册
    public Observable<BaseResultBean<String>> resumeAlbum(String code){
        // Restoring and permanently deleting a recycled album use the same escaped albumCode body
        // and differ only in endpoint.
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.resumeAlbum(requestBody);
    }

    //彻底删除相册
    public Observable<BaseResultBean<String>> deleteRecycleBinAlbum(String code){
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.deleteRecycleBinAlbum(requestBody);
    }

    public Observable<BaseResultBean<GetNotifyUploadSuccessResponse>> notifyUploadSuccess(NotifyUploadSuccessRequest notifyUploadSuccessRequest){
        RequestBody requestBody = createRequestBody(notifyUploadSuccessRequest);
        return api.notifyUploadSuccess(requestBody);

    }

    public Observable<BaseResultBean<String>> flashUpload(FlashUploadRequest flashUploadRequest){
        RequestBody requestBody = createRequestBody(flashUploadRequest);
        return api.flashUpload(requestBody);

    }

    public Observable<BaseResultBean<String>> logText(String text,int type,String logMsg){
        // text and logMsg go through Gson, so quotes and newlines are escaped, and a null value
        // becomes the quoted text null; type is written as a bare number under logType. Example:
        // ("a\"b", 2, null) gives {"logText":"a\"b","logType":2,"logMsg":"null"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"logText\":");
        sb.append(gson.toJson(String.valueOf(text)));
        sb.append(",\"logType\":");
        sb.append(type);
        sb.append(",\"logMsg\":");
        sb.append(gson.toJson(String.valueOf(logMsg)));
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.logText(requestBody);
    }




    /**************************************************  相册中心-标签 相关接口 ******************************************************/

//    获取标签列表
    public Observable<BaseResultBean<List<GetTagResponse>>> getTag(String code){
        // Tag list and extractable list lookups both send only the escaped albumCode.
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getTag(requestBody);
    }

    //获取可抽取标签列表
    public Observable<BaseResultBean<GetExtractResp>> getExtractList(String code){
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getExtractList(requestBody);
    }

    //设置标签是否显示
    public Observable<BaseResultBean<String>> isShowTag(IsShowTagRequest isShowTagRequest){
        // The tag-editing calls below each serialize their own bean type whole and differ only in
        // bean and endpoint.
        RequestBody requestBody = createRequestBody(isShowTagRequest);
        return api.isShowTag(requestBody);
    }

    //增加标签
    public Observable<BaseResultBean<String>> addTag(AddTagRequest addTagRequest){
        RequestBody requestBody = createRequestBody(addTagRequest);
        return api.addTag(requestBody);
    }
    //删除标签
    public Observable<BaseResultBean<String>> deleteTag(DeleteTagRequest deleteTagRequest){
        RequestBody requestBody = createRequestBody(deleteTagRequest);
        return api.deleteTag(requestBody);
    }


    //编辑标签
    public Observable<BaseResultBean<String>> editTag(EditTagRequest editTagRequest){
        RequestBody requestBody = createRequestBody(editTagRequest);
        return api.editTag(requestBody);
    }


    public Observable<BaseResultBean<String>> moveSort(MoveSortRequest moveSortRequest){
        RequestBody requestBody = createRequestBody(moveSortRequest);
        // Ordering changes are sent as one serialized bean.
        return api.moveSort(requestBody);
    }



    /**********************************************  新建相册第二步设置加密相关 *************************************************/
    //获取相册加密类型
    public Observable<BaseResultBean<GetEncryptionResponse>> getEncryptionType(String code){
        // Escaped albumCode-only body, as in the other helper-based lookups.
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getEncryptionType(requestBody);
    }

    //设置免密手机号白名单-新增
    public Observable<BaseResultBean<String>> addWhiteList(String codeNum,String phoneNum,int whiteListId){
        // The add, edit and delete whitelist methods build identical bodies and differ only in the
        // endpoint called. albumCode and phoneNum are inserted verbatim between quotes, and
        // whiteListId is a bare number. Example: ("A1", "123", 0) gives
        // {"albumCode":"A1","phoneNum":"123","whiteListId":0}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + codeNum + "\"");
        sb.append(",");
        sb.append("\"phoneNum\":");
        sb.append("\"" + phoneNum + "\"");
        sb.append(",");
        sb.append("\"whiteListId\":");
        sb.append(whiteListId);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.addWhiteList(requestBody);
    }

    //设置免密手机号白名单-修改
    public Observable<BaseResultBean<String>> editWhiteList(String codeNum,String phoneNum,int whiteListId){
        // Same body as addWhiteList; only the endpoint differs.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + codeNum + "\"");
        sb.append(",");
        sb.append("\"phoneNum\":");
        sb.append("\"" + phoneNum + "\"");
        sb.append(",");
        sb.append("\"whiteListId\":");
        sb.append(whiteListId);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.editWhiteList(requestBody);
    }

    //设置免密手机号白名单-删除
    public Observable<BaseResultBean<String>> deleteWhiteList(String codeNum,String phoneNum,int whiteListId){
        // Same body as addWhiteList, including phoneNum, even though this is the delete endpoint.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + codeNum + "\"");
        sb.append(",");
        sb.append("\"phoneNum\":");
        sb.append("\"" + phoneNum + "\"");
        sb.append(",");
        sb.append("\"whiteListId\":");
        sb.append(whiteListId);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.deleteWhiteList(requestBody);
    }

    //客户端设置相册密码接口
    public Observable<BaseResultBean<String>> setLiveEncryptionPassword(String codeNum,String passWord){
        // The password goes through Gson and is escaped, while albumCode is inserted verbatim. A
        // null password is sent as the quoted text null.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + codeNum + "\"");
        sb.append(",");
        sb.append("\"password\":");
        sb.append(gson.toJson(String.valueOf(passWord)));
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setLiveEncryptionPassword(requestBody);
    }
    //客户端设置相册密码类型接口
    public Observable<BaseResultBean<String>> setLiveEncryptionType(String codeNum, int encryptionType){
        // encryptionType is written as a bare number after the verbatim albumCode.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + codeNum + "\"");
        sb.append(",");
        sb.append("\"encryptionType\":");
        sb.append(encryptionType);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setLiveEncryptionType(requestBody);
    }

    //获取启动页配置
    public Observable<BaseResultBean<GetLauncherPageResponse>> getLauncherPage(String code){
        RequestBody requestBody = createRequestBody("albumCode",code);
        return api.getLauncherPage(requestBody);
    }
//    设置启动页接口
    public Observable<BaseResultBean<SetLauncherPageResponse>> uploadLauncherPage(String albumCode,File file,String launchPageKey,String launchPageCopyWriting,boolean launchPageStatus,int launchPageType){
        // A null file selects the service overload with no image. Otherwise the file is sent as
        // image/png; the other five values are forwarded unchanged in both branches.
        if (file==null){
            return api.uploadLauncherPage(albumCode,launchPageKey,launchPageCopyWriting,launchPageStatus,launchPageType);
        }else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            return api.uploadLauncherPage(albumCode,launchPageKey,launchPageCopyWriting,launchPageStatus,launchPageType,requestBody);

        }
    }

    /*********************************************管理封面相关*********************************/
//获取相册封面接口
    public Observable<BaseResultBean<GetAlbumBannerResponse>> getAlbumBanner(String code){
        // Unlike the other banner calls below, which send the album under the key code, this
        // lookup uses the albumCode key through the escaping helper.
        return api.getAlbumBanner(createRequestBody("albumCode",code));
    }
    //是否隐藏相册封面
    public Observable<BaseResultBean<String>> isNotShowBanner(String code,boolean isNotShowBanner){
        // The album is sent under the key code, not albumCode. The isNotShowBanner argument is
        // written unchanged under bannerShow, with no inversion applied here.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"code\":");
        sb.append("\"" + code + "\"");
        sb.append(",");
        sb.append("\"bannerShow\":");
        sb.append(isNotShowBanner);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.isNotShowBanner(requestBody);
    }

    //删除视频背景
    public Observable<BaseResultBean<String>> deleteBannerPhoto(int bannerId,int fileType,String key){
        // Both ids are bare numbers and key is inserted verbatim between quotes. Example: (4, 2,
        // "k") gives {"bannerId":4,"fileType":2,"key":"k"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"bannerId\":");
        sb.append(bannerId);
        sb.append(",");
        sb.append("\"fileType\":");
        sb.append(fileType);
        sb.append(",");
        sb.append("\"key\":");
        sb.append("\"" + key + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.deleteBannerPhoto(requestBody);
    }


    //删除封面
    public Observable<BaseResultBean<String>> deleteBannerCover(int bannerId,String key){
        // Same shape as deleteBannerPhoto but without fileType.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"bannerId\":");
        sb.append(bannerId);
        sb.append(",");
        sb.append("\"key\":");
        sb.append("\"" + key + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.deleteBannerCover(requestBody);
    }

//    设置封面类型
    public Observable<BaseResultBean<String>> setAlbumBannerShowType(int bannerType,String code){
        // bannerType is a bare number and the album goes under code, for example
        // {"bannerType":1,"code":"A1"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"bannerType\":");
        sb.append(bannerType);
        sb.append(",");
        sb.append("\"code\":");
        sb.append("\"" + code + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.setAlbumBannerShowType(requestBody);
    }

    //    设置直播链接
    public Observable<BaseResultBean<String>> setLiveLink(int bannerId,String code,String liveLink){
        // liveLink is inserted verbatim between quotes, so a link containing a quote or backslash
        // would produce invalid JSON; code is treated the same way.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"bannerId\":");
        sb.append(bannerId);
        sb.append(",");
        sb.append("\"code\":");
        sb.append("\"" + code + "\",");
        sb.append("\"liveLink\":");
        sb.append("\"" + liveLink + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.setLiveLink(requestBody);
    }


    public Observable<BaseResultBean<String>> uploadBannerPicUrl(UploadBannerPicUrlRequest uploadBannerPicUrlRequest){
        // The bean is serialized whole; no file is sent in this call.
        RequestBody requestBody = createRequestBody(uploadBannerPicUrlRequest);
        return api.uploadBannerPicUrl(requestBody);
    }

//    保存或者修改封面，fileType 为 1 时是图片，否则是视频；bannerId 为 -1 时新建
    public Observable<BaseResultBean<SaveOrUpdateBannerPhotoResponse>> saveOrUpdateBannerPhoto(String code,String key,int bannerId,int fileType,File file){
        // fileType exactly 1 sends the file as image/png, and any other value, such as 2 or 0,
        // sends it as video/mp4. Within each type, bannerId -1 picks the service overload without
        // key and bannerId, so key is ignored there. Example: ("A1", "k", 5, 2, f) calls
        // saveOrUpdateBannerPhotoVideo with the key and bannerId 5. The file is used in every
        // branch, so it must not be null.
        if (fileType == 1) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            if (bannerId == -1) {
                return api.saveOrUpdateBannerPhotoPic(code, fileType, requestBody);
            } else {
                return api.saveOrUpdateBannerPhotoPic(code, key, bannerId, fileType, requestBody);
            }
        } else {
            if (bannerId == -1) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                return api.saveOrUpdateBannerPhotoVideo(code, fileType, requestBody);
            } else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                return api.saveOrUpdateBannerPhotoVideo(code, key, bannerId, fileType, requestBody);
            }
        }
    }




    public Observable<BaseResultBean<SaveOrUpdateBannerCoverResponse>> saveOrUpdateBannerCover(String code,String key,int bannerId,int fileType,File file){
        // Builds the form part by part. key is added only when non-empty, bannerId only when it is
        // not -1 (as decimal text), fileType always, and the image as part file named cover.png
        // only when file is not null. Example: bannerId -1, a null key and a null file leave only
        // the code and fileType parts.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("code",code);
        if (!TextUtils.isEmpty(key)){
            builder.addFormDataPart("key", key);
        }
        if (bannerId!=-1){
            builder.addFormDataPart("bannerId", ""+bannerId);
        }
        builder.addFormDataPart("fileType", ""+fileType);

        if (file!=null){
            builder.addFormDataPart("file", "cover.png", RequestBody.create(MediaType.parse("image/png"), file));
        }

        MultipartBody requestBody = builder.build();

        return api.saveOrUpdateBannerCover(requestBody);
    }

    /**************************************************-分享相关接口***************************************/


    //上传LOGO接口
    public Observable<BaseResultBean<AddUserLogoResponse>> addLogo(File file,String albumCode){
        // Logs albumCode through LogS before building anything. file.getName() is called on the
        // argument, so a null file throws a NullPointerException here. Unlike the other forms,
        // which use fixed names, the image part keeps the file's own name.
        LogS.d("HttpInterceptor ",albumCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody part = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("albumCode",albumCode)
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        return api.addLogo(part);
    }
    //获取水印 logo 信息
    public Observable<BaseResultBean<GetLogoResponse>> getLogo(String albumCode){
        // getLogoUntyped builds the identical escaped body but returns a BaseResultBean with no
        // declared payload type.
        RequestBody requestBody = createRequestBody("albumCode",albumCode);
        return api.getLogo(requestBody);
    }
    //获取水印 logo 信息
    public Observable<BaseResultBean> getLogoUntyped(String albumCode){
        RequestBody requestBody = createRequestBody("albumCode",albumCode);
        return api.getLogoUntyped(requestBody);
    }
    //使用水印或 logo
    public Observable<BaseResultBean<String>> useLogo(String albumCode, int type){
        // type is a bare number after the verbatim albumCode, for example
        // {"albumCode":"A1","type":1}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"type\":");
        sb.append(type);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.useLogo(requestBody);
    }
    //检查数据统计是否开启
    public Observable<BaseResultBean<CheckStatisticsResponse>> checkStatistics(String albumCode){
        // Escaped albumCode-only body through the helper.
        RequestBody requestBody = createRequestBody("albumCode",albumCode);
        return api.checkStatistics(requestBody);
    }
    //获取分享信息
    public Observable<BaseResultBean<GetShareInfoContentResponse>> getShareInfo(String albumCode){
        // Builds the same albumCode-only text as getAlbumShare below, but labels it here and calls
        // a different endpoint with a different response type.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getShareInfo(requestBody);
    }
    //保存相册分享信息
    public Observable<BaseResultBean<SaveAlbumShareResponse>> saveAlbumShare(String albumCode, File file,
                                                                             String key,
                                                                             String wxContent,
                                                                             String wxTitle){
        // A null file selects the service overload without an image; the other four values are
        // forwarded unchanged either way.
        if (file==null){
            return api.saveAlbumShare(albumCode,key,wxContent,wxTitle);
        }else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            return api.saveAlbumShare(albumCode,key,wxContent,wxTitle,requestBody);
        }
    }
//    获取分享信息内容
    public Observable<BaseResultBean<GetAlbumShareResponse>> getAlbumShare(String albumCode){
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getAlbumShare(requestBody);
    }


    public Observable<BaseResultBean<GetBrowseSettingResponse>> getBrowseSetting(String albumCode){
        // Verbatim albumCode-only body passed through createRequestBody(String).
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getBrowseSetting(requestBody);

    }


    public Observable<BaseResultBean<String>> setBrowseSetting(String albumCode,int ob,int value){
        // ob and value are both bare numbers. Example: ("A1", 2, 1) gives
        // {"albumCode":"A1","ob":2,"value":1}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"ob\":");
        sb.append(ob);
        sb.append(",\"value\":");
        sb.append(value);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.setBrowseSetting(requestBody);
    }
//    设置浏览量是否显示
    public Observable<BaseResultBean<String>> setBrowseShow(String albumCode,boolean viewsType){
        // viewsType is written as a bare boolean.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"viewsType\":");
        sb.append(viewsType);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.setBrowseShow(requestBody);
    }


//    设置浏览量增量
    public Observable<BaseResultBean<String>> setBrowseAppend(String albumCode,long viewsAppend){
        // The long is appended as plain decimal digits, so its full range travels without quotes
        // or rounding on this side.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"viewsAppend\":");
        sb.append(viewsAppend);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.setBrowseAppend(requestBody);
    }

    //    设置定时增量
    public Observable<BaseResultBean<String>> setRegularIncrease(String albumCode,long endAppend,long hourAppend){
        // Both increments are bare long values. Example: ("A1", 500, 20) gives
        // {"albumCode":"A1","endAppend":500,"hourAppend":20}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"endAppend\":");
        sb.append(endAppend);
        sb.append(",\"hourAppend\":");
        sb.append(hourAppend);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.setRegularIncrease(requestBody);
    }

    //    设置自定义照片质量
    public Observable<BaseResultBean<String>> setCustomPhotoQuality(String albumCode,int definition,int quality,int resolvingPower){
        // Calls the same endpoint as setPhotoQuality, but adds definition and resolvingPower. The
        // quality argument is sent under the key photoQuality. Example: ("A1", 1, 80, 2) gives
        // {"albumCode":"A1","definition":1,"photoQuality":80,"resolvingPower":2}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"definition\":");
        sb.append(definition);
        sb.append(",\"photoQuality\":");
        sb.append(quality);
        sb.append(",\"resolvingPower\":");
        sb.append(resolvingPower);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setPhotoQuality(requestBody);
    }

    //    设置照片质量
    public Observable<BaseResultBean<String>> setPhotoQuality(String albumCode,int quality){
        // Sends only albumCode and photoQuality to the endpoint that setCustomPhotoQuality also
        // uses.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append(",\"photoQuality\":");
        sb.append(quality);
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.setPhotoQuality(requestBody);
    }

    //    获取照片质量
    public Observable<BaseResultBean<GetPicQualityResponse>> getPhotoQuality(String albumCode){
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.getPhotoQuality(requestBody);
    }

//    获取下载接口地址
    public Observable<BaseResultBean<GetDownloadUrlResponse>> getDownloadUrl(){
        // No body; the service method takes no arguments.
        return api.getDownloadUrl();
    }


//    一键复制
    public Observable<BaseResultBean<CopyAlbumResponse>> copyAlbum(String albumCode){
        // This wrapper's service method is named copy, not copyAlbum.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.copy(requestBody);
    }

    //用户上传Logo列表
    public Observable<BaseResultBean<GetLogoListForUserResponse>> getUserLogoList(int currentPage,String albumCode){
        // currentPage is written unchanged as offset, with a fixed limit of 10 and a verbatim
        // albumCode. Example: (2, "A1") gives {"offset":2,"limit":10,"albumCode":"A1"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"offset\":");
        sb.append(currentPage);
        sb.append(",");
        sb.append("\"limit\":");
        sb.append(10);
        sb.append(",");
        sb.append("\"albumCode\":");
        sb.append("\"" + albumCode + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getUserLogoList(requestBody);
    }

    //删除用户上传Logo
    public Observable<BaseResultBean<String>> deleteLogo(int id, String key){
        // Sends only id and key. The three-argument overload adds confirmDelete to the same
        // endpoint.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"id\":");
        sb.append(id);
        sb.append(",");
        sb.append("\"key\":");
        sb.append("\"" + key + "\"");

        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.deleteLogo(requestBody);

    }
//    删除用户上传LOGO
    public Observable<BaseResultBean<String>> deleteLogo(int id, String key,boolean confirmDelete){
        // confirmDelete is written as a bare boolean, unlike deleteAlbum, which sends it as the
        // quoted string "true". Example: (3, "k", false) gives
        // {"id":3,"key":"k","confirmDelete":false}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"id\":");
        sb.append(id);
        sb.append(",");
        sb.append("\"key\":");
        sb.append("\"" + key + "\",");
        sb.append("\"confirmDelete\":");
        sb.append(confirmDelete);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.deleteLogo(requestBody);

    }
    //保存当前相册logo接口
    public Observable<BaseResultBean<String>> saveAlbumLogo(SaveAlbumLogoRequest saveAlbumLogoRequest){
        // saveAlbumLogo and watermarkPreview serialize the same bean type and differ only in
        // endpoint and response type.
        RequestBody requestBody = createRequestBody(saveAlbumLogoRequest);
        return api.saveAlbumLogo(requestBody);
    }

    //水印预览接口
    public Observable<BaseResultBean<WatermarkPreviewResponse>> watermarkPreview(SaveAlbumLogoRequest saveAlbumLogoRequest){
        RequestBody requestBody = createRequestBody(saveAlbumLogoRequest);
        return api.watermarkPreview(requestBody);
    }


    /*************************************************************我的接口****************************************************************/

    //获取用户信息接口
    public Observable<BaseResultBean<GetMineInfoResponse>> getMineInfo(){
        return api.getMineInfo();
    }
    //获取客户端版本信息接口
    public Observable<BaseResultBean<UpdateAppResponse>> getAppVersion(){
        return api.getAppVersion();
    }

    //修改密码接口
    public Observable<BaseResultBean<String>> modifyPassword(ModifyPasswordRequest modifyPasswordRequest){
        // The password change request is serialized whole like the other account beans.
        return api.modifyPassword(createRequestBody(modifyPasswordRequest));
    }

    //退出登录接口
    public Observable<BaseResultBean<String>> logoutAccount(){
        // No body; the service method takes no arguments.
        return api.logoutAccount();
    }

//    更新用户接口，cityId 为 0 时使用 3
    public Observable<BaseResultBean<String>> modifyUserInfo(String nickname,int cityId,int gender,File file){
        // The replacement runs before the branch, so both service overloads receive it, and only
        // exactly 0 is replaced. A null file selects the overload without an avatar; otherwise the
        // file is sent as image/png.
        if (cityId==0){
            cityId=3;
        }
        if(file==null){
            return api.modifyUserInfo(nickname,cityId,gender);

        }else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            return api.modifyUserInfo(nickname,cityId,gender,requestBody);
        }
    }
    //查询流量记录接口
    public Observable<BaseResultBean<GetStorageDetailsResponse>> queryStorageDetails(int limit,int offset){
        // The body carries offset and a fixed limit of 20. Example: offset 40 gives
        // {"offset":40,"limit":20}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"offset\":");
        sb.append(offset);
        sb.append(",");
        sb.append("\"limit\":20");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.queryStorageDetails(requestBody);
    }

    //意见反馈
    public Observable<BaseResultBean> feedback(String feedback){
        // The text is sent under the key content through the escaping helper, so quotes and
        // newlines in user input stay valid JSON. The result is an untyped BaseResultBean.
        RequestBody requestBody = createRequestBody("content",feedback);
        return api.feedback(requestBody);
    }


    /**********************************************************商城接口***************************************************/
    //获取优惠券接口
    public Observable<BaseResultBean<GetCouponResponse>> getCoupon(int currentPage,int kind){
        // All three values are quoted, so they travel as JSON strings, not numbers. Example: (1,
        // 2) gives {"offset":"1","status":"2","limit":"10"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"offset\":");
        sb.append("\""+currentPage+"\"");
        sb.append(",");
        sb.append("\"status\":");
        sb.append("\""+kind+"\"");
        sb.append(",");
        sb.append("\"limit\":");
        sb.append("\"10\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getCoupon(requestBody);
    }

    //获取资产列表
    public Observable<BaseResultBean<GetPropertyResponse>> getProperty(int currentPage){
        // Same string-valued shape as getCoupon, but status is fixed at "0" and only the page
        // varies.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"offset\":");
        sb.append("\""+currentPage+"\"");
        sb.append(",");
        sb.append("\"status\":");
        sb.append("\"0\"");
        sb.append(",");
        sb.append("\"limit\":");
        sb.append("\"10\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getProperty(requestBody);
    }

    public Observable<BaseResultBean<List<QueryProductItemResponse>>> queryProductItem(String item){
        // item is inserted verbatim between quotes, for example {"item":"vip"}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"item\":");
        sb.append("\""+item+"\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.queryProductItem(requestBody);
    }

    public Observable<BaseResultBean<QueryMyStorageResponse>> queryMyStorage(){
        // The body is fixed for every call: {"offset":"1","limit":"30"}, with both values as
        // strings.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"offset\":");
        sb.append("\""+1+"\"");
        sb.append(",");
        sb.append("\"limit\":");
        sb.append("\""+30+"\"");
        sb.append("}");
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(jsonType, sb.toString());
        return api.queryMyStorage(requestBody);
    }


    //获取vip价格，couponId 为 -1 时不带优惠券
    public Observable<BaseResultBean<GetBuyVipPriceResponse>> getVipPrice(int vipType,int buyPeriod,int couponId){
        // couponId exactly -1 leaves userCouponId out; any other value is added as a bare number.
        // Example: (1, 2, -1) gives {"buyOrLeverUp":1,"itemType":2}, and (1, 2, 7) gives
        // {"buyOrLeverUp":1,"itemType":2,"userCouponId":7}. getVipOrderNo builds the same body.
        StringBuilder sb = new StringBuilder();
        if (couponId==-1){
            sb.append("{\"buyOrLeverUp\":");
            sb.append(vipType);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(buyPeriod);
            sb.append("}");
        }else {
            sb.append("{\"buyOrLeverUp\":");
            sb.append(vipType);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(buyPeriod);
            sb.append(",");
            sb.append("\"userCouponId\":");
            sb.append(couponId);
            sb.append("}");
        }
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getVipPrice(requestBody);
    }

//    获取vip订单号
    public Observable<BaseResultBean> getVipOrderNo(int vipType, int buyPeriod, int couponId){
        // Same body as getVipPrice for the same arguments, sent to the order endpoint and returned
        // as an untyped BaseResultBean.
        StringBuilder sb = new StringBuilder();
        if (couponId==-1){
            sb.append("{\"buyOrLeverUp\":");
            sb.append(vipType);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(buyPeriod);
            sb.append("}");
        }else {
            sb.append("{\"buyOrLeverUp\":");
            sb.append(vipType);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(buyPeriod);
            sb.append(",");
            sb.append("\"userCouponId\":");
            sb.append(couponId);
            sb.append("}");
        }

        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getVipOrderNo(requestBody);
    }

    public Observable<BaseResultBean<String>> getPayQRCode(String orderNo,int payType){
        // source is always 1 and payType is a bare number. getWeChatPayQRCode builds the same body
        // and differs only in endpoint and typed response. Example: ("N1", 2) gives
        // {"orderNo":"N1","payType":2,"source":1}.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"orderNo\":");
        sb.append("\"" + orderNo + "\"");
        sb.append(",\"payType\":");
        sb.append(payType);
        sb.append(",\"source\":");
        sb.append(1);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getPayQRCode(requestBody);
    }

//    获取微信支付二维码
    public Observable<BaseResultBean<WeChatPayCodeResponse>> getWeChatPayQRCode(String orderNo, int payType){
        // Same body as getPayQRCode; the result is read as WeChatPayCodeResponse instead of a
        // String.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"orderNo\":");
        sb.append("\"" + orderNo + "\"");
        sb.append(",\"payType\":");
        sb.append(payType);
        sb.append(",\"source\":");
        sb.append(1);
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getWeChatPayQRCode(requestBody);
    }

    //    校验支付宝完成支付
    public Observable<BaseResultBean<CheckAlipayResponse>> checkAliPay(String orderNo){
        // The order number is sent under the key outTradeno, inserted verbatim. checkWechatPay
        // sends the same body to its own endpoint and expects the same CheckAlipayResponse type.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"outTradeno\":");
        sb.append("\"" + orderNo + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.checkAliPay(requestBody);
    }
//    校验微信完成支付
    public Observable<BaseResultBean<CheckAlipayResponse>> checkWechatPay(String orderNo){
        StringBuilder sb = new StringBuilder();
        sb.append("{\"outTradeno\":");
        sb.append("\"" + orderNo + "\"");
        sb.append("}");
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.checkWechatPay(requestBody);
    }

    //获取扩充价格，couponId 为 -1 时优惠券为空串，oldId 为 -1 时不带 userStorageId
    public Observable<BaseResultBean<GetStoragePriceResponse>> getStoragePrice(int type,int storageSize,int couponId,int oldId){
        // userCouponId is always present and always a JSON string: the coupon number as text, or
        // an empty string when couponId is -1. userStorageId is added as a bare number only when
        // oldId is not -1. Example: (1, 100, 5, -1) gives
        // {"buyOrRenew":1,"itemType":100,"userCouponId":"5"}, and (2, 100, -1, 8) adds
        // "userStorageId":8 after "userCouponId":"".
        StringBuilder sb = new StringBuilder();
        String couponStr = "";
        if (couponId!=-1){
            couponStr = ""+couponId;
        }
        if (oldId==-1){
            sb.append("{\"buyOrRenew\":");
            sb.append(type);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(storageSize);
            sb.append(",");
            sb.append("\"userCouponId\":");
            sb.append("\"" + couponStr + "\"");
            sb.append("}");
        }else {
            sb.append("{\"buyOrRenew\":");
            sb.append(type);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(storageSize);
            sb.append(",");
            sb.append("\"userCouponId\":");
            sb.append("\"" + couponStr + "\"");
            sb.append(",");
            sb.append("\"userStorageId\":");
            sb.append(oldId);
            sb.append("}");
        }
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getStoragePrice(requestBody);

    }

//    获取扩充订单号
    public Observable<BaseResultBean> getStorageOrderNo(int type,int storageSize,int couponId,int oldId){
        // Same values and rules as getStoragePrice, but userStorageId is written before
        // userCouponId. JSON objects are unordered, so the two bodies carry the same data for the
        // same arguments.
        StringBuilder sb = new StringBuilder();
        String couponStr = "";
        if (couponId!=-1){
            couponStr = ""+couponId;
        }
        if (oldId==-1){
            sb.append("{\"buyOrRenew\":");
            sb.append(type);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(storageSize);
            sb.append(",");
            sb.append("\"userCouponId\":");
            sb.append("\"" + couponStr + "\"");
            sb.append("}");
        }else {
            sb.append("{\"buyOrRenew\":");
            sb.append(type);
            sb.append(",");
            sb.append("\"itemType\":");
            sb.append(storageSize);
            sb.append(",");
            sb.append("\"userStorageId\":");
            sb.append(oldId);
            sb.append(",");
            sb.append("\"userCouponId\":");
            sb.append("\"" + couponStr + "\"");
            sb.append("}");
        }
        RequestBody requestBody = createRequestBody(sb.toString());
        return api.getStorageOrderNo(requestBody);
    }

    public Observable<BaseResultBean<GetUserPropertyPriceResponse>> getUserPropertyPrice(GetUserPropertyPriceRequest getUserPropertyPriceRequest){
        // getUserPropertyPrice and getUserPropertyOrderNo serialize the same bean type; the order
        // call returns an untyped BaseResultBean.
        RequestBody requestBody = createRequestBody(getUserPropertyPriceRequest);
        return api.getUserPropertyPrice(requestBody);
    }
    public Observable<BaseResultBean> getUserPropertyOrderNo(GetUserPropertyPriceRequest getUserPropertyPriceRequest){
        RequestBody requestBody = createRequestBody(getUserPropertyPriceRequest);
        return api.getUserPropertyOrderNo(requestBody);
    }


    public Observable<BaseResultBean<String>> test(){
        // No body; this passes the service's test call through unchanged.
        return api.test();
    }


}
