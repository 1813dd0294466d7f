package com.selrelia.vphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.dao.CloudPhotoDao;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.ui.imageviewer.ImageViewerActivity;
import com.selrelia.vphoto.ui.uploadsetting.ShootUploadSetActivity;
import com.selrelia.vphoto.ui.usbphoto.UsbPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J44 image viewer and J46 camera screens. Nothing in the app starts them yet; each is started
 * with the extras its code reads, with the camera service running for the current task.
 */
public class PtpScreensTest extends AppTest {

    private static CameraDCPhotoService cameraService(String taskId) {
        CameraDCPhotoService service = Robolectric.buildService(CameraDCPhotoService.class).create().get();
        service.getPtpTaskInfo().setTaskId(taskId);
        return service;
    }

    private static CloudPhoto photo(String id, String name, long time) {
        CloudPhoto p = new CloudPhoto();
        p.setPhotoId(id);
        p.setLibraryKey("key-" + id);
        p.setPhotoName(name);
        p.setPhotoTime(time);
        p.setPhotographerId(7L);
        p.setTaskId("task1");
        p.setSmallUrl("http://127.0.0.1:1/" + name);
        return p;
    }

    @Test
    public void imageViewerShowsTheTaskPhotosAndReportsAFailedSend() {
        cameraService("task1");
        List<CloudPhoto> photos = new ArrayList<>();
        photos.add(photo("p1", "a.jpg", 1000L));
        photos.add(photo("p2", "b.jpg", 3000L));
        photos.add(photo("p3", "c.jpg", 2000L));
        CloudPhoto other = photo("p4", "d.jpg", 4000L);
        other.setTaskId("task2");
        photos.add(other);
        CloudPhotoDao.insertOrUpdateHomeCase(photos);

        AppDriver driver = new AppDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("photographerId", 7L)
                .putExtra("position", 1)
                .putExtra("is_administrator", true)
                .putExtra("album_id", 5L)
                .putExtra("photo_album_type", 2);
        driver.start(intent);

        // newest first: b, c, a; position 1 is c.jpg
        assertEquals("2/3", ((TextView) driver.view("tv_title")).getText().toString());
        assertEquals("c.jpg", ((TextView) driver.view("tv_file_name")).getText().toString());
        assertEquals(3, ((RecyclerView) driver.view("rv_photos")).getAdapter().getItemCount());
        Button send = (Button) driver.view("btn_right");
        assertEquals("发布到直播相册", send.getText().toString());

        // the server does not take the photo: failure toast, the button can be pressed again
        driver.click("btn_right");
        driver.await(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.isEnabled());
    }

    @Test
    public void imageViewerHidesActionsFromNonAdministrators() {
        cameraService("task1");
        List<CloudPhoto> photos = new ArrayList<>();
        photos.add(photo("p1", "a.jpg", 1000L));
        CloudPhotoDao.insertOrUpdateHomeCase(photos);
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("photographerId", 7L));
        assertEquals("1/1", ((TextView) driver.view("tv_title")).getText().toString());
        assertEquals(null, driver.find("btn_right"));
        assertEquals(null, driver.find("btn_left"));
    }

    @Test
    public void usbGalleryShowsNoCameraOnAHostWithoutUsbCamera() {
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), UsbPhotoActivity.class));
        assertTrue(driver.texts().contains("No camera connected"));
        assertFalse(driver.view("usb_storage_spinner").isEnabled());
    }

    @Test
    public void uploadSettingsSaveTheTaskSuffixTypes() {
        cameraService("task1");
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ShootUploadSetActivity.class));
        Switch raw = (Switch) driver.view("raw_upload_switch");
        assertFalse(raw.isChecked());
        // switching on asks first; the setting is saved when the user confirms
        driver.click("raw_upload_switch");
        driver.click("tv_schedule_right");
        PtpTaskInfo saved = new Gson().fromJson(
                SharedPreUtil.getTaskInfo(RuntimeEnvironment.getApplication(), ""), PtpTaskInfo.class);
        assertEquals("raw", saved.getSuffixType()[1]);
        // switching off saves at once
        driver.click("raw_upload_switch");
        saved = new Gson().fromJson(
                SharedPreUtil.getTaskInfo(RuntimeEnvironment.getApplication(), ""), PtpTaskInfo.class);
        assertEquals(null, saved.getSuffixType()[1]);
    }
}
