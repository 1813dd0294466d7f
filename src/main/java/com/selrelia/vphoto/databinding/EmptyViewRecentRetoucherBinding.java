/*
 * Holds the views of the empty_view_recent_retoucher layout: a ConstraintLayout root with an
 * invite button and an info text view. inflate builds the view tree and hands it to bind. bind
 * resolves btn_invite, then tv_empty_info, and throws on the first one that is absent, so the
 * error names one id even if both are missing.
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

public final class EmptyViewRecentRetoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final TextView tvEmptyInfo;

  private EmptyViewRecentRetoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInvite, @NonNull TextView tvEmptyInfo) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewRecentRetoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewRecentRetoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_recent_retoucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewRecentRetoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = rootView.findViewById(id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      return new EmptyViewRecentRetoucherBinding((ConstraintLayout) rootView, btnInvite,
          tvEmptyInfo);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
