/*
 * Binds the pop_no_camera_connected layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. It exposes a confirm button,
 * two ImageViews and a content TextView as non-null fields. inflate creates the tree and defers to
 * bind. bind checks the four ids in field order and throws on the first one it does not find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopNoCameraConnectedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind. If the XML root changes type, this field,
   * getRoot and that cast have to change together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCameraNoConnectConfirm;

  @NonNull
  public final ImageView imgCameraNoConnectQRCode;

  @NonNull
  public final ImageView imgErrWarning;

  @NonNull
  public final TextView tvPopNoCameraConnectedContent;

  private PopNoCameraConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCameraNoConnectConfirm, @NonNull ImageView imgCameraNoConnectQRCode,
      @NonNull ImageView imgErrWarning, @NonNull TextView tvPopNoCameraConnectedContent) {
    this.rootView = rootView;
    this.btnCameraNoConnectConfirm = btnCameraNoConnectConfirm;
    this.imgCameraNoConnectQRCode = imgCameraNoConnectQRCode;
    this.imgErrWarning = imgErrWarning;
    this.tvPopNoCameraConnectedContent = tvPopNoCameraConnectedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoCameraConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other overload, but with an optional parent. Passing a parent without
   * attaching only affects how the root's layout params are built.
   */
  @NonNull
  public static PopNoCameraConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_no_camera_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoCameraConnectedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_camera_no_connect_confirm;
      Button btnCameraNoConnectConfirm = rootView.findViewById(id);
      if (btnCameraNoConnectConfirm == null) {
        break missingId;
      }

      // This resource name has uppercase letters, so the constant must match the XML id's exact
      // case, img_camera_no_connect_QR_code.
      id = R.id.img_camera_no_connect_QR_code;
      ImageView imgCameraNoConnectQRCode = rootView.findViewById(id);
      if (imgCameraNoConnectQRCode == null) {
        break missingId;
      }

      id = R.id.img_err_warning;
      ImageView imgErrWarning = rootView.findViewById(id);
      if (imgErrWarning == null) {
        break missingId;
      }

      id = R.id.tv_pop_no_camera_connected_content;
      TextView tvPopNoCameraConnectedContent = rootView.findViewById(id);
      if (tvPopNoCameraConnectedContent == null) {
        break missingId;
      }

      // A ConstraintLayout root would fail this cast even if all four ids were present.
      return new PopNoCameraConnectedBinding((LinearLayout) rootView, btnCameraNoConnectConfirm,
          imgCameraNoConnectQRCode, imgErrWarning, tvPopNoCameraConnectedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
