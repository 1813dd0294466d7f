package com.selrelia.vphoto.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.renmera.vgphoto.FolderCamera;
import com.renmera.vgphoto.enums.ConnectionType;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.connect.CameraFeedTest;
import com.selrelia.vphoto.util.CameraDownLoadCenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The camera upload screen from the album manager's USB and Wi-Fi tiles, with a camera on the
 * USB cable, a camera found over Wi-Fi (SSDP) or a card reader: the camera service connects to it,
 * and its shots are downloaded and uploaded to the album.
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

    /** The app is installed with its native folder; the camera's card is empty. */
    private static File cameraWithCard() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = Files.createTempDirectory("lib").toFile().getPath() + "/";
        File card = new File(Files.createTempDirectory("card").toFile(), "DCIM/100CANON");
        card.mkdirs();
        FolderCamera.attach(card.getParentFile().getParentFile(), "Canon Inc.", "EOS R6");
        return card;
    }

    /** The download centre's threads all wait for work: no refresh of the card is under way or due. */
    private static boolean downloadCentreIdle() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (int i = 1; i < stack.length; i++) {
                if (stack[i].getClassName().startsWith(CameraDownLoadCenter.class.getName())) {
                    String waitingIn = stack[i - 1].getClassName() + "." + stack[i - 1].getMethodName();
                    if (!waitingIn.equals("java.lang.Object.wait") && !waitingIn.equals(LinkedBlockingDeque.class.getName() + ".take")) {
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    /** The screen shows the camera connected; a new shot is downloaded and uploaded to the album. */
    private static void newShotIsUploaded(AppDriver driver, File card) throws IOException {
        String albumId = driver.current().getIntent().getStringExtra("albumId");
        driver.await(() -> CameraDCPhotoService.getInstance().isCameraConnected());
        // The shot comes after the screen has read the card: one that a refresh still under way
        // lists as well as the camera reports it would be downloaded and uploaded twice.
        driver.await(() -> FolderCamera.listings() > 0 && downloadCentreIdle());
        assertEquals("Canon EOS R6", CameraDCPhotoService.getInstance().getCameraDeviceInfo().getDeviceName());
        assertEquals("Memory card", FolderCamera.setting("capturetarget"));
        byte[] photo = com.selrelia.vphoto.activity.connect.CameraFeedTest.jpeg();
        shoot(card, "IMG_0002.JPG", photo);
        File downloaded = new File(AppPath.APP_USB_PIC_ORIGINAL_PATH, photo.length + "_IMG_0002.JPG");
        driver.await(() -> downloaded.isFile() && AppTestRunner.BACKEND.photoKeys(albumId).size() == 1);
        assertArrayEquals(photo, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void usbTileUploadsTheNewShotsOfTheCameraOnTheCable() throws IOException {
        File card = cameraWithCard();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(canonOnTheCable(), true);
        AppDriver driver = CameraFeedTest.uploadScreen(R.string.photomanage_USB);
        assertEquals(0, driver.current().getIntent().getIntExtra("connectWay", -1));
        newShotIsUploaded(driver, card);
        assertEquals(ConnectionType.Connection_USB, CameraDCPhotoService.getInstance().getCameraDeviceInfo().getConnectionType());
    }

    @Test
    public void wifiTileFindsTheCameraAndUploadsItsNewShots() throws Exception {
        File card = cameraWithCard();
        try (SsdpResponder camera = SsdpResponder.start("http://127.0.0.1:49152/desc.xml", "Camera OS/1.0 UPnP/1.0 Canon Device Discovery/1.0")) {
            AppDriver driver = CameraFeedTest.uploadScreen(R.string.photomanage_WIFI);
            assertEquals(1, driver.current().getIntent().getIntExtra("connectWay", -1));
            newShotIsUploaded(driver, card);
            assertEquals(ConnectionType.Connection_WIFI, CameraDCPhotoService.getInstance().getCameraDeviceInfo().getConnectionType());
            assertTrue(camera.searches() >= 1);
            assertEquals("127.0.0.1", com.renmera.vgphoto.VGPhotoApi.getSsdpMessage().getIp());
        }
    }

    /** The card reader, plugged in on the screen: the card's shots are listed, downloaded and uploaded. */
    @Test
    public void usbTileUploadsTheShotsOnACardReadersCard() throws IOException {
        File card = Files.createTempDirectory("sdcard").toFile();
        File folder = new File(card, "DCIM/100CANON");
        folder.mkdirs();
        byte[] photo = CameraFeedTest.jpeg();
        Files.write(new File(folder, "IMG_0101.JPG").toPath(), photo);
        Files.write(new File(folder, "IMG_0102.JPG").toPath(), photo);
        Files.write(new File(card, ".Trashes").toPath(), photo);
        AppDriver driver = CameraFeedTest.uploadScreen(R.string.photomanage_USB);
        String albumId = driver.current().getIntent().getStringExtra("albumId");
        CardReader.plugIn(card);
        driver.await(() -> AppTestRunner.BACKEND.photoKeys(albumId).size() == 2);
        assertEquals("读卡器", CameraDCPhotoService.getInstance().getCameraDeviceInfo().getDeviceName());
        assertTrue(CameraDCPhotoService.getInstance().getCameraDeviceInfo().isSdcard());
        for (String name : new String[]{"IMG_0101.JPG", "IMG_0102.JPG"}) {
            assertArrayEquals(photo, Files.readAllBytes(new File(AppPath.APP_USB_PIC_ORIGINAL_PATH, photo.length + "_" + name).toPath()));
        }
    }
}
