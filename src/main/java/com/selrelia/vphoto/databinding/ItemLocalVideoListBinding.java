/*
 * Binds the item_local_video_list layout to typed references under a ConstraintLayout root: two
 * buttons, a nested ConstraintLayout, two image views, a RelativeLayout, a SurfaceView and two
 * text views. The inflate methods create the tree and pass it to bind. bind resolves the nine
 * children by id and returns a binding only when all are present. Otherwise it throws, naming the
 * first missing id, so no field of a returned binding is null.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemLocalVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDown;

  @NonNull
  public final Button btnUp;

  /**
   * This view is looked up by the cl_video_container id, separately from rootView, which is the
   * view handed to bind; both share the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgVideoBg;

  @NonNull
  public final RelativeLayout rlSfContainer;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemLocalVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDown,
      @NonNull Button btnUp, @NonNull ConstraintLayout clVideoContainer, @NonNull ImageView imgPlay,
      @NonNull ImageView imgVideoBg, @NonNull RelativeLayout rlSfContainer,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.clVideoContainer = clVideoContainer;
    this.imgPlay = imgPlay;
    this.imgVideoBg = imgVideoBg;
    this.rlSfContainer = rlSfContainer;
    this.surfaceView = surfaceView;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent forces attachToParent false, since attaching would need the
    // parent's addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. When attachToParent is
    // true, the root is added with addView, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_local_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null one breaks out. For example, if
    // surface_view is absent, the six lookups before it have succeeded, tv_delete and tv_title are
    // skipped, and id names surface_view.
    missingId: {
      id = R.id.btn_down;
      Button btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_up;
      Button btnUp = rootView.findViewById(id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = rootView.findViewById(id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_video_bg;
      ImageView imgVideoBg = rootView.findViewById(id);
      if (imgVideoBg == null) {
        break missingId;
      }

      id = R.id.rl_sf_container;
      RelativeLayout rlSfContainer = rootView.findViewById(id);
      if (rlSfContainer == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed; any other root throws
      // ClassCastException after all lookups have passed.
      return new ItemLocalVideoListBinding((ConstraintLayout) rootView, btnDown, btnUp,
          clVideoContainer, imgPlay, imgVideoBg, rlSfContainer, surfaceView, tvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
