/*
 * Declares, as Retrofit annotations, every backend request this module can make. A Retrofit
 * instance turns the interface into an implementation, and each method returns an RxJava
 * Observable of BaseResultBean whose type argument tells the converter what the data field
 * becomes. All methods use POST. Paths under union-photog take a caller-built RequestBody, a bean
 * body, query parameters or multipart parts, while each form-encoded field-map method targets a
 * path outside that prefix. Several endpoints are declared twice: either with different data types
 * for the same response, or as a multipart overload with a file part beside a query-only overload
 * that posts an empty body.
 */
package com.lanvozo.moudle_base.http;

import com.lanvozo.moudle_base.bean.AddUserLogoResponse;
import com.lanvozo.moudle_base.bean.AiPreviewPhotoResponse;
import com.lanvozo.moudle_base.bean.CheckAlipayResponse;
import com.lanvozo.moudle_base.bean.CheckStatisticsResponse;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.moudle_base.bean.CloudStorageCommodityResponse;
import com.lanvozo.moudle_base.bean.CopyAlbumResponse;
import com.lanvozo.moudle_base.bean.CreateAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.FindCouponDetailResponse;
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
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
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
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceResponse;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.LivingBean;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.bean.MallCommodityResponseBean;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.bean.PurchaseRecordsResponse;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.bean.QueryProductItemResponse;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumShareResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerCoverResponse;
import com.lanvozo.moudle_base.bean.SaveOrUpdateBannerPhotoResponse;
import com.lanvozo.moudle_base.bean.SetLauncherPageResponse;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.moudle_base.bean.UploadAiPhotoResponse;
import com.lanvozo.moudle_base.bean.UserIdAndTypeResponse;
import com.lanvozo.moudle_base.bean.UserSpaceListEntity;
import com.lanvozo.moudle_base.bean.WatermarkPreviewResponse;
import com.lanvozo.moudle_base.bean.WeChatPayCodeResponse;
import com.lanvozo.moudle_base.commondentity.ShootOrderDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit resolves a path with a leading slash against the host root of the base URL, dropping
 * any path the base URL has; a path without one is resolved under the base URL's path. So the two
 * forms used here reach the same place only if the base URL has no path. Each Observable is cold:
 * nothing is sent until subscription, and each subscription sends the request again. A part name
 * such as file\"; filename=\"launcher.png closes the quoted name early, so the part's
 * Content-Disposition carries the name file and that fixed filename, whatever the bytes are.
 */
public interface BaseModuleApi {

    /**
     * Form-encoded, so each map entry becomes one field of an application/x-www-form-urlencoded
     * body. Retrofit rejects a null map, key or value with an IllegalArgumentException when the
     * request is built. The path has no union-photog prefix, like every other field-map method in
     * this interface, so it resolves directly under the base URL.
     */
    @FormUrlEncoded
    @POST("user/findByUserIdAndType")
    Observable<BaseResultBean<UserIdAndTypeResponse>> findByUserIdAndType(@FieldMap Map<String, String> map);

    //登录
    @POST("/union-photog/login/user/loginByPassword")
    Observable<BaseResultBean<LoginResponse>> login(@Body RequestBody body);

    //注销账号
    @POST("union-photog/login/user/cancelAccount")
    Observable<BaseResultBean<String>> logoutAccount();

    //创建相册
    @POST("union-photog/album/createAlbum")
    Observable<BaseResultBean<CreateAlbumResponse>> crateAlbum(@Body RequestBody body);

    //相册列表
    @POST("union-photog/album/showAlbum")
    Observable<BaseResultBean<ShowAlbumResponse>> showAlbum(@Body RequestBody body);

    //回收站相册列表
    @POST("union-photog/album/showAlbumRecycleBin")
    Observable<BaseResultBean<ShowRecycleBinResponse>> showAlbumRecycleBin(@Body RequestBody body);

    //删除回收站相册
    @POST("/union-photog/album/deleteRecycleBinAlbum")
    Observable<BaseResultBean<String>> deleteRecycleBinAlbum(@Body RequestBody body);

    //访客&主办信息
    @POST("union-photog/guestAndSponsor/getGuestAndSponsor")
    Observable<BaseResultBean<GetOrganizerAndGuestResponse>> getGuestAndOrganizer(@Body RequestBody body);

    //设置相册信息
    @POST("union-photog/album/setupAlbum")
    Observable<BaseResultBean<String>> setupAlbum(@Body RequestBody body);

    //查询单个相册
    @POST("union-photog/album/getAlbum")
    Observable<BaseResultBean<GetAlbumInfoResponse>> getAlbum(@Body RequestBody body);

