// Stand-in for the X5 ValueCallback (Tencent X5 web view SDK, kernel not available here): the same
// contract as android.webkit.ValueCallback, which it extends.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
