/*
 * Application subclass that adds no startup work beyond the platform's own onCreate.
 */
package com.renmera.vgphoto.moudle;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
