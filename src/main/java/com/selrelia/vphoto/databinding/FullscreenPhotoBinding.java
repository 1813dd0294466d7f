/*
 * Binds fullscreen_photo, a ConstraintLayout root holding a SubsamplingScaleImageView and a media3
 * PlayerView. bind requires both views to be present and builds a binding holding them plus the
 * root. If one is missing it throws with that view's resource name, checking bigimg_photo before
 * play_view.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.selrelia.vphoto.R;

public final class FullscreenPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigimgPhoto;

  @NonNull
  public final PlayerView playView;

  private FullscreenPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView bigimgPhoto, @NonNull PlayerView playView) {
    this.rootView = rootView;
    this.bigimgPhoto = bigimgPhoto;
    this.playView = playView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. Attachment happens below and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fullscreen_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bigimg_photo;
      SubsamplingScaleImageView bigimgPhoto = rootView.findViewById(id);
      if (bigimgPhoto == null) {
        break missingId;
      }

      id = R.id.play_view;
      // findViewById is generic, so the result is cast to PlayerView by this assignment; a view of
      // another type under this id throws ClassCastException.
      PlayerView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      return new FullscreenPhotoBinding((ConstraintLayout) rootView, bigimgPhoto, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
