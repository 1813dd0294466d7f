/*
 * Wraps the pop_edit_preset layout so callers reach its two buttons, its EditText and its two
 * TextViews through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads lead into bind, which resolves every view once. bind either returns a fully populated
 * instance or throws, so no field is ever null after construction. The instance holds no state
 * beyond these view references.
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

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing the concrete
 * layout.
 */
public final class PopEditPresetBinding implements ViewBinding {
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

  private PopEditPresetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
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
  public static PopEditPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout_* attributes are resolved against
   * it. Attaching is done by hand below, so passing true for attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static PopEditPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_edit_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditPresetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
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

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // makes this line throw ClassCastException instead of the missing-view error.
      return new PopEditPresetBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etInviteInputPhone, tvPresetCount, tvTitle);
    }
    // Example: if only tv_title is absent, id still holds R.id.tv_title at the break, so the
    // message ends with the resource name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
