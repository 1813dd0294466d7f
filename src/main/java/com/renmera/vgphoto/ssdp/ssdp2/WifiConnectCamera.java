/*
 * Starts a camera search on an I/O thread through the shared UPnPDeviceFinder and delivers its
 * events on the Android main thread. When built with isConnectDevice true, starting a search stops
 * any running one instead.
 */
package com.renmera.vgphoto.ssdp.ssdp2;

import com.lanvozo.moudle_base.utils.LogS;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WifiConnectCamera {
    private static final String TAG = "WifiConnectCamera";
    private final UPnPDeviceFinder mWirelessDeviceFinder;
    private  final String hostName;
    private volatile boolean isConnectDevice;

    public WifiConnectCamera(String hostName,  boolean isConnectDevice) {
        this.mWirelessDeviceFinder = UPnPDeviceFinder.getInstance();
        this.hostName=hostName;
        this.isConnectDevice = isConnectDevice;
    }

    /**
     * Returns right after subscribing, because the search itself runs on the I/O scheduler. The
     * finder's static isLoop flag lets only one search run at a time across all instances.
     */
    public synchronized void startSearchCamera(Observer<SSDPMessage> observer){
        if (isConnectDevice) {

            LogS.d(TAG, "WirelessDevice: start search, interrupted, the camera is already connected");
            mWirelessDeviceFinder.stopSearchWirelessDeviceTask();
            return;
        }
        Observable.create(
                (ObservableOnSubscribe<SSDPMessage>) emitter -> {
                    mWirelessDeviceFinder.startFindByHostName(hostName,emitter);
                    //执行耗时操作
                })
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(observer);
    }
}