    /**
     * Takes no argument, so the POST goes out with an empty body. The data type argument is String
     * rather than a bean, so no bean mapping is declared for the reply, and a caller needing
     * structured province entries has to parse them from that String itself.
     */
    @POST("union-photog/album/getProvince")
    Observable<BaseResultBean<String>> getProvince();

    /**
     * Uses the same String-typed data as getProvince, but this request carries a caller-built
     * RequestBody. Retrofit sends a RequestBody unchanged, so its fields and media type are
     * exactly what the caller encoded.
     */
    @POST("union-photog/album/getCity")
    Observable<BaseResultBean<String>> getCity(@Body RequestBody body);

    /**
     * Posts to the same getCityForIP path as getCityForIp further down, with no body in either
     * case. The two differ only in the declared data type, City here and String there, and that
     * type argument is all that tells the converter which shape to build from the same response.
     */
    @POST("union-photog/album/getCityForIP")
    Observable<BaseResultBean<City>> getDefaultCity();

    //复制相册
    @POST("union-photog/copyAlbum")
    Observable<BaseResultBean<CopyAlbumResponse>> copy(@Body RequestBody body);

    //判断数据统计
    @POST("union-photog/checkAlbumDataStatistics")
    Observable<BaseResultBean<CheckStatisticsResponse>> checkStatistics(@Body RequestBody body);

    //删除相册
    @POST("union-photog/deleteAlbum")
    Observable<BaseResultBean<DeleteAlbumResponse>> deleteAlbum(@Body RequestBody body);

    //退出相册
    @POST("union-photog/album/exitAlbum")
    Observable<BaseResultBean<String>> exitAlbum(@Body RequestBody body);

    //恢复相册
    @POST("/union-photog/album/resumeAlbum")
    Observable<BaseResultBean<String>> resumeAlbum(@Body RequestBody body);

    //上传日志
    @POST("union-photog/log/logText")
    Observable<BaseResultBean<String>> logText(@Body RequestBody body);

    //获取验证码
    @POST("/union-photog/login/user/sendVerifyCode")
    Observable<BaseResultBean<GetVerifyCodeResponse>> getVerifyCode(@Body RequestBody body);

    //重置账号密码
    @POST("/union-photog/login/user/updatePassWord")
    Observable<BaseResultBean<String>> resetPassword(@Body RequestBody body);

    //获取我的资产
    @POST("union-photog/myInfo/queryMyAsset")
    Observable<BaseResultBean<GetPropertyResponse>> getProperty(@Body RequestBody body);

    //获取存储空间信息
    @POST("union-photog/myInfo/queryStorageInfo")
    Observable<BaseResultBean<GetStorageDetailsResponse>> queryStorageDetails(@Body RequestBody body);

    //注册
    @POST("/union-photog/login/user/register")
    Observable<BaseResultBean<String>> register(@Body RequestBody body);

    //闪电上传
    @POST("union-photog/album/flashUpload")
    Observable<BaseResultBean<String>> flashUpload(@Body RequestBody body);

    //查询图片批次集合
    @POST("union-photog/photoManage/queryUploadPhotoBatch")
    Observable<BaseResultBean<QueryPhotoListResponse>> queryUploadPhotoBatch(@Body RequestBody body);

    //查询所有图片的集合
    @POST("union-photog/photoManage/queryPhotoList")
    Observable<BaseResultBean<QueryPhotoListResponse>> queryPhotoList(@Body RequestBody body);

    //查询商品条目
    @POST("union-photog/shoppingCenter/queryProductItem")
    Observable<BaseResultBean<List<QueryProductItemResponse>>> queryProductItem(@Body RequestBody body);

    //查询我的存储
    @POST("union-photog/shoppingCenter/queryMyStorage")
    Observable<BaseResultBean<QueryMyStorageResponse>> queryMyStorage(@Body RequestBody body);

    //获取存储升级价格
    @POST("union-photog/shoppingCenter/getBuyStoragePrice")
    Observable<BaseResultBean<GetStoragePriceResponse>> getStoragePrice(@Body RequestBody body);

    //获取支付二维码
    @POST("union-photog/shoppingCenter/pay")
    Observable<BaseResultBean<String>> getPayQRCode(@Body RequestBody body);

    //获取微信支付二维码
    @POST("union-photog/shoppingCenter/pay")
    Observable<BaseResultBean<WeChatPayCodeResponse>> getWeChatPayQRCode(@Body RequestBody body);

    //获取存储订单号
    @POST("union-photog/shoppingCenter/getBuyStorageOrderNo")
    Observable<BaseResultBean> getStorageOrderNo(@Body RequestBody body);

