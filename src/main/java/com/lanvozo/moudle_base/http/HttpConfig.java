/*
 * Shared HTTP settings: client timeouts in seconds, read by RetrofitCreater together with
 * TimeUnit.SECONDS, and response codes paired with the user-facing messages shown for them. Codes
 * from 2001 upward mark client-side failures such as connection, parsing and threading errors.
 */
package com.lanvozo.moudle_base.http;

public class HttpConfig {
    //连接超时时间
    public final static int CONNECT_TIME_OUT = 20;
    //读取超时时间
    public final static int READ_TIME_OUT  = 60;
    //写超时时间
    public final static int WRITE_TIME_OUT  = 20;

    /**
     * Negative value, which keeps it apart from the success code 0 and from the positive error
     * codes.
     */
    public static final int  UNKNOWN_ERROR = -1;
    /**
     * 0:正常的
     */
    public final static int RESPONSE_CODE_OK = 0;

    /**
     * 系统错误
     */
    public final static int RESPONSE_CODE_ERROR_SERVICE = 2001;
    /**
     * Each message constant pairs with the code declared just before it.
     */
    public final static String RESPONSE_MSG_ERROR_SERVICE = "网络不太稳定，请稍后重试";

    /**
     * 自定义错误（0～2000）
     */
    public final static int RESPONSE_CODE_ERROR_TOKEN = 1001;

    /**
     * No message constant is declared for this code.
     */
    public final static int RESPONSE_CODE_ERROR_USER_NOT_FOUND = 1005;
    /**
     * Token过期
     */
    public final static int RESPONSE_CODE_ERROR_TOKEN_EXPIRE = 1112;

    /**
     * Message shared by the token error codes, since each of them has no message constant of its
     * own.
     */
    public final static String RESPONSE_MSG_ERROR_TOKEN = "Token失效";

    /**
     * 连接异常
     */
    public final static int RESPONSE_CODE_ERROR_CONNECT = 2002;

    /**
     * The connect, analysis and no-connection cases all show this same text, so users cannot tell
     * those three failures apart.
     */
    public final static String RESPONSE_MSG_ERROR_CONNECT = "网络连接异常，请检查网络";

    /**
     * 解析失败
     */
    public final static int RESPONSE_CODE_ERROR_ANALYSIS = 2003;
    public final static String RESPONSE_MSG_ERROR_ANALYSIS = "网络连接异常，请检查网络";

    /**
     * 未知错误
     */
    public final static int RESPONSE_CODE_ERROR_UNKONW = 2004;
    public final static String RESPONSE_MSG_ERROR_UNKNOW = "未知的服务器错误";

    /**
     * 无网络
     */
    public final static int RESPONSE_CODE_ERROR_NOCONNECT = 2005;
    public final static String RESPONSE_MSG_ERROR_NOCONNECT = "网络连接异常，请检查网络";

    /**
     * 主线程不能网络请求
     */
    public final static int RESPONSE_CODE_ERROR_MAIN = 2006;
    /**
     * Message for a network call made on the main thread.
     */
    public final static String RESPONSE_MSG_ERROR_MAIN = "主线程不能网络请求";

    /**
     * 运行时异常
     */
    public final static int RESPONSE_CODE_ERROR_RUNTIME = 2007;
    public final static String RESPONSE_MSG_ERROR_RUNTIME = "运行时错误";


    /**
     * JSON解析异常
     */
    public final static int RESPONSE_CODE_ERROR_JSON = 2008;
    /**
     * Message shown when the response JSON cannot be parsed.
     */
    public final static String RESPONSE_MSG_ERROR_JSON = "JSON解析异常";

}
