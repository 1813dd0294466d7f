/*
 * Binds the layout_shoot_upload_guide4 layout: a FrameLayout root with the text views tv_info and
 * tv_next. bind resolves both by id once and fails with the missing child's resource name, so the
 * fields are never null once built.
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

public final class LayoutShootUploadGuide4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNext;

  private LayoutShootUploadGuide4Binding(@NonNull FrameLayout rootView, @NonNull TextView tvInfo,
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
  public static LayoutShootUploadGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShootUploadGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, not the parent; the parent
    // only provides layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shoot_upload_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShootUploadGuide4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a missing tv_info is reported at once, and a
    // missing tv_next only after tv_info is found; the cast then needs a FrameLayout root.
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

      return new LayoutShootUploadGuide4Binding((FrameLayout) rootView, tvInfo, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
