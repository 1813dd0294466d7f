/*
 * Starts the image viewer, USB gallery, upload settings and task sheet screens directly with
 * hand-built intents, and checks the data block that one camera command encodes. Before a screen
 * starts, photos are written into the local cloud-photo store and the camera service's task id is
 * set through cameraService; the viewer then lists only the photos of that task for the given
 * photographer. Publishing and deleting go through the test backend, so their results are read
 * from toasts and button state after await. The upload settings are checked by parsing with Gson
 * the task info the screen saves in shared preferences.
 */
package com.selrelia.vphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.dao.CloudPhotoDao;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.login.AccountTest;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.ui.imageviewer.ImageViewerActivity;
import com.selrelia.vphoto.ui.uploadmain.SwitchTasksFragment;
import com.selrelia.vphoto.ui.uploadmain.TaskBean;
import com.selrelia.vphoto.ui.uploadsetting.ShootUploadSetActivity;
import com.selrelia.vphoto.ui.usb.ptp.commands.eos.EosSetCopyrightCommand;
import com.selrelia.vphoto.ui.usbphoto.UsbPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Image viewer and camera screens. Nothing in the app starts them yet; each is started
 * with the extras its code reads, with the camera service running for the current task.
 */
public class PtpScreensTest extends AppTest {

    /** The camera service the app started (created after the app's own start, as on a device). */
    private static CameraDCPhotoService cameraService(String taskId) {
        // Running the main looper's queued work first lets the app's startup create the service,
        // so getInstance returns it; screens started afterwards read the task id set here.
        shadowOf(Looper.getMainLooper()).idle();
        CameraDCPhotoService service = CameraDCPhotoService.getInstance();
        service.getPtpTaskInfo().setTaskId(taskId);
        return service;
    }

    /**
     * Builds a photo of photographer 7 in task1, matching the photographerId extra the tests pass,
     * with a library key of "key-" plus the id and a small URL on the local host.
     */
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

    /** Registers and logs in, then adds an album of that user that is live now; returns its id. */
    private static long registeredWithAnAlbum(AppDriver driver) {
        AccountTest.register(driver, "secret1");
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        long now = System.currentTimeMillis();
        String code = AppTestRunner.BACKEND.addAlbum(AccountTest.PHONE, "Wedding", now - 3600000, now + 3600000);
        // The backend's album code has a two-character prefix before its number, e.g. "AL42" gives
        // 42, which the viewer takes as a long album id.
        return Long.parseLong(code.substring(2));
    }

