/*
 * Wraps the pop_share layout, whose ConstraintLayout root holds a nested ConstraintLayout, three
 * LinearLayouts, four ImageViews, three TextViews and three children typed only as View. Either
 * inflate overload builds the tree and defers to bind. bind walks the fourteen ids in a fixed
 * order and breaks out at the first one not found; otherwise it builds the instance with every
 * field non-null. The fields are public final and set once, so a holder can keep the binding and
 * reach any child without further lookups, while getRoot supplies the view to display.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKindGroupContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNoWatermark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries view_cut_line without a
   * narrower cast.
   */
  @NonNull
  public final View viewCutLine;

  @NonNull
  public final View viewLive;

  @NonNull
  public final View viewNoWatermark;

  private PopShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKindGroupContainer, @NonNull ImageView imgClose,
      @NonNull ImageView imgQrCode, @NonNull ImageView imgUrl, @NonNull ImageView imgWechat,
      @NonNull LinearLayout llQrCode, @NonNull LinearLayout llUrl, @NonNull LinearLayout llWechat,
      @NonNull TextView tvLive, @NonNull TextView tvNoWatermark, @NonNull TextView tvTitle,
      @NonNull View viewCutLine, @NonNull View viewLive, @NonNull View viewNoWatermark) {
    this.rootView = rootView;
    this.clKindGroupContainer = clKindGroupContainer;
    this.imgClose = imgClose;
    this.imgQrCode = imgQrCode;
    this.imgUrl = imgUrl;
    this.imgWechat = imgWechat;
    this.llQrCode = llQrCode;
    this.llUrl = llUrl;
    this.llWechat = llWechat;
    this.tvLive = tvLive;
    this.tvNoWatermark = tvNoWatermark;
    this.tvTitle = tvTitle;
    this.viewCutLine = viewCutLine;
    this.viewLive = viewLive;
    this.viewNoWatermark = viewNoWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not converted to
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects;
    // passing true would return the parent instead. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so breaking out leaves id on the first missing
    // view. A tree lacking img_url but having everything else exits with id set to R.id.img_url.
    missingId: {
      id = R.id.cl_kind_group_container;
      ConstraintLayout clKindGroupContainer = rootView.findViewById(id);
      if (clKindGroupContainer == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_url;
      ImageView imgUrl = rootView.findViewById(id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      // findViewById's result is cast to the local's type. A view with id ll_qr_code that is not a
      // LinearLayout therefore throws ClassCastException here instead of reaching the missing-id
      // path.
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_url;
      LinearLayout llUrl = rootView.findViewById(id);
      if (llUrl == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_no_watermark;
      TextView tvNoWatermark = rootView.findViewById(id);
      if (tvNoWatermark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cut_line;
      View viewCutLine = rootView.findViewById(id);
      if (viewCutLine == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = rootView.findViewById(id);
      if (viewLive == null) {
        break missingId;
      }

      id = R.id.view_no_watermark;
      View viewNoWatermark = rootView.findViewById(id);
      if (viewNoWatermark == null) {
        break missingId;
      }

      return new PopShareBinding((ConstraintLayout) rootView, clKindGroupContainer, imgClose,
          imgQrCode, imgUrl, imgWechat, llQrCode, llUrl, llWechat, tvLive, tvNoWatermark, tvTitle,
          viewCutLine, viewLive, viewNoWatermark);
    }
    // Resolves the stored id to its package:id/name resource string so the exception names the
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
