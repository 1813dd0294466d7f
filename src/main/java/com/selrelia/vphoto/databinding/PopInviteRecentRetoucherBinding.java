/*
 * Binds the pop_invite_recent_retoucher layout and mirrors the recent-photographer popup, with
 * retoucher ids for the RoundImageView, the phone text and the title. inflate produces the root
 * and hands it to bind. bind resolves cancel, confirm, the RoundImageView and two TextViews in
 * that order. A root lacking any of these ids yields a NullPointerException naming the first one
 * missing, never a partly filled binding.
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

import com.lanvozo.moudle_base.widget.RoundImageView;
import com.selrelia.vphoto.R;

public final class PopInviteRecentRetoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RoundImageView imgInviteRetoucherHead;

  @NonNull
  public final TextView imgInviteRetoucherPhone;

  @NonNull
  public final TextView tvRetoucherTitle;

  private PopInviteRecentRetoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure,
      @NonNull RoundImageView imgInviteRetoucherHead, @NonNull TextView imgInviteRetoucherPhone,
      @NonNull TextView tvRetoucherTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.imgInviteRetoucherHead = imgInviteRetoucherHead;
    this.imgInviteRetoucherPhone = imgInviteRetoucherPhone;
    this.tvRetoucherTitle = tvRetoucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInviteRecentRetoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and no attach. The returned root is therefore
    // detached, and its XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInviteRecentRetoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_invite_recent_retoucher, parent, false);
    if (attachToParent) {
      // Here parent must be non-null. Passing true with a null parent throws NullPointerException
      // at addView, after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInviteRecentRetoucherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The label lets one shared error path serve all five checks, and id always holds the constant
    // of the lookup that failed.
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

      id = R.id.img_invite_retoucher_head;
      RoundImageView imgInviteRetoucherHead = rootView.findViewById(id);
      if (imgInviteRetoucherHead == null) {
        break missingId;
      }

      id = R.id.img_invite_retoucher_phone;
      TextView imgInviteRetoucherPhone = rootView.findViewById(id);
      if (imgInviteRetoucherPhone == null) {
        break missingId;
      }

      id = R.id.tv_retoucher_title;
      TextView tvRetoucherTitle = rootView.findViewById(id);
      if (tvRetoucherTitle == null) {
        break missingId;
      }

      // Example: a root that contains all five ids but is not itself a ConstraintLayout passes
      // every check and then fails here with ClassCastException.
      return new PopInviteRecentRetoucherBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          imgInviteRetoucherHead, imgInviteRetoucherPhone, tvRetoucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
