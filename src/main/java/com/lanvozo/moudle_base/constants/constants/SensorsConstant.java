/*
 * Holds the fixed text for analytics tracking as compile-time string constants: collector
 * endpoints for each deployment stage, property keys with their allowed values, custom event
 * names, and the titles, screen URLs and click-element labels of the device-connection,
 * camera-file, photo-management and upload pages. It has no behaviour, no state and no required
 * call order; every member is a public static final String set from a literal. Java treats such
 * fields as constant variables and copies their text into each class that reads them. A changed
 * value therefore reaches a caller only after that caller is recompiled as well.
 */
package com.lanvozo.moudle_base.constants.constants;

public class SensorsConstant {

    /******************************************* 	神策 固定属性 	***************************************** *****/
    //神策服务接口（正式环境）
    public static final String SA_SERVER_URL = "https://analytics.example:8106/sa?project=app_production";
    //神策服务接口（发布版本）
    public static final String SA_SERVER_URL_RELEASE = "https://analytics.example:8106/sa?project=app_production";
    //神策服务接口（FAT环境）
    public static final String SA_SERVER_URL_FAT = "https://analytics.example:8106/sa?project=app_fat";
    //神策服务接口（UAT环境）
    public static final String SA_SERVER_URL_UAT = "https://analytics.example:8106/sa?project=app_uat";

    /**
     * Java names are case-sensitive, so this field and SA_SERVER_URL_RELEASE are separate members
     * that differ only in the case of the suffix. Their text differs only in the project query
     * value, which is default here and app_production in the upper-case one. Check the exact
     * identifier before choosing one or removing either.
     */
    public static final String SA_SERVER_URL_release = "https://analytics.example:8106/sa?project=default";

    /**
     * Process-property key, listed beside the four stage values Start, Success, Failed and Cancel.
     * Renaming the Java identifier leaves the emitted text unchanged. Editing the literal changes
     * the key for every class compiled against it.
     */
    public static final String SENSORS_KEY_PROCESS="vcapp_vbox_process";
    /**
     * Connection-mode key, listed beside the two mode values Bluetooth and HotSpot. Like the
     * process key, it is a plain literal, so the key and its values are only linked by where they
     * are placed in this class.
     */
    public static final String SENSORS_KEY_CONNECTMODE="vcapp_vbox_mode";
    /**
     * Stage values are compared as exact text, case included, so "Start" and "start" would count
     * as different values.
     */
    public static final String SENSORS_VALUE_START="Start";
    public static final String SENSORS_VALUE_SUCCESS="Success";
    /**
     * The failure stage is spelled "Failed", past tense, matching the form of "Success" only by
     * position in this group.
     */
    public static final String SENSORS_VALUE_FAILED="Failed";
    /**
     * A cancelled process has its own value, so a cancel is distinct from a failure within this
     * set of four stages.
     */
    public static final String SENSORS_VALUE_CANCEL="Cancel";
    /**
     * This identifier keeps mixed case after the SENSORS_VALUE_ prefix, unlike its upper-case
     * neighbours, so searches must use that exact spelling.
     */
    public static final String SENSORS_VALUE_Bluetooth="Bluetooth";
    /**
     * The value carries a capital S ("HotSpot"), which must be matched as written wherever the
     * text is compared.
     */
    public static final String SENSORS_VALUE_HOTSPOT="HotSpot";

    //页面浏览
    public static final String SENSORS_APP_VIEW_NAME = "vp_app_view_name";
    //点击事件
    public static final String SENSORS_APP_ELEMENT = "vp_app_element";

    //绑定按钮按下事件
    public static final String SENSORS_EVENT_BIND = "VCloudApp_VBoxBind";
   //点击购买设备事件
    public static final String SENSORS_EVENT_BUY = "VCloudApp_VBoxBuy";
   //蓝牙自动连接成功
    public static final String SENSORS_EVENT_AUTOCONNECT = "VCloudApp_VBoxAutoConnect";
   //连接设备按钮事件
    public static final String SENSORS_EVENT_CONNECT = "VCloudApp_VBoxConnect";
    //重新设置Wi-Fi事件
    public static final String SENSORS_EVENT_RESETWIFI = "VCloudApp_VBoxResetWiFi";

