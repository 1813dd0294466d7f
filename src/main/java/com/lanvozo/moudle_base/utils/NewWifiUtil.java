/*
 * Works with WifiManager's saved Wi-Fi configurations: it removes entries by SSID, reads the
 * connected SSID, and adds or updates a configuration for a name, password and security type
 * before enabling it. getType turns a scan result's capability string into the 0, 1 or 2 code that
 * configWifiInfo takes, so a scan result can feed straight into a connect call. SSIDs are written
 * wrapped in double quotes, the form configWifiInfo also matches on.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

public class NewWifiUtil {

    /**
     * 删除已有的网络配置
     *
     * @param ssid
     */
    public static void removeWifiBySsid(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return;
        }
        // Compares against the stored SSID as is; saved configurations for plain names hold the
        // SSID in double quotes, so the caller must pass the quoted form to match. Every match is
        // removed, with a save after each.
        for (WifiConfiguration cnf : configuredNetworks) {
            if (cnf.SSID.equals(ssid)) {
                wifiManager.removeNetwork(cnf.networkId);
                wifiManager.saveConfiguration();
            }
        }
    }

    /**
     * 获取当前连接的Wi-Fi的SSID
     * param: context  连接
     */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo usually gives the name in double quotes; it is returned unchanged, and the
        // empty string is used only when the system returns null or empty.
        return  TextUtils.isEmpty(wifiInfo.getSSID()) ? "" :wifiInfo.getSSID();
    }

    /**
     * @param context  连接
     * @param SSID     账号
     * @param password 密码
     * @param type     指定类型   0:无密码   1:wep加密    2:wpa加密
     */
    public static boolean configWifiInfo(Context context, String SSID, String password, int type) {
        // Reuses the saved configuration whose quoted SSID matches, so its networkId is kept;
        // otherwise a new one with networkId -1 is built.
        WifiConfiguration mWifiConfiguration = null;
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            try {
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                if (configuredNetworks !=null) {
                    for (WifiConfiguration wc : configuredNetworks) {
                        // The name is wrapped in quotes here to match the form written to SSID
                        // below.
                        if (wc != null && wc.SSID.equals("\"" + SSID + "\"")) {
                            mWifiConfiguration = wc;
                            break;
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        if (mWifiConfiguration ==null) mWifiConfiguration = new WifiConfiguration();
        try {
            // Clears every security set first, so settings from an earlier type do not carry over
            // when an existing entry is reused with a different type; a type other than 0, 1 or 2
            // leaves them all empty.
            mWifiConfiguration.allowedAuthAlgorithms.clear();
            mWifiConfiguration.allowedGroupCiphers.clear();
            mWifiConfiguration.allowedKeyManagement.clear();
            mWifiConfiguration.allowedPairwiseCiphers.clear();
            mWifiConfiguration.allowedProtocols.clear();

        }catch (Exception e){
            e.printStackTrace();
        }
        mWifiConfiguration.SSID = "\"" + SSID + "\"";

        if (type == 0) {
            // WIFICIPHER_NOPASS
            mWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        } else if (type == 1) {
            // WIFICIPHER_WEP
            mWifiConfiguration.hiddenSSID = true;
            // The WEP key and the pre-shared key below are quoted so the system reads them as
            // ASCII passphrases rather than hex.
            mWifiConfiguration.wepKeys[0] = "\"" + password + "\"";
            mWifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            mWifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            mWifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            mWifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            mWifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            mWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mWifiConfiguration.wepTxKeyIndex = 0;


        } else if (type == 2) {
            // WIFICIPHER_WPA
            mWifiConfiguration.preSharedKey = "\"" + password + "\"";
            mWifiConfiguration.hiddenSSID = true;
            mWifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            mWifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            mWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            mWifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            mWifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            mWifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            mWifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        }
        // networkId -1 marks a configuration not yet saved, so it is added first and enableNetwork
        // gets the id that addNetwork returns; passing true for disableOthers has the system try
        // this network alone.
        int mNetworkID = mWifiConfiguration.networkId;
        boolean b = wifiManager.enableNetwork(mNetworkID==-1?wifiManager.addNetwork(mWifiConfiguration): mNetworkID, true);
        LogS.e("hasConnect", "wifiConnect:" + b);
        return b;
    }

    /**
     * Maps scan capabilities to configWifiInfo's type. WPA is checked before WEP, so
     * "[WPA2-PSK-CCMP][ESS]" gives 2, "[WEP][ESS]" gives 1 and "[ESS]" gives 0.
     */
    public static int getType(ScanResult scanResult) {

        if (scanResult.capabilities.contains("WPA")) {
            return 2;
        } else if (scanResult.capabilities.contains("WEP")) {
            return 1;
        }
        return 0;

    }

    /**
     * Returns 3 only when the capabilities contain EAP and not PSK, e.g. "[WPA2-EAP-CCMP]";
     * "[WPA2-PSK-CCMP]" and an open "[ESS]" both give 2.
     */
    public static int getConnectType(ScanResult scanResult) {
        if (!scanResult.capabilities.contains("PSK") && scanResult.capabilities.contains("EAP")){
            return 3;
        }
        return 2;
    }

}
