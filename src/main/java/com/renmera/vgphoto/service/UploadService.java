package com.renmera.vgphoto.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.constants.Constants;
import com.lanvozo.moudle_base.dao.PhonePhotoRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.MD5Utils;
import com.lanvozo.upload.OSSClient;
import com.lanvozo.upload.sdk.HttpClient;
import com.lanvozo.upload.voss.model.ProgressEvent;
import com.lanvozo.upload.voss.model.ProgressEventType;
import com.lanvozo.upload.voss.model.ProgressListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Upload queue of the camera upload screen. Packets arrive as EventBus messages (UPLOAD: one
 * GeneralPhonePhotoPacket, UPLOAD_BATCH: a list of them) and wait in one queue; MAX_POOL_SIZE
 * workers take them from its head. Each packet's file (its resized copy when there is one) is put
 * into object storage through OSSClient under "pg/yyyyMMdd/&lt;md5&gt;.&lt;ext&gt;", then the album is
 * told through union-photog/album/notifyUploadSuccess and the packet is stored as uploaded. Every
 * step is reported to the UploadListener, one report at a time, and the number of packets still
 * queued or running is posted as UPLOADING_TASKS_COUNT_CHANGE.
 */
public class UploadService extends Service {

    private static final String TAG = "UploadService";

    /** Packets uploaded at the same time; rows of the queue past this index are waiting. */
    public static int MAX_POOL_SIZE = 3;

    public static volatile UploadService instance;

    private static volatile UploadListener uploadListener;

    private final LinkedBlockingDeque<GeneralPhonePhotoPacket> queue = new LinkedBlockingDeque<>();
    private final AtomicInteger running = new AtomicInteger();
    private ExecutorService workers;
    /** Tag chosen on the screen; when set it replaces the packets' own tag. */
    private volatile Integer tagId;
    /** 0 uploads what arrives, 1 waits for the user to choose (kept for the screen's pop-up). */
    private volatile int uploadMode;

    public static UploadService getInstance() {
        return instance;
    }

