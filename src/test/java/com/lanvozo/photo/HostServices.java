package com.lanvozo.photo;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the host's service manager: a service of the app that is started (startService or
 * startForegroundService) is created the first time and handed each start command; stopService
 * destroys it. Robolectric itself only records the intents. As on a device, both are posted to the
 * main looper and run after the caller's current message.
 */
@Implements(className = "android.app.ContextImpl")
public class HostServices extends ShadowContextImpl {
    private static final Map<String, ServiceController<? extends Service>> RUNNING = new LinkedHashMap<>();
    private static Application app;
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        post(() -> host(service));
        return name;
    }

    @Implementation
    @Override
    protected ComponentName startForegroundService(Intent service) {
        ComponentName name = super.startForegroundService(service);
        post(() -> host(service));
        return name;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent name) {
        boolean stopped = super.stopService(name);
        if (name.getComponent() != null) {
            post(() -> {
                ServiceController<? extends Service> controller = RUNNING.remove(name.getComponent().getClassName());
                if (controller != null) {
                    controller.destroy();
                }
            });
        }
        return stopped;
    }

    private static void post(Runnable hostWork) {
        new Handler(Looper.getMainLooper()).post(hostWork);
    }

    @SuppressWarnings("unchecked")
    private static void host(Intent intent) {
        if (intent == null || intent.getComponent() == null) {
            return;
        }
        if (app != RuntimeEnvironment.getApplication()) {
            stopAll();
            app = RuntimeEnvironment.getApplication();
        }
        String className = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = RUNNING.get(className);
        if (controller == null) {
            Class<? extends Service> type;
            try {
                type = (Class<? extends Service>) Class.forName(className, true, HostServices.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return;
            }
            controller = Robolectric.buildService(type, intent).create();
            RUNNING.put(className, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    /** Ends the services of the last test's app, as the end of its process would. */
    public static void stopAll() {
        List<ServiceController<? extends Service>> running = new ArrayList<>(RUNNING.values());
        RUNNING.clear();
        for (ServiceController<? extends Service> controller : running) {
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                // a service that fails to end still leaves the host
            }
        }
    }
}
