package com.lanvozo.photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start command (README): runs the app under Robolectric as its host, from the manifest's
 * application and launcher activity, with the backend stand-in running on 127.0.0.1 (AppTestRunner;
 * it prints the verification codes it "sends"), then plays the steps given in -Dsteps (";"-separated:
 * click:ID, type:ID=TEXT, sms:ID=PHONE (types the last code sent to PHONE), wait:MILLISECONDS,
 * back, release:VERSION=NOTES (the backend offers that app version), grant:PERMISSION,... (the user
 * allows those android.permission names), prints each new toast, the texts on the screen, and writes
 * a screenshot.
 * Not part of the test run (the pom leaves it out); run it with -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        String steps = System.getProperty("steps", "");
        int toasts = ShadowToast.shownToastCount();
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.startsWith("click:")) {
                driver.click(step.substring(6));
            } else if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                driver.type(parts[0], parts.length > 1 ? parts[1] : "");
            } else if (step.startsWith("sms:")) {
                String[] parts = step.substring(4).split("=", 2);
                driver.await(() -> AppTestRunner.BACKEND.lastVerifyCode(parts[1]) != null);
                driver.type(parts[0], AppTestRunner.BACKEND.lastVerifyCode(parts[1]));
            } else if (step.startsWith("wait:")) {
                long end = System.currentTimeMillis() + Long.parseLong(step.substring(5));
                driver.await(() -> System.currentTimeMillis() >= end);
            } else if (step.startsWith("release:")) {
                String[] parts = step.substring(8).split("=", 2);
                AppTestRunner.BACKEND.publishReleaseFile(parts[0], parts.length > 1 ? parts[1] : "", parts[0].getBytes("UTF-8"), false);
            } else if (step.startsWith("grant:")) {
                for (String name : step.substring(6).split(",")) {
                    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + name);
                }
            } else if (step.equals("back")) {
                driver.back();
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        System.out.println("screen: " + driver.current().getClass().getName());
        for (String text : driver.texts()) {
            System.out.println("  " + text);
        }
        File png = driver.screenshot(new File(System.getProperty("screenshot", "target/screenshots/screen.png")).getAbsoluteFile());
        System.out.println("screenshot: " + png.getPath());
    }
}
