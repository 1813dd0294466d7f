/*
 * Android service whose only work is to start CameraDCPhotoService from the application context
 * when it is created. On API 26 and later it uses startForegroundService, otherwise startService.
 * init(Context) starts this service itself, so calling it leads to CameraDCPhotoService being
 * started in turn. Binding is not supported.
 */
package com.selrelia.vphoto.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.RouteService;
import com.lanvozo.moudle_base.utils.LogS;

/**
 * 类描述：相机直连服务
 */
public class CameraDirectConnectionService extends Service implements RouteService {
    private static final String TAG = "DirectConnectionService";

    @Override
    public void onCreate() {
        LogS.i("mumu","CameraDirectConnectionService create");
        super.onCreate();
        // From Android O, startForegroundService is used to start the camera service; older
        // versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseApplication.mContext.startForegroundService(
                    new Intent(BaseApplication.mContext, CameraDCPhotoService.class));
        }else{
            BaseApplication.mContext.startService(new Intent(BaseApplication.mContext, CameraDCPhotoService.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public <T> void set(T... t) {

    }

    @Override
    public void init(Context context) {
        LogS.d(TAG, "IProvider: init");
        // Starts this service, whose onCreate then starts CameraDCPhotoService.
        context.startService(new Intent(context, CameraDirectConnectionService.class));
    }
}
