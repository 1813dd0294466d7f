/*
 * Binds the activity_pay layout: a root ConstraintLayout and twenty-five typed child views, among
 * them a pay button, an agreement checkbox, four ConstraintLayout sections, five ImageViews, two
 * RelativeLayout rows, three LinearLayouts and nine TextViews. The constructor is private, so
 * instances come only from bind, directly or through either inflate overload. bind checks every
 * one of the twenty-five IDs before building, so a returned binding never holds a null field. Its
 * only state is these final references, and nothing here changes them after construction.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is returned by getRoot; it is not
   * one of the twenty-five looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbPayAgreement;

  /**
   * The four ConstraintLayout fields are separate lookups, each by its own ID, and are not the
   * root unless the root itself carries that ID.
   */
  @NonNull
  public final ConstraintLayout clCommodityInfoContainer;

  @NonNull
  public final ConstraintLayout clCouponContainer;

  @NonNull
  public final ConstraintLayout clDiscountContainer;

  @NonNull
  public final ConstraintLayout clPayWayContainer;

  /**
   * The ImageViews are only located here; nothing in this class sets what they show.
   */
  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgBoxAli;

  @NonNull
  public final ImageView imgBoxWechat;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTipsPrice;

  /**
   * rlAliPay and rlWechatPay are typed RelativeLayout, so a layout that gives either ID to another
   * view class fails with ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvDiscountName;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPayAgreement;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTipsPrice;

  @NonNull
  public final TextView tvUseCoupon;

  @NonNull
  public final TextView tvUseCouponName;

  /**
   * Only stores each argument in the field of the same name, with no checks; bind is the sole
   * caller. Many neighbouring parameters share a type, for example tvPrice and tvTipsPrice, so an
   * argument swap in bind would compile and silently mislabel the views.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox cbPayAgreement, @NonNull ConstraintLayout clCommodityInfoContainer,
      @NonNull ConstraintLayout clCouponContainer, @NonNull ConstraintLayout clDiscountContainer,
      @NonNull ConstraintLayout clPayWayContainer, @NonNull ImageView imgAli,
      @NonNull ImageView imgBoxAli, @NonNull ImageView imgBoxWechat, @NonNull ImageView imgMore,
      @NonNull ImageView imgWechat, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTipsPrice,
      @NonNull RelativeLayout rlAliPay, @NonNull RelativeLayout rlWechatPay,
      @NonNull TextView tvCommodityName, @NonNull TextView tvDiscountName,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvPayAgreement,
      @NonNull TextView tvPayWayTitle, @NonNull TextView tvPrice, @NonNull TextView tvTipsPrice,
      @NonNull TextView tvUseCoupon, @NonNull TextView tvUseCouponName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbPayAgreement = cbPayAgreement;
    this.clCommodityInfoContainer = clCommodityInfoContainer;
    this.clCouponContainer = clCouponContainer;
    this.clDiscountContainer = clDiscountContainer;
    this.clPayWayContainer = clPayWayContainer;
    this.imgAli = imgAli;
    this.imgBoxAli = imgBoxAli;
    this.imgBoxWechat = imgBoxWechat;
    this.imgMore = imgMore;
    this.imgWechat = imgWechat;
    this.llBottomContainer = llBottomContainer;
    this.llPrice = llPrice;
    this.llTipsPrice = llTipsPrice;
    this.rlAliPay = rlAliPay;
    this.rlWechatPay = rlWechatPay;
    this.tvCommodityName = tvCommodityName;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPayAgreement = tvPayAgreement;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvPrice = tvPrice;
    this.tvTipsPrice = tvTipsPrice;
    this.tvUseCoupon = tvUseCoupon;
    this.tvUseCouponName = tvUseCouponName;
  }

  /**
   * The ConstraintLayout return type narrows the interface's View, so callers get the root's real
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; adding to it is done explicitly next.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // true flag requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each step assigns id before its findViewById, so when a check breaks out of this block, id
    // holds the ID that just failed, and the code after the block reads it.
    missingId: {
      // Lookups run in field order. For example, if cl_coupon_container and tv_price are both
      // absent, only cl_coupon_container is reported, because its check comes fourth and breaks
      // first.
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_pay_agreement;
      CheckBox cbPayAgreement = rootView.findViewById(id);
      if (cbPayAgreement == null) {
        break missingId;
      }

      id = R.id.cl_commodity_info_container;
      // The generic findViewById result is cast on assignment, so a view with this ID but another
      // class throws ClassCastException instead of being reported missing.
      ConstraintLayout clCommodityInfoContainer = rootView.findViewById(id);
      if (clCommodityInfoContainer == null) {
        break missingId;
      }

      id = R.id.cl_coupon_container;
      ConstraintLayout clCouponContainer = rootView.findViewById(id);
      if (clCouponContainer == null) {
        break missingId;
      }

      id = R.id.cl_discount_container;
      ConstraintLayout clDiscountContainer = rootView.findViewById(id);
      if (clDiscountContainer == null) {
        break missingId;
      }

      id = R.id.cl_pay_way_container;
      ConstraintLayout clPayWayContainer = rootView.findViewById(id);
      if (clPayWayContainer == null) {
        break missingId;
      }

      id = R.id.img_ali;
      ImageView imgAli = rootView.findViewById(id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_box_ali;
      ImageView imgBoxAli = rootView.findViewById(id);
      if (imgBoxAli == null) {
        break missingId;
      }

      id = R.id.img_box_wechat;
      ImageView imgBoxWechat = rootView.findViewById(id);
      if (imgBoxWechat == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = rootView.findViewById(id);
      if (imgWechat == null) {
        break missingId;
      }

      // LinearLayout lookups follow the same rule: a wrong class at the ID throws on assignment,
      // and an absent ID breaks to the report.
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tips_price;
      LinearLayout llTipsPrice = rootView.findViewById(id);
      if (llTipsPrice == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = rootView.findViewById(id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = rootView.findViewById(id);
      if (rlWechatPay == null) {
        break missingId;
      }

      // The nine TextView lookups run last, in field order, so a missing TextView is reported only
      // if every earlier view was found.
      id = R.id.tv_commodity_name;
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_discount_name;
      TextView tvDiscountName = rootView.findViewById(id);
      if (tvDiscountName == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement;
      TextView tvPayAgreement = rootView.findViewById(id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_title;
      TextView tvPayWayTitle = rootView.findViewById(id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_price;
      TextView tvTipsPrice = rootView.findViewById(id);
      if (tvTipsPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon;
      TextView tvUseCoupon = rootView.findViewById(id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_name;
      TextView tvUseCouponName = rootView.findViewById(id);
      if (tvUseCouponName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; argument order must match the
      // constructor's parameter list exactly.
      return new ActivityPayBinding((ConstraintLayout) rootView, btnPay, cbPayAgreement,
          clCommodityInfoContainer, clCouponContainer, clDiscountContainer, clPayWayContainer,
          imgAli, imgBoxAli, imgBoxWechat, imgMore, imgWechat, llBottomContainer, llPrice,
          llTipsPrice, rlAliPay, rlWechatPay, tvCommodityName, tvDiscountName, tvDiscountPrice,
          tvPayAgreement, tvPayWayTitle, tvPrice, tvTipsPrice, tvUseCoupon, tvUseCouponName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, which keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
