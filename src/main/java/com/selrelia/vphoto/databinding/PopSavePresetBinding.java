/*
 * Wraps the pop_save_preset layout: two buttons, one EditText and two TextViews under a
 * ConstraintLayout root, all held in public final fields. inflate creates the tree and hands it to
 * bind. bind resolves the five ids in a fixed order and builds the binding only when none is
 * missing. getRoot returns that same root.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopSavePresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etInviteInputPhone;

  @NonNull
  public final TextView tvPresetCount;

  @NonNull
  public final TextView tvTitle;

  private PopSavePresetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText etInviteInputPhone,
      @NonNull TextView tvPresetCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etInviteInputPhone = etInviteInputPhone;
    this.tvPresetCount = tvPresetCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSavePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no LayoutParams from a container and stays detached
    // until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSavePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root rather than the parent because attachToRoot is false. The manual
    // addView below keeps that return value the same whether or not the view is attached.
    View root = inflater.inflate(R.layout.pop_save_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSavePresetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, so when several ids are absent the exception names the
    // earliest, e.g. btn_cancel before tv_title.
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

      id = R.id.et_invite_input_phone;
      EditText etInviteInputPhone = rootView.findViewById(id);
      if (etInviteInputPhone == null) {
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

      // The cast assumes the view handed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopSavePresetBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etInviteInputPhone, tvPresetCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
