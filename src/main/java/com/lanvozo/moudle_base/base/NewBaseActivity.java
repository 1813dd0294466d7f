/*
 * Abstract base for the module's activities. Its onCreate places the subclass layout inside a
 * shared frame with a toolbar, then runs the initIntent, initToolbar, initData, initView and
 * initListener hooks in that order, unless setUseOwnOnCreate(true) was called first. Each instance
 * registers with the default EventBus and with a connectivity broadcast receiver in onCreate and
 * releases both in onDestroy. Network changes fan out to an overridable callback, an EventBus
 * Boolean, an RxBus string and an optional listener. The single Object subscriber opens or closes
 * a top popup for order offers, the order-taking guide dialog and a low-storage dialog. A loading
 * dialog dims the window, and a main-looper handler hides it with a toast when its timeout
 * elapses.
 */
package com.lanvozo.moudle_base.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.jaeger.library.StatusBarUtil;
import com.tamsiree.rxkit.RxBarTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NewBaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    /**
     * Public flag read in onMessage: while it is true, a tip event never shows the order-taking
     * guide and dismisses any existing one instead.
     */
    public boolean isMainShow = false;
    private final static int MESSAGE_TYPE_CANCEL_LOADING = 500;
    /**
     * Null until initIntent runs; the getIntent*Extra helpers return their defaults while it is
     * null.
     */
    public Intent intent;
    private OnActivityResultListener onActivityResultListener;
    /**
     * toolbar
     */
    private View toolbarRootView;
    private ImageView ivToolbarLeft;
    private TextView title;
    private ViewGroup rightLayout;
    /**
     * Set by hideToolBar and cleared by showToolBar; setToolbar checks it before changing
     * anything.
     */
    private boolean toolbarHide = false;
    private TextView toolbar_right_text;
    private ImageView toolbar_right_img;
    private FrameLayout contentView;
    /**
     * loading dialog
     */
    private BaseLoadingDialog loadingDialog;
    private View dialogView;

    /**
     * 检测网络
     */
    private NetConnectListener mNetConnectListener;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * onCreate
     */
    private boolean useOwnOnCreate = false;
    /**
     * Only read inside onCreate, so a subclass must call this before super.onCreate. When true, no
     * layout, toolbar or init hooks run, contentView and the toolbar fields stay null, and the
     * subclass must set its own content.
     */
    public void setUseOwnOnCreate(boolean isOwn){
        this.useOwnOnCreate = isOwn;
    }
    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    /**
     * Returns the frame holding the inflated subclass layout, or null when the activity set
     * useOwnOnCreate.
     */
    protected View getRootView() {
        return contentView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any setContentView call, while window features can
        // still be changed.
        RxBarTool.noTitle(this);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if(!useOwnOnCreate) {
            setContentView(R.layout.activity_base_activity);
            StatusBarUtil.setTransparent(this);
            // Fully qualified because the imported StatusBarUtil is the third-party class; this is
            // the module's own helper of the same name.
            com.lanvozo.moudle_base.utils.StatusBarUtil.StatusBarLightMode(this);
            contentView = findViewById(R.id.fl_content);
            contentView.removeAllViews();
            // Inflated with no parent, so the root element's layout attributes are dropped, and
            // addView gives it FrameLayout's default MATCH_PARENT by MATCH_PARENT params.
            View v = LayoutInflater.from(this).inflate(getLayoutId(), null);
            contentView.addView(v);
            // The intent is cached before the other hooks so initData can read extras. The toolbar
            // fields are bound before initData and initView so subclasses can style the toolbar
            // there.
            initIntent();

            initToolbar();
            initData();
            initView();
            initListener();
        }
        // EventBus throws if an object registers twice, hence the check. Because onMessage is
        // sticky, any sticky event already posted is delivered to this activity during register.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registered on both the default and the useOwnOnCreate paths, and unregistered in
        // onDestroy.
        registerNetBroadcastReceiver();
    }

    public void initToolbar(){
        toolbarRootView = findViewById(R.id.toolbar_root_view);
        ivToolbarLeft = findViewById(R.id.iv_toolbar_left);
        title = findViewById(R.id.toolbar_title);
        rightLayout = findViewById(R.id.toolbar_right_parent);
        toolbar_right_text = (TextView) findViewById(R.id.toolbar_right_text);
        toolbar_right_img = (ImageView) findViewById(R.id.toolbar_right_img);
        // Clicks on the whole right container, not on the text or image alone, go to
        // onToolbarRightClick.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarRightClick();
            }
        });
        setDefaultToolbar();
        showToolBar();
        setTitleBold(0);//设置默认为非加粗字体
    }

    public void setTitleTypeBold(){
        setTitleBold(Typeface.BOLD);
    }

    /**
     *  Tpyeface.Normal = 0    NORMAL 标准的
     *  Tpyeface.BOLD = 1      BOLD 黑体
     *  Tpyeface.ITALIC = 2    ITALIC 斜体
     *  Tpyeface.BOLD_ITALIC = 3    BOLD_ITALIC 黑斜体
     * @param typeFace
     */
    public void setTitleBold(int typeFace){
        // typeFace is a Typeface style applied to the default family, e.g. Typeface.BOLD (1) gives
        // bold. Needs initToolbar to have bound title.
        title.setTypeface(Typeface.DEFAULT, typeFace);
    }

    private void setDefaultToolbar(){
        // Baseline applied on every initToolbar: white background, a fixed default title, black
        // text and the black back icon. Subclasses override these afterwards.
        setToolbar(getResources().getColor(R.color.white),"欢迎",getResources().getColor(R.color.black),R.drawable.icon_black_back);
    }


    /** toolbar相关 end **/

    /*******************************************拿取参数***********************************************/

    protected abstract int getLayoutId();
    /**
     * Used by backGroundAlpha, by the inflation of the loading view and by
     * NewPopWindowManager.destroy; a null return makes backGroundAlpha do nothing.
     */
    protected abstract Activity getActivityContext();

    public String getIntentStringExtra(String key) {
        return getIntentStringExtra(intent, key);
    }

    public String getIntentStringExtra(Intent intent, String key) {
        // Returns an empty string only when no intent is cached; a missing key still yields null
        // from getStringExtra.
        return intent != null ? intent.getStringExtra(key) : "";
    }

    public int getIntentIntExtra(String key, int defaultValue) {
        return intent != null ? intent.getIntExtra(key, defaultValue) : defaultValue;
    }

    public boolean getIntentBooleanExtra(String key, boolean defaultValue) {
        return intent != null ? intent.getBooleanExtra(key, defaultValue) : defaultValue;
    }

    public long getIntentLongExtra(String key, long defaultValue) {
        return intent != null ? intent.getLongExtra(key, defaultValue) : defaultValue;
    }

    /**
     * Same lookup as getIntentBooleanExtra.
     */
    public boolean getBooleanExtra(String key, boolean defaultValue) {
        return intent != null ? intent.getBooleanExtra(key, defaultValue) : defaultValue;
    }

    /**
     * Subclasses that override this without calling super leave intent null, so every extra getter
     * returns its default.
     */
    protected void initIntent() {
        intent = getIntent();
    }
    /*******************************************拿取参数end********************************************/

    /**
     * 请在此初始化数据
     */
    public void initData() {

    }

    protected void initView() {

    }

    public void initListener() {

    }

    /**
     * Only one listener is held; setting another replaces it. onActivityResult forwards to it
     * after super.
     */
    public interface OnActivityResultListener {
        void onActivityResults(int requestCode, int resultCode, Intent data);
    }

    /**
     * @param connect 网络状态
     */
    public void connectStatusChange(boolean connect) {

    }

    public interface NetConnectListener {
        void netConnectStatus(boolean connect);
    }

    /**
     * 注册监听网络状态的广播接收者
     */
    private void registerNetBroadcastReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);// wifi打开与否
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);// 网络状态变化
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(mNetBroadcastReceiver, filter);
        // For each status report the order is: the overridable connectStatusChange hook, a Boolean
        // on EventBus, an RxBus string, then the optional NetConnectListener.
        mNetBroadcastReceiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectListener() {
            @Override
            public void connectStatus(boolean connect) {
                connectStatusChange(connect);
                // onMessage subscribes to Object, so this Boolean also reaches every registered
                // activity's onMessage, where it matches no branch. With several activities alive,
                // each one's receiver posts its own copy.
                EventBus.getDefault().post(connect);
                if(connect){
                    RxBusUtil.getInstance().send("rxbus_network_connect");
                }else{
                    RxBusUtil.getInstance().send("rxbus_network_unconnect");
                }
                if (mNetConnectListener != null) {
                    mNetConnectListener.netConnectStatus(connect);
                }
            }
        });

    }

    /**
     * EventBus接受指令
     * @param object
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessage(Object object){
        // Typed as Object, so this subscriber is called for every event posted on the default bus
        // and filters with instanceof. Sticky events are delivered again to each activity that
        // registers later, until they are removed.
        if(object instanceof GrapEvent){
            GrapEvent event = (GrapEvent) object;
            // A close event dismisses the popup and clears the field; any other GrapEvent replaces
            // the popup with one showing its data.
            if(event.isDoClose()){
                if (commonPopupWindow != null) {
                    commonPopupWindow.dismiss();
                    commonPopupWindow = null;
                }
            }else{
                creatPopWindow(event.getGrapData());
            }
        }else if(object instanceof BaseOrderShowTipEvent){
            // The guide is shown only if this activity is not flagged as main, the event asks to
            // show, and the showOrderTakeTip preference is false or absent. Any other combination
            // dismisses an existing guide.
            if(!isMainShow&&((BaseOrderShowTipEvent) object).isShow()&& SharedPreUtil.getBoolean(this,"showOrderTakeTip",false)==false)
            {
                if (orderTakeGuideDialog == null)
                    orderTakeGuideDialog = new OrderTakeGuideDialog();
                // isAdded prevents a second show of the same fragment. isStateSaved skips the show
                // after onSaveInstanceState, when a fragment transaction would throw.
                if (!orderTakeGuideDialog.isAdded() && !getSupportFragmentManager().isStateSaved())
                    orderTakeGuideDialog.show(getSupportFragmentManager(), "baseActivity");
            }else{
                if (orderTakeGuideDialog != null)
                    orderTakeGuideDialog.dismiss();
            }
        }else if(object instanceof EventBusMessage){
            EventBusMessage eventBusMessage=(EventBusMessage)object;
            // Of the EventBusMessage types, only type_13 is handled here; all others are ignored.
            if (eventBusMessage.getType() == EventBusMessage.MessageType.type_13.getValue()) {//空间不足提醒弹框

                 ShowSgorageAvailableBlockDialog(eventBusMessage);
            }
        }
    }

    /**
     * 内存空间不足提示弹框
     * @param eventBusMessage
     */
    private void ShowSgorageAvailableBlockDialog(EventBusMessage eventBusMessage){

        // The dialog is configured entirely through Bundle keys that DoubleQuitRedDialog reads.
        DoubleQuitRedDialog mDialog = new DoubleQuitRedDialog();
        Bundle args = new Bundle();
        args.putString("title", "手机空间不足提醒");
        args.putInt("titleTopRes", R.mipmap.usb_not_connect_max);
        args.putString("subtitle", "当前手机剩余空间小于30G，为保证拍摄文件正常同步，建议预留30G以上的手机空间。");
        args.putString("close", "");
        args.putString("tvSure", "我知道了");
        // getMessage is inserted as the remaining space in G, so a message of 12 reads as 12G
        // left.
        args.putString("content","当前手机剩余空间"+eventBusMessage.getMessage()+"G,30G大约能够存储1000-1200张Jpeg大尺寸照片，或存储65分钟1080P原片视频");
        args.putString("typeOne", "1");
        mDialog.setArguments(args);
        mDialog.setTvSureListener(new DoubleQuitRedDialog.TvSureListener() {
            @Override
            public void tvSure(int what) {
                // Removing the sticky event on confirm stops it from being redelivered to each
                // activity that registers later. If the show below is skipped because state is
                // saved, the event stays sticky and the next registration shows the dialog again.
                EventBus.getDefault().removeStickyEvent(eventBusMessage);
            }
        });
        if (!getSupportFragmentManager().isStateSaved())
            mDialog.show(getSupportFragmentManager(), "DEVICE_CAMERA_STARTED");

      }
    public void setBaseBgsFitsSystemWindows(boolean isFits){
        findViewById(R.id.base_act_root_view).setFitsSystemWindows(isFits);
    }
    /**
     * The argument goes to setBackgroundResource, so it is a resource id of a colour or drawable,
     * not a colour value.
     */
    public void setBaseBg(int colorId){
        findViewById(R.id.base_act_root_view).setBackgroundResource(colorId);
    }
    public void showDefautBg(){
        findViewById(R.id.base_act_root_view).setBackgroundResource(R.color.color_111314);
    }
    public View getBaseRootView(){
        return findViewById(R.id.base_act_root_view);
    }

    /**
     * Each id must resolve in the current hierarchy; an unknown id gives null and the call throws.
     * All these views share one listener that forwards to onClicks, where subclasses tell them
     * apart by v.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(onClickListener);
        }
    }

    public void onClicks(View v) {
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onClicks(view);
        }
    };

    /**
     * Only one external listener is held, and it is called last in the fan-out inside
     * registerNetBroadcastReceiver.
     */
    public void setOnNetConnectListener(NetConnectListener mNetConnectListener) {
        this.mNetConnectListener = mNetConnectListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posts a new GrapEvent built with true. Because the post and onMessage both run on the
        // main thread, every registered activity, this one included, handles it before onStart
        // returns.
        EventBus.getDefault().post(new GrapEvent(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // App-wide flag. When one activity opens another, the old one's onPause runs before the
        // new one's onResume, so the flag briefly becomes true and then returns to false.
        BaseApplication.mContext.setBackground(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApplication.mContext.setBackground(true);

    }

    @Override
    protected void onStop() {
        // Dismissed while the activity is stopped; a later GrapEvent can create a new popup.
        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onMessage from opening dialogs or popups on a destroyed activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog!=null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        destroyDialog();
        // Removing pending timeouts stops the handler from touching the dialog or showing the
        // timeout toast after destroy.
        if(mLoadingHandler!=null){
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        // The receiver is null only if onCreate failed before registering it.
        if(mNetBroadcastReceiver!=null){
            unregisterReceiver(mNetBroadcastReceiver);
        }
        NewPopWindowManager.destroy(getActivityContext());
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Looks views up by id on each call instead of using the fields, so it needs the base layout
     * but not initToolbar.
     */
    public void enableDarkMode() {
        findViewById(R.id.base_act_root_view).setBackgroundResource(R.color.main_bg_color);
        ((ImageView)findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.night_fff_arrow_left_normal);
        ((TextView)findViewById(R.id.toolbar_title)).setTextColor(getResources().getColor(R.color.main_text_color));
    }

    public void showToolBar() {
        toolbarHide = false;
        toolbarRootView.setVisibility(View.VISIBLE);
    }

    public void hideToolBar() {
        toolbarHide = true;
        toolbarRootView.setVisibility(View.GONE);
    }

    public void setToolbar(int color, String text, int textColor) {
        // While the toolbar is hidden, the whole call is ignored, so titles set after hideToolBar
        // are dropped rather than deferred. A zero colour, a zero text colour or a null text each
        // mean keep the current value. Because 0 is also fully transparent ARGB, this method
        // cannot set a transparent background.
        if (toolbarHide) return;
        toolbarRootView.setVisibility(View.VISIBLE);
        // The back listener is set again on every call, always routing to onBackClick.
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        if (color != 0) {
            toolbarRootView.setBackgroundColor(color);
            toolbarRootView.invalidate();
        }
        if (text != null) {
            title.setText(text);
        }
        if (textColor != 0) {
            title.setTextColor(textColor);
        }
    }

    public void setToolbarLeftIcon(int resId) {
        if (resId != 0) {
            ivToolbarLeft.setImageResource(resId);
        }
    }

    public void setToolbar(int color, String text, int textColor, int resId) {
        setToolbar(color, text, textColor);
        // The icon is applied even while the toolbar is hidden, because only the three-argument
        // overload returns early.
        if (resId != 0) {
            ivToolbarLeft.setImageResource(resId);
        }
    }

    /**
     * Always forces a white background, replacing any colour set earlier.
     */
    public void setToolbarTitle(String text, int textColor) {
        setToolbar(getResources().getColor(R.color.white), text, textColor);
    }

    /**
     * colorId goes straight to setTextColor, so it is a colour value, not a resource id. size is
     * read as sp by setTextSize(float).
     */
    public void setToolbarRightText(String text, int colorId, int size) {
        inVisibilityRightLayout(true);
        toolbar_right_text.setVisibility(View.VISIBLE);
        toolbar_right_img.setVisibility(View.GONE);
        toolbar_right_text.setText(text);
        toolbar_right_text.setTextColor(colorId);
        toolbar_right_text.setTextSize(size);
    }

    /**
     * Showing the image hides the text, and setToolbarRightText does the reverse, so only one of
     * the two is visible at a time.
     */
    public void setToolbarRightImg(int resId) {
        inVisibilityRightLayout(true);
        toolbar_right_img.setVisibility(View.VISIBLE);
        toolbar_right_text.setVisibility(View.GONE);
        toolbar_right_img.setImageResource(resId);
    }

    public void inVisibilityRightLayout(boolean isVisibility) {
        if (isVisibility) {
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

    public ViewGroup getRightLayout() {
        return rightLayout;
    }

    protected void onToolbarRightClick() {

    }

    /**
     * Both the toolbar back arrow and the hardware back key arrive here; the default just finishes
     * the activity.
     */
    public void onBackClick() {
        finish();
    }

    private void initLoadingDialog(String text) {
        loadingDialog = new BaseLoadingDialog(this);
        // Inflated with getActivityContext, which must be non-null here.
        dialogView = LayoutInflater.from(getActivityContext()).inflate(R.layout.dialog_loading_bg_white_radius_8, null);
        loadingDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Not cancellable by the user until setLodingDialogCanCancel is called.
        loadingDialog.canCance(false);
        // Restores full window alpha on every dismissal, undoing the 0.5 dimming that
        // showLoadingDialog applies.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backGroundAlpha(1f);
            }
        });
        if (dialogView != null) {
            TextView tvText = (TextView) dialogView.findViewById(R.id.tv_loading_message);
            tvText.setText(text);
        }
    }

    public void setLodingDialogCanCancel() {
        if (loadingDialog != null) {
            loadingDialog.canCance(true);
        }
    }

    public void exitApp() {

    }

    /**
     * Default timeout of 20000 ms, also the fallback for out-of-range values.
     */
    private int loadingDelayTime = 20000;
    public void showLoadingDialog() {
        showLoadingDialog("", loadingDelayTime);
    }

    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, loadingDelayTime);
    }

    public void showLoadingDialog(String msg, int delayTime) {
        // Out-of-range timeouts fall back to the default: 3000 becomes 20000, 60000 stays 60000,
        // 150000 becomes 20000.
        if (delayTime < 5000) {
            delayTime = loadingDelayTime;
        }
        if (delayTime > 120000) {
            delayTime = loadingDelayTime;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "加载中...";
        }
        try {
            // dialogView outlives destroyDialog, so the text is updated on whatever view exists
            // before the show below.
            if (dialogView != null) {
                TextView tvText = (TextView) dialogView.findViewById(R.id.tv_loading_message);
                tvText.setText(msg);
            }
            // An existing hidden dialog is simply shown. Otherwise a missing dialog is built, with
            // its text set by initLoadingDialog, and show is called.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            } else {
                if (loadingDialog == null) {
                    initLoadingDialog(msg);
                }
                loadingDialog.show();
            }
            backGroundAlpha(0.5f);
            Message message = Message.obtain();
            message.what = MESSAGE_TYPE_CANCEL_LOADING;
            // Each call queues its own timeout message. hideLoadingDialog and destroyDialog remove
            // every pending message of this kind at once.
            mLoadingHandler.sendMessageDelayed(message, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the lower bound is clamped here, so 300000 is kept as five minutes, while 1000 becomes
     * 20000.
     */
    public void showLoadingDialogSpecial(String msg, int delayTime) {
        if (delayTime < 5000) {
            delayTime = loadingDelayTime;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "加载中...";
        }
        try {
            if (dialogView != null) {
                TextView tvText = (TextView) dialogView.findViewById(R.id.tv_loading_message);
                tvText.setText(msg);
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            } else {
                if (loadingDialog == null) {
                    initLoadingDialog(msg);
                }
                loadingDialog.show();
            }
            backGroundAlpha(0.5f);
            Message message = Message.obtain();
            message.what = MESSAGE_TYPE_CANCEL_LOADING;
            mLoadingHandler.sendMessageDelayed(message, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread, where dialog and
     * toast calls are allowed.
     */
    private final Handler mLoadingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_TYPE_CANCEL_LOADING:
                    // A timeout acts only if the dialog is still showing; once it has been hidden,
                    // a late message does nothing.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        hideLoadingDialog();
                        ToastUtil.show(getApplicationContext(), "网络连接超时");
                    }
                    break;
            }
        }
    };

    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
                // Pending timeouts are removed only when the dialog was showing at this call.
                mLoadingHandler.removeMessages(MESSAGE_TYPE_CANCEL_LOADING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dropping the reference means the next showLoadingDialog builds a fresh dialog and content
     * view.
     */
    public void destroyDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            mLoadingHandler.removeMessages(MESSAGE_TYPE_CANCEL_LOADING);
        }
        loadingDialog = null;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     */
    public void backGroundAlpha(float bgAlpha) {

        if (getActivityContext() == null) {
            return;
        }
        // Sets the alpha of the whole activity window, from 0.0 fully transparent to 1.0 opaque:
        // 0.5 while loading, 1 on dismiss.
        WindowManager.LayoutParams lp = getActivityContext().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivityContext().getWindow().setAttributes(lp);
        // The dim flag is added on every call and never cleared here.
        getActivityContext().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * At most one popup is referenced. creatPopWindow replaces it; close events, onStop and
     * onDestroy clear it.
     */
    private CommonPopupWindow commonPopupWindow;
    private OrderTakeGuideDialog orderTakeGuideDialog;
    public void creatPopWindow(String data) {
        // The previous popup is dismissed before being replaced, so two offer popups never stack.
        if (commonPopupWindow != null)
            commonPopupWindow.dismiss();
        GrapView grapView = new GrapView(this);
        grapView.setData(data);
        // An isPush of 1 selects the dispatched-order analytics label; any other value selects the
        // grab-order label. Accept, refuse and timeout post a GrapAcceptOrRejectEvent with status
        // 1, 2 and 3; the timeout event carries no order id or type.
        grapView.setOnclickListener(new GrapView.OnGradClickListener() {
            @Override
            public void onCloseClick(int isPush) {
                if (commonPopupWindow != null) {
                    if(isPush==1){
                        SensorUtil.addClickProperties(grapView,"派单_关闭");
                    }else{
                        SensorUtil.addClickProperties(grapView,"抢单_关闭");
                    }
                    commonPopupWindow.dismiss();
                }
            }

            @Override
            public void onSureClick(int isPush, long orderId, int orderType) {
                if(isPush==1){
                    SensorUtil.addClickProperties(grapView,"派单_接单");
                }else{
                    SensorUtil.addClickProperties(grapView,"抢单_接单");
                }
                // Accepting does not dismiss the popup; it stays until a close event, onStop or a
                // replacement.
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setOrderId(orderId);
                grapAcceptOrRejectEvent.setOrderType(orderType);
                grapAcceptOrRejectEvent.setStatus(1);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }

            @Override
            public void onRefuseClick(int isPush, long orderId, int orderType) {
                if(isPush==1){
                    SensorUtil.addClickProperties(grapView,"派单_拒绝");
                }else{
                    SensorUtil.addClickProperties(grapView,"抢单_拒绝");
                }
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setOrderId(orderId);
                grapAcceptOrRejectEvent.setOrderType(orderType);
                grapAcceptOrRejectEvent.setStatus(2);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }

            @Override
            public void onDetailClick(int isPush) {
                if(isPush==1){
                    SensorUtil.addClickProperties(grapView,"派单_查看详情");
                }else{
                    SensorUtil.addClickProperties(grapView,"抢单_查看详情");
                }
            }

            @Override
            public void onTimeOut(int isPush) {
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setStatus(3);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }
        });
        // Full width, content height, background level 1f, and touches outside do not dismiss it.
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(grapView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopWindowAnim)
                .setBackGroundLevel(1f) //弹出窗体透明度
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                    }
                })
                .setOutsideTouchable(false)
                .create();
        // Anchored at the top of contentView, which is set only on the default onCreate path.
        commonPopupWindow.showAtLocation(contentView, Gravity.TOP, 0, 0);
    }

    /**
     * fragment 调用 activity 的 startActivityForResult() 方法时，
     * 结果会先返回到 activity 的 onActivityResult() 方法里，再返回到 fragment 的 onActivityResult() 方法里
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResults(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called and false is returned for every key, so the key is
        // reported as unhandled. Back goes to onBackClick, which finishes by default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return false;
    }
}
