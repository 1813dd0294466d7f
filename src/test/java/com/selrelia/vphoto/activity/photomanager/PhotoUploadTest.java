/*
 * Robolectric tests of photo management's upload paths. openPhotoManagement logs in, creates an
 * album and opens PhotoManagerActivity before each test; the tests then pick generated files
 * through the app's pickers and check the backend's photo keys and the object storage's sizes.
 * uploadPicture follows the upload button, tag pop-up and picker; backKey returns with the back
 * key; file writes content of an exact size. listed, clickItem and clickText read and tap the
 * adapter-backed lists, the last two after forcing a layout, and the failure cases use files just
 * over ObjectStorageServer.MAX_OBJECT_BYTES.
 */
package com.selrelia.vphoto.activity.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.login.AccountTest;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.ObjectStorageServer;
import com.renmera.vgphoto.enums.ErrorCode;
import com.selrelia.vphoto.activity.photomanager.upload.picture.LocalUploadActivity;
import com.selrelia.vphoto.activity.photomanager.upload.picture.LocalUploadService;
import com.selrelia.vphoto.activity.photomanager.upload.video.LocalUploadVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Photo management and upload from the phone: files picked on the phone go through the
 * upload SDK (preUpload, security token, S3 put, uploadSuccess) into the object storage, are
 * reported to the album (notifyUploadSuccess) and then listed, by tag, in photo management.
 */
public class PhotoUploadTest extends AppTest {
    private AppDriver driver;
    private String albumCode;

