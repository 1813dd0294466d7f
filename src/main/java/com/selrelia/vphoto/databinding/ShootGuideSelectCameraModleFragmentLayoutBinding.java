/*
 * Holds typed references to nine views inside one inflated LinearLayout: the jzVideo ImageView,
 * four RelativeLayout containers and four numbered TextViews, selectCameraName1 to
 * selectCameraName4. Callers get an instance through either inflate overload or by passing an
 * existing root to bind, and every path ends in bind's single pass of lookups. The fields are
 * final and set once in the private constructor, so a binding never changes which views it points
 * at after creation.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootGuideSelectCameraModleFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jzVideo;

  @NonNull
  public final RelativeLayout selectCameraModelCanonLayout;

  @NonNull
  public final RelativeLayout selectCameraModelNikonLayout;

  @NonNull
  public final RelativeLayout selectCameraModelPanasonicLayout;

  @NonNull
  public final RelativeLayout selectCameraModelSonyLayout;

  @NonNull
  public final TextView selectCameraName1;

  @NonNull
  public final TextView selectCameraName2;

  @NonNull
  public final TextView selectCameraName3;

  @NonNull
  public final TextView selectCameraName4;

  /**
   * Stores its arguments as given, with no checks; it is private so only bind can call it, after
   * confirming none is null.
   */
  private ShootGuideSelectCameraModleFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jzVideo, @NonNull RelativeLayout selectCameraModelCanonLayout,
      @NonNull RelativeLayout selectCameraModelNikonLayout,
      @NonNull RelativeLayout selectCameraModelPanasonicLayout,
      @NonNull RelativeLayout selectCameraModelSonyLayout, @NonNull TextView selectCameraName1,
      @NonNull TextView selectCameraName2, @NonNull TextView selectCameraName3,
      @NonNull TextView selectCameraName4) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.selectCameraModelCanonLayout = selectCameraModelCanonLayout;
    this.selectCameraModelNikonLayout = selectCameraModelNikonLayout;
    this.selectCameraModelPanasonicLayout = selectCameraModelPanasonicLayout;
    this.selectCameraModelSonyLayout = selectCameraModelSonyLayout;
    this.selectCameraName1 = selectCameraName1;
    this.selectCameraName2 = selectCameraName2;
    this.selectCameraName3 = selectCameraName3;
    this.selectCameraName4 = selectCameraName4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootGuideSelectCameraModleFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without parent layout params and left
    // unattached; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootGuideSelectCameraModleFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from parent
    // while still returning the inflated root itself, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.shoot_guide_select_camera_modle_fragment_layout, parent, false);
    // Attaching happens after inflation and before bind, and needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootGuideSelectCameraModleFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jz_video;
      ImageView jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.select_camera_model_canon_layout;
      RelativeLayout selectCameraModelCanonLayout = rootView.findViewById(id);
      if (selectCameraModelCanonLayout == null) {
        break missingId;
      }

      id = R.id.select_camera_model_nikon_layout;
      RelativeLayout selectCameraModelNikonLayout = rootView.findViewById(id);
      if (selectCameraModelNikonLayout == null) {
        break missingId;
      }

      id = R.id.select_camera_model_panasonic_layout;
      RelativeLayout selectCameraModelPanasonicLayout = rootView.findViewById(id);
      if (selectCameraModelPanasonicLayout == null) {
        break missingId;
      }

      id = R.id.select_camera_model_sony_layout;
      RelativeLayout selectCameraModelSonyLayout = rootView.findViewById(id);
      if (selectCameraModelSonyLayout == null) {
        break missingId;
      }

      id = R.id.select_camera_name_1;
      TextView selectCameraName1 = rootView.findViewById(id);
      if (selectCameraName1 == null) {
        break missingId;
      }

      id = R.id.select_camera_name_2;
      TextView selectCameraName2 = rootView.findViewById(id);
      if (selectCameraName2 == null) {
        break missingId;
      }

      id = R.id.select_camera_name_3;
      TextView selectCameraName3 = rootView.findViewById(id);
      if (selectCameraName3 == null) {
        break missingId;
      }

      id = R.id.select_camera_name_4;
      TextView selectCameraName4 = rootView.findViewById(id);
      if (selectCameraName4 == null) {
        break missingId;
      }

      // All nine views were found; rootView must itself be a LinearLayout or this cast throws.
      return new ShootGuideSelectCameraModleFragmentLayoutBinding((LinearLayout) rootView, jzVideo,
          selectCameraModelCanonLayout, selectCameraModelNikonLayout,
          selectCameraModelPanasonicLayout, selectCameraModelSonyLayout, selectCameraName1,
          selectCameraName2, selectCameraName3, selectCameraName4);
    }
    // For example, if select_camera_name_3 is the first absent id, id still holds it here and the
    // thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
