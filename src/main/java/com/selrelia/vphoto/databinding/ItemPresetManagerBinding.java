/*
 * Binds the item_preset_manager layout to its ConstraintLayout root and four children: a
 * LinearLayout found by R.id.cl_container and three TextViews. inflate builds the tree and passes
 * it to bind. bind looks each child up by ID, throws with the resource name of the first missing
 * one, and otherwise builds the instance through the private constructor.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

@SuppressWarnings("ALL")
public final class ItemPresetManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, matching the type assigned in bind; the view with ID cl_container
   * must be a LinearLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPresetName;

  /**
   * tvDelete, tvEdit and tvPresetName share a type, so their position here must match the argument
   * order in bind.
   */
  private ItemPresetManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflate call so the returned view is the layout root; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemPresetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preset_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetManagerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the ID that failed; finishing the block returns and skips the throw.
    missingId: {
      id = R.id.cl_container;
      LinearLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = rootView.findViewById(id);
      if (tvPresetName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups pass, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new ItemPresetManagerBinding((ConstraintLayout) rootView, clContainer, tvDelete,
          tvEdit, tvPresetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
