/*
 * Holds the WeChat platform app ID as a constant for app-wide use.
 */
package com.lanvozo.moudle_base.utils;

public class WXConstant {
    //把注册到微信平台的APPID赋值到这个常量中,全局即可使用
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
