/*
 * Opens WebActivity, and once PreviewWebActivity, with the intents their callers build, then
 * inspects the Robolectric shadow of the WebView: the last URL it loaded and the JavaScript
 * interface it registered. Through that interface the tests call the page's bridge methods
 * directly and check the toolbar, finishing and the next started activity, while the album tests
 * add the share extras and walk the share dialog's two links.
 */
package com.lanvozo.moudle_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.moudle_base.commondentity.LivingEntity;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.widget.web.WebActivity;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;

import org.junit.Test;

/** Web page: goH5 loads the page with the token; the page's JS bridge; the album share and QR dialogs. */
public class WebPageTest extends AppTest {

    private static Intent page(String url) {
        // as WebActivity.goH5(context, url) sends it
        return new Intent(BaseApplication.mContext, WebActivity.class).putExtra("loadUrl", url);
    }

    @Test
    public void loadsTheUrlWithTheToken() {
        AppDriver driver = new AppDriver();
        driver.start(page("http://127.0.0.1:1/h5/terms.html"));
        String token = ((BaseApplication) BaseApplication.mContext).getToken();
        android.webkit.WebView web = (android.webkit.WebView) driver.view("webview");
        // The token is read from the application at run time; with no query in the URL it is
        // joined with a question mark.
        assertEquals("http://127.0.0.1:1/h5/terms.html?token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aUrlWithAQueryGetsTheTokenAppended() {
        AppDriver driver = new AppDriver();
        driver.start(page("http://127.0.0.1:1/h5/a.html?x=1"));
        String token = ((BaseApplication) BaseApplication.mContext).getToken();
        android.webkit.WebView web = (android.webkit.WebView) driver.view("webview");
        // With a query already present, as in a.html?x=1, the token is joined with an ampersand
        // instead, giving a.html?x=1&token= followed by the token.
        assertEquals("http://127.0.0.1:1/h5/a.html?x=1&token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    private static WebActivity.JavascriptObject bridge(AppDriver driver) {
        android.webkit.WebView web = (android.webkit.WebView) driver.view("webview");
        // Takes the object the activity registered on its WebView under the name vphotoh5 from the
        // shadow's record, so its methods can be called as the page's script would call them.
        return (WebActivity.JavascriptObject) shadowOf(web).getJavascriptInterface("vphotoh5");
    }

    @Test
    public void pageHidesAndShowsTheTitleBarAndCloses() {
        AppDriver driver = new AppDriver();
        WebActivity page = (WebActivity) driver.start(page("http://127.0.0.1:1/h5/a.html"));
        bridge(driver).hideTitleBar();
        // Each bridge call is followed by settle so that any work it posts to the main looper has
        // run before the toolbar is checked.
        driver.settle();
        assertEquals(View.GONE, page.getToolbar().getVisibility());
        bridge(driver).showTitleBar();
        driver.settle();
        assertEquals(View.VISIBLE, page.getToolbar().getVisibility());

        bridge(driver).close();
        driver.settle();
        // The started page has no back history, so close finishes the activity, and settle then
        // removes it from the driver's stack.
        assertTrue("without history close ends the page", page.isFinishing());
    }

    @Test
    public void nativeFeatureOpensAnotherPageAndEndsThisOne() {
        AppDriver driver = new AppDriver();
        WebActivity first = (WebActivity) driver.start(page("http://127.0.0.1:1/h5/a.html"));
        // The text after the ### marker becomes the loadUrl of a newly started WebActivity while
        // the calling page finishes; settle starts the new one and pops the old.
        bridge(driver).nativeFeature("h5###http://127.0.0.1:1/h5/b.html");
        driver.settle();
        assertTrue(first.isFinishing());
        assertTrue(driver.current() instanceof WebActivity);
        assertEquals("http://127.0.0.1:1/h5/b.html", driver.current().getIntent().getStringExtra("loadUrl"));
    }

    @Test
    public void albumShareOffersTheQrOfBothAlbumLinks() {
        LivingEntity living = new LivingEntity();
        living.setPhotoAblumnUrlPostp("http://127.0.0.1:1/album/AL000001");
        living.setPhotoAblumnUrlSelected("http://127.0.0.1:1/album/AL000001/live");
        // as goH5(context, url, albumSn, albumId, albumType, isXiezuo, livingEntity) sends it
        Intent intent = page("http://127.0.0.1:1/h5/album.html")
                .putExtra("albumSn", "AL000001")
                .putExtra("albumId", "1")
                .putExtra("albumType", 1)
                .putExtra("isXiezuo", false)
                .putExtra("livingEntity", living);
        AppDriver driver = new AppDriver();
        WebActivity page = (WebActivity) driver.start(intent);
        ViewGroup right = page.getRightLayout();
        // The share action is taken to be the last child of the toolbar's right layout; clicking
        // it opens the dialog whose tv_qr label is checked next.
        right.getChildAt(right.getChildCount() - 1).performClick();
        driver.settle();
        assertEquals("二维码/链接分享", ((TextView) driver.view("tv_qr")).getText().toString());

        // The QR view first shows the link set with setPhotoAblumnUrlPostp, and tapping tv_title2
        // switches it to the one set with setPhotoAblumnUrlSelected.
        driver.click("share_qr");
        assertEquals("http://127.0.0.1:1/album/AL000001", ((TextView) driver.view("tv_url")).getText().toString());
        driver.click("tv_title2");
        assertEquals("http://127.0.0.1:1/album/AL000001/live", ((TextView) driver.view("tv_url")).getText().toString());
    }

    @Test
    public void previewPageLoadsTheAlbumAndAnswers12301() {
        // as the album manager opens the preview: webUrl and name
        Intent intent = new Intent(BaseApplication.mContext, com.selrelia.vphoto.activity.web.PreviewWebActivity.class)
                .putExtra("webUrl", "http://127.0.0.1:1/album/AL000001")
                .putExtra("name", "春季婚礼");
        AppDriver driver = new AppDriver();
        com.selrelia.vphoto.activity.web.PreviewWebActivity page =
                (com.selrelia.vphoto.activity.web.PreviewWebActivity) driver.start(intent);
        // This WebView's id comes from the login module's R class, so it is looked up on the
        // activity directly rather than through AppDriver, which resolves id names in the app's
        // own package.
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(com.lanvozo.login.R.id.web_agreement);
        assertEquals("http://127.0.0.1:1/album/AL000001", shadowOf(web).getLastLoadedUrl());
        page.onBackClick();
        // Going back through onBackClick leaves the result code 12301 and finishes the page.
        assertEquals(12301, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void collaborationFromThePageOpensNothingWhenItsScreenIsMissing() {
        LivingEntity living = new LivingEntity();
        Intent intent = page("http://127.0.0.1:1/h5/album.html")
                .putExtra("albumSn", "AL000001")
                .putExtra("albumId", "1")
                .putExtra("albumType", 1)
                .putExtra("livingEntity", living);
        AppDriver driver = new AppDriver();
        WebActivity page = (WebActivity) driver.start(intent);
        bridge(driver).toCollaboration();
        driver.settle();
        // After toCollaboration and a settle the same WebActivity must still be on top and not
        // finishing, so nothing was started in its place.
        assertTrue(driver.current() == page);
        assertTrue(!page.isFinishing());
    }
}
