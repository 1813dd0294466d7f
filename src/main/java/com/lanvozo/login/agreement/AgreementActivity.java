/*
 * Loads one web page into a WebView under a white toolbar with a black title and back icon;
 * getTitleText() and getUrl() are the two hooks PrivacyActivity overrides to reuse this screen for
 * another page.
 */
package com.lanvozo.login.agreement;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvozo.login.R;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.constants.constants.H5UrlConstants;

/**
 * Shows the user agreement page. Callers start it for request code 12301; it answers with result
 * code 12301 and no data, so the login screen keeps what was typed.
 */
public class AgreementActivity extends NewBaseMvpActivity {
    private static final int AGREEMENT_REQUEST_CODE = 12301;
    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    /**
     * Subclass hook read by initToolbar, so an override changes only the toolbar title.
     */
    protected String getTitleText() {
        return getString(R.string.user_agreement);
    }

    protected String getUrl() {
        return H5UrlConstants.url_user_agreement;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), getTitleText(), getColorInt(R.color.black), R.drawable.icon_black_back);
    }

    @Override
    protected void initView() {
        super.initView();
        webView = (WebView) findViewById(R.id.web_agreement);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales the page to the screen width, and a plain
        // WebViewClient keeps link taps inside this WebView instead of handing them to a browser.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    @Override
    public void onBackClick() {
        setResult(AGREEMENT_REQUEST_CODE);
        finish();
    }

    /**
     * Replaces the base version, which hides the loading dialog and shows a toast, so this page
     * reports nothing on a network error.
     */
    @Override
    public void showNetError(String msg) {
    }

    /**
     * No presenter is needed; NewBaseMvpActivity skips attaching and detaching when this returns
     * null.
     */
    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
