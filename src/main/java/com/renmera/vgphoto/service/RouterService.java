/*
 * Route handler that starts UploadService when it gets the "/vgphoto/UploadService" path and
 * ignores all other paths. init must run first to store the Context.
 */
package com.renmera.vgphoto.service;

import android.content.Context;
import android.content.Intent;

import com.lanvozo.moudle_base.base.RouteService;
import com.lanvozo.moudle_base.utils.LogS;

public class RouterService implements RouteService {

    private Context context;

    @Override
    public <T> void set(T... t) {
        // The first argument must be a non-null String. An empty call fails on the index, another
        // type fails on the cast, and null fails in the switch.
        String invokeClassName = (String) t[0];
        switch (invokeClassName){
            case "/vgphoto/UploadService":
                // Uses the Context stored by init, which is null if init was never called.
                startUploadService(context);
                break;
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public void startUploadService(Context context){
        LogS.d("UploadService"," ################################  ");
        context.startService(new Intent(context,UploadService.class));
    }
}
