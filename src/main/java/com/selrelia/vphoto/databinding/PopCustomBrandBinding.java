/*
 * Binds the pop_custom_brand layout to six typed children (two Button views, two LinearLayout
 * containers and two TextView fields) plus the ConstraintLayout root. Callers inflate the layout
 * through either inflate overload or pass an existing tree to bind. Both paths end in bind, which
 * checks the ids in declaration order. It either returns a binding with every field non-null or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PopCustomBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCustomBrandLeft;

  @NonNull
  public final Button btnCustomBrandRight;

  /**
   * llCustomBrandClose and llOpenVip are LinearLayout containers, not Button widgets, so any click
   * behaviour attaches to the container view.
   */
  @NonNull
  public final LinearLayout llCustomBrandClose;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final TextView tvCustomBrandTitle;

  @NonNull
  public final TextView tvSurplusNums;

  private PopCustomBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCustomBrandLeft, @NonNull Button btnCustomBrandRight,
      @NonNull LinearLayout llCustomBrandClose, @NonNull LinearLayout llOpenVip,
      @NonNull TextView tvCustomBrandTitle, @NonNull TextView tvSurplusNums) {
    this.rootView = rootView;
    this.btnCustomBrandLeft = btnCustomBrandLeft;
    this.btnCustomBrandRight = btnCustomBrandRight;
    this.llCustomBrandClose = llCustomBrandClose;
    this.llOpenVip = llOpenVip;
    this.tvCustomBrandTitle = tvCustomBrandTitle;
    this.tvSurplusNums = tvSurplusNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it; the inflater
   * itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static PopCustomBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_custom_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomBrandBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_custom_brand_left;
      Button btnCustomBrandLeft = rootView.findViewById(id);
      if (btnCustomBrandLeft == null) {
        break missingId;
      }

      id = R.id.btn_custom_brand_right;
      Button btnCustomBrandRight = rootView.findViewById(id);
      if (btnCustomBrandRight == null) {
        break missingId;
      }

      id = R.id.ll_custom_brand_close;
      LinearLayout llCustomBrandClose = rootView.findViewById(id);
      if (llCustomBrandClose == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = rootView.findViewById(id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_custom_brand_title;
      TextView tvCustomBrandTitle = rootView.findViewById(id);
      if (tvCustomBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_surplus_nums;
      TextView tvSurplusNums = rootView.findViewById(id);
      if (tvSurplusNums == null) {
        break missingId;
      }

      // All six views exist at this point; the cast still requires the root itself to be a
      // ConstraintLayout.
      return new PopCustomBrandBinding((ConstraintLayout) rootView, btnCustomBrandLeft,
          btnCustomBrandRight, llCustomBrandClose, llOpenVip, tvCustomBrandTitle, tvSurplusNums);
    }
    // Turns the numeric id into its resource name, e.g. the id for ll_open_vip becomes a name
    // ending in id/ll_open_vip, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
