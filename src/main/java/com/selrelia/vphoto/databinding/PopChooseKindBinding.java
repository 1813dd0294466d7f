/*
 * Wraps an inflated pop_choose_kind view tree, exposing its ConstraintLayout root through getRoot
 * and five child views, one of them a RecyclerView, as public final fields. The inflate overloads
 * build the tree from the layout resource and pass it to bind, and bind can also wrap an existing
 * tree. bind finds each child by ID in turn. It either returns a new instance or throws an
 * exception naming the first ID it could not find.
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

import com.selrelia.vphoto.R;

public final class PopChooseKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddKind;

  /**
   * Only the reference is held here; no adapter or layout manager is assigned in this class.
   */
  @NonNull
  public final RecyclerView recyclerPreset;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private PopChooseKindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgClose, @NonNull LinearLayout llAddKind,
      @NonNull RecyclerView recyclerPreset, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.llAddKind = llAddKind;
    this.recyclerPreset = recyclerPreset;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. Attachment, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.pop_choose_kind, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseKindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // btn_sure is checked first. For example, a tree lacking both btn_sure and tv_tips reports
      // btn_sure.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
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

      id = R.id.recycler_preset;
      RecyclerView recyclerPreset = rootView.findViewById(id);
      if (recyclerPreset == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the lookups have already
      // succeeded.
      return new PopChooseKindBinding((ConstraintLayout) rootView, btnSure, imgClose, llAddKind,
          recyclerPreset, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
