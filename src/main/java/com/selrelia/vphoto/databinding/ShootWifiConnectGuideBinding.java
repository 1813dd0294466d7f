/*
 * Binds the shoot_wifi_connect_guide layout, a LinearLayout root holding one WebView. inflate
 * creates the tree and passes it to bind. bind finds the WebView by id and wraps it, with the
 * root, in the holder, or throws a NullPointerException naming the id when it is absent.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootWifiConnectGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView shootWifiConnectWebview;

  private ShootWifiConnectGuideBinding(@NonNull LinearLayout rootView,
      @NonNull WebView shootWifiConnectWebview) {
    this.rootView = rootView;
    this.shootWifiConnectWebview = shootWifiConnectWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootWifiConnectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootWifiConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root. Attaching, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shoot_wifi_connect_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootWifiConnectGuideBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the labeled block can name the id. With a single
    // required view, a break always means shoot_wifi_connect_webview is missing.
    int id;
    missingId: {
      id = R.id.shoot_wifi_connect_webview;
      WebView shootWifiConnectWebview = rootView.findViewById(id);
      if (shootWifiConnectWebview == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView has another type.
      return new ShootWifiConnectGuideBinding((LinearLayout) rootView, shootWifiConnectWebview);
    }
    // Produces a package:type/entry name for the message, for example
    // <package>:id/shoot_wifi_connect_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
