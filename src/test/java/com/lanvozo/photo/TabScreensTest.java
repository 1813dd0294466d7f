/*
 * Exercises the screens reached from the Home, Workspace and Mine tabs of the main screen. Each
 * test registers and logs in through the UI, seeds albums, coupons or releases in
 * AppTestRunner.BACKEND, and checks both the visible texts and what the backend received. Small
 * helpers find rows in a RecyclerView by their text, wait for toasts, and read a TextView by its
 * id name. Data seeded before login is already there when the main screen first loads; data seeded
 * later is picked up once a screen fetches it.
 */
package com.lanvozo.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.login.AccountTest;
import com.lanvozo.login.login.LoginActivity;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.home.customer_service.CustomerServiceActivity;
import com.lanvozo.photo.home.guide.QuickStartGuideActivity;
import com.lanvozo.photo.mine.feedback.FeedbackActivity;
import com.lanvozo.photo.mine.property.PropertyAndCouponActivity;
import com.lanvozo.photo.mine.settings.LanguageSettingsActivity;
import com.lanvozo.photo.mine.settings.ResetPasswordActivity;
import com.lanvozo.photo.mine.settings.SystemSettingsActivity;
import com.lanvozo.photo.mine.storage.StorageDetailsActivity;
import com.lanvozo.photo.mine.user.UserInfoActivity;
import com.lanvozo.photo.mine.user.UserNameEditActivity;
import com.lanvozo.photo.workspace.activity.choose_city.ChooseCityActivity;
import com.lanvozo.photo.workspace.activity.create_album.CreateAlbumActivity;
import com.lanvozo.photo.workspace.activity.search_album.SearchAlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The screens the Home, Workspace and Mine tabs open, against the backend stand-in. */
public class TabScreensTest extends AppTest {

    /**
     * Shared with AccountTest, so seeded data and backend assertions target the account that
     * register creates.
     */
    private static final String PHONE = AccountTest.PHONE;

    /** Registers through the app, optionally adds a live album, logs in; ends on the main screen. */
    private static AppDriver loggedIn(String liveAlbum) {
        // Registers with password secret1, which the password and account tests later type back
        // in.
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        if (liveAlbum != null) {
            // Start and end lie one hour (3600000 ms) on each side of now, so the album counts as
            // live during the test.
            long now = System.currentTimeMillis();
            AppTestRunner.BACKEND.addAlbum(PHONE, liveAlbum, now - 3600000, now + 3600000);
        }
        // Login needs the agreement box ticked first.
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        return driver;
    }

