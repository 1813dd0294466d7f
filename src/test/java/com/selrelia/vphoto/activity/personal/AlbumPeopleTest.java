/*
 * Robolectric tests of an album's photographers, retouchers, auditors and AI retouch presets.
 * loggedInWithAlbum goes through registration and login in the UI, using the verify code read from
 * the test backend, then creates a "Wedding" album for PHONE. open starts a screen with the extras
 * the album manager's tiles put, taken from AccountManager's logged-in account, so it must come
 * after login. The other helpers count list rows, tap a child of a row, match toasts and look for
 * on-screen text, and the preset helpers chain the AI retouch screen's pop-ups.
 */
package com.selrelia.vphoto.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.selrelia.vphoto.activity.personal.auditor.AuditorSettingActivity;
import com.selrelia.vphoto.activity.personal.photographer.PhotographerActivity;
import com.selrelia.vphoto.activity.personal.retouch.RetoucherActivity;
import com.selrelia.vphoto.activity.personal.retouch.ai.AIRetouchActivity;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Album people (photographers, retouchers, auditors), opened with the Intent the album
 * manager's tiles send, after registering and logging in through the app.
 */
public class AlbumPeopleTest extends AppTest {
    /**
     * PHONE is the registering user, so that number is listed on the album from the start; INVITED
     * is the second number the tests invite.
     */
    static final String PHONE = "13800004444";
    static final String INVITED = "13900005555";

    /** Registers and logs in through the app; returns the code of a new album of that user. */
    public static String loggedInWithAlbum(AppDriver driver) {
        driver.launch();
        driver.click("btn_right");
        driver.click("tv_register");
        driver.type("et_register_input_phone", PHONE);
        driver.click("tv_get_verify_code");
        // The backend creates the code in the background; the await polls until one exists for
        // PHONE, and it is then typed in.
        driver.await(() -> AppTestRunner.BACKEND.lastVerifyCode(PHONE) != null);
        driver.type("et_register_verify_code", AppTestRunner.BACKEND.lastVerifyCode(PHONE));
        driver.type("et_register_password", "secret1");
        driver.type("et_register_password_again", "secret1");
        driver.click("ll_agreement");
        driver.click("btn_register");
        // Registration ends once LoginActivity is on top and its login button exists.
        driver.await(() -> driver.current().getClass().getSimpleName().equals("LoginActivity")
                && driver.find("btn_login") != null);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        // Login is complete once AccountManager reports a session.
        driver.await(() -> AccountManager.getAccountManager().isLogin());
        long now = System.currentTimeMillis();
        // The album runs from now to a day later (86400000 ms), and addAlbum returns its code.
        return AppTestRunner.BACKEND.addAlbum(PHONE, "Wedding", now, now + 86400000L);
    }

    /** The extras the album manager's personal tiles put (selfId as the text getUserId gives). */
    static void open(AppDriver driver, Class<?> screen, String albumCode) {
        AccountManager account = AccountManager.getAccountManager();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("albumCode", albumCode);
        // Phone, id and nickname come from the logged-in account, so these extras match the user
        // who owns the album.
        intent.putExtra("selfPhone", account.getUserPhone());
        intent.putExtra("selfId", account.getUserId());
        intent.putExtra("selfNickName", account.getNickName());
        driver.start(intent);
    }

    static boolean toasted(String text) {
        // A toast counts if it was shown with exactly this text or if the latest one contains it,
        // so a message with more words around the text still matches.
        return ShadowToast.showedToast(text)
                || (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    static int rows(AppDriver driver, String list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) driver.view(list)).getAdapter();
        // A list with no adapter yet counts as zero rows, so await can poll before loading ends.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static void rowChild(AppDriver driver, String list, int row, String idName) {
        RecyclerView recycler = (RecyclerView) driver.view(list);
        // The id is resolved from its name in the app package; a row that is not laid out makes
        // findViewHolderForAdapterPosition return null, and that throws here.
        int id = driver.current().getResources().getIdentifier(idName, "id", driver.current().getPackageName());
        recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        driver.settle();
    }

    static boolean shows(AppDriver driver, String text) {
        return driver.texts().contains(text);
    }

