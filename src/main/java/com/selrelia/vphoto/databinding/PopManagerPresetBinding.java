/*
 * Binds the pop_manager_preset layout and exposes a confirm button, an ImageView, a LinearLayout
 * and a RecyclerView. It has no btn_cancel, so only btn_sure, img_close, ll_add_kind and
 * recycler_preset are required. bind checks them in that order and either returns a complete
 * binding or throws on the first absent id.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopManagerPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddKind;

  /**
   * The RecyclerView is stored exactly as found. No adapter or layout manager is set here, so any
   * adapter is left for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerPreset;

  private PopManagerPresetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgClose, @NonNull LinearLayout llAddKind,
      @NonNull RecyclerView recyclerPreset) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.llAddKind = llAddKind;
    this.recyclerPreset = recyclerPreset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopManagerPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopManagerPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout params sized for that parent,
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.pop_manager_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopManagerPresetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Order matters only for which id gets reported. With both img_close and recycler_preset
    // absent, the message names img_close.
    missingId: {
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

      return new PopManagerPresetBinding((ConstraintLayout) rootView, btnSure, imgClose, llAddKind,
          recyclerPreset);
    }
    // getResourceName produces a package:id/name string, so the exception text shows the id's name
    // and not just the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
