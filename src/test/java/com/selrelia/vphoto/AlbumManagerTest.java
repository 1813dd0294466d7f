/*
 * Walks the app from registration and login to the album manager screen, then checks what that
 * screen shows and where its tiles, toolbar and buttons lead. Each test starts from managerOf,
 * which registers an account, adds a live album to the test backend with a chosen amount of
 * uploaded bytes, logs in and taps the album on the home screen. The tile helper finds a grid tile
 * by its label text, and tapTile clicks it once the grid is built. The purchase test relies on
 * backend order state: an order marked paid there grants the watermark and brand credits that
 * spendThenGoStraightIn then spends.
 */
package com.selrelia.vphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.login.AccountTest;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.workspace.activity.create_album.CreateAlbumActivity;
import com.selrelia.vphoto.activity.PhotoAlbumManagerActivity;
import com.selrelia.vphoto.activity.marketing.brand.SelfBrandActivity;
import com.selrelia.vphoto.activity.setting.foundation.FoundationSettingActivity;
import com.selrelia.vphoto.activity.setting.watermark.WatermarkActivity;
import com.selrelia.vphoto.activity.web.PreviewWebActivity;
import com.yu.feng.moudle_purchase.PurchaseTest;
import com.yu.feng.moudle_purchase.pay.PayActivity;
import com.yu.feng.moudle_purchase.purchase_center.PurchaseCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The album manager opened from the Home tab through its route, with the album's extras. */
public class AlbumManagerTest extends AppTest {

    /**
     * Ten binary gigabytes, 10 × 1024 × 1024 × 1024 = 10,737,418,240 bytes; uploading exactly this
     * much fills the account's 10 GB, so the available space reads zero.
     */
    private static final long TEN_GB = 10L * 1024 * 1024 * 1024;

    /** Opens the manager of a new album holding uploadedBytes of photos (the account has 10 GB). */
    private static AppDriver managerOf(String albumName, long uploadedBytes) {
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        long now = System.currentTimeMillis();
        // The album runs from one hour before now to one hour after (3,600,000 ms each side), so
        // it is live when the home list loads.
        String code = AppTestRunner.BACKEND.addAlbum(AccountTest.PHONE, albumName, now - 3600000, now + 3600000);
        // The bytes are charged to the album's code before login, so the storage figures fetched
        // when the manager opens already include them.
        AppTestRunner.BACKEND.addUploadedBytes(code, uploadedBytes);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        // Waiting for the album name means the home list has loaded, so the ll_root tap lands on
        // the album row and not on an empty list.
        driver.await(() -> driver.texts().contains(albumName));
        driver.click("ll_root");
        driver.await(() -> driver.current() instanceof PhotoAlbumManagerActivity);
        return driver;
    }

    /**
     * Depth-first search that returns the parent of the first TextView whose text equals label,
     * that parent being the clickable tile; it returns null when no text matches, so a caller that
     * clicks the result fails with a NullPointerException if the label is not on screen.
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

    /**
     * Reads a view's current text by id; an id that is not in the layout gives a
     * NullPointerException, and a view that is not a TextView gives a ClassCastException.
     */
    private static String text(PhotoAlbumManagerActivity manager, int id) {
        return ((TextView) manager.findViewById(id)).getText().toString();
    }

    @Test
    public void homeAlbumOpensTheManagerWithNameStorageTilesAndPreview() {
        AppDriver driver = managerOf("Spring wedding", 0);
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        // The manager keeps the extras it was opened with in fields; the album code the backend
        // issues starts with "AL".
        assertEquals(1, manager.ownerShip);
        assertTrue(manager.albumId.startsWith("AL"));
        // the name comes with the extras; the time only with the album's info, which the information tile reads
        driver.await(() -> "Spring wedding".equals(text(manager, R.id.tv_photo_album_name))
                && !text(manager, R.id.tv_photo_album_time).isEmpty());
        // With nothing uploaded, the whole 10 GB shows as available.
        driver.await(() -> "可用存储: 10GB".equals(text(manager, R.id.tv_top_view_enable_cache)));
        // with space left the storage bar stays hidden
        assertFalse(manager.findViewById(R.id.ll_top_view).isShown());
        String label = manager.getString(R.string.photomanage_information);
        // The information tile opens the foundation settings and hands on the same album code
        // under the "albumCode" extra.
        tile(manager.getWindow().getDecorView(), label).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof FoundationSettingActivity);
        assertEquals(manager.albumId, driver.current().getIntent().getStringExtra("albumCode"));

