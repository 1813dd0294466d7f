/*
 * Runs as a foreground service that uploads local photos in the background and tracks them in two
 * lists. startUpload adds a photo to the uploading list. On a new thread it then puts the file
 * into object storage and queries the album batch, and a successful query adds the photo to the
 * uploaded list. When that work returns without throwing, the photo is posted on EventBus from the
 * main thread. Other code reaches the running service through the static instance, so the service
 * must be started before getInstance is called.
 */
package com.selrelia.vphoto.activity.photomanager.upload.picture;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.lanvozo.moudle_base.base.RouteService;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.bean.QueryUploadPhotoBatchRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.utils.MD5Utils;
import com.lanvozo.upload.OSSClient;
import com.lanvozo.upload.voss.model.ProgressEvent;
import com.lanvozo.upload.voss.model.ProgressEventType;
import com.lanvozo.upload.voss.model.ProgressListener;
import com.renmera.vgphoto.NotificationActivity;
import com.renmera.vgphoto.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalUploadService extends Service implements RouteService {

    /**
     * Entries are added by startUpload and removed only when their put fails.
     * getLocalPhotoUploadingList hands out this live list.
     */
    private List<LocalPhoto> localPhotoUploadingList = new ArrayList<>();
    /**
     * Filled only from the album query's onSuccess; nothing in this class removes entries.
     */
    private List<LocalPhoto> localPhotoUploadedList = new ArrayList<>();


    private static LocalUploadService instance;
    public static LocalUploadService getInstance() {
        // Throws NullPointerException with this message until onCreate has run, and again after onDestroy.
        return Objects.requireNonNull(instance, "Service not start,please call startService first.");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so getInstance works once the service is created. onDestroy clears it.
        instance = this;
        // EventBus rejects registration of a class with no @Subscribe method, and
        // onLocalPhotoEvent provides one.
        EventBus.getDefault().register(this);

        // Called from onCreate so the service enters the foreground as soon as it is created;
        // below Android O the call does nothing.
        startNotificationForeground(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service is only started, and callers use getInstance
        // instead.
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears the static only if it still refers to this object, leaving in place any other
        // instance that has since set it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Also receives the photos that startUpload's onComplete posts, on the main thread where they
     * are posted, since the default thread mode delivers on the posting thread.
     */
    @Subscribe
    public void onLocalPhotoEvent(LocalPhoto localPhoto) {

    }

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> void set(T... t) {

    }


    public List<LocalPhoto> getLocalPhotoUploadingList() {
        return localPhotoUploadingList;
    }

    /**
     * Builds a new list on each call, with uploading photos first and uploaded ones after; a photo
     * whose album query succeeded stays on the uploading list too, so it appears in both parts.
     */
    public List<LocalPhoto> getUploadList(){
        List<LocalPhoto> list = new ArrayList<>();
        list.addAll(localPhotoUploadingList);
        list.addAll(localPhotoUploadedList);
        return list;
    }


    public void startUpload(final LocalPhoto localPhoto){

        // A photo without a file is dropped with no notice: it is not listed, uploaded or posted.
        if(null == localPhoto.getFile()){
            return;
        }
        // Added before the background work starts, so the photo is listed while the put runs.
        localPhotoUploadingList.add(localPhoto);

        Observable.create(new ObservableOnSubscribe<Integer>() {     //创建被观察者
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                uploadLocalPic(localPhoto);
                e.onNext(100);
                e.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())                    //指定观察者 执行在的线程
                .subscribeOn(Schedulers.newThread())   //指定被观察者 执行在的线程
                .subscribe(new Observer<Integer>() {          //创建观察者
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // An exception thrown out of uploadLocalPic goes to the empty onError
                        // instead, so no event is posted and the photo stays on the uploading
                        // list.
                        EventBus.getDefault().post(localPhoto);
                    }
                });



    }



    /**
     * Puts the file into object storage, then queries the album for the uploaded name. If the put
     * throws, the photo is marked failed and the batch query is skipped.
     */
    private void uploadLocalPic(final LocalPhoto localPhoto) {
        final File file =localPhoto.getFile();
        // Same key scheme as the mode's upload: "pg/", the day, then an MD5 of name, size and time
        // plus the extension; Locale.US keeps the date digits ASCII whatever the device locale.
        String subPath = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String name = MD5Utils.md5(file.getName() + file.length() + System.currentTimeMillis());
        int i = file.getName().lastIndexOf(".");
        // For example, "a.png" gets ".png" appended, while ".png" or "photo" gets no extension.
        if (i > 0) {
            String suffix = file.getName().substring(i + 1);
            name = name + "." + suffix;
        }
        String key = "pg/" + subPath + "/" + name;

        try {
            final AtomicLong total = new AtomicLong();
            OSSClient.getInstance().putObject(key, file, OSSClient.PHOTOG_APP_UPLOAD_LARGE, new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventType() == ProgressEventType.REQUEST_BYTE_TRANSFER_EVENT) {
                        long currentTotal = total.addAndGet(progressEvent.getBytes());
                        int sent = (int) ((double) currentTotal / (double) file.length() * 100D) - 1;

                    }
                }
            });

        } catch (Exception e) {
            // A failed put takes the photo off the uploading list with state -1, the failed state
            // of the upload screen, and onComplete still posts the photo.
            localPhoto.setState(-1);
            localPhotoUploadingList.remove(localPhoto);
            return;
        }


        // Runs only after a successful put; the query names the photo by album code, local name
        // and file type, not by the storage key just written.
        QueryUploadPhotoBatchRequest request = new QueryUploadPhotoBatchRequest();
        List<String> fileNameLists = new ArrayList<>();
        request.setAlbumCode(localPhoto.getAlbumCode());
        fileNameLists.add(localPhoto.getName());
        request.setFileNameList(fileNameLists);
        request.setShowLogo(true);
        request.setFileType(String.valueOf(localPhoto.getFileType()));
        // A failed query goes to onFailure, which only defers to BaseObserver, so the photo stays
        // on the uploading list and never reaches the uploaded list.
        ModuleApiImpl.getInstance().queryUploadPhotoBatch(request)
                .subscribe(new BaseObserver<QueryPhotoListResponse>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResultBean<QueryPhotoListResponse> responseBean) {

                        localPhotoUploadedList.add(localPhoto);
                        for (LocalPhoto localPhoto:localPhotoUploadingList) {

                        }




                    }
                });
    }






    /*============应用后台运行的start==================*/

    public void startNotificationForeground(Context mContext) {
        //创建通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // If the manager is null, no channel is created, but the notification below is still
            // built for the same channel id.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Must equal CHANNEL_ONE_ID below, which names the channel the notification is
                // posted on.
                String channelId = "NFCService";
                // Android fixes a channel's importance once it is created, so a later change here
                // does not affect a channel that already exists.
                NotificationChannel channel = new NotificationChannel(channelId, "主服务", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setDescription("bottombar notification");
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }


            //定义点击通知栏事件
            Intent intent = new Intent(mContext, NotificationActivity.class);

            // 通过Intent.FLAG_ACTIVITY_NEW_TASK属性从Service启动Activity
            // 创建新的堆栈
            // android.intent.action.MAIN:表示是主Activity
            // 以上两行代码目的:点击通知栏可以再重新启动该应用，而不会再进入该Activity
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // Limits the intent to this app's package.
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                    .FLAG_ACTIVITY_CLEAR_TOP | Intent
                    .FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                /*
                - requesetCode 标识将要启动组件
                - intent         启动组件对应的Intent
                - flags            启动的标志位
                    - FLAG_UPDATE_CURRENT：如果构造 PendingIntent 的 Intent 已经在通知栏中创建，那么更新它的通知数据。
            */
            PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            //定义通知栏展现的内容信息总是运行
            String CHANNEL_ONE_ID = "NFCService";
            // If getAppName returns null, string concatenation renders the title with the word
            // null inside the quotes.
            Notification notification = new Notification.Builder(this)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setAutoCancel(false)
                    .setContentTitle("\"" + getAppName(this) + "\"正在运行...")//标题（title）
                    .setContentText("点击了解详情或停止应用")//内容（text）
                    .setWhen(System.currentTimeMillis())//时间
                    .setContentIntent(pIntent)//点击通知时启动的意图
                    .setSmallIcon(R.mipmap.app_icon)//icon
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))//LargeIcon是通知的下拉框显示的icon
                    .build();
            // The id must be non-zero, because startForeground does not accept 0.
            startForeground(1, notification);
        }
    }
    /**
     * Reads the label through its resource id; a label given as a literal string has labelRes 0,
     * getString then throws, and the method returns null.
     */
    public synchronized String getAppName(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*============应用后台运行的end==================*/



}
