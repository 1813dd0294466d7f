/*
 * Robolectric tests of an album's organizer list and brand screen, each started with an albumCode
 * Intent after AlbumPeopleTest.loggedInWithAlbum registers, logs in and creates an album.
 * Organizers are seeded through ModuleApiImpl the way the editor sends them. The list is then read
 * row by row and reordered by drag, which builds a long press and move from MotionEvents while
 * advancing the main looper's clock. Brand tests type into the fields, save, then reopen the
 * screen to check what comes back, and they read the stored logo key directly from getBrand.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.selrelia.vphoto.activity.marketing.brand.SelfBrandActivity;
import com.selrelia.vphoto.activity.marketing.organizer.edit.EditOrganizerAndGuestActivity;
import com.selrelia.vphoto.activity.personal.AlbumPeopleTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Album marketing (organizers and guests), opened with the Intent the album manager's tile
 * sends, after registering and logging in through the app.
 */
public class AlbumMarketingTest extends AppTest {

    /**
     * albumCode is the only extra, and driver.start launches the screen with it.
     */
    static void open(AppDriver driver, Class<?> screen, String albumCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("albumCode", albumCode);
        driver.start(intent);
    }

    /** An organizer added the way the editor sends it (multipart with its picture). */
    static void addOrganizer(String album, String name) throws IOException {
        // The temp file holds only the four PNG signature bytes, enough for a .png multipart part.
        // blockingFirst waits for the backend's answer, so the organizer exists before any screen
        // is opened.
        File picture = File.createTempFile("organizer", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ModuleApiImpl.getInstance().addOrganizer(album, "", name, "0", picture, null).blockingFirst();
    }

    static int organizers(AppDriver driver) {
        RecyclerView list = (RecyclerView) driver.view("recycler_organizer");
        // A list with no adapter yet counts as zero rows, so await can poll before the first
        // answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The name shown on a row of the organizer list. */
    static String organizerName(AppDriver driver, int row) {
        RecyclerView list = (RecyclerView) driver.view("recycler_organizer");
        // The row layout's tv_name id is looked up by name at runtime;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and that
        // would throw here.
        int id = driver.current().getResources().getIdentifier("tv_name", "id", driver.current().getPackageName());
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A finger's long press on a row of the list, moved down or up to another row and lifted. */
    static void drag(AppDriver driver, RecyclerView list, int from, int to) {
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Every event reuses this down time, so together they form one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper for the long-press timeout plus 100 ms lets the long press
        // register before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // a third of a row past the target row, as a finger goes past it
        float dy = (to - from) * row.getHeight() + Integer.signum(to - from) * row.getHeight() / 3f;
        // Ten moves each cover a tenth of dy with 20 ms of looper time between them, so the list
        // sees gradual motion rather than one jump.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + dy, 0));
        // After the finger lifts, 500 ms of looper time and settle let the drop finish before the
        // caller reads the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        driver.settle();
    }

    @Test
    public void organizersReorderedKeepTheirOrder() throws IOException {
        AppDriver driver = new AppDriver();
        String album = AlbumPeopleTest.loggedInWithAlbum(driver);
        addOrganizer(album, "Studio A");
        addOrganizer(album, "Studio B");
        open(driver, OrganizerAndGuestActivity.class, album);
        driver.await(() -> organizers(driver) == 2);
        assertEquals("Studio A", organizerName(driver, 0));

        // long press on the first row, then drag it one row down
        RecyclerView list = (RecyclerView) driver.view("recycler_organizer");
        drag(driver, list, 0, 1);
        assertEquals("Studio B", organizerName(driver, 0));
        // the new order's answer closes the loading dialog; the screen reopened reads it back
        driver.await(() -> driver.find("tv_loading_message") == null);

        // Going back and reopening loads the list again, so the order read here is the one the
        // backend kept.
        driver.back();
        open(driver, OrganizerAndGuestActivity.class, album);
        driver.await(() -> organizers(driver) == 2);
        assertEquals("Studio B", organizerName(driver, 0));
        assertEquals("Studio A", organizerName(driver, 1));
    }

    @Test
    public void editorRefusesAnEmptyName() {
        AppDriver driver = new AppDriver();
        String album = AlbumPeopleTest.loggedInWithAlbum(driver);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrganizerAndGuestActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("type", 1);
        intent.putExtra("albumCode", album);
        intent.putExtra("index", 0);
        driver.start(intent);
        // No name is typed, so saving meets an empty name and the warning view turns visible.
        driver.click("btn_save");
        assertEquals(View.VISIBLE, driver.view("tv_name_content_warning").getVisibility());
    }

    static String text(AppDriver driver, String idName) {
        return ((TextView) driver.view(idName)).getText().toString();
    }

    /** The brand screen as the album manager opens it once the brand check allows it (albumCode only). */
    @Test
    public void brandSavedWithATitleAndRefusedWithout() {
        AppDriver driver = new AppDriver();
        String album = AlbumPeopleTest.loggedInWithAlbum(driver);
        open(driver, SelfBrandActivity.class, album);
        // The title field first fills with the album's name, "Wedding", and only then is it
        // cleared.
        driver.await(() -> "Wedding".equals(text(driver, "et_title_content")));

        driver.type("et_title_content", "");
        driver.click("btn_save");
        driver.await(() -> "标题不能为空".equals(ShadowToast.getTextOfLatestToast()));

        // The clock is moved past the save button's repeated-click guard so that the second tap is
        // not dropped.
        driver.passClickGuard();
        driver.type("et_title_content", "Anna & Ben");
        driver.type("et_brand_name_content", "Studio A");
        driver.type("et_introduce_content", "Wedding photos");
        // "Anna & Ben" has 10 characters, so the counter reads 10/30.
        assertEquals("10/30", text(driver, "tv_title_content_counts"));
        driver.click("btn_save");
        driver.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        driver.back();
        open(driver, SelfBrandActivity.class, album);
        driver.await(() -> "Anna & Ben".equals(text(driver, "et_title_content")));
        assertEquals("Studio A", text(driver, "et_brand_name_content"));
        assertEquals("Wedding photos", text(driver, "et_introduce_content"));
        // No logo was picked in this test, so the reopened screen shows no delete icon.
        assertTrue(driver.find("img_delete") == null);
    }

    /** A logo picked in place of the album's earlier one is sent with the save. */
    @Test
    public void brandLogoPickedOverAnEarlierOneIsSaved() throws IOException {
        AppDriver driver = new AppDriver();
        String album = AlbumPeopleTest.loggedInWithAlbum(driver);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        // A real 64x40 PNG is written so the picked file decodes. answer makes any
        // ACTION_GET_CONTENT request return this file's Uri, so tapping img_logo picks it.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        driver.answer(Intent.ACTION_GET_CONTENT, request -> new Intent().setData(Uri.fromFile(picture)));
        open(driver, SelfBrandActivity.class, album);
        driver.await(() -> "Wedding".equals(text(driver, "et_title_content")));
        driver.click("img_logo");
        driver.click("btn_save");
        driver.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first save must store a non-empty key; when the screen reopens, img_delete appears
        // for that logo.
        String first = brandLogoKey(album);
        assertFalse(first.isEmpty());

        driver.back();
        open(driver, SelfBrandActivity.class, album);
        driver.await(() -> driver.find("img_delete") != null);
        // passClickGuard before each tap keeps the repeated-click guard from swallowing it.
        driver.passClickGuard();
        driver.click("img_logo");
        driver.passClickGuard();
        driver.click("btn_save");
        // The wait ends only when the stored key differs from the first, meaning the second pick
        // replaced it.
        driver.await(() -> !first.equals(brandLogoKey(album)));
        assertFalse(brandLogoKey(album).isEmpty());
    }

    static String brandLogoKey(String album) {
        return ModuleApiImpl.getInstance().getBrand(album).blockingFirst().getData().getBrandLogoKey();
    }
}
