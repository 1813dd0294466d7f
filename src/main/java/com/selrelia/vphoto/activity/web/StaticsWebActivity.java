/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on, under a white toolbar
 * whose title comes from getTitleText. The "webUrl" and "name" extras are read in initIntent, and
 * both getTitleText and initView use the fields it fills, so they rely on initIntent having run
 * first. Back walks the page history before leaving, and no presenter is made.
 */
package com.selrelia.vphoto.activity.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.selrelia.vphoto.R;

/**
 * Album statistics page (album manager's data statistics tile): shows the page given as the "webUrl" extra, titled with the album "name" extra.
 */
public class StaticsWebActivity extends NewBaseMvpActivity {
    private WebView webView;
    /**
     * The empty defaults and the TextUtils.isEmpty checks treat a missing or null extra the same
     * as an empty one.
     */
    private String webUrl = "", name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        webUrl = getIntentStringExtra("webUrl");
        name = getIntentStringExtra("name");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), getTitleText(), getColorInt(R.color.black), R.drawable.icon_black_back);
    }

    /**
     * Subclasses can override this; ConnectGuideActivity does, which makes its title ignore the
     * "name" extra.
     */
    protected String getTitleText() {
        return TextUtils.isEmpty(name) ? "数据统计" : name;
    }

    @Override
    protected void initView() {
        super.initView();
        // The WebView's id comes from the login module's resources, since the layout is the shared
        // activity_agreement.
        webView = (WebView) findViewById(com.lanvozo.login.R.id.web_agreement);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView, so they build the
        // history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient());
        // With no URL the WebView stays blank.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected android.app.Activity getActivityContext() {
        return this;
    }

    @Override
    protected NewBasePresenter createPresenter() {
        // This page needs no presenter.
        return null;
    }
}
