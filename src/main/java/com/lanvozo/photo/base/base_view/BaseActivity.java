/*
 * Base screen for the presenter pattern: onCreate creates the presenter, then calls initConfig,
 * initView and initData in that order. It adds view helpers, a 300 ms click debounce that routes
 * to onUiClick, fragment visibility switching and a delayed loading dialog. showLoadingDialog
 * queues a show message after a delay, and a hideLoadingDialog call before that delay cancels it,
 * so nothing appears. Once the dialog is shown, the window is dimmed and a 20-second timeout
 * closes the dialog with a timeout toast.
 */
package com.lanvozo.photo.base.base_view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvozo.moudle_base.base.BaseLoadingDialog;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.photo.R;
import com.lanvozo.photo.base.BasePresenter;
import com.lanvozo.photo.base.IView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseActivity<V extends IView, P extends BasePresenter<V>> extends AppCompatActivity implements View.OnClickListener, IView {

    private static final int MESSAGE_TYPE_SHOW_LOADING = 200;
    private static final int MESSAGE_TYPE_CANCEL_LOADING = 500;
    protected P presenter;
    public String TAG = getClass().getSimpleName();
    private BaseLoadingDialog loadingDialog;

    /**
     * Set by showLoadingDialog and cleared by hideLoadingDialog. The delayed show message checks
     * it, so a hide that comes before the delay wins.
     */
    private boolean needShowProgress = false;
    private List<BaseFragment> fragments;

    /**
     * Index of the fragment last passed to showFragment; it starts at 0.
     */
    public int currentFragmentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        fragments = new ArrayList<>();
        initConfig();
        initView();
        initData();
    }

    /**
     * Time of the last accepted click, used by onClick to drop taps that come within 300 ms of it.
     */
    private long clickTime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        // Dismisses a dialog that is still showing so it does not outlive the activity window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public BaseFragment getFragment(int index) {
        return fragments.get(index);

    }

    /**
     * The target gets onVisible before the previous fragment gets onDisable. Showing the current
     * index again only calls onVisible. Both indices must be within fragments, or get throws.
     */
    public void showFragment(int index) {
        fragments.get(index).onVisible();
        if (index != currentFragmentIndex) {
            fragments.get(currentFragmentIndex).onDisable();
        }
        currentFragmentIndex = index;

    }


    public boolean fullScreen() {
        return false;
    }


    public void doAction(Object... Objects) {

    }


    @Override
    public void onClick(View v) {
        long pushTime = System.currentTimeMillis();
        // Taps at 1000 and 1250 ms: the second is dropped and clickTime stays at 1000, so a third
        // tap at 1400 passes. Math.abs also drops a tap when the clock has moved back by up to 300
        // ms.
        if (Math.abs(pushTime - clickTime) <= 300L) {
            return;
        }
        clickTime = pushTime;
        onUiClick(v, v.getId());
    }


    public void onUiClick(View v, int id) {
    }


    public void onClose(View view) {
        this.finish();
    }


    public void setText(int resId, String s) {
        ((TextView) findViewById(resId)).setText(s);
    }

    public void setTextColor(int resId, int color) {
        ((TextView) findViewById(resId)).setTextColor(color);
    }

    /**
     * color is a color resource id, resolved through getResources before it is applied.
     */
    public void setTextDrawableColor(int resId, int color) {

        ((TextView) findViewById(resId)).setTextColor(getResources().getColor(color));
    }

    public void setImage(int resId, String r) {
        if (!TextUtils.isEmpty(r)) {

        }
    }

    public void setImage(int resId, int r) {
        // 0 is never a valid resource id, so it leaves the current image unchanged.
        if (r != 0) {
            ((ImageView) findViewById(resId)).setImageResource(r);
        }
    }

    public void setBackgroundColor(int resId, int r) {
        (findViewById(resId)).setBackgroundColor(r);
    }

    public void setBackgroundDrawable(int resId, int r) {
        (findViewById(resId)).setBackgroundResource(r);
    }

    public void setClick(int id) {
        // Sends this view's clicks through the debounced onClick.
        findViewById(id).setOnClickListener(this);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    // 延时显示加载框，超时后自动关闭
    private final Handler mLoadingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The timeout acts only if the dialog is still up: it hides the dialog and shows a
            // toast.
            if (msg.what == MESSAGE_TYPE_CANCEL_LOADING) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    hideLoadingDialog();
                    ToastUtil.show(getApplicationContext(), "网络连接超时");
                }
            }
            if (msg.what == MESSAGE_TYPE_SHOW_LOADING) {
                // Cleared if hideLoadingDialog ran before the delay ran out, so the show is
                // skipped.
                if (!needShowProgress) {
                    return;
                }
                // Both branches try showDialog, and the first also builds the dialog when none
                // exists yet. If showing fails, no dimming and no timeout are set.
                if (loadingDialog == null || loadingDialog.isShowing()) {
                    if (loadingDialog == null) {
                        initLoadingDialog();
                    }
                    if (!showDialog()) {
                        return;
                    }
                } else {
                    if (!showDialog()) {
                        return;
                    }
                }
                // Dims the window to half alpha and starts a 20-second timeout. hideLoadingDialog
                // removes that timeout when it closes a showing dialog.
                backGroundAlpha(0.5F);
                Message msgCancel = Message.obtain();
                msgCancel.what = MESSAGE_TYPE_CANCEL_LOADING;
                mLoadingHandler.sendMessageDelayed(msgCancel, 20000L);
            }
        }
    };

    @Override
    public void showNetError(String error) {

    }


    public void showLoadingDialog() {
        showLoadingDialog(1000);
    }

    public void showLoadingDialog(int delay) {
        // A negative delay falls back to 1000 ms. A delay of 0 shows the dialog on the next pass
        // of the main looper.
        if (delay < 0) {
            delay = 1000;
        }
        needShowProgress = true;
        Message msg = Message.obtain();
        msg.what = MESSAGE_TYPE_SHOW_LOADING;
        mLoadingHandler.sendMessageDelayed(msg, delay);
    }

    private void initLoadingDialog() {
        loadingDialog = new BaseLoadingDialog(this);
        // The view is inflated with no parent and then added with full-size layout params.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_loading_bg_white_radius_8, null);
        loadingDialog.addContentView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingDialog.canCance(false);
        // Restores full window alpha on every dismissal, whether it comes from the timeout, from
        // hide or from cancel.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backGroundAlpha(1.0F);
            }
        });
    }

    public void backGroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
        // Adds FLAG_DIM_BEHIND on every call, the 1.0 restore included.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public void hideLoadingDialog() {
        // Clearing the flag and removing the queued show message together stop a delayed show. The
        // timeout is removed only when a dialog was actually showing.
        needShowProgress = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            mLoadingHandler.removeMessages(MESSAGE_TYPE_CANCEL_LOADING);
        }
        mLoadingHandler.removeMessages(MESSAGE_TYPE_SHOW_LOADING);
    }


    /**
     * Returns false when there is no dialog or show throws; the exception is printed, not
     * rethrown.
     */
    private boolean showDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Called first in onCreate, before initConfig; the result is stored in presenter.
     */
    protected abstract P createPresenter();

    public void initConfig() {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    public static void preventRepeatedClick(View view, View.OnClickListener listener) {
        // Uses a 1-second throttle window.
        preventRepeatedClick(1, view, listener);
    }

    /**
     * @param cd 间隔秒数
     */
    public static void preventRepeatedClick(int cd, final View view, final View.OnClickListener listener) {
        // A negative interval is clamped to 0, and a null view is ignored.
        if (cd < 0) {
            cd = 0;
        }
        if (view == null) {
            return;
        }
        // RxView.clicks installs its own click listener on the view. throttleFirst passes the
        // first click and drops the rest until cd seconds have elapsed. With cd 2 and taps at 0 s,
        // 1 s and 2.5 s, the first and third reach the listener. The Disposable is not kept.
        RxView.clicks(view)
                .throttleFirst(cd, TimeUnit.SECONDS)//设置防抖间隔时间
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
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
