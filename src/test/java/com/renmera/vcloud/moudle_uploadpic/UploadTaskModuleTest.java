/*
 * Tests the upload-settings screen and the task picker of the upload module by starting each
 * directly with an Intent. The settings test checks the values written to SharedPreUtil and that
 * they come back on reopening. The picker tests log in a separate account, seed tasks in
 * AppTestRunner.BACKEND, and check listing, search, paging and the choice sent over RxBusUtil.
 */
package com.renmera.vcloud.moudle_uploadpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.login.login.LoginActivity;
import com.lanvozo.moudle_base.rxbusbean.UploadChoostTaskBean;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.Message;
import com.lanvozo.moudle_base.utils.RxBusUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListItemBean;
import com.renmera.vcloud.moudle_uploadpic.uibindtasks.AssTaskAdapter;
import com.renmera.vcloud.moudle_uploadpic.uibindtasks.PhotoToTaskActivity;
import com.renmera.vcloud.moudle_uploadpic.uisettings.UploadSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload-task module: the upload settings screen and the task picker. Nothing in the app
 * opens them yet, so they are started with the Intent their caller would send.
 */
public class UploadTaskModuleTest extends AppTest {
    /**
     * An account of its own, so its tasks are kept apart from other test classes' accounts.
     */
    private static final String PHONE = "13800002222";

    @Test
    public void uploadSettingsSaveJpgSizeAndRawSwitch() {
        AppDriver driver = new AppDriver();
        Context app = RuntimeEnvironment.getApplication();
        driver.start(new Intent(app, UploadSetActivity.class));
        // tv_sup_big stores 1 under SP_UPLOADPIC_JPG and the switch stores true under
        // SP_UPLOADPIC_RAW; the default given to each read differs from the expected value, so a
        // missing key fails.
        driver.click("tv_sup_big");
        driver.click("raw_upload_switch");
        assertEquals(1, SharedPreUtil.getInt(app, "SP_UPLOADPIC_JPG", 0));
        assertTrue(SharedPreUtil.getBoolean(app, "SP_UPLOADPIC_RAW", false));

        driver.back();
        // Reopening must show the saved switch state, and tv_big then stores 0.
        driver.start(new Intent(app, UploadSetActivity.class));
        assertTrue(((Switch) driver.view("raw_upload_switch")).isChecked());
        driver.click("tv_big");
        assertEquals(0, SharedPreUtil.getInt(app, "SP_UPLOADPIC_JPG", 1));
    }

    @Test
    public void taskPickerListsTheUsersTasksSearchesAndSendsTheChoice() {
        AppDriver driver = loggedIn();
        String weddingId = AppTestRunner.BACKEND.addTask(PHONE, "Spring wedding", 1700000000000L, 1700003600000L);
        AppTestRunner.BACKEND.addTask(PHONE, "City concert", 1700100000000L, 1700103600000L);
        final List<UploadChoostTaskBean> chosen = new ArrayList<>();
        // Subscribed before the picker starts, so the choice message sent on a click isn't missed.
        RxBusUtil.getInstance().toObserverable().subscribe(o -> {
            if (o instanceof Message && "rxbus_taskid_change".equals(((Message) o).getType())) {
                chosen.add((UploadChoostTaskBean) ((Message) o).getObject());
            }
        });

        // The picker reads its arguments from a Bundle under the extra key PhotoToTaskActivity; an
        // empty taskId and isSendBt true are sent.
        Bundle extras = new Bundle();
        extras.putString("taskId", "");
        extras.putBoolean("isSendBt", true);
        Context app = RuntimeEnvironment.getApplication();
        driver.start(new Intent(app, PhotoToTaskActivity.class).putExtra("PhotoToTaskActivity", extras));
        driver.await(() -> driver.texts().contains("City concert") && driver.texts().contains("Spring wedding"));
        // The unbound label shows when the given taskId is empty.
        assertTrue(driver.texts().contains(app.getString(com.selrelia.vphoto.R.string.task_unbound)));

        ((SearchView) driver.view("sv_taskName")).setQuery("wedding", true);
        driver.await(() -> !driver.texts().contains("City concert"));
        assertTrue(driver.texts().contains("Spring wedding"));

        RecyclerView list = (RecyclerView) driver.view("rv_search");
        // Position 1 is the one matching task, after the list's header row, which names skips.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertEquals(1, chosen.size());
        assertEquals(weddingId, chosen.get(0).getTaskId());
        assertEquals("Spring wedding", chosen.get(0).getTaskName());
        // The message must carry the chosen task's id and name and the isSendBt flag passed in,
        // and the picker then closes.
        assertTrue(chosen.get(0).isSendBt());
        assertFalse(driver.isOpen(PhotoToTaskActivity.class));
    }

    @Test
    public void taskPickerLoadsMoreOfTheSearchedTasksOnly() {
        AppDriver driver = loggedIn();
        AppTestRunner.BACKEND.addTask(PHONE, "City concert 1", 1700100000000L, 1700103600000L);
        // 24 tasks are seeded: 22 weddings between two concerts, so neither the full list nor the
        // search results fit in the first load.
        for (int i = 1; i <= 22; i++) {
            AppTestRunner.BACKEND.addTask(PHONE, "Spring wedding " + i, 1700000000000L, 1700003600000L);
        }
        AppTestRunner.BACKEND.addTask(PHONE, "City concert 2", 1700100000000L, 1700103600000L);
        Bundle extras = new Bundle();
        extras.putString("taskId", "");
        extras.putBoolean("isSendBt", true);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), PhotoToTaskActivity.class).putExtra("PhotoToTaskActivity", extras));
        RecyclerView list = (RecyclerView) driver.view("rv_search");
        AssTaskAdapter adapter = (AssTaskAdapter) list.getAdapter();
        // After the first load the adapter holds 21 entries, headers included, and they contain
        // the last concert added.
        driver.await(() -> adapter.getData().size() == 21 && names(adapter).contains("City concert 2"));

        ((SearchView) driver.view("sv_taskName")).setQuery("wedding", true);
        driver.await(() -> adapter.getData().size() == 21 && !names(adapter).contains("City concert 2"));
        // Scrolling to the last item triggers loading more; after the search every added entry
        // must still be a wedding task.
        list.scrollToPosition(adapter.getItemCount() - 1);
        driver.await(() -> adapter.getData().size() > 21);
        List<String> names = names(adapter);
        // All 22 weddings, each once, must be listed after paging.
        assertEquals(22, names.size());
        for (int i = 1; i <= 22; i++) {
            assertTrue(names.contains("Spring wedding " + i));
        }
    }

    /** The task names in the picker's list, without its header. */
    private static List<String> names(AssTaskAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (TaskListItemBean item : adapter.getData()) {
            if (!item.isHeader) {
                names.add(item.getTastName());
            }
        }
        return names;
    }

    /** Registers PHONE and logs in through the login screen. */
    private static AppDriver loggedIn() {
        // Agrees on the splash overlay, registers with the code the backend issued, then logs in.
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("btn_right");
        driver.click("tv_register");
        driver.type("et_register_input_phone", PHONE);
        driver.click("tv_get_verify_code");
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
