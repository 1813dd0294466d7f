/*
 * Binds the R.layout.item_full_window_photo view tree, thirteen child views under a
 * ConstraintLayout root, to final fields: a Button, five ImageViews, a LinearLayout, three
 * TextViews, two RecyclerViews and a ViewPager2. inflate creates the tree and passes its root to
 * bind. bind looks up each id in the order the fields are declared, stops at the first one not
 * found and throws, so a binding exists only when every child was resolved. Callers then read the
 * public fields directly, with no further lookups.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrelia.vphoto.R;

public final class ItemFullWindowPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFullscreen;

  @NonNull
  public final ImageView imgFullscreenExit;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgRotation;

  @NonNull
  public final LinearLayout llNameTools;

  /**
   * photoNumx and photoNumx2 are separate TextViews under separate ids; they are not aliases of
   * one another.
   */
  @NonNull
  public final TextView photoNumx;

  @NonNull
  public final TextView photoNumx2;

  /**
   * recyclerPhoto and thumbnailRecycler are both RecyclerView but are resolved from distinct ids.
   * Swapping those ids in the layout would swap the two fields silently, since bind checks only
   * that each id exists with a compatible type.
   */
  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RecyclerView thumbnailRecycler;

  @NonNull
  public final TextView tvName;

  /**
   * This is the androidx.viewpager2 ViewPager2, not the older ViewPager used by
   * ItemFullWindowPhotoMgrBinding. The layout must use the matching class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpPhoto;

  /**
   * Only bind calls this private constructor, and only after all thirteen lookups succeeded, so no
   * field is ever null.
   */
  private ItemFullWindowPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpload,
      @NonNull ImageView imgDelete, @NonNull ImageView imgFullscreen,
      @NonNull ImageView imgFullscreenExit, @NonNull ImageView imgInfo,
      @NonNull ImageView imgRotation, @NonNull LinearLayout llNameTools,
      @NonNull TextView photoNumx, @NonNull TextView photoNumx2,
      @NonNull RecyclerView recyclerPhoto, @NonNull RecyclerView thumbnailRecycler,
      @NonNull TextView tvName, @NonNull ViewPager2 vpPhoto) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.imgDelete = imgDelete;
    this.imgFullscreen = imgFullscreen;
    this.imgFullscreenExit = imgFullscreenExit;
    this.imgInfo = imgInfo;
    this.imgRotation = imgRotation;
    this.llNameTools = llNameTools;
    this.photoNumx = photoNumx;
    this.photoNumx2 = photoNumx2;
    this.recyclerPhoto = recyclerPhoto;
    this.thumbnailRecycler = thumbnailRecycler;
    this.tvName = tvName;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWindowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullWindowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the row root itself, with layout
    // params taken from parent; the manual addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_full_window_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullWindowPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_upload;
      // findViewById searches the whole subtree depth-first and returns the first match. If an id
      // appears twice in the layout, the first view in tree order is the one bound.
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_fullscreen;
      ImageView imgFullscreen = rootView.findViewById(id);
      if (imgFullscreen == null) {
        break missingId;
      }

      id = R.id.img_fullscreen_exit;
      ImageView imgFullscreenExit = rootView.findViewById(id);
      if (imgFullscreenExit == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_rotation;
      ImageView imgRotation = rootView.findViewById(id);
      if (imgRotation == null) {
        break missingId;
      }

      id = R.id.ll_name_tools;
      LinearLayout llNameTools = rootView.findViewById(id);
      if (llNameTools == null) {
        break missingId;
      }

      id = R.id.photo_numx;
      TextView photoNumx = rootView.findViewById(id);
      if (photoNumx == null) {
        break missingId;
      }

      id = R.id.photo_numx2;
      TextView photoNumx2 = rootView.findViewById(id);
      if (photoNumx2 == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = rootView.findViewById(id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.thumbnail_recycler;
      RecyclerView thumbnailRecycler = rootView.findViewById(id);
      if (thumbnailRecycler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager2 vpPhoto = rootView.findViewById(id);
      if (vpPhoto == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out of the block. The root cast
      // requires the inflated top view to be a ConstraintLayout.
      return new ItemFullWindowPhotoBinding((ConstraintLayout) rootView, btnUpload, imgDelete,
          imgFullscreen, imgFullscreenExit, imgInfo, imgRotation, llNameTools, photoNumx,
          photoNumx2, recyclerPhoto, thumbnailRecycler, tvName, vpPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
