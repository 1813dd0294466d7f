/*
 * Binds the picture_frag layout: a FrameLayout root holding a PictureView under image1 and a
 * ProgressBar under progress. bind looks these up in that order, so when both are absent the error
 * names image1. When both are found, it casts the root and builds the binding, and the inflate
 * overloads only create the tree and call bind.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.PictureView;

public final class PictureFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PictureView image1;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private PictureFragBinding(@NonNull FrameLayout rootView, @NonNull PictureView image1,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.image1 = image1;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached here even when a parent is given, so that bind gets the
    // FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.picture_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFragBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when the block is left.
    int id;
    missingId: {
      id = R.id.image1;
      PictureView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      // Reached only when image1 was found, so a failure from here on reports progress.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new PictureFragBinding((FrameLayout) rootView, image1, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
