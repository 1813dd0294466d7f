// Stand-in for the X5 DownloadListener (Tencent X5 web view SDK, kernel not available here): the same
// contract as android.webkit.DownloadListener, which it extends, so WebView.setDownloadListener takes it.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