    /**
     * Platform key paired with the fixed VCloudApp value on the next line. Both are literals, so
     * every caller that reads this pair gets the same product-level platform text.
     */
    public static final String SENSORS_VP_PLATFORM = "vp_platform";
    /**
     * A single fixed value, independent of the device or build, for the platform key above.
     */
    public static final String SENSORS_VP_PLATFORM_VALUE = "VCloudApp";
    /**
     * App-platform key, separate from the platform key above. One names the application and the
     * other names the operating system, so both can be read as separate properties.
     */
    public static final String SENSORS_VP_APP_PLATFORM = "vp_app_platform";
    /**
     * Fixed to "Android" because this value is a literal. Nothing here checks the platform at run
     * time, so the text stays the same on every device.
     */
    public static final String SENSORS_VP_APP_PLATFORM_VALUE = "Android";


    /******************************************* 	屏幕浏览 	***************************************** *****/
    //VBox连接过程----设备绑定中
    public static final String SENSORS_VBOX_BINDING = "设备绑定中";
    //VBox连接过程----开启VBox设备热点
    public static final String SENSORS_OPPEN_VBOX_HOT = "开启VBox设备热点";
    //VBox连接过程----连接VBox设备热点
    public static final String SENSORS_CONNECT_VBOX_HOT = "连接VBox设备热点";
    //VBox连接过程----开启个人热点
    public static final String SENSORS_OPEN_PHONE_HOT = "开启个人热点";
    //VBox连接过程----设置VBox工作网络
    public static final String SENSORS_SET_VBOX_WIFI = "设置VBox工作网络";
    //VBox连接过程----选择设备连接方式
    public static final String SENSORS_SELECT_CONNECT_TYPE = "选择设备连接方式";
    //VBox连接过程----设备连接(4G棒)
    public static final String SENSORS_CONNECT_4G = "设备连接(4G棒)";
    //VBox连接过程----验证手机号
    public static final String SENSORS_VALIDATION_PHONE = "设备解绑-手机号验证";
    //VBox连接过程----欢迎使用VBox6
    public static final String SENSORS_WELCOME_TO_USE_VBOX6 = "欢迎使用VBox6";
    //VBox连接过程----蓝牙搜索设备页
    public static final String SENSORS_BLE_SEARCH = "蓝牙搜索设备页";
    //VBox连接过程----蓝牙搜索设备列表页
    public static final String SENSORS_BLE_LIST_SEARCH = "蓝牙搜索设备列表页";

    //VBox配网页----设备配网中
    public static final String SENSORS_VBOX_SETTING_WIFI = "设备配网中";

    //VBox配网页----查看帮助
    public static final String SENSORS_SET_VBOX_WIFI_HELP = "设备配网-查看帮助";
    //VBox配网页----提交
    public static final String SENSORS_SET_VBOX_WIFI_SUBMIT = "设置VBox工作网络_提交";
    //VBox配网页----取消
    public static final String SENSORS_SET_VBOX_WIFI_CANCEL = "设置VBox工作网络_取消";

    //VBox配网页----选择连接方式_蓝牙
    public static final String SENSORS_SELECT_CONNECT_TYPE_BLE = "选择设备连接方式_蓝牙";
    //VBox配网页----选择连接方式_4G棒
    public static final String SENSORS_SELECT_CONNECT_TYPE_4G = "选择设备连接方式_4G棒";
    //VBox配网页----选择连接方式_关闭
    public static final String SENSORS_SELECT_CONNECT_TYPE_CLOSE = "选择设备连接方式_关闭";
    //VBox配网页----确认手机蓝牙已打开
    public static final String SENSORS_SURE_VBOX_BLE_OPEN = "确认手机蓝牙已打开";

    //VBox4G连接页----4G棒连网_操作说明
    public static final String SENSORS_CONNECT_4G_EXPLANATION = "设备连接(4G棒)_操作说明";
    //VBox4G连接页----4G棒连网_取消
    public static final String SENSORS_CONNECT_4G_CANCEL = "设备连接(4G棒)_取消";
    //VBox4G连接页----4G棒连网_取消_取消连接
    public static final String SENSORS_CONNECT_4G_CANCEL_CANCEL_CONNECTION = "设备连接(4G棒)_取消_取消连接";
    //VBox4G连接页----4G棒连网_取消_继续等待
    public static final String SENSORS_CONNECT_4G_CANCEL_CONTINUE_WAITING = "设备连接(4G棒)_取消_继续等待";
    //VBox4G连接页----4G棒连网_取消连接)
    public static final String SENSORS_CONNECT_4G_CANCEL_CONNECTION = "设备连接(4G棒)_取消连接)";
    //VBox4G连接页----4G棒连网_重新连接
    public static final String SENSORS_CONNECT_4G_RECONNECT = "设备连接(4G棒)_重新连接";

