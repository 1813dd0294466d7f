/*
 * Binds the pop_delete_video_warning layout to its ConstraintLayout root and four children:
 * btnCancel and btnSure as Button, etInviteInputPhone and tvTitle as TextView. inflate feeds its
 * freshly built tree to bind, which resolves the ids in a fixed order and throws a
 * NullPointerException naming the first missing one.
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

public final class PopDeleteVideoWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Typed TextView, so bind accepts any TextView under et_invite_input_phone, and callers get only
   * TextView methods without a cast.
   */
  @NonNull
  public final TextView etInviteInputPhone;

  @NonNull
  public final TextView tvTitle;

  private PopDeleteVideoWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull TextView etInviteInputPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etInviteInputPhone = etInviteInputPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteVideoWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteVideoWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is done by the addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_delete_video_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteVideoWarningBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id; if btn_sure is missing, id still holds R.id.btn_sure when
    // the exception is built.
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
      TextView etInviteInputPhone = rootView.findViewById(id);
      if (etInviteInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must also be a ConstraintLayout or this
      // cast throws.
      return new PopDeleteVideoWarningBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etInviteInputPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
