/*
 * Binds the layout_shoot_upload_guide2 layout: a FrameLayout root plus two text views, tv_info and
 * tv_next. Either inflate overload ends in bind, which finds both children by id once and throws
 * naming the first one that is absent.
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

public final class LayoutShootUploadGuide2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNext;

  private LayoutShootUploadGuide2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvInfo,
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
  public static LayoutShootUploadGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShootUploadGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned View as the layout root that bind casts; the parent
    // only shapes layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_shoot_upload_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShootUploadGuide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failed lookup; for example, a layout lacking tv_next passes the
    // tv_info check and the exception names tv_next. The root must be a FrameLayout or the cast
    // throws.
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

      return new LayoutShootUploadGuide2Binding((FrameLayout) rootView, tvInfo, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
