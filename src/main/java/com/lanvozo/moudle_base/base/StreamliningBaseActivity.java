/*
 * Base activity that wraps each screen's layout in a shared frame, registers with EventBus and a
 * network-change receiver, and can show an order popup. onCreate inflates getLayoutId into
 * fl_content, then calls initView, initData and initListener in that order, so subclass hooks run
 * after the views exist. Connectivity changes flow from NetBroadcastReceiver to
 * connectStatusChange, an EventBus Boolean post and an RxBus string. Popup accept, refuse and
 * timeout actions become GrapAcceptOrRejectEvent posts; the popup is dismissed in onStop and
 * onDestroy, the registrations only in onDestroy.
 */
package com.lanvozo.moudle_base.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.broadcast.NetBroadcastReceiver;
import com.lanvozo.moudle_base.guideview.event.GrapAcceptOrRejectEvent;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.RxBusUtil;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.lanvozo.moudle_base.widget.empty.CommonEmptyView;
import com.lanvozo.moudle_base.widget.grap.GrapView;
import com.lanvozo.moudle_base.widget.popwindow.CommonPopupWindow;
import com.tamsiree.rxkit.RxBarTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class StreamliningBaseActivity extends AppCompatActivity  {

    private NetBroadcastReceiver netBroadcastReceiver;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    private OnActivityResultListener onActivityResultListener;
    /**
     * Container for the subclass layout, also used as the anchor when showing the popup.
     */
    private FrameLayout parentView;
    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }


    public CommonEmptyView mCommonEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RxBarTool.noTitle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_activity);
        AppManager.getAppManager().addActivity(this);
        parentView = findViewById(R.id.fl_content);
        // Inflating with a null parent drops the child root's layout_ attributes, so addView gives
        // it FrameLayout's default params, filling the container in both directions.
        parentView.removeAllViews();
        View childView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        parentView.addView(childView);
        findViewById(R.id.toolbar_root_view).setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initView();
        initData();
        initListener();

        // The guard avoids EventBus rejecting a second registration of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 监听网路情况
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//监听wifi的打开与关闭，与wifi的连接无关
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//监听wifi的连接状态即是否连上了一个有效无线路由
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(netBroadcastReceiver, filter);
        netBroadcastReceiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectListener() {
            @Override
            public void connectStatus(boolean isConnect) {
                // Each change is fanned out three ways: the overridable hook, a Boolean on
                // EventBus that reaches onMessage of every registered subscriber, and an RxBus
                // string.
                connectStatusChange(isConnect);
                EventBus.getDefault().post(new Boolean(isConnect));
                if(isConnect){
                    RxBusUtil.getInstance().send("rxbus_network_connect");
                }else{
                    RxBusUtil.getInstance().send("rxbus_network_unconnect");
                }
            }
        });
    }

    /**
     * Toggles fitsSystemWindows on the shared root, letting a subclass decide whether content sits
     * under the translucent status and navigation bars set in onCreate.
     */
    public void setBaseBgsFitsSystemWindows(boolean fitSystem){//设置沉口状态栏问题
        View ftswView = findViewById(R.id.base_act_root_view);
        ftswView.setFitsSystemWindows(fitSystem);
    }

    public void onBackClick(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, the shared background flag reads false while any of these
        // activities is in front.
        BaseApplication.mContext.setBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApplication.mContext.setBackground(true);
    }

    @Override
    protected void onStop() {
        // Dismissing and nulling here means the next creatPopWindow starts with no old popup to
        // dismiss.
        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        super.onStop();
    }



    /**
     * Taking Object, this receives every event posted on EventBus; it also gives the class a
     * subscriber method so register succeeds even for subclasses that declare none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Object msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (commonPopupWindow != null) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
    }

    /**
     * Layout resource inflated into fl_content during onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Called after the subclass layout is attached, before initData and initListener.
     */
    protected abstract void initView();

    public void initData() {

    }

    public void initListener() {

    }

    public boolean isMainShow = false;


    public interface OnActivityResultListener {
        void onActivityResults(int requestCode, int resultCode, Intent data);
    }

    /**
     * Returns true only when an active network exists and reports itself available; a missing
     * manager, no active network or any thrown exception gives false.
     */
    public boolean isNetworkConnected() {
        boolean flag = false;
        try {
            ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cwjManager != null) {
                NetworkInfo nInfo = cwjManager.getActiveNetworkInfo();
                if (nInfo != null) {
                    flag = nInfo.isAvailable();
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private CommonPopupWindow commonPopupWindow;


    /**
     * 创建一个pop
     */
    public void creatPopWindow(String data){
        // The previous popup is dismissed so only one shows at a time; the field is reassigned
        // below.
        if(commonPopupWindow != null){
            commonPopupWindow.dismiss();
        }
        GrapView grapView;
        grapView = new GrapView(this);
        grapView.setData(data);
        grapView.setOnclickListener(new GrapView.OnGradClickListener() {
            @Override
            public void onCloseClick(int type) {
                // Type 1 selects the 派单 labels for the click event, any other type the 抢单 labels.
                if(type == 1){
                    SensorUtil.addClickProperties(grapView,"派单_关闭");
                }else{
                    SensorUtil.addClickProperties(grapView,"抢单_关闭");
                }
                // Closing only dismisses; the reference stays until onStop, onDestroy or the next
                // creatPopWindow.
                if(commonPopupWindow != null){
                    commonPopupWindow.dismiss();
                }
            }

            @Override
            public void onSureClick(int type,long orderId,int orderType) {
                if(type == 1){
                    SensorUtil.addClickProperties(grapView,"派单_接单");
                }else{
                    SensorUtil.addClickProperties(grapView,"抢单_接单");
                }
                // Accept posts status 1 with the order id and type; refuse below posts status 2,
                // and timeout posts status 3 with neither set.
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setOrderId(orderId);
                grapAcceptOrRejectEvent.setOrderType(orderType);
                grapAcceptOrRejectEvent.setStatus(1);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }

            @Override
            public void onRefuseClick(int type,long orderId,int orderType) {
                if(type == 1){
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
            public void onDetailClick(int type) {
                if(type == 1){
                    SensorUtil.addClickProperties(grapView,"派单_查看详情");
                }else{
                    SensorUtil.addClickProperties(grapView,"抢单_查看详情");
                }
            }

            @Override
            public void onTimeOut(int type) {
                GrapAcceptOrRejectEvent grapAcceptOrRejectEvent = new GrapAcceptOrRejectEvent();
                grapAcceptOrRejectEvent.setStatus(3);
                EventBus.getDefault().post(grapAcceptOrRejectEvent);
            }
        });
        // 创建  CommonPopupWindow
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(grapView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopWindowAnim)
                .setBackGroundLevel(1.0f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                    }
                })
                .setOutsideTouchable(false)
                .create();

        commonPopupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after the framework has handled them, only when a listener is set.
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResults(requestCode, resultCode, data);
        }
    }

    /**
     * Default does nothing; subclasses override to react to each connectivity change.
     */
    public void connectStatusChange(boolean isConnect){
    }

}
