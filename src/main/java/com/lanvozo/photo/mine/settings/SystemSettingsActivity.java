/*
 * Drives the system settings screen, with rows for password reset, cache size and clearing, an
 * update check, server-side account logout and a bottom quit button. initView wires each row and
 * then builds the popups. Tapping a row opens a confirm popup whose confirm button either acts
 * locally (quit, clear cache) or asks SystemSettingsPresenter, which answers through
 * logoutSuccess, getAppVersionSuccess or showNetError. getAppVersionSuccess stores updateUrl and
 * forceUpdate, and updateApp reads them later when the user confirms the update popup. Both logout
 * paths end by quitting through AccountManager and starting LoginActivity.
 */
package com.lanvozo.photo.mine.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.login.login.LoginActivity;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.DataManagerUtil;
import com.lanvozo.moudle_base.utils.UpdateManager;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.lanvozo.photo.R;

/**
 * The generic arguments tie this view to SettingsContract.SettingsView, SystemSettingsMode and the
 * presenter returned by createPresenter, which the click handlers reach through the presenter
 * field.
 */
public class SystemSettingsActivity extends NewBaseMvpActivity<SettingsContract.SettingsView, SystemSettingsMode, SystemSettingsPresenter> implements SettingsContract.SettingsView {

    private RelativeLayout rl_reset_password;
    private RelativeLayout rl_update_app;
    private TextView tv_version;
    private RelativeLayout rl_logout;
    private NewPopWindowManager exit;//退出销毁账号登录的popupwindow
    private NewPopWindowManager update;//更新的popupwindow
    /**
     * Overwritten by each successful version check and handed to UpdateManager in updateApp.
     */
    private String updateUrl;//更新软件的下载地址
    /**
     * Taken from each version response; when true the refuse button is hidden, and the flag is
     * also passed on to showDownloadDialog.
     */
    private boolean forceUpdate = false;//是否强制更新
    private UpdateManager updateManager;
    private RelativeLayout rl_clear_cache;
    private TextView tv_cache;
    /**
     * Confirm popup for cache clearing, built inside initCache rather than initPop.
     */
    private NewPopWindowManager clearCachePop;
    private Button btn_quit;
    private NewPopWindowManager logout;//注销当前账号登录的popuwindow

