/*
 * Wraps the popup_task_info layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * and exposes seventeen TextViews as public final, non-null fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up every id in a fixed order and stops at the
 * first one not found, throwing with its resource name; otherwise it builds the binding in one
 * constructor call. getRoot returns the root that bind received, so the fields and the shown view
 * share one tree.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopupTaskInfoBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; this is the view getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCameraConnectGuide;

  @NonNull
  public final TextView tvCopyInfo;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMeasureSpeed;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvNetSpeedTitle;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSupportCameraList;

  @NonNull
  public final TextView tvSupportCameraListTitle;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvTestDateTitle;

  /**
   * Takes the seventeen child views in the same order bind resolves them. All of them are
   * TextViews, so swapping two arguments would still compile but tie fields to the wrong views.
   */
  private PopupTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCameraConnectGuide, @NonNull TextView tvCopyInfo,
      @NonNull TextView tvCopyright, @NonNull TextView tvCreator, @NonNull TextView tvEndTime,
      @NonNull TextView tvMeasureSpeed, @NonNull TextView tvNetSpeed,
      @NonNull TextView tvNetSpeedTitle, @NonNull TextView tvNetType, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvStartTime,
      @NonNull TextView tvSupportCameraList, @NonNull TextView tvSupportCameraListTitle,
      @NonNull TextView tvTaskName, @NonNull TextView tvTestDate,
      @NonNull TextView tvTestDateTitle) {
    this.rootView = rootView;
    this.tvCameraConnectGuide = tvCameraConnectGuide;
    this.tvCopyInfo = tvCopyInfo;
    this.tvCopyright = tvCopyright;
    this.tvCreator = tvCreator;
    this.tvEndTime = tvEndTime;
    this.tvMeasureSpeed = tvMeasureSpeed;
    this.tvNetSpeed = tvNetSpeed;
    this.tvNetSpeedTitle = tvNetSpeedTitle;
    this.tvNetType = tvNetType;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStartTime = tvStartTime;
    this.tvSupportCameraList = tvSupportCameraList;
    this.tvSupportCameraListTitle = tvSupportCameraListTitle;
    this.tvTaskName = tvTaskName;
    this.tvTestDate = tvTestDate;
    this.tvTestDateTitle = tvTestDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's LinearLayout root and not the
    // parent. The parent, when given, only supplies LayoutParams until addView below attaches it,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it on the first absent view. With
    // seventeen checks in sequence, a tree missing both tv_phone and tv_test_date reports only
    // tv_phone.
    missingId: {
      id = R.id.tv_camera_connect_guide;
      // The lookup covers the root and all its descendants, and the result is cast to TextView on
      // assignment. A non-TextView with this id therefore throws ClassCastException rather than
      // taking the missing-id path.
      TextView tvCameraConnectGuide = rootView.findViewById(id);
      if (tvCameraConnectGuide == null) {
        break missingId;
      }

      id = R.id.tv_copy_info;
      TextView tvCopyInfo = rootView.findViewById(id);
      if (tvCopyInfo == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_measure_speed;
      TextView tvMeasureSpeed = rootView.findViewById(id);
      if (tvMeasureSpeed == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = rootView.findViewById(id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_net_speed_title;
      TextView tvNetSpeedTitle = rootView.findViewById(id);
      if (tvNetSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_net_type;
      TextView tvNetType = rootView.findViewById(id);
      if (tvNetType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_support_camera_list;
      TextView tvSupportCameraList = rootView.findViewById(id);
      if (tvSupportCameraList == null) {
        break missingId;
      }

      id = R.id.tv_support_camera_list_title;
      TextView tvSupportCameraListTitle = rootView.findViewById(id);
      if (tvSupportCameraListTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_test_date;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tv_test_date_title;
      TextView tvTestDateTitle = rootView.findViewById(id);
      if (tvTestDateTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the view given to bind
      // to be a LinearLayout.
      return new PopupTaskInfoBinding((LinearLayout) rootView, tvCameraConnectGuide, tvCopyInfo,
          tvCopyright, tvCreator, tvEndTime, tvMeasureSpeed, tvNetSpeed, tvNetSpeedTitle, tvNetType,
          tvPhone, tvPhoneTitle, tvStartTime, tvSupportCameraList, tvSupportCameraListTitle,
          tvTaskName, tvTestDate, tvTestDateTitle);
    }
    // getResourceName converts the stored int into a package:id/name string, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
