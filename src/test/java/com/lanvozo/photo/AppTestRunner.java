package com.lanvozo.photo;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import stand.backend.Backend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric keeps one class loader for a run, so what the app keeps in static fields (process
 * state on a device) would leak into the next test. Before each test's PhotoApplication is
 * created, this ends the previous "process": ARouter's state and the app's own static caches are
 * cleared, so the application starts them afresh. It also runs the backend stand-in on 127.0.0.1
 * for the whole run, points the app at it (lanvozo.base.url) and empties it before each test,
 * together with the S3-compatible object storage the uploads go to (ObjectStorageServer), whose
 * endpoint and keys the backend hands out (preUpload, security token).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final Backend BACKEND = Backend.start(0);
    /** The object storage that the backend sends uploads to. */
    public static final ObjectStorageServer STORAGE = ObjectStorageServer.start();
    /** The MQTT broker of the camera upload screen's feed. */
    public static final MqttBroker MQTT = MqttBroker.start(BACKEND);

    static {
        System.setProperty("lanvozo.base.url", BACKEND.url());
        System.setProperty("lanvozo.mqtt.url", MQTT.url());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** The tests and the runner share one backend: Robolectric must not load it again. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stand.backend")
                .doNotAcquireClass(AppTestRunner.class.getName())
                // The WeChat open SDK's classes (version 51, built for dex) carry no stack-map
                // frames, so the JVM's verifier refuses them; instrumenting rewrites them with frames.
                .addInstrumentedPackage("com.tencent.mm.opensdk")
                .doNotAcquireClass(ObjectStorageServer.class.getName())
                .doNotAcquireClass(MqttBroker.class.getName())
                .doNotAcquirePackage("io.moquette")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        BACKEND.reset();
        STORAGE.clear();
        BACKEND.configureObjectStorage(STORAGE.endpoint(), ObjectStorageServer.BUCKET,
                ObjectStorageServer.ACCESS_KEY_ID, ObjectStorageServer.SECRET_KEY);
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        finishBackendCalls(loader);
        clear(loader, "com.alibaba.android.arouter.launcher.ARouter", "hasInit", "instance");
        clear(loader, "com.alibaba.android.arouter.launcher._ARouter", "hasInit", "instance", "mContext", "interceptorService");
        Method warehouseClear = loader.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        warehouseClear.setAccessible(true);
        warehouseClear.invoke(null);
        clear(loader, "com.lanvozo.moudle_base.utils.SharedPreUtil", "mSp");
        clear(loader, "com.lanvozo.moudle_base.utils.AppManager", "instance");
        clear(loader, "com.lanvozo.moudle_base.utils.AccountManager", "instance");
        clear(loader, "com.lanvozo.moudle_base.utils.UIUtils", "lastClickTime");
        clear(loader, "com.lanvozo.moudle_base.utils.ToastUtil", "sToast", "sToastCenter");
        clear(loader, "com.lanvozo.moudle_base.utils.RxBusUtil", "rxBus");
        clear(loader, "com.lanvozo.moudle_base.utils.EmptyViewUtils", "instance");
        clear(loader, "com.lanvozo.upload.OSSClient", "instance");
        clear(loader, "com.lanvozo.upload.sdk.VOSSMobileClientBuilder", "vossMobileClient");
        clear(loader, "com.lanvozo.upload.voss.VOSSClusterClient", "instanceClient");
        // Services of the last test's app end with its process.
        loader.loadClass("com.lanvozo.photo.HostServices").getMethod("stopAll").invoke(null);
        endCameraConnections(loader);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // A thread of the last test's app that is still ending may have filled SharedPreUtil's
        // cache with that app's preferences (its login among them): the new process has its own.
        Object app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        Field prefs = loader.loadClass("com.lanvozo.moudle_base.utils.SharedPreUtil").getDeclaredField("mSp");
        prefs.setAccessible(true);
        prefs.set(null, app.getClass().getMethod("getSharedPreferences", String.class, int.class).invoke(app, "vPhotos", 0));
    }

    /**
     * Lets the previous test's calls to the backend finish first (at most 10 s), so that their
     * answers don't land in the next test's app.
     */
    private static void finishBackendCalls(ClassLoader loader) throws Exception {
        Field field = loader.loadClass("com.lanvozo.moudle_base.http.RetrofitCreater").getDeclaredField("retrofit");
        field.setAccessible(true);
        Object retrofit = field.get(null);
        if (retrofit == null) {
            return;
        }
        Object client = retrofit.getClass().getMethod("callFactory").invoke(retrofit);
        Object dispatcher = client.getClass().getMethod("dispatcher").invoke(client);
        Method running = dispatcher.getClass().getMethod("runningCallsCount");
        long end = System.currentTimeMillis() + 10000;
        while ((Integer) running.invoke(dispatcher) > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
    }

    /** Sets the named static fields back to null, false or 0. */
    private static void clear(ClassLoader loader, String className, String... fields) throws Exception {
        Class<?> type = loader.loadClass(className);
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? Boolean.FALSE : field.getType() == long.class ? (Object) 0L : null);
        }
    }

    /**
     * The camera upload screen's process-wide pieces: the FTP server is stopped (its port freed),
     * the MQTT client disconnected, and the camera service, download centre and SSDP finder
     * singletons dropped, as when the process ends.
     */
    private static void endCameraConnections(ClassLoader loader) throws Exception {
        Field ftp = loader.loadClass("com.selrelia.vphoto.service.FTPService").getDeclaredField("instance");
        ftp.setAccessible(true);
        Object service = ftp.get(null);
        if (service != null) {
            Field server = service.getClass().getDeclaredField("ftpServer");
            server.setAccessible(true);
            Object running = server.get(service);
            if (running != null) {
                running.getClass().getMethod("stop").invoke(running);
            }
            ftp.set(null, null);
        }
        Field mqtt = loader.loadClass("com.selrelia.vphoto.activity.connect.UsbPhotoActivity").getDeclaredField("mqttClient");
        mqtt.setAccessible(true);
        Object client = mqtt.get(null);
        if (client != null) {
            try {
                // forcibly, at most 2 s: a client caught mid-reconnect may never finish a plain disconnect
                Field paho = client.getClass().getDeclaredField("client");
                paho.setAccessible(true);
                Object connection = paho.get(client);
                connection.getClass().getMethod("disconnectForcibly", long.class, long.class).invoke(connection, 0L, 2000L);
            } catch (ReflectiveOperationException notConnected) {
                // already closed
            }
            mqtt.set(null, null);
        }
        clear(loader, "com.selrelia.vphoto.service.CameraDCPhotoService", "cameraDCPhotoService", "cameraUploadDataMonitor");
        clear(loader, "com.renmera.vgphoto.GPhotoService", "gPhotoService");
        clear(loader, "com.selrelia.vphoto.util.CameraDownLoadCenter", "instance");
        clear(loader, "com.renmera.vgphoto.ssdp.ssdp2.UPnPDeviceFinder", "uPnPDeviceFinder");
        // the camera's link (a cleared path also ends a running camera event loop)
        clear(loader, "com.renmera.vgphoto.VGPhotoApi", "libpath", "device", "ssdpMessage");
    }
}
