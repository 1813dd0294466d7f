/*
 * Sets up the app's shared libraries at startup and holds session and device state for the whole
 * process. onCreate first stores the instance in the static mContext. It then sets up crash
 * reporting, ARouter, the VM policy, Bluetooth, downloads, RxJava's global error handler and the
 * Realm database, and finally loads the logged-in user from AccountManager. Other code reaches the
 * instance through mContext or getContext and reads or writes its fields through getters and
 * setters. The token, language, phone and userId setters also save to shared preferences, and the
 * token and language getters reload from there when their field is empty.
 */
package com.lanvozo.moudle_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.manager.Migration;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.tamsiree.rxkit.RxTool;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.vise.baseble.ViseBle;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jahnen.libaums.core.fs.UsbFile;

public class BaseApplication extends Application {
    /**
     * Set at the start of onCreate and null before that; isDebug treats a null value as debug
     * mode.
     */
    public static BaseApplication mContext;
    protected static final String TAG = "Application";
    public boolean connectVbox;
    private String cameraCopyRight;
    /**
     * UsbFile entries by string key, replaced as a whole through the setter; null until
     * setUsbFileHashMap is called.
     */
    private HashMap<String, UsbFile> usbFileHashMap;
    private long applicationStartTime; //app启动时间
    private long appActivityStartTiem; //app启动时activity的启动时间
    private int waysToHomePage;
    private boolean sonyCamera;
    private String cameraMode;
    private boolean showHotLockWifiDialog;
    private boolean usrLocalSetWifi;
    private String nickName;
    private String avatar;
    /**
     * Starts as an empty string, while the other string fields start as null.
     */
    private String vboxCode = "";
    private String token;
    private String language;
    private String phone;
    private long userId;
    private boolean booHaveVbox;
    private boolean userMqtt;
    private String albumToken;
    /**
     * Stays -1 until setIsGuide is called.
     */
    private int isGuide = -1;
    private boolean chooseMiddle;
    private boolean mainVis;
    private int uploadType;
    /**
     * Starts true; only setMqttConSuc changes it.
     */
    private boolean mqttConSuc = true;
    private boolean background;
    /**
     * Activities registered by string key. The map holds strong references until clearActivity
     * removes the key, and a second put under the same key replaces the earlier activity.
     */
    private final Map<String, Activity> activityHashMap = new HashMap<>();

    /**
     * Size in bytes of the Realm file at startup, measured before this process opens it.
     */
    public static long initRealmSize;

    private boolean openLog = true;

    /**
     * Service intents queued by putService; startServiceByIntent runs them in onCreate and
     * stopServiceByIntent runs them in onTerminate.
     */
    private ArrayList<Intent> serviceIntent = new ArrayList<>();

    public BaseApplication() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any class from a secondary dex file is loaded, which
        // is why it runs here, ahead of onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments and never on production
        // devices, so this teardown does not run on real phones.
        super.onTerminate();
        ARouter.getInstance().destroy();
        stopServiceByIntent(serviceIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate");

        System.out.println("onCreate");
        // Must be set before initARouter, which reads mContext for the package manager, and before
        // isDebug, which returns true while mContext is null.
        mContext = this;
        setApplicationStartTime(System.currentTimeMillis());

        LogUtil.i(TAG,"init RxTool start");

        RxTool.init(this);

        // Turns off RxTool's crash profile, its crash and debug log files, and its debug log
        // output.
        RxTool.INSTANCE.crashProfile().enabled(false).apply();
        RxTool.INSTANCE.crashLogFile(false).debugLogFile(false).debugLog(false);
        // Starts Bugly crash reporting with its debug flag set to true; initUserInfo later tags
        // reports with the user id.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        LogUtil.i(TAG, "init RxTool end");

        /** ARoute*/
        LogUtil.i(TAG, "init ARouter start");
        initARouter();
        LogUtil.i(TAG, "init ARouter end");

        initVmPolicy();

        /** lanya*/
        initBle();

        FileDownloader.setupOnApplicationOnCreate(this);

        rxJavaError();
        // Sets the default Realm configuration. BaseMode's constructor calls
        // Realm.getDefaultInstance, so no BaseMode may be created before this step.
        initRealm();

        // Starts whatever intents putService has added by this point.
        startServiceByIntent(serviceIntent);
        // AccountManager must be initialised before initUserInfo reads from it.
        initAccountManager();
        initUserInfo();

    }

    private void initUserInfo() {
        token = AccountManager.getAccountManager().getLoginToken();
        phone = AccountManager.getAccountManager().getStringInfo(SpConstants.CURRENT_LONGIN_USER_PHONE);
        // The user id is read as an int with default 0, and 0 means no stored user, so Bugly is
        // left untagged.
        userId = AccountManager.getAccountManager().getIntInfo(SpConstants.CURRENT_LONGIN_USER_ID, 0);
        if (userId != 0) {
            // Puts the user id into Bugly's device-model field; for example, user 1024 shows as
            // device model "1024".
            CrashReport.setDeviceModel(this, String.valueOf(userId));
        }
    }

