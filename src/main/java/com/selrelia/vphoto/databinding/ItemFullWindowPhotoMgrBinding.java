/*
 * Binds the R.layout.item_full_window_photo_mgr tree, a ConstraintLayout root holding two
 * ImageViews, a RecyclerView and a ViewPager, to final fields. inflate builds the tree and hands
 * the root to bind, which resolves the four ids in declaration order and throws for the first one
 * absent. Callers therefore never receive a binding with an unset view.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrelia.vphoto.R;

public final class ItemFullWindowPhotoMgrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RecyclerView recyclerPhoto;

  /**
   * Typed as androidx.viewpager.widget.ViewPager rather than ViewPager2, so the layout must
   * declare that class, or a subclass, under vp_photo for the cast in bind to succeed.
   */
  @NonNull
  public final ViewPager vpPhoto;

  private ItemFullWindowPhotoMgrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgInfo,
      @NonNull RecyclerView recyclerPhoto, @NonNull ViewPager vpPhoto) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgInfo = imgInfo;
    this.recyclerPhoto = recyclerPhoto;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWindowPhotoMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullWindowPhotoMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_window_photo_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullWindowPhotoMgrBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If img_info is absent, the block breaks with id equal to
    // R.id.img_info and the thrown message carries its resource name.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = rootView.findViewById(id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager vpPhoto = rootView.findViewById(id);
      if (vpPhoto == null) {
        break missingId;
      }

      return new ItemFullWindowPhotoMgrBinding((ConstraintLayout) rootView, imgDelete, imgInfo,
          recyclerPhoto, vpPhoto);
    }
    // The exception type is NullPointerException, and its message is the fixed prefix followed by
    // the package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