    /** Three photos of photographer 7 in task1 (and one of another task), and the viewer on position 1. */
    private static AppDriver viewer(AppDriver driver, long albumId) {
        cameraService("task1");
        List<CloudPhoto> photos = new ArrayList<>();
        photos.add(photo("p1", "a.jpg", 1000L));
        photos.add(photo("p2", "b.jpg", 3000L));
        photos.add(photo("p3", "c.jpg", 2000L));
        CloudPhoto other = photo("p4", "d.jpg", 4000L);
        // p4 belongs to task2, so the viewer must leave it out and list three photos.
        other.setTaskId("task2");
        photos.add(other);
        CloudPhotoDao.insertOrUpdateCloudPhotos(photos);
        // Position 1 picks the second photo after sorting; with photo_album_type 2 and
        // administrator rights, the right button publishes to the live album.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("photographerId", 7L)
                .putExtra("position", 1)
                .putExtra("is_administrator", true)
                .putExtra("album_id", albumId)
                .putExtra("photo_album_type", 2));
        return driver;
    }

    @Test
    public void imageViewerShowsTheTaskPhotosAndPublishesOne() {
        AppDriver driver = AccountTest.atLogin();
        viewer(driver, registeredWithAnAlbum(driver));

        // newest first: b, c, a; position 1 is c.jpg
        assertEquals("2/3", ((TextView) driver.view("tv_title")).getText().toString());
        assertEquals("c.jpg", ((TextView) driver.view("tv_file_name")).getText().toString());
        assertEquals(3, ((RecyclerView) driver.view("rv_photos")).getAdapter().getItemCount());
        Button send = (Button) driver.view("btn_right");
        assertEquals("发布到直播相册", send.getText().toString());

        driver.click("btn_right");
        driver.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the send succeeds, the button shows the published text and is disabled.
        assertEquals("已发布到直播相册", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void liveViewerDeletesTheTappedPhotoAfterPagingAway() {
        AppDriver driver = AccountTest.atLogin();
        long albumId = registeredWithAnAlbum(driver);
        HashMap<String, Object> publish = new HashMap<>();
        publish.put("albumId", albumId);
        publish.put("libraryKeys", "[\"p3\"]");
        // Publishes p3 to the live album through the app's own API before the viewer opens;
        // blockingFirst waits for the answer, so the live album holds it when the viewer loads.
        RetrofitCreater.createRetrofitService(UsbPhotoApi.class).sendToLiveALbum(publish).blockingFirst();
        cameraService("task1");
        List<CloudPhoto> photos = new ArrayList<>();
        photos.add(photo("p1", "a.jpg", 1000L));
        photos.add(photo("p2", "b.jpg", 3000L));
        photos.add(photo("p3", "c.jpg", 2000L));
        CloudPhotoDao.insertOrUpdateCloudPhotos(photos);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("photographerId", 7L)
                .putExtra("position", 1)
                .putExtra("is_administrator", true)
                .putExtra("album_id", albumId)
                .putExtra("photo_album_type", 4));
        assertEquals("c.jpg", ((TextView) driver.view("tv_file_name")).getText().toString());

        // c.jpg is deleted; the user pages to b.jpg before the answer comes
        driver.view("btn_right").performClick();
        ((ViewPager2) driver.view("vp_big_photo")).setCurrentItem(0, false);
        driver.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The removed photo is c.jpg, the one showing when delete was tapped, not b.jpg, which was
        // showing when the answer came; the rest keep their newest-first order.
        List<String> left = new ArrayList<>();
        for (Object p : ((BaseQuickAdapter<?, ?>) ((RecyclerView) driver.view("rv_photos")).getAdapter()).getData()) {
            left.add(((CloudPhoto) p).getPhotoName());
        }
        assertEquals(java.util.Arrays.asList("b.jpg", "a.jpg"), left);
    }

    @Test
    public void imageViewerReportsASendTheServerRefuses() {
        // not logged in: the server answers with an error code
        AppDriver driver = viewer(new AppDriver(), 1L);
        Button send = (Button) driver.view("btn_right");
        driver.click("btn_right");
        driver.await(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure, the button stays enabled and keeps its publish text.
        assertTrue(send.isEnabled());
        assertEquals("发布到直播相册", send.getText().toString());
    }

    @Test
    public void imageViewerHidesActionsFromNonAdministrators() {
        cameraService("task1");
        List<CloudPhoto> photos = new ArrayList<>();
        photos.add(photo("p1", "a.jpg", 1000L));
        CloudPhotoDao.insertOrUpdateCloudPhotos(photos);
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("photographerId", 7L));
        assertEquals("1/1", ((TextView) driver.view("tv_title")).getText().toString());
        // Without the is_administrator extra, the viewer adds neither action button.
        assertEquals(null, driver.find("btn_right"));
        assertEquals(null, driver.find("btn_left"));
    }

    @Test
    public void usbGalleryShowsNoCameraOnAHostWithoutUsbCamera() {
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), UsbPhotoActivity.class));
        // The test host has no USB camera, so the gallery shows the no-camera message and disables
        // the storage spinner.
        assertTrue(driver.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.gallery_no_camera_connected)));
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
        // The saved task info is read back as JSON; once raw upload is confirmed, slot 1 of the
        // suffix types holds "raw".
        PtpTaskInfo saved = new Gson().fromJson(
                SharedPreUtil.getTaskInfo(RuntimeEnvironment.getApplication(), ""), PtpTaskInfo.class);
        assertEquals("raw", saved.getSuffixType()[1]);
        // switching off saves at once
        driver.click("raw_upload_switch");
        saved = new Gson().fromJson(
                SharedPreUtil.getTaskInfo(RuntimeEnvironment.getApplication(), ""), PtpTaskInfo.class);
        // Switching off clears slot 1 to null without any dialog.
        assertEquals(null, saved.getSuffixType()[1]);
    }

    @Test
    public void uploadSettingsSaveASecondSwitchTurnedOnAfterTheFirst() {
        cameraService("task1");
        AppDriver driver = new AppDriver();
        driver.start(new Intent(RuntimeEnvironment.getApplication(), ShootUploadSetActivity.class));
        driver.click("raw_upload_switch");
        driver.click("tv_schedule_right");
        // the second switch asks again, and its setting is saved when the user confirms
        driver.click("video_upload_switch");
        driver.click("tv_schedule_right");
        PtpTaskInfo saved = new Gson().fromJson(
                SharedPreUtil.getTaskInfo(RuntimeEnvironment.getApplication(), ""), PtpTaskInfo.class);
        // Enabling the second switch leaves the first switch's slot set, so slots 1 and 2 both
        // hold values.
        assertEquals("raw", saved.getSuffixType()[1]);
        assertEquals("video", saved.getSuffixType()[2]);
    }

    @Test
    public void taskSheetReportsThePickedTaskAndCloses() {
        cameraService("task1");
        AppDriver driver = new AppDriver();
        androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity)
                driver.start(new Intent(RuntimeEnvironment.getApplication(), ShootUploadSetActivity.class));
        ArrayList<TaskBean> tasks = new ArrayList<>();
        tasks.add(new TaskBean("Morning", "2024-05-01", "Studio A", true, false));
        tasks.add(new TaskBean("Evening", "2024-05-02", "Studio B", false, true));
        // A one-element array lets the lambda record the picked index; it starts at -1, so a
        // missing callback would fail the later check.
        int[] picked = {-1};
        SwitchTasksFragment sheet = SwitchTasksFragment.withData(tasks).setOnSelectListener(i -> picked[0] = i);
        sheet.show(host.getSupportFragmentManager(), "tasks");
        // Settling runs the fragment transaction, so the sheet's rows are laid out before they are
        // searched.
        driver.settle();
        assertTrue(driver.texts().contains("Evening"));

        RecyclerView list = (RecyclerView) driver.view("rv_tasks");
        // Clicking the second row reports index 1 and dismisses the sheet, which is then no longer
        // added.
        list.getChildAt(1).performClick();
        driver.settle();
        assertEquals(1, picked[0]);
        assertFalse(sheet.isAdded());
    }

    /** The data block of the copyright command: its length counts the payload, type before code. */
    @Test
    public void copyrightDataBlockHeaderIsWellFormed() {
        // A 64-byte little-endian buffer holds the header and the name; encodeData writes from
        // position 0 and leaves the position at the end of the block.
        ByteBuffer block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        new EosSetCopyrightCommand(null, "Studio A").encodeData(block);
        // Header layout: a 4-byte length at offset 0 that equals the bytes written, then a 2-byte
        // type at offset 4 and a 2-byte code at offset 6.
        assertEquals(block.position(), block.getInt(0));
        assertEquals(2, block.getShort(4));
        assertEquals((short) 0x9110, block.getShort(6));
    }
}