    //信息反馈
    @POST("union-photog/myInfo/suggest")
    Observable<BaseResultBean> feedback(@Body RequestBody body);

    //修改密码
    @POST("union-photog/myInfo/modifyPassword")
    Observable<BaseResultBean<String>> modifyPassword(@Body RequestBody body);

    //我的优惠券
    @POST("union-photog/myInfo/queryMycoupon")
    Observable<BaseResultBean<GetCouponResponse>> getCoupon(@Body RequestBody body);

    //批量删除图片
    @POST("union-photog/photoManage/deletePhotoBatch")
    Observable<BaseResultBean<String>> deletePhotoBatch(@Body RequestBody body);

    //通知上传完成
    @POST("union-photog/album/notifyUploadSuccess")
    Observable<BaseResultBean<GetNotifyUploadSuccessResponse>> notifyUploadSuccess(@Body RequestBody body);

    //获取引导页设置
    @POST("union-photog/launchPage/getlaunchPage")
    Observable<BaseResultBean<GetLauncherPageResponse>> getLauncherPage(@Body RequestBody body);

    //设置引导页
    @Multipart
    @POST("union-photog/launchPage/uploadLaunchPage")
    Observable<BaseResultBean<SetLauncherPageResponse>> uploadLauncherPage(@Query("albumCode") String albumCode,
                                                                           @Query("key") String key,
                                                                           @Query("launchPageCopyWriting") String launchPageCopyWriting,
                                                                           @Query("launchPageStatus") boolean launchPageStatus,
                                                                           @Query("launchPageType") int launchPageType,
                                                                           @Part("file\"; filename=\"launcher.png") RequestBody fileImage);

    //设置引导页
    @POST("union-photog/launchPage/uploadLaunchPage")
    Observable<BaseResultBean<SetLauncherPageResponse>> uploadLauncherPage(@Query("albumCode") String albumCode,
                                                                           @Query("key") String key,
                                                                           @Query("launchPageCopyWriting") String launchPageCopyWriting,
                                                                           @Query("launchPageStatus") boolean launchPageStatus,
                                                                           @Query("launchPageType") int launchPageType);

    //根据IP获取城市
    @POST("union-photog/album/getCityForIP")
    Observable<BaseResultBean<String>> getCityForIp();

    //设置相册logo
    @POST("union-photog/logo/saveAlbumLogo")
    Observable<BaseResultBean<String>> saveAlbumLogo(@Body RequestBody body);

    //获取相册logo
    @POST("union-photog/logo/getLogo")
    Observable<BaseResultBean<GetLogoResponse>> getLogo(@Body RequestBody body);

    //获取相册logo
    @POST("union-photog/logo/getLogo")
    Observable<BaseResultBean> getLogoUntyped(@Body RequestBody body);

    //添加logo
    @POST("union-photog/logo/addUserLogoList")
    Observable<BaseResultBean<AddUserLogoResponse>> addLogo(@Body RequestBody body);

    //获取logo列表
    @POST("union-photog/logo/getLogoListForUser")
    Observable<BaseResultBean<GetLogoListForUserResponse>> getUserLogoList(@Body RequestBody body);

    //改变logo
    @POST("union-photog/logo/albumConsume")
    Observable<BaseResultBean<String>> useLogo(@Body RequestBody body);

    //删除logo
    @POST("union-photog/logo/deleteUserLogoList")
    Observable<BaseResultBean<String>> deleteLogo(@Body RequestBody body);

    //添加访客
    @Multipart
    @POST("union-photog/guestAndSponsor/addGuest")
    Observable<BaseResultBean<String>> addGuest(@Query("albumCode") String albumCode,
                                                @Query("guestDetails") String guestDetails,
                                                @Query("guestProfile") String guestProfile,
                                                @Query("name") String name,
                                                @Query("guestIndex") String index,
                                                @Part("file\"; filename=\"guestImage.png") RequestBody fileImage);

    //编辑访客
    @POST("union-photog/guestAndSponsor/editGuest")
    Observable<BaseResultBean<String>> editGuest(@Query("albumCode") String albumCode,
                                                 @Query("guestKey") String guestKey,
                                                 @Query("guestDetails") String guestDetails,
                                                 @Query("guestProfile") String guestProfile,
                                                 @Query("name") String name,
                                                 @Query("guestIndex") String index,
                                                 @Query("id") int id);

    //编辑访客
    @Multipart
    @POST("union-photog/guestAndSponsor/editGuest")
    Observable<BaseResultBean<String>> editGuest(@Query("albumCode") String albumCode,
                                                 @Query("guestKey") String guestKey,
                                                 @Query("guestDetails") String guestDetails,
                                                 @Query("guestProfile") String guestProfile,
                                                 @Query("name") String name,
                                                 @Query("guestIndex") String index,
                                                 @Query("id") int id,
                                                 @Part("file\"; filename=\"guestImage.png") RequestBody fileImage);

