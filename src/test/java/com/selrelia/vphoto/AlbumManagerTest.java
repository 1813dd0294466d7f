package com.selrelia.vphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.login.AccountTest;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.workspace.activity.create_album.CreateAlbumActivity;
import com.selrelia.vphoto.activity.PhotoAlbumManagerActivity;
import com.selrelia.vphoto.activity.setting.foundation.FoundationSettingActivity;

import org.junit.Test;

/** J16: the album manager opened from the Home tab through its route, with the album's extras. */
public class AlbumManagerTest extends AppTest {

    private static AppDriver managerOf(String albumName) {
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        long now = System.currentTimeMillis();
        AppTestRunner.BACKEND.addAlbum(AccountTest.PHONE, albumName, now - 3600000, now + 3600000);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        driver.await(() -> driver.texts().contains(albumName));
        driver.click("ll_root");
        driver.await(() -> driver.current() instanceof PhotoAlbumManagerActivity);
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

    @Test
    public void homeAlbumOpensTheManagerWithNameStorageAndTiles() {
        AppDriver driver = managerOf("Spring wedding");
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        assertEquals(1, manager.ownerShip);
        assertTrue(manager.albumId.startsWith("AL"));
        driver.await(() -> "Spring wedding".contentEquals(((TextView) driver.view("tv_photo_album_name")).getText()));
        driver.await(() -> ((TextView) driver.view("tv_top_view_enable_cache")).getText().toString().startsWith("可用存储"));
        String label = manager.getString(R.string.photomanage_information);
        tile(manager.getWindow().getDecorView(), label).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof FoundationSettingActivity);
        assertEquals(manager.albumId, driver.current().getIntent().getStringExtra("albumCode"));
    }

    @Test
    public void copyOpensCreateAlbumInCopyModeWithTheNewAlbum() {
        AppDriver driver = managerOf("Spring wedding");
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        manager.getPresenter().copy(manager.albumId);
        driver.await(() -> driver.current() instanceof CreateAlbumActivity);
        assertTrue(driver.current().getIntent().getBooleanExtra("formCopyAlbum", false));
        String copyCode = driver.current().getIntent().getStringExtra("albumCode");
        assertTrue(copyCode.startsWith("AL") && !copyCode.equals(manager.albumId));
    }
}
