/*
 * Binds the pop_preview_watermark layout. It exposes paired hor and ver buttons and preview
 * ImageViews, plus an img_close ImageView. Callers inflate a new tree or bind an existing one, and
 * either way bind is the one place the five ids are resolved. Lookups run btn_hor, btn_ver,
 * img_close, img_preview_hor, then img_preview_ver, and the first one not found stops construction
 * with a NullPointerException that names it.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopPreviewWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHor;

  @NonNull
  public final Button btnVer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPreviewHor;

  @NonNull
  public final ImageView imgPreviewVer;

  private PopPreviewWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHor,
      @NonNull Button btnVer, @NonNull ImageView imgClose, @NonNull ImageView imgPreviewHor,
      @NonNull ImageView imgPreviewVer) {
    this.rootView = rootView;
    this.btnHor = btnHor;
    this.btnVer = btnVer;
    this.imgClose = imgClose;
    this.imgPreviewHor = imgPreviewHor;
    this.imgPreviewVer = imgPreviewVer;
  }

  /**
   * Returns the root captured in bind. The five fields were all found through this view's
   * findViewById.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPreviewWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, after the view tree has already
   * been inflated.
   */
  @NonNull
  public static PopPreviewWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_preview_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPreviewWatermarkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labeled block is what skips the remaining lookups and the constructor
    // call and jumps to the shared error path.
    missingId: {
      id = R.id.btn_hor;
      Button btnHor = rootView.findViewById(id);
      if (btnHor == null) {
        break missingId;
      }

      id = R.id.btn_ver;
      Button btnVer = rootView.findViewById(id);
      if (btnVer == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_preview_hor;
      ImageView imgPreviewHor = rootView.findViewById(id);
      if (imgPreviewHor == null) {
        break missingId;
      }

      id = R.id.img_preview_ver;
      ImageView imgPreviewVer = rootView.findViewById(id);
      if (imgPreviewVer == null) {
        break missingId;
      }

      return new PopPreviewWatermarkBinding((ConstraintLayout) rootView, btnHor, btnVer, imgClose,
          imgPreviewHor, imgPreviewVer);
    }
    // Example: a layout with both preview images but no btn_ver stops at the second check, and the
    // message names id/btn_ver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
