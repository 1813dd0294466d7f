/*
 * Application entry point that logs, runs the base application setup and then starts the camera
 * photo service and the upload service. Both services are started on every process launch,
 * whatever screen opens first.
 */
package com.lanvozo.photo;

import android.content.Context;
import android.content.Intent;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.utils.LogUtil;
import com.renmera.vgphoto.service.UploadService;
import com.selrelia.vphoto.service.CameraDCPhotoService;

public class PhotoApplication extends BaseApplication {

    private static final String TAG = "PhotoApplicationTAG";

    @Override
    public void onCreate() {
        LogUtil.i(TAG, "onCreate");
        super.onCreate();
        // Runs after super.onCreate, so the base setup has finished before either service is
        // started.
        startService();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void startService() {
        startService(new Intent(this, CameraDCPhotoService.class));
        startService(new Intent(this, UploadService.class));
    }
}
