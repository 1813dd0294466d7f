/*
 * Launch screen that either shows a first-run consent popup or routes straight on. onCreate reads
 * the first-run flag and the first-launch time from shared preferences, binds the views and wires
 * the popup buttons. onStart then shows the popup on first run, or calls jump otherwise. Accepting
 * the popup clears the flag and jumps, and exiting finishes the screen and ends the process. jump
 * sends a logged-in user to the main screen and anyone else to the login route, then finishes this
 * activity.
 */
package com.lanvozo.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.login.agreement.AgreementActivity;
import com.lanvozo.login.agreement.PrivacyActivity;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.RouterUtils;
import com.lanvozo.moudle_base.utils.SharedPreUtil;

@Route(path = "/login/splashactivity")
public class SplashActivity extends AppCompatActivity {
    protected TextView tv_count_down;
    private long firstInTime;
    private boolean firstIn;
    private View cl_pop;
    private TextView tv_privacy, tv_agreement;
    private CountHandler handler;

    @Override
    protected void onStart() {
        super.onStart();
        handler = new CountHandler();
        // firstIn was set by initData in onCreate, which always runs before onStart, so cl_pop is
        // already bound here.
        boolean showCountDown = judgeShowCountDown();
        if (showCountDown) {
            cl_pop.setVisibility(View.VISIBLE);
        } else {
            jump();
        }
    }

    /**
     * Returns only the stored first-run flag, which defaults to true when the preference is
     * absent.
     */
    private boolean judgeShowCountDown() {
        return firstIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        initView();
        initPrivacyPop();
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
    }

    private void initPrivacyPop() {
        final Button btnRight;
        TextView tvExit;
        btnRight = findViewById(R.id.btn_right);
        tvExit = findViewById(R.id.tv_exit);
        cl_pop = findViewById(R.id.cl_pop);
        cl_pop.setVisibility(View.GONE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing false makes later launches skip the popup, because onStart then calls
                // jump directly.
                SharedPreUtil.putBoolean(getActivityContext(), SpConstants.FIRST_IN, false);
                cl_pop.setVisibility(View.GONE);
                jump();
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                    // finish alone would leave the process running. System.exit ends it, and the
                    // catch repeats the exit so the process still ends if finish throws.
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.exit(0);
                }
            }
        });
        //跳转到 用户协议详情 页面
        final Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both links open their detail screen with the same request code, 12301.
                startActivityForResult(intent, 12301);
            }
        });
        //跳转到 隐私详情 页面
        final Intent intentPrivacyActivity = new Intent(SplashActivity.this, PrivacyActivity.class);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(intentPrivacyActivity, 12301);
            }
        });
    }

    private void initData() {
        // Defaults to true, so a fresh install shows the popup.
        firstIn = SharedPreUtil.getBoolean(this, SpConstants.FIRST_IN, true);
        firstInTime = SharedPreUtil.getLong(this, SpConstants.FIRST_IN_TIME, -1);
        // -1 means no time is stored yet. The first launch records the current time, and later
        // launches keep that first value.
        if (firstInTime == -1) {
            firstInTime = System.currentTimeMillis();
            SharedPreUtil.putLong(this, SpConstants.FIRST_IN_TIME, firstInTime);
        }
    }


    //倒计时3秒
    private void countDown() {
        // Ticks three times at one-second intervals, passing 2, then 1, then 0 in arg1, and then
        // calls jump from this worker thread.
        new Thread() {
            public void run() {
                super.run();
                int i = 3;
                while (i > 0) {
                    i--;
                    try {
                        sleep(1000);
                        Message message = Message.obtain();
                        message.arg1 = i;
                        // handleMessage is called directly rather than sent, so it runs on this
                        // worker thread; CountHandler switches to the UI thread itself.
                        handler.handleMessage(message);
                    } catch (InterruptedException e) {
                        // Interruption is rethrown unchecked, which ends the thread before jump is
                        // reached.
                        throw new RuntimeException(e);
                    }
                }
                //倒计时完成后，跳转页面
                jump();
            }
        }.start();
    }

    /**
     * The goMain argument false is passed as is. finishActivity gets the same instance that
     * onCreate added to AppManager.
     */
    private void jump() {
        if (checkLoginState()) {
            RouterUtils.goMain(false);
        } else {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    private boolean checkLoginState() {
        return AccountManager.getAccountManager().isLogin();
    }

    /**
     * Writes a tick value into the countdown label. It posts to the UI thread because it can be
     * called from a worker thread.
     */
    private class CountHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int count = msg.arg1;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_count_down.setText(count + "");
                }
            });
        }
    }

    private boolean checkTokenState() {
        // TextUtils.isEmpty treats a null token and a zero-length token alike, so both count as no
        // token.
        return !TextUtils.isEmpty(BaseApplication.mContext.getToken());
    }

    protected Activity getActivityContext() {
        return this;
    }

    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    protected void initView() {
        tv_count_down = findViewById(R.id.tv_count_down);
        // The countdown label is shown only on first run, the same condition that shows the popup.
        if (firstIn) {
            tv_count_down.setVisibility(View.VISIBLE);
        } else {
            tv_count_down.setVisibility(View.GONE);

        }
    }

    public void showNetError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is null only if onStart never ran; otherwise any queued messages are dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
