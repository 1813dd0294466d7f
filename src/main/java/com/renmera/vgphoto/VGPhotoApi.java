/*
 * Drives a camera through a native library loaded at class init, exposing static Java methods that
 * each pass the shared fd and libpath fields to a matching native call. Connection state lives in
 * static fields: connectGoWifi sets fd to 0 and builds a ptpip libpath from an SSDP message, while
 * USB use relies on verifyDeviceConnection to look up the device through GPhotoService. Most
 * public operations call verifyDeviceConnection first, which returns at once when an SSDP message
 * is set, so Wi‑Fi and USB share one call sequence. waitForEvent polls native events until
 * interrupted, and setCopyright runs its native call on an io thread.
 */
package com.renmera.vgphoto;

import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.renmera.vgphoto.dto.CameraEvent;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.dto.WaitForEvent;
import com.renmera.vgphoto.enums.CameraEventType;
import com.renmera.vgphoto.exception.VGPhotoException;
import com.renmera.vgphoto.ssdp.ssdp2.SSDPMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;

public class VGPhotoApi {

  private static final String TAG = "FPhotoApi";
  public static final String USB_NOT_FIND = "0";
  public static final String USB_NOT_AVAILABLE = "1";

  static {
    // Runs once on class initialization, so every native method below is usable as soon as the
    // class is touched.
    System.loadLibrary("vgphoto");
  }

  /**
   * Connection string handed to every native call; verifyDeviceConnection treats a null libpath
   * together with fd 0 as "no device chosen yet".
   */
  static String libpath;

  /**
   * USB file descriptor passed to native calls; connectGoWifi resets it to 0 for Wi‑Fi.
   */
  static int fd;

  /**
   * Cached by verifyDeviceConnection and read by configureCamera, isSony and isNikonZSeries; stays
   * null in Wi‑Fi mode.
   */
  static UsbDevice device;

  /**
   * A non-null value selects Wi‑Fi mode: verifyDeviceConnection then skips all USB checks and
   * configureCamera picks settings from its flags.
   */
  static SSDPMessage ssdpMessage;

  public static SSDPMessage getSsdpMessage() {
    return ssdpMessage;
  }

  public static void setSsdpMessage(SSDPMessage ssdpMessage) {
    VGPhotoApi.ssdpMessage = ssdpMessage;
  }

  boolean isWifi;

  public void setWifi(boolean wifi) {
    isWifi = wifi;
  }

  public static int getFd() {
    return fd;
  }

  public static void setFd(int fd) {
    VGPhotoApi.fd = fd;
  }

  public static String getLibpath() {
    return libpath;
  }

  public static void setLibpath(String libpath) {
    VGPhotoApi.libpath = libpath;
  }

  /**
   * Builds a display model from two config reads; e.g. model "X100" with manufacturer "Maker Ltd"
   * splits to "Maker" and yields model "Maker X100" and modelName "Maker".
   */
  public static CameraInfo getCameraInfo(String defualtCameraModel)
      throws IllegalAccessException {
    CameraInfo cameraInfo = null;
    // getConfig returns "" when the native read fails, so an empty model is the failure signal
    // here.
    String cameraModel = getConfig("cameramodel", defualtCameraModel);
    if (TextUtils.isEmpty(cameraModel)) {
      throw new IllegalStateException("get camera model failed!");
    }
    String manufacturer = getConfig("manufacturer", defualtCameraModel);
    String[] prefixes = null;
    String manufacturerName = null;
    // With an empty manufacturer, prefixes stays null and modelName ends up null while the model
    // is kept as read.
    if (!TextUtils.isEmpty(manufacturer)) {
      prefixes = manufacturer.split(" ");
      // A single space-free token falls back to a dot split, so "Maker.Co" gives "Maker"; with no
      // dot either the whole string is used.
      if (prefixes.length == 1) {
        prefixes = manufacturer.split("\\.");
      }
    }
    if (prefixes != null && prefixes.length > 0) {
      manufacturerName = prefixes[0].trim();
      // The prefix is added only when missing, avoiding results like "Maker Maker X100".
      if (!cameraModel.startsWith(manufacturerName)) {
        cameraModel = manufacturerName + " " + cameraModel;
      }
    }
    if (cameraModel.contains("Corporation")) {
      cameraModel.replace("Corporation", " ");
    }
    cameraInfo = new CameraInfo();
    cameraInfo.setModel(removeCorporation(cameraModel));
    cameraInfo.setModelName(manufacturerName);
    LogS.d(TAG, "getCameraInfo success, " + cameraInfo.toString());
    return cameraInfo;
  }

