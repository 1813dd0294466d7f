/*
 * Wraps the activity_coupon layout in an object holding its root ConstraintLayout and typed
 * references to a confirm button and a RecyclerView. Both inflate overloads end in bind. bind
 * either returns a binding with every field set or throws, naming the first view it could not
 * find.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView recyclerCoupon;

  private ActivityCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView recyclerCoupon) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerCoupon = recyclerCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout params from
    // the parent; attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_coupon;
      RecyclerView recyclerCoupon = rootView.findViewById(id);
      if (recyclerCoupon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new ActivityCouponBinding((ConstraintLayout) rootView, btnConfirm, recyclerCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
