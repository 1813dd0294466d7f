/*
 * Keeps a foreground Android service that links a camera over USB or Wi-Fi and passes the results
 * to the subclass hooks at the end. A broadcast receiver handles USB permission, attach and detach
 * intents on an RxJava io thread. An attach asks for permission or calls
 * connectCameraByUsb(UsbDevice), which either treats a mass-storage-only device as a card reader
 * (listed later by readSDcardFile through libaums) or claims the device, hands its descriptor to
 * VGPhotoApi and calls connectCameraL, also reached from connectCameraWifi. onStartCommand must
 * run first because it sets the static instance, usbManager and cameraEventUtils, which all later
 * paths use; disConnect resets the shared connection state.
 */
package com.renmera.vgphoto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import me.jahnen.libaums.javafs.JavaFsFileSystemCreator;
import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.dto.WaitForEvent;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.ssdp.ssdp2.SSDPMessage;
import com.renmera.vgphoto.ssdp.ssdp2.WifiConnectCamera;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import me.jahnen.libaums.core.UsbMassStorageDevice;
import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.FileSystemFactory;
import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.partition.Partition;
import me.jahnen.libaums.core.usb.UsbCommunicationFactory;
import me.jahnen.libaums.libusbcommunication.LibusbCommunicationCreator;

import org.json.JSONException;

/**
 * Subclasses implement the abstract hooks at the end; this class itself calls only the
 * two-argument disConnectCamera, not the no-argument one.
 */
public abstract class GPhotoService extends Service {
    private static final String TAG = "GPhotoService";
    /**
     * The same string goes into the IntentFilter and into every permission PendingIntent, so the
     * grant result comes back to permissonReceiver.
     */
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Created in onStartCommand, so it is null before then; disConnect checks for that.
     */
    CameraEventUtils cameraEventUtils;
    Observer<SSDPMessage> observer;
    /**
     * Replaced on every start request; it gets the isCameraConnected value of that moment, not a
     * live link to the field.
     */
    protected WifiConnectCamera wifiConnectCamera;
     /**
      * Set only after a USB camera's interfaces are claimed; cleared by disConnect and by the
      * occupied-device error path.
      */
     UsbDevice device;
    /**
     * Kept open on purpose, because VGPhotoApi holds its raw file descriptor; it is closed when
     * replaced or in disConnect.
     */
    private UsbDeviceConnection cameraConnection;

    public  Observer<SSDPMessage> getObserver() {
        return observer;
    }