  /**
   * Blanks each token equal to "Corporation" and rejoins with a space before every token, e.g.
   * "Maker Corporation X100" becomes " Maker  X100"; strings without the word come back unchanged.
   */
  private static String removeCorporation(String cameraModel) {
    if (cameraModel.contains("Corporation")) {
      String[] ss = cameraModel.split(" ");
      for (int i = 0; i < ss.length; i++) {
        if (ss[i].trim().equals("Corporation")) {
          ss[i] = "";
        }
      }
      cameraModel = "";
      for (int i = 0; i < ss.length; i++) {
        cameraModel = cameraModel + " " + ss[i];
      }
      return cameraModel;
    }
    return cameraModel;
  }

  /**
   * The SSDP message is stored before getCameraInfo because getConfig goes through
   * verifyDeviceConnection, which only skips the USB checks once a message is set.
   */
  public static CameraInfo connectGoWifi(SSDPMessage ssdpMessage,String defualtCameraModel)
      throws Exception {
    setFd(0);
    // libpath is the service's library path followed by "ptpip:" and the camera IP.
    setLibpath(GPhotoService.getInstance().libPath + "ptpip:" + ssdpMessage.getIp());
    setSsdpMessage(ssdpMessage);

    //获取相机信息
    CameraInfo cameraInfo;
    try {
      cameraInfo = getCameraInfo(defualtCameraModel);
    } catch (Exception e) {
      // Any failure, including the IllegalStateException for an empty model, is rewrapped with its
      // message appended.
      throw new Exception("获取相机信息失败" + e.getMessage());
    }

    // Fills a missing server name with the manufacturer name derived above, which may itself be
    // null.
    if (ssdpMessage.getServer() == null) {
      ssdpMessage.setServer(cameraInfo.getModelName());
    }

    return cameraInfo;
  }

  public static boolean isSony() {
    return device != null && device.getVendorId() == 0x054C;
  }

  /**
   * 0x04b0 equals 1200, the vendor id configureCamera treats as Nikon; only three product ids
   * count as this series.
   */
  public static boolean isNikonZSeries() {
    return device != null && device.getVendorId() == 0x04b0 && (device.getProductId() == 0x0450
        || device.getProductId() == 0x0451 || device.getProductId() == 0x0452);
  }

  /**
   * USB chooses by the device vendor id, Wi‑Fi by the SSDP flags; both helpers currently write the
   * same capturetarget value, so every branch ends with the same setting.
   */
  public static void configureCamera() throws Exception {
    LogS.d(TAG, "connectGo: " + getSsdpMessage());
    if (getSsdpMessage() == null) {
      // Called first so that device is populated before its vendor id is read.
      verifyDeviceConnection();
      if (device == null) {
        throw new Exception("usb设备信息异常");
      }
      LogS.d(TAG, "connectGo: " + device.getVendorId());
      // nikon的vendorId 为1200 canon为1193
      if (device.getVendorId() == 1200) {
        setNikonInfo();
      } else if (device.getVendorId() == 1193) {
        setCanonInfo();
      } else {
        setCanonInfo();
      }
    } else {
      if (ssdpMessage.isCanon()) {
        setCanonInfo();
      } else if (ssdpMessage.isNikon()) {
        setNikonInfo();
      } else {
        setCanonInfo();
      }
    }

  }

  private static void setCanonInfo() throws Exception {
    setConfig("capturetarget", "Memory card");
  }

  private static void setNikonInfo() throws Exception {
    setConfig("capturetarget", "Memory card");
  }

