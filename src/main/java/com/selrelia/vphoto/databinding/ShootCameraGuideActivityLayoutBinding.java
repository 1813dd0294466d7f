/*
 * Binds a RelativeLayout root that contains a Button and a NoScrollViewPager. bind resolves
 * camera_guide_next_bt and then camera_guide_viewPater. It returns a binding only when both are
 * present and otherwise throws a NullPointerException that names the first missing id. Both
 * inflate overloads lead into bind, and attaching to a parent is done by hand after inflation.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.moudle_base.widget.NoScrollViewPager;
import com.selrelia.vphoto.R;

public final class ShootCameraGuideActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cameraGuideNextBt;

  /**
   * Looked up by R.id.camera_guide_viewPater, so the layout's id must match that exact name.
   */
  @NonNull
  public final NoScrollViewPager cameraGuideViewPater;

  private ShootCameraGuideActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cameraGuideNextBt, @NonNull NoScrollViewPager cameraGuideViewPater) {
    this.rootView = rootView;
    this.cameraGuideNextBt = cameraGuideNextBt;
    this.cameraGuideViewPater = cameraGuideViewPater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootCameraGuideActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootCameraGuideActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout itself is returned; parent only supplies layout
    // params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.shoot_camera_guide_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootCameraGuideActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup; if the button is found but the pager is not, id ends up as
    // R.id.camera_guide_viewPater and that name appears in the exception.
    missingId: {
      id = R.id.camera_guide_next_bt;
      Button cameraGuideNextBt = rootView.findViewById(id);
      if (cameraGuideNextBt == null) {
        break missingId;
      }

      id = R.id.camera_guide_viewPater;
      // findViewById's generic return is cast to NoScrollViewPager; a view of another class under
      // this id fails with a ClassCastException.
      NoScrollViewPager cameraGuideViewPater = rootView.findViewById(id);
      if (cameraGuideViewPater == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only after both lookups succeed.
      return new ShootCameraGuideActivityLayoutBinding((RelativeLayout) rootView,
          cameraGuideNextBt, cameraGuideViewPater);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
