/*
 * Drives the album settings screens end to end under Robolectric: each test registers and logs a
 * phone number in through the real login screens, has the fake backend create an album, opens one
 * settings activity with that album's code, taps and types like a user, then reads the saved
 * values back through the app's own API. The shared helpers wait on toasts, the loading dialog and
 * backend state rather than fixed delays, because the screens load and save asynchronously.
 * Gallery and camera replies are scripted so picture and video uploads run without a real device.
 */
package com.selrelia.vphoto.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.bean.GetAlbumBannerResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetLauncherPageResponse;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.http.ModuleApiImpl;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;
import com.lanvozo.photo.AppTestRunner;
import com.selrelia.vphoto.activity.setting.advertising.TopAdvertisingActivity;
import com.selrelia.vphoto.activity.setting.browse.BrowseSettingActivity;
import com.selrelia.vphoto.activity.setting.encryption.EncryptionActivity;
import com.selrelia.vphoto.activity.setting.foundation.FoundationSettingActivity;
import com.selrelia.vphoto.activity.setting.launcher.LauncherActivity;
import com.selrelia.vphoto.activity.setting.main_function.MainFunctionSettingActivity;
import com.selrelia.vphoto.activity.setting.picquality.PicQualityActivity;
import com.selrelia.vphoto.activity.setting.share.ShareSettingActivity;
import com.selrelia.vphoto.activity.setting.watermark.WatermarkActivity;
import com.selrelia.vphoto.activity.setting.kind.ItemDragCallback;
import com.selrelia.vphoto.activity.setting.kind.KindActivity;
import com.selrelia.vphoto.activity.setting.kind.KindAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Album settings screens, opened the way the album manager's tiles open them (an
 * Intent with albumCode and the extras of that tile), after logging in through the app. What a
 * screen saved is read back from the backend through the app's own API.
 */
public class AlbumSettingsTest extends AppTest {
    /**
     * One number serves every test; each test makes a new AppDriver, and addAlbum and
     * lastVerifyCode look up data by this number.
     */
    static final String PHONE = "13800002222";