    //删除访客
    @POST("union-photog/guestAndSponsor/deleteGuest")
    Observable<BaseResultBean<String>> deleteGuest(@Body RequestBody body);

    //添加主办方
    @Multipart
    @POST("union-photog/guestAndSponsor/addSponsor")
    Observable<BaseResultBean<String>> addOrganizer(@Query("albumCode") String albumCode,
                                                    @Query("sponsorProfile") String sponsorProfile,
                                                    @Query("name") String name,
                                                    @Query("sponsorIndex") String index,
                                                    @Part("file\"; filename=\"Image.png")RequestBody Image);
    //添加主办方
    @Multipart
    @POST("union-photog/guestAndSponsor/addSponsor")
    Observable<BaseResultBean<String>> addOrganizer(@Query("albumCode") String albumCode,
                                                    @Query("sponsorProfile") String sponsorProfile,
                                                    @Query("name") String name,
                                                    @Query("sponsorIndex") String index,
                                                    @Part("file\"; filename=\"Image.png")RequestBody Image,
                                                    @Part("code\"; filename=\"qrCodeImage.png")RequestBody qrCodeImage);
    //编辑主办方
    @POST("union-photog/guestAndSponsor/editSponsor")
    Observable<BaseResultBean<String>> editOrganizer(@Body RequestBody body);

    //删除主办方
    @POST("union-photog/guestAndSponsor/deleteSponsor")
    Observable<BaseResultBean<String>> deleteOrganizer(@Body RequestBody body);

    //移动主办方
    @POST("union-photog/guestAndSponsor/moveSponsor")
    Observable<BaseResultBean<String>> moveOrganizer(@Body RequestBody body);

    //移动访客
    @POST("union-photog/guestAndSponsor/moveGuest")
    Observable<BaseResultBean<String>> moveGuest(@Body RequestBody body);

    //开启关闭访客和主办方
    @POST("union-photog/guestAndSponsor/isNotShowGuestAndSponspor")
    Observable<BaseResultBean<String>> isOpenGuestAndOrganizer(@Body RequestBody body);

    //添加邀请摄影师
    @POST("/union-photog/invitation/addPhotographer")
    Observable<BaseResultBean<String>> invitePhotographer(@Body RequestBody body);

    //邀请摄影师列表
    @POST("/union-photog/invitation/getLivePhotographer")
    Observable<BaseResultBean<PhotographerResponse>> getLivePhotographer(@Body RequestBody body);

    //删除邀请摄影师
    @POST("/union-photog/invitation/deletePhotographer")
    Observable<BaseResultBean<String>> deletePhotographer(@Body RequestBody body);

    //删除导播
    @POST("union-photog/invitation/deleteCartographer")
    Observable<BaseResultBean<String>> deleteCartographer(@Body RequestBody body);

    //获取导播信息
    @POST("union-photog/invitation/getLiveCartographer")
    Observable<BaseResultBean<GetLiveCartographerResponse>> getLiveCartographer(@Body RequestBody body);

    //添加导播
    @POST("union-photog/invitation/addCartographer")
    Observable<BaseResultBean<String>> inviteCartographer(@Body RequestBody body);

    //获取客服信息
    @POST("/union-photog/homePage/getCustomerServiceInfo")
    Observable<BaseResultBean<GetCustomerServiceQRCodeResponse>> getCustomerServiceInfo();

    //获取首页
    @POST("/union-photog/homePage/getHomePage")
    Observable<BaseResultBean<GetHomePageResponse>> getHomePage();

    //获取相册首页开关
    @POST("/union-photog/homePage/getAlbumHomeSwitch")
    Observable<BaseResultBean<GetAlbumHomeSwitchResponse>> getAlbumHomeSwitch(@Body RequestBody body);

    //更新相册首页开关
    @POST("/union-photog/homePage/updateAlbumHomeSwitch")
    Observable<BaseResultBean<String>> updateAlbumHomeSwitch(@Body RequestBody body);

    //查询最近使用过的导播
    @POST("union-photog/invitation/getUsedCartographer")
    Observable<BaseResultBean<List<GetRecentCartographerResponse>>> getRecentCartographer(@Body RequestBody body);

    //查询最近使用过摄影师
    @POST("/union-photog/invitation/getUsedPhotographer")
    Observable<BaseResultBean<List<RecentPhotographerResponse>>> getRecentPhotographer(@Body RequestBody body);

