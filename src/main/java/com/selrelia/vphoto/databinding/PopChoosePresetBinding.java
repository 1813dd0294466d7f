/*
 * Wraps an inflated pop_choose_preset view tree, exposing its ConstraintLayout root and four child
 * views. It requires the same child IDs as PopChooseKindBinding except tv_tips. The inflate
 * overloads create the tree and hand it to bind, or bind can be used on an existing tree. bind
 * checks each ID in order and throws on the first one it cannot find.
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

/**
 * Because tv_tips is not looked up here, this binding has no field for it.
 */
public final class PopChoosePresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddKind;

  @NonNull
  public final RecyclerView recyclerPreset;

  /**
   * Private; bind is the only caller and passes four non-null children.
   */
  private PopChoosePresetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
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
  public static PopChoosePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChoosePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.pop_choose_preset, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChoosePresetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // R.id constants are app-wide, so btn_sure here is the same integer used by the other
      // bindings; findViewById keeps the match inside this tree.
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

      // recycler_preset is checked last, so it is reported only when the three earlier IDs were
      // all found.
      id = R.id.recycler_preset;
      RecyclerView recyclerPreset = rootView.findViewById(id);
      if (recyclerPreset == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PopChoosePresetBinding((ConstraintLayout) rootView, btnSure, imgClose, llAddKind,
          recyclerPreset);
    }
    // Resolves the failed ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
