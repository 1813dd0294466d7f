/*
 * Builds a logged-in state through the UI alone: from the launch screen it opens registration,
 * requests a verification code, reads that code back from the test backend, registers with a fixed
 * password and then logs in on the login screen that follows. The returned driver shows whatever
 * screen follows a successful login.
 */
package com.lanvozo.moudle_base;

import com.lanvozo.login.login.LoginActivity;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTestRunner;

/** Test helper: a user registered and logged in through the app's own register and login screens. */
final class Session {
    static final String PHONE = "13800002222";

    private Session() {
    }

    static AppDriver loggedIn() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("btn_right");
        driver.click("tv_register");
        driver.type("et_register_input_phone", PHONE);
        driver.click("tv_get_verify_code");
        // The code only exists once the request has reached the backend, so the wait keeps the
        // next step from typing a null.
        driver.await(() -> AppTestRunner.BACKEND.lastVerifyCode(PHONE) != null);
        driver.type("et_register_verify_code", AppTestRunner.BACKEND.lastVerifyCode(PHONE));
        driver.type("et_register_password", "secret1");
        driver.type("et_register_password_again", "secret1");
        driver.click("ll_agreement");
        driver.click("btn_register");
        driver.await(() -> driver.current() instanceof LoginActivity);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> AccountManager.getAccountManager().isLogin());
        return driver;
    }
}
