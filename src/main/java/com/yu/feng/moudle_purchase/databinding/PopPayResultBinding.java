/*
 * Binds the pop_pay_result layout to typed references for its six child views and its
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind resolves each
 * child by id and builds the instance only once all six are found. A missing view ends the lookup
 * with a NullPointerException naming that id, so a layout that lacks any of these views cannot
 * produce a binding.
 */
package com.yu.feng.moudle_purchase.databinding;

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

import com.yu.feng.moudle_purchase.R;

public final class PopPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgPayType;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotalPrice;

  private PopPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgPayType, @NonNull ImageView imgSuccess, @NonNull LinearLayout llPayType,
      @NonNull TextView tvPayType, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgPayType = imgPayType;
    this.imgSuccess = imgSuccess;
    this.llPayType = llPayType;
    this.tvPayType = tvPayType;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by hand after inflation rather than by the inflater, so the same
   * bind path runs in both cases. The parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PopPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: a null lookup breaks out with id still set to the
    // id just searched. For example, if img_success is missing, id equals R.id.img_success when
    // the exception is built, and tv_pay_type and tv_total_price are never looked up.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.img_pay_type;
      ImageView imgPayType = rootView.findViewById(id);
      if (imgPayType == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; passing any other view as
      // rootView throws ClassCastException instead of the missing-id exception.
      return new PopPayResultBinding((ConstraintLayout) rootView, btnSure, imgPayType, imgSuccess,
          llPayType, tvPayType, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
