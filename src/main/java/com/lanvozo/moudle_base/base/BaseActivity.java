/*
 * Provides a base screen that wraps each subclass layout in a shared frame with a toolbar, then
 * runs a fixed setup sequence in onCreate: toolbar, intent, data, view, listeners, EventBus
 * registration and a connectivity receiver. One catch-all sticky EventBus subscriber reacts to
 * order-grab popup events, an order-take guide event and a storage-warning message. A loading
 * dialog is backed by a main-looper Handler that closes it after 20 seconds. onStop and onDestroy
 * dismiss the popup. onDestroy also undoes the registrations made in onCreate and clears pending
 * handler messages.
 */
package com.lanvozo.moudle_base.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.broadcast.NetBroadcastReceiver;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.guideview.event.BaseOrderShowTipEvent;
import com.lanvozo.moudle_base.guideview.event.GrapAcceptOrRejectEvent;
import com.lanvozo.moudle_base.guideview.event.GrapEvent;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.RxBusUtil;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.dialog.DoubleQuitRedDialog;
import com.lanvozo.moudle_base.widget.dialog.OrderTakeGuideDialog;
import com.lanvozo.moudle_base.widget.grap.GrapView;
import com.lanvozo.moudle_base.widget.popwindow.CommonPopupWindow;
import com.tamsiree.rxkit.RxBarTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";
    /**
     * Filled by initIntent during onCreate; stays null until then, and the getIntent*Extra helpers
     * fall back to their defaults in that case.
     */
    public Intent intent;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * When true, a BaseOrderShowTipEvent always dismisses the guide dialog instead of showing it.
     */
    public boolean isMainShow = false;


    private View toolbarRootView;
    private TextView title;
    private ImageView ivToolbarLeft;
    /**
     * Set only by showToolBar and hideToolBar; while true, the three-argument setToolbar returns
     * without changing anything.
     */
    private boolean toolbarHide = false;
    private ViewGroup rightLayout;
    private TextView toolbar_right_text;
    private ImageView toolbar_right_img;
    private CommonPopupWindow commonPopupWindow;
    private NetConnectListener mNetConnectListener;

    /**
     * Supplies the layout resource that onCreate inflates into the fl_content frame.
     */
    protected abstract int getLayoutId();

    private OnActivityResultListener mOnActivityResultListener;

    /**
     * Holds a single listener; a later call replaces the earlier one, and onActivityResult
     * forwards to whichever is current.
     */
    public void setOnActivityResultListener(OnActivityResultListener listener) {
        this.mOnActivityResultListener = listener;
    }

    private FrameLayout contentView;

    /**
     * Returns the inner content frame that holds the subclass layout, not the outer base root
     * returned by getBaseRootView.
     */
    protected View getRootView() {
        return contentView;
    }

    private OrderTakeGuideDialog orderTakeGuideDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before setContentView.
        RxBarTool.noTitle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_activity);
        AppManager.getAppManager().addActivity(this);
        contentView = findViewById(R.id.fl_content);
        // Clears the frame so that the subclass layout is its only child.
        contentView.removeAllViews();
        // Inflating with a null parent means the layout_ attributes on the subclass layout's root
        // are not applied when it is added to the FrameLayout.
        contentView.addView(LayoutInflater.from(this)
                .inflate(getLayoutId(), null));
        //初始化工具栏
        initToolbar();
        // initIntent runs before initData and initView, so subclasses can read extras through the
        // getIntent*Extra helpers in those hooks; initToolbar runs first, so they can also call
        // setToolbar there.
        initIntent();
        initData();
        initView();
        initListener();
        // The guard avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerNetBroadcastReceiver();

    }

    /**
     * 初始化工具栏
     */
    public void initToolbar() {
        toolbarRootView = findViewById(R.id.toolbar_root_view);
        ivToolbarLeft = findViewById(R.id.iv_toolbar_left);
        title = findViewById(R.id.toolbar_title);
        rightLayout = findViewById(R.id.toolbar_right_parent);
        toolbar_right_text = findViewById(R.id.toolbar_right_text);
        toolbar_right_img = findViewById(R.id.toolbar_right_img);
        // Clicks on the whole right container, not only its text or image child, are routed to
        // onToolbarRightClick.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarRightClick();
            }
        });
        // Applies a white background, the default title, black title text and the black back icon.
        // This works because toolbarHide is still false at this point.
        setDefaultToolbar();

        showToolBar();//默认需要设置了toolbar存在，可通过该方法来控制显示隐藏
    }

    private void setDefaultToolbar() {
        setToolbar(getResources().getColor(R.color.white), "欢迎", getResources().getColor(R.color.black), R.drawable.icon_black_back);
    }

    public String getIntentStringExtra(String name) {
        // When the intent exists but has no such extra, Intent.getStringExtra returns null; the
        // empty string is returned only when the intent itself is null.
        return (intent != null) ? intent.getStringExtra(name) : "";
    }

    public int getIntentIntExtra(String name, int defaultInt) {
        return (intent != null) ? intent.getIntExtra(name, defaultInt) : defaultInt;
    }

    public long getIntentLongExtra(String name, long defaultLong) {
        return (intent != null) ? intent.getLongExtra(name, defaultLong) : defaultLong;
    }

    public boolean getBooleanExtra(String name, boolean defaultBoolean) {
        return (intent != null) ? intent.getBooleanExtra(name, defaultBoolean) : defaultBoolean;
    }

    protected void initIntent() {
        intent = getIntent();
    }

    /**
     * 注册广播
     */
    private void registerNetBroadcastReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(mNetBroadcastReceiver, mFilter);
        mNetBroadcastReceiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectListener() {
            @Override
            public void connectStatus(boolean conected) {
                // The subclass hook runs first, then the Boolean goes to the default EventBus (it
                // reaches onMessage here as a plain Object and matches no branch), then one of two
                // RxBus strings is sent, and the optional listener is called last.
                connectStatusChange(conected);
                EventBus.getDefault().post(conected);
                if (conected) {
                    RxBusUtil.getInstance().send("rxbus_network_connect");
                } else {
                    RxBusUtil.getInstance().send("rxbus_network_unconnect");
                }
                if (mNetConnectListener != null) {
                    mNetConnectListener.netConnectStatus(conected);
                }
            }
        });
    }

    public void exitApp() {

    }

    public void connectStatusChange(boolean conected) {

    }



    protected void initView() {

    }

    public void initData() {

    } //初始化数据

    public void initListener() {

    } //监听

    protected void onToolbarRightClick() {

    }

    public void onClicks(View v) {
    }


    /**
     * Because the parameter type is Object, every event on the default bus reaches this method,
     * including sticky ones delivered at registration. Only the three types checked below cause
     * any action.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(Object object) {
        if (object instanceof GrapEvent) {
            GrapEvent grapEvent = ((GrapEvent) object);
            // A close event dismisses and clears the popup; any other GrapEvent builds a new popup
            // from its data. onStart posts a close event, so starting any registered activity
            // closes popups in all of them.
            if (grapEvent.isDoClose()) {
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismiss();
                    commonPopupWindow = null;
                }
            } else {
                creatPopWindow(grapEvent.getGrapData());
            }
            return;
        } else if (object instanceof BaseOrderShowTipEvent) {
            // The guide dialog is dismissed if the main flag is set, if the event asks to hide it,
            // or if the stored showOrderTakeTip preference is true. Otherwise it is shown.
            if (isMainShow || !((BaseOrderShowTipEvent) object).isShow() || SharedPreUtil.getBoolean(BaseActivity.this, "showOrderTakeTip", false)) {
                if (orderTakeGuideDialog != null) {
                    orderTakeGuideDialog.dismiss();
                }
            } else {
                if (orderTakeGuideDialog == null) {
                    // Created lazily and reused, so repeated show events share one dialog
                    // instance.
                    orderTakeGuideDialog = new OrderTakeGuideDialog();
                }
                // isAdded prevents a second show of the same fragment. The isStateSaved check
                // matters because a DialogFragment commit after state is saved throws
                // IllegalStateException, so in that case the event is dropped.
                if (!orderTakeGuideDialog.isAdded() && !getSupportFragmentManager().isStateSaved()) {
                    orderTakeGuideDialog.show(getSupportFragmentManager(), "baseActivity");
                }
            }
            return;
        }
        if (object instanceof EventBusMessage) {
            EventBusMessage eventBusMessage = (EventBusMessage) object;
            // Only messages whose type equals the type_13 value open the storage dialog; any other
            // EventBusMessage is ignored.
            if (eventBusMessage.getType() == EventBusMessage.MessageType.type_13.getValue()) {
                ShowSgorageAvailableBlockDialog(eventBusMessage);
            }
        }
    }

    /**
     * Builds the storage warning dialog from Bundle arguments. The message text is inserted into
     * the content string just before the "G" unit, so a message of "12" shows as "12G".
     */
    private void ShowSgorageAvailableBlockDialog(EventBusMessage eventBusMessage) {
        DoubleQuitRedDialog cpicDialog = new DoubleQuitRedDialog();
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", "手机空间不足提醒");
        bundle1.putInt("titleTopRes", R.mipmap.usb_not_connect_max);
        bundle1.putString("subtitle", "当前手机剩余空间小于30G，为保证拍摄文件正常同步，建议预留30G以上的手机空间。");
        bundle1.putString("close", "");
        bundle1.putString("tvSure", "我知道了");
        bundle1.putString("content", "当前手机剩余空间" + eventBusMessage.getMessage() + "G,30G大约能够存储1000-1200张Jpeg大尺寸照片，或存储65分钟1080P原片视频");
        bundle1.putString("typeOne", "1");
        cpicDialog.setArguments(bundle1);
        cpicDialog.setTvSureListener(new DoubleQuitRedDialog.TvSureListener() {
            @Override
            public void tvSure(int type) {
                // Removing the sticky event on confirm stops it from being redelivered to each
                // BaseActivity that registers later, in case it was posted as sticky. If the
                // dialog is skipped because state was saved, nothing is removed.
                EventBus.getDefault().removeStickyEvent(eventBusMessage);
            }
        });
        if (!getSupportFragmentManager().isStateSaved()) {
            cpicDialog.show(getSupportFragmentManager(), "DEVICE_CAMERA_STARTED");
        }
    }

    /**
     * Each of these root-view helpers looks up base_act_root_view from the base layout on every
     * call.
     */
    public void setBaseBgsFitsSystemWindows(boolean b) {
        findViewById(R.id.base_act_root_view).setFitsSystemWindows(b);
    }

    public void setBaseBg(int resId) {
        findViewById(R.id.base_act_root_view).setBackgroundResource(resId);
    }

    public void showDefautBg() {
        findViewById(R.id.base_act_root_view).setBackgroundResource(R.color.color_111314);
    }

    public View getBaseRootView() {
        return findViewById(R.id.base_act_root_view);
    }

    /**
     * Every id must exist in the current view hierarchy; otherwise findViewById returns null and
     * the call throws NullPointerException. All the views share one listener that forwards to
     * onClicks.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(onClickListener);
        }
    }

    public void setOnNetConnectListener(NetConnectListener listener) {
        mNetConnectListener = listener;
    }

    public interface NetConnectListener {
        public void netConnectStatus(boolean isConnected);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseActivity.this.onClicks(v);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().post(new GrapEvent(true));
    }

    @Override
    protected void onResume() {
        // Passes false on each resume and true on each pause of any subclass.
        super.onResume();
        //设置前台
        BaseApplication.mContext.setBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //设置后台
        BaseApplication.mContext.setBackground(true);
    }

    @Override
    protected void onStop() {
        // Dismisses the popup before the activity stops, so a later GrapEvent builds a fresh one.
        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister and unregisterReceiver steps below undo the registrations made in
        // onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = null;

        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }

        destroyDialog();
        // Drops any pending 20-second timeout so it cannot fire against a destroyed activity.
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        //取消网络监听广播
        if (mNetBroadcastReceiver != null) {
            unregisterReceiver(mNetBroadcastReceiver);
        }
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 夜间模式的设置
     */
    public void enableDarkMode() {
        // Changes the root background, the back icon and the title colour; the toolbar background
        // is not changed.
        findViewById(R.id.base_act_root_view).setBackgroundResource(R.color.main_bg_color);
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.night_fff_arrow_left_normal);
        //toolbar -- title
        ((TextView) findViewById(R.id.toolbar_title)).setTextColor(getResources().getColor(R.color.main_text_color));
    }

    /**
     * 显示标题栏
     */
    public void showToolBar() {
        toolbarHide = false;
        toolbarRootView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏标题栏
     */
    public void hideToolBar() {
        toolbarHide = true;
        toolbarRootView.setVisibility(View.GONE);
    }

    /**
     * 设置标题，标题栏背景色,标题字体颜色
     *
     * @param color      背景色
     * @param titles     标题
     * @param titleColor 标题中文字的颜色
     */
    public void setToolbar(int color, String titles, int titleColor) {
        // After hideToolBar this returns early. The four-argument overload still sets the back
        // icon, because its icon step runs after this call.
        if (toolbarHide) {
            return;
        }
        toolbarRootView.setVisibility(View.VISIBLE);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
        // A zero colour or titleColor, and a null title, mean "keep the current value", so a fully
        // transparent colour value 0 cannot be applied here.
        if (color != 0) {
            toolbarRootView.setBackgroundColor(color);
            toolbarRootView.invalidate();
        }
        if (titles != null) {
            title.setText(titles);
        }
        if (titleColor != 0) {
            title.setTextColor(titleColor);
        }
    }


    public void setToolbarLeftIcon(int iconId) {
        if (iconId != 0) {
            ivToolbarLeft.setImageResource(iconId);
        }
    }

    /**
     * 设置标题，标题栏背景色,标题字体颜色，返回按钮图片
     *
     * @param color      背景色
     * @param titles     标题
     * @param titleColor 标题中文字的颜色
     */
    public void setToolbar(int color, String titles, int titleColor, int res) {
        setToolbar(color, titles, titleColor);
        if (res != 0) {
            ivToolbarLeft.setImageResource(res);
        }
    }

    /**
     * 设置标题，标题字体颜色
     *
     * @param titles     标题
     * @param titleColor 标题中文字的颜色
     */
    public void setToolbarTitle(String titles, int titleColor) {
        // Always resets the toolbar background to white while setting the title.
        setToolbar(getResources().getColor(R.color.white), titles, titleColor);
    }

    /**
     * 设置工具栏右边的文本内容
     *
     * @param text     内容
     * @param color    字体颜色
     * @param textSize 字体大小
     */
    public void setToolbarRightText(String text, int color, int textSize) {
        // Text and image are mutually exclusive in the right slot; showing one hides the other.
        inVisibilityRightLayout(true);
        toolbar_right_text.setVisibility(View.VISIBLE);
        toolbar_right_img.setVisibility(View.GONE);
        toolbar_right_text.setText(text);
        toolbar_right_text.setTextColor(color);
        // setTextSize with one argument treats the value as scaled pixels (sp).
        toolbar_right_text.setTextSize(textSize);
    }

    /**
     * 设置工具栏右边的图片
     *
     * @param drawableRes 图片资源
     */
    public void setToolbarRightImg(int drawableRes) {
        inVisibilityRightLayout(true);
        toolbar_right_img.setVisibility(View.VISIBLE);
        toolbar_right_text.setVisibility(View.GONE);
        toolbar_right_img.setImageResource(drawableRes);
    }

    /**
     * 控制右边布局的隐藏与显示
     */
    public void inVisibilityRightLayout(boolean b) {
        if (b) {
            rightLayout.setVisibility(View.VISIBLE);
        } else {
            rightLayout.setVisibility(View.GONE);
        }
    }

    public View getToolbar() {
        return toolbarRootView;
    }

    public ImageView getBackView() {
        return ivToolbarLeft;
    }

    public TextView getTitleView() {
        return title;
    }

    /**
     * 获取右边布局容器
     */
    public ViewGroup getRightLayout() {
        return rightLayout;
    }

    public void onBackClick() {
        finish();
    }

    private BaseLoadingDialog loadingDialog;


    /**
     * Cancel is enabled on every newly created dialog.
     */
    private void initLoadingDialog() {
        loadingDialog = new BaseLoadingDialog(this);
        loadingDialog.canCance(true);
    }

    public void setLodingDialogCanCancel() {
        if (loadingDialog != null) {
            loadingDialog.canCance(true);
        }
    }


    /**
     * Creates the dialog lazily if needed and shows it. Each call schedules a timeout message, so
     * two calls five seconds apart queue two timeouts, at 20 and 25 seconds.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        } else {
            if (loadingDialog == null) {
                initLoadingDialog();
            }
            loadingDialog.show();
        }

        Message message = Message.obtain();
        message.what = MESSAGE_TYPE_CANCEL_LOADING;
        mLoadingHandler.sendMessageDelayed(message, 20000);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // removeMessages clears every queued timeout of this type at once. It runs only when
            // the dialog is showing, so timeouts queued for a dialog already closed by other means
            // stay pending and find nothing to hide.
            loadingDialog.cancel();
            mLoadingHandler.removeMessages(MESSAGE_TYPE_CANCEL_LOADING);
        }
    }

    public void destroyDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            mLoadingHandler.removeMessages(MESSAGE_TYPE_CANCEL_LOADING);
        }
        // Clearing the field makes the next showLoadingDialog build a new dialog instead of
        // reusing this one.
        loadingDialog = null;
    }

    private static final int MESSAGE_TYPE_CANCEL_LOADING = 500;

    /**
     * Runs on the main looper so it can touch the dialog. Example: show at 0 s with no hide, and
     * at 20 s this finds the dialog showing, hides it and toasts a timeout; if the dialog was
     * already hidden, it does nothing.
     */
    private final Handler mLoadingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_TYPE_CANCEL_LOADING) {  //超过20秒，关闭Loading
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    hideLoadingDialog();
                    ToastUtil.show(getApplicationContext(), "网络连接超时");
                }
            }
        }
    };

    public void creatPopWindow(String data) {
        // The old popup is dismissed but replaced in the field below, so only the newest popup is
        // tracked.
        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
        }

        final GrapView grapView = new GrapView(this);
        grapView.setData(data);
        grapView.setOnclickListener(new GrapView.OnGradClickListener() {
            @Override
            public void onCloseClick(int type) {
                if (commonPopupWindow != null) {
                    // In every callback, type 1 records the first analytics label and any other
                    // value records the second.
                    if (type == 1) {
                        SensorUtil.addClickProperties(grapView, "派单_关闭");
                    } else {
                        SensorUtil.addClickProperties(grapView, "抢单_关闭");
                    }
                    commonPopupWindow.dismiss();
                }
            }

            @Override
            public void onSureClick(int type, long orderId, int orderType) {
                if (type == 1) {
                    SensorUtil.addClickProperties(grapView, "派单_接单");
                } else {
                    SensorUtil.addClickProperties(grapView, "抢单_接单");
                }
                // Accept posts status 1 with the order id and type. The popup is not dismissed
                // here; it stays until a close click, a close GrapEvent, onStop or onDestroy.
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setOrderId(orderId);
                grapAcceptOrRejectEvent.setOrderType(orderType);
                grapAcceptOrRejectEvent.setStatus(1);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }

            @Override
            public void onRefuseClick(int type, long orderId, int orderType) {
                if (type == 1) {
                    SensorUtil.addClickProperties(grapView, "派单_拒绝");
                } else {
                    SensorUtil.addClickProperties(grapView, "抢单_拒绝");
                }
                GrapAcceptOrRejectEvent rejectEvent = new GrapAcceptOrRejectEvent();
                rejectEvent.setOrderId(orderId);
                rejectEvent.setOrderType(orderType);
                // Refuse posts status 2 with the same order fields as accept.
                rejectEvent.setStatus(2);
                EventBus.getDefault().post(rejectEvent);
            }

            @Override
            public void onDetailClick(int type) {
                if (type == 1) {
                    SensorUtil.addClickProperties(grapView, "派单_查看详情");
                } else {
                    SensorUtil.addClickProperties(grapView, "抢单_查看详情");
                }
            }

            @Override
            public void onTimeOut(int type) {
                // Timeout posts status 3 with no order id or order type set.
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setStatus(3);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }
        });
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, giving a full-width popup
        // only as tall as its content. Taps outside it do not close it.
        commonPopupWindow = new CommonPopupWindow.Builder(this).setView(grapView).setWidthAndHeight(-1, -2).setAnimationStyle(R.style.PopWindowAnim).setBackGroundLevel(1.0f).setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {
            }
        }).setOutsideTouchable(false).create();
        // Anchored at the top of the content frame, so the popup can only be shown after onCreate
        // has set contentView.
        commonPopupWindow.showAtLocation(contentView, Gravity.TOP, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the most recently set listener receives the result, after the superclass has
        // handled it.
        if (mOnActivityResultListener != null) {
            mOnActivityResultListener.onActivityResults(requestCode, resultCode, data);
        }
    }

    public interface OnActivityResultListener {
        void onActivityResults(int requestCode, int resultCode, Intent data);
    }
}
