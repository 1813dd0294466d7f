/*
 * A base activity that ties an MVP presenter to its lifecycle, styles the status bar and hides the
 * soft keyboard when the user taps outside the focused field. onCreate creates and attaches the
 * presenter before the superclass onCreate runs. onDestroy detaches the presenter and disposes the
 * subscription field. Status-bar styling is applied again on configuration changes.
 * dispatchTouchEvent checks each press against the focused EditText's bounds, and onTouchEvent
 * hides the keyboard for presses that no view consumed.
 */
package com.lanvozo.moudle_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanvozo.moudle_base.utils.RomUtils;

import io.reactivex.disposables.Disposable;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {
    private BasePresenter presenter;
    public Disposable subscription;
    /**
     * Time of the last accepted click in milliseconds. Starting at 600 makes the first check pass,
     * since the current time is far larger.
     */
    public long mLastChickTime = 600L;
    private final long DEFAULT_CLICK_INTERVAL = 300L;
    public boolean isStartChangeStarusBar = true;

    public void setStartChangeStarusBar(boolean isStartChangeStarusBar) {
        this.isStartChangeStarusBar = isStartChangeStarusBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and attached before super.onCreate, so the view is linked by the time the
        // superclass onCreate runs.
        presenter = creatPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);

        setStatusBar();
    }

    public boolean isDarkMode() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setStatusBar();
    }

    /**
     * 适配不同系统下的状态栏颜色
     */
    public void setStatusBar() {
        if (isStartChangeStarusBar) {
            setAndroidNativeLightStatusBar(BaseMvpActivity.this, isDarkMode());
        }
        // The light-status-bar flag set above works only from API 23 (M) on. Older versions fall
        // back to RomUtils setting a white status-bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        RomUtils.setWhiteStatusBarColor(this);
    }

    /**
     * 设置状态栏图标和文字颜色的明暗
     *
     * @param activity 需要被处理的activity
     * @param dark     true 为深色模式，状态栏图标和文字为浅色
     */
    private void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Both branches lay the content out under the status bar. Only the non-dark branch adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons for a light background.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public P getPresenter() {
        if (null == presenter) {
            // Returns a new presenter without storing or attaching it, so it is not the instance
            // the lifecycle manages.
            return creatPresenter();
        }
        return (P) presenter;
    }

    protected abstract P creatPresenter();

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        showLoadingDialog();
    }

    /**
     * 距上次记录的点击超过指定间隔时返回 true，并更新记录时间
     *
     * @return
     */
    protected boolean isClickIntervalElapsed(int MIN_CLICK_DELAY_TIME) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example with a 300 ms interval: last click at 1000 and now 1250 gives 250, which is not
        // over 300, so false. Now 1301 gives 301, so true, and 1301 is recorded. The test is
        // strictly greater, so exactly 300 fails.
        if ((curClickTime - mLastChickTime) > MIN_CLICK_DELAY_TIME) {
            flag = true;
            mLastChickTime = curClickTime;
        }
        return flag;
    }

    protected boolean isClickIntervalElapsed() {
        return isClickIntervalElapsed((int) DEFAULT_CLICK_INTERVAL);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Presenter subscriptions are cleared by detachView; this disposes only this field, and
        // only if it is set and still live.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs only for touches no child view consumed. A press then hides the keyboard for
        // whichever view has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard when focus is on an EditText and the press lands outside it; the
            // event still goes through normal dispatch.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Uses window coordinates. For an EditText at (100,200) sized 300x80, right is 400 and
            // bottom is 280: a press at (250,240) keeps the keyboard and one at (50,240) hides it.
            // A press on an edge counts as outside.
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
