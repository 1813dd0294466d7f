/*
 * Binds the pop_invite_photographer layout and exposes its cancel and confirm buttons, an EditText
 * and a title TextView as non-null fields. inflate builds the view tree and hands it to bind, and
 * bind can also be called on a tree that already exists. Lookups are scoped to the given root, so
 * the btn_cancel and btn_sure ids that other popup layouts here also use do not collide.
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

public final class PopInvitePhotographerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etInviteInputPhone;

  @NonNull
  public final TextView tvTitle;

  private PopInvitePhotographerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull EditText etInviteInputPhone,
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
  public static PopInvitePhotographerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvitePhotographerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_invite_photographer, parent, false);
    // Adding the view after inflation, rather than passing true to inflate, keeps the return value
    // as the inflated root itself. That way bind always receives the layout's own top view and not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInvitePhotographerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup's constant. Checking
    // stops at the first gap, and later views are not searched.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast because getRoot promises a
      // ConstraintLayout.
      return new PopInvitePhotographerBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          etInviteInputPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
