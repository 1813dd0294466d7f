/*
 * Asks the system for a Wi-Fi or a cellular network with internet capability and, once one is
 * available, binds the whole process to it so later sockets go through it. Both public methods
 * build a NetworkRequest and pass it to requestExclusively, which first drops the callback of any
 * earlier request, so only one request is live at a time. The callback records the chosen type and
 * network in static fields, probes a fixed host name through that network, binds the process and
 * then reports the network to the listener. A repeat call for the type already set skips the
 * request and hands back the cached network.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.lanvozo.moudle_base.base.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;

public class NetworkAlternateUtils {
    private static final String TAG = "NetworkAlternateUtils";

    /**
     * Values for currentType; TYPE_UNKNOWN holds only until the first onAvailable callback sets
     * one of the other two.
     */
    private static final int TYPE_FORCE_CELLULAR = 0;
    private static final int TYPE_FORCE_WIFI = 1;
    private static final int TYPE_UNKNOWN = -1;

    private static int currentType = TYPE_UNKNOWN;

    /**
     * The listener is called on the system's network callback thread, not the caller's, and only
     * once a Wi-Fi network becomes available; if none ever does, it is not called at all.
     */
    public static void forceToUseWiFiNetwork(NetWorkUtils.NetworkListener networkListener) {
        try {
            // Short path: an earlier Wi-Fi callback has already bound the process, so the cached
            // network is reported without a new request.
            if (currentType == TYPE_FORCE_WIFI){
                if (networkListener!=null)
                    networkListener.onNetwork(mNetwork);
                return;
            }
            final ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            NetworkRequest request = builder.build();
            requestExclusively(connectivityManager, request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {

                    LogS.d(TAG, "强制使用Wi-Fi网络成功");
                    currentType = TYPE_FORCE_WIFI;
                    mNetwork = network;
                    // Starts null and is set only when the probe resolves to a non-loopback IPv4
                    // address, so after a failed or IPv6-only lookup null reaches the bind below,
                    // which clears the process binding instead of setting it; the listener still
                    // receives the network.
                    Network mCurrentNetwork = null;
                    try {
                        // Resolves through this network rather than the process default, so the
                        // answer shows whether Wi-Fi itself can reach the internet.
                        InetAddress address = network.getByName("www.baidu.com");
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            mCurrentNetwork = network;
                            LogS.d(TAG, "forceToUseWiFiNetwork onSuccess");
                        } else {
                            LogS.d(TAG, "forceToUseWiFiNetwork onFailure");
                        }
                    } catch (Throwable tb) {
                        LogS.d(TAG, "forceToUseWiFiNetwork network.getByName error");
                    }
                    // bindProcessToNetwork exists from API 23; older releases use the static
                    // setProcessDefaultNetwork with the same effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager.bindProcessToNetwork(mCurrentNetwork);
                    } else {
                        ConnectivityManager.setProcessDefaultNetwork(mCurrentNetwork);//API 23以下的请求方法
                    }
                    if (networkListener!=null){
                        networkListener.onNetwork(network);
                    }

                }
            });
        }catch (Exception e){
            // Reached when getting the service or registering the request throws; the listener is
            // not called in that case.
            LogS.e(TAG, "forceToUseWiFiNetwork error");
            e.printStackTrace();
        }
    }

    /**
     * Network from the latest onAvailable of either request; returned on repeat calls of the
     * matching type.
     */
    private static Network mNetwork;

    /**
     * Callback of the request currently registered, kept so the next request can unregister it
     * first.
     */
    private static ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * Unregistering the old callback also releases its request, so a Wi-Fi and a cellular request
     * never stay active together and the old callback cannot rebind the process later.
     */
    private static void requestExclusively(ConnectivityManager cm, NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        if (mNetworkCallback != null) {
            cm.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
        cm.requestNetwork(request, callback);
        mNetworkCallback = callback;
    }

    /**
     * Same flow as forceToUseWiFiNetwork, but for the cellular transport and with the caller's
     * context; here the probe result is only logged, and the process is bound to the network
     * whatever the probe returns.
     */
    public static void forceToUseCellularNetwork(final Context context, NetWorkUtils.NetworkListener networkListener) {
        try {
            if (currentType == TYPE_FORCE_CELLULAR){
                LogS.d(TAG, "当前已经是强制使用移动数据类型了");
                if (networkListener!=null)
                    networkListener.onNetwork(mNetwork);
                return;
            }
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            NetworkRequest request = builder.build();
            requestExclusively(connectivityManager, request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    LogS.d(TAG, "强制使用4G网络成功");
                    currentType = TYPE_FORCE_CELLULAR;
                    mNetwork = network;

                    try {
                        InetAddress address = network.getByName("www.baidu.com");
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            LogS.d(TAG, "forceToUseCellularNetwork onSuccess");
                        } else {
                            LogS.w(TAG, "forceToUseCellularNetwork onFailure");

                        }
                    } catch (Throwable tb) {
                        LogS.w(TAG, "forceToUseCellularNetwork network.getByName error");

                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager.bindProcessToNetwork(network);
                    } else {
                        ConnectivityManager.setProcessDefaultNetwork(network);//API 23以下的请求方法
                    }
                    if (networkListener!=null){
                        networkListener.onNetwork(network);
                    }
                }
            });
        }catch (Exception e){
            LogS.w(TAG, "forceToUseCellularNetwork error");
            e.printStackTrace();
        }
    }

}
