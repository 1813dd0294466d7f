/*
 * Binds one inflated LinearLayout that must contain modleText and five LinearLayout containers,
 * exposing each as a final public field. Inflation and lookup are split: the inflate overloads
 * only produce the root view and optionally attach it, and bind alone checks that every required
 * id resolves. A root obtained elsewhere, such as one the caller already inflated, can go straight
 * to bind.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootGuideSupportCameraModleActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modleText;

  @NonNull
  public final LinearLayout shootSupportAndroidCanonUsbLayout;

  @NonNull
  public final LinearLayout shootSupportAndroidCanonWifiLayout;

  @NonNull
  public final LinearLayout shootSupportAndroidNikonUsbLayout;

  @NonNull
  public final LinearLayout shootSupportAndroidNikonWifiLayout;

  @NonNull
  public final LinearLayout shootSupportAndroidSonyUsbLayout;

  /**
   * Only bind calls this, so the non-null annotations on its parameters hold for every instance.
   */
  private ShootGuideSupportCameraModleActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modleText, @NonNull LinearLayout shootSupportAndroidCanonUsbLayout,
      @NonNull LinearLayout shootSupportAndroidCanonWifiLayout,
      @NonNull LinearLayout shootSupportAndroidNikonUsbLayout,
      @NonNull LinearLayout shootSupportAndroidNikonWifiLayout,
      @NonNull LinearLayout shootSupportAndroidSonyUsbLayout) {
    this.rootView = rootView;
    this.modleText = modleText;
    this.shootSupportAndroidCanonUsbLayout = shootSupportAndroidCanonUsbLayout;
    this.shootSupportAndroidCanonWifiLayout = shootSupportAndroidCanonWifiLayout;
    this.shootSupportAndroidNikonUsbLayout = shootSupportAndroidNikonUsbLayout;
    this.shootSupportAndroidNikonWifiLayout = shootSupportAndroidNikonWifiLayout;
    this.shootSupportAndroidSonyUsbLayout = shootSupportAndroidSonyUsbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootGuideSupportCameraModleActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootGuideSupportCameraModleActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the inflated root, which is what bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.shoot_guide_support_camera_modle_activity_layout, parent, false);
    // parent is touched here only when attachToParent is true, and must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootGuideSupportCameraModleActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // modle_text is checked first, so if it is absent the error names it whatever the state of
      // the five layouts.
      id = R.id.modle_text;
      TextView modleText = rootView.findViewById(id);
      if (modleText == null) {
        break missingId;
      }

      id = R.id.shoot_support_android_canon_usb_layout;
      LinearLayout shootSupportAndroidCanonUsbLayout = rootView.findViewById(id);
      if (shootSupportAndroidCanonUsbLayout == null) {
        break missingId;
      }

      id = R.id.shoot_support_android_canon_wifi_layout;
      LinearLayout shootSupportAndroidCanonWifiLayout = rootView.findViewById(id);
      if (shootSupportAndroidCanonWifiLayout == null) {
        break missingId;
      }

      id = R.id.shoot_support_android_nikon_usb_layout;
      LinearLayout shootSupportAndroidNikonUsbLayout = rootView.findViewById(id);
      if (shootSupportAndroidNikonUsbLayout == null) {
        break missingId;
      }

      id = R.id.shoot_support_android_nikon_wifi_layout;
      LinearLayout shootSupportAndroidNikonWifiLayout = rootView.findViewById(id);
      if (shootSupportAndroidNikonWifiLayout == null) {
        break missingId;
      }

      id = R.id.shoot_support_android_sony_usb_layout;
      LinearLayout shootSupportAndroidSonyUsbLayout = rootView.findViewById(id);
      if (shootSupportAndroidSonyUsbLayout == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a LinearLayout; a different root type throws
      // ClassCastException here even though every id was found.
      return new ShootGuideSupportCameraModleActivityLayoutBinding((LinearLayout) rootView,
          modleText, shootSupportAndroidCanonUsbLayout, shootSupportAndroidCanonWifiLayout,
          shootSupportAndroidNikonUsbLayout, shootSupportAndroidNikonWifiLayout,
          shootSupportAndroidSonyUsbLayout);
    }
    // Turns the saved int id into its resource name for the message, e.g. a name ending in
    // id/shoot_support_android_sony_usb_layout when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
