/*
 * Binds the four required views of the activity_scan layout (two ImageViews, a FrameLayout and a
 * SurfaceView) to final fields under a FrameLayout root. inflate builds the tree, attaches it to a
 * parent only when asked, and passes the root to bind. bind looks up back_img, img_btn, rim and
 * surfaceView in that order and throws a NullPointerException naming the first id it cannot find.
 * getRoot returns the root itself.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView imgBtn, @NonNull FrameLayout rim, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all four lookups pass, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityScanBinding((FrameLayout) rootView, backImg, imgBtn, rim, surfaceView);
    }
    // For example, with img_btn absent the message names img_btn even if rim and surfaceView are
    // also absent, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
