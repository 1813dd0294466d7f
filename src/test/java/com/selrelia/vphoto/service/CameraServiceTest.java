package com.selrelia.vphoto.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.renmera.vgphoto.FolderCamera;
import com.renmera.vgphoto.enums.ConnectionType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * J37: a camera on the USB cable or found over Wi-Fi (SSDP); the camera service connects to it
 * and downloads each new shot.
 */
public class CameraServiceTest extends AppTest {

    private static UsbDevice canonOnTheCable() {
        UsbConfiguration configuration = new UsbConfiguration(1, "PTP", 0, 0);
        configuration.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, "PTP", UsbConstants.USB_CLASS_STILL_IMAGE, 1, 1)});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 1193, 0x32f4, 0, 0, 0, "Canon Inc.", "EOS R6", "1.0",
                new UsbConfiguration[]{configuration}, "0123", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "0123";
            }
        });
    }

    private static void shoot(File card, String name, byte[] bytes) throws IOException {
        File shot = File.createTempFile("shot", ".tmp");
        Files.write(shot.toPath(), bytes);
        Files.move(shot.toPath(), new File(card, name).toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    /** The app is running, installed with its native folder; the camera's card holds one old shot. */
    private static File cameraWithCard(AppDriver driver) throws IOException {
        driver.launch();
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = Files.createTempDirectory("lib").toFile().getPath() + "/";
        File card = new File(Files.createTempDirectory("card").toFile(), "DCIM/100CANON");
        card.mkdirs();
        Files.write(new File(card, "IMG_0001.JPG").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, (byte) 0xFF, (byte) 0xD9});
        FolderCamera.attach(card.getParentFile().getParentFile(), "Canon Inc.", "EOS R6");
        return card;
    }

    /** The camera upload screen starts the camera service; the connection follows. */
    private static void serviceConnects(AppDriver driver, Runnable screen) {
        Context app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, CameraDCPhotoService.class));
        driver.await(() -> CameraDCPhotoService.getInstance() != null);
        screen.run();
        driver.await(() -> CameraDCPhotoService.getInstance().isCameraConnected());
        assertEquals("Canon EOS R6", CameraDCPhotoService.getInstance().getCameraDeviceInfo().getDeviceName());
        assertEquals("Memory card", FolderCamera.setting("capturetarget"));
    }

    private static void newShotIsDownloaded(AppDriver driver, File card) throws IOException {
        byte[] photo = com.selrelia.vphoto.activity.connect.CameraFeedTest.jpeg();
        shoot(card, "IMG_0002.JPG", photo);
        File downloaded = new File(AppPath.APP_USB_PIC_ORIGINAL_PATH, photo.length + "_IMG_0002.JPG");
        driver.await(downloaded::isFile);
        assertArrayEquals(photo, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void cameraOnUsbIsConnectedAndItsNewShotDownloaded() throws IOException {
        AppDriver driver = new AppDriver();
        File card = cameraWithCard(driver);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(canonOnTheCable(), true);
        serviceConnects(driver, () -> { });
        assertEquals(ConnectionType.Connection_USB, CameraDCPhotoService.getInstance().getCameraDeviceInfo().getConnectionType());
        newShotIsDownloaded(driver, card);
    }

    @Test
    public void cameraFoundOverWifiIsConnectedAndItsNewShotDownloaded() throws Exception {
        AppDriver driver = new AppDriver();
        File card = cameraWithCard(driver);
        try (SsdpResponder camera = SsdpResponder.start("http://127.0.0.1:49152/desc.xml", "Camera OS/1.0 UPnP/1.0 Canon Device Discovery/1.0")) {
            serviceConnects(driver, () -> CameraDCPhotoService.getInstance().startSearchCameraByWifi());
            assertEquals(ConnectionType.Connection_WIFI, CameraDCPhotoService.getInstance().getCameraDeviceInfo().getConnectionType());
            assertTrue(camera.searches() >= 1);
            assertEquals("127.0.0.1", com.renmera.vgphoto.VGPhotoApi.getSsdpMessage().getIp());
        }
        newShotIsDownloaded(driver, card);
    }
}
