/*
 * Wraps the pop_watermark layout and exposes two buttons, an ImageView, a LinearLayout and three
 * TextViews under a ConstraintLayout root. The inflate overloads produce the view tree and feed it
 * to bind. bind resolves the seven ids one after another and throws on the first absent one;
 * otherwise it builds an instance whose fields are all non-null. getRoot returns the same root, so
 * displaying it and touching the fields act on one tree.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Typed LinearLayout, so the view with id ll_buy_container must be one for bind's lookup to
   * succeed without ClassCastException.
   */
  @NonNull
  public final LinearLayout llBuyContainer;

  @NonNull
  public final TextView tvLastCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleTips;

  private PopWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull ImageView imgDelete, @NonNull LinearLayout llBuyContainer,
      @NonNull TextView tvLastCount, @NonNull TextView tvTips, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.imgDelete = imgDelete;
    this.llBuyContainer = llBuyContainer;
    this.tvLastCount = tvLastCount;
    this.tvTips = tvTips;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies LayoutParams and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root, so the returned view is always the layout root.
    // addView then attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id on the first missing view,
    // e.g. img_delete when both buttons exist.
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

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_buy_container;
      LinearLayout llBuyContainer = rootView.findViewById(id);
      if (llBuyContainer == null) {
        break missingId;
      }

      id = R.id.tv_last_count;
      TextView tvLastCount = rootView.findViewById(id);
      if (tvLastCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      return new PopWatermarkBinding((ConstraintLayout) rootView, btnCancel, btnSure, imgDelete,
          llBuyContainer, tvLastCount, tvTips, tvTitleTips);
    }
    // The reported name comes from the resources of the view passed in, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
