/*
 * Binds the pop_preset layout and exposes a confirm button, a LinearLayout and a RecyclerView
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves
 * btn_sure, ll_close and recycler_manager_preset in that order. Any absent id stops construction
 * with a NullPointerException naming it, so a returned binding always holds all three views.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Typed as LinearLayout, so the element with id ll_close must be a LinearLayout or a subclass.
   * Any other class fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView recyclerManagerPreset;

  private PopPresetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llClose, @NonNull RecyclerView recyclerManagerPreset) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llClose = llClose;
    this.recyclerManagerPreset = recyclerManagerPreset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToRoot stays false so that bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.pop_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPresetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.recycler_manager_preset;
      RecyclerView recyclerManagerPreset = rootView.findViewById(id);
      if (recyclerManagerPreset == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new PopPresetBinding((ConstraintLayout) rootView, btnSure, llClose,
          recyclerManagerPreset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
