/*
 * Binds the pop_invite_recent_photographer layout: two buttons, a RoundImageView and two TextViews
 * under a ConstraintLayout root. Callers either inflate a new tree or bind an existing one, and in
 * both paths bind is the single place where views are resolved and checked. The five lookups run
 * in field order, and the first absent id stops construction with a NullPointerException that
 * names it.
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

/**
 * Fields are public and final and set once by the private constructor, so callers read views
 * directly but can never replace them.
 */
public final class PopInviteRecentPhotographerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RoundImageView imgInvitePhotographerHead;

  /**
   * Declared as TextView, so the layout element with this id must be a TextView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final TextView imgInvitePhotographerPhone;

  @NonNull
  public final TextView tvInviteTitle;

  private PopInviteRecentPhotographerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure,
      @NonNull RoundImageView imgInvitePhotographerHead,
      @NonNull TextView imgInvitePhotographerPhone, @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.imgInvitePhotographerHead = imgInvitePhotographerHead;
    this.imgInvitePhotographerPhone = imgInvitePhotographerPhone;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInviteRecentPhotographerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInviteRecentPhotographerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here whatever the argument says; the flag is applied by hand
    // below.
    View root = inflater.inflate(R.layout.pop_invite_recent_photographer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInviteRecentPhotographerBinding bind(@NonNull View rootView) {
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

      id = R.id.img_invite_photographer_head;
      // The found view is cast to RoundImageView. An element of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      RoundImageView imgInvitePhotographerHead = rootView.findViewById(id);
      if (imgInvitePhotographerHead == null) {
        break missingId;
      }

      id = R.id.img_invite_photographer_phone;
      TextView imgInvitePhotographerPhone = rootView.findViewById(id);
      if (imgInvitePhotographerPhone == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      return new PopInviteRecentPhotographerBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          imgInvitePhotographerHead, imgInvitePhotographerPhone, tvInviteTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
