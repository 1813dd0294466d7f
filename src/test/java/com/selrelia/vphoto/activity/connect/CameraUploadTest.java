/*
 * Robolectric tests that drive the app from login to the camera upload screen, which the album
 * manager opens from its phone gallery tile. They check that images registered in the host media
 * store show up in the screen's four tabs and reach the backend album. photoInGallery writes a
 * real JPEG and inserts its media-store row. uploadScreen registers, adds an album, logs in and
 * taps the tile that tile finds by searching the view tree. label and tab build and read the tab
 * titles that the assertions compare, and each test installs HostMediaStore before adding photos
 * or opening the screen.
 */
package com.selrelia.vphoto.activity.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.login.AccountTest;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.HostMediaStore;
import com.lanvozo.photo.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.PhotoAlbumManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera upload screen opened from the album manager's phone gallery tile. Native
 * graphics, so that the gallery's thumbnails decode as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraUploadTest extends AppTest {

    /** A photo taken with the phone: a JPEG file in the host's media store. */
    private static void photoInGallery(String name) throws IOException {
        // The file goes under the app's external files directory, and mkdirs creates that
        // directory before the stream opens the file.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        file.getParentFile().mkdirs();
        // A 64x48 bitmap filled with one opaque colour is compressed at quality 90, so the file is
        // a decodable JPEG rather than arbitrary bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        // Only the file path and display name are set, and the insert registers the file under the
        // external images URI.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Depth-first search for the first TextView whose text equals label; it returns that view's
     * parent as the tile, or null when nothing in the tree matches. contentEquals compares
     * characters, so a styled CharSequence matches too.
     */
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

    /** Logs in with one album and opens the camera upload screen from its manager's tile. */
    private static AppDriver uploadScreen(int tileLabel) {
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        // The album runs from an hour before now to an hour after (3600000 ms each way), so it is
        // in progress while the test runs.
        long now = System.currentTimeMillis();
        AppTestRunner.BACKEND.addAlbum(AccountTest.PHONE, "Spring wedding", now - 3600000, now + 3600000);
        // The agreement box must be ticked before login, and the two awaits hold the tap on
        // ll_root until the main screen shows the album's name.
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        driver.await(() -> driver.texts().contains("Spring wedding"));
        driver.click("ll_root");
        driver.await(() -> driver.current() instanceof PhotoAlbumManagerActivity);
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        // A label that is not on screen makes tile return null, and this line then throws a
        // NullPointerException.
        tile(manager.getWindow().getDecorView(), manager.getString(tileLabel)).performClick();
        driver.await(() -> driver.current() instanceof UsbPhotoActivity);
        return driver;
    }

    /** A tab's title as the screen writes it: the label's resource and the count. */
    private static String label(int label, int count) {
        // For example, a label whose text is L with count 3 gives "L(3)".
        return RuntimeEnvironment.getApplication().getString(label) + "(" + count + ")";
    }

    /** The title of tab i (0 all, 1 uploading, 2 uploaded, 3 not uploaded). */
    private static String tab(AppDriver driver, int i) {
        // getTabAt returns null for an index past the last tab, so an index above 3 would throw
        // here.
        TabLayout tabs = (TabLayout) driver.view("tab_pic");
        return String.valueOf(tabs.getTabAt(i).getText());
    }

    @Test
    public void galleryPhotoIsUploadedToTheAlbum() throws Exception {
        HostMediaStore.install();
        photoInGallery("IMG_0001.jpg");
        AppDriver driver = uploadScreen(R.string.photomanage_PHONE);
        String albumId = driver.current().getIntent().getStringExtra("albumId");
        assertEquals(3, driver.current().getIntent().getIntExtra("connectWay", -1));
        assertTrue(driver.texts().contains("手机相册"));
        // The upload runs in the background, so the test first waits for the uploaded tab to read
        // 1 and then checks the other tabs: all 1, uploading 0, not uploaded 0.
        driver.await(() -> label(R.string.connect_ui_tips3, 1).equals(tab(driver, 2)));
        assertEquals(label(R.string.connect_ui_tips1, 1), tab(driver, 0));
        assertEquals(label(R.string.connect_ui_tips2, 0), tab(driver, 1));
        assertEquals(label(R.string.connect_ui_tips4, 0), tab(driver, 3));
        assertEquals(1, AppTestRunner.BACKEND.photoKeys(albumId).size());
        assertTrue(AppTestRunner.BACKEND.photoKeys(albumId).get(0).startsWith("pg/"));
        // a new upload type reloads the tabs: the uploaded photo stays uploaded, and is not sent again
        driver.click("btn_usb_upload_mode");
        driver.click("rl_choose_upload_type_video");
        driver.click("tv_choose_upload_type_confirm");
        driver.await(() -> label(R.string.connect_ui_tips1, 1).equals(tab(driver, 0)) && label(R.string.connect_ui_tips3, 1).equals(tab(driver, 2)));
        // Once the reloaded titles match, the 2 s sleep and settle give any second send time to
        // start, so the uploading count of 0 and the single backend key show that the photo was
        // not resent.
        Thread.sleep(2000);
        driver.settle();
        assertEquals(label(R.string.connect_ui_tips2, 0), tab(driver, 1));
        assertEquals(1, AppTestRunner.BACKEND.photoKeys(albumId).size());
        // the photo opens full screen from the all tab
        androidx.recyclerview.widget.RecyclerView all = (androidx.recyclerview.widget.RecyclerView) driver.view("ry_all_pic");
        // The first child of the all-tab list is the only photo, so the full-screen view reads
        // position 1/1 and the file's name.
        all.getChildAt(0).performClick();
        driver.settle();
        assertEquals("1/1", ((TextView) driver.view("photo_numx")).getText().toString());
        assertEquals("IMG_0001.jpg", ((TextView) driver.view("tv_name")).getText().toString());
    }

    @Test
    public void inChooseModeAGalleryPhotoWaitsInNotUploadedUntilSent() throws Exception {
        HostMediaStore.install();
        AppDriver driver = uploadScreen(R.string.photomanage_PHONE);
        String albumId = driver.current().getIntent().getStringExtra("albumId");
        // The pop-up switches the upload state to choose mode, after which the button shows the
        // connect_ui_tips15 text.
        driver.click("btn_usb_upload_state");
        driver.click("rl_choose_upload_mode_choose");
        driver.click("tv_choose_upload_mode_confirm");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_ui_tips15), ((TextView) driver.view("btn_usb_upload_state")).getText().toString());
        // The photo is added while the screen is in the background, and comeBack brings the screen
        // to the front again 1.1 s later.
        driver.leave();
        photoInGallery("IMG_0002.jpg");
        Thread.sleep(1100);
        driver.comeBack();
        // In choose mode nothing is sent: not uploaded reads 1, uploaded reads 0, and the backend
        // holds no keys.
        driver.await(() -> label(R.string.connect_ui_tips4, 1).equals(tab(driver, 3)));
        assertEquals(label(R.string.connect_ui_tips3, 0), tab(driver, 2));
        assertEquals(0, AppTestRunner.BACKEND.photoKeys(albumId).size());
        ((TabLayout) driver.view("tab_pic")).getTabAt(3).select();
        driver.settle();
        // With tab 3 selected, btn_left shows the send-all text; tapping it moves the waiting
        // photo to uploaded and gives the backend one key.
        assertEquals("全部上传", ((TextView) driver.view("btn_left")).getText().toString());
        driver.click("btn_left");
        driver.await(() -> label(R.string.connect_ui_tips3, 1).equals(tab(driver, 2)));
        assertEquals(1, AppTestRunner.BACKEND.photoKeys(albumId).size());
    }
}
