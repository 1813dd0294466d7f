/*
 * Binds the item_coupon layout: a root ConstraintLayout and eleven child views, namely a
 * ConstraintLayout, an ImageView, seven TextViews and two plain Views. Instances come only from
 * bind, reached directly or through either inflate overload. bind checks the eleven IDs in field
 * order and either builds the binding or throws naming the first absent one.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by findViewById, which also tests the root itself, so this is the root when the root
   * carries this ID and a descendant otherwise.
   */
  @NonNull
  public final ConstraintLayout clCouponContainer;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvCouponDes;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponWorth;

  @NonNull
  public final TextView tvDateDetails;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvWorthPercent;

  @NonNull
  public final TextView tvWorthTitle;

  /**
   * viewDashedLine and viewLocation are typed as plain View, so any view class at these IDs
   * satisfies the lookup and cannot cause a ClassCastException.
   */
  @NonNull
  public final View viewDashedLine;

  @NonNull
  public final View viewLocation;

  /**
   * Stores the twelve arguments unchanged; seven of them are TextViews, so a reordering in bind
   * would compile and swap the texts unnoticed.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponContainer, @NonNull ImageView imgState,
      @NonNull TextView tvCouponDes, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponWorth, @NonNull TextView tvDateDetails,
      @NonNull TextView tvDateTitle, @NonNull TextView tvWorthPercent,
      @NonNull TextView tvWorthTitle, @NonNull View viewDashedLine, @NonNull View viewLocation) {
    this.rootView = rootView;
    this.clCouponContainer = clCouponContainer;
    this.imgState = imgState;
    this.tvCouponDes = tvCouponDes;
    this.tvCouponName = tvCouponName;
    this.tvCouponWorth = tvCouponWorth;
    this.tvDateDetails = tvDateDetails;
    this.tvDateTitle = tvDateTitle;
    this.tvWorthPercent = tvWorthPercent;
    this.tvWorthTitle = tvWorthTitle;
    this.viewDashedLine = viewDashedLine;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A break from any check lands after this block with id still set to the failed ID, because
    // each step assigns id before looking it up.
    missingId: {
      // The order of these checks decides the report: if img_state and tv_worth_title are both
      // absent, only img_state is named, since it is checked second.
      id = R.id.cl_coupon_container;
      ConstraintLayout clCouponContainer = rootView.findViewById(id);
      if (clCouponContainer == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      // Each TextView result is cast on assignment, so a view of another class at the ID throws
      // ClassCastException rather than being reported missing.
      id = R.id.tv_coupon_des;
      TextView tvCouponDes = rootView.findViewById(id);
      if (tvCouponDes == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_worth;
      TextView tvCouponWorth = rootView.findViewById(id);
      if (tvCouponWorth == null) {
        break missingId;
      }

      id = R.id.tv_date_details;
      TextView tvDateDetails = rootView.findViewById(id);
      if (tvDateDetails == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_worth_percent;
      TextView tvWorthPercent = rootView.findViewById(id);
      if (tvWorthPercent == null) {
        break missingId;
      }

      id = R.id.tv_worth_title;
      TextView tvWorthTitle = rootView.findViewById(id);
      if (tvWorthTitle == null) {
        break missingId;
      }

      id = R.id.view_dashed_line;
      View viewDashedLine = rootView.findViewById(id);
      if (viewDashedLine == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = rootView.findViewById(id);
      if (viewLocation == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCouponBinding((ConstraintLayout) rootView, clCouponContainer, imgState,
          tvCouponDes, tvCouponName, tvCouponWorth, tvDateDetails, tvDateTitle, tvWorthPercent,
          tvWorthTitle, viewDashedLine, viewLocation);
    }
    // Converts the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
