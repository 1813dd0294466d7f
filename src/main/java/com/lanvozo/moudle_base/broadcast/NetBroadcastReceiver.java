/*
 * Turns system network broadcasts into log lines and a connected/disconnected callback. onReceive
 * checks the intent action against three system actions in turn. Changes to the Wi-Fi switch state
 * and the Wi-Fi connection state are only logged. A general connectivity change asks NetWorkUtils
 * whether the network is connected and passes the answer to the NetConnectListener set through
 * setNetConnectedListener. When no listener has been set, connectivity changes are only logged.
 */
package com.lanvozo.moudle_base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.NetWorkUtils;
import com.lanvozo.moudle_base.utils.ToastUtil;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetBroadcastReceiver";
    /**
     * Null until setNetConnectedListener is called; while null, connectivity changes produce
     * neither a callback nor the toast.
     */
    private NetConnectListener listener;



    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setNetConnectedListener(NetConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The three action checks are separate ifs, but an intent carries one action, so at most
        // one branch runs; any other action does nothing.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // If the extra is absent the default 0 is used, which equals WIFI_STATE_DISABLING, so
            // such an intent is logged as the switch turning off.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                    LogS.d(TAG, "Wi-Fi开关:正在关闭Wi-Fi中...");
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    LogS.d(TAG, "Wi-Fi开关:Wi-Fi已关闭");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    LogS.d(TAG, "Wi-Fi开关:Wi-Fi打开中...");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    LogS.d(TAG, "Wi-Fi开关:Wi-Fi已打开");
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    LogS.d(TAG, "Wi-Fi开关:Wi-Fi状态未知");
                    break;
            }
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
            LogS.d(TAG, "收到Wi-Fi网络连接状态变化消息");
            //获取联网状态的NetWorkInfo对象
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A missing network-info extra skips the state logging without error.
            if (info != null){
                //获取联网状态
                NetworkInfo.State state = info.getState();
                switch (state) {
                    case CONNECTING:
                        LogS.d(TAG, "Wi-Fi网络:Wi-Fi连接中...");
                        break;
                    case CONNECTED:
                        LogS.d(TAG, "Wi-Fi网络:Wi-Fi连接成功");
                        break;
                    case SUSPENDED:
                        LogS.d(TAG, "Wi-Fi网络:Wi-Fi连接 SUSPENDED");
                        break;
                    case DISCONNECTING:
                        LogS.d(TAG, "Wi-Fi网络:Wi-Fi连接断开中...");
                        break;
                    case DISCONNECTED:
                        LogS.d(TAG, "Wi-Fi网络:Wi-Fi连接中断");
                        break;
                    case UNKNOWN:
                        LogS.d(TAG, "Wi-Fi网络:Wi-Fi连接状态未知");
                        break;
                }
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            LogS.d(TAG, "收到网络连接变化消息");
            // The connection check runs only when a listener is present.
            if (listener != null) {
                if (NetWorkUtils.isNetWorkConnected()) {
                    listener.connectStatus(true);
                } else {
                    // Only the disconnected case shows a toast, after the listener has already
                    // been told false.
                    listener.connectStatus(false);
                    ToastUtil.show(context, "网络已断开,请检查您的网络");
                }
            }
        }
    }

    /**
     * Implemented by callers of setNetConnectedListener; connectStatus gets true or false once for
     * each connectivity broadcast while a listener is set.
     */
    public interface NetConnectListener {
        void connectStatus(boolean isConnected);
    }
}
