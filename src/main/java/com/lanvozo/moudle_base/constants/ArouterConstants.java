/*
 * Collects string constants that name navigation destinations and the keys of values passed to
 * them. They come in two forms. Path values start with a slash and a first segment such as /user,
 * /album, /main, /vbox or /uploadpic. Key values have no slash and are plain words such as "data"
 * or "payMoney". Keys sit under the path they belong to and share its name prefix, so
 * USER_ACTIVITY_CARD_content goes with USER_ACTIVITY_CARD. Each value is a compile-time constant,
 * so classes that use it hold their own copy and must be rebuilt when it changes.
 */
package com.lanvozo.moudle_base.constants;

public class ArouterConstants {

    /**
     * Its value differs from USER_FORGET_PWD only in letter case, so an exact, case-sensitive
     * string match treats the two as separate paths.
     */
    public static final String USER_ACCOUNT_FORGET_PWD = "/user/forgetPWDActivity";
    //充值
    public static final String USER_ACCOUNT_RECHARGE = "/user/rechargeActivity";
    //消息
    public static final String USER_ACTIVITY_MESSAGE = "/user/messageActivity";

    //修改昵称
    public static final String USER_ACTIVITY_USER = "/user/userEditActivity";
    /**
     * This is a key, not a path, since it has no leading slash; its value "userInfo" goes with
     * USER_ACTIVITY_USER above.
     */
    public static final String USER_ACTIVITY_USER_edit = "userInfo";

    //地址
    public static final String USER_ACTIVITY_ADDRESS = "/user/addressActivity";
    /**
     * This key is paired with USER_ACTIVITY_ADDRESS by its name prefix and is the only key
     * declared for that path.
     */
    public static final String USER_ACTIVITY_ADDRESS_type = "isChooseAddress";
    //账单
    public static final String USER_ACTIVITY_CARD = "/user/cardActivity";
    /**
     * Three keys for USER_ACTIVITY_CARD follow, and their values drop the field prefix; for
     * example, USER_ACTIVITY_CARD_orderAmount is just "orderAmount".
     */
    public static final String USER_ACTIVITY_CARD_content = "content";
    public static final String USER_ACTIVITY_CARD_orderAmount = "orderAmount";
    public static final String USER_ACTIVITY_CARD_orderType = "orderType";
    //订单详情
    public static final String USER_ACTIVITY_ORDER_detail = "/user/orderDetailActivity";
    public static final String USER_ACTIVITY_ORDER_detail_data = "data";
    /**
     * Its value "isOrderAffirm" is not the same string as USER_ORDER_affirm's "orderAffirm", so
     * the two keys cannot be swapped.
     */
    public static final String USER_ACTIVITY_ORDER_detailtype = "isOrderAffirm";

    /**
     * This is the order confirmation path under /user; ALBUM_ACTIVITY_RETOUCH_SERVICE_PURCHASE is
     * a separate confirmation path under /album.
     */
    public static final String USER_ACTIVITY_ORDER_affirm = "/user/orderAffirmActivity";



    //创建协作相册
    public static final String USER_ACTIVITY_COLL = "/album/collaboration2Activity";

    //空间续费
    public static final String USER_ACTIVITY_SPACE_RENEW = "/user/spaceRenewActivity";

    //空间管理
    public static final String USER_ACTIVITY_SPACE_MANAGER = "/user/spaceManagerActivity";
    //我的云存储
    public static final String USER_ACTIVITY_MY_STORAGE = "/user/myStorageActivity";
    //收入
    public static final String USER_INCOME = "/user/incomeActivity";
    //会员中心
    public static final String USER_VIP = "/user/vipActivity";
    /**
     * USER_VIP, USER_VIP2 and USER_VIP3 are three distinct paths under /user that differ only in
     * the digit in the last segment.
     */
    public static final String USER_VIP2 = "/user/vip2Activity";
    public static final String USER_VIP3 = "/user/vip3Activity";

    /**
     * Both the field name and the value spell the last segment "vedio", and code must use the
     * value as written.
     */
    public static final String USER_vedio = "/user/vedioActivity";

    public static final String USER_CALENDAR = "/user/calendarActivity";
    //邀请码
    public static final String USER_INVITE = "/user/inviteCodeActivity";
    //发单
    public static final String USER_GRAP = "/user/grapActivity";
    /**
     * This key belongs to USER_GRAP; its value is "grapData", not the bare field suffix "data".
     */
    public static final String USER_GRAP_data = "grapData";
    //接单
    public static final String USER_ORDER_TAKE = "/user/orderTakeActivity";
    //其他
    public static final String USER_ORDER_OTHER = "/user/otherActivity";
    //重置密码
    public static final String USER_RESET_PWD = "/user/resetPwdActivity";
    /**
     * This key for USER_RESET_PWD embeds the destination name in its value, unlike short keys such
     * as "data".
     */
    public static final String USER_RESET_PWD_data = "resetPwdActivityData";
    //忘记密码
    public static final String USER_FORGET_PWD = "/user/forgetPwdActivity";
    /**
     * This key for USER_FORGET_PWD joins its parts with an underscore, forgetPwdActivity_phone,
     * unlike the camel-case values of most other keys.
     */
    public static final String USER_FORGET_PWD_phone = "forgetPwdActivity_phone";
    //订单确认
    public static final String USER_ORDER_orderId = "orderId";
    /**
     * Its key value is "orderAffirm"; the path constant for that screen is
     * USER_ACTIVITY_ORDER_affirm.
     */
    public static final String USER_ORDER_affirm = "orderAffirm";

