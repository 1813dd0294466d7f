package com.selrelia.vphoto.activity.marketing.organizer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.selrelia.vphoto.activity.marketing.organizer.edit.EditOrganizerAndGuestActivity;
import com.selrelia.vphoto.activity.personal.AlbumPeopleTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Album marketing (J30 organizers and guests), opened with the Intent the album manager's tile
 * sends, after registering and logging in through the app.
 */
public class AlbumMarketingTest extends AppTest {

    static void open(AppDriver driver, Class<?> screen, String albumCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("albumCode", albumCode);
        driver.start(intent);
    }

    /** An organizer added the way the editor sends it (multipart with its picture). */
    static void addOrganizer(String album, String name) throws IOException {
        File picture = File.createTempFile("organizer", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ModuleApiImpl.getInstance().addOrganizer(album, "", name, "0", picture, null).blockingFirst();
    }

    static int organizers(AppDriver driver) {
        RecyclerView list = (RecyclerView) driver.current().findViewById(
                driver.current().getResources().getIdentifier("recycler_organizer", "id", driver.current().getPackageName()));
        return list.getAdapter() == null ? 0 : ((OrganizerAdapter) list.getAdapter()).getData().size();
    }

    static String organizerName(AppDriver driver, int row) {
        OrganizerAdapter adapter = (OrganizerAdapter) ((RecyclerView) driver.current().findViewById(driver.current().getResources().getIdentifier("recycler_organizer", "id", driver.current().getPackageName()))).getAdapter();
        return adapter.getData().get(row).getName();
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

        // what the drag callback does: move the row, then report the change when the drag ends
        OrganizerAdapter adapter = (OrganizerAdapter) ((RecyclerView) driver.current().findViewById(driver.current().getResources().getIdentifier("recycler_organizer", "id", driver.current().getPackageName()))).getAdapter();
        adapter.changeItem(0, 1);
        adapter.onItemChangeListener.onChange();
        driver.settle();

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
        driver.click("btn_save");
        assertEquals(View.VISIBLE, driver.view("tv_name_content_warning").getVisibility());
    }
}
