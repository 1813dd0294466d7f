/*
 * Binds the layout_shoot_upload_guide22 layout, whose FrameLayout root holds the tv_info and
 * tv_next text views. inflate builds the tree and bind looks both children up once, so callers use
 * the two fields directly; a missing child stops binding with an exception.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class LayoutShootUploadGuide22Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNext;

  private LayoutShootUploadGuide22Binding(@NonNull FrameLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShootUploadGuide22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShootUploadGuide22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent; the
    // parent lends layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shoot_upload_guide22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShootUploadGuide22Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tv_info then tv_next, and id keeps the last one tried, so if tv_info is absent
    // the message names tv_info and tv_next is never searched.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new LayoutShootUploadGuide22Binding((FrameLayout) rootView, tvInfo, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
