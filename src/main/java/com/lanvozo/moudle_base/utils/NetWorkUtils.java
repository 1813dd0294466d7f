package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.Constants;

/**
 * Network state helpers. isNeedToRefreshRetrofitClient is the flag NetWorkSetUtils raises when the
 * app switches networks, so RetrofitCreater rebuilds its client once.
 */
public class NetWorkUtils {

    private static final String TAG = "NetWorkUtils";

    /** getNetworkState: no network. */
    public static final int NETWORK_NONE = 0;
    /** getNetworkState: Wi-Fi (or another non-cellular transport). */
    public static final int NETWORK_WIFI = 1;
    /** getNetworkState: cellular data. */
    public static final int NETWORK_MOBILE = 2;

    private static volatile boolean needToRefreshRetrofitClient = false;

    /**
     * Receives the network a forced switch ended on (null when none could be used).
     */
    public interface NetworkListener {
        void onNetwork(Network network);
    }

    public static boolean isNeedToRefreshRetrofitClient() {
        return needToRefreshRetrofitClient;
    }

    public static void setNeedToRefreshRetrofitClient(boolean need) {
        needToRefreshRetrofitClient = need;
    }

    private static ConnectivityManager connectivity(Context context) {
        if (context == null) {
            return null;
        }
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetWorkConnected() {
        ConnectivityManager cm = connectivity(BaseApplication.mContext);
        if (cm == null) {
            return false;
        }
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when mobile data is switched on (a cellular network exists or data is enabled).
     */
    public static boolean isMobile(Context context) {
        ConnectivityManager cm = connectivity(context);
        if (cm != null) {
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                }
            }
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.isDataEnabled();
        } catch (Exception e) {
            LogS.d(TAG, "isMobile: " + e);
            return false;
        }
    }

    /**
     * Type of the active network: NETWORK_NONE, NETWORK_WIFI or NETWORK_MOBILE.
     */
    public static int getNetworkState() {
        ConnectivityManager cm = connectivity(BaseApplication.mContext);
        if (cm == null) {
            return NETWORK_NONE;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            android.net.NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NETWORK_MOBILE : NETWORK_WIFI;
    }

    /**
     * Pings the backend host once and returns the exit status of ping: 0 reachable, 1 no reply,
     * 2 any other failure (including ping not being available).
     */
    public static int getNetworkPingResult() {
        String host = Uri.parse(Constants.BASE_URL_TEST).getHost();
        if (host == null || host.isEmpty()) {
            return 2;
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "3", host});
            int status = process.waitFor();
            return status == 0 || status == 1 ? status : 2;
        } catch (Exception e) {
            LogS.d(TAG, "ping failed: " + e);
            return 2;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