    private void initAccountManager(){
        AccountManager.getAccountManager().init(mContext);
    }

    private void initRealm(){
        Realm.init(this);

        // Uses the Realm file usb_realm.realm at schema version 7. Opening a file with a lower
        // schema version runs Migration to upgrade it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("usb_realm.realm")
                .migration(new Migration())
                .schemaVersion(7)
                .build();
        Realm.setDefaultConfiguration(config);

        // File.length returns 0 for a missing file, so the first launch after install records 0.
        initRealmSize = new File(getFilesDir(), "usb_realm.realm").length();
    }

    /**
     * 初始化 ARouter，DEBUG 时开启日志与调试模式
     */
    private void initARouter() {
        // 打印日志
        LogUtil.i(TAG,"init ARoute");
        // Both ARouter calls must come before ARouter.init; isDebug checks the FLAG_DEBUGGABLE bit
        // once mContext is set.
        if (isDebug()) {
            LogUtil.i(TAG, "open debug");
            ARouter.openLog();     // Print log
            ARouter.openDebug();   // Turn on debugging mode
        }
        try {
            // Only prints the version name. A failed lookup is logged and ARouter still
            // initialises.
            String versionName = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            System.out.println("versionName:" + versionName);
        } catch (Exception ex) {
            LogUtil.i(TAG, "error : \n" + ex.toString());
        }

        ARouter.init(this);
    }