    public void setObserver(Observer<SSDPMessage> observer) {
        this.observer = observer;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public void setDevice(UsbDevice device) {
        this.device = device;
    }

    /**
     * Native library directory, given to VGPhotoApi.setLibpath before each USB camera connect.
     */
    String libPath;
    UsbManager usbManager;
    ThreadLocal<SimpleDateFormat> local = new ThreadLocal<>();
    /**
     * Volatile because the receiver's io thread writes it while findDevice reads it from other
     * threads; while true, findDevice returns null at once.
     */
    protected volatile boolean isCameraConnected = false;
    /**
     * Set in onStartCommand and used as the Context for permission PendingIntents; onDestroy
     * clears it only if it still points to this instance.
     */
    public static GPhotoService gPhotoService;
    String hostName = "tuyng";
    /**
     * Serializes readSDcardFile so two callers cannot mount the same card reader twice.
     */
    private Lock readlock = new ReentrantLock();
    /**
     * Returns null before the first onStartCommand and after onDestroy.
     */
    public static GPhotoService getInstance() {
        return gPhotoService;
    }


    @Override
    public void onCreate() {
        LogS.d(TAG, "GPhotoService create");
        super.onCreate();
        // On API levels below O this does nothing, so the service is not promoted to the
        // foreground there.
        startNotificationForeground(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers reach the service through getInstance().
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before the receiver is registered, since its handlers and permission requests
        // use this instance as Context.
        gPhotoService = this;
        wifiConnectCamera = new WifiConnectCamera(hostName, isCameraConnected);
        // New files reported by the event loop go to shutterEventMonitoring; event errors are only
        // logged.
        cameraEventUtils = new CameraEventUtils(new WaitForEvent() {


            @Override
            public void addFile(CameraFile cameraFile) {
                shutterEventMonitoring(cameraFile);
            }

            @Override
            public void waitForEventError(Exception e) {
               LogS.w(TAG , "waitForEventError" + e.getMessage());
            }

        });


        // usbManager must be set before the receiver is registered, because every receiver path
        // calls it.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        libPath = getApplicationInfo().nativeLibraryDir;
        registerPermissionReceiver();
        // The subclass hook runs last, once all fields above are ready, and again on every start
        // request.
        init();
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs while gPhotoService still points here, because unListenerBroadcastReceiver does
        // nothing once it is null.
        unListenerBroadcastReceiver();
        if (gPhotoService == this) {
            gPhotoService = null;
        }
    }


    /**
     * Static flag that is true while a USB permission request is outstanding; permissionDamon
     * retries only while it stays true. A grant, a successful open or a detach clears it;
     * requestPermission and the occupied-device error set it again.
     */
    public static boolean isNeedRegainPermissions = true;
    private void registerPermissionReceiver() {
        LogS.d(TAG, "register permission receiver");
        // One filter covers the permission result and the attach and detach events.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(permissonReceiver, filter);

    }

    /**
     * Does nothing once gPhotoService is null. Otherwise it disconnects without a toast and
     * unregisters; unregisterReceiver throws if the receiver is not registered, and that is caught
     * and logged here.
     */
    public void unListenerBroadcastReceiver() {
        if (gPhotoService != null) {
            disConnect(false, true);

            LogS.d(TAG, "unregister permission receiver");
            try {
                unregisterReceiver(permissonReceiver);
            }catch (Exception e){
                LogS.e(TAG, "unregisterPermissionReceiver: 注销异常" + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * onReceive runs on the main thread, so each event is wrapped in an Observable and run on
     * Schedulers.io(); opening and claiming USB and the camera connect then stay off the UI
     * thread.
     */
    private final BroadcastReceiver permissonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> e) throws Exception {
                    String action = intent.getAction();

                    // A denied permission takes no action here, so the flag stays true and the
                    // delayed retry in permissionDamon may ask again.
                    if (ACTION_USB_PERMISSION.equals(action)) {
                        LogS.d(TAG, "PtpUsbService USB device attached 连接允许");
                        // Locks the same monitor as the synchronized findDevice, so a
                        // receiver-driven connect and a findDevice connect cannot overlap.
                        synchronized (GPhotoService.this) {
                            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            //用户已授权访问USB
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                //USB连接到相机，可以执行相机初始化
                                isNeedRegainPermissions = false;
                                 LogS.d(TAG, "onReceive: 授权成功开始连接");
                                connectCameraByUsb(device);

                            }


                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                        synchronized (GPhotoService.this) {
                            // If the attach intent carries no EXTRA_PERMISSION_GRANTED, the
                            // default false sends it down the requestPermission branch.
                            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            if (null != device) {
                                LogS.d(TAG, "usb device attached, name:" + device.getDeviceName());
                                //用户已授权访问USB
                                if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                    //用户未允许访问USB，申请授权
                                    LogS.w(TAG, "permission of usb device wasn't granted by user, execute findDevice method");
                                    // requestPermission asks for the first device in the USB
                                    // device list, not necessarily the device named in this
                                    // intent.
                                    requestPermission();
                                } else {
                                    LogS.i(TAG, "permission of usb device was already granted, execute connectCameraByUsb method");
                                    //USB连接到相机，可以执行相机初始化
                                    connectCameraByUsb(device);
                                }
                            }
                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {

                        LogS.d(TAG, "USB device detached 卸载");
                        // Clearing the flag stops a pending permissionDamon retry.
                        // disConnect(false) means showToast true and onDestroy false.
                        isNeedRegainPermissions = false;
                        disConnect(false);

                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe();

        }
    };


    // 拷贝文件
    public void copyFile(InputStream inputStream, String newPath) {
        // Closes the passed InputStream too, so the caller must not reuse it. Errors are only
        // printed, which can leave a partial file at newPath.
        OutputStream os = null;
        try {
            // 旧文件
            InputStream is = inputStream;
            // 新文件路径
            os = new FileOutputStream(newPath);
            // 分段拷贝内存
            byte[] bs = new byte[1024];
            int length;
            // read returns -1 at end of stream, so the loop stops there; it also stops on a read
            // of 0 bytes.
            while ((length = is.read(bs)) > 0) {
                os.write(bs, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (os != null)
                    os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the tree depth-first and skips names that begin with "$" or "."; only files accepted
     * by isDownloadFile are kept. The map is keyed by bare name, so two files with the same name
     * in different folders both go in the list, but the map keeps only the one found later.
     */
    private void loadCameraFileFromSDCard( UsbFile parent, List<CameraFile> list, Map<String, UsbFile> usbFileMap) throws IOException {

        UsbFile[] usbFiles = parent.listFiles();
        if (usbFiles != null && usbFiles.length > 0) {
            for (UsbFile usbFile : usbFiles) {
                LogS.d(TAG, " load file " + usbFile.getName());
                if (usbFile.getName().startsWith("$") || usbFile.getName().startsWith(".")) continue;
                if (usbFile.isDirectory()) {
                    loadCameraFileFromSDCard( usbFile, list, usbFileMap);
                } else {
                    if (isDownloadFile( usbFile.getName()))
                    {
                        // The two middle fields are left as empty strings; time and size come from
                        // the card's own file entry.
                        list.add(new CameraFile( usbFile.getName(), "", "", usbFile.lastModified(), usbFile.getLength()));
                        usbFileMap.put(usbFile.getName(), usbFile);
                    }
                }
            }
        }
    }

    /**
     * Non-null means a card reader is mounted; readSDcardFile returns early while it is set.
     */
    private UsbMassStorageDevice currentUsbMassStorageDevice;

    /**
     * Clears the device and the file system together, so getUsbFileSystem returns null after a
     * close; it does nothing when nothing is mounted.
     */
    public void closeUsbMassStorageDevice() {
        if (currentUsbMassStorageDevice != null) {
            currentUsbMassStorageDevice.close();
            currentUsbMassStorageDevice = null;
            usbFileSystem=null;
        }
    }

   /**
    * Set only after the whole tree is listed, so a listing that fails partway leaves it null.
    */
   private FileSystem usbFileSystem;

    public FileSystem getUsbFileSystem() {
        return usbFileSystem;
    }


    /**
     * 读取sdcard卡数据
     *
     * @throws IOException
     */
    public void readSDcardFile() throws IOException {
        // The lock is held for the whole mount and listing and released in finally on every path.
        readlock.lock();
        try {
            // An already-mounted reader is not listed again, and onBatchSDCardFile is not called a
            // second time.
            if (currentUsbMassStorageDevice != null) return;
            UsbMassStorageDevice[] storageDevices = UsbMassStorageDevice.getMassStorageDevices(getApplication());
            LogS.d(TAG, "UsbDeviceConnection  size " + (storageDevices == null ? -1 : storageDevices.length));
            if (storageDevices != null && storageDevices.length > 0) {
                // Only the first mass-storage device is used, even when several are attached.
                UsbMassStorageDevice massStorageDevice = storageDevices[0];
                LogS.d(TAG, "UsbMassStorageDevice " + storageDevices.length);
                // init must run before partitions can be read. The device is stored right away, so
                // a later IOException reaches the catch, which closes it.
                massStorageDevice.init();
                currentUsbMassStorageDevice = massStorageDevice;
                List<Partition> partitions = massStorageDevice.getPartitions();
                LogS.d(TAG, "Partition " + partitions.size());
                FileSystem fileSystem = null;
                if (partitions != null && partitions.size() > 0) {
                    // Only the last partition's file system survives the loop: with partitions A
                    // and B, B's file system is listed.
                    for (Partition partition : partitions) {
                        LogS.d(TAG, "Partition " + partition.getVolumeLabel());
                        fileSystem = partition.getFileSystem();
                    }
                }
                // No usable file system means close and return without calling onBatchSDCardFile.
                if (fileSystem == null) {
                    closeUsbMassStorageDevice();
                    return;
                }
                Map<String, UsbFile> usbFileMap = new HashMap<>();
                UsbFile rootUsbFile = fileSystem.getRootDirectory();
                List<CameraFile> cameraFiles = new ArrayList<>();
                loadCameraFileFromSDCard( rootUsbFile, cameraFiles, usbFileMap);
                usbFileSystem=fileSystem;
                // Case-sensitive ascending order by name: "IMG_0002" sorts before "img_0001",
                // because 'I' (73) is less than 'i' (105).
                Collections.sort(cameraFiles, new Comparator<CameraFile>() {
                    @Override
                    public int compare(CameraFile o1, CameraFile o2) {
                        return o1.getName().compareTo(o2.getName());
                    }
                });
                LogS.d(TAG, "getRootDirectory " + rootUsbFile.getName() + " - " + cameraFiles.size());
                onBatchSDCardFile(cameraFiles, usbFileMap);
            }
        } catch (IOException e) {
            // Closing on IOException clears currentUsbMassStorageDevice, so the next call can try
            // to mount again; the exception is then rethrown.
            closeUsbMassStorageDevice();
            throw e;
        } finally {
            readlock.unlock();
        }
    }

    /**
     * Static, so the libaums file-system and communication factories are registered once per
     * process, not once per reader.
     */
    private static boolean isInitFileSystem;

    private void connectCameraByUsb(UsbDevice device) {
        try {
            // These three vendor IDs skip the interface scan and go straight to the camera path
            // below.
            if (device.getVendorId() == 1356 || device.getVendorId() == 1200 || device.getVendorId() == 1193) {
            } else {
                int clz = device.getDeviceClass();
                int count = device.getInterfaceCount();
                boolean isRover = false;
                // A still-image interface ends the scan and wins. Interfaces [mass storage, still
                // image] give false, [still image, mass storage] give false, and [mass storage]
                // alone gives true.
                for (int i = 0; i < count; i++) {
                    UsbInterface usbIf = device.getInterface(i);
                    int interfaceClass = usbIf.getInterfaceClass();
                    LogS.d(TAG, "device.getInterface" + interfaceClass + " - " + clz);
                    if (interfaceClass == UsbConstants.USB_CLASS_MASS_STORAGE) {
                        // 大容量存储，读卡器
                        Log.d(TAG, "USB Storage Device Detected");
                        isRover = true;
                    } else if (interfaceClass == UsbConstants.USB_CLASS_STILL_IMAGE) {
                        // 相机类
                        Log.d(TAG, "Camera Device Detected");
                        isRover = false;
                        break;
                    }
                }
                // The connection opened here only checks that the device can be opened; the files
                // are read later by readSDcardFile through libaums.
                if (isRover) {//只对读卡器进行初始化
                    if (!isInitFileSystem) {
                        FileSystemFactory.registerFileSystem(new JavaFsFileSystemCreator());
                        UsbCommunicationFactory.registerCommunication(new LibusbCommunicationCreator());
                        UsbCommunicationFactory.setUnderlyingUsbCommunication(UsbCommunicationFactory.UnderlyingUsbCommunication.OTHER);
                        isInitFileSystem = true;
                    }
                    UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(device);
                    LogS.d(TAG, "UsbDeviceConnection ");
                    if (usbDeviceConnection != null) {
                        try {
                            CameraInfo cameraInfo = new CameraInfo();
                            cameraInfo.setModel("读卡器");
                            // If the hook throws, the exception is logged and isCameraConnected
                            // stays false.
                            onCameraSuccessfullyConnected( cameraInfo, ConnectionType.Connection_USB,true);
                            isCameraConnected = true;
                        } catch (Exception e) {
                            Log.e(TAG, "读取设备文件失败", e);
                        } finally {
                            usbDeviceConnection.close();
                        }
                    } else {
                        LogS.d(TAG, "UsbDeviceConnection  open connection error");
                    }
                    // Returns so a card reader never reaches the camera claim and native connect
                    // below.
                    return;
                }
            }

            if (usbManager != null) {
                UsbDeviceConnection uDeviceConnection = usbManager.openDevice(device);
                if (uDeviceConnection == null) {
                    LogS.w(TAG, "Open usb device failed!");
                    return;
                }
                // A successful open shows that permission is held, so the pending retry is no
                // longer needed.
                isNeedRegainPermissions = false;
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    // Claims every interface with force set to true; a failed claim is only
                    // tracked and the connect still goes ahead.
                    boolean connect = uDeviceConnection.claimInterface(device.getInterface(i), true);
                    if (!connect) {
                        LogTrackUtil.trackException(100,i+"-"+connect,connect+" - "+device.getInterface(i).toString());
                    }
                }
                // The native layer gets the raw descriptor. The connection is kept open, so the
                // descriptor stays valid until disConnect closes it and resets it to 0.
                if (cameraConnection != null) cameraConnection.close();
                cameraConnection = uDeviceConnection;
                // The descriptor is valid only while cameraConnection stays open.
                VGPhotoApi.setFd(uDeviceConnection.getFileDescriptor());
                VGPhotoApi.setLibpath(libPath);
                setDevice(device);
                connectCameraByUsb();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogS.d(TAG, "connectCameraByUsb error " + e.getMessage());
        }
    }


    /**
     * 开始 USB连接相机
     */
    private void connectCameraByUsb() {
        LogS.d(TAG, "start connect camera by usb, fileDescriptor:" + VGPhotoApi.getFd() + ", libPath:" + libPath);
        connectCameraL(null, ConnectionType.Connection_USB);
    }

    /**
     * 开始 WiFi连接相机
     *
     * @param ssdpMessage
     */
    public void connectCameraWifi(SSDPMessage ssdpMessage) {
        // A null message throws NullPointerException here, before the try in connectCameraL.
        LogS.d(TAG, "start connect camera by WiFi, ssdpMessage:" + ssdpMessage.toString());
        connectCameraL(ssdpMessage, ConnectionType.Connection_WIFI);
    }

    /**
     * USB clears any stored SSDP message and asks VGPhotoApi for the camera info; Wi-Fi stores the
     * message and takes the info from it. The flag is set only after the hook and the event start
     * both succeed.
     */
    private void connectCameraL(SSDPMessage ssdpMessage, ConnectionType connectType) {
        try {
            CameraInfo cameraInfo;
            if (ConnectionType.Connection_USB.equals(connectType)) {
                VGPhotoApi.setSsdpMessage(null);
                cameraInfo = VGPhotoApi.getCameraInfo("tuyng");
            } else {
                VGPhotoApi.setSsdpMessage(ssdpMessage);
                cameraInfo = ssdpMessage.getCameraInfo();
            }
            // Configuration runs only when VGPhotoApi.isSony() is false; a failure is tracked, and
            // the camera is still reported as connected.
            if (null != cameraInfo && !VGPhotoApi.isSony()) {
                try {
                    VGPhotoApi.configureCamera();
                } catch (Exception e) {
                    LogS.d(TAG, Log.getStackTraceString(e));
                    LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_3, e);
                }
            }
            if (cameraInfo != null) {//成功
                onCameraSuccessfullyConnected( cameraInfo, connectType, false);
                // The event loop starts in every case except when the info reports isSony and the
                // link is Wi-Fi.
                if (!(cameraInfo.isSony() && connectType.equals(ConnectionType.Connection_WIFI))) {
                    cameraEventUtils.startRunCameraEvent(cameraInfo.isSony(), connectType);
                }
                isCameraConnected = true;
            } else {
                // A null CameraInfo is tracked, and isCameraConnected stays false.
                LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_4, "cameraInfo is null", "");
            }

        } catch (IllegalAccessException e) {
            // Only an "occupied" message or the exact re-plug message resets the descriptor and
            // device, re-arms the permission flag and notifies the subclass; any other
            // IllegalAccessException is just logged and tracked.
            if (e.getMessage().contains("occupied") || e.getMessage().equals("请重新插拔usb并授权")) {
                VGPhotoApi.setFd(0);
                setDevice(null);
                isNeedRegainPermissions = true;
                connectCameraError(e.getMessage());
            }
            LogS.e(TAG, "connect the camera error");
            LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_1, e);
        } catch (Exception e) {
            LogS.e(TAG, "connect the camera error");
            LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_2, e);
        }
    }


    /**
     * This overload always asks for a toast.
     */
    public void disConnect(boolean onDestroy) {
        disConnect(true, onDestroy);
    }

    /**
     * Marks the camera as disconnected first, then stops camera events before the native
     * descriptor is zeroed and the held connection closed, unmounts any card reader, and last
     * calls the subclass hook with the same flags.
     */
    public void disConnect(boolean showToast, boolean onDestroy) {
        LogS.d(TAG, "disConnect camera ");
        isCameraConnected = false;
        if (null != cameraEventUtils) cameraEventUtils.stopCameraEvent();
        VGPhotoApi.setFd(0);
        if (cameraConnection != null) {
            cameraConnection.close();
            cameraConnection = null;
        }
        closeUsbMassStorageDevice();
        device = null;
        disConnectCamera(showToast, onDestroy);
    }


   /**
    * Runs findDevice on an io thread and ignores the device it returns.
    */
   public void tryConnectCameraByUsbIfNotConnected() {
       Observable.create(new ObservableOnSubscribe<Void>() {
           @Override
           public void subscribe(ObservableEmitter<Void> e) throws Exception {
               findDevice();
           }
       }).subscribeOn(Schedulers.io()).subscribe();
   }


    /**
     * Runs one pass: it waits four seconds, then asks again for permission on the first listed
     * device only if the flag is still set. Any exception ends the attempt with no log.
     */
    private void permissionDamon() {
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                for (int i = 0; i < 1; i++) {
                    try {
                        Thread.sleep(1000 * 4);
                        if (!isNeedRegainPermissions) return;
                        LogS.d(TAG, "permissionDamon 1" + isNeedRegainPermissions);
                        UsbDevice usbDevice = lookupCompatibleDevice();
                        LogS.d(TAG, "permissionDamon 2");
                        usbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(gPhotoService, 0, new Intent(ACTION_USB_PERMISSION), 0));
                    } catch (Exception e) {
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }


    /**
     * Sets the flag before asking, so the delayed retry started next stays armed until a grant or
     * a detach clears it.
     */
    private void requestPermission() {
        UsbDevice device = lookupCompatibleDevice();
        if (device != null) {
            LogS.d(TAG, "监听USB连接事件 申请授权");
            isNeedRegainPermissions = true;
            usbManager.requestPermission(device, PendingIntent.getBroadcast(gPhotoService, 0, new Intent(ACTION_USB_PERMISSION), 0));
            LogS.d(TAG, "permissionDamon 4 " + isNeedRegainPermissions);
            permissionDamon();
        }
    }


    /**
     * Returns null when already connected, when no device is attached, when permission is missing
     * (after asking for it), or on error. Otherwise it makes a test open and claims interface 0,
     * closes that connection, and lets connectCameraByUsb open the device again and connect.
     */
    public synchronized UsbDevice findDevice() {
        long start = System.currentTimeMillis();
        try {
            LogS.d(TAG, "findDevice enter" + isCameraConnected);
            if (isCameraConnected)
                return null;
            UsbDevice usbDevice = lookupCompatibleDevice();
            if (usbDevice != null) {
                UsbDeviceConnection uDeviceConnection = usbManager.openDevice(usbDevice);

                if (uDeviceConnection == null) {
                    LogS.d(TAG, "USB 申请授权");
                    usbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(gPhotoService, 0, new Intent(ACTION_USB_PERMISSION), 0));
                    permissionDamon();
                    return null;
                }
                LogS.d(TAG, "USB 设备成功打开");
                uDeviceConnection.claimInterface(usbDevice.getInterface(0), true);
                uDeviceConnection.close();
                connectCameraByUsb(usbDevice);
                return usbDevice;
            }

        } catch (Exception e) {
            LogS.d(TAG, "findDevice error :" + e.toString());
            e.printStackTrace();
            return null;
        } finally {
            LogS.d(TAG, "findDevice exit " + (System.currentTimeMillis() - start));
        }
        return null;
    }

    /**
     * No filtering takes place: it returns the first non-null value of the device map. HashMap
     * order is not defined, so with two attached devices either one may come back; it returns null
     * when none is attached or usbManager is unset.
     */
    private UsbDevice lookupCompatibleDevice() {
        if (null != usbManager) {
            HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
            for (Map.Entry<String, UsbDevice> usbDeviceEntry : usbDeviceList.entrySet()) {
                UsbDevice usbDevice = usbDeviceEntry.getValue();
                if (null != usbDevice) {
                    return usbDevice;
                }
            }
        }
        return null;
    }


    public void startNotificationForeground(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogS.d(TAG, "open the foreground notification");
            NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String mNotificationId = "NFCService";
            String mNotificationName = "主服务";
            if (mNM != null) {
                // Creating a channel whose id already exists does not make a duplicate, so calling
                // this more than once is harmless.
                NotificationChannel channel = new NotificationChannel(mNotificationId, mNotificationName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setDescription("bottombar notification");
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNM.createNotificationChannel(channel);
            }
            // A tap on the notification opens NotificationActivity as a launcher-style intent in
            // this package.
            Intent notificationIntent = new Intent(mContext, NotificationActivity.class);
            notificationIntent.setAction("android.intent.action.MAIN");
            notificationIntent.addCategory("android.intent.category.LAUNCHER");
            notificationIntent.setPackage(getPackageName());
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT Flag indicating that if the described PendingIntent already exists,
            // then keep it but replace its extra data with what is in this new Intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(mNotificationId)
                    .setAutoCancel(false)
                    .setContentTitle("\"" + getAppName(this) + "\"正在运行...")
                    .setContentText("点击了解详情或停止应用")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                    .build();
            // The notification id 1 is fixed, so each call replaces the same notification.
            startForeground(1, notification);
        }
    }

    public synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the label is set as a literal string; getString then throws, and
            // the method returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called at the end of every onStartCommand, once usbManager, the receiver and the helpers are
     * ready.
     */
    public abstract void init();

    /**
     * Receives the showToast and onDestroy flags from disConnect, the latter under the name
     * clearPassword.
     */
    public abstract void disConnectCamera(boolean showToast, boolean clearPassword);

    public abstract void disConnectCamera();

    /**
     * usbSDCard is true only on the card-reader path. A thrown JSONException is caught and logged
     * by both callers.
     */
    public abstract void onCameraSuccessfullyConnected(CameraInfo cameraInfo, ConnectionType connectType, boolean usbSDCard) throws JSONException;

    /**
     * Called from the CameraEventUtils callback for each new file the event loop reports.
     */
    public abstract void shutterEventMonitoring(CameraFile cameraFile);

    /**
     * Called only when the connect fails with the occupied or re-plug message.
     */
    public abstract void connectCameraError(String errorStr);

    /**
     * Decides by file name alone which card files are listed.
     */
    public abstract boolean isDownloadFile(String name);

    /**
     * Receives the name-sorted list and the name-to-file map while readlock is held, so a slow
     * hook delays other readSDcardFile callers.
     */
    public abstract void onBatchSDCardFile(List<CameraFile> cameraFiles, Map<String, UsbFile> usbFileMap);
}
