/*
 * Checks the server for a newer app version, shows an update pop-up and starts the APK download
 * through UpdateManager. initUpdatePop must run first: it stores the Activity, builds the pop-up
 * and wires its two buttons. startUpdate then fetches version data, saves a per-user check time,
 * compares versions and shows the pop-up only for a newer version with a download URL. The update
 * button calls updateApp. That method reads the static updateUrl, forceUpdate and listener values
 * that the last check left behind.
 */
package com.lanvozo.moudle_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 应用更新工具类
 */
public class UpdateUtils {


    /**
     * Twelve hours in milliseconds: 12 * 60 * 60 * 1000 = 43,200,000.
     */
    private static final long updateTimeRuler = 12L * 60 * 60 * 1000;

    /**
     * Appended to the user's phone number to build a per-user SharedPreferences key, for example
     * "<phone>_query_update_time".
     */
    private static final String QUERY_UPDATE_TIME = "_query_update_time";
    /**
     * Empty until a successful check copies the download URL from the response, and read later by
     * updateApp.
     */
    private static String updateUrl = "";
    private static NewPopWindowManager update;
    /**
     * Held weakly so the static field does not keep the Activity alive after it is destroyed.
     */
    private static WeakReference<Activity> activityWeakReference;
    private static UpdateManager updateManager;
    private static UpdateListener listener;
    /**
     * Set from the last successful response, and used both to hide the decline button and as the
     * flag for showDownloadDialog.
     */
    private static boolean forceUpdate;


