// Stand-in for the X5 WebViewClient (Tencent X5 web view SDK, kernel not available here): page
// navigation hooks; com.tencent.smtt.sdk.WebView calls them from the host android.webkit events.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /** Return true to keep the WebView from loading url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
