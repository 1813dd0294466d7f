/*
 * Binds a LinearLayout root with a single required Button, network_issue_send_failure_bt. inflate
 * builds the layout and calls bind, which looks the button up. bind returns a binding when the
 * button exists and otherwise throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootCameraWindowSendFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button networkIssueSendFailureBt;

  private ShootCameraWindowSendFailureBinding(@NonNull LinearLayout rootView,
      @NonNull Button networkIssueSendFailureBt) {
    this.rootView = rootView;
    this.networkIssueSendFailureBt = networkIssueSendFailureBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootCameraWindowSendFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootCameraWindowSendFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself is returned and then bound.
    View root = inflater.inflate(R.layout.shoot_camera_window_send_failure, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootCameraWindowSendFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one lookup, id can only hold the button's id when control breaks out, so that is the
    // only id the error can name.
    missingId: {
      id = R.id.network_issue_send_failure_bt;
      Button networkIssueSendFailureBt = rootView.findViewById(id);
      if (networkIssueSendFailureBt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type fails with a
      // ClassCastException.
      return new ShootCameraWindowSendFailureBinding((LinearLayout) rootView,
          networkIssueSendFailureBt);
    }
    // Only reached when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