    //设置审核类型
    @POST("union-photog/invitation/setAuditType")
    Observable<BaseResultBean<String>> setAuditType(@Body RequestBody body);

    //删除助手
    @POST("union-photog/invitation/deleteAuditor")
    Observable<BaseResultBean<String>> deleteAuditor(@Body RequestBody body);

    //设置浏览方式
    @POST("union-photog/browse/setBorwseBy")
    Observable<BaseResultBean<String>> setBrowseSetting(@Body RequestBody body);

    //获取浏览方式
    @POST("union-photog/browse/getBorwseBy")
    Observable<BaseResultBean<GetBrowseSettingResponse>> getBrowseSetting(@Body RequestBody body);

    //设置追加浏览
    @POST("union-photog/browse/setViewsAppend")
    Observable<BaseResultBean<String>> setBrowseAppend(@Body RequestBody body);
    //设置浏览展示
    @POST("union-photog/browse/setViewsType")
    Observable<BaseResultBean<String>> setBrowseShow(@Body RequestBody body);

    //设置图片质量
    @POST("union-photog/browse/setPhotoQuality")
    Observable<BaseResultBean<String>> setPhotoQuality(@Body RequestBody body);

    //获取二维码和下载地址
    @POST("union-photog/getQrcodeAndDownloadUrl")
    Observable<BaseResultBean<GetDownloadUrlResponse>> getDownloadUrl();

    //设置修版类型
    @POST("union-photog/invitation/setRevisionType")
    Observable<BaseResultBean<String>> setRevisionType(@Body RequestBody body);

    //获取指定自定义品牌
    @POST("union-photog/customBrand/getCustomBrand")
    Observable<BaseResultBean<GetCustomBrandResponse>> getBrand(@Body RequestBody body);

    //测试接口
    @POST("/union-photog/tag/deleteTag")
    Observable<BaseResultBean<String>> test();

    //设置自定义品牌
    @POST("union-photog/customBrand/saveCustomBrand")
    Observable<BaseResultBean<String>> saveBrand(@Body RequestBody body);

    /**
     * Takes no argument and posts an empty body, with the version details declared as
     * UpdateAppResponse. The nearby getBrandUntyped shares its path with getBrand, and
     * getLogoUntyped shares its path with getLogo. Both return the raw BaseResultBean, so their
     * data has no declared bean type and callers handle it without compile-time typing.
     */
    @POST("union-photog/myInfo/updateApp")
    Observable<BaseResultBean<UpdateAppResponse>> getAppVersion();

    //获取自定义品牌
    @POST("union-photog/customBrand/getCustomBrand")
    Observable<BaseResultBean> getBrandUntyped(@Body RequestBody body);

    //设置是否展示底部品牌
    @POST("union-photog/customBrand/isNotShowBottomBrand")
    Observable<BaseResultBean<String>> setIsShowBrand(@Body RequestBody body);

    //添加相册标签
    @POST("union-photog/tag/addTag")
    Observable<BaseResultBean<String>> addTag(@Body RequestBody body);

    //获取当前相册所有标签
    @POST("union-photog/tag/getTag")
    Observable<BaseResultBean<List<GetTagResponse>>> getTag(@Body RequestBody body);

    //删除标签
    @POST("/union-photog/tag/deleteTag")
    Observable<BaseResultBean<String>> deleteTag(@Body RequestBody body);

    //设置是否展示标签
    @POST("union-photog/tag/isNotShowTag")
    Observable<BaseResultBean<String>> isShowTag(@Body RequestBody body);

    //修改标签
    @POST("union-photog/tag/editTag")
    Observable<BaseResultBean<String>> editTag(@Body RequestBody body);

    //移动标签
    @POST("union-photog/tag/moveSort")
    Observable<BaseResultBean<String>> moveSort(@Body RequestBody body);


    /**
     * Form-encoded like findByUserIdAndType: the map's entries become form fields, and a null map,
     * key or value fails when the request is built. Its relative path under album/ sits outside
     * union-photog, as do the other field-map paths under order/, coupon/, library/ and goods/.
     * All of them resolve directly under the base URL, and the data here is declared as a
     * LivingBean.
     */
    @FormUrlEncoded
    @POST("album/findUserLivings")
    Observable<BaseResultBean<LivingBean>> findAlLivingList(@FieldMap Map<String, String> map);

    //查询购买记录
    @FormUrlEncoded
    @POST("order/findOrderListByType")
    Observable<BaseResultBean<PurchaseRecordsResponse>> findPurchaseRecords(@FieldMap Map<String, String> map);

