/*
 * Binds the pop_one_button_inspiration layout: one button and two TextViews under a
 * ConstraintLayout root. inflate and bind work as in the other popup bindings. They resolve
 * btn_right, tv_info and tv_title in that order and throw if any of them is absent.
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

public final class PopOneButtonInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private PopOneButtonInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRight, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is detached, so the caller must add getRoot to a window or view
   * group before it can be seen.
   */
  @NonNull
  public static PopOneButtonInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOneButtonInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_one_button_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOneButtonInspirationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // With three checks, at most three lookups run. A missing btn_right stops the search before
    // tv_info and tv_title are tried.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopOneButtonInspirationBinding((ConstraintLayout) rootView, btnRight, tvInfo,
          tvTitle);
    }
    // For example, a layout lacking tv_info produces a message ending in id/tv_info, prefixed by
    // the resource's package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
