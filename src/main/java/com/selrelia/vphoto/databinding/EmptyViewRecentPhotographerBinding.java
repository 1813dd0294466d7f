/*
 * Wraps an inflated empty_view_recent_photographer layout, whose root is a ConstraintLayout, and
 * exposes its invite button and info text as typed fields. Both inflate overloads funnel into
 * bind. bind looks each view up by id and either builds the binding or throws, naming the first id
 * it cannot find. The binding holds no state besides the views it was given.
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

public final class EmptyViewRecentPhotographerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final TextView tvEmptyInfo;

  private EmptyViewRecentPhotographerBinding(@NonNull ConstraintLayout rootView,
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
  public static EmptyViewRecentPhotographerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewRecentPhotographerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching separately lets the parent supply layout params to the root.
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.empty_view_recent_photographer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewRecentPhotographerBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EmptyViewRecentPhotographerBinding((ConstraintLayout) rootView, btnInvite,
          tvEmptyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