    /**
     * This path names a fragment rather than an activity, and its last segment is all lower case,
     * unlike most /user paths.
     */
    public static final String USER_FRAGEMNT_USER4 = "/user/user4fragment";

    /**
     * Album paths mix upper and lower case in their last segment, so each must be matched exactly
     * as written.
     */
    public static final String ALBUM_IMAGE_MANAGER_ACTIVITY = "/album/ImageManager3Activity";
    //我的vbox
    public static final String VBOX_MY_DEVICE = "/album/mydevice";
    //添加vbox设备
    public static final String ALBUM_ADD_DEVICE = "/album/addDevice";
    //购买vbox设备
    public static final String ALBUM_BUY_DEVICE = "/album/buyDevice";
    //共拍相册
    public static final String ALBUM_IMAGE_LIST = "/album/imageListActivity";
    //当前城市
    public static final String ALBUM_ACTIVITY_CITY = "/album/city";
    //蛙啊编辑
    public static final String ALBUM_WAVA_ACTIVITY = "/album/wavaactivity";
    //微网站编辑预览
    public static final String ALBUM_WEB = "/album/webAlbumActivity";
    //循环相册
    public static final String ALBUM_YEAR_ALBUM_ACTIVITY = "/album/yearAlbumActivity";
    //创建相册
    public static final String ALBUM_CREATE_ALBUM_ACTIVITY = "/album/ScenarioListActivity";
    /**
     * Although it shares the create-album meaning with ALBUM_CREATE_ALBUM_ACTIVITY, it sits under
     * /main with its own last segment, so the two are different destinations.
     */
    public static final String MAIN_CREATE_ALBUM_ACTIVITY = "/main/CreateAlbumActivity";
    //购买相册
    public static final String ALBUM_BUY_ALBUM_ACTIVITY = "/album/buyalbumactivity";
    //发起预约
    public static final String ALBUM_BUY_SERVICE = "/album/serviceAppointmentActivity";
    /**
     * Three keys for ALBUM_BUY_SERVICE; the second and third values append the digits 1 and 2 to
     * the first value.
     */
    public static final String ALBUM_BUY_SERVICE_DATE = "serviceAppointmentActivityData";
    public static final String ALBUM_BUY_SERVICE_DATE1 = "serviceAppointmentActivityData1";
    public static final String ALBUM_BUY_SERVICE_DATE2 = "serviceAppointmentActivityData2";

    //城市
    public static final String ALBUM_ACTIVITY_SELECT_CITY = "/album/ServiceCityActivity";

    //订单确认
    public static final String ALBUM_ACTIVITY_RETOUCH_SERVICE_PURCHASE = "/album/ServiceAffirmActivity";
    //我的回收
    public static final String ALBUM_ACTIVITY_RECYCLER = "/album/recycleActivity";
    //选择上传照片/视频fragement
    public static final String ALBUM_CHOOSE_IMAGE = "/album/chooseFragment";
    //vbox相册/图库
    public static final String ALBUM_FRAGMENT_IMAGE_GALLERY="/album/imageGallery";
    /**
     * Two more fragment paths under /album, each separate from ALBUM_FRAGMENT_IMAGE_GALLERY above.
     */
    public static final String ALBUM_FRAGMENT_MEIZIKU = "/album/meiziku";
    public static final String ALBUM_FRAGMENT_PHOTO_LIB = "/album/photolib";
    //选择城市
    public static final String CHOOSE_CITY_ACTIVITY = "/app/ChooseCityActivity";
    //首页Fragement
    public static final String FRAGMENT_HOME = "/main/homefragment";
    /**
     * This path under /main ends in IMainBgImpl; unlike the screens around it, its last segment
     * does not end in Activity or Fragment.
     */
    public static final String MAIN_IMAINBGIMPL = "/main/IMainBgImpl";
    /*服务路由*/
    //新服务接口
    public static final String ROUTER_SERVICE = "/vgphoto/RouterService";
    //上传服务
    public static final String UPLOAD_SERVICE = "/vgphoto/UploadService";

    //网络摄影相册管理
    public static final String PHOTO_MANAGER_MAIN = "/photo/PhotoAlbumManagerActivity";
    //本地上传服务
    public static final String LOCAL_UPLOAD_SERVICE = "/photo/LocalUploadService";
    //usb连接管理相机
    public static final String USB_CONNECT_MANAGE_PHOTO = "/photo/UsbPhotoActivity";

