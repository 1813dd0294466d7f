/*
 * Binds the pop_album_kind layout: a ConstraintLayout root with a button, a search text field, a
 * close image, an add row and a RecyclerView. inflate builds the tree, and bind finds each child
 * by ID, throwing on the first missing one. The private constructor then stores them as final
 * fields. The binding attaches no listeners or adapters; it only holds references.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopAlbumKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Typed as EditText, so bind fails with ClassCastException if the view under et_search_kind is
   * another widget class.
   */
  @NonNull
  public final EditText etSearchKind;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddKind;

  @NonNull
  public final RecyclerView recyclerKind;

  private PopAlbumKindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etSearchKind, @NonNull ImageView imgClose, @NonNull LinearLayout llAddKind,
      @NonNull RecyclerView recyclerKind) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etSearchKind = etSearchKind;
    this.imgClose = imgClose;
    this.llAddKind = llAddKind;
    this.recyclerKind = recyclerKind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAlbumKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAlbumKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_album_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAlbumKindBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when the block is left.
    int id;
    // Lookups run as btn_sure, et_search_kind, img_close, ll_add_kind, recycler_kind. If
    // et_search_kind and recycler_kind are both missing, the message names et_search_kind, because
    // the block is left at that lookup.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_search_kind;
      EditText etSearchKind = rootView.findViewById(id);
      if (etSearchKind == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_add_kind;
      LinearLayout llAddKind = rootView.findViewById(id);
      if (llAddKind == null) {
        break missingId;
      }

      id = R.id.recycler_kind;
      RecyclerView recyclerKind = rootView.findViewById(id);
      if (recyclerKind == null) {
        break missingId;
      }

      // Casting the root only here means a root that is not a ConstraintLayout still passes all
      // lookups first.
      return new PopAlbumKindBinding((ConstraintLayout) rootView, btnSure, etSearchKind, imgClose,
          llAddKind, recyclerKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
