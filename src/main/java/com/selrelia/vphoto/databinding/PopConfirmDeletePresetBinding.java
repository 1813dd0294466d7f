/*
 * Binds the pop_confirm_delete_preset layout to four typed child views plus its ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind, which looks up btn_cancel,
 * btn_sure, tv_preset_count and tv_title in that order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopConfirmDeletePresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvPresetCount;

  @NonNull
  public final TextView tvTitle;

  private PopConfirmDeletePresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull TextView tvPresetCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvPresetCount = tvPresetCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConfirmDeletePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root carries no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConfirmDeletePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_confirm_delete_preset, parent, false);
    // The inflater is told not to attach, so the root is added here at most once; parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConfirmDeletePresetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name the view that stopped bind.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_preset_count;
      TextView tvPresetCount = rootView.findViewById(id);
      if (tvPresetCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root of any class other than
      // ConstraintLayout fails at this cast.
      return new PopConfirmDeletePresetBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          tvPresetCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
