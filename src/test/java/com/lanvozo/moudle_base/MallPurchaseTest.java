/*
 * Runs mall flows as a logged-in user from Session.loggedIn, seeding albums and goods in
 * AppTestRunner.BACKEND before opening screens. openFirstCommodity and pickFirstAlbum are the
 * shared steps, going from mall tab to detail screen and from detail to album picker and back. The
 * tests cover the retouch flow, album search and cloud storage.
 */
package com.lanvozo.moudle_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.mall.CommodityType;
import com.lanvozo.moudle_base.mall.choosealbum.ChooseAlbumActivity;
import com.lanvozo.moudle_base.mall.detail.CommodityDetailActivity;
import com.lanvozo.moudle_base.mall.main.MallActivity;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Mall, logged in: the retouch service takes an album picked in ChooseAlbumActivity; cloud storage shows the user's space and its tiers. */
public class MallPurchaseTest extends AppTest {

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** Data rows of a list (without the empty view and load-more footer of the adapter). */
    private static int rows(AppDriver driver, String id) {
        RecyclerView list = (RecyclerView) driver.view(id);
        // Counts the adapter's data list rather than its item count, so header, empty and footer
        // views are left out. A list with no adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Both storage answers are in: the tier list (which shows nothing until the dialog) has arrived. */
    private static boolean tiersArrived(AppDriver driver) {
        try {
            // The tier list is read from the activity's private field by reflection, because
            // nothing is on screen until the dialog opens.
            java.lang.reflect.Field f = CommodityDetailActivity.class.getDeclaredField("mCloudCommodityList");
            f.setAccessible(true);
            return !((java.util.List<?>) f.get(driver.current())).isEmpty();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails at once instead of
            // waiting out the await.
            throw new AssertionError(e);
        }
    }

    /** The mall on the tab at index, its first commodity tapped: the detail screen opens. */
    private static void openFirstCommodity(AppDriver driver, int index) {
        // The index extra picks which mall tab opens, taken from the CommodityType value.
        driver.start(new Intent(BaseApplication.mContext, MallActivity.class).putExtra("index", index));
        // Waits both for the list view and for at least one data row before tapping, since the
        // goods arrive asynchronously.
        driver.await(() -> driver.find("rv_commodity") != null && rows(driver, "rv_commodity") > 0);
        ((RecyclerView) driver.view("rv_commodity")).findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
    }

    private static void pickFirstAlbum(AppDriver driver) {
        driver.click("layout_commodity_retouch_choose_album");
        assertTrue(driver.current() instanceof ChooseAlbumActivity);
        driver.await(() -> rows(driver, "rv_album") > 0);
        RecyclerView list = (RecyclerView) driver.view("rv_album");
        // Taps the row's select icon rather than the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select_view).performClick();
        driver.settle();
        // Confirming either returns to the detail screen or, for a bad album, leaves the picker
        // open, as the two retouch tests show.
        driver.click("tv_confirm");
    }

    @Test
    public void retouchServiceTakesThePickedAlbum() {
        AppDriver driver = Session.loggedIn();
        String code = AppTestRunner.BACKEND.addAlbum(Session.PHONE, "春季婚礼", System.currentTimeMillis(), System.currentTimeMillis() + 3600000L);
        // The album is given a city. The detail screen shows that city, and the next test shows an
        // album without one is refused.
        AppTestRunner.BACKEND.setAlbumCity(code, "杭州", "330100");
        AppTestRunner.BACKEND.addGoods(2, 15, 601L, "委托修图", "200");

        openFirstCommodity(driver, CommodityType.RETOUCH_SERVICE.getValue());
        assertTrue(driver.current() instanceof CommodityDetailActivity);
        // The retouch detail shows the editor-choice row.
        assertTrue(driver.view("layout_commodity_retouch_choose_editor").isShown());
        pickFirstAlbum(driver);

        assertTrue(driver.current() instanceof CommodityDetailActivity);
        assertEquals("春季婚礼", text(driver, "tv_choose_album_value"));
        // The detail screen shows the album SN as this label followed by the album code from
        // addAlbum.
        assertEquals("相册SN：" + code, text(driver, "tv_album_sn"));
        assertEquals("杭州", text(driver, "tv_choose_city_value"));
    }

    @Test
    public void anAlbumWithoutCityIsRefused() {
        AppDriver driver = Session.loggedIn();
        AppTestRunner.BACKEND.addAlbum(Session.PHONE, "无城市相册", System.currentTimeMillis(), System.currentTimeMillis() + 3600000L);
        AppTestRunner.BACKEND.addGoods(2, 15, 602L, "委托修图", "200");
        openFirstCommodity(driver, CommodityType.RETOUCH_SERVICE.getValue());

        pickFirstAlbum(driver);
        // With no city set, confirming shows this toast and does not return to the detail screen.
        assertEquals("相册数据异常，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue("the picker stays open", driver.current() instanceof ChooseAlbumActivity);
    }

    @Test
    public void albumSearchFindsByName() {
        AppDriver driver = Session.loggedIn();
        // Home (under the picker, in texts()) lists live albums: its answer (the banners) comes before they are added.
        driver.await(() -> driver.find("recycler_banner") != null && rows(driver, "recycler_banner") > 0);
        AppTestRunner.BACKEND.addAlbum(Session.PHONE, "春季婚礼", System.currentTimeMillis(), System.currentTimeMillis() + 3600000L);
        AppTestRunner.BACKEND.addAlbum(Session.PHONE, "秋季运动会", System.currentTimeMillis(), System.currentTimeMillis() + 3600000L);
        driver.start(new Intent(BaseApplication.mContext, ChooseAlbumActivity.class).putExtra("is_overtime_fee", false));
        // Waits for both seeded albums before searching, so the later count of 1 comes from the
        // filter and not from loading.
        driver.await(() -> rows(driver, "rv_album") == 2);

        ((androidx.appcompat.widget.SearchView) driver.view("search_view")).setQuery("运动", true);
        driver.await(() -> rows(driver, "rv_album") == 1);
        assertTrue(driver.texts().contains("秋季运动会"));
        assertFalse(driver.texts().contains("春季婚礼"));
    }

    @Test
    public void albumSearchResultsStayFilteredAfterTheFieldLosesFocus() {
        AppDriver driver = Session.loggedIn();
        driver.await(() -> driver.find("recycler_banner") != null && rows(driver, "recycler_banner") > 0);
        // 21 albums in all, only one of which matches the search.
        for (int i = 1; i <= 20; i++) {
            AppTestRunner.BACKEND.addAlbum(Session.PHONE, "春季婚礼" + i, System.currentTimeMillis(), System.currentTimeMillis() + 3600000L);
        }
        AppTestRunner.BACKEND.addAlbum(Session.PHONE, "秋季运动会", System.currentTimeMillis(), System.currentTimeMillis() + 3600000L);
        driver.start(new Intent(BaseApplication.mContext, ChooseAlbumActivity.class).putExtra("is_overtime_fee", false));
        driver.await(() -> rows(driver, "rv_album") >= 20);

        android.view.View field = driver.view("search_src_text");
        field.requestFocus();
        ((androidx.appcompat.widget.SearchView) driver.view("search_view")).setQuery("运动", true);
        driver.await(() -> rows(driver, "rv_album") == 1);
        // Focus is taken from the field after filtering, and the list is then scrolled to its end.
        // The check is that neither step brings the unfiltered albums back.
        field.clearFocus();
        RecyclerView list = (RecyclerView) driver.view("rv_album");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.aMomentLater();
        // Still a single row after the scroll and the extra moment, so no reload replaced the
        // filtered results.
        assertEquals(1, rows(driver, "rv_album"));
    }

    @Test
    public void cloudStorageShowsSpaceAndTierPrices() {
        AppDriver driver = Session.loggedIn();
        AppTestRunner.BACKEND.addGoods(3, 8, 701L, "存储空间", "99");
        // Two tiers of the same size and unit, one yearly and one monthly, end up as one row in
        // the dialog below.
        AppTestRunner.BACKEND.addStorageGoods(50, "GB", "年", 711L, "300");
        AppTestRunner.BACKEND.addStorageGoods(50, "GB", "月", 712L, "30");

        openFirstCommodity(driver, CommodityType.CLOUD_STORAGE.getValue());
        assertTrue(driver.current() instanceof CommodityDetailActivity);
        driver.await(() -> driver.find("tv_cloud_storage_hint") != null && tiersArrived(driver));
        // A user with no uploads sees the capacity with 0M used at the start of the hint.
        assertTrue(text(driver, "tv_cloud_storage_hint").startsWith("当前空间容量10G，已使用0M"));

        driver.click("layout_commodity_cloud_storage_option");
        driver.await(() -> driver.find("rv_cloud_storage") != null && rows(driver, "rv_cloud_storage") == 1);
        RecyclerView tiers = (RecyclerView) driver.view("rv_cloud_storage");
        tiers.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        // The tapped tier first shows the yearly price, and layout_month switches to the monthly
        // one.
        assertEquals("300", text(driver, "tv_unpaid_amount"));
        driver.click("layout_month");
        assertEquals("30", text(driver, "tv_unpaid_amount"));
    }

    @Test
    public void cloudStorageWithoutTiersCloses() {
        AppDriver driver = Session.loggedIn();
        AppTestRunner.BACKEND.addGoods(3, 8, 702L, "存储空间", "99");
        openFirstCommodity(driver, CommodityType.CLOUD_STORAGE.getValue());
        // With storage goods but no tiers, the detail screen closes by itself.
        driver.await(() -> !driver.isOpen(CommodityDetailActivity.class));
        // the mall list below may toast its own reload afterwards: the detail's message was shown
        assertTrue(ShadowToast.showedToast("获取商品列表失败，请稍后再试"));
    }
}
