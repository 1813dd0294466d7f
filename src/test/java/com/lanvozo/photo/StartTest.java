/*
 * Drives the app from a cold launch through the splash screen's consent overlay and the
 * user-agreement and privacy pages. The tests check which activity is on top, the stored
 * first-launch flag, the URL each page's WebView loads, and the result code the agreement page
 * hands back.
 */
package com.lanvozo.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanvozo.login.agreement.AgreementActivity;
import com.lanvozo.login.agreement.PrivacyActivity;
import com.lanvozo.login.login.LoginActivity;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.constants.constants.H5UrlConstants;
import com.lanvozo.moudle_base.utils.SharedPreUtil;

import org.junit.Test;

/** Start and agreement pages, through the app as its manifest joins it. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsPrivacyOverlayAndAgreeingOpensLogin() {
        // SharedPreUtil reads below go through BaseApplication.mContext, so the application's
        // onCreate must already have set it.
        assertNotNull("PhotoApplication ran BaseApplication.onCreate", BaseApplication.mContext);
        AppDriver driver = new AppDriver();
        assertTrue(driver.launch() instanceof SplashActivity);
        assertTrue(driver.view("cl_pop").isShown());

        driver.click("btn_right");

        // The default passed is true, so this passes only when agreeing has stored the flag as
        // false, not when the key is missing.
        assertFalse(SharedPreUtil.getBoolean(BaseApplication.mContext, SpConstants.FIRST_IN, true));
        assertTrue(driver.current() instanceof LoginActivity);
        assertFalse(driver.isOpen(SplashActivity.class));

        // A second driver launches again in the same test, so the stored flag must already make
        // the splash go straight to login.
        AppDriver second = new AppDriver();
        second.launch();
        assertTrue("a later launch skips the overlay", second.current() instanceof LoginActivity);
    }

    @Test
    public void agreementAndPrivacyPagesReturn12301WithoutData() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("tv_agreement");
        assertTrue(driver.current() instanceof AgreementActivity);
        WebView web = (WebView) driver.view("web_agreement");
        assertEquals(H5UrlConstants.url_user_agreement, shadowOf(web).getLastLoadedUrl());

        AgreementActivity page = (AgreementActivity) driver.current();
        // Leaving through onBackClick must finish with result code 12301 and no result Intent;
        // settle then lets the splash screen resume before it is checked.
        page.onBackClick();
        assertEquals(12301, shadowOf(page).getResultCode());
        assertNull(shadowOf(page).getResultIntent());
        driver.settle();
        assertTrue(String.valueOf(driver.current()), driver.current() instanceof SplashActivity);
        assertTrue("the overlay waits for consent again", driver.view("cl_pop").isShown());

        // Clicking from the resumed overlay shows the links stay usable after a round trip.
        driver.click("tv_privacy");
        assertTrue(driver.current() instanceof PrivacyActivity);
        assertEquals(H5UrlConstants.URL_USER_PRIVACY_POLICY, shadowOf((WebView) driver.view("web_agreement")).getLastLoadedUrl());
    }
}
