/*
 * Subclasses supply only the toolbar title; this base sets the layout, toolbar, WebView settings
 * and back handling. initView reads the URL extra and loads it only when it is non-empty, so a
 * missing extra leaves a blank page. Back steps through the WebView's history before closing the
 * screen, and no presenter is created because the page makes no model calls.
 */
package com.lanvozo.photo.home.guide;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.photo.R;

/**
 * A web page screen for the guide links of the home page: it loads the URL passed in the
 * "webUrl" extra under a toolbar with a back button.
 */
public abstract class GuideWebActivity extends NewBaseMvpActivity {
    /**
     * Extra key that callers must use when starting any subclass.
     */
    public static final String EXTRA_WEB_URL = "webUrl";
    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_web;
    }

    protected abstract String getTitleText();

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), getTitleText(), getColorInt(R.color.black), R.drawable.icon_black_back);
    }

    @Override
    protected void initView() {
        super.initView();
        webView = (WebView) findViewById(R.id.web_guide);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for pages that need them. Wide viewport with overview
        // mode scales pages to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackClick() {
        // While the page has history, back returns to the previous page; only on the first page
        // does it close the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void showNetError(String msg) {
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
