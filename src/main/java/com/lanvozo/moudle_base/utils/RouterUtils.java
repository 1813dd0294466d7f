/*
 * Opens the splash, login and main screens through ARouter paths; goMain passes isTokenFail,
 * isFirstLogin fixed at false, and the application's current token as extras.
 */
package com.lanvozo.moudle_base.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.moudle_base.base.BaseApplication;

public class RouterUtils {

    public static void goSplash(){
        ARouter.getInstance().build("/login/splashactivity").navigation();
    }

    public static void goLogin(){
        // The only route here that is given the application context for navigation.
        ARouter.getInstance().build("/login/LoginActivity").navigation(BaseApplication.mContext);
    }

    public static void goMain(boolean isTokenFail){
        ARouter.getInstance().build("/main/mainactivity").withBoolean("isTokenFail",isTokenFail).withBoolean("isFirstLogin",false).withString("token",BaseApplication.mContext.getToken()).navigation();

    }
}
