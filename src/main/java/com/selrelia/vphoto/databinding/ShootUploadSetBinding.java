/*
 * Binds the shoot_upload_set layout: a LinearLayout root with one Button and three Switch
 * controls, each exposed as a final field. inflate builds the tree from that resource and hands it
 * to bind. bind resolves btn_backup and then the three switch ids in turn. It returns a holder
 * only when every lookup succeeds, and otherwise throws, naming the first missing id.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootUploadSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackup;

  /**
   * The three switches are android.widget.Switch. A view of an unrelated class under one of these
   * ids makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch originalUploadSwitch;

  @NonNull
  public final Switch rawUploadSwitch;

  @NonNull
  public final Switch videoUploadSwitch;

  private ShootUploadSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackup,
      @NonNull Switch originalUploadSwitch, @NonNull Switch rawUploadSwitch,
      @NonNull Switch videoUploadSwitch) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.originalUploadSwitch = originalUploadSwitch;
    this.rawUploadSwitch = rawUploadSwitch;
    this.videoUploadSwitch = videoUploadSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ShootUploadSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated LinearLayout rather than parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.shoot_upload_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if raw_upload_switch is absent, btn_backup and original_upload_switch resolve, id
    // is left at R.id.raw_upload_switch, and video_upload_switch is never searched.
    missingId: {
      id = R.id.btn_backup;
      Button btnBackup = rootView.findViewById(id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.original_upload_switch;
      Switch originalUploadSwitch = rootView.findViewById(id);
      if (originalUploadSwitch == null) {
        break missingId;
      }

      id = R.id.raw_upload_switch;
      Switch rawUploadSwitch = rootView.findViewById(id);
      if (rawUploadSwitch == null) {
        break missingId;
      }

      id = R.id.video_upload_switch;
      Switch videoUploadSwitch = rootView.findViewById(id);
      if (videoUploadSwitch == null) {
        break missingId;
      }

      // Reached only with all four controls found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ShootUploadSetBinding((LinearLayout) rootView, btnBackup, originalUploadSwitch,
          rawUploadSwitch, videoUploadSwitch);
    }
    // For the case above, the message reads Missing required view with ID:
    // <package>:id/raw_upload_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