    /**
     * Starts X5 WebView setup asynchronously; onCreate does not call it. If onViewInitFinished
     * reports false, the X5 core did not load and only a warning is logged.
     */
    public void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                if (!b) {
                    LogS.w(TAG, "WebView x5 load fail");
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public void initVmPolicy() {
        StrictMode.VmPolicy.Builder localBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(localBuilder.build());
        localBuilder.detectFileUriExposure();
    }

    private void initBle() {
        // Settings must be applied before init: 30 s scan timeout; 10 s connect timeout with 1
        // retry after 1 s; 5 s per operation with up to 3 retries 1 s apart; at most 3 connections
        // at once.
        ViseBle.config()
                .setScanTimeout(30000)
                .setConnectTimeout(10000)
                .setOperateTimeout(5000)
                .setConnectRetryCount(1)
                .setConnectRetryInterval(1000)
                .setOperateRetryCount(3)
                .setOperateRetryInterval(1000)
                .setMaxConnectCount(3);
        ViseBle.getInstance().init(this);
    }

    private void rxJavaError() {
        // A global handler keeps RxJava from passing undeliverable errors, such as those from an
        // already disposed stream, to the thread's uncaught-exception handler, which would crash
        // the app. Only the message is logged, so the stack trace is lost.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogS.w(TAG, "accept: rxJava 未捕获的异常" + throwable.getMessage());
            }
        });
    }

    /**
     * 是否是Debug模式
     */
    public boolean isDebug() {
        // Returns true before onCreate has set mContext. After that it tests the FLAG_DEBUGGABLE
        // bit of the application info.
        if (BaseApplication.mContext == null) {
            return true;
        }
        return getApplicationInfo() != null && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Context getContext() {
        return mContext!=null?mContext:null;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    /**
     * 获取当前app名称
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        try {
            // Looks up the label resource of this package and returns its string, or null if the
            // package lookup fails.
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelId = info.applicationInfo.labelRes;
            return context.getResources().getString(labelId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取AndroidManifest.xml里面meta-data的值
     *
     * @param metaKey meta-data里面对应的键值
     * @return
     */
    public static String getAppMetaData(Context ctx, String metaKey) {
        // Returns null for a null context, a null or empty key, a manifest with no meta-data, a
        // key whose value is not a String, or a failed package lookup.
        if (ctx == null || TextUtils.isEmpty(metaKey)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(metaKey);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static boolean isDebugMode(Context mContx) {
        try {
            // Any exception, such as one from a null context, gives false.
            return (mContx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public long getApplicationStartTime() {
        return applicationStartTime;
    }

    public void setApplicationStartTime(long applicationStartTime) {
        this.applicationStartTime = applicationStartTime;
    }

    public long getAppActivityStartTiem() {
        return appActivityStartTiem;
    }

    public void setAppActivityStartTiem(long appActivityStartTiem) {
        this.appActivityStartTiem = appActivityStartTiem;
    }

    public int getWaysToHomePage() {
        return waysToHomePage;
    }

    public void setWaysToHomePage(int waysToHomePage) {
        this.waysToHomePage = waysToHomePage;
    }

    public boolean isSonyCamera() {
        return sonyCamera;
    }

    public void setSonyCamera(boolean sonyCamera) {
        this.sonyCamera = sonyCamera;
    }

    public String getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(String cameraMode) {
        this.cameraMode = cameraMode;
    }

    public boolean isShowHotLockWifiDialog() {
        return showHotLockWifiDialog;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setShowHotLockWifiDialog(boolean showHotLockWifiDialog) {
        this.showHotLockWifiDialog = showHotLockWifiDialog;
    }

    public boolean isUsrLocalSetWifi() {
        return usrLocalSetWifi;
    }

    public void setUsrLocalSetWifi(boolean usrLocalSetWifi) {
        this.usrLocalSetWifi = usrLocalSetWifi;
    }

    public void setMqttConSuc(boolean mqttConSuc) {
        this.mqttConSuc = mqttConSuc;
    }

    public boolean isMqttConSuc() {
        return mqttConSuc;
    }

    public boolean isUserMqtt() {
        return userMqtt;
    }

    public void setUserMqtt(boolean userMqtt) {
        this.userMqtt = userMqtt;
    }

    public String getAlbumToken() {
        return albumToken;
    }

    public void setAlbumToken(String albumToken) {
        this.albumToken = albumToken;
    }

    public String getVboxCode() {
        return vboxCode;
    }

    public void setVboxCode(String vboxCode) {
        this.vboxCode = vboxCode;
    }

    public boolean isBooHaveVbox() {
        return booHaveVbox;
    }

    public void setBooHaveVbox(boolean booHaveVbox) {
        this.booHaveVbox = booHaveVbox;
    }

    public boolean isChooseMiddle() {
        return chooseMiddle;
    }

    public void setChooseMiddle(boolean chooseMiddle) {
        this.chooseMiddle = chooseMiddle;
    }

    public boolean isMainVis() {
        return mainVis;
    }

    public void setMainVis(boolean mainVis) {
        this.mainVis = mainVis;
    }

    public String getCameraCopyRight() {
        return cameraCopyRight;
    }

    public void setCameraCopyRight(String cameraCopyRight) {
        this.cameraCopyRight = cameraCopyRight;
    }

    public HashMap<String, UsbFile> getUsbFileHashMap() {
        return usbFileHashMap;
    }

    public void setUsbFileHashMap(HashMap<String, UsbFile> usbFileHashMap) {
        this.usbFileHashMap = usbFileHashMap;
    }

    public String getToken() {
       // When the field is null or empty, reloads the token from the shared-preferences key
       // "token", or "" if none was saved.
       if(TextUtils.isEmpty(token)){
           token = SharedPreUtil.getString(this, "token", "");
       }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // Saving a new token also clears the stored "sp_vbox_code" preference, so a saved vbox
        // code does not carry over; the in-memory vboxCode field is left unchanged.
        SharedPreUtil.putString(this, "token", token);
        SharedPreUtil.putString(this, "sp_vbox_code", "");
    }

    public String getLanguage() {
        if (language == null || language.length() == 0) {
            // Defaults to "system" when nothing has been saved.
            language = SharedPreUtil.getString(this, "language", "system");
        }
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        SharedPreUtil.putString(this, "language", language);
    }

    public boolean isLogin() {
        // Login state comes from AccountManager, not from the token field here.
        return AccountManager.getAccountManager().isLogin();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        SharedPreUtil.putString(this, "phone", phone);
    }

    public long getUserIds() {
        return userId;
    }

    public void setUserIds(long userIds) {
        this.userId = userIds;
        SharedPreUtil.putLong(this, "userId", userIds);
    }

    /**
     * Returns the live map, not a copy, so changes made through it change the registry.
     */
    public Map getActivityHashMap() {
        return activityHashMap;
    }

    public void clearActivity(String key) {
        activityHashMap.remove(key);
    }

    public void setActivityHashMap(String key, Activity activity) {
        activityHashMap.put(key, activity);
    }

    /**
     * Starts a service for each queued intent, in the order they were added.
     */
    private void startServiceByIntent(ArrayList<Intent> intent) {
        if (serviceIntent == null) {
            return;
        }
        for (Intent item :
                intent) {
            startService(item);
        }
    }

    private void stopServiceByIntent(ArrayList<Intent> intent) {
        if (intent == null) {
            return;
        }
        for (Intent item :
                intent) {
            // Null entries are skipped, since putService accepts null.
            if (item != null) {
                stopService(item);
            }
        }
    }

    public void putService(Intent intent) {
        // Does not check for duplicates, so an intent added twice is started and stopped twice.
        serviceIntent.add(intent);
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public void setOpenLog(boolean openLog) {
        this.openLog = openLog;
    }
}
