/*
 * Binds the item_pic_thumbnail layout to its ConstraintLayout root, which is also exposed as
 * clPictureRoot, and to a FrameLayout and an ImageView found inside it. inflate builds the tree
 * and calls bind. bind casts the root, looks up the two children by ID, and throws with the
 * resource name of the first missing one.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

@SuppressWarnings("ALL")
public final class ItemPicThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the root itself, so getRoot and this field return the same view.
   */
  @NonNull
  public final ConstraintLayout clPictureRoot;

  @NonNull
  public final FrameLayout flThumbnail;

  @NonNull
  public final ImageView imgThumbnail;

  private ItemPicThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPictureRoot, @NonNull FrameLayout flThumbnail,
      @NonNull ImageView imgThumbnail) {
    this.rootView = rootView;
    this.clPictureRoot = clPictureRoot;
    this.flThumbnail = flThumbnail;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is attached below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicThumbnailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No ID is looked up for this entry, so it can never be the missing view; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clPictureRoot = (ConstraintLayout) rootView;

      // Checked before img_thumbnail, so when both are absent the error names fl_thumbnail.
      id = R.id.fl_thumbnail;
      FrameLayout flThumbnail = rootView.findViewById(id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      ImageView imgThumbnail = rootView.findViewById(id);
      if (imgThumbnail == null) {
        break missingId;
      }

      return new ItemPicThumbnailBinding((ConstraintLayout) rootView, clPictureRoot, flThumbnail,
          imgThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
