/*
 * Gives typed access to seven views inside one inflated LinearLayout: connectUsb and connectWifi,
 * each with its RelativeLayout container and video text, plus scanModelText. Both inflate
 * overloads finish in bind, which looks each id up once in a fixed order and either builds the
 * binding or throws naming the first id it could not find. The constructor is private and bind
 * rejects nulls, so every field of a returned instance refers to a view in that tree.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootGuideSelectCameraConnectTypeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectUsb;

  @NonNull
  public final RelativeLayout connectUsbLayout;

  @NonNull
  public final TextView connectUsbVideoText;

  @NonNull
  public final TextView connectWifi;

  @NonNull
  public final RelativeLayout connectWifiLayout;

  @NonNull
  public final TextView connectWifiVideoText;

  @NonNull
  public final TextView scanModelText;

  private ShootGuideSelectCameraConnectTypeFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectUsb, @NonNull RelativeLayout connectUsbLayout,
      @NonNull TextView connectUsbVideoText, @NonNull TextView connectWifi,
      @NonNull RelativeLayout connectWifiLayout, @NonNull TextView connectWifiVideoText,
      @NonNull TextView scanModelText) {
    this.rootView = rootView;
    this.connectUsb = connectUsb;
    this.connectUsbLayout = connectUsbLayout;
    this.connectUsbVideoText = connectUsbVideoText;
    this.connectWifi = connectWifi;
    this.connectWifiLayout = connectWifiLayout;
    this.connectWifiVideoText = connectWifiVideoText;
    this.scanModelText = scanModelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootGuideSelectCameraConnectTypeFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootGuideSelectCameraConnectTypeFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent and uses parent only for layout params; attaching is done just below so bind still
    // gets the right view.
    View root = inflater.inflate(R.layout.shoot_guide_select_camera_connect_type_fragment_layout, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootGuideSelectCameraConnectTypeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById matches rootView itself or any descendant, so these ids may sit at any depth;
    // the order decides which id is reported, e.g. with connect_usb_layout and scan_model_text
    // both absent, connect_usb_layout is named.
    missingId: {
      id = R.id.connect_usb;
      TextView connectUsb = rootView.findViewById(id);
      if (connectUsb == null) {
        break missingId;
      }

      id = R.id.connect_usb_layout;
      RelativeLayout connectUsbLayout = rootView.findViewById(id);
      if (connectUsbLayout == null) {
        break missingId;
      }

      id = R.id.connect_usb_video_text;
      TextView connectUsbVideoText = rootView.findViewById(id);
      if (connectUsbVideoText == null) {
        break missingId;
      }

      id = R.id.connect_wifi;
      TextView connectWifi = rootView.findViewById(id);
      if (connectWifi == null) {
        break missingId;
      }

      id = R.id.connect_wifi_layout;
      RelativeLayout connectWifiLayout = rootView.findViewById(id);
      if (connectWifiLayout == null) {
        break missingId;
      }

      id = R.id.connect_wifi_video_text;
      TextView connectWifiVideoText = rootView.findViewById(id);
      if (connectWifiVideoText == null) {
        break missingId;
      }

      id = R.id.scan_model_text;
      TextView scanModelText = rootView.findViewById(id);
      if (scanModelText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ShootGuideSelectCameraConnectTypeFragmentLayoutBinding((LinearLayout) rootView,
          connectUsb, connectUsbLayout, connectUsbVideoText, connectWifi, connectWifiLayout,
          connectWifiVideoText, scanModelText);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName renders
    // it in package:type/entry form, so the message ends in something like
    // id/connect_wifi_video_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