    @Test
    public void invitedPhotographerIsListedUntilRemoved() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, PhotographerActivity.class, album);
        // The owner's number on screen shows that the first list has loaded.
        driver.await(() -> shows(driver, PHONE));
        driver.click("tv_invite_photographer");
        driver.type("et_invite_input_phone", INVITED);
        driver.click("btn_sure");
        // The list then holds two rows: the owner and INVITED.
        driver.await(() -> shows(driver, INVITED) && rows(driver, "recycler_photographer") == 2);
        // the recent list offers the invited phone as already invited
        driver.await(() -> shows(driver, "已邀请"));

        // Row 1 is the invited photographer; deleting it leaves only the owner, while the recent
        // list keeps one row.
        rowChild(driver, "recycler_photographer", 1, "btn_delete_photographer");
        driver.await(() -> rows(driver, "recycler_photographer") == 1);
        driver.await(() -> shows(driver, "邀请"));
        assertEquals(1, rows(driver, "recycler_recent_photographer"));
    }

    @Test
    public void photographerInviteRefusesAnInvalidOrListedPhone() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, PhotographerActivity.class, album);
        driver.await(() -> shows(driver, PHONE));
        driver.click("tv_invite_photographer");
        // "12345" fails the phone-number check and PHONE is already listed, so each try is refused
        // with its toast and the list stays at one row.
        driver.type("et_invite_input_phone", "12345");
        driver.click("btn_sure");
        assertTrue(toasted("请输入正确的手机号码"));
        // Moving the clock past the click guard lets the second tap on btn_sure through.
        driver.passClickGuard();
        driver.type("et_invite_input_phone", PHONE);
        driver.click("btn_sure");
        assertTrue(toasted("该摄影师已被邀请"));
        assertEquals(1, rows(driver, "recycler_photographer"));
    }

    @Test
    public void retoucherInvitedAndAiCountsGoToThePurchaseCentre() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, RetoucherActivity.class, album);
        // The retoucher screen has loaded once its count text shows.
        driver.await(() -> shows(driver, "0次"));
        driver.click("tv_invite_retoucher");
        driver.type("et_invite_input_phone", INVITED);
        driver.click("btn_sure");
        driver.await(() -> shows(driver, INVITED));

        driver.click("ll_container_ai_go_buy");
        driver.await(() -> driver.current().getClass().getSimpleName().equals("PurchaseCenterActivity"));
        // The AI purchase link opens PurchaseCenterActivity with buyType 2 in its intent.
        assertEquals(2, driver.current().getIntent().getIntExtra("buyType", -1));
    }

    @Test
    public void auditorAddedByPhoneRemovedAfterConfirmingAndWeChatOutOfReach() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, AuditorSettingActivity.class, album);
        // A seven-digit number fails the phone check before any search.
        driver.type("et_auditor_input_phone", "1390000");
        driver.click("tv_search_auditor");
        assertTrue(toasted("请输入正确的手机号码"));

        driver.passClickGuard();
        driver.type("et_auditor_input_phone", INVITED);
        driver.click("tv_search_auditor");
        driver.await(() -> shows(driver, INVITED));
        // Deleting asks for confirmation; btn_sure confirms it and the list empties.
        rowChild(driver, "recycler_auditor", 0, "btn_delete_auditor");
        driver.click("btn_sure");
        driver.await(() -> rows(driver, "recycler_auditor") == 0);

        // the WeChat mini program needs WeChat, not installed here: the taps leave the screen as it is
        driver.click("btn_wechat_invite_auditor");
        driver.click("btn_start_audit");
        // The screen stays on top and the driver records no intent sent outside the app.
        assertEquals(AuditorSettingActivity.class, driver.current().getClass());
        assertNull(driver.lastOutside());
    }

    static String text(AppDriver driver, String idName) {
        return ((TextView) driver.view(idName)).getText().toString();
    }

    /** Saves the screen's values as a new preset through the name pop-up. */
    static void savePreset(AppDriver driver, String name) {
        // The guard is passed first because callers may have tapped just before. When the choice
        // between a new preset and overwriting appears, new is taken, and the name goes into the
        // pop-up's et_invite_input_phone field.
        driver.passClickGuard();
        driver.click("btn_save_preset");
        if (driver.find("ll_new_container") != null) {
            driver.click("ll_new_container");
            driver.click("btn_sure");
        }
        driver.type("et_invite_input_phone", name);
        driver.click("btn_sure");
        driver.await(() -> name.equals(text(driver, "tv_preset_name")));
    }

    /** Logs in with a new album and opens its AI retouch screen, once the retoucher's AI answer is in. */
    private static AppDriver aiRetouchOfANewAlbum() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, RetoucherActivity.class, album);
        // "0次" is shown before the AI answer; the open button only with it
        driver.await(() -> shows(driver, "0次") && driver.find("btn_open_ai_retouch") != null);
        driver.click("btn_open_ai_retouch");
        // The AI retouch screen is ready once it is on top and the lips value shows its starting
        // 30.
        driver.await(() -> driver.current().getClass().getSimpleName().equals("AIRetouchActivity")
                && "30".equals(text(driver, "tv_lips")));
        return driver;
    }

    @Test
    public void aiPresetSavedIsChosenRenamedAndDeleted() {
        AppDriver driver = aiRetouchOfANewAlbum();

        // Soft is saved with lips at 30; the slider then moves to 80, and Bright is saved with
        // that value.
        savePreset(driver, "Soft");
        ((SeekBar) driver.view("progress_lips")).setProgress(80);
        savePreset(driver, "Bright");

        // choosing "Soft" brings back its values
        driver.click("tv_preset_name");
        // The chooser lists both presets; picking row 0 and confirming brings the header back to
        // Soft and lips back to 30.
        driver.await(() -> driver.find("recycler_preset") != null && rows(driver, "recycler_preset") == 2);
        rowChild(driver, "recycler_preset", 0, "cl_container");
        driver.click("btn_sure");
        driver.await(() -> "Soft".equals(text(driver, "tv_preset_name")) && "30".equals(text(driver, "tv_lips")));

        // renamed in the manager, the chosen preset's header follows
        driver.click("tv_manager_preset");
        driver.await(() -> driver.find("tv_edit") != null);
        rowChild(driver, "recycler_preset", 0, "tv_edit");
        // The rename field starts with the current name "Soft", so the counter reads 4 of 20
        // characters.
        assertEquals("4/20", text(driver, "tv_preset_count"));
        driver.type("et_invite_input_phone", "Soft skin");
        driver.click("btn_sure");
        driver.await(() -> "Soft skin".equals(text(driver, "tv_preset_name")));

        // Row 1 is Bright: deleting it and confirming leaves one row, the next btn_sure closes the
        // manager, and reopening lists only Soft skin.
        rowChild(driver, "recycler_preset", 1, "tv_delete");
        driver.click("btn_sure");
        driver.await(() -> rows(driver, "recycler_preset") == 1);
        driver.click("btn_sure");
        driver.passClickGuard();
        driver.click("tv_manager_preset");
        driver.await(() -> shows(driver, "Soft skin") && !shows(driver, "Bright"));
    }

    @Test
    public void aiPresetRenamedThenOverwrittenKeepsItsNewName() {
        AppDriver driver = aiRetouchOfANewAlbum();
        savePreset(driver, "Soft");

        driver.passClickGuard();
        driver.click("tv_manager_preset");
        driver.await(() -> driver.find("tv_edit") != null);
        rowChild(driver, "recycler_preset", 0, "tv_edit");
        driver.type("et_invite_input_phone", "Soft skin");
        driver.click("btn_sure");
        driver.await(() -> "Soft skin".equals(text(driver, "tv_preset_name")));
        // The manager is closed so that the save button below is reachable.
        driver.click("img_close");

        // saved over the chosen preset: the list still names it as renamed
        driver.passClickGuard();
        driver.click("btn_save_preset");
        // ll_edit_container chooses to overwrite the chosen preset rather than create a new one,
        // and aMomentLater lets the save finish before the list is opened.
        driver.click("ll_edit_container");
        driver.click("btn_sure");
        driver.aMomentLater();
        driver.click("tv_preset_name");
        driver.await(() -> driver.find("recycler_preset") != null && rows(driver, "recycler_preset") == 1);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) driver.view("recycler_preset")).getAdapter();
        // The name is read from the adapter's data, not from a view, so it shows what the saved
        // list holds.
        assertEquals("Soft skin", ((GetPresetListResponse) ((BaseQuickAdapter<?, ?>) adapter).getData().get(0)).getName());
    }

    @Test
    public void aiAdjustmentConfirmedKeepsTheMovedSlider() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        // the intent RetoucherActivity's reset-settings button sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIRetouchActivity.class);
        intent.putExtra("albumCode", album);
        intent.putExtra("lastPresetId", -1);
        intent.putExtra("firstFormResetPreset", true);
        // These extras match the ones the reset-settings button puts.
        intent.putExtra("revisionType", 2);
        driver.start(intent);
        driver.await(() -> "30".equals(text(driver, "tv_lips")));
        ((SeekBar) driver.view("progress_lips")).setProgress(80);
        driver.click("btn_start_ai");
        // Starting the AI closes the screen; opening the same intent again shows 80, so the
        // confirmed slider value was kept.
        driver.await(() -> !driver.isOpen(AIRetouchActivity.class));

        driver.start(intent);
        driver.await(() -> "80".equals(text(driver, "tv_lips")));
    }
}