    //支付
    public static final String APP_ACTIVITY_PAY = "/app/payactivity";
    /**
     * Eight keys for APP_ACTIVITY_PAY follow, and several values do not match their field
     * suffixes; for example, APP_ACTIVITY_PAY_type is "payType" and APP_ACTIVITY_PAY_orderID is
     * "payOrderId".
     */
    public static final String APP_ACTIVITY_PAY_goodsType = "goodsType";
    public static final String APP_ACTIVITY_PAY_goodsName = "goodsName";
    public static final String APP_ACTIVITY_PAY_payNO = "payNO";
    public static final String APP_ACTIVITY_PAY_type = "payType";
    public static final String APP_ACTIVITY_PAY_orderID = "payOrderId";
    public static final String APP_ACTIVITY_PAY_orderNo = "payOrderNo";
    /**
     * Only the key name is fixed here; the constant says nothing about the type or unit of the
     * value stored under it.
     */
    public static final String APP_ACTIVITY_PAY_money = "payMoney";
    public static final String APP_ACTIVITY_PAY_payID = "payId";

    //登录
    public static final String LOGIN_LOGINACTIVITY = "/login/LoginActivity";

    //引导页
    public static final String LOGIN_SPLASHACTIVITY = "/login/splashactivity";

    //主页
    public static final String MAIN_MAINACTIVITY = "/main/mainactivity";

    //拍摄台USB
    public static final String USB_CAMERA_DIRECT_CONNECTION_SERVICE = "/camera/direct/CameraDirectConnectionService";

    //USB直连
    public static final String USB_DIRECT_CHANGE_TASK_ACTIVITY = "/usb/DirectChangeTaskActivity";

    //USB本地拍摄上传
    public static final String USB_SHOOTING_UPLOAD_ACTIVITY = "/usb/ShootingUploadActivity";

    //购买VBox VBoxList详情
    public static final String BUY_VBOX_DETAIL = "/album/buyVboxDetailActivity";

    /**
     * This is the second path in the /camera/direct group, next to
     * USB_CAMERA_DIRECT_CONNECTION_SERVICE, and both end in Service.
     */
    public static final String USB_CAMERA_DCG_PHOTO_SERVICE = "/camera/direct/CameraDCGPhotoService";

    /**
     * The paths below are the only ones in the /vbox group, while vbox screens such as
     * VBOX_MY_DEVICE and ALBUM_ADD_DEVICE sit under /album.
     */
    public static final String VBOX_HOMEPAGE_FRAGMENT = "/vbox/homepageFragment";

    public static final String VBOX_VBOXLIST_DETAIL_FRAGMENT = "/vbox/VBoxListDetailFragment";

    public static final String VBOX_WIFISETTING_ACTIVITY = "/vbox/WifiSettingActivity";
    public static final String VBOX_BIND_HELP_ACTIVITY = "/vbox/BindHelpActivity";
    public static final String VBOX_HELP_ACTIVITY = "/vbox/HelpActivity";
    public static final String VBOX_CHECK_VBOX_ACTIVITY = "/vbox/CheckVboxActivity";
    public static final String VBOX_SUREOPEN_BLUETOOTH_ACTIVITY = "/vbox/SureOpenBluetoothActivity";

    //上传照片service
    public static final String UPLOADPIC_PIC_SERVICE = "/uploadpic/pic/service";
    //usb广播service
    public static final String UPLOADPIC_USBFIND_SERVICE = "/uploadpic/usbfind/service";

    /**
     * Activity paths in the /uploadpic group sit alongside the two service paths above.
     */
    public static final String UPLOADPIC_UPLOADPIC_ACTIVITY = "/uploadpic/UploadPicActivity";

    /**
     * Its last segment is all lower case, while UPLOADPIC_UPLOADPIC_ACTIVITY uses mixed case.
     */
    public static final String UPLOADPIC_PHOTOTOTASK_ACTIVITY = "/uploadpic/phototaskactivity";

    //优惠券
    public static final String PURCHASE_COUPON = "/purchase/CouponActivity";
    //购买中心
    public static final String PURCHASE_CENTER = "/purchase/PurchaseCenterActivity";

    //IM主页面
    public static final String RL_IM_MAIN = "/imkfsdk/ImMainActivity";

    /**
     * From here on the constants are plain keys with no leading slash, not paths.
     */
    public static final String FIRST_TAB = "first_tab";

    public static final String IS_FIRST_LOGIN = "isFirstLogin";
    public static final String IS_TOKEN_TAIL = "isTokenFail";//用于判断token是否过期


    /**
     * The key value "token" differs from SpConstants.CURRENT_LOGIN_USER_TOKEN, so the two keys do
     * not address the same entry.
     */
    public static final String TOKEN = "token";
}