    //设置照片加密
    @POST("union-photog/encryption/setLiveEncryptionType")
    Observable<BaseResultBean<String>> setLiveEncryptionType(@Body RequestBody body);

    //获取加密类型
    @POST("union-photog/encryption/getLiveEncryptionType")
    Observable<BaseResultBean<GetEncryptionResponse>> getEncryptionType(@Body RequestBody body);

    //获取图片质量
    @POST("union-photog/browse/getPhotoQuality")
    Observable<BaseResultBean<GetPicQualityResponse>> getPhotoQuality(@Body RequestBody body);

    //设置加密密码
    @POST("union-photog/encryption/setLiveEncryptionPassword")
    Observable<BaseResultBean<String>> setLiveEncryptionPassword(@Body RequestBody body);

    //添加白名单
    @POST("union-photog/encryption/addWhiteList")
    Observable<BaseResultBean<String>> addWhiteList(@Body RequestBody body);

    //编辑白名单接口
    @POST("union-photog/encryption/editWhiteList")
    Observable<BaseResultBean<String>> editWhiteList(@Body RequestBody body);

    //删除白名单
    @POST("union-photog/encryption/deleteWhiteList")
    Observable<BaseResultBean<String>> deleteWhiteList(@Body RequestBody body);

    //设置定时增长
    @POST("union-photog/browse/regularIncrease")
    Observable<BaseResultBean<String>> setRegularIncrease(@Body RequestBody body);

    //检查阿里支付宝订单状态
    @POST("union-photog/shoppingCenter/checkAlipay")
    Observable<BaseResultBean<CheckAlipayResponse>> checkAliPay(@Body RequestBody body);

    //检查微信支付订单状态
    @POST("union-photog/shoppingCenter/checkWechatPay")
    Observable<BaseResultBean<CheckAlipayResponse>> checkWechatPay(@Body RequestBody body);

    //获取banner图
    @POST("union-photog/banner/getAlbumBanner")
    Observable<BaseResultBean<GetAlbumBannerResponse>> getAlbumBanner(@Body RequestBody body);

    //上传banner图url
    @POST("union-photog/banner/uploadBannerUrl")
    Observable<BaseResultBean<String>> uploadBannerPicUrl(@Body RequestBody body);

    //删除banner图
    @POST("union-photog/banner/deleteBannerCover")
    Observable<BaseResultBean<String>> deleteBannerCover(@Body RequestBody body);

    //是否展示banner
    @POST("union-photog/banner/isNotShowBanner")
    Observable<BaseResultBean<String>> isNotShowBanner(@Body RequestBody body);

    //删除banner图片
    @POST("union-photog/banner/deletePhoto")
    Observable<BaseResultBean<String>> deleteBannerPhoto(@Body RequestBody body);

    //保存特效设置接口
    @POST("union-photog/ai/savePresetAiEditPhoto")
    Observable<BaseResultBean<String>> savePresentAiEditSetting(@Body RequestBody body);

    //更新特效设置接口
    @POST("union-photog/ai/updateAiEditPhoto")
    Observable<BaseResultBean<String>> updateAiEditPhoto(@Body RequestBody body);

    //获取特效设置接口
    @POST("union-photog/ai/getAiEditPhoto")
    Observable<BaseResultBean<GetAiEditSettingResponse>> getAiEditSetting(@Body RequestBody body);

    //智能修版获取当前相册时长和图片数量
    @POST("union-photog/ai/getAiRevisionDurationAndNum")
    Observable<BaseResultBean<GetAiRevisionResponse>> getAiRevisionDurationAndNum(@Body RequestBody body);

    //开始修版
    @POST("union-photog/ai/startAiRevision")
    Observable<BaseResultBean<String>> startRevision(@Body RequestBody body);

    /**
     * Shares the getAiEditPhoto path with getAiEditSetting. The request is built the same way, and
     * only the declared data type differs: GetAiEditPhotoResponse here versus
     * GetAiEditSettingResponse there. Any change to the server's reply therefore has to suit both
     * beans. The same pairing exists for aiPhotoPreview (AiPreviewPhotoResponse or String) and for
     * shoppingCenter/pay (String or WeChatPayCodeResponse).
     */
    @POST("union-photog/ai/getAiEditPhoto")
    Observable<BaseResultBean<GetAiEditPhotoResponse>> getAIEditPhoto(@Body RequestBody body);

    //按相册获取提取列表
    @POST("union-photog/photoManage/getExtractListByAlbumId")
    Observable<BaseResultBean<GetExtractResp>> getExtractList(@Body RequestBody body);

    //获取默认修版设置
    @POST("union-photog/ai/getDefaultAiRevision")
    Observable<BaseResultBean<List<GetDefaultAiRevisionResponse>>> getDefaultAiRevision();