    @Override
    protected SystemSettingsPresenter createPresenter() {
        return new SystemSettingsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "系统设置", getColorInt(R.color.black));
    }

    @Override
    public void initData() {
        super.initData();
        // Only updateApp uses this manager, and it is built with the activity as its context.
        updateManager = new UpdateManager(getActivityContext());
    }

    @Override
    protected void initView() {
        // Rows are bound before initPop builds the exit, update and logout popups, so the row
        // listeners null-check those popups instead of assuming they exist.
        super.initView();
        initResetPassword();
        initCache();
        initUpdateApp();
        initBottom();
        initPop();
    }

    private void initPop() {
        initExitPop();
        initUpdatePop();
        initLogoutPop();
    }

    //注销当前账号登录
    private void initLogoutPop() {
        // This popup uses the same two-button layout as the exit popup; only the message and right
        // button text set below tell the two apart.
        View contentView = getView(R.layout.pop_two_button);
        logout = NewPopWindowManager.builder()
            .contentView(contentView)
            .context(getActivityContext())
            .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .outsideTouch(false)
            .onDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            })
            .build();
        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_info);
        tv_info.setText("确定注销当前账号登录？");

        // The left button keeps its layout text and only cancels; the right button confirms.
        Button btn_left = (Button) contentView.findViewById(R.id.btn_left);
        Button btn_right = (Button) contentView.findViewById(R.id.btn_right);
        btn_right.setText("确定");

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logout != null)
                    logout.dismiss();

            }
        });

        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss here. Dismissal, the AccountManager quit and the jump
                // to login happen in logoutSuccess once the server accepts; on failure
                // showNetError does nothing, so the popup stays open.
                presenter.logoutAccount();
            }
        });
    }

    //退出销毁账号的pop
    private void initExitPop() {
        View contentView = getView(R.layout.pop_two_button);
        exit = NewPopWindowManager.builder()
            .contentView(contentView)
            .context(getActivityContext())
            .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .outsideTouch(false)
            .onDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            })
            .build();
        TextView tv_info = (TextView) contentView.findViewById(R.id.tv_info);
        tv_info.setText("确定退出当前账号登录？");

        Button btn_left = (Button) contentView.findViewById(R.id.btn_left);
        Button btn_right = (Button) contentView.findViewById(R.id.btn_right);
        btn_right.setText("确定");

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exit != null)
                    exit.dismiss();
            }
        });

        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local quit only, with no server call unlike the logout popup; the popup is
                // closed before the login screen starts.
                exit.dismiss();
                AccountManager.getAccountManager().quit();
                Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                getActivityContext().startActivity(intent);
            }
        });
    }

    private void initUpdatePop() {
        View contentView = getView(R.layout.pop_update);
        update = NewPopWindowManager.builder()
            .contentView(contentView)
            .context(getActivityContext())
            .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .outsideTouch(false)
            .onDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            }).build();

        Button btn_refuse = (Button) contentView.findViewById(R.id.btn_not_update);
        Button btn_update = (Button) contentView.findViewById(R.id.btn_update);

        preventRepeatedClick(btn_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (update != null)
                    update.dismiss();
            }
        });

        preventRepeatedClick(btn_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is closed before updateApp opens UpdateManager's download dialog.
                update.dismiss();
                updateApp();
            }
        });
    }

    /**
     * Hands the URL stored by the last getAppVersionSuccess to UpdateManager and opens its
     * download dialog, passing forceUpdate along.
     */
    private void updateApp() {
        updateManager.setApkUrl(updateUrl);
        updateManager.showDownloadDialog(new UpdateManager.OnUpdateListener() {
            @Override
            public void updateSuccess() {

            }

            @Override
            public void updateError(String errorMsg) {
                // The toast and the dialog dismissal are posted with runOnUiThread so they run on
                // the main thread whichever thread reports the error.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(errorMsg);
                        updateManager.dismissDownloadDialog();
                    }
                });
            }
        }, forceUpdate);
    }

    private void initResetPassword() {
        rl_reset_password = (RelativeLayout) findViewById(R.id.rl_reset_password);

        preventRepeatedClick(rl_reset_password, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(getJumpIntent(ResetPasswordActivity.class));
            }
        });
    }

    private void initUpdateApp() {
        rl_update_app = (RelativeLayout) findViewById(R.id.rl_update_app);
        tv_version = (TextView) findViewById(R.id.tv_version);
        rl_logout = (RelativeLayout) findViewById(R.id.rl_logout);

        // Shows the installed versionName; getVersionName returns null if the package lookup
        // fails.
        tv_version.setText(getVersionName(getActivityContext()));

        preventRepeatedClick(rl_update_app, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter shows progress, fetches the latest version and calls
                // getAppVersionSuccess; failures reach the empty showNetError, so no message
                // appears on failure.
                presenter.getAppVersion();
            }
        });

        preventRepeatedClick(rl_logout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the server logout confirm popup; the local quit popup is opened from the
                // bottom button instead.
                if (logout != null)
                    logout.showAtCenter();
            }
        });
    }

    @Override
    public void resetPasswordSuccess() {

    }

    @Override
    public void logoutSuccess() {
        // Reached from the presenter only after the server logout succeeds, and then performs the
        // same local quit and login jump as the exit popup.
        logout.dismiss();
        AccountManager.getAccountManager().quit();
        Intent intent = new Intent(getActivityContext(), LoginActivity.class);
        getActivityContext().startActivity(intent);
    }

    @Override
    public void getAppVersionSuccess(UpdateAppResponse updateAppResponse) {
        // Every response field is read before any decision, so forceUpdate and updateUrl change
        // even when no update ends up being offered.
        forceUpdate = updateAppResponse.isForceUpdate();
        String localVersion = getVersionName(getActivityContext());
        String onlineVersion = updateAppResponse.getVersionName();
        String updateInfo = updateAppResponse.getUpdateInfo();
        updateUrl = updateAppResponse.getDownloadUrl();
        // Comma-separated notes become one line each: fix,faster,new gives fix, faster and new on
        // three lines, with no trailing newline because the last piece skips the separator.
        String[] infos = updateInfo.split(",");
        StringBuffer info = new StringBuffer();
        for (int i = 0; i < infos.length; i++) {
            info.append(infos[i]);
            if (i != infos.length - 1)
                info.append("\n");
        }

        // An update is offered only when the server version is strictly newer and a download URL
        // is present; equal or malformed versions, or an empty URL, fall through to the up-to-date
        // toast.
        if (judgeVersion(localVersion, onlineVersion) && !TextUtils.isEmpty(updateUrl)) {
            TextView tv_new_version = (TextView) update.getView(R.id.tv_new_version);
            TextView tv_info = (TextView) update.getView(R.id.tv_update_info);
            tv_new_version.setText("v" + onlineVersion);
            tv_info.setText(info.toString());

            if (forceUpdate) {
                // Forced updates remove the refuse button and stop outside taps from closing the
                // popup, leaving only the update button.
                Button btn_refuse = (Button) update.getView(R.id.btn_not_update);
                btn_refuse.setVisibility(View.GONE);
                update.setOutsideTouch(false);
            }

            update.showAtCenter();
        } else {
            showToast("当前已经是最新版本");
        }
    }

    //如果服务器的版本号大于本地的版本号，返回true
    private boolean judgeVersion(String localVersion, String onlineVersion) {
        // Compares exactly three dot-separated parts numerically from left to right. Local 1.2.9
        // against online 1.10.0 ties on 1, then 2 < 10 gives true, while 1.2.3 against 1.2.3 gives
        // false. Any part count other than three gives false, and a non-numeric part throws
        // NumberFormatException, which is caught so that state's false is returned.
        boolean state = false;
        try {
            //如果版本号为空，直接返回false
            if (TextUtils.isEmpty(localVersion) || TextUtils.isEmpty(onlineVersion)) {
                return false;
            } else {
                String[] localNums = localVersion.split("\\.");
                String[] onlineNums = onlineVersion.split("\\.");
                //标准的三位
                if (localNums.length != 3 || onlineNums.length != 3) {
                    return false;
                } else {
                    //第一位
                    if (Integer.parseInt(localNums[0]) < Integer.parseInt(onlineNums[0])) {
                        return true;
                    } else if (Integer.parseInt(localNums[0]) > Integer.parseInt(onlineNums[0])) {
                        return false;
                    } else {//第二位
                        if (Integer.parseInt(localNums[1]) < Integer.parseInt(onlineNums[1])) {
                            return true;
                        } else if (Integer.parseInt(localNums[1]) > Integer.parseInt(onlineNums[1])) {
                            return false;
                        } else {//第三位
                            if (Integer.parseInt(localNums[2]) < Integer.parseInt(onlineNums[2])) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 获取应用程序版本信息
     *
     * @param context
     */
    public static String getVersionName(Context context) {
        //获取包管理者对象
        PackageManager pm = context.getPackageManager();
        // Stays null if the lookup throws NameNotFoundException; judgeVersion treats a null or
        // empty version as no update.
        String versionName = null;
        try {
            //获取包的基本信息,0代表获取包的基本信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            //获取应用的版本名
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void initCache() {
        rl_clear_cache = (RelativeLayout) findViewById(R.id.rl_clear_cache);
        tv_cache = (TextView) findViewById(R.id.tv_cache);

        try {
            // An empty size text is shown as 0M; any exception from the size lookup is rethrown
            // unchecked, so it escapes initView.
            String totalCacheSize = DataManagerUtil.getTotalCacheSize(getActivityContext());
            if (TextUtils.isEmpty(totalCacheSize))
                totalCacheSize = "0M";
            tv_cache.setText(totalCacheSize);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        preventRepeatedClick(rl_clear_cache, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearCachePop != null) {
                    clearCachePop.showAtCenter();
                }
            }
        });

        // The cache confirm popup uses its own layout, which also has a title view.
        View popView = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title = (TextView) popView.findViewById(R.id.tv_title);
        TextView tv_info = (TextView) popView.findViewById(R.id.tv_info);
        Button btn_left = (Button) popView.findViewById(R.id.btn_left);
        Button btn_right = (Button) popView.findViewById(R.id.btn_right);

        tv_title.setText("温馨提示");
        btn_right.setText("确定");
        tv_info.setText("清理所有相册下的缓存，是否清理?");
        clearCachePop = NewPopWindowManager.builder().context(getActivityContext()).contentView(popView)
            .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .outsideTouch(false).onDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            }).build();

        preventRepeatedClickNew(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCachePop.dismiss();
            }
        });

        preventRepeatedClickNew(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCachePop.dismiss();
                // The label is set to 0M straight after clearing instead of measuring the cache
                // again.
                DataManagerUtil.clearAllCache(getActivityContext());
                tv_cache.setText("0M");
                showToast("清除缓存完毕");
            }
        });
    }

    private void initBottom() {
        btn_quit = (Button) findViewById(R.id.btn_quit);

        // The bottom quit button opens the exit popup, which quits locally without a server call.
        preventRepeatedClick(btn_quit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exit != null)
                    exit.showAtCenter();
            }
        });
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    protected Activity getActivityContext() {
        // The activity itself serves as the context for the popups, UpdateManager and the login
        // intent.
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Layout holding every row id that the init methods look up.
        return R.layout.activity_system_settings;
    }

}
