/*
 * Holds the Network the app routes requests through and decides, partly on a background pool,
 * whether to bind traffic to cellular data. setUser4GNetwork checks connectivity and mobile data
 * on the caller's thread, then runs a ping and network-state check on threadPoolExecutor.
 * Depending on the result it clears the stored network, or it asks NetworkAlternateUtils to force
 * a cellular network and stores that network through setAppNetwork. Every store flags NetWorkUtils
 * to rebuild its Retrofit client. The listener is called on the caller's thread for the first two
 * checks, and otherwise from the pool task or the cellular callback.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.net.Network;
import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetWorkSetUtils {
    private static final String TAG = "NetWorkSetUtils";
    /**
     * volatile so that a Network stored from the pool or the callback thread is seen by readers on
     * other threads.
     */
    private static volatile Network myAppNetwork;
    /**
     * With an unbounded queue, ThreadPoolExecutor adds threads beyond the core only when the queue
     * rejects a task. This queue never rejects, so the pool stays at 3 threads and extra tasks
     * wait.
     */
    private static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 6,
            3, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(),
            new ThreadFactory() {
                private long threadIndex = 0;

                @Override
                public Thread newThread(Runnable runnableTask) {
                    Thread thread = new Thread(runnableTask);
                    // Threads are named setUser4GNetwork0, setUser4GNetwork1 and so on, in
                    // creation order.
                    thread.setName("setUser4GNetwork" + (threadIndex++));
                    return thread;
                }
            });

    public static Network getAppNetwork() {
        return myAppNetwork;
    }

    /**
     * Null clears the routing; the rebuild flag is set on every call, even when the value is
     * unchanged.
     */
    public static void setAppNetwork(Network myAppNetwork) {
        NetWorkSetUtils.myAppNetwork = myAppNetwork;
        //标记需要重新创建网络请求客户端
        NetWorkUtils.setNeedToRefreshRetrofitClient(true);
    }

    /**
     * 让不能执行下一步
     */
    public static int notConnectNetWork = 0;
    /**
     * 没有连接wifi
     */
    public static int notConnectWifi = 1;
    /**
     * 未连接移动数据
     */
    public static int notConnectMobile = 2;
    /**
     * 请求都可以使用wifi
     */
    public static int useWifi = 3;
    /**
     * 请求都可以使用4g网络
     */
    public static int useMobile = 4;
    /**
     * 必须使用4g网络
     */
    public static int mandatoryUseMobile = 5;

    /**
     * 判断当前是否使用wifi网络，是的话将网络切换至4g网络
     *
     * @param context
     * @param networkListener
     */
    public static void setUser4GNetwork(Context context, NetWorkUtils.NetworkListener networkListener) {
        // No connection reports notConnectWifi and mobile data off reports notConnectMobile; both
        // clear the stored network and return at once. Only when mobile data is available does the
        // background check run.
        if (!NetWorkUtils.isNetWorkConnected()) {
            LogS.d(TAG, "当前没有可用的网络连接");
            setAppNetwork(null);
            setState(networkListener, notConnectWifi);
        } else if (!NetWorkUtils.isMobile(context)) {
            LogS.d(TAG, "移动数据未打开");
            setAppNetwork(null);
            setState(networkListener, notConnectMobile);
        } else {
            threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    int networkPing = NetWorkUtils.getNetworkPingResult();
                    int networkState = NetWorkUtils.getNetworkState();
                    // On Wi-Fi with a ping result other than 2, the stored network is cleared and
                    // no switch is tried; every other combination goes to
                    // forceToUseCellularNetwork.
                    if (networkPing != 2 && networkState == NetWorkUtils.NETWORK_WIFI) {
                        setAppNetwork(null);
                        // Calls the listener with notConnectNetWork and returns unless the ping result is 0.
                        if (networkPing != 0) {
                            setState(networkListener, notConnectNetWork);
                            return;
                        }

                        if (networkState == NetWorkUtils.NETWORK_NONE) {
                            setState(networkListener, notConnectNetWork);
                        } else if (networkState == NetWorkUtils.NETWORK_WIFI) {
                            setState(networkListener, useWifi);
                        } else {
                            setState(networkListener, useMobile);
                        }
                    } else {
                        //强制使用移动数据网络
                        NetworkAlternateUtils.forceToUseCellularNetwork(context, new NetWorkUtils.NetworkListener() {
                            @Override
                            public void onNetwork(Network network) {
                                // The network is stored, and the rebuild flagged, before the
                                // listener hears of it, so a request started from the callback
                                // already sees it.
                                setAppNetwork(network);
                                if (networkListener != null) {
                                    networkListener.onNetwork(network);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * state is only logged; the listener always receives a null Network from this path.
     */
    private static void setState(NetWorkUtils.NetworkListener networkListener, int state) {
        Log.d(TAG, "setState: " + state);
        if (networkListener != null) {
            networkListener.onNetwork(null);
        }
    }


}
