/*
 * Binds the view_advertising_pic layout, whose root is a ConstraintLayout, to six child
 * references. inflate inflates the layout without attaching, adds it to the parent on request, and
 * then calls bind. bind checks the ids img_add, img_add_url, img_delete, img_pic, ll_url and
 * tv_pic_url in that order. The constructor runs only if all six are found.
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

/**
 * All fields are final and set once; getRoot returns the ConstraintLayout that bind was given.
 */
public final class ViewAdvertisingPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAddUrl;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final TextView tvPicUrl;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ViewAdvertisingPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgAddUrl, @NonNull ImageView imgDelete, @NonNull ImageView imgPic,
      @NonNull LinearLayout llUrl, @NonNull TextView tvPicUrl) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgAddUrl = imgAddUrl;
    this.imgDelete = imgDelete;
    this.imgPic = imgPic;
    this.llUrl = llUrl;
    this.tvPicUrl = tvPicUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertisingPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertisingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.view_advertising_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup stops the checks at that id; later ids are not examined.
   */
  @NonNull
  public static ViewAdvertisingPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = (ImageView) rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_add_url;
      ImageView imgAddUrl = (ImageView) rootView.findViewById(id);
      if (imgAddUrl == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = (ImageView) rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_url;
      LinearLayout llUrl = (LinearLayout) rootView.findViewById(id);
      if (llUrl == null) {
        break missingId;
      }

      id = R.id.tv_pic_url;
      TextView tvPicUrl = (TextView) rootView.findViewById(id);
      if (tvPicUrl == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ViewAdvertisingPicBinding((ConstraintLayout) rootView, imgAdd, imgAddUrl,
          imgDelete, imgPic, llUrl, tvPicUrl);
    }
    // Converts the id of the failed lookup to its resource name for the message, for example an
    // entry ending in ":id/ll_url" when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
