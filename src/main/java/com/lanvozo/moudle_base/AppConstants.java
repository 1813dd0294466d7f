/*
 * Shared constants: relative service paths for the home, advertisement, activity and album
 * requests, two full upload URLs, and integer codes that select the environment. The relative
 * paths carry no scheme or host, unlike the upload URLs and CERTIFIE_STATIONS.
 */
package com.lanvozo.moudle_base;

public class AppConstants {
    public static final String CERTIFIE_STATIONS="https://gallery.photo-service.example/pg-space/home";
    //首页案例列表
    public static final String HOME_CASE="index/queryIndexCaseList";
    //广告
    public static final String BILL_FINDADVERTISEMENT="index/findAdvertisement";
    //查找指定拍摄订单的活动
    public static final String GET_TASK_BY_SHOOT_ORDERID="activity/findActivityByShootOrderId";
    //查找相册详情
    public final static String GET_ALBUM_DETAIL = "album/findAlbumDetailByAlbumId";
    //查找相册照片
    public final static String GET_ALBUM_PHOTO = "album/findAlbumPhoto";
    //查询上传访问token
    public static final String UPLOAD_GET_ACCESS_TOKEN = "http://union-upload.photo-service.example/upload/getUploadAccessToken";
    //查询上传文件信息
    public static final String UPLOAD_GET_FILE_VO = "http://union-upload.photo-service.example/upload/uploadFileVo";

    /**
     * These two album paths also lack a host, so callers must prefix a base address before
     * requesting them.
     */
    public static final String SEND_TO_LIVE_ALBUM = "album/addAlbumPhotoByPhotoIds";
    public static final String DELETE_FROM_LIVE_ALBUM = "album/recyclePhoto";

    /**
     * 当前设置的环境，取值见 SETTING_FAT / SETTING_UAT / SETTING_PRODUCT
     */
    public static final int CURRENT_SETTING_PRODUCT = 2;

    /**
     * 0是FAT环境（开发环境） 1是UAT环境（测试环境）2 是PRODUCT环境（生产环境）
     */
    public static final int SETTING_FAT = 0;
    public static final int SETTING_UAT = 1;
    /**
     * CURRENT_SETTING_PRODUCT holds 2, which equals this value, so the selected setting is
     * production.
     */
    public static final int SETTING_PRODUCT = 2;
}