    public static void initUpdatePop(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // get() cannot be null here because the activity parameter still holds a strong reference
        // during this call.
        updateManager = new UpdateManager(activityWeakReference.get());
        // Inflated with no parent, so the full-screen layout params are supplied through the
        // builder instead.
        View view = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.common_pop_update, null, false);
        update = NewPopWindowManager.builder().contentView(view)
                .context(activityWeakReference.get())
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false).onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        // Returning false lets every touch event pass on to the pop-up's normal handling.
        update.getPopupWindow().setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        Button updateNo = (Button) view.findViewById(R.id.btn_not_update);
        Button updateYes = (Button) view.findViewById(R.id.btn_update);
        // Only the first tap in each one-second window reaches the listener, so a double tap
        // cannot dismiss or start a download twice.
        preventRepeatedClick(1, updateNo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (update != null) {
                    update.dismiss();
                }
            }
        });
        preventRepeatedClick(1, updateYes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before updateApp means the download dialog replaces the pop-up rather
                // than appearing on top of it.
                update.dismiss();
                updateApp();
            }
        });
    }


    /**
     * 开始更新
     */
    public static void startUpdate(final UpdateListener updateListener,long min) {
        // Stored even when the check below returns early, so updateApp reports to the most recent
        // caller.
        listener = updateListener;
        // Without initUpdatePop, or once the Activity is collected, this returns without calling
        // any listener method, including onComplete.
        if (activityWeakReference == null || activityWeakReference.get() == null) {
            LogUtils.d("请先初始化更新方法【调用initUpdatePop()】");
            return;
        }
        updateListener.onUpdateStart();
        ModuleApiImpl.getInstance().getAppVersion()
                .compose(RxTransformerUtil.<UpdateAppResponse>compose()).subscribe(new
                BaseObserver<UpdateAppResponse>() {

                    @Override
                    public void onSuccess(BaseResultBean<UpdateAppResponse> t) {
                        //请求成功
                        updateListener.onUpdateCheckSuccess();
                        // A null result skips parsing, but onComplete below still runs.
                        if (t != null) {
                            // Any exception while parsing, such as null data or null update info,
                            // is caught, so the pop-up stays hidden but onComplete is still
                            // called.
                            try {
                                //保存当前时间
                                final UpdateAppResponse data = t.getData();
                                forceUpdate = data.isForceUpdate();
                                long currentTimeMillis = System.currentTimeMillis();
                                String userUpdateTimeKey = AccountManager.getAccountManager().getUserPhone()  + QUERY_UPDATE_TIME;
                                // The time is saved before the version comparison, so it is
                                // recorded even when no update is offered.
                                SharedPreUtil.putLong(mContext,userUpdateTimeKey,currentTimeMillis);

                                String localVersion = getVersionName(activityWeakReference.get());
                                String onlineVersion = data.getVersionName();
                                String updateInfo = data.getUpdateInfo();
                                updateUrl = data.getDownloadUrl();
                                // Comma-separated update notes become one note per line, for
                                // example "Fix A,Fix B" becomes "Fix A\nFix B".
                                String[] split = updateInfo.split(",");
                                int length = split.length;
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < length; i++) {
                                    stringBuffer.append(split[i]);
                                    // This skips the newline after the last item, so the text has
                                    // no trailing blank line.
                                    if (i != length - 1) {
                                        stringBuffer.append("\n");
                                    }
                                }
                                String formatInfo = stringBuffer.toString();
                                // The pop-up appears only when the server version is strictly
                                // newer and a download URL exists.
                                if (judgeVersion(localVersion, onlineVersion) && !TextUtils.isEmpty(updateUrl)) {
                                    TextView versionName = (TextView) update.getView(R.id.tv_new_version);
                                    TextView newInfo = (TextView) update.getView(R.id.tv_update_info);
                                    versionName.setText("v"+onlineVersion);
                                    newInfo.setText(formatInfo);
                                    // A forced update hides the decline button, so dismissing
                                    // through the update button is the only way to close the
                                    // pop-up.
                                    if (forceUpdate) {
                                        ((Button) update.getView(R.id.btn_not_update)).setVisibility(View.GONE);
                                        update.setOutsideTouch(false);
                                    }
                                    update.showAtCenter();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        updateListener.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        updateListener.onUpdateError(msg);
                        updateListener.onComplete();
                        updateManager.dismissDownloadDialog();
                    }
                });

    }


    /**
     * 更新APP
     */
    private static void updateApp() {
        // An empty URL is reported through the stored listener instead of being passed to
        // UpdateManager.
        if (TextUtils.isEmpty(updateUrl)) {
            listener.onUpdateError("更新地址无效");
            updateManager.dismissDownloadDialog();
            return;
        }
        updateManager.setApkUrl(updateUrl);
        // forceUpdate from the last check decides how the download dialog behaves.
        updateManager.showDownloadDialog(new UpdateManager.OnUpdateListener() {
            @Override
            public void updateSuccess() {
                listener.onUpdateSuccess();
            }

            @Override
            public void updateError(String errorMsg) {
                // The download thread reports here; the pop-up may only be dismissed on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onUpdateError(errorMsg);
                    updateManager.dismissDownloadDialog();
                });
            }
        }, forceUpdate);

    }

    /**
     * 判断更新版本的版本号，是否比当前app版本的版本号大
     *
     * @param localVersion  当前App版本
     * @param onlineVersion 后台获取到版本
     * @return
     */
    public static boolean judgeVersion(String localVersion, String onlineVersion) {
        // Returns true only when onlineVersion is strictly newer, and both values must have
        // exactly three dot-separated numeric parts. Example: "1.2.3" against "1.3.0" has equal
        // majors, then minor 2 < 3, so it returns true. "1.2.3" against "1.2.3" falls through
        // every branch and returns false. "1.2" against "1.2.1" fails the length check and returns
        // false.
        try {
            if (TextUtils.isEmpty(localVersion)
                    || TextUtils.isEmpty(onlineVersion)) {
                return false;
            }
            // The dot is escaped because split takes a regular expression, where a bare "."
            // matches any character.
            String[] localVers = localVersion.split("\\.");
            String[] onlineVers = onlineVersion.split("\\.");
            if (localVers.length == 3 && onlineVers.length == 3) {
                // Parts are parsed lazily, so "1.2.x" against "2.0.0" returns true before reaching
                // the non-numeric part. A part like "3-beta" that does get parsed throws and ends
                // in the false below.
                if (Integer.parseInt(localVers[0]) < Integer.parseInt(onlineVers[0])) {
                    return true;
                } else {
                    if (Integer.parseInt(localVers[0]) > Integer.parseInt(onlineVers[0])) {
                        return false;
                    } else if (Integer.parseInt(localVers[1]) < Integer
                            .parseInt(onlineVers[1])) {
                        return true;
                    } else if (Integer.parseInt(localVers[1]) > Integer
                            .parseInt(onlineVers[1])) {
                        return false;
                    } else if (Integer.parseInt(localVers[2]) < Integer
                            .parseInt(onlineVers[2])) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when all three parts are equal, when the local patch is higher, or after a parse
        // exception.
        return false;
    }

    /**
     * 获取当前App的版本
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Returns the versionName from the installed package, or null if the lookup fails.
        // judgeVersion treats a null as "no update".
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        String version = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * 更新监听
     */
    public interface UpdateListener {
        /**
         * 更新开始
         */
        void onUpdateStart();

        /**
         * Called as soon as the version request succeeds, before the response is parsed.
         */
        void onUpdateCheckSuccess();

        /**
         * 更新结束
         */
        void onComplete();

        /**
         * 更新失败
         */
        void onUpdateError(String msg);

        /**
         * 更新成功
         */
        void onUpdateSuccess();


        //下载apk成功
        void onUpdateDownApkSuccess();
    }

    /**
     * 防止重复点击
     * @param seconds
     * @param view
     * @param listener
     */
    public static void preventRepeatedClick(int seconds, final View view, final View.OnClickListener listener) {
        // A negative window is clamped to zero before it is passed to throttleFirst.
        if (seconds < 0){
            seconds = 0;
        }
        // With a null view nothing is subscribed, so the listener is never attached.
        if (view == null) {
            return;
        }
        // throttleFirst lets the first click through, then drops any further clicks until the
        // window has passed.
        RxView.clicks(view).throttleFirst(seconds, TimeUnit.SECONDS).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // The listener always receives the view given to this method.
                listener.onClick(view);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
