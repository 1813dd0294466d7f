/*
 * Binds three views of the R.layout.item_album_kind row, a LinearLayout, an ImageView and a
 * TextView, to final fields next to its ConstraintLayout root. inflate creates the tree from the
 * layout and delegates to bind. bind checks the ids in a fixed order and stops at the first one
 * absent from the tree, throwing rather than returning a partial binding.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemAlbumKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvKindName;

  private ItemAlbumKindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull ImageView imgChecked,
      @NonNull TextView tvKindName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgChecked = imgChecked;
    this.tvKindName = tvKindName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumKindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      // findViewById is generic, so the result is cast to LinearLayout on assignment. A view with
      // this id but of another class throws ClassCastException instead of being treated as
      // missing.
      LinearLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_kind_name;
      TextView tvKindName = rootView.findViewById(id);
      if (tvKindName == null) {
        break missingId;
      }

      return new ItemAlbumKindBinding((ConstraintLayout) rootView, clContainer, imgChecked,
          tvKindName);
    }
    // getResourceName returns the full package:type/entry name of the failing id, which keeps the
    // error readable even though only the int was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
