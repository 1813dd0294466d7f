/*
 * Binds the item_watermrak_list layout, giving callers its delete and watermark images and its
 * root ConstraintLayout. inflate builds the tree and bind looks up both images by id, throwing
 * with the resource name of the first one missing.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemWatermrakListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgWatermark;

  /**
   * Same object as the private rootView; bind sets both from a cast of the view it receives.
   */
  @NonNull
  public final ConstraintLayout recyclerRoot;

  private ItemWatermrakListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgWatermark,
      @NonNull ConstraintLayout recyclerRoot) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgWatermark = imgWatermark;
    this.recyclerRoot = recyclerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermrakListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermrakListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false in the inflater call so the returned View is the layout root for bind;
    // the parent only lends layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watermrak_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermrakListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_delete is found but img_watermark is not, id was last set to img_watermark, so the
    // exception names that view.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_watermark;
      ImageView imgWatermark = rootView.findViewById(id);
      if (imgWatermark == null) {
        break missingId;
      }

      ConstraintLayout recyclerRoot = (ConstraintLayout) rootView;

      return new ItemWatermrakListBinding((ConstraintLayout) rootView, imgDelete, imgWatermark,
          recyclerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