  /**
   * Native failures are tracked, logged and turned into "", so callers must treat an empty string
   * as failure; an IllegalAccessException from verifyDeviceConnection is outside the try and still
   * propagates.
   */
  public static String getConfig(String configName,String defualtCameraModel) throws IllegalAccessException {
    String value = "";
    verifyDeviceConnection();
    try {
      LogS.d("FPhotoApi", "get camera config " + configName + ", fd:" + fd + "libpath:" + libpath);
      value = VGPhotoApi.getConfig(fd, libpath, configName,defualtCameraModel);
    } catch (Exception e) {
      LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_5, e);
      LogS.d("FPhotoApi", "get camera config " + configName + " error");
      value = "";
    }
    return value;
  }

  /**
   * In USB mode it throws when the service asks for permission to be regranted, and when nothing
   * is configured yet it requires findDevice to return a device.
   */
  public static void verifyDeviceConnection() throws IllegalAccessException {
    if (VGPhotoApi.getSsdpMessage() != null) {
      return;
    }

    if (GPhotoService.isNeedRegainPermissions) {
      throw new IllegalAccessException("请重新插拔usb并授权");
    }
    if (VGPhotoApi.getLibpath() == null && VGPhotoApi.getFd() == 0) {
      // 首先尝试动态查找设备
      device = GPhotoService.getInstance().findDevice();
      LogS.e(TAG,
          "getCameraInfo: fd" + VGPhotoApi.getFd() + "--" + VGPhotoApi.getLibpath());
      if (device == null) {
        throw new IllegalAccessException("未找到可用的usb 设备");
      }
    }
    // Runs even after findDevice, so device always ends as the service's getDevice result, which
    // is not null-checked here.
    device = GPhotoService.getInstance().getDevice();
  }

  public static CameraEvent waitForEvent(int timeout) throws IllegalAccessException {
    verifyDeviceConnection();
    return waitForEvent(fd, libpath, timeout);
  }

  /**
   * Loops until the thread is interrupted, forwarding file-added events to the given collector; it
   * never returns normally and ends only by throwing.
   */
  public static void waitForEvent(int timeout, WaitForEvent.WaitForEventInfo waitForEvent)
      throws Exception {
    CameraEvent cameraEvent;
    int sleep = 0;
    try {
      while (!Thread.interrupted()) {
        // A null libpath means the connection was released elsewhere, so the loop stops instead of
        // calling native code with no target.
        if (libpath == null) {
          LogS.d(TAG, "waitForEvent: libpath为null, 连接已释放");
          throw new Exception("3", new Throwable("waitForEvent: 连接已释放"));
        }

        // 上次超时后，再次调用前先等待
        if (sleep > 0) {
          Thread.sleep(sleep);
          sleep = 0;
        }
        long t1 = System.currentTimeMillis();
        // Each poll uses a fixed native timeout of 10.
        cameraEvent = VGPhotoApi.waitForEvent(10);
        long t2 = System.currentTimeMillis();
        CameraEventType eventType = CameraEventType.of(cameraEvent.getEventType());

        if (CameraEventType.GP_EVENT_FILE_ADDED == eventType) {//获取到文件新增事件
          LogS.d(TAG,
              "downloadFile waitForEvent: 获取到文件新增事件，文件信息:" + cameraEvent.getData() + " " + (t2 - t1));
          if (waitForEvent != null) {
            waitForEvent.addFile(cameraEvent.getData());
          } else {
            LogS.w(TAG, "waitForEvent: waitForEvent对象为null");
          }
        } else if (CameraEventType.GP_EVENT_TIMEOUT == eventType) {
          // On a timeout it sleeps 100 here and, through sleep, another 100 at the top of the next
          // pass, so about 200 passes before the next poll.
          sleep = 100;
          Thread.sleep(sleep);
        }
      }

      LogS.d(TAG, "waitForEvent: 事件监听线程被中断");
      throw new Exception("3", new Throwable("事件监听线程已强制中断"));
    } catch (JSONException e) {
      throw new Exception("1", new Throwable("json转换异常" + e.getMessage()));
    } catch (VGPhotoException e) {
      throw new Exception("2", new Throwable("VGPhotoException 连接失败" + e.getMessage()));
    } catch (Exception e) {
      throw new Exception("3", new Throwable("未知异常异常" + e.getMessage()));
    }
  }

  public static void setConfig(String configId, String value) throws Exception {
    verifyDeviceConnection();
    VGPhotoApi.setConfig(fd, libpath, configId, value);
  }

  /**
   * Native errors become code "4"; an IllegalAccessException from verifyDeviceConnection reaches
   * the caller unwrapped.
   */
  public static String getCopyright() throws Exception {
    verifyDeviceConnection();
    String copyright = "";
    try {
      copyright = VGPhotoApi.getCopyright(fd, libpath);
    } catch (VGPhotoException e) {
      throw new Exception("4", new Throwable("VGPhotoException 设置版权粗错" + e.getMessage()));
    }
    return copyright;
  }

  /**
   * Returns at once; the check and native write run on an io thread, and results are observed on
   * the main thread, so callers never see errors thrown from this method.
   */
  public static void setCopyright(String copyright) throws Exception {
    Observable.create(new ObservableOnSubscribe<Object>() {
      @Override
      public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
        try {
          verifyDeviceConnection();
          VGPhotoApi.setCopyright(fd, libpath, copyright);
          observableEmitter.onNext(Boolean.TRUE);
          observableEmitter.onComplete();
        } catch (VGPhotoException e) {
          // Exceptions thrown inside subscribe reach the error path of the chain rather than the
          // caller.
          throw new Exception("4",
              new Throwable("VGPhotoException 设置版权粗错" + e.getMessage()));
        } catch (IllegalAccessException e) {
          throw new Exception("3", new Throwable("校验设备连接" + e.getMessage()));
        } catch (Exception e) {
          throw new Exception("3", new Throwable("设置版权粗错" + e.getMessage()));
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // The wrapped exceptions carry their text in the cause, so it is logged together with
            // the code in the message.
            LogS.d("FPhotoApi", throwable.getCause().getMessage() + throwable.getMessage());
          }
        })
        .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                LogS.d("FPhotoApi", "版权设置成功" + copyright);

              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Already logged in doOnError.
              }
            }
        );

  }

  public static long getDate() throws IllegalAccessException {
    verifyDeviceConnection();
    return VGPhotoApi.getDate(fd, libpath);
  }

  public static void setDate(long timestamp) throws IllegalAccessException {
    verifyDeviceConnection();
    VGPhotoApi.setDate(fd, libpath, timestamp);
  }

  public static CameraFile getFileInfo(String folder, String fileName)
      throws IllegalAccessException {
    verifyDeviceConnection();
    return VGPhotoApi.getFileInfo(fd, libpath, folder, fileName);
  }

  public static List<CameraFile> listAllFiles(String fileExtension, long startTimestamp)
      throws Exception {
    verifyDeviceConnection();
    return VGPhotoApi.listAllFiles(fd, libpath, fileExtension, startTimestamp);
  }

  public static List<CameraFile> listFilesByPath(String folder, String fileExtension,
      long startTimestamp) throws IllegalAccessException {
    verifyDeviceConnection();
    return VGPhotoApi.listFilesByPath(fd, libpath, folder, fileExtension, startTimestamp);
  }

  public static String downloadFile(String folderPath, String fileName, String targetFolder)
      throws IllegalAccessException {
    verifyDeviceConnection();
    return VGPhotoApi.downloadFile(fd, libpath, folderPath, fileName, targetFolder);
  }

  public static String downloadThumbFile(String folderPath, String fileName, String targetFolder)
      throws IllegalAccessException {
    verifyDeviceConnection();
    return VGPhotoApi.downloadThumbFile(fd, libpath, folderPath, fileName, targetFolder);
  }

  public static String downloadExifFile(String folderPath, String fileName, String targetFolder)
      throws IllegalAccessException {
    verifyDeviceConnection();
    return VGPhotoApi.downloadExifFile(fd, libpath, folderPath, fileName, targetFolder);
  }

  private static native CameraInfo getCameraInfo(int fd,int isWifi, int androidVer,
       String defualtCameraModel);

  /**
   * The only synchronized native, so concurrent getConfig calls are serialized on the class while
   * other native calls are not.
   */
  private static synchronized native String getConfig(int fd, String libpath, String configId,String defualtCameraModel);

  private static native void setConfig(int fd, String libpath, String configId, String value);

  private static native String getCopyright(int fd, String libpath);

  private static native void setCopyright(int fd, String libpath, String copyright);

  private static native long getDate(int fd, String libpath);

  private static native void setDate(int fd, String libpath, long timestamp);

  private static native CameraFile getFileInfo(int fd, String libpath, String folder,
      String fileName);

  private static native List<CameraFile> listAllFiles(int fd, String libpath, String fileExtension,
      long startTimestamp);

  private static native List<CameraFile> listFilesByPath(int fd, String libpath, String folder,
      String fileExtension, long startTimestamp);

  private static native String downloadFile(int fd, String libpath, String folderPath, String fileName,
      String targetFolder);

  private static native String downloadThumbFile(int fd, String libpath, String folderPath,
      String fileName,
      String targetFolder);

  private static native String downloadExifFile(int fd, String libpath, String folderPath,
      String fileName, String targetFolder);

  /**
   * Backs the public waitForEvent(int); its result is mapped through CameraEventType.of by the
   * polling loop.
   */
  private static native CameraEvent waitForEvent(int fd, String libpath, int timeout);
}