    //VBox4G棒连网指引页----指引页_4G棒连网
    public static final String SENSORS_CONNECT_4G_GUIDE = "VBox 4G棒连网";
    //VBox4G棒连网指引页----4G棒连网_开始连接
    public static final String SENSORS_CONNECT_4G_GUIDE_START_CONNECT = "VBox 4G棒连网_开始连接";
    //VBox4G棒连网指引页----4G棒连网_返回
    public static final String SENSORS_CONNECT_4G_GUIDE_RETURN = "VBox 4G棒连网_返回";


    //更换VBox列表页----更换VBox列表
    public static final String SENSORS_CHANGE_VBOX_LIST = "设备切换列表";
    //更换VBox列表页----更换VBox列表_添加设备
    public static final String SENSORS_CHANGE_VBOX_LIST_ADD = "设备切换列表_添加设备";
    //更换VBox列表页----更换VBox列表_购买设备
    public static final String SENSORS_CHANGE_VBOX_LIST_BUY = "设备切换列表_购买设备";
    //更换VBox列表页----更换VBox列表_关闭
    public static final String SENSORS_CHANGE_VBOX_LIST_CLOSE = "设备切换列表_关闭";
    //更换VBox列表页----更换VBox列表_连接
    public static final String SENSORS_CHANGE_VBOX_LIST_CONNECT = "设备切换列表_连接";

    //购买设备页----购买设备
    public static final String SENSORS_BUY_DEVICE = "购买设备";
    //购买设备页----购买设备_返回
    public static final String SENSORS_BUY_DEVICE_BACK = "购买设备_返回";

    //添加设备结果页----添加设备结果页
    public static final String SENSORS_ADD_VBOX_RESULT = "添加设备结果页";
    //添加设备结果页----添加设备-查看帮助
    public static final String SENSORS_ADD_VBOX_HELP = "添加设备-查看帮助";

    //屏幕URL----屏幕URL----没有地址
    public static final String SENSORS_HOMEPAGE_SCREEN_URL = "";
    //屏幕浏览----设备管理
    public static final String SENSORS_HOMEPAGE_VIEW_SCREEN = "设备管理";

    //屏幕浏览----设备管理----我的设备
    public static final String SENSORS_MYVBOX = "我的设备";
    //屏幕浏览----设备管理----我的设备_添加设备
    public static final String SENSORS_MYVBOX_ADD_DEVICE = "我的设备_添加设备";

    //屏幕URL----设备解绑-验证手机号页
    public static final String SENSORS_VALIDATION_PHONE_SCREEN_URL = "VCloud://vbox/unbind/verify_phone_code";

    //屏幕URL----设备页
    public static final String SENSORS_EQUIPMENT_SCREEN_URL = "VCloud://vbox";
    //屏幕浏览----设备
    public static final String SENSORS_EQUIPMENT_VIEW_SCREEN = "设备";
    //点击事件----设备购买设备页
    public static final String SENSORS_DEVICE_BUY_DEVICE = "设备_购买设备";
    //点击事件----设备添加设备页
    public static final String SENSORS_DEVICE_ADD_DEVICE = "设备_添加设备";
    //点击事件----设备连接设备页
    public static final String SENSORS_DEVICE_CONNECT_DEVICE = "设备_连接设备";


