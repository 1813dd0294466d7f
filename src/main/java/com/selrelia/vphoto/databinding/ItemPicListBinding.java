/*
 * Binds the item_pic_list layout, exposing its root a second time as clPictureRoot, plus a
 * FrameLayout and two ImageViews inside it. inflate builds the tree from R.layout.item_pic_list
 * and passes it to bind. bind takes the root as clPictureRoot, looks up the other three children
 * by ID, and throws with the resource name of the first that is absent.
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
public final class ItemPicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clPictureRoot;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView imgUploadChecked;

  private ItemPicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPictureRoot, @NonNull FrameLayout flPicture,
      @NonNull ImageView imgPicture, @NonNull ImageView imgUploadChecked) {
    this.rootView = rootView;
    this.clPictureRoot = clPictureRoot;
    this.flPicture = flPicture;
    this.imgPicture = imgPicture;
    this.imgUploadChecked = imgUploadChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is this layout's root, which bind needs;
    // attaching to parent happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here and no missing-view message is built; no id is assigned for this
      // entry because it cannot be missing.
      ConstraintLayout clPictureRoot = (ConstraintLayout) rootView;

      // Remaining lookups run in this order; if img_picture and img_upload_checked are both
      // absent, the message names img_picture.
      id = R.id.fl_picture;
      FrameLayout flPicture = rootView.findViewById(id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.img_upload_checked;
      ImageView imgUploadChecked = rootView.findViewById(id);
      if (imgUploadChecked == null) {
        break missingId;
      }

      return new ItemPicListBinding((ConstraintLayout) rootView, clPictureRoot, flPicture,
          imgPicture, imgUploadChecked);
    }
    // id still holds the ID whose lookup returned null, so the name is that of the view that broke
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
