// Stand-in for the X5 JsResult (Tencent X5 web view SDK, kernel not available here): the answer to a
// JavaScript alert/confirm dialog, handed on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void confirm();

    void cancel();
}
