/*
 * Binds the item_pic_manager layout: the root ConstraintLayout, exposed again as clPictureRoot,
 * plus a FrameLayout, four ImageViews and a file-name TextView. inflate builds the tree and hands
 * it to bind. bind casts the root, looks up the other six children in a fixed order, and throws a
 * NullPointerException naming the first one it cannot find. Only bind reaches the private
 * constructor, so each public field on an instance is non-null.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

@SuppressWarnings("ALL")
public final class ItemPicManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout clPictureRoot;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView imgLoaded;

  @NonNull
  public final ImageView imgPicLoading;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView imgUploadChecked;

  @NonNull
  public final TextView tvPicManagerFileName;

  /**
   * Parameter order must match the argument list in bind, since four arguments are ImageViews and
   * swapping two would still compile.
   */
  private ItemPicManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPictureRoot, @NonNull FrameLayout flPicture,
      @NonNull ImageView imgLoaded, @NonNull ImageView imgPicLoading,
      @NonNull ImageView imgPicture, @NonNull ImageView imgUploadChecked,
      @NonNull TextView tvPicManagerFileName) {
    this.rootView = rootView;
    this.clPictureRoot = clPictureRoot;
    this.flPicture = flPicture;
    this.imgLoaded = imgLoaded;
    this.imgPicLoading = imgPicLoading;
    this.imgPicture = imgPicture;
    this.imgUploadChecked = imgUploadChecked;
    this.tvPicManagerFileName = tvPicManagerFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root, while attachToRoot
   * false keeps the returned view as this layout's root; if attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemPicManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicManagerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes first and has no id, so a wrong root type throws ClassCastException before
      // any child is checked, and the root itself is never reported as missing.
      ConstraintLayout clPictureRoot = (ConstraintLayout) rootView;

      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.fl_picture;
      FrameLayout flPicture = rootView.findViewById(id);
      if (flPicture == null) {
        break missingId;
      }

      // img_loaded, img_pic_loading and img_picture are all ImageViews, so keep each ID paired
      // with its own variable; a mix-up would bind the wrong view without any error.
      id = R.id.img_loaded;
      ImageView imgLoaded = rootView.findViewById(id);
      if (imgLoaded == null) {
        break missingId;
      }

      id = R.id.img_pic_loading;
      ImageView imgPicLoading = rootView.findViewById(id);
      if (imgPicLoading == null) {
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

      id = R.id.tv_pic_manager_file_name;
      TextView tvPicManagerFileName = rootView.findViewById(id);
      if (tvPicManagerFileName == null) {
        break missingId;
      }

      return new ItemPicManagerBinding((ConstraintLayout) rootView, clPictureRoot, flPicture,
          imgLoaded, imgPicLoading, imgPicture, imgUploadChecked, tvPicManagerFileName);
    }
    // Example: if img_pic_loading is absent, id holds R.id.img_pic_loading at the break and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