    public static void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    /**
     * A JPEG file is whole when it starts with the SOI marker FF D8 and ends with the EOI marker
     * FF D9 (a file still being written lacks the end).
     */
    public static boolean checkJPG(File file) {
        if (file == null || !file.isFile() || file.length() < 4) {
            return false;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            int b0 = raf.read();
            int b1 = raf.read();
            raf.seek(file.length() - 2);
            int e0 = raf.read();
            int e1 = raf.read();
            return b0 == 0xFF && b1 == 0xD8 && e0 == 0xFF && e1 == 0xD9;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        workers = Executors.newFixedThreadPool(MAX_POOL_SIZE);
        for (int i = 0; i < MAX_POOL_SIZE; i++) {
            workers.execute(new Runnable() {
                @Override
                public void run() {
                    work();
                }
            });
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        queue.clear();
        workers.shutdownNow();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EventBusMessage message) {
        if (message.getType() == EventBusMessage.MessageType.UPLOAD.getValue()) {
            if (message.getMessage() instanceof GeneralPhonePhotoPacket) {
                add((GeneralPhonePhotoPacket) message.getMessage());
            }
        } else if (message.getType() == EventBusMessage.MessageType.UPLOAD_BATCH.getValue()) {
            if (message.getMessage() instanceof List) {
                for (Object o : (List<?>) message.getMessage()) {
                    if (o instanceof GeneralPhonePhotoPacket) {
                        add((GeneralPhonePhotoPacket) o);
                    }
                }
            }
        }
    }

    private void add(GeneralPhonePhotoPacket packet) {
        if (packet.getPhonePhotoRealm() == null || queue.contains(packet)) {
            return;
        }
        queue.addLast(packet);
        postCount();
    }

    /** Moves the packet to the head of the queue, so it is the next to go. */
    public void firstUpload(GeneralPhonePhotoPacket packet) {
        if (packet == null || packet.getPhonePhotoRealm() == null) {
            return;
        }
        queue.remove(packet);
        queue.addFirst(packet);
        postCount();
    }

    /** Drops every packet still waiting; those already running finish. */
    public void clearUpload() {
        queue.clear();
        postCount();
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setUploadMode(int uploadMode) {
        this.uploadMode = uploadMode;
    }

    private void postCount() {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOADING_TASKS_COUNT_CHANGE.getValue(),
                queue.size() + running.get()));
    }

    private void work() {
        while (!Thread.currentThread().isInterrupted()) {
            GeneralPhonePhotoPacket packet;
            try {
                packet = queue.pollFirst(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (packet == null) {
                continue;
            }
            running.incrementAndGet();
            try {
                upload(packet);
            } catch (Exception e) {
                LogS.e(TAG, "upload failed: " + e);
                fail(packet, -1, String.valueOf(e.getMessage()));
            } finally {
                running.decrementAndGet();
                postCount();
            }
        }
    }

    private void upload(final GeneralPhonePhotoPacket packet) {
        PhonePhotoRealm realm = packet.getPhonePhotoRealm();
        report(l -> l.startUpload(packet));
        String path = !TextUtils.isEmpty(realm.getResizeFilePath()) && new File(realm.getResizeFilePath()).isFile()
                ? realm.getResizeFilePath() : realm.getFilePath();
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            fail(packet, -2, "文件不存在");
            return;
        }
        report(l -> l.onResizeEnd(packet));
        String name = MD5Utils.md5(file.getName() + file.length() + System.currentTimeMillis());
        int dot = file.getName().lastIndexOf('.');
        if (dot > 0) {
            name = name + "." + file.getName().substring(dot + 1);
        }
        String key = "pg/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + name;
        realm.setUploadState(1);
        report(l -> l.onRefreshUploading(packet));
        final AtomicLong sent = new AtomicLong();
        OSSClient.getInstance().putObject(key, file, OSSClient.PHOTOG_APP_UPLOAD_LARGE, new ProgressListener() {
            @Override
            public void progressChanged(ProgressEvent progressEvent) {
                if (progressEvent.getEventType() == ProgressEventType.REQUEST_BYTE_TRANSFER_EVENT) {
                    long total = sent.addAndGet(progressEvent.getBytes());
                    int percent = Math.max(0, (int) (total * 100D / Math.max(1, file.length())) - 1);
                    realm.setUploadProgress(percent);
                    report(l -> l.onUploadProgress(percent, packet));
                }
            }
        });
        Integer tag = tagId != null ? tagId : realm.getTagId();
        JSONObject answer = notifyUploadSuccess(realm.getAlbumId(), realm.getFileName() != null ? realm.getFileName() : file.getName(),
                key, file.length(), MD5Utils.md5File(file), realm.getFileType(), tag);
        Integer code = answer == null ? null : answer.getInteger("code");
        if (code != null && code == 0) {
            // 4: in the album, what the screen reads back as uploaded
            realm.setUploadState(4);
            realm.setUploadProgress(100);
            PhonePhotoRealmDao.insert(realm);
            report(l -> l.onUploadSuccess(packet));
        } else {
            fail(packet, code == null ? -1 : code, answer == null ? "网络异常" : answer.getString("msg"));
        }
    }

    private void fail(GeneralPhonePhotoPacket packet, int code, String msg) {
        packet.setCode(code);
        packet.setErrorMsg(msg);
        packet.getPhonePhotoRealm().setUploadState(3);
        report(l -> l.onUploadFail(code, msg, packet));
    }

    /**
     * Hands one report at a time to the listener, on the worker that made it: the screen's
     * listener changes its tabs' lists on the calling thread and posts only the views.
     */
    private static synchronized void report(java.util.function.Consumer<UploadListener> call) {
        UploadListener listener = uploadListener;
        if (listener != null) {
            call.accept(listener);
        }
    }

    private JSONObject notifyUploadSuccess(String albumCode, String fileName, String key, long size, String md5,
                                           int fileType, Integer tagId) {
        try {
            JSONObject body = new JSONObject();
            body.put("albumCode", albumCode);
            body.put("fileName", fileName);
            body.put("fileType", fileType);
            body.put("key", key);
            body.put("originalFileSize", size);
            body.put("originalMd5", md5);
            body.put("photoFileType", 2);
            body.put("subtime", System.currentTimeMillis());
            body.put("time", System.currentTimeMillis());
            body.put("traceTime", System.currentTimeMillis());
            body.put("tagId", tagId);
            Request request = new Request.Builder().url(Constants.BASE_URL_TEST + "union-photog/album/notifyUploadSuccess")
                    .addHeader("token", AccountManager.getAccountManager().getLoginToken())
                    .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toJSONString()))
                    .build();
            try (Response response = HttpClient.getClient().newCall(request).execute()) {
                return JSONObject.parseObject(response.body().string());
            }
        } catch (Exception e) {
            LogS.e(TAG, "notifyUploadSuccess: " + e);
            return null;
        }
    }

    /** Reports of the queue to the camera upload screen. */
    public interface UploadListener {
        void startUpload(GeneralPhonePhotoPacket photoPacket);

        void onResizeEnd(GeneralPhonePhotoPacket photoPacket);

        void onRefreshUploading(GeneralPhonePhotoPacket photoPacket);

        void onUploadProgress(int number, GeneralPhonePhotoPacket photoPacket);

        void onUploadSuccess(GeneralPhonePhotoPacket photoPacket);

        void onUploadFail(int code, String msg, GeneralPhonePhotoPacket photoPacket);

        List<GeneralPhonePhotoPacket> getUploadNetworkFailList();
    }
}
