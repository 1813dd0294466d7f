package com.selrelia.vphoto.activity.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.login.AccountTest;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.MainActivity;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.PhotoAlbumManagerActivity;
import com.selrelia.vphoto.service.FTPService;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import javax.imageio.ImageIO;

/** A camera uploading over FTP to the FTP server the camera upload screen runs. */
public class CameraFeedTest extends AppTest {

    /** Logs in with an album and opens the camera upload screen from the album manager's tile. */
    public static AppDriver uploadScreen(int tileLabel) {
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        long now = System.currentTimeMillis();
        AppTestRunner.BACKEND.addAlbum(AccountTest.PHONE, "Harbour gala", now - 3600000, now + 3600000);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        driver.await(() -> driver.texts().contains("Harbour gala"));
        driver.click("ll_root");
        driver.await(() -> driver.current() instanceof PhotoAlbumManagerActivity);
        String label = driver.current().getString(tileLabel);
        tile(driver.current().getWindow().getDecorView(), label).performClick();
        driver.await(() -> driver.current() instanceof UsbPhotoActivity);
        return driver;
    }

    private static View tile(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The app's own FTP server listens: it has set its address (another process may hold the port). */
    private static boolean ownFtpServerListening() {
        return !"".equals(FTPService.getInstance().getActiveIp()) && listening(FTPService.getInstance().getPort());
    }

    /** The camera's FTP upload, logging in with what the screen shows. */
    static void cameraUploads(String fileName) throws IOException {
        FTPClient camera = new FTPClient();
        camera.connect("127.0.0.1", FTPService.getInstance().getPort());
        assertTrue(camera.login(FTPService.getInstance().getName(), FTPService.getInstance().getPwd()));
        camera.enterLocalPassiveMode();
        camera.setFileType(FTP.BINARY_FILE_TYPE);
        assertTrue(camera.storeFile(fileName, new ByteArrayInputStream(jpeg())));
        camera.logout();
        camera.disconnect();
    }

    private static CameraFileInfoRealm recorded(String fileName) {
        List<CameraFileInfoRealm> found = new CameraFileInfoRealmDao().queryByFileNames(new String[]{fileName});
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    /**
     * The camera service the app starts, and the FTP server as the camera upload screen starts it
     * for connectWay 2 (the screen itself waits on its layouts).
     */
    private static AppDriver ftpServing() {
        AppDriver driver = new AppDriver();
        driver.launch();
        FTPService.getInstance().startServer();
        return driver;
    }

    @Test
    public void ftpUploadIsRecordedAsACameraFile() throws IOException {
        AppDriver driver = ftpServing();
        driver.await(CameraFeedTest::ownFtpServerListening);
        cameraUploads("IMG_0001.JPG");
        driver.await(() -> recorded("IMG_0001.JPG") != null && recorded("IMG_0001.JPG").getObjectMd5() != null);
        CameraFileInfoRealm file = recorded("IMG_0001.JPG");
        assertEquals(4, file.getSourceType());
        assertEquals("FTP", file.getDeviceName());
        java.io.File stored = new java.io.File(file.getOriginalPath());
        assertEquals(stored.length() + "_IMG_0001.JPG", stored.getName());
        // the camera logged out: its FTP connection ended
        driver.await(() -> !com.selrelia.vphoto.service.CameraDCPhotoService.getInstance().getCameraDeviceInfo().isConnection());
    }

    @Test
    public void ftpServerMovesToTheNextPortWhenItsPortIsTaken() throws IOException {
        ServerSocket taken;
        try {
            taken = new ServerSocket(1699);
        } catch (java.net.BindException heldByAnotherRun) {
            taken = null; // taken all the same; the next ports may be held too
        }
        try (ServerSocket held = taken) {
            AppDriver driver = ftpServing();
            driver.await(() -> FTPService.getInstance().getPort() > 1699 && ownFtpServerListening());
            assertFalse(FTPService.getInstance().isError());
            cameraUploads("IMG_0002.JPG");
            driver.await(() -> recorded("IMG_0002.JPG") != null);
        }
    }

    /**
     * Through the screen: the FTP tile opens the camera upload screen, a camera uploads a
     * shot, and the photo server's feed message about it adds it to the uploading tab. A request
     * made while the feed was down comes with the extract list when the feed reconnects.
     */
    @Test
    public void feedMessageAddsItsPhotoToTheUploadingTab() throws IOException {
        AppDriver driver = uploadScreen(R.string.photomanage_FTP);
        String albumId = driver.current().getIntent().getStringExtra("albumId");
        driver.await(CameraFeedTest::ownFtpServerListening);
        cameraUploads("IMG_0003.JPG");
        driver.await(() -> recorded("IMG_0003.JPG") != null && recorded("IMG_0003.JPG").getObjectMd5() != null);
        driver.await(() -> AppTestRunner.MQTT.clients() >= 1);
        String message = "[" + AppTestRunner.BACKEND.requestExtract(albumId, "IMG_0003.JPG") + "]";
        driver.await(() -> {
            AppTestRunner.MQTT.publish("LMQ_PhotogApp", message);
            return com.lanvozo.moudle_base.dao.PhonePhotoRealmDao.queryPhonePhotoRealmById("EX1") != null;
        });
        com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm added = com.lanvozo.moudle_base.dao.PhonePhotoRealmDao.queryPhonePhotoRealmById("EX1");
        assertEquals("IMG_0003.JPG", added.getFileName());
        assertEquals(albumId, added.getAlbumId());
        AppTestRunner.BACKEND.requestExtract(albumId, "IMG_0003.JPG");
        AppTestRunner.MQTT.dropClients();
        driver.await(() -> com.lanvozo.moudle_base.dao.PhonePhotoRealmDao.queryPhonePhotoRealmById("EX2") != null);
        assertEquals("T2", com.lanvozo.moudle_base.dao.PhonePhotoRealmDao.queryPhonePhotoRealmById("EX2").getTaskId());
    }
}
