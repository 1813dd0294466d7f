/*
 * Binds a RelativeLayout root holding two plain Views, coverView and frameView, and the ivImage
 * AppCompatImageView. Both inflate overloads end in bind, which looks the three ids up in order
 * and either returns a binding whose fields all point into that tree or throws for the first id it
 * cannot find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootUploadCloudThumbItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any widget with id cover_view satisfies bind; callers get only the View API
   * unless they cast.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final View frameView;

  @NonNull
  public final AppCompatImageView ivImage;

  private ShootUploadCloudThumbItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View coverView, @NonNull View frameView, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.frameView = frameView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootUploadCloudThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadCloudThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.shoot_upload_cloud_thumb_item_layout, parent, false);
    // parent must be non-null here; it is attached before bind runs, so a later bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadCloudThumbItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover_view;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      View frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another type under iv_image throws
      // ClassCastException here rather than the NullPointerException below.
      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      return new ShootUploadCloudThumbItemLayoutBinding((RelativeLayout) rootView, coverView,
          frameView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
