/*
 * Publishes a release on the test backend, runs the UpdateUtils check on the launch screen and
 * reads the prompt that appears. The check helper clears the shared events buffer, registers a
 * listener that appends complete or error: plus the message, waits for the complete event and
 * requires that nothing else was recorded, so each test starts from a finished check with no
 * error.
 */
package com.lanvozo.moudle_base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;

import org.junit.Test;

/**
 * App update check: UpdateUtils asks myInfo/updateApp and offers the published release only
 * when it is newer than the app's version (1.7.7). Nothing in the app calls it yet, so the test
 * runs it on the screen shown after the launch.
 */
public class UpdateCheckTest extends AppTest {

    /**
     * Written by the listener registered in check and read by the tests' await conditions,
     * including the download failure that arrives after check has returned.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void newerReleaseShowsThePromptWithItsNotes() {
        AppTestRunner.BACKEND.publishRelease("1.8.0", "Faster uploads,New albums", "http://127.0.0.1/app.apk", false);
        AppDriver driver = check();
        // The published 1.8.0 shows with a leading v, and the comma in the notes becomes a line
        // break: "Faster uploads,New albums" reads as two lines.
        assertEquals("v1.8.0", ((TextView) driver.view("tv_new_version")).getText().toString());
        assertEquals("Faster uploads\nNew albums", ((TextView) driver.view("tv_update_info")).getText().toString());
        driver.click("btn_not_update");
        // Declining closes the prompt, so the update button is no longer found in any shown
        // window.
        assertNull(driver.find("btn_update"));
    }

    @Test
    public void sameOrOlderReleaseShowsNoPrompt() {
        AppTestRunner.BACKEND.publishRelease("1.7.7", "Nothing new", "http://127.0.0.1/app.apk", false);
        // A release equal to the app's version and an older one both leave the prompt out; each
        // check launches a fresh driver.
        assertNull(check().find("btn_update"));
        AppTestRunner.BACKEND.publishRelease("1.6.9", "Older", "http://127.0.0.1/app.apk", false);
        assertNull(check().find("btn_update"));
    }

    @Test
    public void forcedUpdateLeavesOnlyTheUpdateButton() {
        AppTestRunner.BACKEND.publishRelease("2.0.0", "Required", "http://127.0.0.1/app.apk", true);
        AppDriver driver = check();
        // view throws when nothing shown carries that id, so this line is itself the check that
        // the update button is offered.
        driver.view("btn_update");
        assertNull(driver.find("btn_not_update"));
    }

    @Test
    public void failedDownloadClosesItsProgressAndReportsTheError() {
        AppTestRunner.BACKEND.publishRelease("1.8.0", "Fixes", "http://127.0.0.1:1/app.apk", false);
        AppDriver driver = check();
        driver.click("btn_update");
        // The release URL points at port 1 on the local host, where the download is expected to
        // fail; the wait passes once an error has been appended after the earlier complete and the
        // progress view is no longer shown.
        driver.await(() -> events.indexOf("error:") >= 0 && driver.find("progress_updating") == null);
    }

    /** Launches the app, runs the update check on the shown screen and waits for its end. */
    private AppDriver check() {
        AppDriver driver = new AppDriver();
        driver.launch();
        // Cleared after the launch so that events from an earlier check do not count for this one.
        events.setLength(0);
        UpdateUtils.initUpdatePop(driver.current());
        UpdateUtils.startUpdate(new UpdateUtils.UpdateListener() {
            @Override
            public void onUpdateStart() {
            }

            @Override
            public void onUpdateCheckSuccess() {
            }

            @Override
            public void onComplete() {
                events.append("complete");
            }

            @Override
            public void onUpdateError(String msg) {
                events.append("error:").append(msg);
            }

            @Override
            public void onUpdateSuccess() {
            }

            @Override
            public void onUpdateDownApkSuccess() {
            }
        }, 0);
        driver.await(() -> events.indexOf("complete") >= 0);
        // Exactly complete means onUpdateError was not called during the check itself.
        assertEquals("complete", events.toString());
        return driver;
    }
}