    //屏幕URL----设备购买设备页
    public static final String SENSORS_BUY_DEVICE_SCREEN_URL = "VCloud://vbox/purchase";
    //屏幕URL----设备连接设备页(4G棒连网)
    public static final String SENSORS_CONNECT_4G_URL = "VCloud://vbox/connect/connecting_4g";
    //屏幕URL----相机文件页
    public static final String SENSORS_CAMERAFILELIST_SCREEN_URL = "VCloud://vbox/camera_file";
    //屏幕浏览----相机文件页
    public static final String SENSORS_CAMERAFILELIST_VIEW_SCREEN="相机文件";
    //点击事件----相机文件页-顶部左侧_返回_相机文件_返回
    public static final String SENSORS_CAMERAFILELIST_LEFTVIEW_BACK="相机文件_返回";
    //点击事件----相机文件页-顶部右侧_全选
    public static final String SENSORS_CAMERAFILELIST_RIGHT_SELECT="相机文件_全选";
    //点击事件----相机文件页-顶部右侧_全选_取消全选
    public static final String SENSORS_CAMERAFILELIST_RIGHT_CANCEL="相机文件_取消全选";
    //点击事件----相机文件页-顶部中部_筛选
    public static final String SENSORS_CAMERAFILELIST_SELECT="相机文件_筛选";
    //点击事件----相机文件页-顶部中部_筛选_选片模式_不传
    public static final String SENSORS_CAMERAFILELIST_SELECT_NOT_UPLOAD="相机文件_筛选_不传";
    //点击事件----相机文件页-顶部中部_筛选_选片模式_待选
    public static final String SENSORS_CAMERAFILELIST_SELECT_WAIT="相机文件_筛选_待选";
    //点击事件----相机文件页-顶部中部_筛选_选片模式_选传
    public static final String SENSORS_CAMERAFILELIST_SELECT_CHOOSE_UPLOAD="相机文件_筛选_选传";
    //点击事件----相机文件页-顶部中部_筛选_旧版筛选_视频
    public static final String SENSORS_CAMERAFILELIST_SELECT_VIDEO="相机文件_筛选_视频";
    //点击事件----相机文件页-顶部中部_筛选_旧版筛选_原片
    public static final String SENSORS_CAMERAFILELIST_SELECT_ORIGIN="相机文件_筛选_原片";
    //点击事件----相机文件页-顶部中部_筛选_旧版筛选_RAW
    public static final String SENSORS_CAMERAFILELIST_SELECT_RAW="相机文件_筛选_RAW";

    //点击事件----相机文件页_取消不传
    public static final String SENSORS_CAMERAFILELIST_NOT_UPLOAD_CANCEL="相机文件_取消不传";
    //点击事件----相机文件页_筛选_取消
    public static final String SENSORS_CAMERAFILELIST_SELECT_CANCEL="相机文件_筛选_取消";
    //点击事件----相机文件页_筛选_确认
    public static final String SENSORS_CAMERAFILELIST_SELECT_SURE="相机文件_筛选_确认";
    //点击事件----相机文件页_底部_不传
    public static final String SENSORS_CAMERAFILELIST_NOT_UPLOAD="相机文件_不传";
    //点击事件----相机文件页_底部_上传
    public static final String SENSORS_CAMERAFILELIST_UPLOAD="相机文件_上传";



    //屏幕URL----VBox连接(4G)指引页(4G连网)
    public static final String SENSORS_CONNECT_4G_GUIDE_URL = "VCloud://vbox/connect/network_4g";

    //屏幕URL----选择设备连接方式
    public static final String SENSORS_SELECT_CONNECT_TYPE_URL= "VCloud://vbox/connect/connect_mode";

    //点击事件----Photo管理-选择相簿
    public static final String SENSORS_LOCAL_PHOTO_CHOOSE_ALBUM="Photo管理_选择相簿";
    //点击事件----Photo管理_手机相册
    public static final String SENSORS_LOCAL_PHOTO_PHONE_ALBUM="Photo管理_手机相册";
    //点击事件----Photo管理-选择外部存储卡文件
    public static final String SENSORS_LOCAL_PHOTO_CHOOSE_USB="Photo管理_选择外部存储卡文件";

    //点击事件----手机Photo管理页返回
    public static final String SENSORS_LOCAL_PHOTO_BACK="Photo管理_返回";
    //点击事件----Photo管理-设置中-选择关联任务
    public static final String SENSORS_LOCAL_PHOTO_MANAGEMENT_TASK="Photo管理_选择关联任务";
    //点击事件----Photo管理-设置中-选择上传文件
    public static final String SENSORS_LOCAL_PHOTO_UPLOAD="Photo管理_上传";
    //点击事件----Photo管理-设置中-开启（关闭）防重复
    public static final String SENSORS_LOCAL_PHOTO_REPEAT_TASK="Photo管理_开启(关闭)防重复";
    //点击事件----Photo管理-设置中-上传管理
    public static final String SENSORS_LOCAL_PHOTO_USB="Photo管理_上传管理";

