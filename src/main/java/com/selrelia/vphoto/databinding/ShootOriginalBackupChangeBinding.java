/*
 * Binds the inflated LinearLayout holding four ImageViews (ivClose, ivRaw, ivSourceJpegImage,
 * ivSourceVideo) and the tvConfirm TextView. inflate turns the layout resource into a root view
 * and hands it to bind, which resolves the five ids in order and throws for the first one it
 * cannot find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootOriginalBackupChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRaw;

  @NonNull
  public final ImageView ivSourceJpegImage;

  @NonNull
  public final ImageView ivSourceVideo;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ShootOriginalBackupChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRaw, @NonNull ImageView ivSourceJpegImage,
      @NonNull ImageView ivSourceVideo, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRaw = ivRaw;
    this.ivSourceJpegImage = ivSourceJpegImage;
    this.ivSourceVideo = ivSourceVideo;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootOriginalBackupChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootOriginalBackupChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoot_original_backup_change, parent, false);
    // Requires a non-null parent when attachToParent is true; addView runs before bind, so an
    // attached root stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootOriginalBackupChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_raw;
      ImageView ivRaw = rootView.findViewById(id);
      if (ivRaw == null) {
        break missingId;
      }

      id = R.id.iv_source_jpeg_image;
      ImageView ivSourceJpegImage = rootView.findViewById(id);
      if (ivSourceJpegImage == null) {
        break missingId;
      }

      id = R.id.iv_source_video;
      ImageView ivSourceVideo = rootView.findViewById(id);
      if (ivSourceVideo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only with all five views found; rootView must be a LinearLayout for the cast.
      return new ShootOriginalBackupChangeBinding((LinearLayout) rootView, ivClose, ivRaw,
          ivSourceJpegImage, ivSourceVideo, tvConfirm);
    }
    // getResourceName maps the saved id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
