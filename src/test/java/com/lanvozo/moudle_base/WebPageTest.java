package com.lanvozo.moudle_base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.widget.web.WebActivity;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;

import org.junit.Test;

/** J41 web page: goH5 loads the page with the user's token added to its query. */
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
        assertEquals("http://127.0.0.1:1/h5/terms.html?token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aUrlWithAQueryGetsTheTokenAppended() {
        AppDriver driver = new AppDriver();
        driver.start(page("http://127.0.0.1:1/h5/a.html?x=1"));
        String token = ((BaseApplication) BaseApplication.mContext).getToken();
        android.webkit.WebView web = (android.webkit.WebView) driver.view("webview");
        assertEquals("http://127.0.0.1:1/h5/a.html?x=1&token=" + token, shadowOf(web).getLastLoadedUrl());
    }
}