    //屏幕URL----Photo管理页面地址
    public static final String SENSORS_LOCAL_PHOTO_SCREEN_URL="VCloud://photo";

    //屏幕浏览----Photo管理Photo管理
    public static final String SENSORS_LOCAL_PHOTO_VIEW_SCREEN = "Photo管理";

    //点击事件----Photo管理-设置
    public static final String SENSORS_LOCAL_PHOTO_SET="Photo管理_设置";
    //点击事件----上传管理-全部停止
    public static final String SENSORS_UPLOAD_LIST_STOP_ALL="上传管理_全部停止";
    //点击事件----上传管理-全部开始
    public static final String SENSORS_UPLOAD_LIST_START_ALL="上传管理_全部开始";
    //点击事件----上传管理-全部删除
    public static final String SENSORS_UPLOAD_LIST_DELETE_ALL="上传管理_全部删除";
    //点击事件----上传管理-更多设置
    public static final String SENSORS_UPLOAD_LIST_MORE="上传管理_更多";
    //点击事件----上传管理-返回
    public static final String SENSORS_UPLOAD_LIST_BACK="上传管理_返回";
    //点击事件----上传管理-流量提醒-确定
    public static final String SENSORS_UPLOAD_WIFI_PROMPT_SURE="上传管理_流量提醒_确定";
    //点击事件----上传管理-流量提醒-取消
    public static final String SENSORS_UPLOAD_WIFI_PROMPT_CANCEL="上传管理_流量提醒_取消";

    //屏幕URL----上传管理页面地址
    public static final String SENSORS_UPLOAD_LIST_SCREEN_URL="VCloud://photo/upload";
    //屏幕浏览----上传管理页上传管理
    public static final String SENSORS_UPLOAD_LIST_VIEW_SCREEN="上传管理";
    //点击事件----清空记录-确定
    public static final String SENSORS_UPLOAD_CLEAR_SURE="上传管理_清空记录_确定";
    //点击事件----清空记录-取消
    public static final String SENSORS_UPLOAD_CLEAR_CANCEL="上传管理_清空记录_取消";
    //点击事件----全部清空
    public static final String SENSORS_UPLOAD_CLEAR_ALL="上传管理_全部清空";

    //屏幕URL----上传设置页面地址
    public static final String SENSORS_UPLOAD_SET_VIEW_UEL="VCloud://photo/upload_setting";
    //屏幕浏览----上传设置
    public static final String SENSORS_UPLOAD_SET_VIEW_SCREEN="上传设置";
    //点击事件----上传设置-设置关闭RAW文件上传
    public static final String SENSORS_UPLOAD_SET_CLOSE_RAW="上传设置_关闭RAW文件上传";
    //点击事件----上传设置-设置开启RAW文件上传
    public static final String SENSORS_UPLOAD_SET_OPEN_RAW="上传设置_开启RAW文件上传";
    //点击事件----上传设置-原片(大)
    public static final String SENSORS_UPLOAD_SET_ORIGIN="上传设置_原片(大)";
    //点击事件----上传设置-原片(超大)
    public static final String SENSORS_UPLOAD_SET_RAW="上传设置_原片(超大)";
    //点击事件----上传设置-返回
    public static final String SENSORS_UPLOAD_SET_BACK="上传设置_返回";
    //点击事件----上传设置-查看帮助
    public static final String SENSORS_UPLOAD_SET_HELP="上传设置_查看帮助";

    //屏幕URL----关联任务页面地址
    public static final String SENSORS_UPLOAD_SET_ASSOC_VIEW_URL="VCloud://photo/related_task";
    //屏幕浏览----关联任务
    public static final String SENSORS_UPLOAD_SET_ASSOC_VIEW_SCREEN="关联任务";
    //点击事件----上传设置-调整关联任务
    public static final String SENSORS_UPLOAD_SET_ASSOC_TASK_SURE="关联任务_选中关联任务";
    //点击事件----上传设置-取消关联任务
    public static final String SENSORS_UPLOAD_SET_ASSOC_TASK_CANCEL="关联任务_不关联任务";
    //点击事件----关联任务_返回
    public static final String SENSORS_UPLOAD_SET_ASSOC_TASK_BACK="关联任务_返回";


