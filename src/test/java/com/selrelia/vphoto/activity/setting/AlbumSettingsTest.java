package com.selrelia.vphoto.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.selrelia.vphoto.activity.setting.encryption.EncryptionActivity;
import com.selrelia.vphoto.activity.setting.kind.ItemDragCallback;
import com.selrelia.vphoto.activity.setting.kind.KindActivity;
import com.selrelia.vphoto.activity.setting.kind.KindAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Album settings screens (J22 tags, J25 encryption), opened the way the album manager's tiles
 * open them (an Intent with albumCode), after logging in through the app.
 */
public class AlbumSettingsTest extends AppTest {
    static final String PHONE = "13800002222";

    /** Registers and logs in through the app; returns the code of a new album of that user. */
    static String loggedInWithAlbum(AppDriver driver) {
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
        driver.await(() -> driver.current() instanceof com.lanvozo.login.login.LoginActivity);
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> AccountManager.getAccountManager().isLogin());
        long now = System.currentTimeMillis();
        return AppTestRunner.BACKEND.addAlbum(PHONE, "Wedding", now, now + 86400000L);
    }

    static void open(AppDriver driver, Class<?> screen, String albumCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("albumCode", albumCode);
        driver.start(intent);
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text)
                || (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    static void addTag(AppDriver driver, String name) {
        driver.click("btn_add_kind");
        driver.type("et_input_url", name);
        driver.click("btn_right");
    }

    static void rowChild(AppDriver driver, int row, String idName) {
        RecyclerView list = (RecyclerView) driver.view("recycler_kind");
        int id = driver.current().getResources().getIdentifier(idName, "id", driver.current().getPackageName());
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        driver.settle();
    }

    @Test
    public void passwordModeRefusesAnEmptyPassword() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, EncryptionActivity.class, album);
        driver.click("cl_password");
        driver.type("et_input_password", "");
        driver.click("btn_save");
        driver.await(() -> toasted("请输入相册密码"));

    }

    static void pause() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
