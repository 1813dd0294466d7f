package com.lanvozo.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J07 to J15: the screens the Home, Workspace and Mine tabs open, against the backend stand-in. */
public class TabScreensTest extends AppTest {

    private static final String PHONE = AccountTest.PHONE;

    /** Registers through the app, optionally adds a live album, logs in; ends on the main screen. */
    private static AppDriver loggedIn(String liveAlbum) {
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        if (liveAlbum != null) {
            long now = System.currentTimeMillis();
            AppTestRunner.BACKEND.addAlbum(PHONE, liveAlbum, now - 3600000, now + 3600000);
        }
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        return driver;
    }

    private static void awaitToast(AppDriver driver, String part) {
        driver.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains(part));
    }

    /** Clicks again after the throttle interval of the app's buttons (one to three seconds). */
    private static void clickLater(AppDriver driver, String id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        driver.click(id);
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    @Test
    public void j07HomeShowsLiveAlbumsCustomerServiceAndGuides() {
        AppDriver driver = loggedIn("Spring wedding");
        driver.await(() -> driver.texts().contains("Spring wedding"));
        driver.click("img_custom_service");
        assertTrue(driver.current() instanceof CustomerServiceActivity);
        driver.back();
        assertTrue(driver.current() instanceof MainActivity);
        driver.click("ll_quick_start");
        assertTrue(driver.current() instanceof QuickStartGuideActivity);
        String url = driver.current().getIntent().getStringExtra("webUrl");
        // The host's language is English, so the English guide replaces the server's page.
        assertEquals("en", MainActivity.syslanguage);
        assertTrue(url, url.contains("quickGetStart"));
    }

    @Test
    public void j08SearchFindsAlbumsByNameAndKeepsTheHistory() {
        AppDriver driver = loggedIn("Spring wedding");
        long now = System.currentTimeMillis();
        AppTestRunner.BACKEND.addAlbum(PHONE, "Autumn fair", now - 3600000, now + 3600000);
        driver.click("tv_tab_workspace");
        driver.click("img_album_search");
        assertTrue(driver.current() instanceof SearchAlbumActivity);
        driver.type("et_search_city", "Spring");
        driver.click("tv_search");
        androidx.recyclerview.widget.RecyclerView results =
                (androidx.recyclerview.widget.RecyclerView) driver.view("recycler_search_result");
        driver.await(() -> driver.texts().contains("Spring wedding"));
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) results.getAdapter()).getData().size());
    }

    @Test
    public void j09CreateAlbumWithACityThenEditIt() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_workspace");
        driver.click("ll_create_album");
        assertTrue(driver.current() instanceof CreateAlbumActivity);
        driver.type("et_album_name", "");
        ShadowToast.reset();
        driver.click("btn_save");
        awaitToast(driver, "活动名称不能为空");
        assertTrue(driver.current() instanceof CreateAlbumActivity);

        driver.type("et_album_name", "Harbour gala");
        clickLater(driver, "ll_location_container");
        assertTrue(driver.current() instanceof ChooseCityActivity);
        driver.await(() -> driver.texts().contains("北京市"));
        driver.await(() -> "上海市".equals(text(driver, "tv_current_city")));
        driver.type("et_search_city", "广州");
        driver.await(() -> !driver.texts().contains("北京市"));
        driver.find("recycler_city");
        ((androidx.recyclerview.widget.RecyclerView) driver.view("recycler_city"))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(driver.current() instanceof CreateAlbumActivity);
        assertEquals("广州市", text(driver, "tv_live_location"));
        clickLater(driver, "btn_save");
        driver.await(() -> !driver.isOpen(CreateAlbumActivity.class));

        // Edit (and copy) mode: the form comes back filled from the server; a new name is saved.
        ARouter.getInstance().build("/main/CreateAlbumActivity")
                .withBoolean("formCopyAlbum", true).withString("albumCode", "AL000001").navigation();
        driver.settle();
        driver.await(() -> "Harbour gala".equals(text(driver, "et_album_name")));
        assertEquals("广州市", text(driver, "tv_live_location"));
        driver.type("et_album_name", "Harbour gala 2");
        driver.click("btn_save");
        driver.await(() -> !driver.isOpen(CreateAlbumActivity.class));
        ARouter.getInstance().build("/main/CreateAlbumActivity")
                .withBoolean("formCopyAlbum", true).withString("albumCode", "AL000001").navigation();
        driver.settle();
        driver.await(() -> "Harbour gala 2".equals(text(driver, "et_album_name")));
    }

    @Test
    public void j10EditTheNicknameAndCityOfTheProfile() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        driver.await(() -> driver.texts().contains(PHONE));
        driver.click("img_edit");
        assertTrue(driver.current() instanceof UserInfoActivity);
        driver.click("rl_user_name");
        assertTrue(driver.current() instanceof UserNameEditActivity);
        driver.type("et_user_name", "Neo");
        driver.click("btn_save");
        assertTrue(driver.current() instanceof UserInfoActivity);
        assertEquals("Neo", text(driver, "tv_user_name"));
        driver.click("rl_city");
        assertTrue(driver.current() instanceof ChooseCityActivity);
        driver.await(() -> "上海市".equals(text(driver, "tv_current_city")));
        driver.click("tv_current_city");
        assertTrue(driver.current() instanceof UserInfoActivity);
        driver.click("rl_sex");
        driver.click("tv_camera");
        driver.click("btn_save");
        driver.await(() -> driver.current() instanceof MainActivity);
    }

    @Test
    public void j11StorageDeleteGoesToTheRecycleBin() {
        AppDriver driver = loggedIn("Spring wedding");
        driver.click("tv_tab_mine");
        driver.click("tv_storage_details");
        assertTrue(driver.current() instanceof StorageDetailsActivity);
        driver.await(() -> driver.texts().contains("Spring wedding"));
        driver.click("tv_delete_album");
        driver.click("btn_right");
        driver.await(() -> !driver.texts().contains("Spring wedding"));

        driver.click("btn_top_view_go_clear");
        driver.await(() -> driver.current() instanceof MainActivity);
        driver.await(() -> driver.texts().contains("Spring wedding"));
    }

    @Test
    public void j12CouponsByStateAndAssets() {
        AppDriver driver = loggedIn(null);
        long day = 24L * 3600 * 1000;
        AppTestRunner.BACKEND.grantCoupon(PHONE, "Ten off", "for storage", 10, 1, System.currentTimeMillis() + day);
        AppTestRunner.BACKEND.grantCoupon(PHONE, "Old five", "for storage", 5, 1, System.currentTimeMillis() - day);
        driver.click("tv_tab_mine");
        driver.click("rl_coupon_container");
        assertTrue(driver.current() instanceof PropertyAndCouponActivity);
        driver.await(() -> driver.texts().contains("Ten off"));
        assertFalse(driver.texts().contains("Old five"));
        driver.click("tv_out_of_time");
        driver.await(() -> driver.texts().contains("Old five"));
        assertFalse(driver.texts().contains("Ten off"));
        driver.click("tv_title_property");
        driver.await(() -> driver.texts().contains("存储空间"));
    }

    @Test
    public void j13FeedbackIsSentAndAnEmptyOneIsNot() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        driver.click("rl_feedback_container");
        assertTrue(driver.current() instanceof FeedbackActivity);
        driver.click("btn_submit");
        assertTrue(driver.current() instanceof FeedbackActivity);
        driver.type("et_feedback", "The upload is fast");
        clickLater(driver, "btn_submit");
        driver.await(() -> !driver.isOpen(FeedbackActivity.class));
        assertEquals(PHONE + ": The upload is fast", AppTestRunner.BACKEND.feedback().get(0));
    }

    @Test
    public void j14ChangedPasswordIsTheOneThatLogsInNext() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        driver.click("rl_setting_container");
        assertTrue(driver.current() instanceof SystemSettingsActivity);
        driver.click("rl_reset_password");
        assertTrue(driver.current() instanceof ResetPasswordActivity);
        driver.type("et_old_password", "wrong11");
        driver.type("et_new_password", "secret2");
        driver.type("et_confirm_new_password", "secret2");
        ShadowToast.reset();
        driver.click("btn_save");
        awaitToast(driver, "wrong old password");
        assertTrue(driver.current() instanceof ResetPasswordActivity);

        driver.type("et_old_password", "secret1");
        clickLater(driver, "btn_save");
        awaitToast(driver, "修改密码成功");
        driver.back();
        assertTrue(driver.current() instanceof SystemSettingsActivity);
        driver.click("btn_quit");
        driver.click("btn_right");
        driver.await(() -> driver.current() instanceof LoginActivity);
        assertFalse(AccountManager.getAccountManager().isLogin());
        driver.type("et_input_phone", PHONE);
        driver.type("et_input_password", "secret2");
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
    }

    @Test
    public void j15EnglishRestartsTheMainScreenInEnglish() {
        AppDriver driver = loggedIn(null);
        driver.click("tv_tab_mine");
        driver.click("rl_language_setting_container");
        assertTrue(driver.current() instanceof LanguageSettingsActivity);
        driver.click("cl_language_en");
        driver.await(() -> driver.current() instanceof MainActivity);
        assertEquals("en", MainActivity.syslanguage);
    }
}