    //VBox上传管理页面地址----上传管理页面
    public static final String SENSORS_UPLOAD_VBOX_MANAGER_SCRREN_URL="VCloud://vbox/upload";
    //VBox上传管理页VBox上传管理----VBox上传管理页VBox上传管理
    public static final String SENSORS_UPLOAD_VBOX_MANAGER_VIEW_SCREEN="VBox上传管理";
    //VBox上传管理页----VBox上传设置页
    public static final String SENSORS_VBOX_UPLOAD_SET_SCREEN_URL="VCloud://vbox/upload_setting";
    //VBox上传管理页----VBox上传设置
    public static final String SENSORS_VBOX_UPLOAD_SET_VIEW_SCREEN="VBox上传设置";
    //点击事件----VBox上传管理_原片(大)
    public static final String SENSORS_UPLOAD_MANAGER_ORIGIN="VBox上传管理_原片(大)";
    //点击事件----VBox上传管理_原片/RAW(超大)
    public static final String SENSORS_UPLOAD_MANAGER_ORIGIN_RAW="VBox上传管理_原片/RAW(超大)";
    //点击事件----VBox上传管理_视频
    public static final String SENSORS_UPLOAD_MANAGER_VIDEO="VBox上传管理_视频";
    //点击事件----VBox上传管理_上传设置
    public static final String SENSORS_UPLOAD_VBOX_MANAGER_SET="VBox上传管理_上传设置";
    //点击事件----VBox上传管理_返回
    public static final String SENSORS_UPLOAD_VBOX_MANAGER_BACK="VBox上传管理_返回";
    //点击事件----VBox上传设置_查看帮助
    public static final String SENSORS_VBOX_UPLOAD_SET_HELP="VBox上传设置_查看帮助";
    //点击事件----VBox上传设置_自动进片
    public static final String SENSORS_VBOX_UPLOAD_SET_AUTO_UPLOAD="VBox上传设置_自动进片";
    //点击事件----VBox上传设置_手动进片
    public static final String SENSORS_VBOX_UPLOAD_SET_MANUAL_UPLOAD="VBox上传设置_手动进片";
    //点击事件----VBox上传设置_设置禁用网络
    public static final String SENSORS_VBOX_UPLOAD_SET_STOP_WIFI="VBox上传设置_设置禁用网络";
    //点击事件----VBox上传设置_RAW(超大)_开启
    public static final String SENSORS_VBOX_UPLOAD_SET_RAW_OPEN="VBox上传设置_RAW(超大)_开启";
    //点击事件----VBox上传设置_RAW(超大)_关闭
    public static final String SENSORS_VBOX_UPLOAD_SET_RAW_CLOSE="VBox上传设置_RAW(超大)_关闭";
    //点击事件----VBox上传设置_视频_开启
    public static final String SENSORS_VBOX_UPLOAD_SET_VIDEO_OPEN="VBox上传设置_视频_开启";
    //点击事件----VBox上传设置_视频_关闭
    public static final String SENSORS_VBOX_UPLOAD_SET_VIDEO_CLOSE="VBox上传设置_视频_关闭";
    //点击事件----VBox上传设置_原片RAW(超大)、视频_立即
    public static final String SENSORS_VBOX_UPLOAD_SET_RAW_VIDEO_NOW="VBox上传设置_原片RAW(超大)、视频_立即";
    //点击事件----VBox上传设置_原片RAW(超大)、视频_自动
    public static final String SENSORS_VBOX_UPLOAD_SET_RAW_VIDEO_AUTO="VBox上传设置_原片RAW(超大)、视频_自动";
    //点击事件----VBox上传设置_原片RAW(超大)、视频_关闭
    public static final String SENSORS_VBOX_UPLOAD_SET_RAW_VIDEO_CLOSE="VBox上传设置_原片RAW(超大)、视频_关闭";

    //VBox上传设置-查看帮助页面地址----VBox上传设置-查看帮助页面
    public static final String SENSORS_VBOX_UPLOAD_SET_HELP_VIEW_SCREEN="VBox上传设置-查看帮助";
    //点击事件----VBox上传设置-查看帮助_返回
    public static final String SENSORS_UPLOAD_VBOX_SET_HELP_BACK="VBox上传设置-查看帮助_返回";
    //VBox上传设置-查看帮助页面URL----VBox上传设置-查看帮助页面URL
    public static final String SENSORS_UPLOAD_VBOX_SET_HELP_SCREEN_URL="VCloud://vbox/upload/upload_help";
}
