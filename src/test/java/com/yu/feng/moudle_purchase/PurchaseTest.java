package com.yu.feng.moudle_purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.login.AccountTest;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.yu.feng.moudle_purchase.coupon.CouponActivity;
import com.yu.feng.moudle_purchase.pay.PayActivity;
import com.yu.feng.moudle_purchase.purchase_center.PurchaseCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stand.backend.Backend;

/** Purchase centre, and pay and coupons, against the backend stand-in. */
public class PurchaseTest extends AppTest {

    /** Registers and logs in through the app. */
    static AppDriver loggedIn() {
        AppDriver driver = AccountTest.atLogin();
        AccountTest.register(driver, "secret1");
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> !driver.isOpen(com.lanvozo.login.login.LoginActivity.class));
        return driver;
    }

    /** Opens the purchase centre the way its callers do. */
    static PurchaseCenterActivity centre(AppDriver driver, int buyType) {
        ARouter.getInstance().build("/purchase/PurchaseCenterActivity").withInt("buyType", buyType).navigation();
        driver.await(() -> driver.current() instanceof PurchaseCenterActivity);
        return (PurchaseCenterActivity) driver.current();
    }

    public static String text(AppDriver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    /** From the VIP tab, the gold level with both notices agreed, on to the pay screen. */
    static void payForGold(AppDriver driver) {
        centre(driver, 0);
        // The user's info selects the user's own tier as it arrives, so both answers come first.
        driver.await(() -> text(driver, "tv_gold_price").equals("399.0") && !text(driver, "tv_vip").isEmpty());
        driver.click("cl_gold_vip_container");
        driver.click("cb_pay_agreement");
        driver.click("btn_pay");
        assertTrue(driver.current() instanceof PayActivity);
        driver.await(() -> text(driver, "btn_pay").equals("确认支付 ￥399.0"));
    }

    public static String lastOrder() {
        List<String> orders = AppTestRunner.BACKEND.orderNumbers();
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    @Test
    public void vipPurchaseReachesPayWithItsPriceAndStaysUnpaid() {
        AppDriver driver = loggedIn();
        payForGold(driver);
        assertEquals("商品名称 金会员*1年", text(driver, "tv_commodity_name"));
        assertEquals("399.0", text(driver, "tv_price"));

        driver.click("btn_pay");
        driver.await(() -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), AppTestRunner.BACKEND.tradeCode(lastOrder()));
        assertTrue(driver.current() instanceof PayActivity);
    }

    @Test
    public void buyTypeOpensItsTab() {
        AppDriver driver = loggedIn();
        centre(driver, 1);
        assertEquals(View.VISIBLE, driver.view("sl_storage").getVisibility());
        assertEquals(null, driver.find("sl_vip"));
        RecyclerView kinds = (RecyclerView) driver.view("recycler_storage_buy_kind");
        driver.await(() -> kinds.getAdapter().getItemCount() == 3);
    }

    /** Grants the user one coupon, then opens the coupon list from the gold level's pay screen. */
    static RecyclerView couponListWith(AppDriver driver, String name, int couponType, double quota) {
        AppTestRunner.BACKEND.grantCoupon(AccountTest.PHONE, name, couponType, quota);
        payForGold(driver);
        driver.await(() -> text(driver, "tv_use_coupon").equals("有1张可用优惠券"));

        driver.click("cl_coupon_container");
        assertTrue(driver.current() instanceof CouponActivity);
        return (RecyclerView) driver.view("recycler_coupon");
    }

    @Test
    public void pickedCouponLowersTheTotal() {
        AppDriver driver = loggedIn();
        RecyclerView list = couponListWith(driver, "立减50元", Backend.COUPON_CASH, 50);
        list.getChildAt(0).performClick();
        driver.click("btn_confirm");

        assertTrue(driver.current() instanceof PayActivity);
        driver.await(() -> text(driver, "btn_pay").equals("确认支付 ￥349.0"));
        assertEquals("- ¥50.0", text(driver, "tv_use_coupon"));
        assertEquals("立减50元", text(driver, "tv_use_coupon_name"));
        driver.click("btn_pay");
        driver.await(() -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Double.valueOf(349.0), AppTestRunner.BACKEND.orderPayPrice(lastOrder()));
    }

    @Test
    public void discountCouponShowsItsRateToTheTenth() {
        AppDriver driver = loggedIn();
        RecyclerView list = couponListWith(driver, "85折", Backend.COUPON_DISCOUNT, 85);
        assertEquals("8.5", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_worth)).getText().toString());
        list.getChildAt(0).performClick();
        driver.click("btn_confirm");
        assertEquals("8.5折", text(driver, "tv_use_coupon"));
    }

    /** The user comes back from WeChat until the app has asked the server about the order. */
    static void backFromWechatUntil(AppDriver driver, java.util.function.BooleanSupplier shown) {
        driver.await(() -> {
            driver.awayAndBack();
            return shown.getAsBoolean();
        });
    }

    @Test
    public void orderMarkedPaidByTheTestShowsSuccessOnReturnFromWechat() {
        AppDriver driver = loggedIn();
        payForGold(driver);
        driver.click("rl_wechat_pay");
        driver.click("btn_pay");
        // Nothing comes back from WeChat: the order is still unpaid when the user returns.
        backFromWechatUntil(driver, () -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), AppTestRunner.BACKEND.tradeCode(lastOrder()));

        String first = lastOrder();
        // A moment later (the pay button takes one click a second) the user pays again.
        driver.passClickGuard();
        driver.click("btn_pay");
        driver.await(() -> !first.equals(lastOrder()) && AppTestRunner.BACKEND.tradeCode(lastOrder()) == 0);
        AppTestRunner.BACKEND.markOrderPaid(lastOrder());
        // The server's check decides: the success popup shows the amount and the pay way.
        backFromWechatUntil(driver, () -> driver.find("btn_sure") != null);
        assertEquals("支付金额: ￥399.0", text(driver, "tv_total_price"));
        assertEquals("使用微信支付", text(driver, "tv_pay_type"));
        driver.click("btn_sure");
        assertFalse(driver.isOpen(PayActivity.class));
    }

    @Test
    public void paidVipOrderShowsTheLevelInMineAndThePurchaseCentre() {
        AppDriver driver = loggedIn();
        payForGold(driver);
        driver.click("btn_pay");
        driver.await(() -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        AppTestRunner.BACKEND.markOrderPaid(lastOrder());
        driver.back();
        driver.back();
        driver.click("tv_tab_mine");
        driver.await(() -> driver.find("cl_vip_silver_gold_container") != null);
        assertEquals("剩余365天", text(driver, "tv_residue_date"));
        centre(driver, 0);
        driver.await(() -> "金会员".equals(text(driver, "tv_vip")));
    }
}
