/*
 * Queues camera, SD-card and phone-gallery files and downloads their originals and thumbnails into
 * app folders, one file at a time on a background thread. A single deque feeds that consumer
 * thread: urgent requests go to its head and background batches to its tail. downloadingResId and
 * the queue contents keep a resId from being queued twice. A second thread waits on refreshLock;
 * when woken, it lists the camera's files, matches them by resId against the queue and the Realm
 * store, builds missing thumbnails and appends the rest for download. Results go to the Realm DAO
 * and to the upload data monitor of CameraDCPhotoService, and a fair lock keeps a download, batch
 * thumbnail building and firstDownload's reordering from overlapping.
 */
package com.selrelia.vphoto.util;

import android.media.ExifInterface;
import android.os.Build;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.FilePath.FileUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.MD5Utils;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.bean.CameraDeviceInfo;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.service.PhoneGalleryService;
import com.renmera.vgphoto.VGPhotoApi;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.exception.VGPhotoException;
import com.renmera.vgphoto.utils.CameraBrandUtils;
import com.renmera.vgphoto.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.fs.UsbFileInputStream;
import me.jahnen.libaums.core.fs.UsbFileStreamFactory;

public class CameraDownLoadCenter {

    private static final String TAG = "CameraDownLoad";
    /**
     * Lazily created by getInstance, which also starts the two worker threads, so they exist once
     * per process.
     */
    private static CameraDownLoadCenter instance;
    private CameraFileInfoRealmDao cameraFileInfoRealmDao = new CameraFileInfoRealmDao();
    /**
     * Download queue shared by both worker threads and the public methods. The head is taken next,
     * so addFirst marks a file as urgent and add/addLast puts it behind everything already
     * waiting.
     */
    private LinkedBlockingDeque<CameraFileInfoRealm> cameraFileQueue = new LinkedBlockingDeque<>();
    private boolean isRunning = true;
    /**
     * Monitor the refresh thread waits on; startRefreshCameraData notifies it to run one
     * refreshCameraData pass.
     */
    private Object refreshLock = new Object();
    private PtpTaskInfo mPtpTaskInfo;
    private CameraDeviceInfo mCameraDeviceInfo;
    private volatile String downloadingResId = "";
    /**
     * Last number handed out by getPhotoId for Sony display names; 0 means none has been issued
     * yet.
     */
    private int photoId = 0;

    //0为jpg 1为视频 2为全部
    private int uploadType = 0;

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Set of resIds, stored as both key and value, that the running batch must not append to the
     * queue. Entries are added only while isBatchInit is true, and addBatchCameraFile clears the
     * set at the start and end of each batch.
     */
    private Map<String, String> cancelDownloadOrig = new ConcurrentHashMap<>();
    /**
     * Set by refreshCameraData after listing a Nikon camera over USB; the consumer thread clears
     * it and sends the restoring setConfig call once the queue drains.
     */
    private boolean isNikonAppMode = false;


    /**
     * Synchronized so that two first callers cannot both build an instance and start a second pair
     * of worker threads.
     */
    public static synchronized CameraDownLoadCenter getInstance() {
        if (instance == null) {
            instance = new CameraDownLoadCenter();
            instance.init();
        }
        return instance;
    }