    /** Logs in through the app, adds an album and opens photo management as the album manager does. */
    @Before
    public void openPhotoManagement() {
        // Camera and storage permissions are granted before any screen opens, so the upload
        // screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> AccountManager.getAccountManager().isLogin());
        albumCode = AppTestRunner.BACKEND.addAlbum(AccountTest.PHONE, "Spring wedding", 0L, 0L);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoManagerActivity.class);
        intent.putExtra("albumCode", albumCode);
        intent.putExtra("ownerShip", 1);
        intent.putExtra("name", "Spring wedding");
        assertTrue(driver.start(intent) instanceof PhotoManagerActivity);
        // The "全部" tab text on screen shows that photo management has loaded.
        driver.await(() -> driver.texts().contains("全部"));
    }

    @Test
    public void pictureUploadedFromThePhoneIsListedAndShownLarge() throws IOException {
        // 48 * 1024 = 49152 bytes, exactly twelve of file's 4096-byte blocks.
        File picture = file("IMG_0001.jpg", 48 * 1024);
        uploadPicture(picture);
        driver.await(() -> driver.texts().contains("成功"));
        List<String> keys = AppTestRunner.BACKEND.photoKeys(albumCode);
        assertEquals(1, keys.size());
        // The stored object's size equals the file's length, so the whole file was put.
        assertEquals(picture.length(), AppTestRunner.STORAGE.size(keys.get(0)));

        backKey();
        assertTrue(driver.current() instanceof PhotoManagerActivity);
        // The list holds one picture, and tapping it opens the large view, vp_photo.
        driver.await(() -> listed("ry_all_pic") == 1);
        clickItem("ry_all_pic", 0);
        driver.await(() -> driver.find("vp_photo") != null);
    }

    @Test
    public void videoUploadedFromThePhoneIsListedOnTheVideoTab() throws IOException {
        driver.click("tv_video");
        // the video tab shows its upload button, which opens the video upload screen
        assertTrue(driver.view("btn_upload_video").isShown());
        driver.click("btn_upload_video");
        assertTrue(driver.current() instanceof LocalUploadVideoActivity);
        File video = file("VID_0001.mp4", 300 * 1024);
        driver.click("ll_set_video");
        // answer completes the pending picker request with RESULT_OK and the video's Uri.
        driver.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        driver.type("et_video_title", "First dance");
        driver.click("btn_save");
        // The save runs in the background, so the test waits on the backend rather than the
        // screen.
        driver.await(() -> AppTestRunner.BACKEND.photoKeys(albumCode).size() == 1);
        assertEquals(video.length(), AppTestRunner.STORAGE.size(AppTestRunner.BACKEND.photoKeys(albumCode).get(0)));

        backKey();
        assertTrue(driver.current() instanceof PhotoManagerActivity);
        driver.click("tv_video");
        driver.await(() -> listed("ry_all_video") == 1);
        assertTrue(driver.texts().contains("First dance"));
    }

    @Test
    public void tagAddedThenPicturesListedByTagAndDeleted() throws IOException {
        driver.click("tv_add_kind");
        driver.type("et_input_url", "Ceremony");
        driver.click("btn_right");
        driver.await(() -> driver.texts().contains("Ceremony"));

        // The Ceremony tag is selected before the upload starts from this screen.
        clickText("recycler_kind", "Ceremony");
        uploadPicture(file("IMG_0002.jpg", 20 * 1024));
        driver.await(() -> driver.texts().contains("成功"));
        backKey();
        driver.await(() -> listed("ry_all_pic") == 1);
        clickText("recycler_kind", "Ceremony");
        // the whole album lists the same picture: this tag's answer closes the loading dialog
        driver.await(() -> listed("ry_all_pic") == 1 && driver.find("tv_loading_message") == null);

        // After btn_left, row 0 is tapped, then btn_right and the confirming btn_sure; both the
        // list and the backend's keys end empty.
        driver.click("btn_left");
        clickItem("ry_all_pic", 0);
        // the upload above tapped btn_right too: let the clock pass the screen's 1 s repeated-click guard
        driver.passClickGuard();
        driver.click("btn_right");
        driver.click("btn_sure");
        driver.await(() -> listed("ry_all_pic") == 0);
        assertTrue(AppTestRunner.BACKEND.photoKeys(albumCode).isEmpty());
    }

    /** The storage refuses objects over its size limit: the put fails, nothing is reported or listed. */
    @Test
    public void storageRefusingTheUploadMarksTheRowFailedAndListsNothing() throws IOException {
        // The file is 1024 bytes over the storage limit, so the put is refused.
        File tooLarge = file("IMG_0003.jpg", (int) ObjectStorageServer.MAX_OBJECT_BYTES + 1024);
        uploadPicture(tooLarge);
        driver.await(() -> driver.texts().contains("上传失败"));
        assertTrue(AppTestRunner.BACKEND.photoKeys(albumCode).isEmpty());

        backKey();
        assertTrue(driver.current() instanceof PhotoManagerActivity);
        // settle is used rather than await because a count of 0 is also true before the list
        // loads; settling first lets pending loads finish.
        driver.settle();
        assertEquals(0, listed("ry_all_pic"));
    }

    /** The storage refuses the video: the screen reports the failure, not a success. */
    @Test
    public void videoRefusedByTheStorageIsReportedAsFailed() throws IOException {
        driver.click("tv_video");
        driver.click("btn_upload_video");
        driver.click("ll_set_video");
        driver.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(
                file("VID_0002.mp4", (int) ObjectStorageServer.MAX_OBJECT_BYTES + 1024))));
        driver.type("et_video_title", "Too long");
        driver.click("btn_save");
        // The refused video ends in ErrorCode.NETWORK_ERROR's toast, and the success toast never
        // appears.
        driver.await(() -> ShadowToast.showedToast(ErrorCode.NETWORK_ERROR.getMsg()));
        assertFalse(ShadowToast.showedToast("上传成功"));
        assertTrue(AppTestRunner.BACKEND.photoKeys(albumCode).isEmpty());
    }

    /** The upload service marks a photo whose put fails and takes it off its uploading list. */
    @Test
    public void uploadServiceMarksAFailedPutAndDropsIt() throws IOException {
        // setupService builds the service directly, bypassing the screens, and the photo it
        // uploads is too large for the storage.
        LocalUploadService service = Robolectric.setupService(LocalUploadService.class);
        LocalPhoto photo = new LocalPhoto(file("IMG_0004.jpg", (int) ObjectStorageServer.MAX_OBJECT_BYTES + 1024));
        service.startUpload(photo);
        driver.await(() -> service.getLocalPhotoUploadingList().isEmpty());
        // The failed put leaves the photo with state -1 and empties the uploading list.
        assertEquals(-1, photo.getState());
    }

    /** From photo management: upload button, tag pop-up, then the picker of the upload screen. */
    private void uploadPicture(File picture) {
        // btn_right starts the upload and the first btn_sure confirms the tag pop-up, landing on
        // LocalUploadActivity. The second btn_sure opens the picker, which answer completes with
        // the file's Uri.
        driver.click("btn_right");
        driver.click("btn_sure");
        assertTrue(driver.current() instanceof LocalUploadActivity);
        driver.click("btn_sure");
        driver.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertFalse(driver.texts().isEmpty());
    }

    /** The back key: the screens close through onBackClick and hand their result back. */
    private void backKey() {
        // Only ACTION_DOWN is dispatched, and settle then lets the screen close and hand its
        // result back.
        driver.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        driver.settle();
    }

    private static File file(String name, int size) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        dir.mkdirs();
        File f = new File(dir, name);
        // Mode rw creates the file if it does not exist.
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            byte[] block = new byte[4096];
            for (int i = 0; i < block.length; i++) {
                // Byte i is i * 31 plus the name's hash, cut to a byte, so the content depends on
                // the name.
                block[i] = (byte) (i * 31 + name.hashCode());
            }
            // Whole blocks are written until less than one remains, then size - written bytes: 20
            // * 1024 gives five full blocks, and 5000 gives 4096 then 904.
            for (int written = 0; written < size; written += block.length) {
                out.write(block, 0, Math.min(block.length, size - written));
            }
        }
        return f;
    }

    private int listed(String recyclerId) {
        RecyclerView list = (RecyclerView) driver.view(recyclerId);
        // Counts the adapter's data rather than the laid-out children, so rows off screen count
        // too; the adapter must be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private void clickItem(String recyclerId, int position) {
        RecyclerView list = (RecyclerView) driver.view(recyclerId);
        // A 1080x1920 exact measure and layout is forced so the list creates view holders; without
        // it, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        driver.settle();
    }

    private void clickText(String recyclerId, String text) {
        RecyclerView list = (RecyclerView) driver.view(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Only children laid out within this 400 px height are searched, and a text that is not
        // found fails with an AssertionError naming the list.
        list.layout(0, 0, 1080, 400);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                driver.settle();
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + recyclerId);
    }

    private static boolean contains(View view, String text) {
        // The same depth-first match on a TextView's characters as in tile, returning whether any
        // view in the subtree matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
