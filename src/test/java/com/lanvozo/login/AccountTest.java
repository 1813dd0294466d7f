/*
 * Drives the app through its account screens with an AppDriver, reading verification codes
 * straight from AppTestRunner.BACKEND instead of from an SMS. atLogin and register are shared
 * steps. Each test starts from a fresh launch, so register is repeated wherever a registered PHONE
 * is needed. Waits go through driver.await, because the screens answer the backend asynchronously.
 */
package com.lanvozo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanvozo.login.login.LoginActivity;
import com.lanvozo.login.register.RegisterActivity;
import com.lanvozo.login.reset.ResetAccountActivity;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.lanvozo.photo.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, register with an SMS code and reset a forgotten password, against the backend
 * stand-in; logging in ends on the main screen, whose tabs show the user's data.
 */
public class AccountTest extends AppTest {
    /**
     * Every test registers and logs in with this one number, and the backend keys its codes and
     * albums by it.
     */
    public static final String PHONE = "13800001111";

    /** From the first launch to the login screen. */
    public static AppDriver atLogin() {
        AppDriver driver = new AppDriver();
        driver.launch();
        // On first launch, the right-hand button of the opening screen leads to login, as the next
        // assertion checks.
        driver.click("btn_right");
        assertTrue(driver.current() instanceof LoginActivity);
        return driver;
    }

    /** Registers PHONE with the password through the register screen; ends back on login. */
    public static void register(AppDriver driver, String password) {
        driver.click("tv_register");
        assertTrue(driver.current() instanceof RegisterActivity);
        driver.type("et_register_input_phone", PHONE);
        driver.click("tv_get_verify_code");
        // Waits until the backend has issued a code for PHONE, since the request is asynchronous.
        driver.await(() -> AppTestRunner.BACKEND.lastVerifyCode(PHONE) != null);
        driver.type("et_register_verify_code", AppTestRunner.BACKEND.lastVerifyCode(PHONE));
        driver.type("et_register_password", password);
        driver.type("et_register_password_again", password);
        // Ticks the agreement box; the register button is tapped only after it.
        driver.click("ll_agreement");
        driver.click("btn_register");
        driver.await(() -> driver.current() instanceof LoginActivity);
    }

    static String text(AppDriver driver, String id) {
        return ((EditText) driver.view(id)).getText().toString();
    }

    @Test
    public void registerHandsPhoneAndPasswordBackToLogin() {
        AppDriver driver = atLogin();
        register(driver, "secret1");
        // A successful register pre-fills the login form with the phone and password just used.
        assertEquals(PHONE, text(driver, "et_input_phone"));
        assertEquals("secret1", text(driver, "et_input_password"));
    }

    @Test
    public void registerRefusesAWrongCode() {
        AppDriver driver = atLogin();
        driver.click("tv_register");
        driver.type("et_register_input_phone", PHONE);
        driver.click("tv_get_verify_code");
        driver.await(() -> AppTestRunner.BACKEND.lastVerifyCode(PHONE) != null);
        // Picks a code sure to differ from the real one. If the issued code is "123456" it types
        // "654321", and otherwise "123456".
        String wrong = AppTestRunner.BACKEND.lastVerifyCode(PHONE).equals("123456") ? "654321" : "123456";
        driver.type("et_register_verify_code", wrong);
        driver.type("et_register_password", "secret1");
        driver.type("et_register_password_again", "secret1");
        driver.click("ll_agreement");
        driver.click("btn_register");
        driver.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("验证码错误"));
        // The refused register keeps the user on the register screen.
        assertTrue(driver.current() instanceof RegisterActivity);
    }

    @Test
    public void resetForgottenPasswordHandsTheNewOneBackToLogin() {
        AppDriver driver = atLogin();
        register(driver, "secret1");
        driver.click("tv_login_forget_password");
        assertTrue(driver.current() instanceof ResetAccountActivity);
        driver.type("et_reset_input_phone", PHONE);
        // Remembers the register code so the wait below can tell when a new code for the reset has
        // been issued.
        String registerCode = AppTestRunner.BACKEND.lastVerifyCode(PHONE);
        driver.click("tv_get_verify_code");
        driver.await(() -> !registerCode.equals(AppTestRunner.BACKEND.lastVerifyCode(PHONE)));
        String code = AppTestRunner.BACKEND.lastVerifyCode(PHONE);
        // The first attempt deliberately uses a wrong code, chosen the same way as in
        // registerRefusesAWrongCode.
        driver.type("et_reset_verify_code", code.equals("123456") ? "654321" : "123456");
        driver.type("et_reset_password", "newpass2");
        driver.type("et_reset_password_again", "newpass2");
        driver.click("btn_reset");
        driver.await(() -> driver.find("tv_verify_code_error") != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        driver.type("et_reset_verify_code", code);
        // btn_reset was tapped just before, so its click guard must be passed or this second tap
        // would be ignored.
        driver.passClickGuard();
        driver.click("btn_reset");
        driver.await(() -> driver.current() instanceof LoginActivity);
        assertEquals("newpass2", text(driver, "et_input_password"));
    }

    @Test
    public void loginOpensTheMainScreenWithTheUsersData() {
        AppDriver driver = atLogin();
        register(driver, "secret1");
        long now = System.currentTimeMillis();
        // The album runs from an hour ago to an hour from now, so it is current when the main
        // screen loads.
        AppTestRunner.BACKEND.addAlbum(PHONE, "Spring wedding", now - 3600000, now + 3600000);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> driver.current() instanceof MainActivity);
        assertTrue(AccountManager.getAccountManager().isLogin());
        // The home tab shows the album's name, and the mine tab then shows the phone.
        driver.await(() -> driver.texts().contains("Spring wedding"));
        driver.click("tv_tab_mine");
        driver.await(() -> driver.texts().contains(PHONE));
    }

    @Test
    public void loginRefusesAWrongPasswordAndWaitsForTheAgreement() {
        AppDriver driver = atLogin();
        register(driver, "secret1");
        driver.type("et_input_password", "secret2");
        driver.click("btn_login");
        // With the agreement not yet ticked, login opens a pop-up instead of sending; btn_left
        // closes it.
        assertTrue("the agreement pop-up asks first", driver.find("tv_info_1") != null);
        driver.click("btn_left");
        driver.click("ll_agreement_check");
        // The first tap started the button's guard, and the register step left a toast of its
        // own: pass the guard and wait for the login's answer itself.
        driver.passClickGuard();
        driver.click("btn_login");
        driver.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.current() instanceof LoginActivity);
        assertFalse(AccountManager.getAccountManager().isLogin());

        driver.type("et_input_phone", "");
        ShadowToast.reset();
        // Toasts were reset just before, so still having none after the tap shows the empty phone
        // produced no answer at all.
        driver.click("btn_login");
        assertTrue("an empty phone sends nothing", ShadowToast.getTextOfLatestToast() == null);
    }
}