        driver.back();
        driver.click("toolbar_right_text");
        assertTrue(driver.current() instanceof PreviewWebActivity);
        String token = AccountManager.getAccountManager().getLoginToken();
        // The preview URL ends with the album path and the login token, e.g. album AL5 and token t
        // give ".../album/AL5?token=t".
        assertTrue(driver.current().getIntent().getStringExtra("webUrl").endsWith("/album/" + manager.albumId + "?token=" + token));
        assertEquals("Spring wedding", driver.current().getIntent().getStringExtra("name"));
    }

    @Test
    public void fullStorageShowsTheStorageBarWhoseBuyOpensThePurchaseCentre() {
        AppDriver driver = managerOf("Spring wedding", TEN_GB);
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        // Storage arrives after the screen opens, so the test waits for the bar; with uploads
        // equal to the quota the available space is 0 and the bar is shown.
        driver.await(() -> manager.findViewById(R.id.ll_top_view).isShown());
        assertEquals("可用存储: 0KB", text(manager, R.id.tv_top_view_enable_cache));
        driver.click("ll_top_view_go_buy");
        assertTrue(driver.current() instanceof PurchaseCenterActivity);
        // The storage bar's buy button opens the purchase centre with buyType 1.
        assertEquals(1, driver.current().getIntent().getIntExtra("buyType", -1));
    }

    /**
     * The live grid (initCoreFunView) builds a copy tile but never places it, and nothing else on
     * the screen calls copy, so the copy is started through the presenter here.
     */
    @Test
    public void copyOpensCreateAlbumInCopyModeWithTheNewAlbum() {
        AppDriver driver = managerOf("Spring wedding", 0);
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        manager.getPresenter().copy(manager.albumId);
        driver.await(() -> driver.current() instanceof CreateAlbumActivity);
        assertTrue(driver.current().getIntent().getBooleanExtra("formCopyAlbum", false));
        String copyCode = driver.current().getIntent().getStringExtra("albumCode");
        // The copy is a new album, so its code differs from the source album's code while keeping
        // the same prefix.
        assertTrue(copyCode.startsWith("AL") && !copyCode.equals(manager.albumId));
    }

    /**
     * Waits a moment before the search and settles after the click, so the search sees the built
     * grid and the caller sees the screen the click led to.
     */
    private static void tapTile(AppDriver driver, PhotoAlbumManagerActivity manager, int label) {
        driver.aMomentLater();
        tile(manager.getWindow().getDecorView(), manager.getString(label)).performClick();
        driver.settle();
    }

    @Test
    public void watermarkWithNothingBoughtShowsNoCreditsAndLeadsToThePurchaseCentre() {
        AppDriver driver = managerOf("Spring wedding", 0);
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        tapTile(driver, manager, R.string.photomanage_watermark);
        driver.await(() -> driver.find("tv_last_count") != null);
        // With nothing bought, the watermark pop-up shows 0 remaining credits and its confirm
        // button offers to buy.
        assertEquals("0", PurchaseTest.text(driver, "tv_last_count"));
        assertEquals("去购买", PurchaseTest.text(driver, "btn_sure"));
        driver.clickLater("btn_sure");
        assertTrue(driver.current() instanceof PurchaseCenterActivity);
        // The pop-up's buy leads to the purchase centre with buyType 3 and funType 0.
        assertEquals(3, driver.current().getIntent().getIntExtra("buyType", -1));
        assertEquals(0, driver.current().getIntent().getIntExtra("funType", -1));
    }

    /** Spends the credit from the tile's pop-up; the next tap goes straight to the screen. */
    private static void spendThenGoStraightIn(AppDriver driver, int label, String count, String spend,
                                              Class<?> screen) {
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        tapTile(driver, manager, label);
        driver.await(() -> driver.find(count) != null);
        // The paid order gave exactly one credit; trim allows for padding around the count text.
        assertEquals("1", PurchaseTest.text(driver, count).trim());
        assertEquals("确定", PurchaseTest.text(driver, spend));
        driver.clickLater(spend);
        driver.await(() -> screen.isInstance(driver.current()));
        // After the credit is spent, tapping the same tile again opens the screen straight away,
        // with no pop-up.
        driver.back();
        tapTile(driver, manager, label);
        driver.await(() -> screen.isInstance(driver.current()));
    }

    @Test
    public void paidWatermarkAndBrandOrderGivesACreditThatUnlocksTheAlbum() {
        AppDriver driver = managerOf("Spring wedding", 0);
        PhotoAlbumManagerActivity manager = (PhotoAlbumManagerActivity) driver.current();
        // With no credits yet, the brand tile's pop-up right button leads to the purchase centre.
        tapTile(driver, manager, R.string.photomanage_Brand);
        driver.await(() -> driver.find("btn_custom_brand_right") != null);
        driver.clickLater("btn_custom_brand_right");
        assertTrue(driver.current() instanceof PurchaseCenterActivity);
        // the order is built from the price list: wait for it before choosing
        driver.await(() -> "19.9".equals(PurchaseTest.text(driver, "tv_buy_watermark_price")));
        // the brand comes preselected; the watermark is added to the same order
        driver.click("cl_watermark_container");
        driver.click("cb_pay_agreement");
        driver.click("btn_pay2");
        assertTrue(driver.current() instanceof PayActivity);
        driver.clickLater("btn_pay");
        // The test backend does not confirm the payment, so the pay screen reports failure;
        // marking the order paid in the backend is what grants the credits.
        driver.await(() -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        AppTestRunner.BACKEND.markOrderPaid(PurchaseTest.lastOrder());
        // Two backs leave the pay screen and then the purchase centre, returning to the manager.
        driver.back();
        driver.back();
        assertTrue(driver.current() instanceof PhotoAlbumManagerActivity);
        spendThenGoStraightIn(driver, R.string.photomanage_watermark, "tv_last_count", "btn_sure", WatermarkActivity.class);
        // Leaves the watermark screen so the next call starts from the manager, as the helper's
        // cast requires.
        driver.back();
        spendThenGoStraightIn(driver, R.string.photomanage_Brand, "tv_surplus_nums", "btn_custom_brand_right", SelfBrandActivity.class);
    }
}