    /** Registers and logs in through the app; returns the code of a new album of that user. */
    static String loggedInWithAlbum(AppDriver driver) {
        // Steps follow the app's own flow: register with a code the backend issued, then log in,
        // so AccountManager holds a real session before any settings call.
        driver.launch();
        driver.click("btn_right");
        driver.click("tv_register");
        driver.type("et_register_input_phone", PHONE);
        driver.click("tv_get_verify_code");
        // The verification code is sent asynchronously, so typing waits until the backend has
        // recorded one for this number.
        driver.await(() -> AppTestRunner.BACKEND.lastVerifyCode(PHONE) != null);
        driver.type("et_register_verify_code", AppTestRunner.BACKEND.lastVerifyCode(PHONE));
        driver.type("et_register_password", "secret1");
        driver.type("et_register_password_again", "secret1");
        driver.click("ll_agreement");
        driver.click("btn_register");
        // Registration ends by returning to the login screen; the next clicks only make sense once
        // it is current.
        driver.await(() -> driver.current() instanceof com.lanvozo.login.login.LoginActivity);
        // the login screen's fast-click guard reads the wall clock (System.currentTimeMillis)
        try {
            // A real sleep is used because the guard compares System.currentTimeMillis, which only
            // moves with real time.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        driver.click("ll_agreement_check");
        driver.click("btn_login");
        driver.await(() -> AccountManager.getAccountManager().isLogin());
        long now = System.currentTimeMillis();
        // The album runs from now for 86400000 ms, that is 24 hours, so it is current while the
        // test runs.
        return AppTestRunner.BACKEND.addAlbum(PHONE, "Wedding", now, now + 86400000L);
    }

    /**
     * Opens a screen the way a manager tile does, with only albumCode as an extra, and returns
     * once its first load is done.
     */
    static void open(AppDriver driver, Class<?> screen, String albumCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("albumCode", albumCode);
        driver.start(intent);
        // At least 300 ms must pass as well, since the loading message may not be shown yet right
        // after start and its absence alone would end the wait too early.
        long loaded = System.currentTimeMillis() + 300;
        // the saved settings arrive first (their answer closes the loading dialog): a late one would
        // undo the taps that follow (a switch, a mode, a crop) or the values read back
        driver.await(() -> System.currentTimeMillis() > loaded && driver.find("tv_loading_message") == null);
    }

    /**
     * Matches any toast shown with exactly this text, or a latest toast that contains it, so texts
     * with extra words also count.
     */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text)
                || (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    /**
     * Opens the add-tag dialog, enters the name and confirms it with the dialog's right button.
     */
    static void addTag(AppDriver driver, String name) {
        driver.click("btn_add_kind");
        driver.type("et_input_url", name);
        driver.click("btn_right");
    }

    /**
     * Shorthand for the tag list, the only list the tag tests tap into.
     */
    static void rowChild(AppDriver driver, int row, String idName) {
        rowChild(driver, "recycler_kind", row, idName);
    }

    /**
     * Resolves the child id by name at run time from the current activity's resources, so the
     * helper works for any screen's row layout.
     */
    static void rowChild(AppDriver driver, String listId, int row, String idName) {
        RecyclerView list = (RecyclerView) driver.view(listId);
        int id = driver.current().getResources().getIdentifier(idName, "id", driver.current().getPackageName());
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition gives null
        // and this line throws.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        driver.settle();
    }

    /** The host's gallery and camera answer with a PNG file that the test makes. */
    static File pictures(AppDriver driver) {
        // Granted up front so picking or capturing does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try {
            // A 64 by 40 RGB image with a filled 20 by 20 square at (8, 8) gives a small but real
            // PNG that decodes like a photo.
            BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().fillRect(8, 8, 20, 20);
            ImageIO.write(image, "png", picture);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Both the content chooser and the pick action answer with the same file URI, so either
        // path a screen takes gets the same picture.
        driver.answer(Intent.ACTION_GET_CONTENT, request -> new Intent().setData(Uri.fromFile(picture)));
        driver.answer(Intent.ACTION_PICK, request -> new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /**
     * Blocks until the call emits its first result and unwraps the data, so backend state can be
     * read synchronously inside asserts and await conditions.
     */
    static <T> T read(io.reactivex.Observable<com.lanvozo.moudle_base.http.BaseResultBean<T>> call) {
        return call.blockingFirst().getData();
    }

    static ModuleApiImpl api() {
        return ModuleApiImpl.getInstance();
    }

    @Test
    public void basicInfoIsSaved() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        // The current album info supplies the extras that the basic-info tile would pass, so the
        // screen starts filled in.
        GetAlbumInfoResponse info = read(api().getAlbum(album));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoundationSettingActivity.class);
        intent.putExtra("albumName", info.getName());
        intent.putExtra("cityId", info.getCityId());
        intent.putExtra("subName", info.getSubtitle());
        intent.putExtra("startTime", info.getStartTime());
        intent.putExtra("endTime", info.getEndTime());
        intent.putExtra("cityName", info.getCityName());
        intent.putExtra("liveAddress", info.getAddress());
        intent.putExtra("liveDes", info.getActivityIntroduction());
        intent.putExtra("albumCode", album);
        driver.start(intent);
        assertEquals("Wedding", ((EditText) driver.view("et_album_name")).getText().toString());
        driver.type("et_album_name", "Garden wedding");
        driver.type("et_second_name", "Anna and Ben");
        driver.type("et_input_location_details", "Rose hall");
        driver.click("btn_save");
        // The save is asynchronous; the backend is read only after the toast shows it finished.
        driver.await(() -> toasted("保存成功"));
        info = read(api().getAlbum(album));
        assertEquals("Garden wedding", info.getName());
        assertEquals("Anna and Ben", info.getSubtitle());
        assertEquals("Rose hall", info.getAddress());
    }

    @Test
    public void basicInfoNeedsAName() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoundationSettingActivity.class);
        intent.putExtra("albumName", "Wedding");
        intent.putExtra("albumCode", album);
        driver.start(intent);
        // The empty name makes the screen refuse to save before any request goes out.
        driver.type("et_album_name", "");
        driver.click("btn_save");
        // Checked at once without waiting, since the screen validates the name synchronously on
        // the click.
        assertTrue(toasted("相册名称不能为空"));
    }

    @Test
    public void launchPageTakesAPictureFromTheGallery() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        pictures(driver);
        open(driver, LauncherActivity.class, album);
        // The add button appears only after the launch settings have loaded.
        driver.await(() -> driver.find("img_add") != null);
        driver.click("img_add");
        driver.type("et_switcher_copy_writing", "Welcome");
        // Picks crop type 2, which the backend must then report as the launch page type.
        driver.click("cl_cut_type_2");
        // The tap leaves the launch page status off, as the final assert expects.
        driver.click("tv_launcher_switch");
        driver.click("btn_save");
        driver.await(() -> toasted("设置启动页成功"));
        GetLauncherPageResponse page = read(api().getLauncherPage(album));
        // A non-empty image URL shows the picked picture was uploaded and linked.
        assertFalse(page.getImageUrl().isEmpty());
        assertEquals("Welcome", page.getLaunchPageCopyWriting());
        assertEquals(2, page.getLaunchPageType());
        assertFalse(page.isLaunchPageStatus());
    }

    @Test
    public void topBannerTakesAPictureWithItsLink() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        pictures(driver);
        open(driver, TopAdvertisingActivity.class, album);
        // Selects the picture tab, then the image tap starts the gallery pick that pictures()
        // answers.
        driver.click("tv_pic");
        driver.click("img_pic");
        // Waits on the backend instead of a toast, because the upload finishes after the pick
        // returns.
        driver.await(() -> !read(api().getAlbumBanner(album)).getBanner().isEmpty());
        // The toast count before the switch tap lets the wait below tell the switch's toast from
        // earlier ones with the same text.
        int toasts = ShadowToast.shownToastCount();
        driver.click("tv_advertising_switch");
        // the tab the load selects was reported with the same toast: wait for the switch's own
        driver.await(() -> ShadowToast.shownToastCount() > toasts && "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        GetAlbumBannerResponse banner = read(api().getAlbumBanner(album));
        assertFalse(banner.isBannerShow());
        // A picture banner has file type 1; the video test below waits for type 2.
        assertEquals(1, banner.getBanner().get(0).getFileType());
    }

    /** The camera records to the file it was given and returns no data. */
    @Test
    public void topBannerTakesAVideoRecordedByTheCamera() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        pictures(driver);
        // The capture path expects mounted external storage before it hands the camera an output
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Writes 64 KB of zeros to the EXTRA_OUTPUT path and returns no result intent, so the
        // screen must read the video from the file it chose.
        driver.answer(MediaStore.ACTION_VIDEO_CAPTURE, request -> {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try {
                Files.write(new File(output.getPath()).toPath(), new byte[64 * 1024]);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return null;
        });
        open(driver, TopAdvertisingActivity.class, album);
        driver.click("tv_video");
        driver.click("rl_sf_container");
        driver.click("tv_camera");
        // Any banner of file type 2 proves the recorded file was uploaded as a video.
        driver.await(() -> read(api().getAlbumBanner(album)).getBanner().stream().anyMatch(b -> b.getFileType() == 2));
    }

    @Test
    public void watermarkPlacesALogoFromTheLibrary() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        pictures(driver);
        open(driver, WatermarkActivity.class, album);
        // Opens the logo library, a list of logos to choose from.
        driver.click("tv_watermark_library");
        RecyclerView library = (RecyclerView) driver.view("recycler_watermark_list");
        rowChild(driver, "recycler_watermark_list", 0, "img_watermark");
        // Waits until a second logo row exists and is laid out, since rowChild cannot click a row
        // that is not on screen.
        driver.await(() -> library.getAdapter().getItemCount() >= 2 && library.findViewHolderForAdapterPosition(1) != null);
        // Consecutive taps must clear the app's fast-click guard or the second one is ignored.
        driver.passClickGuard();
        rowChild(driver, "recycler_watermark_list", 1, "img_watermark");
        driver.click("btn_save");
        driver.await(() -> toasted("保存成功"));
        GetLogoResponse logo = read(api().getLogo(album));
        // Exactly one logo is saved after the two taps, so the second tap does not add a second
        // logo.
        assertEquals(1, logo.getList().size());
    }

    @Test
    public void shareCardIsSaved() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareSettingActivity.class);
        intent.putExtra("albumCode", album);
        intent.putExtra("title", "Wedding");
        driver.start(intent);
        // The title extra fills the field asynchronously; typing before that could be overwritten.
        driver.await(() -> "Wedding".equals(((EditText) driver.view("et_share_title")).getText().toString()));
        driver.type("et_share_title", "Our wedding");
        driver.type("et_share_content", "All the photos, live");
        driver.click("btn_save");
        driver.await(() -> toasted("保存成功"));
        GetAlbumShareResponse share = read(api().getAlbumShare(album));
        assertEquals("Our wedding", share.getWxTitle());
        assertEquals("All the photos, live", share.getWxContent());
    }

    @Test
    public void tagsAreAddedRenamedHiddenMovedAndDeleted() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, KindActivity.class, album);
        RecyclerView list = (RecyclerView) driver.view("recycler_kind");
        // A new album starts with one tag row before any is added.
        driver.await(() -> rows(list) == 1);
        addTag(driver, "Ceremony");
        driver.await(() -> rows(list) == 2);
        driver.passClickGuard();
        addTag(driver, "Party");
        driver.await(() -> rows(list) == 3);
        // Row 1 is Ceremony; renaming it to Vows is checked at the same index on the server.
        rowChild(driver, 1, "tv_edit");
        driver.type("et_input_tag", "Vows");
        driver.click("btn_right");
        driver.await(() -> "Vows".equals(tags(album).get(1).getName()));
        driver.passClickGuard();
        // Row 2 is Party; hiding it must clear its show flag on the server.
        rowChild(driver, 2, "tv_hide");
        driver.await(() -> !tags(album).get(2).isIsShow());
        // The drag is replayed by calling the list's drag callback directly: moving row 2 above
        // row 1, then ending the drag with clearView.
        ItemDragCallback drag = new ItemDragCallback((KindAdapter) list.getAdapter());
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, list.findViewHolderForAdapterPosition(1));
        // Party at index 1 on the server shows the new order was saved once the drag ended.
        driver.await(() -> "Party".equals(tags(album).get(1).getName()));
        driver.passClickGuard();
        // After the move, row 2 is Vows; deleting it needs the confirm dialog's right button.
        rowChild(driver, 2, "tv_delete");
        driver.click("btn_right");
        // Both the server and the list must be down to two tags, so the delete reached both.
        driver.await(() -> tags(album).size() == 2 && rows(list) == 2);
    }

    @Test
    public void aTagNameMayBeUsedOnce() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, KindActivity.class, album);
        RecyclerView list = (RecyclerView) driver.view("recycler_kind");
        driver.await(() -> rows(list) == 1);
        addTag(driver, "Party");
        driver.await(() -> rows(list) == 2);
        driver.passClickGuard();
        addTag(driver, "Party");
        // The duplicate is rejected at once, without a request, so the toast is checked without
        // waiting.
        assertTrue(toasted("分类名称已经存在"));
        // The server still holds the default tag and the first Party only.
        assertEquals(2, tags(album).size());
    }

    /**
     * Counts the adapter's data, not laid-out rows, so it holds even for rows off screen.
     */
    static int rows(RecyclerView list) {
        return ((KindAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Reads the album's tags from the server in their saved order.
     */
    static List<GetTagResponse> tags(String album) {
        return read(api().getTag(album));
    }

    @Test
    public void homePageSwitchIsSaved() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, MainFunctionSettingActivity.class, album);
        // A second 300 ms wait past open() gives the switch values time to arrive before the tap,
        // so a late load cannot reset it.
        long loaded = System.currentTimeMillis() + 300;
        driver.await(() -> System.currentTimeMillis() > loaded); // the saved switches arrive first
        driver.click("btn_function_like");
        driver.await(() -> toasted("设置成功"));
        // Only the tapped like switch turns off; the time switch stays on.
        assertFalse(read(api().getAlbumHomeSwitch(album)).isThumbUp());
        assertTrue(read(api().getAlbumHomeSwitch(album)).isTime());
    }

    @Test
    public void browseSortIsSaved() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, BrowseSettingActivity.class, album);
        // Waits until the server answers with a browse setting before reading the current sort.
        driver.await(() -> read(api().getBrowseSetting(album)) != null);
        int before = read(api().getBrowseSetting(album)).getPhotoSort();
        // Taps the button for the opposite sort: with sort 1 it taps up, otherwise down, so the
        // saved value must change.
        driver.click(before == 1 ? "tv_sort_up" : "tv_sort_down");
        driver.await(() -> toasted("设置成功"));
        assertTrue(read(api().getBrowseSetting(album)).getPhotoSort() != before);
    }

    /** Each option the server already holds is skipped; the others, tapped, are saved. */
    @Test
    public void browseOptionsStartFromTheLoadedSetting() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        // Three browse settings are written through the API before the screen opens, so the screen
        // starts from what the server holds.
        read(api().setBrowseSetting(album, 1, 3));
        read(api().setBrowseSetting(album, 2, 2));
        read(api().setBrowseSetting(album, 3, 2));
        open(driver, BrowseSettingActivity.class, album);
        driver.click("tv_cn");
        driver.await(() -> read(api().getBrowseSetting(album)).getLanguageSettings() == 1);
        driver.click("tv_browse_type_nine");
        driver.await(() -> read(api().getBrowseSetting(album)).getPhotoBrowsing() == 1);
        driver.click("tv_sort_down");
        driver.await(() -> read(api().getBrowseSetting(album)).getPhotoSort() == 1);
    }

    @Test
    public void passwordModeSavesThePassword() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, EncryptionActivity.class, album);
        // Selects password mode; an empty password must then be refused with a toast.
        driver.click("cl_password");
        driver.type("et_input_password", "");
        driver.click("btn_save");
        driver.await(() -> toasted("请输入相册密码"));
        // The second save tap follows the first closely, so the click guard is passed first.
        driver.passClickGuard();
        driver.type("et_input_password", "1234");
        driver.click("btn_save");
        driver.await(() -> toasted("密码设置成功"));
        assertEquals("1234", read(api().getEncryptionType(album)).getPassword());
        // Encryption type 1 is what the server stores for password mode.
        assertEquals(1, read(api().getEncryptionType(album)).getEncryptionType());
    }

    @Test
    public void customPictureQualityIsSaved() {
        AppDriver driver = new AppDriver();
        String album = loggedInWithAlbum(driver);
        open(driver, PicQualityActivity.class, album);
        // Choosing custom saves the mode at once; the screen then reloads it.
        driver.click("rb_pic_quality_custom");
        long reloaded = System.currentTimeMillis() + 300;
        driver.await(() -> System.currentTimeMillis() > reloaded); // the mode is saved, then the screen reloads it
        // The two fields take typed numbers: definition 70 and resolution 3000.
        driver.type("tv_pic_articulation", "70");
        driver.type("tv_resolution_ratio", "3000");
        driver.passClickGuard();
        driver.click("btn_save_pic_quality");
        // Resolution is polled because the save is asynchronous; definition is then checked
        // directly.
        driver.await(() -> read(api().getPhotoQuality(album)).getResolvingPower() == 3000);
        assertEquals(70, read(api().getPhotoQuality(album)).getDefinition());
        // reopened, the screen shows what was saved
        driver.back();
        open(driver, PicQualityActivity.class, album);
        assertTrue(((android.widget.RadioButton) driver.view("rb_pic_quality_custom")).isChecked());
        assertEquals("70", ((TextView) driver.view("tv_pic_articulation")).getText().toString());
        assertEquals("3000", ((TextView) driver.view("tv_resolution_ratio")).getText().toString());
    }
}