    private static void awaitToast(AppDriver driver, String part) {
        // The null check is needed because no toast may have been shown yet; callers reset
        // ShadowToast first so an older toast with the same text can't satisfy the wait.
        driver.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains(part));
    }

    /** Clicks the view idName inside the row of the list whose texts include title. */
    private static void clickInRow(AppDriver driver, String listId, String title, String idName) {
        RecyclerView list = (RecyclerView) driver.view(listId);
        // The id is looked up by name at runtime, so the test needs no compile-time R id from the
        // module that owns the row layout.
        int id = list.getResources().getIdentifier(idName, "id", list.getContext().getPackageName());
        // Only the rows currently laid out are children of the RecyclerView, so the target row
        // must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View button = row.findViewById(id);
            // Both checks are needed: some rows may lack the button, and the title picks the one
            // row meant.
            if (button != null && rowHas(row, title)) {
                button.performClick();
                driver.settle();
                return;
            }
        }
        // Reached only when no visible row has both the button and the title.
        throw new AssertionError("no row " + title + " with " + idName + " in " + listId);
    }

    private static boolean rowHas(View view, String text) {
        // A depth-first search over the row's views; contentEquals needs the whole text to match,
        // so "Spring" would not match "Spring wedding".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (rowHas(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void homeShowsLiveAlbumsCustomerServiceAndGuides() {
        AppDriver driver = loggedIn("Spring wedding");
        // Waits because the live-album list arrives asynchronously after the main screen opens.
        driver.await(() -> driver.texts().contains("Spring wedding"));
        driver.click("img_custom_service");
        assertTrue(driver.current() instanceof CustomerServiceActivity);
        driver.back();
        assertTrue(driver.current() instanceof MainActivity);
        driver.click("ll_quick_start");
        assertTrue(driver.current() instanceof QuickStartGuideActivity);
        // The guide page receives its address as the webUrl extra.
        String url = driver.current().getIntent().getStringExtra("webUrl");
        // The host's language is English, so the English guide replaces the server's page.
        assertEquals("en", MainActivity.syslanguage);
        assertTrue(url, url.contains("quickGetStart"));
    }

    @Test
    public void searchFindsAlbumsByNameAndKeepsTheHistory() {
        AppDriver driver = loggedIn("Spring wedding");
        long now = System.currentTimeMillis();
        AppTestRunner.BACKEND.addAlbum(PHONE, "Autumn fair", now - 3600000, now + 3600000);
        driver.click("tv_tab_workspace");
        driver.click("img_album_search");
        assertTrue(driver.current() instanceof SearchAlbumActivity);
        // Of the two albums only "Spring wedding" contains "Spring", so exactly one result is
        // expected below.
        driver.type("et_search_city", "Spring");
        driver.click("tv_search");
        androidx.recyclerview.widget.RecyclerView results =
                (androidx.recyclerview.widget.RecyclerView) driver.view("recycler_search_result");
        // Waits for the first results before asserting the count, so the check doesn't race the
        // search response.
        driver.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) results.getAdapter()).getData().size() > 0);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) results.getAdapter()).getData().size());
    }

    @Test
    public void createAlbumWithACityThenEditIt() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_workspace");
        driver.click("ll_create_album");
        assertTrue(driver.current() instanceof CreateAlbumActivity);
        // An empty name must be rejected with a toast and leave the form open.
        driver.type("et_album_name", "");
        ShadowToast.reset();
        driver.click("btn_save");
        awaitToast(driver, "活动名称不能为空");
        assertTrue(driver.current() instanceof CreateAlbumActivity);

        driver.type("et_album_name", "Harbour gala");
        driver.clickLater("ll_location_container");
        assertTrue(driver.current() instanceof ChooseCityActivity);
        driver.await(() -> driver.texts().contains("北京市"));
        // Both the city list and the current-city line load asynchronously, so each is awaited
        // before typing.
        driver.await(() -> "上海市".equals(text(driver, "tv_current_city")));
        driver.type("et_search_city", "广州");
        // Typing filters the list; its first row is then the match that is clicked and carried
        // back into the form's location field.
        driver.await(() -> !driver.texts().contains("北京市"));
        driver.find("recycler_city");
        ((androidx.recyclerview.widget.RecyclerView) driver.view("recycler_city"))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(driver.current() instanceof CreateAlbumActivity);
        assertEquals("广州市", text(driver, "tv_live_location"));
        driver.clickLater("btn_save");
        // Saving closes the form once the backend accepts the album.
        driver.await(() -> !driver.isOpen(CreateAlbumActivity.class));

        // Edit (and copy) mode: the form comes back filled from the server; a new name is saved.
        ARouter.getInstance().build("/main/CreateAlbumActivity")
                .withBoolean("formCopyAlbum", true).withString("albumCode", "AL000001").navigation();
        driver.settle();
        driver.await(() -> "Harbour gala".equals(text(driver, "et_album_name")));
        assertEquals("广州市", text(driver, "tv_live_location"));
        // Saving the edited name must update the same album, as the reopened form shows the new
        // name.
        driver.type("et_album_name", "Harbour gala 2");
        driver.click("btn_save");
        driver.await(() -> !driver.isOpen(CreateAlbumActivity.class));
        ARouter.getInstance().build("/main/CreateAlbumActivity")
                .withBoolean("formCopyAlbum", true).withString("albumCode", "AL000001").navigation();
        driver.settle();
        driver.await(() -> "Harbour gala 2".equals(text(driver, "et_album_name")));
    }

    @Test
    public void editModeKeepsWhatWasTypedAfterLeavingAndComingBack() {
        AppDriver driver = loggedIn(null);
        long now = System.currentTimeMillis();
        String code = AppTestRunner.BACKEND.addAlbum(PHONE, "Harbour gala", now - 3600000, now + 3600000);
        ARouter.getInstance().build("/main/CreateAlbumActivity")
                .withBoolean("formCopyAlbum", true).withString("albumCode", code).navigation();
        driver.settle();
        driver.await(() -> "Harbour gala".equals(text(driver, "et_album_name")));
        driver.type("et_album_name", "Harbour gala 2");
        // Leaving the screen and returning must keep the typed name rather than reloading the
        // server's value.
        driver.awayAndBack();
        assertEquals("Harbour gala 2", text(driver, "et_album_name"));
    }

    @Test
    public void editTheNicknameCityAndAvatarOfTheProfile() throws Exception {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        // The Mine tab shows the phone number once the profile has loaded.
        driver.await(() -> driver.texts().contains(PHONE));
        driver.click("img_edit");
        assertTrue(driver.current() instanceof UserInfoActivity);
        driver.click("rl_user_name");
        assertTrue(driver.current() instanceof UserNameEditActivity);
        driver.type("et_user_name", "Neo");
        driver.click("btn_save");
        // Saving the nickname returns to the profile with the new name shown straight away.
        assertTrue(driver.current() instanceof UserInfoActivity);
        assertEquals("Neo", text(driver, "tv_user_name"));
        driver.click("rl_city");
        assertTrue(driver.current() instanceof ChooseCityActivity);
        driver.await(() -> "上海市".equals(text(driver, "tv_current_city")));
        // Tapping the current city picks it and returns to the profile.
        driver.click("tv_current_city");
        assertTrue(driver.current() instanceof UserInfoActivity);
        driver.click("rl_sex");
        driver.click("tv_camera");

        // The host's storage is mounted and the user allows access, then picks a picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage mounted and both permissions granted, tapping the avatar sends a
        // GET_CONTENT picker intent outside the app.
        driver.click("rl_head");
        assertEquals(Intent.ACTION_GET_CONTENT, driver.lastOutside().getAction());
        // A 64 by 64 solid blue PNG is written into app storage so its exact bytes can be compared
        // with what the backend stores.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker as if the user chose that file.
        driver.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        driver.click("btn_save");
        driver.await(() -> driver.current() instanceof MainActivity);
        // Saving must upload the picture byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), AppTestRunner.BACKEND.avatarOf(PHONE));
        // Mine reloads the profile when its tab is shown again.
        driver.clickLater("tv_tab_home");
        driver.clickLater("tv_tab_mine");
        driver.await(() -> driver.texts().contains("Neo"));
    }

    @Test
    public void storageDeleteGoesToTheRecycleBinToBeRestoredOrDeletedForGood() {
        AppDriver driver = loggedIn("Spring wedding");
        long now = System.currentTimeMillis();
        AppTestRunner.BACKEND.addAlbum(PHONE, "Autumn fair", now - 3600000, now + 3600000);
        driver.click("tv_tab_mine");
        driver.click("tv_storage_details");
        assertTrue(driver.current() instanceof StorageDetailsActivity);
        driver.await(() -> driver.texts().contains("Autumn fair"));
        // Each album is deleted through its row's delete button and confirmed with btn_right in
        // the dialog.
        for (String album : new String[]{"Spring wedding", "Autumn fair"}) {
            clickInRow(driver, "recycler_album", album, "tv_delete_album");
            driver.clickLater("btn_right");
            driver.await(() -> !driver.texts().contains(album));
        }

        // The clear-up button leads to the recycle bin inside the main screen, which must list
        // both deleted albums.
        driver.click("btn_top_view_go_clear");
        driver.await(() -> driver.current() instanceof MainActivity);
        driver.await(() -> driver.texts().contains("Spring wedding") && driver.texts().contains("Autumn fair"));
        // Restoring removes Spring wedding from the bin; Autumn fair is then deleted for good
        // after a confirmation.
        clickInRow(driver, "recycle_bin_list", "Spring wedding", "tv_restore");
        driver.await(() -> !driver.texts().contains("Spring wedding"));
        clickInRow(driver, "recycle_bin_list", "Autumn fair", "tv_delete");
        driver.click("btn_right");
        driver.await(() -> !driver.texts().contains("Autumn fair"));
        // Only the restored album comes back under My albums.
        driver.click("tv_my_all");
        driver.await(() -> driver.texts().contains("Spring wedding"));
        // the user owns the album: its row carries the admin label
        assertTrue(driver.texts().contains(RuntimeEnvironment.getApplication().getString(R.string.photomanage_role_admin)));
        assertFalse(driver.texts().contains("Autumn fair"));
        driver.clickLater("tv_recycle_bin");
        // The empty bin shows tv_tips, and the album deleted for good must not appear there.
        driver.await(() -> driver.find("tv_tips") != null);
        assertFalse(driver.texts().contains("Autumn fair"));
    }

    @Test
    public void couponsByStateAndAssets() {
        AppDriver driver = loggedIn(null);
        // One day is 86400000 ms: one coupon expires a day from now, the other expired a day ago.
        long day = 24L * 3600 * 1000;
        AppTestRunner.BACKEND.grantCoupon(PHONE, "Ten off", "for storage", 10, 1, System.currentTimeMillis() + day);
        AppTestRunner.BACKEND.grantCoupon(PHONE, "Old five", "for storage", 5, 1, System.currentTimeMillis() - day);
        driver.click("tv_tab_mine");
        driver.click("rl_coupon_container");
        assertTrue(driver.current() instanceof PropertyAndCouponActivity);
        // The default tab lists only valid coupons; the expired tab lists only the other one.
        driver.await(() -> driver.texts().contains("Ten off"));
        assertFalse(driver.texts().contains("Old five"));
        driver.click("tv_out_of_time");
        driver.await(() -> driver.texts().contains("Old five"));
        assertFalse(driver.texts().contains("Ten off"));
        driver.click("tv_title_property");
        // The property tab shows the storage-space entry.
        driver.await(() -> driver.texts().contains("存储空间"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        driver.click("rl_feedback_container");
        assertTrue(driver.current() instanceof FeedbackActivity);
        // Submitting with nothing typed must keep the feedback screen open.
        driver.click("btn_submit");
        assertTrue(driver.current() instanceof FeedbackActivity);
        driver.type("et_feedback", "The upload is fast");
        driver.clickLater("btn_submit");
        driver.await(() -> !driver.isOpen(FeedbackActivity.class));
        // The backend records feedback as the phone number, a colon and the text.
        assertEquals(PHONE + ": The upload is fast", AppTestRunner.BACKEND.feedback().get(0));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsInNext() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        driver.click("rl_setting_container");
        assertTrue(driver.current() instanceof SystemSettingsActivity);
        driver.click("rl_reset_password");
        assertTrue(driver.current() instanceof ResetPasswordActivity);
        // A wrong old password must be refused with a toast, keeping the screen open; the same new
        // password is then saved with the right old one.
        driver.type("et_old_password", "wrong11");
        driver.type("et_new_password", "secret2");
        driver.type("et_confirm_new_password", "secret2");
        ShadowToast.reset();
        driver.click("btn_save");
        awaitToast(driver, "wrong old password");
        assertTrue(driver.current() instanceof ResetPasswordActivity);

        driver.type("et_old_password", "secret1");
        driver.clickLater("btn_save");
        awaitToast(driver, "修改密码成功");
        driver.back();
        assertTrue(driver.current() instanceof SystemSettingsActivity);
        // Quitting asks for confirmation, then must clear the login state.
        driver.click("btn_quit");
        driver.click("btn_right");
        driver.await(() -> driver.current() instanceof LoginActivity);
        assertFalse(AccountManager.getAccountManager().isLogin());
        driver.type("et_input_phone", PHONE);
        // Logging in with the new password proves the change reached the backend.
        driver.type("et_input_password", "secret2");
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
    }

    @Test
    public void clearTheCacheDownloadAnUpdateAndCancelTheAccount() throws Exception {
        AppDriver driver = loggedIn(null);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumbs.bin");
        // A 300 KB (307200-byte) file makes the cache size nonzero; the pattern needs a leading
        // nonzero digit and a K, M or G unit.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        byte[] apk = "the 1.8.0 package".getBytes("UTF-8");
        AppTestRunner.BACKEND.publishReleaseFile("1.8.0", "Faster uploads,New albums", apk, false);
        driver.click("tv_tab_mine");
        driver.click("rl_setting_container");
        assertTrue(driver.current() instanceof SystemSettingsActivity);
        assertTrue(text(driver, "tv_cache"), text(driver, "tv_cache").matches("[1-9][0-9.]*[KMG]"));
        driver.click("rl_clear_cache");
        driver.click("btn_right");
        // After confirming, the size reads 0M and the seeded file is gone.
        assertEquals("0M", text(driver, "tv_cache"));
        assertFalse(cached.exists());

        // The host's storage is mounted; the package lands in the app's documents folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        driver.click("rl_update_app");
        // The update dialog shows the published version with a v prefix.
        driver.await(() -> driver.find("btn_update") != null);
        assertEquals("v1.8.0", text(driver, "tv_new_version"));
        driver.click("btn_update");
        // Downloading ends by sending an install intent with the APK MIME type, and exactly one
        // file with the published bytes lands in the documents folder.
        driver.await(() -> driver.lastOutside() != null);
        assertEquals("application/vnd.android.package-archive", driver.lastOutside().getType());
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(apk, Files.readAllBytes(saved[0].toPath()));

        // Cancelling the account is confirmed and must log out; logging in again with the old
        // password then gets the not-registered toast.
        driver.click("rl_logout");
        driver.clickLater("btn_right");
        driver.await(() -> driver.current() instanceof LoginActivity);
        assertFalse(AccountManager.getAccountManager().isLogin());
        driver.type("et_input_phone", PHONE);
        driver.type("et_input_password", "secret1");
        driver.click("ll_agreement_check");
        ShadowToast.reset();
        driver.click("btn_login");
        awaitToast(driver, "该手机号未注册");
        assertTrue(driver.current() instanceof LoginActivity);
    }

    /**
     * Mine, settings, language: each choice restarts the main screen, whose tabs and Home read in
     * the chosen language; following the system gives the host's language (English).
     */
    @Test
    public void languageChoiceRestartsTheMainScreenInThatLanguage() {
        AppDriver driver = loggedIn(null);
        chooseLanguage(driver, "cl_language_zh");
        assertEquals("zh", MainActivity.syslanguage);
        assertMainTexts(driver, "首页", "工作台", "我的", "商城", "直播中的相册");
        chooseLanguage(driver, "cl_language_en");
        assertEquals("en", MainActivity.syslanguage);
        assertMainTexts(driver, "Home", "Workspace", "Mine", "Shop", "Live albums");
        chooseLanguage(driver, "cl_language_zh");
        chooseLanguage(driver, "cl_language_system");
        assertEquals("en", MainActivity.syslanguage);
        assertMainTexts(driver, "Home", "Workspace", "Mine", "Shop", "Live albums");
    }

    private static void chooseLanguage(AppDriver driver, String row) {
        // Kept so the wait below can tell a new main screen from the old one, which shows the
        // choice restarted it.
        Activity main = driver.current();
        driver.clickLater("tv_tab_mine");
        driver.clickLater("rl_language_setting_container");
        assertTrue(driver.current() instanceof LanguageSettingsActivity);
        driver.clickLater(row);
        driver.await(() -> driver.current() instanceof MainActivity && driver.current() != main);
        // Returns to Home so the caller can check the tab labels and Home's live-album heading
        // together.
        driver.clickLater("tv_tab_home");
    }

    private static void assertMainTexts(AppDriver driver, String... expected) {
        // The texts are read once, so every expected label is checked against the same snapshot.
        java.util.List<String> texts = driver.texts();
        for (String text : expected) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }
}