    //更改预设列表名字
    @POST("union-photog/ai/updatePresetName")
    Observable<BaseResultBean<String>> updatePresetName(@Body RequestBody body);

    //删除修版历史预设
    @POST("union-photog/ai/deletePreset")
    Observable<BaseResultBean<String>> deletePreset(@Body RequestBody body);

    //获取预设列表
    @POST("union-photog/ai/getPresetList")
    Observable<BaseResultBean<List<GetPresetListResponse>>> getPresetList(@Body RequestBody body);

    //获取预设修版设置
    @POST("union-photog/ai/getPresetAiEditPhoto")
    Observable<BaseResultBean<GetAiEditSettingResponse>> getPresetAiEditPhoto(@Body RequestBody body);

    //上传修版图片
    @Multipart
    @POST("union-photog/ai/uploadAiPhoto")
    Observable<BaseResultBean<UploadAiPhotoResponse>> uploadAiPhoto(@Part("file\"; filename=\"aiPhoto.png") RequestBody image);

    //停止智能修版
    @POST("union-photog/ai/stopAiRevision")
    Observable<BaseResultBean<String>> stopAiRevision(@Body RequestBody body);

    //修版预览图
    @POST("union-photog/ai/aiPhotoPreview")
    Observable<BaseResultBean<AiPreviewPhotoResponse>> aiPreviewPhoto(@Body RequestBody body);

    //修版预览图
    @POST("union-photog/ai/aiPhotoPreview")
    Observable<BaseResultBean<String>> aiPhotoPreview(@Body RequestBody body);

    //水印预览
    @POST("union-photog/share/watermarkPreview")
    Observable<BaseResultBean<WatermarkPreviewResponse>> watermarkPreview(@Body RequestBody body);

    //获取个人信息
    @POST("union-photog/myInfo/myInfo")
    Observable<BaseResultBean<GetMineInfoResponse>> getMineInfo();

    //查询订单优惠券详情
    @FormUrlEncoded
    @POST("coupon/findOrderCouponDetail")
    Observable<BaseResultBean<FindCouponDetailResponse>> findCouponDetail(@FieldMap Map<String, String> map);

    //修改个人信息
    @POST("union-photog/myInfo/modifyUserInfo")
    Observable<BaseResultBean<String>> modifyUserInfo(@Query("nickname") String nickname, @Query("cityId") int cityId, @Query("gender") int gender);

    //修改个人信息
    @Multipart
    @POST("union-photog/myInfo/modifyUserInfo")
    Observable<BaseResultBean<String>> modifyUserInfo(@Query("nickname") String nickname, @Query("cityId") int cityId, @Query("gender") int gender, @Part("file\"; filename=\"head.png") RequestBody image);

    /**
     * Form-encoded, so the map entries become form fields and Retrofit rejects null ones. The
     * result is declared as a ShootOrderDetailEntity from the commondentity package rather than
     * the bean package. Just below, getAlbumInfo posts to the same getAlbum path as getAlbum but
     * takes a GetAlbumInfoRequest bean as its body, which the installed converter serializes,
     * whereas getAlbum passes a caller-built RequestBody through unchanged.
     */
    @FormUrlEncoded
    @POST("album/findShootOrderDetail")
    Observable<BaseResultBean<ShootOrderDetailEntity>> findShootOrderDetail(@FieldMap Map<String, String> map);

    //获取指定相册的信息
    @POST("union-photog/album/getAlbum")
    Observable<BaseResultBean<GetAlbumInfoResponse>> getAlbumInfo(@Body GetAlbumInfoRequest body);

    //更改相册banner图展示方式
    @POST("union-photog/banner/setAlbumBannerShowType")
    Observable<BaseResultBean<String>> setAlbumBannerShowType(@Body RequestBody body);

    //设置直播间链接
    @POST("union-photog/banner/setliveLink")
    Observable<BaseResultBean<String>> setLiveLink(@Body RequestBody body);

    //查询购买属性价格
    @POST("union-photog/shoppingCenter/getBuyUserPropertyPrice")
    Observable<BaseResultBean<GetUserPropertyPriceResponse>> getUserPropertyPrice(@Body RequestBody body);

    //获取购买属性订单号
    @POST("union-photog/shoppingCenter/getBuyUserPropertyOrderNo")
    Observable<BaseResultBean> getUserPropertyOrderNo(@Body RequestBody body);

    //获取会员价格
    @POST("union-photog/shoppingCenter/getBuyVipPrice")
    Observable<BaseResultBean<GetBuyVipPriceResponse>> getVipPrice(@Body RequestBody body);

