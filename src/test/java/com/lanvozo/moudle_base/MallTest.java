/*
 * Drives the mall screen through AppDriver against the test backend: each test seeds goods with
 * AppTestRunner.BACKEND, starts MallActivity on its first tab and waits until the commodity list
 * holds the expected row count. From there the tests tap a row into the detail screen, rebind the
 * list's adapter directly, call the loading dialog of the activity or its tab, or start a second
 * driver to see what is shown once the catalog is cleared.
 */
package com.lanvozo.moudle_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.dao.realmbean.ExhibitionCommodityBean;
import com.lanvozo.moudle_base.mall.detail.CommodityDetailActivity;
import com.lanvozo.moudle_base.mall.main.CommodityAdapter;
import com.lanvozo.moudle_base.mall.main.MallActivity;
import com.lanvozo.moudle_base.mall.main.MallCommodityFragment;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Mall: the album tab lists the goods on sale, a tap opens the detail, the Realm cache stands in when the list is empty. */
public class MallTest extends AppTest {

    /**
     * Counts the rows bound to the commodity list and reads 0 while no adapter is set yet, so
     * await can poll it before the first answer arrives.
     */
    private static int rows(AppDriver driver) {
        RecyclerView list = (RecyclerView) driver.view("rv_commodity");
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Intent mall() {
        // nothing in the app opens the mall yet: its intent, first tab
        return new Intent(BaseApplication.mContext, MallActivity.class).putExtra("index", 0);
    }

    @Test
    public void albumTabListsGoodsAndTapOpensDetail() {
        AppTestRunner.BACKEND.addGoods(1, 1, 501L, "直播相册年卡", "399");
        AppDriver driver = new AppDriver();
        driver.start(mall());
        driver.await(() -> rows(driver) == 1);
        assertTrue(driver.texts().contains("直播相册年卡"));

        RecyclerView list = (RecyclerView) driver.view("rv_commodity");
        // Clicks the bound row itself; settle then starts the activity that the click asked for
        // and pushes it on the driver's stack.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertTrue(String.valueOf(driver.current()), driver.current() instanceof CommodityDetailActivity);
        // The id given to the seeded goods reaches the detail screen as its goodsId extra, read
        // here with 0 as the default.
        assertEquals(501L, driver.current().getIntent().getLongExtra("goodsId", 0));
        assertEquals("直播相册年卡", ((TextView) driver.view("tv_title")).getText().toString());
        assertEquals("直播相册年卡", ((TextView) driver.view("tv_album_option_value")).getText().toString());
        assertTrue("the album commodity shows its option row", driver.view("layout_commodity_album_option").isShown());
    }

    @Test
    public void rowReboundWithoutPromotionDropsTheOldTag() {
        AppTestRunner.BACKEND.addGoods(1, 1, 503L, "直播相册", "99");
        AppDriver driver = new AppDriver();
        driver.start(mall());
        driver.await(() -> rows(driver) == 1);
        CommodityAdapter adapter = (CommodityAdapter) ((RecyclerView) driver.view("rv_commodity")).getAdapter();

        // Binds one item whose tag argument is set, then one with that argument empty, so the same
        // row is bound twice; the last assertion passes only if the second binding clears the tag
        // text instead of leaving it shown.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new ExhibitionCommodityBean(1L, 503L, 1, "", "直播相册", "99", "限时八折", ""))));
        driver.settle();
        assertTrue(driver.texts().contains("限时八折"));
        adapter.setNewData(new ArrayList<>(Arrays.asList(new ExhibitionCommodityBean(2L, 504L, 1, "", "直播相册月卡", "39", "", ""))));
        driver.settle();
        assertTrue(driver.texts().contains("直播相册月卡"));
        assertFalse("the row keeps no tag of the item before it", driver.texts().contains("限时八折"));
    }

    @Test
    public void mallShowsItsDelayedLoading() {
        AppDriver driver = new AppDriver();
        MallActivity mall = (MallActivity) driver.start(mall());
        // The test passes when showing the dialog and settling the main looper afterwards raise no
        // exception.
        mall.showLoadingDialogSpec("加载中...", 500);
        driver.settle();
    }

    @Test
    public void mallTabShowsItsDelayedLoading() {
        AppDriver driver = new AppDriver();
        MallActivity mall = (MallActivity) driver.start(mall());
        // The first fragment held by the activity's fragment manager is taken to be the commodity
        // tab.
        MallCommodityFragment tab = (MallCommodityFragment) mall.getSupportFragmentManager().getFragments().get(0);
        tab.showLoadingDialogSpec("加载中...", 500);
        driver.settle();
    }

    @Test
    public void emptyCatalogFallsBackToCachedGoods() {
        AppTestRunner.BACKEND.addGoods(1, 1, 502L, "直播相册", "99");
        AppDriver first = new AppDriver();
        first.start(mall());
        // The first driver's load is the one that leaves goods behind for the second driver to
        // show.
        first.await(() -> rows(first) == 1);

        AppTestRunner.BACKEND.clearGoods(1);
        AppDriver second = new AppDriver();
        second.start(mall());
        // The backend now returns no goods for this catalog, so the single row awaited here can
        // only come from what the first load left behind.
        second.await(() -> rows(second) == 1);
        assertTrue("the cached row is shown", second.texts().contains("直播相册"));
    }
}
