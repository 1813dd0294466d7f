/*
 * Searches the local networks for a Canon or Sony camera over SSDP and reports progress and the
 * result through an RxJava emitter. Each round reads the gateway, then for each non-loopback IPv4
 * address it opens a UPnPSocket, sends a multicast search, parses up to four replies and passes
 * the first camera reply to VGPhotoApi.connectGoWifi. A returned camera ends the search with
 * onNext and onComplete; running out of rounds ends it with onError. The search loop and
 * stopSearchWirelessDeviceTask share the instance's attempt counter.
 */
package com.renmera.vgphoto.ssdp.ssdp2;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.NetworkAlternateUtils;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.conn.util.InetAddressUtils;
import com.renmera.vgphoto.VGPhotoApi;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.utils.NetWorkUtils;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UPnPDeviceFinder {
    private static final String TAG = "UPnPDeviceFinder";
    /**
     * Static flag that makes startFindByHostName return at once while another call is running. It
     * is cleared in the finally block of the call that set it.
     */
    private static boolean isLoop;

    private UPnPDeviceFinder() {
    }

    private static UPnPDeviceFinder uPnPDeviceFinder;

    /**
     * Lazily creates the one instance under a class lock, checking for null again inside the lock
     * so that two racing callers do not both construct it.
     */
    public static UPnPDeviceFinder getInstance() {
        if (uPnPDeviceFinder == null) {
            synchronized (UPnPDeviceFinder.class) {
                if (uPnPDeviceFinder == null) {
                    uPnPDeviceFinder = new UPnPDeviceFinder();
                }
            }
        }
        return uPnPDeviceFinder;
    }
    /**
     * Rounds left in the running search: startFindByHostName sets it to 8, each round lowers it by
     * one, and a found camera or a stop request sets it to 0.
     */
    private int mRemainingSearchAttemptsCount = 0;
    private static final int MAX_CONNECT_ATTEMPT_COUNT = 8;

    public void setSearchAttemptsCount(final int remainingSearchAttemptsCount) {
        mRemainingSearchAttemptsCount = remainingSearchAttemptsCount;
    }
    private UPnPSocket mUpnpSocket;

    /**
     * Runs the whole search on the calling thread, blocking through socket reads and sleeps, and
     * delivers every event to the given emitter.
     */
    public void startFindByHostName(String hostName, ObservableEmitter<SSDPMessage> emitter) throws InterruptedException {
        // This reset runs before the isLoop check. A call made while a search is running
        // returns, but it restarts that search's countdown at 8. That return is outside the try,
        // so it leaves isLoop set for the running search.
        this.setSearchAttemptsCount(MAX_CONNECT_ATTEMPT_COUNT);
        if (isLoop){
            return;
        }
        else {
            isLoop=true;
        }
        try {
            // The count is checked only between rounds, so a stop request made mid-round lets the
            // current round finish over all addresses first.
            while (mRemainingSearchAttemptsCount > 0) {
                LogS.d(TAG, "WirelessDevice: start find, hostName=" + hostName + ", remaining try count=" + mRemainingSearchAttemptsCount);
                CameraInfo cameraInfo = gateWayFindDevice(hostName);
                String gateway = cameraInfo == null ? null : cameraInfo.getIpWg();
                // This first message carries the countdown in findNumber, and it is the one
                // emitted if an IOException occurs before any reply is parsed.
                SSDPMessage ssdpMessage = new SSDPMessage();//被发现的设备、相机信息
                ssdpMessage.setFindNumber(mRemainingSearchAttemptsCount);
                if (cameraInfo != null) {
                    // If the lookup succeeded but found no gateway, the search ends at once and
                    // emits a message that carries only this camera info and no SSDP fields.
                    if (cameraInfo.getIpWg() == null) {
                        LogS.w(TAG, "WirelessDevice: gateway is null");
                        SSDPMessage ssdpMessage2 = new SSDPMessage();//被发现的设备、相机信息
                        ssdpMessage2.setCameraInfo(cameraInfo);
                        emitter.onNext(ssdpMessage2);
                        emitter.onComplete();
                        mRemainingSearchAttemptsCount = 0;
                        return;
                    }
                }
                // When the gateway string is "dummy0", the round is spent without any broadcast or
                // sleep.
                if (cameraInfo != null && cameraInfo.getIpWg() != null && cameraInfo.getIpWg().equals("dummy0")) {
                    mRemainingSearchAttemptsCount--;
                } else {

                    List<InetAddress> localIPList = getDeviceLocalIP(true);
                    for (InetAddress inetAddress : localIPList) {
                        if (inetAddress != null) {
                            try {
                                mUpnpSocket = new UPnPSocket(inetAddress);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (mUpnpSocket == null) {
                            Thread.sleep(1000);
                            LogS.e(TAG, "socket is null, return");
                            continue;
                        }
                        try {
                            boolean isFindCamera = false;
                            LogS.d(TAG, "WirelessDevice UDP broadcast  " + inetAddress.getHostAddress());
                            mUpnpSocket.sendMulticastMsg();
                            int index = 0;
                            // Reads at most four replies and stops at the first one whose SERVER
                            // header contains Canon or Sony; ssdpMessage keeps the last reply
                            // read.
                            while (index < 4) {
                                DatagramPacket packet = mUpnpSocket.receiveMulticastMsg();
                                ssdpMessage = packageToSSDPMessage(packet);
                                if (ssdpMessage.getServer().contains("Canon") || ssdpMessage.getServer().contains("Sony")) {
                                    isFindCamera = true;
                                    LogS.d(TAG, "WirelessDevice: receive camera SSDP message,\n " + new String(packet.getData()));
                                    // The connect call's result replaces the gateway-only info; a
                                    // null result lets the round go on to the next address.
                                    cameraInfo = VGPhotoApi.connectGoWifi(ssdpMessage, hostName);
                                    break;
                                } else {
                                    isFindCamera = false;
                                }
                                index++;
                            }
                            mUpnpSocket.close();
                            // cameraInfo must be cleared here because it still holds the
                            // gateway-only info from the start of the round, which would otherwise
                            // pass the check below as a found camera.
                            if (!isFindCamera) {
                                LogS.d(TAG, "WirelessDevice: receive non-camera SSDP message, sleep");
                                Thread.sleep(2000);
                                cameraInfo = null;

                            }
                            if (null!=cameraInfo){
                                ssdpMessage.setCameraInfo(cameraInfo);
                                LogS.d(TAG, gateway==null?"123":gateway+"  "+ssdpMessage.getIp());
                                // If the camera's LOCATION host equals the gateway address,
                                // cellular use is forced through NetworkAlternateUtils before the
                                // result is emitted.
                                if (gateway!=null&&ssdpMessage.getIp().equals(gateway)){
                                    NetworkAlternateUtils.forceToUseCellularNetwork(BaseApplication.mContext, null);
                                }
                                emitter.onNext(ssdpMessage);//被发现的设备、相机信息
                                emitter.onComplete();
                                mRemainingSearchAttemptsCount = 0;
                                return;
                            }
                            // No camera on this address: the last parsed reply is emitted as a
                            // progress event and the loop moves to the next address.
                            emitter.onNext(ssdpMessage);//被发现的设备、相机信息
                        } catch (IOException e) {
                            // An IOException from sending or receiving causes a two-second pause,
                            // after which the current message is emitted as progress.
                            Thread.sleep(2000);
                            emitter.onNext(ssdpMessage);//被发现的设备、相机信息
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // One attempt is used for each full pass over the addresses; starting from 8,
                    // the eighth pass leaves 0 and ends the loop.
                    --mRemainingSearchAttemptsCount;
                }
            }
            // A stop request also ends the loop here, so a subscriber that has not disposed
            // receives this timeout error after stopping too.
            if (!emitter.isDisposed()) {
                mRemainingSearchAttemptsCount = 0;
                emitter.onError(new Throwable("Timeout! No wireless cameras were found!"));//超时后抛错
            }
        }finally {
            isLoop=false;
        }
    }

    /**
     * Wraps the gateway string in an otherwise empty CameraInfo and returns null only if
     * NetWorkUtils.getGatewayStr throws.
     */
    private CameraInfo gateWayFindDevice(String hostName) {
        try {
            String gateway = NetWorkUtils.getGatewayStr();
            LogS.d(TAG, "WirelessDevice: gateway=" + gateway);
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setIpWg(gateway);
            return cameraInfo;
        } catch (Exception e) {
            LogS.d(TAG, "WirelessDevice: gateWayFindDevice error");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With isIpv4 true it keeps addresses whose text form is IPv4, and with false it keeps the
     * rest; loopback is always dropped. If listing the interfaces throws, getLocalIpAddress is
     * used instead, and it returns IPv4 addresses whatever the flag.
     */
    private List<InetAddress> getDeviceLocalIP(boolean isIpv4) {
        try {
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            List<InetAddress> inetAddressList = new ArrayList<InetAddress>();
            for (NetworkInterface networkInterface : networkInterfaceList) {
                List<InetAddress> inetAdressList = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress inetAddress : inetAdressList) {
                    if (!inetAddress.isLoopbackAddress()) {
                        if (isIpv4) {
                            if (InetAddressUtils.isIPv4Address(inetAddress.getHostAddress().toUpperCase())) {
                                inetAddressList.add(inetAddress);
                            }
                        } else {
                            if (!InetAddressUtils.isIPv4Address(inetAddress.getHostAddress().toUpperCase())) {
                                inetAddressList.add(inetAddress);
                            }
                        }
                    }
                }
            }
            return inetAddressList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getLocalIpAddress();
    }

    /**
     * Returns the non-loopback Inet4Address entries; an exception partway through returns those
     * collected before it, which may be an empty list.
     */
    private static List<InetAddress> getLocalIpAddress() {
        List<InetAddress> mAddressList = new ArrayList<InetAddress>();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface
                        .getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        mAddressList.add(inetAddress);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAddressList;
    }

    /**
     * 包装成SSDP消息
     */
    private SSDPMessage packageToSSDPMessage(DatagramPacket packet) {
        Map<String, String> map = new HashMap<String, String>();
        // The greedy first group takes everything before the last ": " on a line, so "SERVER: X/1
        // UPnP/1.0" gives the key SERVER; a header with no space after its colon is skipped.
        Pattern pattern = Pattern.compile("(.*): (.*)");
        // The full buffer is decoded with the default charset, and trim strips leading and
        // trailing characters up to the space character, zero padding included.
        String message = new String(packet.getData(), 0, packet.getData().length).trim();
        String[] lines = message.split("\r\n");
        for (String line : lines) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.matches()) {
                String key = matcher.group(1);
                String value = matcher.group(2);
                // Keys are upper-cased so header case does not matter; a repeated header keeps its
                // last value.
                map.put(key.toUpperCase(), value);
            }
        }
        SSDPMessage ssdpMessage = new SSDPMessage();
        // Missing headers become null; setLocation also fills ip from the LOCATION host.
        ssdpMessage.setLocation(map.get("LOCATION"));
        ssdpMessage.setServer(map.get("SERVER"));
        ssdpMessage.setSt(map.get("ST"));
        ssdpMessage.setUsn(map.get("USN"));
        return ssdpMessage;
    }

    /**
     * 停止任务
     */
    public void stopSearchWirelessDeviceTask() {
        // Only zeroes the counter, so the running search stops after its current round; the next
        // startFindByHostName sets the counter back to 8.
        setSearchAttemptsCount(0);
    }
}