    //获取会员订单号
    @POST("union-photog/shoppingCenter/getBuyVipOrderNo")
    Observable<BaseResultBean> getVipOrderNo(@Body RequestBody body);

    //获取分享数据
    @POST("union-photog/share/getAlbumShare")
    Observable<BaseResultBean<GetAlbumShareResponse>> getAlbumShare(@Body RequestBody body);

    //获取分享特定分享数据
    @POST("union-photog/preview")
    Observable<BaseResultBean<GetShareInfoContentResponse>> getShareInfo(@Body RequestBody body);

    //保存分享数据
    @Multipart
    @POST("union-photog/share/saveAlbumShare")
    Observable<BaseResultBean<SaveAlbumShareResponse>> saveAlbumShare(@Query("albumCode") String albumCode,
                                                                      @Query("key") String key,
                                                                      @Query("wxContent") String wxContent,
                                                                      @Query("wxTitle") String wxTitle,
                                                                      @Part("file\"; filename=\"share.png")RequestBody image);


    //保存分享数据
    @POST("union-photog/share/saveAlbumShare")
    Observable<BaseResultBean<SaveAlbumShareResponse>> saveAlbumShare(@Query("albumCode") String albumCode,
                                                                      @Query("key") String key,
                                                                      @Query("wxContent") String wxContent,
                                                                      @Query("wxTitle") String wxTitle);

    //保存或更新banner封面
    @POST("union-photog/banner/saveOrUpdateBannerCover")
    Observable<BaseResultBean<SaveOrUpdateBannerCoverResponse>> saveOrUpdateBannerCover(@Body RequestBody body);

    //保存或更新banner视频
    @Multipart
    @POST("union-photog/banner/saveOrUpdateBannerPhoto")
    Observable<BaseResultBean<SaveOrUpdateBannerPhotoResponse>> saveOrUpdateBannerPhotoVideo(@Query("albumCode")String albumCode,
                                                                                              @Query("fileType")int fileType,
                                                                                              @Part("file\"; filename=\"bannerVideo.mp4")RequestBody image);

    //保存或更新banner视频
    @Multipart
    @POST("union-photog/banner/saveOrUpdateBannerPhoto")
    Observable<BaseResultBean<SaveOrUpdateBannerPhotoResponse>> saveOrUpdateBannerPhotoVideo(@Query("albumCode")String albumCode,
                                                                                              @Query("key")String key,
                                                                                              @Query("bannerId")int bannerId,
                                                                                              @Query("fileType")int fileType,
                                                                                              @Part("file\"; filename=\"bannerVideo.mp4")RequestBody image);

    //保存或更新banner图片
    @Multipart
    @POST("union-photog/banner/saveOrUpdateBannerPhoto")
    Observable<BaseResultBean<SaveOrUpdateBannerPhotoResponse>> saveOrUpdateBannerPhotoPic(@Query("albumCode")String albumCode,
                                                                                            @Query("fileType")int fileType,
                                                                                            @Part("file\"; filename=\"bannerPhoto.png")RequestBody image);

    //保存或更新banner图片
    @Multipart
    @POST("union-photog/banner/saveOrUpdateBannerPhoto")
    Observable<BaseResultBean<SaveOrUpdateBannerPhotoResponse>> saveOrUpdateBannerPhotoPic(@Query("albumCode")String albumCode,
                                                                                            @Query("key")String key,
                                                                                            @Query("bannerId")int bannerId,
                                                                                            @Query("fileType")int fileType,
                                                                                            @Part("file\"; filename=\"bannerPhoto.png")RequestBody image);

    //查询用户云图库
    @FormUrlEncoded
    @POST("library/queryUserLibrary")
    Observable<BaseResultBean<UserSpaceListEntity>> queryUserLibrary(@FieldMap Map<String, String> map);

    //查询商场商品
    @FormUrlEncoded
    @POST("goods/findGoodsByType")
    Observable<BaseResultBean<MallCommodityResponseBean>> getMallCommodities(@FieldMap Map<String, String> map);

    //推荐云空间商品
    @FormUrlEncoded
    @POST("library/recommendLibraryGoodsList")
    Observable<BaseResultBean<CloudStorageCommodityResponse>> recommendLibraryGoodsList(@FieldMap Map<String, String> map);

    //查询助手列表
    @POST("union-photog/invitation/getAuditor")
    Observable<BaseResultBean<GetAuditorResponse>> getAuditor(@Body RequestBody body);

    //添加助手
    @POST("union-photog/invitation/addAuditor")
    Observable<BaseResultBean<String>> addAuditor(@Body RequestBody body);
}
