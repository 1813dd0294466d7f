/*
 * Binds the webview_dialog layout, whose root is a LinearLayout, to a button and a WebView.
 * inflate and bind work together as in the other bindings: inflate without attaching, optionally
 * add the root to a parent, then look up both ids and throw if either is missing.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class WebviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final WebView webview1;

  private WebviewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull WebView webview1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      // The button uses the platform id android.R.id.button1, not one from the app's R class. If
      // it is missing, getResourceName reports it under the android package as
      // "android:id/button1".
      id = android.R.id.button1;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      // Looked up only after button1 has been found, so when both views are missing, the error
      // names button1.
      id = R.id.webview1;
      WebView webview1 = (WebView) rootView.findViewById(id);
      if (webview1 == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new WebviewDialogBinding((LinearLayout) rootView, button1, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