    private void init() {
        // Consumer thread: takes one file at a time and passes it to downloadCameraFile. Any
        // Throwable is tracked and the loop continues, so one bad file does not stop later
        // downloads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    try {
                        // take() blocks while the queue is empty, so this thread idles without
                        // polling.
                        CameraFileInfoRealm fileRealmBean = cameraFileQueue.take();
                        if (fileRealmBean != null) {
                            // downloadingResId holds the resId being downloaded right now. downloadOrig and
                            // addBatchCameraFile compare against it so the file in progress is not
                            // queued again. It is reset to "" in finally, even when the download
                            // throws.
                            downloadingResId = fileRealmBean.getResId();
                            downloadCameraFile(fileRealmBean);
                        }
                    } catch (Throwable e) {
                        LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_FILE, e);
                    } finally {
                        downloadingResId = "";
                        // Runs only once nothing is waiting and no batch is still filling the
                        // queue. This undoes the "0" that refreshCameraData sets on non-Z Nikon
                        // bodies, and clearing the flag first makes it happen once per refresh.
                        if (isNikonAppMode && cameraFileQueue.size() == 0 && !isBatchInit) {
                            try {
                                isNikonAppMode = false;
                                if (!VGPhotoApi.isNikonZSeries()) {
                                    VGPhotoApi.setConfig("d1f0", "1");
                                }
                            } catch (Throwable e) {
                                LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_6, e);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }).start();


        // Refresh thread: each notify on refreshLock triggers one refreshCameraData pass, with a
        // loading indicator shown around it when the activity is started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    try {

                        synchronized (refreshLock) {
                            try {
                                // wait() returns only on notify (or a spurious wakeup). A notify
                                // sent while a refresh is already running finds no waiter and does
                                // not queue a second pass.
                                refreshLock.wait();
                            } catch (InterruptedException e) {

                            }
                        }
                        // The progress dialog is shown only for a started activity but dismissed
                        // in finally whenever an instance exists, so it is hidden even when the
                        // refresh throws.
                        if (UsbPhotoActivity.instace != null && UsbPhotoActivity.isInStart()) {
                            UsbPhotoActivity.instace.showLoadingProgress();
                        }
                        refreshCameraData();
                    } catch (Exception e) {
                        LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_REFRESHCAMERADATA, e);
                    } finally {
                        if (UsbPhotoActivity.instace != null) {
                            UsbPhotoActivity.instace.dismissLoadingProgress();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 手机相册素材下载
     *
     * @param fileRealmBean
     */
    public void downloadByPhoneMode(CameraFileInfoRealm fileRealmBean) {
        // Appended at the tail, so the phone file waits behind everything already queued.
        cameraFileQueue.add(fileRealmBean);
    }

    /**
     * 插入队列
     * 已经在队列的，优先级提高
     *
     * @param fileRealmBean
     */
    public void downloadOrig(CameraFileInfoRealm fileRealmBean) {
        // Files whose original is already on disk, or that the consumer is downloading now, are
        // ignored. A queued copy is moved to the head with the caller's upload mode and redo flag;
        // otherwise the given object is put at the head.
        if (fileRealmBean.isOriginalFileExists()) {
            return;
        }
        if (downloadingResId.equals(fileRealmBean.getResId())) {
            return;
        }
        boolean has = false;
        Iterator<CameraFileInfoRealm> it = cameraFileQueue.iterator();
        while (it.hasNext()) {
            CameraFileInfoRealm item = it.next();
            if (item.getResId().equals(fileRealmBean.getResId())) {
                has = true;
                item.setUploadMode(fileRealmBean.getUploadMode());
                item.setRedo(fileRealmBean.isRedo());
                it.remove();
                cameraFileQueue.addFirst(item);
                // While a batch is filling the queue, the id is recorded so the batch's second
                // pass does not append it again behind the urgent entry.
                if (isBatchInit) {
                    cancelDownloadOrig.put(fileRealmBean.getResId(), fileRealmBean.getResId());
                }
                break;
            }
        }
        if (!has) {
            cameraFileQueue.addFirst(fileRealmBean);
            if (isBatchInit) {
                cancelDownloadOrig.put(fileRealmBean.getResId(), fileRealmBean.getResId());
            }
        }
    }

    //取消未下载的原图列表
    public List<CameraFileInfoRealm> clearDownloadOrig() {
        // Removes every queued item that already has a thumbnail, i.e. entries waiting only for
        // their original, and returns them to the caller. Items without a thumbnail stay queued.
        List<CameraFileInfoRealm> cameraFileInfoRealmList = new ArrayList<>();
        Iterator<CameraFileInfoRealm> it = cameraFileQueue.iterator();
        while (it.hasNext()) {
            CameraFileInfoRealm item = it.next();
            if (item.isThumbnailExists()) {
                cameraFileInfoRealmList.add(item);
                it.remove();
            }
        }
        return cameraFileInfoRealmList;
    }

    private String getPhotoId() {
        // The first call picks a random start in 1..500, later calls count up and wrap from 9999
        // to 1. Example: photoId 9999 becomes 1 and is formatted as "0001"; photoId 41 becomes 42,
        // giving "0042".
        if (photoId == 0) {
            photoId = (new Random()).nextInt(500) + 1;
        } else {
            if (photoId >= 9999) {
                photoId = 1;
            } else {
                photoId++;
            }
        }

        return String.format("%04d", photoId);
    }

    public void addBatchSDCardCameraFile(List<CameraFile> cameraFiles, Map<String, UsbFile> fileMaps) {
        // Index of every known resId. Queue items go in first, then stored rows overwrite them
        // when the same resId appears in both.
        Map<String, CameraFileInfoRealm> all = new HashMap<>();
        Iterator<CameraFileInfoRealm> it = cameraFileQueue.iterator();
        while (it.hasNext()) {
            CameraFileInfoRealm item = it.next();
            all.put(item.getResId(), item);
        }

        List<CameraFileInfoRealm> fileList = cameraFileInfoRealmDao.queryAll();
        if (fileList != null && fileList.size() > 0) {
            for (CameraFileInfoRealm cameraFileInfoRealm : fileList) {
                all.put(cameraFileInfoRealm.getResId(), cameraFileInfoRealm);
            }
        }

        List<CameraFileInfoRealm> target = new ArrayList<>();
        List<CameraFile> batch = new ArrayList<>();

        for (CameraFile cameraFile : cameraFiles) {
            // resId is derived from size and name, the same key refreshCameraData uses, so a file
            // is recognised across both paths.
            String resId = CameraFileInfoRealm.getResId(cameraFile.getSize(), cameraFile.getName());
            if (!all.containsKey(resId)) {
                CameraFileInfoRealm fileRealmBean = new CameraFileInfoRealm(cameraFile);
                // The same source type 5 is stamped on known files below, so every file in target
                // carries it.
                fileRealmBean.setSourceType(5);
                fileRealmBean.setCaptureDate(repairTime(cameraFile.getModifyTime()));
                fileRealmBean.setTagId(UsbPhotoActivity.tagId);
                fileRealmBean.setAlbumCode(getPtpTaskInfo().getAlbumId());
                fileRealmBean.setDeviceName(getPtpTaskInfo().getDeviceName());
                int upload_mode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
                fileRealmBean.setUploadMode(upload_mode);
                // The UsbFile is looked up by plain name; a missing entry leaves it null, and
                // downloadFileFromSDCard then returns without downloading.
                fileRealmBean.setUsbFile(fileMaps.get(cameraFile.getName()));
                target.add(fileRealmBean);
            } else {
                CameraFileInfoRealm fileRealmBean = all.get(resId);
                // Known files whose original is not yet on disk are queued again with the current
                // upload mode and a fresh UsbFile; one still waiting in the queue takes them there.
                if (fileRealmBean != null && !fileRealmBean.isOriginalFileExists()) {
                    fileRealmBean.setSourceType(5);
                    int upload_mode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
                    fileRealmBean.setUploadMode(upload_mode);
                    fileRealmBean.setUsbFile(fileMaps.get(cameraFile.getName()));
                    target.add(fileRealmBean);
                }
            }

        }
        // The monitor receives the whole target list before any of it is queued.
        CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onBatchCameraFileMeta(target, true);
        Iterator it2 = target.iterator();
        while (it2.hasNext()) {
            CameraFileInfoRealm item = (CameraFileInfoRealm) it2.next();
            // Only one queue entry per resId: an entry already waiting gets the new mode and
            // UsbFile instead of a duplicate being appended.
            CameraFileInfoRealm waiting = queued(item.getResId());
            if (waiting == null) {
                cameraFileQueue.add(item);
            } else {
                waiting.setUploadMode(item.getUploadMode());
                waiting.setUsbFile(item.getUsbFile());
            }
        }

    }

    public void addCameraFile(CameraFile cameraFile) {

        // uploadType 0 keeps only JPEGs, 1 only videos, any other value both; every other file
        // type is dropped here.
        if (uploadType == 0) {
            if (!CameraFileTypeUtils.isJpeg(cameraFile.getName())) {
                return;
            }
        } else if (uploadType == 1) {
            if (!CameraFileTypeUtils.isVideo(cameraFile.getName())) {
                return;
            }
        } else {
            if (!CameraFileTypeUtils.isVideo(cameraFile.getName()) && !CameraFileTypeUtils.isJpeg(cameraFile.getName())) {
                return;
            }
        }
        CameraFileInfoRealm fileRealmBean = new CameraFileInfoRealm(cameraFile);
        fileRealmBean.setCaptureDate(repairTime(cameraFile.getModifyTime()));
        // For Sony files the display name is rebuilt from getPhotoId while the camera's name is
        // kept as filename. Example: photoId 42 and "xyz.jpg" give the display name
        // "DSC_0042.JPG".
        if (cameraFile.isSony()) {
            fileRealmBean.setDispName("DSC_" + getPhotoId() + "." + CameraFileTypeUtils.getFileSuffix(cameraFile.getName()).toUpperCase());
            fileRealmBean.setFilename(cameraFile.getName());
            // The Sony resId uses capture date and display name rather than size and name, so such
            // files are keyed apart from the size-based ids used elsewhere.
            fileRealmBean.setResId(CameraFileInfoRealm.getResId(fileRealmBean.getCaptureDate(), fileRealmBean.getDispName()));
        }
        fileRealmBean.setTagId(UsbPhotoActivity.tagId);
        fileRealmBean.setAlbumCode(getPtpTaskInfo().getAlbumId());
        fileRealmBean.setDeviceName(getPtpTaskInfo().getDeviceName());
        fileRealmBean.setSourceType(getCameraDeviceInfo().getConnectionType().getValue());
        int upload_mode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
        fileRealmBean.setUploadMode(upload_mode);
        LogS.d(TAG, "add to database, " + fileRealmBean.toString());
        // A newly reported camera file goes to the head, ahead of any background batch, and the
        // monitor is told after it is queued.
        cameraFileQueue.addFirst(fileRealmBean);
        CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onCameraFileMeta(fileRealmBean);
    }

    /**
     * 取消原图下载
     *
     * @param fileRealms
     */
    public void cancelDownload(List<GeneralPhonePhotoPacket> fileRealms) {
        // Takes effect only while a batch is running; outside of one the ids are not recorded. The
        // phone photo's picId is used as the resId to skip.
        if (isBatchInit) {
            for (GeneralPhonePhotoPacket item : fileRealms) {
                cancelDownloadOrig.put(item.getPhonePhotoRealm().getPicId(), item.getPhonePhotoRealm().getPicId());
            }
        }
    }

    /**
     * True only between the start and end of addBatchCameraFile; downloadOrig, cancelDownload and
     * the consumer thread read it from other threads, hence volatile.
     */
    private volatile boolean isBatchInit = false;

    private void addBatchCameraFile(List<CameraFileInfoRealm> cameraFileInfoRealmList) {
        // Entries left from an earlier batch would otherwise block these files from being queued.
        cancelDownloadOrig.clear();
        List<CameraFileInfoRealm> cameraFileInfoRealmReverseList = new ArrayList<>();
        cameraFileInfoRealmReverseList.addAll(cameraFileInfoRealmList);
        // Thumbnails are built and downloads queued in reverse order of the given list, so its
        // last element is handled first.
        Collections.reverse(cameraFileInfoRealmReverseList);
        isBatchInit = true;
        try {
            // The monitor gets the same list twice, before and after thumbnail building, each time
            // with a different flag.
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onBatchCameraFileMeta(cameraFileInfoRealmList, false);
            for (CameraFileInfoRealm fileRealmBean : cameraFileInfoRealmReverseList) {
                if (!fileRealmBean.isThumbnailExists()) {
                    // 构建缩略图
                    lock.lock();
                    try {
                        saveBitmapThumbnailWithEvent(fileRealmBean);
                    } catch (Throwable e) {
                        LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_THUMBNAIL2, e);
                    } finally {
                        lock.unlock();
                    }
                }
            }
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onBatchCameraFileMeta(cameraFileInfoRealmList, true);

            for (CameraFileInfoRealm fileRealmBean : cameraFileInfoRealmReverseList) {
                // Skips ids that downloadOrig already put at the front or that cancelDownload
                // withdrew while the batch ran. Also skips files already downloaded, already queued
                // and the file in progress. Items are appended to the tail, after any urgent items.
                if (!cancelDownloadOrig.containsKey(fileRealmBean.getResId()) && !fileRealmBean.isOriginalFileExists()) {
                    if (!downloadingResId.equals(fileRealmBean.getResId()) && queued(fileRealmBean.getResId()) == null) {
                        cameraFileQueue.add(fileRealmBean);
                    }
                }
            }
            // Cleared again so ids recorded during this batch do not affect the next one.
            cancelDownloadOrig.clear();
        } finally {
            // Reset in finally so a throwing monitor call cannot leave later downloadOrig and
            // cancelDownload calls recording ids.
            isBatchInit = false;
        }
    }

    /**
     * Linear scan of the queue; returns the queued object itself so callers can change it in
     * place, or null.
     */
    private CameraFileInfoRealm queued(String resId) {
        for (CameraFileInfoRealm item : cameraFileQueue) {
            if (item.getResId().equals(resId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Falls back to the service's task info on first use; stays null if neither a setter call nor
     * the service supplied one.
     */
    public PtpTaskInfo getPtpTaskInfo() {
        if (mPtpTaskInfo == null) {
            if (CameraDCPhotoService.getInstance() != null) {
                mPtpTaskInfo = CameraDCPhotoService.getInstance().getPtpTaskInfo();
            }
        }
        return mPtpTaskInfo;
    }

    /**
     * Sets both values together; getCameraDeviceInfo then skips its service lookup.
     */
    public void setPtpTaskInfo(PtpTaskInfo ptpTaskInfo, CameraDeviceInfo cameraDeviceInfo) {
        mPtpTaskInfo = ptpTaskInfo;
        mCameraDeviceInfo = cameraDeviceInfo;
    }

    private CameraDeviceInfo getCameraDeviceInfo() {
        if (mCameraDeviceInfo == null) {
            if (CameraDCPhotoService.getInstance() != null) {
                mCameraDeviceInfo = CameraDCPhotoService.getInstance().getCameraDeviceInfo();
            }
        }
        return mCameraDeviceInfo;
    }

    private boolean isAutoUpload() {
        int uploadMode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
        return uploadMode == 0;
    }

    /**
     * The Realm row is updated and the monitor notified only when the thumbnail was saved.
     */
    private boolean saveBitmapThumbnailWithEvent(CameraFileInfoRealm cameraFileInfoRealm) {
        boolean done = saveBitmapThumbnail(cameraFileInfoRealm);
        if (done) {
            cameraFileInfoRealmDao.update(cameraFileInfoRealm);
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadThumbComplete(cameraFileInfoRealm);
        }
        return done;
    }

    private void buildThumbnailImmediately(CameraFileInfoRealm cameraFileInfoRealm) {
        try {
            if (cameraFileInfoRealm.getFileType() != null && cameraFileInfoRealm.getFileType().equals(CameraFileTypeUtils.cameraVideo)) {
                buildVideoFrame(cameraFileInfoRealm.getOriginalPath(), cameraFileInfoRealm);
            }
            if (cameraFileInfoRealm.getFileType() != null && cameraFileInfoRealm.getFileType().equals(CameraFileTypeUtils.cameraJpeg)) {
                buildThumbnail(cameraFileInfoRealm.getOriginalPath(), cameraFileInfoRealm);
            }
            cameraFileInfoRealmDao.update(cameraFileInfoRealm);
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onRefreshThumbnail(cameraFileInfoRealm);
        } catch (Exception e) {
            LogTrackUtil.trackException(LogTrackUtil.BUILD_THUMB_ERROR, e);
        }
    }

    private void downloadFileFromSDCard(CameraFileInfoRealm fileRealmBean) {
        LogS.d(TAG, "downloadFileFromSDCard time start ");
        long start = System.currentTimeMillis();
        UsbFile usbFile = fileRealmBean.getUsbFile();
        // Without a UsbFile or a connected camera nothing is done, and no failure is reported to
        // the monitor.
        if (usbFile == null || !CameraDCPhotoService.getInstance().isCameraConnected()) {
            return;
        }
        InputStream is = null;
        FileSystem fileSystem = CameraDCPhotoService.getInstance().getUsbFileSystem();
        // A buffered stream is used when the mass-storage file system is available; otherwise the
        // file is read directly.
        if (fileSystem != null) {
            is = UsbFileStreamFactory.createBufferedInputStream(usbFile, fileSystem);
        } else {
            is = new UsbFileInputStream(usbFile);
        }

        try {
            usbFile.setLength(usbFile.getLength());
            File file = getSaveFileName(fileRealmBean, AppPath.APP_USB_PIC_ORIGINAL_PATH, false);
            LogS.d(TAG, "downloadFileFromSDCard time  x " + (System.currentTimeMillis() - start));
            // On API 26+ Files.copy replaces any earlier copy at the same path; older versions
            // copy in file-system chunks through copyFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.copy(is, Paths.get(file.getPath()), StandardCopyOption.REPLACE_EXISTING);
            } else {
                copyFile(is, file.getPath(), fileSystem);
            }

            // The MD5, size and path are computed from the local copy, after the copy has
            // finished.
            fileRealmBean.setObjectMd5(MD5Utils.md5File(file));
            fileRealmBean.setFolder(AppPath.APP_USB_PIC_ORIGINAL_PATH);
            fileRealmBean.setObjectSize(file.length());
            fileRealmBean.setOriginalPath(file.getPath());

            // Thumbnail errors are tracked separately so a file whose copy succeeded is still
            // stored and reported as complete.
            try {
                if (fileRealmBean.getFileType() != null && fileRealmBean.getFileType().equals(CameraFileTypeUtils.cameraVideo)) {
                    buildVideoFrame(fileRealmBean.getOriginalPath(), fileRealmBean);
                }
                if (fileRealmBean.getFileType() != null && fileRealmBean.getFileType().equals(CameraFileTypeUtils.cameraJpeg)) {
                    buildThumbnail(fileRealmBean.getOriginalPath(), fileRealmBean);
                }
                CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onRefreshThumbnail(fileRealmBean);
            } catch (Exception e) {
                LogTrackUtil.trackException(LogTrackUtil.BUILD_THUMB_ERROR, e);
            }

            // Stored with insert, not update as the camera path does, and then reported as
            // complete with the flag set to true.
            cameraFileInfoRealmDao.insert(fileRealmBean);

            long start2 = System.currentTimeMillis();
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalComplete(fileRealmBean, true);

        } catch (Exception e) {
            // A failed copy is logged and tracked only; the monitor receives no failure callback
            // on this path.
            LogS.d(TAG, "downloadFileFromSDCard error  x " + (System.currentTimeMillis() - start) + " - " + e.getMessage());
            LogTrackUtil.trackException(LogTrackUtil.USB_SDCARD_DOWNLOAD_ERROR, e);
        } finally {
            // The input stream is closed here for both the success and the failure path; copyFile
            // leaves it open.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            LogS.d(TAG, "downloadFileFromSDCard time 5 " + (System.currentTimeMillis() - start));
        }
    }

    /**
     * Copies the stream to desPath and closes only the output. Read errors propagate to the caller
     * after the output is closed.
     */
    public void copyFile(InputStream inputStream, String desPath, FileSystem fileSystem) throws IOException {
        FileOutputStream output = null;
        try {
            // 1024 bytes is used when no file system is given; otherwise the file system's own
            // chunk size sets the buffer.
            int chunkSize = 1024;
            if (fileSystem != null) {
                chunkSize = fileSystem.getChunkSize();
            }
            output = new FileOutputStream(desPath);
            byte[] buffer = new byte[chunkSize];
            int n = 0;
            // Stops when read returns 0 or -1.
            while ((n = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, n);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Fair, so waiting threads acquire it in arrival order; shared by downloadCameraFile, the
     * batch thumbnail loop and firstDownload.
     */
    private Lock lock = new ReentrantLock(true);

    /**
     * Picks one of three paths: the SD card (decided by the connected device, not by the file),
     * phone gallery files with source type 6, or the camera. The lock is held for the whole
     * download.
     */
    public void downloadCameraFile(CameraFileInfoRealm fileRealmBean) {
        lock.lock();
        try {
            //sdcard
            if (CameraDCPhotoService.getInstance().getCameraDeviceInfo().isSdcard()) {
                try {
                    downloadFileFromSDCard(fileRealmBean);
                } finally {
                    // The mass-storage device is closed once the queue is empty after a download,
                    // whether it succeeded or threw.
                    if (cameraFileQueue.size() == 0) {
                        CameraDCPhotoService.getInstance().closeUsbMassStorageDevice();
                    }
                }
            }
            //手机相册下载
            else if (fileRealmBean.getSourceType() == 6) {
                // Phone downloads need the activity instance as context; if it is not started the
                // file is dropped without a failure callback.
                if (!UsbPhotoActivity.isInStart() || UsbPhotoActivity.instace == null) {
                    return;
                }
                try {
                    // The resId is parsed as a numeric gallery id; a non-numeric value throws and
                    // is reported as failure type 2, like a null path.
                    String localPath = PhoneGalleryService.getInstance().downloadFromPhone(UsbPhotoActivity.instace, Long.parseLong(fileRealmBean.getResId()), fileRealmBean);
                    if (localPath != null) {
                        fileRealmBean.setObjectMd5(MD5Utils.md5File(new File(localPath)));
                        fileRealmBean.setOriginalPath(localPath);
                        cameraFileInfoRealmDao.update(fileRealmBean);
                        CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalComplete(fileRealmBean, true);
                    } else {
                        CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalFail(fileRealmBean, 2);
                    }
                } catch (Exception e) {
                    LogTrackUtil.trackException(LogTrackUtil.PHONE_DOWNLOAD_PHOTO2, e);
                    CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalFail(fileRealmBean, 2);
                }
            }
            //相机通道下载
            else {
                //1.判断有无缩略图;无缩略图,生成缩略图,入库,重新入队列原图下载;
                if ((fileRealmBean.getThumbPath() != null && fileRealmBean.getThumbPath().length() != 0) || cameraFileQueue.size() <= 10
                        || fileRealmBean.isSony() || CameraFileTypeUtils.isVideo(fileRealmBean.getFilename())) {
                    // The original is fetched now when a thumbnail exists, the queue holds 10 or
                    // fewer items, or the file is Sony or a video. Example: a JPEG without a
                    // thumbnail and 25 queued items skips this and gets a thumbnail first.
                    downloadOriginal(fileRealmBean);
                } else {
                    //2.下载缩略图
                    boolean done = saveBitmapThumbnail(fileRealmBean);
                    // After a successful thumbnail the file goes back to the tail, so its original
                    // is fetched only after everything already queued; if the thumbnail fails, the
                    // original is downloaded at once.
                    if (done) {
                        //缩略图入库
                        cameraFileInfoRealmDao.update(fileRealmBean);
                        CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadThumbComplete(fileRealmBean);
                        this.cameraFileQueue.addLast(fileRealmBean);
                    } else {
                        downloadOriginal(fileRealmBean);
                    }
                }
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Downloads the original, then updates Realm and reports completion, or reports failure with
     * an error type.
     */
    private void downloadOriginal(CameraFileInfoRealm fileRealmBean) {
        boolean noThumb = false;
        // Captured before the download, because saveBitmapOriginal may set a thumbnail path along
        // the way.
        if (fileRealmBean.getThumbPath() == null || fileRealmBean.getThumbPath().length() <= 0) {
            noThumb = true;
        }
        boolean done = saveBitmapOriginal(fileRealmBean);
        if (done) {
            cameraFileInfoRealmDao.update(fileRealmBean);
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalComplete(fileRealmBean, noThumb);
        } else {
            int errorType = 0;
            // Type 1 is reported only when saveBitmapOriginal recorded "1" for a "File not found"
            // error; every other failure reports 0.
            if (fileRealmBean.getSaveOriginalError() != null && fileRealmBean.getSaveOriginalError().equals("1")) {
                errorType = 1;
            }
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalFail(fileRealmBean, errorType);
        }

    }

    /**
     * Fills in thumbPath, orientation and, when EXIF has a digitized date, the capture date from a
     * JPEG already on disk. The embedded EXIF thumbnail is used if present; otherwise a scaled
     * copy is made.
     */
    public void buildThumbnail(String filePath, CameraFileInfoRealm cameraFileInfoRealm) throws IOException,
            ParseException {
        File thumbnailFile = getSaveFileName(cameraFileInfoRealm, AppPath.APP_USB_PIC_THUMBNAIL_PATH, true);
        // Opening the EXIF reader can throw IOException, which goes to the caller; a date that
        // fails to parse is ignored and the old capture date kept.
        ExifInterface ei = new ExifInterface(filePath);
        try {
            String dateT = ei.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            if (dateT != null) {
                // sFormatter is a single SimpleDateFormat shared across threads, so parsing is
                // serialised on it.
                synchronized (sFormatter) {
                    cameraFileInfoRealm.setCaptureDate(sFormatter.parse(dateT).getTime());
                }
            }
        } catch (Exception e) {
        }
        // 获取jpg自带缩略图
        if (ei.hasThumbnail()) {
            // The embedded thumbnail is written to a temporary "thumb_" file named after the
            // camera filename and renamed to the computed thumbnail name. If that temporary file
            // already exists, nothing is written and thumbPath is not set here.
            File tmpFile = new File(AppPath.APP_USB_PIC_THUMBNAIL_PATH, "thumb_" + cameraFileInfoRealm.getFilename());
            if (!tmpFile.exists()) {
                byte[] thumb = ei.getThumbnail();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(tmpFile);
                    fos.write(thumb);
                    FileUtils.renameTo(tmpFile.getPath(), thumbnailFile.getName());
                    cameraFileInfoRealm.setThumbPath(thumbnailFile.getPath());
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            cameraFileInfoRealm.setOrientation(orientation);
            // EXIF orientations 2 through 8 need a transform; 1 (normal) and out-of-range values
            // leave the thumbnail as is.
            if (cameraFileInfoRealm.getOrientation() > 1 && cameraFileInfoRealm.getOrientation() <= 8) {
                // 旋转缩略图
                ImageUtils.rotate(thumbnailFile.getPath(), cameraFileInfoRealm.getOrientation());
            }
        } else {
            try {
                // The EXIF width and height are passed as the target size; when either is missing
                // or 0, 570 x 570 is used instead.
                int originalWidth = ei.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
                int originalHeight = ei.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
                int sWidth = 570;
                int sHeight = 570;
                if (originalWidth > 0 && originalHeight > 0) {
                    sWidth = originalWidth;
                    sHeight = originalHeight;
                }
                // An existing thumbnail file is reused: only an empty thumbPath is filled, and no
                // new image or rotation is made.
                if (!thumbnailFile.exists()) {
                    ImageUtils.imgThumb(filePath, thumbnailFile.getPath(), sWidth, sHeight);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    cameraFileInfoRealm.setOrientation(orientation);
                    if (cameraFileInfoRealm.getOrientation() > 1 && cameraFileInfoRealm.getOrientation() <= 8) {
                        ImageUtils.rotate(thumbnailFile.getPath(), cameraFileInfoRealm.getOrientation());
                    }
                    cameraFileInfoRealm.setThumbPath(thumbnailFile.getPath());
                } else {
                    // Errors in this branch are swallowed, so thumbPath can stay empty without any
                    // error reaching the caller.
                    if (cameraFileInfoRealm.getThumbPath() == null || cameraFileInfoRealm.getThumbPath().length() == 0) {
                        cameraFileInfoRealm.setThumbPath(thumbnailFile.getPath());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // 生成视频缩略图
    public void buildVideoFrame(String filePath, CameraFileInfoRealm cameraFileInfoRealm) {
        // Grabs a video frame scaled to fit 570 on its longer side, keeping the aspect ratio.
        int sWidth = 570;
        int sHeight = 570;
        File thumbnailFile = getSaveFileName(cameraFileInfoRealm, AppPath.APP_USB_PIC_THUMBNAIL_PATH, true);
        try {
            int[] widthHeight = ImageUtils.getVideoWidthHeight(filePath);
            if (widthHeight[0] > 0) {
                int originalWidth = widthHeight[0];
                int originalHeight = widthHeight[1];
                // Example: 1920 x 1080 gives 570 x (570*1080/1920) = 570 x 320; a 1080 x 1920
                // portrait video gives 320 x 570, with integer division truncating.
                if (originalWidth > originalHeight) {
                    sHeight = sWidth * originalHeight / originalWidth;
                } else {
                    sWidth = sHeight * originalWidth / originalHeight;
                }
                ImageUtils.vidoeSnapshot(filePath, thumbnailFile.getPath(), sWidth + ":" + sHeight);
            }
            // thumbPath is set even when the size probe returned a width of 0 and no frame was
            // taken.
            cameraFileInfoRealm.setThumbPath(thumbnailFile.getPath());
            LogS.d(TAG, "buildVideoFrame end");
        } catch (Exception e) {
            LogS.d(TAG, "buildVideoFrame error " + e.getMessage());
            e.printStackTrace();
            LogTrackUtil.trackException(LogTrackUtil.BUILD_VIDOE_THUMB_ERROR, e);
        } finally {

        }
    }

    /**
     * Downloads the original through VGPhotoApi into the original folder, then adds a thumbnail
     * and MD5 and renames it to the name from getSaveFileName. Returns true whenever the camera
     * returned a path, even if a later step threw.
     */
    private boolean saveBitmapOriginal(CameraFileInfoRealm cameraFileInfoRealm) {
        String path = AppPath.APP_USB_PIC_ORIGINAL_PATH;
        File localFile = getSaveFileName(cameraFileInfoRealm, path, false);
        String filePath = null;
        try {
            // A disconnected camera fails at once, leaving originalPath null.
            if (!CameraDCPhotoService.getInstance().isCameraConnected()) {
                cameraFileInfoRealm.setOriginalPath(null);
                return false;
            }
            long oriStart = System.currentTimeMillis();
            // filePath is set only once the download returns, so a failure inside downloadFile
            // keeps it null and leads to the false branch below.
            filePath = VGPhotoApi.downloadFile(cameraFileInfoRealm.getFolder(), cameraFileInfoRealm.getFilename(), AppPath.APP_USB_PIC_ORIGINAL_PATH);
            long oriEnd = System.currentTimeMillis() - oriStart;
            long t1 = System.currentTimeMillis();
            // Videos take the camera's own thumbnail, moved into the thumbnail folder; other files
            // build one from the downloaded image only if none exists yet.
            if (CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename())) {
                try {
                    String thumbPath = VGPhotoApi.downloadThumbFile(cameraFileInfoRealm.getFolder(), cameraFileInfoRealm.getFilename(), AppPath.APP_USB_PIC_ORIGINAL_PATH);
                    if (thumbPath != null) {
                        File thumbnailFile = getSaveFileName(cameraFileInfoRealm, AppPath.APP_USB_PIC_THUMBNAIL_PATH, true);
                        FileUtils.renameToOtherPath(thumbPath, thumbnailFile.getPath());
                        cameraFileInfoRealm.setThumbPath(thumbnailFile.getPath());
                    }
                } catch (Exception e) {
                }
            } else {
                if (cameraFileInfoRealm.getThumbPath() == null || cameraFileInfoRealm.getThumbPath().length() == 0) {
                    buildThumbnail(filePath, cameraFileInfoRealm);
                }
            }
            long t2 = System.currentTimeMillis() - t1;
            long t3 = System.currentTimeMillis();
            cameraFileInfoRealm.setObjectMd5(MD5Utils.md5File(new File(filePath)));
            long t4 = System.currentTimeMillis() - t3;
            LogS.d(TAG, "【download camera】" + "downloadFile original file success " + filePath + " - " + localFile.getPath() + " " + oriEnd + "ms  thumb "+t2+"ms  md5 time "+t4);
        } catch (VGPhotoException e) {
            // The "1" marker feeds errorType 1 in downloadOriginal; other camera errors are only
            // tracked.
            if (e.getMessage().indexOf("File not found") != -1) {
                cameraFileInfoRealm.setSaveOriginalError("1");
            } else {
                LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_ORIGINAL, e);
            }
        } catch (Exception e) {
            e.getMessage();
            LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_ORIGINAL, e);
            LogS.d(TAG, "【download camera】" + " downloadFile original file error " + filePath);
        }
        // A returned path counts as success: the file is renamed and any earlier error marker
        // cleared, so the marker survives only when the download itself failed.
        if (filePath != null) {
            FileUtils.renameTo(filePath, localFile.getName());
            cameraFileInfoRealm.setOriginalPath(localFile.getPath());
            cameraFileInfoRealm.setSaveOriginalError(null);
            return true;
        } else {
            cameraFileInfoRealm.setOriginalPath(null);
            return false;
        }
    }

    /**
     * Builds a local path from the record and creates the folder first. Example: a size of 2048
     * and "IMG_1.MOV" give "2048_IMG_1.MOV"; with extFull true this becomes "2048_IMG_1.JPG".
     */
    public static File getSaveFileName(CameraFileInfoRealm cameraFileInfoRealm, String folderPath, boolean extFull) {
        FileUtils.creatSDDir(folderPath);
        String fileName = "";
        if (cameraFileInfoRealm.isRaw()) {
            fileName = cameraFileInfoRealm.getRawName();
        } else {
            // Without a positive size the name falls back to capture date plus display name.
            if (cameraFileInfoRealm.getObjectSize() > 0) {
                fileName = cameraFileInfoRealm.getObjectSize() + "_" + cameraFileInfoRealm.getFilename();
            } else {
                fileName = cameraFileInfoRealm.getCaptureDate() + "_" + cameraFileInfoRealm.getDispName();
            }
        }
        // Only the last extension is replaced, and a name with no dot keeps its name unchanged.
        if (extFull && !fileName.toLowerCase().endsWith(".jpg")) {
            int pos = fileName.lastIndexOf(".");
            if (pos != -1) {
                fileName = fileName.substring(0, pos) + ".JPG";
            }
        }
        return new File(folderPath, fileName);
    }

    private void deleteFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        } else {
            if (file.isFile()) {
                file.delete();
            }
        }
    }


    /**
     * Fetches the camera's thumbnail into the thumbnail folder and renames it to the computed
     * name. Both branches call the same API; videos only log extra detail. Errors from the
     * download are tracked and lead to false.
     */
    public boolean saveBitmapThumbnail(CameraFileInfoRealm cameraFileInfoRealm) {
        String path = AppPath.APP_USB_PIC_THUMBNAIL_PATH;
        File thumbnailFile = getSaveFileName(cameraFileInfoRealm, path, true);
        String thumbPath = null;
        try {
            long sTime = System.currentTimeMillis();
            try {
                if (CameraFileTypeUtils.isVideo(cameraFileInfoRealm.getFilename())) {
                    thumbPath = VGPhotoApi.downloadThumbFile(cameraFileInfoRealm.getFolder(), cameraFileInfoRealm.getFilename(), AppPath.APP_USB_PIC_THUMBNAIL_PATH);
                    LogS.d(TAG, "【download camera】" + " 1111 downloadFile thumb file success " + thumbPath + " " + (System.currentTimeMillis() - sTime) + "ms");
                } else {
                    thumbPath = VGPhotoApi.downloadThumbFile(cameraFileInfoRealm.getFolder(), cameraFileInfoRealm.getFilename(), AppPath.APP_USB_PIC_THUMBNAIL_PATH);
                }
            } catch (Exception e) {
                LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_THUMBNAIL2, e);
            } finally {
            }
            LogS.d(TAG, "【download camera】" + "downloadFile thumb file success " + thumbPath + " " + (System.currentTimeMillis() - sTime) + "ms");
        } catch (Exception e) {
            LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_THUMBNAIL, e);
            LogS.d(TAG, "【download camera】" + " downloadFile thumb file error " + thumbPath);
            cameraFileInfoRealm.setSaveThumbError("error:name" + thumbnailFile.getPath() + "--" + e.getMessage());
        }
        // Success depends only on the API having returned a path; the returned boolean tells
        // callers whether thumbPath was set.
        if (thumbPath != null) {
            FileUtils.renameTo(thumbPath, thumbnailFile.getName());
            cameraFileInfoRealm.setThumbPath(thumbnailFile.getPath());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the SD card on an RxJava io thread, only when the activity is started; errors are
     * logged and never reach a subscriber.
     */
    public void startRefreshSdcard() {
        if (UsbPhotoActivity.isInStart()) {
            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        LogS.d(TAG, "readSDcardFile start ");
                        CameraDCPhotoService.getInstance().readSDcardFile();
                    } catch (Exception ex) {
                        LogS.d(TAG, "readSDcardFile error " + ex.getMessage());
                        LogTrackUtil.trackException(LogTrackUtil.USB_SDCARD_DOWNLOAD_ERROR, ex);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Wakes the refresh thread only while the activity is started; otherwise the request is
     * dropped.
     */
    public void startRefreshCameraData() {
        if (UsbPhotoActivity.isInStart()) {
            synchronized (refreshLock) {
                refreshLock.notify();
            }
        }
    }

    /**
     * One refresh pass: lists every file on the camera, adds new ones and known ones lacking a
     * thumbnail to a batch, and hands the batch to addBatchCameraFile.
     */
    private void refreshCameraData() {
        try {
            long start = System.currentTimeMillis();
            LogS.d(TAG, "refreshCameraData start ");
            if (CameraDCPhotoService.getInstance().getCameraDeviceInfo() != null) {
                if (CameraDCPhotoService.getInstance().getCameraDeviceInfo().getConnectionType() == ConnectionType.Connection_USB) {
                    // The Nikon setConfig step runs only for a USB connection; its failure is
                    // tracked and the listing still goes ahead.
                    if (CameraBrandUtils.isNikon(CameraDCPhotoService.getInstance().getCameraDeviceInfo().getDeviceName())) {
                        try {
                            //尼康非Z系列机型进入app模式
                            if (!VGPhotoApi.isNikonZSeries()) {
                                VGPhotoApi.setConfig("d1f0", "0");
                            }
                        } catch (Exception e) {
                            LogTrackUtil.trackException(LogTrackUtil.GPHOTO_CONNECTCAMERAL_6, e);
                        }
                    }
                }
            }

            // isNikonAppMode is set after listing even when the list is empty, so the consumer
            // thread can restore the setting.
            List<CameraFile> cameraFileList = VGPhotoApi.listAllFiles("", 0L);
            if (CameraDCPhotoService.getInstance().getCameraDeviceInfo() != null) {
                if (CameraDCPhotoService.getInstance().getCameraDeviceInfo().getConnectionType() == ConnectionType.Connection_USB) {
                    if (CameraBrandUtils.isNikon(CameraDCPhotoService.getInstance().getCameraDeviceInfo().getDeviceName())) {
                        isNikonAppMode = true;
                    }
                }
            }
            // An empty or null listing ends the pass, though the monitor is still notified in
            // finally.
            if (cameraFileList == null || cameraFileList.size() == 0) {
                return;
            }
            // Queue items first, then stored rows, as in addBatchSDCardCameraFile.
            Map<String, CameraFileInfoRealm> allId = new HashMap<>();
            Iterator it = cameraFileQueue.iterator();
            while (it.hasNext()) {
                CameraFileInfoRealm item = (CameraFileInfoRealm) it.next();
                allId.put(item.getResId(), item);
            }

            List<CameraFileInfoRealm> fileList = cameraFileInfoRealmDao.queryAll();
            if (fileList != null && fileList.size() > 0) {
                for (CameraFileInfoRealm cameraFileInfoRealm : fileList) {
                    allId.put(cameraFileInfoRealm.getResId(), cameraFileInfoRealm);
                }
            }

            // 获取是否上传选项
            int uploadMode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE, 0);
            // New files found while the activity is not started get upload mode 1 instead of the
            // stored preference.
            if (!UsbPhotoActivity.isInStart()) {
                uploadMode = 1;
            }
            List<CameraFileInfoRealm> fileBatch = new ArrayList<>();

            for (CameraFile item : cameraFileList) {
                LogS.d(TAG, "download photo " + item.getName() + " " + item.getType() + "  " + item.getFileType() + "  " + item.getModifyTime());
                // Same type filter as addCameraFile, driven by uploadType.
                if (uploadType == 0) {
                    if (!CameraFileTypeUtils.isJpeg(item.getName())) {
                        continue;
                    }
                } else if (uploadType == 1) {
                    if (!CameraFileTypeUtils.isVideo(item.getName())) {
                        continue;
                    }
                } else {
                    if (!CameraFileTypeUtils.isVideo(item.getName()) && !CameraFileTypeUtils.isJpeg(item.getName())) {
                        continue;
                    }
                }

                String resId = CameraFileInfoRealm.getResId(item.getSize(), item.getName());
                // New files are built by addToQueue into fileBatch only; the queue itself is
                // filled later by addBatchCameraFile.
                if (!allId.containsKey(resId)) {
                    addToQueue(item, uploadMode, fileBatch);
                } else {
                    CameraFileInfoRealm fileRealm = allId.get(resId);
                    // The folder from the latest listing replaces the stored one, so later camera
                    // downloads use the current location.
                    fileRealm.setFolder(item.getFolder());
                    LogS.d(TAG, "download photo " + fileRealm.getFilename() + "  " + fileRealm.getFileType() + "  " + fileRealm.getCaptureDate());
                    // Known files that lack a thumbnail are batched again with upload mode 1;
                    // known files that have one are left untouched.
                    if (!fileRealm.isThumbnailExists()) {
                        fileRealm.setUploadMode(1);
                        fileBatch.add(fileRealm);
                    }
                }
            }
            // An empty batch skips addBatchCameraFile.
            if (fileBatch.size() > 0) {
                addBatchCameraFile(fileBatch);
            }
            long end = System.currentTimeMillis() - start;
            LogS.d(TAG, "refreshCameraData end " + end+"  "+cameraFileList.size());
        } catch (Exception e) {
            LogTrackUtil.trackException(LogTrackUtil.CAMERA_DOWNLOAD_REFRESHCAMERADATA, e);
            LogS.e(TAG, e.getMessage(), e);
        } finally {
            // Called on every exit, including early returns and exceptions, with a null list.
            CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onBatchCameraFileMeta(null, true);
        }
    }

    /**
     * Builds a record for a newly listed camera file and adds it to the caller's batch; it does
     * not touch the download queue.
     */
    private void addToQueue(CameraFile item, int upload_mode, List<CameraFileInfoRealm> fileBatch) {
        CameraFileInfoRealm fileRealmBean = new CameraFileInfoRealm(item);
        fileRealmBean.setCaptureDate(repairTime(item.getModifyTime()));
        fileRealmBean.setDeviceName(getPtpTaskInfo().getDeviceName());
        fileRealmBean.setAlbumCode(getPtpTaskInfo().getAlbumId());
        fileRealmBean.setSourceType(getCameraDeviceInfo().getConnectionType().getValue());
        fileRealmBean.setUploadMode(upload_mode);
        fileRealmBean.setTagId(UsbPhotoActivity.tagId);
        fileBatch.add(fileRealmBean);

    }

    // 第一个下载
    public void firstDownload(String resId) {
        // Takes the download lock, so it waits for any download in progress. It moves the matching
        // queued item to the head, and an unknown resId leaves the queue unchanged.
        lock.lock();
        try {
            Iterator<CameraFileInfoRealm> it = cameraFileQueue.iterator();
            while (it.hasNext()) {
                CameraFileInfoRealm item = it.next();
                if (item.getResId().equals(resId)) {
                    it.remove();
                    cameraFileQueue.addFirst(item);
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sorts the list in place by file name; a null or empty list is left alone.
     */
    public void cameraFileSort(List<CameraFile> fileListGphoto) {
        if (fileListGphoto == null || fileListGphoto.size() == 0) {
            return;
        }
        for (CameraFile item : fileListGphoto) {
            LogS.d(TAG, "CameraFile : " + item.getName() + "  -  " + item.getModifyTime());
        }
        // String compareTo orders by character code, so "IMG_10" sorts before "IMG_9" and upper
        // case before lower case.
        Collections.sort(fileListGphoto, (CameraFile oj1, CameraFile oj2) -> oj1.getName().compareTo(oj2.getName()));
    }

    /**
     * Values below 9690426191 are multiplied by 1000, larger ones are returned unchanged. Example:
     * 1234 becomes 1234000, while 10000000000 stays as it is.
     */
    private long repairTime(long time) {
        if (time < 9690426191L) {
            time = time * 1000;
        }
        return time;
    }

    /**
     * Matches the EXIF date layout, e.g. "2000:01:02 03:04:05"; callers must synchronize on it, as
     * buildThumbnail does.
     */
    SimpleDateFormat sFormatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

    private void setSonyFileInfo(CameraFileInfoRealm fileRealm) throws IOException {
    }
}
