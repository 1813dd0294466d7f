// Stand-in for IX5WebChromeClient (Tencent X5 web view SDK, kernel not available here): only its
// nested CustomViewCallback is used, for leaving full-screen (custom view) mode.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
