/*
 * Holds typed references to the views of the purchase-center layout, so callers read fields
 * instead of repeating lookups. A caller either inflates R.layout.activity_purchase_center through
 * one of the inflate overloads, which pass the new tree to bind, or passes an existing tree to
 * bind directly. bind looks up every required id under the root and casts each result to its
 * declared type. Only when all are found does it call the private constructor, which copies them
 * into final fields. The first absent id stops the search and is reported by resource name in a
 * NullPointerException; an instance holds no state beyond these references.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

/**
 * Implements ViewBinding by returning the layout's root as a ConstraintLayout. The class is final
 * and its constructor private, so bind is the only way to get an instance, and every instance has
 * passed all of bind's null checks.
 */
public final class ActivityPurchaseCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It is the very View
   * that bind received, cast to ConstraintLayout, so it is never a copy or a wrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and assigned once in the constructor. A binding
   * therefore keeps pointing at the views bind found, even if the hierarchy changes later; a view
   * removed from the tree stays referenced here as a detached object.
   */
  @NonNull
  public final Button btnAdd;

  /**
   * Each Button field is filled by a Button cast in bind. A view under the same id that is neither
   * a Button nor a subclass makes bind throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final Button btnAdvAdd;

  @NonNull
  public final Button btnAdvIncrease;

  @NonNull
  public final Button btnAnalysisAdd;

  @NonNull
  public final Button btnAnalysisIncrease;

  @NonNull
  public final Button btnBrandAdd;

  @NonNull
  public final Button btnBrandIncrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final Button btnLogobrandAdd;

  @NonNull
  public final Button btnLogobrandIncrease;

  @NonNull
  public final Button btnPay;

  /**
   * btnPay2 has its own id, btn_pay2, separate from btnPay's btn_pay. Both must exist in the tree
   * for bind to succeed; one cannot stand in for the other.
   */
  @NonNull
  public final Button btnPay2;

  @NonNull
  public final Button btnWatermarkAdd;

  @NonNull
  public final Button btnWatermarkIncrease;

  /**
   * The only CheckBox here. bind requires the view under cb_pay_agreement to be a CheckBox or a
   * subclass of it.
   */
  @NonNull
  public final CheckBox cbPayAgreement;

  /**
   * The fields from here through clWatermarkContainer are each cast to ConstraintLayout in bind.
   * If one of those views changes to another layout class in the XML, this field type and the
   * matching cast in bind must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAdvContainer;

  @NonNull
  public final ConstraintLayout clAiContainer;

  @NonNull
  public final ConstraintLayout clAnalysisContainer;

  @NonNull
  public final ConstraintLayout clBrandContainer;

  @NonNull
  public final ConstraintLayout clChooseVipContainer;

  @NonNull
  public final ConstraintLayout clCopperVipContainer;

  @NonNull
  public final ConstraintLayout clCrownVipContainer;

  @NonNull
  public final ConstraintLayout clDiamondsVipContainer;

  @NonNull
  public final ConstraintLayout clGoldVipContainer;

  @NonNull
  public final ConstraintLayout clLogobrandContainer;

  @NonNull
  public final ConstraintLayout clPlatinumVipContainer;

  /**
   * The field name mirrors the id cl_sliver_vip_container exactly as R spells it. Renaming that id
   * means updating the R.id reference in bind, or the code no longer compiles.
   */
  @NonNull
  public final ConstraintLayout clSliverVipContainer;

  @NonNull
  public final ConstraintLayout clStorageBuyContainer;

  @NonNull
  public final ConstraintLayout clStorageContainer;

  @NonNull
  public final ConstraintLayout clTopGroupContainer;

  @NonNull
  public final ConstraintLayout clVipLevelContainer;

  @NonNull
  public final ConstraintLayout clWatermarkContainer;

  /**
   * The fields from here through imgWatermarkChecked are cast to ImageView in bind. The view under
   * each id may be any ImageView subclass, but nothing else.
   */
  @NonNull
  public final ImageView imgAdvChecked;

  @NonNull
  public final ImageView imgAi;

  @NonNull
  public final ImageView imgAiChecked;

  @NonNull
  public final ImageView imgAnalysisChecked;

  @NonNull
  public final ImageView imgBrandChecked;

  @NonNull
  public final ImageView imgHalfprice;

  /**
   * imgLogo5 through imgLogo40 and imgPromotion5 through imgPromotion40 are independent fields
   * with their own ids. Nothing in this class links them to each other or to the numbers in their
   * names.
   */
  @NonNull
  public final ImageView imgLogo10;

  @NonNull
  public final ImageView imgLogo20;

  @NonNull
  public final ImageView imgLogo30;

  @NonNull
  public final ImageView imgLogo40;

  @NonNull
  public final ImageView imgLogo5;

  @NonNull
  public final ImageView imgLogobrandChecked;

  @NonNull
  public final ImageView imgPromotion10;

  @NonNull
  public final ImageView imgPromotion20;

  @NonNull
  public final ImageView imgPromotion30;

  @NonNull
  public final ImageView imgPromotion40;

  @NonNull
  public final ImageView imgPromotion5;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final ImageView imgWatermarkChecked;

  /**
   * Cast to LinearLayout in bind; a different container class under ll_bottom_container would fail
   * that cast.
   */
  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * Bound as a ProgressBar. This class sets neither its progress nor its maximum, so those come
   * from the layout or from code holding the binding.
   */
  @NonNull
  public final ProgressBar progressStorage;

  /**
   * None of the three RecyclerView fields gets an adapter or a layout manager here. Whatever they
   * display is supplied by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerStorageBuyKind;

  @NonNull
  public final RecyclerView recyclerUserStorage;

  @NonNull
  public final RecyclerView recyclerVipRightContainer;

  /**
   * The one RelativeLayout field, so bind casts the view under rl_bottom_pay2 to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBottomPay2;

  /**
   * slAi, slAlbumFunc, slStorage and slVip are cast to ScrollView. A swap to another scrolling
   * container class in the layout needs a matching type change here and in bind.
   */
  @NonNull
  public final ScrollView slAi;

  @NonNull
  public final ScrollView slAlbumFunc;

  @NonNull
  public final ScrollView slStorage;

  @NonNull
  public final ScrollView slVip;

  /**
   * Despite sharing the prefix of the ScrollView fields, sllVip is typed and cast as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout sllVip;

  /**
   * The TextView fields run alphabetically from here to tvWatermarkCount, except tvCutLine. Each
   * is cast to TextView in bind, so subclasses such as Button would also pass that cast.
   */
  @NonNull
  public final TextView tvAdvCount;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAlbumFunc;

  @NonNull
  public final TextView tvAnalysisCount;

  @NonNull
  public final TextView tvBrandCount;

  @NonNull
  public final TextView tvBuyAdvPrice;

  @NonNull
  public final TextView tvBuyAdvPriceTips;

  @NonNull
  public final TextView tvBuyAdvTitle;

  @NonNull
  public final TextView tvBuyAiTips;

  @NonNull
  public final TextView tvBuyAiTitle;

  @NonNull
  public final TextView tvBuyAnalysisPrice;

  @NonNull
  public final TextView tvBuyAnalysisPriceTips;

  @NonNull
  public final TextView tvBuyAnalysisTitle;

  @NonNull
  public final TextView tvBuyBrandPrice;

  @NonNull
  public final TextView tvBuyBrandPriceTips;

  @NonNull
  public final TextView tvBuyBrandTitle;

  @NonNull
  public final TextView tvBuyLogobrandPrice;

  @NonNull
  public final TextView tvBuyLogobrandPriceTips;

  @NonNull
  public final TextView tvBuyLogobrandTitle;

  @NonNull
  public final TextView tvBuyStoragePrice;

  @NonNull
  public final TextView tvBuyStorageTitle;

  @NonNull
  public final TextView tvBuyVipTitle;

  @NonNull
  public final TextView tvBuyWatermarkPrice;

  @NonNull
  public final TextView tvBuyWatermarkPriceTips;

  @NonNull
  public final TextView tvBuyWatermarkTitle;

  @NonNull
  public final TextView tvCopperPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCrownPrice;

  /**
   * Though named like its TextView neighbours, tvCutLine is typed and looked up as a plain View
   * with no cast. Any view class under tv_cut_line is accepted, and callers need their own cast to
   * reach TextView methods.
   */
  @NonNull
  public final View tvCutLine;

  @NonNull
  public final TextView tvDiamondsPrice;

  @NonNull
  public final TextView tvGoldPrice;

  @NonNull
  public final TextView tvLogobrandCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPayAgreement;

  @NonNull
  public final TextView tvPlatinumPrice;

  @NonNull
  public final TextView tvPriceAll;

  @NonNull
  public final TextView tvPriceAllTitle;

  @NonNull
  public final TextView tvResidueStorage;

  @NonNull
  public final TextView tvSilverPrice;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageInfo;

  @NonNull
  public final TextView tvTotalStorage;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipRightTitle;

  @NonNull
  public final TextView tvWatermarkCount;

  /**
   * viewCutLine, viewEnd, viewLive, viewNotStart and viewTips are plain View fields. bind applies
   * no cast to them, so their lookups can fail only when the id is absent.
   */
  @NonNull
  public final View viewCutLine;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewLive;

  @NonNull
  public final View viewNotStart;

  @NonNull
  public final View viewTips;

  private ActivityPurchaseCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAdvAdd, @NonNull Button btnAdvIncrease, @NonNull Button btnAnalysisAdd,
      @NonNull Button btnAnalysisIncrease, @NonNull Button btnBrandAdd,
      @NonNull Button btnBrandIncrease, @NonNull Button btnIncrease,
      @NonNull Button btnLogobrandAdd, @NonNull Button btnLogobrandIncrease, @NonNull Button btnPay,
      @NonNull Button btnPay2, @NonNull Button btnWatermarkAdd,
      @NonNull Button btnWatermarkIncrease, @NonNull CheckBox cbPayAgreement,
      @NonNull ConstraintLayout clAdvContainer, @NonNull ConstraintLayout clAiContainer,
      @NonNull ConstraintLayout clAnalysisContainer, @NonNull ConstraintLayout clBrandContainer,
      @NonNull ConstraintLayout clChooseVipContainer,
      @NonNull ConstraintLayout clCopperVipContainer,
      @NonNull ConstraintLayout clCrownVipContainer,
      @NonNull ConstraintLayout clDiamondsVipContainer, @NonNull ConstraintLayout clGoldVipContainer,
      @NonNull ConstraintLayout clLogobrandContainer,
      @NonNull ConstraintLayout clPlatinumVipContainer,
      @NonNull ConstraintLayout clSliverVipContainer,
      @NonNull ConstraintLayout clStorageBuyContainer,
      @NonNull ConstraintLayout clStorageContainer,
      @NonNull ConstraintLayout clTopGroupContainer, @NonNull ConstraintLayout clVipLevelContainer,
      @NonNull ConstraintLayout clWatermarkContainer, @NonNull ImageView imgAdvChecked,
      @NonNull ImageView imgAi, @NonNull ImageView imgAiChecked,
      @NonNull ImageView imgAnalysisChecked, @NonNull ImageView imgBrandChecked,
      @NonNull ImageView imgHalfprice, @NonNull ImageView imgLogo10, @NonNull ImageView imgLogo20,
      @NonNull ImageView imgLogo30, @NonNull ImageView imgLogo40, @NonNull ImageView imgLogo5,
      @NonNull ImageView imgLogobrandChecked, @NonNull ImageView imgPromotion10,
      @NonNull ImageView imgPromotion20, @NonNull ImageView imgPromotion30,
      @NonNull ImageView imgPromotion40, @NonNull ImageView imgPromotion5,
      @NonNull ImageView imgUserHead, @NonNull ImageView imgWatermarkChecked,
      @NonNull LinearLayout llBottomContainer, @NonNull ProgressBar progressStorage,
      @NonNull RecyclerView recyclerStorageBuyKind, @NonNull RecyclerView recyclerUserStorage,
      @NonNull RecyclerView recyclerVipRightContainer, @NonNull RelativeLayout rlBottomPay2,
      @NonNull ScrollView slAi, @NonNull ScrollView slAlbumFunc, @NonNull ScrollView slStorage,
      @NonNull ScrollView slVip, @NonNull LinearLayout sllVip, @NonNull TextView tvAdvCount,
      @NonNull TextView tvAi, @NonNull TextView tvAlbumFunc, @NonNull TextView tvAnalysisCount,
      @NonNull TextView tvBrandCount, @NonNull TextView tvBuyAdvPrice,
      @NonNull TextView tvBuyAdvPriceTips, @NonNull TextView tvBuyAdvTitle,
      @NonNull TextView tvBuyAiTips, @NonNull TextView tvBuyAiTitle,
      @NonNull TextView tvBuyAnalysisPrice, @NonNull TextView tvBuyAnalysisPriceTips,
      @NonNull TextView tvBuyAnalysisTitle, @NonNull TextView tvBuyBrandPrice,
      @NonNull TextView tvBuyBrandPriceTips, @NonNull TextView tvBuyBrandTitle,
      @NonNull TextView tvBuyLogobrandPrice, @NonNull TextView tvBuyLogobrandPriceTips,
      @NonNull TextView tvBuyLogobrandTitle, @NonNull TextView tvBuyStoragePrice,
      @NonNull TextView tvBuyStorageTitle, @NonNull TextView tvBuyVipTitle,
      @NonNull TextView tvBuyWatermarkPrice, @NonNull TextView tvBuyWatermarkPriceTips,
      @NonNull TextView tvBuyWatermarkTitle, @NonNull TextView tvCopperPrice,
      @NonNull TextView tvCount, @NonNull TextView tvCrownPrice, @NonNull View tvCutLine,
      @NonNull TextView tvDiamondsPrice, @NonNull TextView tvGoldPrice,
      @NonNull TextView tvLogobrandCount, @NonNull TextView tvNickName,
      @NonNull TextView tvPayAgreement, @NonNull TextView tvPlatinumPrice,
      @NonNull TextView tvPriceAll, @NonNull TextView tvPriceAllTitle,
      @NonNull TextView tvResidueStorage, @NonNull TextView tvSilverPrice,
      @NonNull TextView tvStorage, @NonNull TextView tvStorageInfo,
      @NonNull TextView tvTotalStorage, @NonNull TextView tvVip, @NonNull TextView tvVipAgreement,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVipRightTitle,
      @NonNull TextView tvWatermarkCount, @NonNull View viewCutLine, @NonNull View viewEnd,
      @NonNull View viewLive, @NonNull View viewNotStart, @NonNull View viewTips) {
    // Each parameter goes to the field of the same name. Many neighbouring parameters share a
    // type, so a swapped pair in bind's constructor call would still compile and quietly wire the
    // wrong view to a field.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdvAdd = btnAdvAdd;
    this.btnAdvIncrease = btnAdvIncrease;
    this.btnAnalysisAdd = btnAnalysisAdd;
    this.btnAnalysisIncrease = btnAnalysisIncrease;
    this.btnBrandAdd = btnBrandAdd;
    this.btnBrandIncrease = btnBrandIncrease;
    this.btnIncrease = btnIncrease;
    this.btnLogobrandAdd = btnLogobrandAdd;
    this.btnLogobrandIncrease = btnLogobrandIncrease;
    this.btnPay = btnPay;
    this.btnPay2 = btnPay2;
    this.btnWatermarkAdd = btnWatermarkAdd;
    this.btnWatermarkIncrease = btnWatermarkIncrease;
    this.cbPayAgreement = cbPayAgreement;
    this.clAdvContainer = clAdvContainer;
    this.clAiContainer = clAiContainer;
    this.clAnalysisContainer = clAnalysisContainer;
    this.clBrandContainer = clBrandContainer;
    this.clChooseVipContainer = clChooseVipContainer;
    this.clCopperVipContainer = clCopperVipContainer;
    this.clCrownVipContainer = clCrownVipContainer;
    this.clDiamondsVipContainer = clDiamondsVipContainer;
    this.clGoldVipContainer = clGoldVipContainer;
    this.clLogobrandContainer = clLogobrandContainer;
    this.clPlatinumVipContainer = clPlatinumVipContainer;
    this.clSliverVipContainer = clSliverVipContainer;
    this.clStorageBuyContainer = clStorageBuyContainer;
    this.clStorageContainer = clStorageContainer;
    this.clTopGroupContainer = clTopGroupContainer;
    this.clVipLevelContainer = clVipLevelContainer;
    this.clWatermarkContainer = clWatermarkContainer;
    this.imgAdvChecked = imgAdvChecked;
    this.imgAi = imgAi;
    this.imgAiChecked = imgAiChecked;
    this.imgAnalysisChecked = imgAnalysisChecked;
    this.imgBrandChecked = imgBrandChecked;
    this.imgHalfprice = imgHalfprice;
    this.imgLogo10 = imgLogo10;
    this.imgLogo20 = imgLogo20;
    this.imgLogo30 = imgLogo30;
    this.imgLogo40 = imgLogo40;
    this.imgLogo5 = imgLogo5;
    this.imgLogobrandChecked = imgLogobrandChecked;
    this.imgPromotion10 = imgPromotion10;
    this.imgPromotion20 = imgPromotion20;
    this.imgPromotion30 = imgPromotion30;
    this.imgPromotion40 = imgPromotion40;
    this.imgPromotion5 = imgPromotion5;
    this.imgUserHead = imgUserHead;
    this.imgWatermarkChecked = imgWatermarkChecked;
    this.llBottomContainer = llBottomContainer;
    this.progressStorage = progressStorage;
    this.recyclerStorageBuyKind = recyclerStorageBuyKind;
    this.recyclerUserStorage = recyclerUserStorage;
    this.recyclerVipRightContainer = recyclerVipRightContainer;
    this.rlBottomPay2 = rlBottomPay2;
    this.slAi = slAi;
    this.slAlbumFunc = slAlbumFunc;
    this.slStorage = slStorage;
    this.slVip = slVip;
    this.sllVip = sllVip;
    this.tvAdvCount = tvAdvCount;
    this.tvAi = tvAi;
    this.tvAlbumFunc = tvAlbumFunc;
    this.tvAnalysisCount = tvAnalysisCount;
    this.tvBrandCount = tvBrandCount;
    this.tvBuyAdvPrice = tvBuyAdvPrice;
    this.tvBuyAdvPriceTips = tvBuyAdvPriceTips;
    this.tvBuyAdvTitle = tvBuyAdvTitle;
    this.tvBuyAiTips = tvBuyAiTips;
    this.tvBuyAiTitle = tvBuyAiTitle;
    this.tvBuyAnalysisPrice = tvBuyAnalysisPrice;
    this.tvBuyAnalysisPriceTips = tvBuyAnalysisPriceTips;
    this.tvBuyAnalysisTitle = tvBuyAnalysisTitle;
    this.tvBuyBrandPrice = tvBuyBrandPrice;
    this.tvBuyBrandPriceTips = tvBuyBrandPriceTips;
    this.tvBuyBrandTitle = tvBuyBrandTitle;
    this.tvBuyLogobrandPrice = tvBuyLogobrandPrice;
    this.tvBuyLogobrandPriceTips = tvBuyLogobrandPriceTips;
    this.tvBuyLogobrandTitle = tvBuyLogobrandTitle;
    this.tvBuyStoragePrice = tvBuyStoragePrice;
    this.tvBuyStorageTitle = tvBuyStorageTitle;
    this.tvBuyVipTitle = tvBuyVipTitle;
    this.tvBuyWatermarkPrice = tvBuyWatermarkPrice;
    this.tvBuyWatermarkPriceTips = tvBuyWatermarkPriceTips;
    this.tvBuyWatermarkTitle = tvBuyWatermarkTitle;
    this.tvCopperPrice = tvCopperPrice;
    this.tvCount = tvCount;
    this.tvCrownPrice = tvCrownPrice;
    this.tvCutLine = tvCutLine;
    this.tvDiamondsPrice = tvDiamondsPrice;
    this.tvGoldPrice = tvGoldPrice;
    this.tvLogobrandCount = tvLogobrandCount;
    this.tvNickName = tvNickName;
    this.tvPayAgreement = tvPayAgreement;
    this.tvPlatinumPrice = tvPlatinumPrice;
    this.tvPriceAll = tvPriceAll;
    this.tvPriceAllTitle = tvPriceAllTitle;
    this.tvResidueStorage = tvResidueStorage;
    this.tvSilverPrice = tvSilverPrice;
    this.tvStorage = tvStorage;
    this.tvStorageInfo = tvStorageInfo;
    this.tvTotalStorage = tvTotalStorage;
    this.tvVip = tvVip;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipLevel = tvVipLevel;
    this.tvVipRightTitle = tvVipRightTitle;
    this.tvWatermarkCount = tvWatermarkCount;
    this.viewCutLine = viewCutLine;
    this.viewEnd = viewEnd;
    this.viewLive = viewLive;
    this.viewNotStart = viewNotStart;
    this.viewTips = viewTips;
  }

  /**
   * Satisfies ViewBinding. On the inflate paths this is the freshly inflated layout root, never
   * the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the returned root. With
   * a null parent, LayoutInflater turns no layout_ attributes on the root element into
   * LayoutParams, so the container that later receives the root decides its params.
   */
  @NonNull
  public static ActivityPurchaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, adds it to parent. Precondition: when attachToParent is
   * true, parent must be non-null, since the root is added through parent.addView. When
   * attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityPurchaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets LayoutInflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_purchase_center, parent, false);
    if (attachToParent) {
      // Adding after inflation places the root the same way attaching during inflation would,
      // while root still names the layout's own top view. When attachToParent is false, the caller
      // must add the root later.
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws for an absent id, the inflated root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is present under rootView. A view found under an
   * id but of another class makes that cast throw ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public static ActivityPurchaseCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup leaves this labeled block with one break and skips the constructor call.
    // The label has the same name as the String declared after the block; Java allows this because
    // labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in alphabetical order of id name. That order only decides which id gets
      // reported when several are absent, because the first null ends the search.
      id = R.id.btn_add;
      // findViewById checks rootView itself, then its descendants, and returns the first match. If
      // the tree holds more than one view with an id, only the first one found is bound.
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_adv_add;
      Button btnAdvAdd = (Button) rootView.findViewById(id);
      if (btnAdvAdd == null) {
        break missingId;
      }

      id = R.id.btn_adv_increase;
      Button btnAdvIncrease = (Button) rootView.findViewById(id);
      if (btnAdvIncrease == null) {
        break missingId;
      }

      id = R.id.btn_analysis_add;
      Button btnAnalysisAdd = (Button) rootView.findViewById(id);
      if (btnAnalysisAdd == null) {
        break missingId;
      }

      id = R.id.btn_analysis_increase;
      Button btnAnalysisIncrease = (Button) rootView.findViewById(id);
      if (btnAnalysisIncrease == null) {
        break missingId;
      }

      id = R.id.btn_brand_add;
      Button btnBrandAdd = (Button) rootView.findViewById(id);
      if (btnBrandAdd == null) {
        break missingId;
      }

      id = R.id.btn_brand_increase;
      Button btnBrandIncrease = (Button) rootView.findViewById(id);
      if (btnBrandIncrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      Button btnIncrease = (Button) rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_logobrand_add;
      Button btnLogobrandAdd = (Button) rootView.findViewById(id);
      if (btnLogobrandAdd == null) {
        break missingId;
      }

      id = R.id.btn_logobrand_increase;
      Button btnLogobrandIncrease = (Button) rootView.findViewById(id);
      if (btnLogobrandIncrease == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = (Button) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pay2;
      Button btnPay2 = (Button) rootView.findViewById(id);
      if (btnPay2 == null) {
        break missingId;
      }

      id = R.id.btn_watermark_add;
      Button btnWatermarkAdd = (Button) rootView.findViewById(id);
      if (btnWatermarkAdd == null) {
        break missingId;
      }

      id = R.id.btn_watermark_increase;
      Button btnWatermarkIncrease = (Button) rootView.findViewById(id);
      if (btnWatermarkIncrease == null) {
        break missingId;
      }

      // The result must be a CheckBox or a subclass, or this cast throws before the null check
      // runs.
      id = R.id.cb_pay_agreement;
      CheckBox cbPayAgreement = (CheckBox) rootView.findViewById(id);
      if (cbPayAgreement == null) {
        break missingId;
      }

      // The first of the ConstraintLayout lookups; the same cast and null-check pattern repeats
      // through cl_watermark_container.
      id = R.id.cl_adv_container;
      ConstraintLayout clAdvContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clAdvContainer == null) {
        break missingId;
      }

      id = R.id.cl_ai_container;
      ConstraintLayout clAiContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clAiContainer == null) {
        break missingId;
      }

      id = R.id.cl_analysis_container;
      ConstraintLayout clAnalysisContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.cl_brand_container;
      ConstraintLayout clBrandContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clBrandContainer == null) {
        break missingId;
      }

      id = R.id.cl_choose_vip_container;
      ConstraintLayout clChooseVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clChooseVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_copper_vip_container;
      ConstraintLayout clCopperVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clCopperVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_crown_vip_container;
      ConstraintLayout clCrownVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clCrownVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_diamonds_vip_container;
      ConstraintLayout clDiamondsVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clDiamondsVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_gold_vip_container;
      ConstraintLayout clGoldVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clGoldVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_logobrand_container;
      ConstraintLayout clLogobrandContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clLogobrandContainer == null) {
        break missingId;
      }

      id = R.id.cl_platinum_vip_container;
      ConstraintLayout clPlatinumVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clPlatinumVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_sliver_vip_container;
      ConstraintLayout clSliverVipContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSliverVipContainer == null) {
        break missingId;
      }

      id = R.id.cl_storage_buy_container;
      ConstraintLayout clStorageBuyContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clStorageBuyContainer == null) {
        break missingId;
      }

      id = R.id.cl_storage_container;
      ConstraintLayout clStorageContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clStorageContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_group_container;
      ConstraintLayout clTopGroupContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clTopGroupContainer == null) {
        break missingId;
      }

      id = R.id.cl_vip_level_container;
      ConstraintLayout clVipLevelContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clVipLevelContainer == null) {
        break missingId;
      }

      id = R.id.cl_watermark_container;
      ConstraintLayout clWatermarkContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clWatermarkContainer == null) {
        break missingId;
      }

      // ImageView lookups begin here and run alphabetically through img_watermark_checked.
      id = R.id.img_adv_checked;
      ImageView imgAdvChecked = (ImageView) rootView.findViewById(id);
      if (imgAdvChecked == null) {
        break missingId;
      }

      id = R.id.img_ai;
      ImageView imgAi = (ImageView) rootView.findViewById(id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.img_ai_checked;
      ImageView imgAiChecked = (ImageView) rootView.findViewById(id);
      if (imgAiChecked == null) {
        break missingId;
      }

      id = R.id.img_analysis_checked;
      ImageView imgAnalysisChecked = (ImageView) rootView.findViewById(id);
      if (imgAnalysisChecked == null) {
        break missingId;
      }

      id = R.id.img_brand_checked;
      ImageView imgBrandChecked = (ImageView) rootView.findViewById(id);
      if (imgBrandChecked == null) {
        break missingId;
      }

      id = R.id.img_halfprice;
      ImageView imgHalfprice = (ImageView) rootView.findViewById(id);
      if (imgHalfprice == null) {
        break missingId;
      }

      id = R.id.img_logo10;
      ImageView imgLogo10 = (ImageView) rootView.findViewById(id);
      if (imgLogo10 == null) {
        break missingId;
      }

      id = R.id.img_logo20;
      ImageView imgLogo20 = (ImageView) rootView.findViewById(id);
      if (imgLogo20 == null) {
        break missingId;
      }

      id = R.id.img_logo30;
      ImageView imgLogo30 = (ImageView) rootView.findViewById(id);
      if (imgLogo30 == null) {
        break missingId;
      }

      id = R.id.img_logo40;
      ImageView imgLogo40 = (ImageView) rootView.findViewById(id);
      if (imgLogo40 == null) {
        break missingId;
      }

      id = R.id.img_logo5;
      ImageView imgLogo5 = (ImageView) rootView.findViewById(id);
      if (imgLogo5 == null) {
        break missingId;
      }

      id = R.id.img_logobrand_checked;
      ImageView imgLogobrandChecked = (ImageView) rootView.findViewById(id);
      if (imgLogobrandChecked == null) {
        break missingId;
      }

      id = R.id.img_promotion10;
      ImageView imgPromotion10 = (ImageView) rootView.findViewById(id);
      if (imgPromotion10 == null) {
        break missingId;
      }

      id = R.id.img_promotion20;
      ImageView imgPromotion20 = (ImageView) rootView.findViewById(id);
      if (imgPromotion20 == null) {
        break missingId;
      }

      id = R.id.img_promotion30;
      ImageView imgPromotion30 = (ImageView) rootView.findViewById(id);
      if (imgPromotion30 == null) {
        break missingId;
      }

      id = R.id.img_promotion40;
      ImageView imgPromotion40 = (ImageView) rootView.findViewById(id);
      if (imgPromotion40 == null) {
        break missingId;
      }

      id = R.id.img_promotion5;
      ImageView imgPromotion5 = (ImageView) rootView.findViewById(id);
      if (imgPromotion5 == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = (ImageView) rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.img_watermark_checked;
      ImageView imgWatermarkChecked = (ImageView) rootView.findViewById(id);
      if (imgWatermarkChecked == null) {
        break missingId;
      }

      // Cast to LinearLayout. The null check after each cast only guards an absent id, because a
      // wrong class fails in the cast itself.
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = (LinearLayout) rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      ProgressBar progressStorage = (ProgressBar) rootView.findViewById(id);
      if (progressStorage == null) {
        break missingId;
      }

      // The three RecyclerView lookups come next. Each needs the RecyclerView class from
      // androidx.recyclerview, which the import above names.
      id = R.id.recycler_storage_buy_kind;
      RecyclerView recyclerStorageBuyKind = (RecyclerView) rootView.findViewById(id);
      if (recyclerStorageBuyKind == null) {
        break missingId;
      }

      id = R.id.recycler_user_storage;
      RecyclerView recyclerUserStorage = (RecyclerView) rootView.findViewById(id);
      if (recyclerUserStorage == null) {
        break missingId;
      }

      id = R.id.recycler_vip_right_container;
      RecyclerView recyclerVipRightContainer = (RecyclerView) rootView.findViewById(id);
      if (recyclerVipRightContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_pay2;
      RelativeLayout rlBottomPay2 = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomPay2 == null) {
        break missingId;
      }

      // The four ScrollView lookups run here; after them, sll_vip is cast to LinearLayout, not
      // ScrollView.
      id = R.id.sl_ai;
      ScrollView slAi = (ScrollView) rootView.findViewById(id);
      if (slAi == null) {
        break missingId;
      }

      id = R.id.sl_album_func;
      ScrollView slAlbumFunc = (ScrollView) rootView.findViewById(id);
      if (slAlbumFunc == null) {
        break missingId;
      }

      id = R.id.sl_storage;
      ScrollView slStorage = (ScrollView) rootView.findViewById(id);
      if (slStorage == null) {
        break missingId;
      }

      id = R.id.sl_vip;
      ScrollView slVip = (ScrollView) rootView.findViewById(id);
      if (slVip == null) {
        break missingId;
      }

      id = R.id.sll_vip;
      LinearLayout sllVip = (LinearLayout) rootView.findViewById(id);
      if (sllVip == null) {
        break missingId;
      }

      // TextView lookups run from here to tv_watermark_count, broken only by tv_cut_line.
      id = R.id.tv_adv_count;
      TextView tvAdvCount = (TextView) rootView.findViewById(id);
      if (tvAdvCount == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = (TextView) rootView.findViewById(id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_album_func;
      TextView tvAlbumFunc = (TextView) rootView.findViewById(id);
      if (tvAlbumFunc == null) {
        break missingId;
      }

      id = R.id.tv_analysis_count;
      TextView tvAnalysisCount = (TextView) rootView.findViewById(id);
      if (tvAnalysisCount == null) {
        break missingId;
      }

      id = R.id.tv_brand_count;
      TextView tvBrandCount = (TextView) rootView.findViewById(id);
      if (tvBrandCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_adv_price;
      TextView tvBuyAdvPrice = (TextView) rootView.findViewById(id);
      if (tvBuyAdvPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_adv_price_tips;
      TextView tvBuyAdvPriceTips = (TextView) rootView.findViewById(id);
      if (tvBuyAdvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_adv_title;
      TextView tvBuyAdvTitle = (TextView) rootView.findViewById(id);
      if (tvBuyAdvTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_ai_tips;
      TextView tvBuyAiTips = (TextView) rootView.findViewById(id);
      if (tvBuyAiTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_ai_title;
      TextView tvBuyAiTitle = (TextView) rootView.findViewById(id);
      if (tvBuyAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_analysis_price;
      TextView tvBuyAnalysisPrice = (TextView) rootView.findViewById(id);
      if (tvBuyAnalysisPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_analysis_price_tips;
      TextView tvBuyAnalysisPriceTips = (TextView) rootView.findViewById(id);
      if (tvBuyAnalysisPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_analysis_title;
      TextView tvBuyAnalysisTitle = (TextView) rootView.findViewById(id);
      if (tvBuyAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_brand_price;
      TextView tvBuyBrandPrice = (TextView) rootView.findViewById(id);
      if (tvBuyBrandPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_brand_price_tips;
      TextView tvBuyBrandPriceTips = (TextView) rootView.findViewById(id);
      if (tvBuyBrandPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_brand_title;
      TextView tvBuyBrandTitle = (TextView) rootView.findViewById(id);
      if (tvBuyBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_logobrand_price;
      TextView tvBuyLogobrandPrice = (TextView) rootView.findViewById(id);
      if (tvBuyLogobrandPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_logobrand_price_tips;
      TextView tvBuyLogobrandPriceTips = (TextView) rootView.findViewById(id);
      if (tvBuyLogobrandPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_logobrand_title;
      TextView tvBuyLogobrandTitle = (TextView) rootView.findViewById(id);
      if (tvBuyLogobrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_storage_price;
      TextView tvBuyStoragePrice = (TextView) rootView.findViewById(id);
      if (tvBuyStoragePrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_storage_title;
      TextView tvBuyStorageTitle = (TextView) rootView.findViewById(id);
      if (tvBuyStorageTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_title;
      TextView tvBuyVipTitle = (TextView) rootView.findViewById(id);
      if (tvBuyVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_watermark_price;
      TextView tvBuyWatermarkPrice = (TextView) rootView.findViewById(id);
      if (tvBuyWatermarkPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_watermark_price_tips;
      TextView tvBuyWatermarkPriceTips = (TextView) rootView.findViewById(id);
      if (tvBuyWatermarkPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_buy_watermark_title;
      TextView tvBuyWatermarkTitle = (TextView) rootView.findViewById(id);
      if (tvBuyWatermarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_copper_price;
      TextView tvCopperPrice = (TextView) rootView.findViewById(id);
      if (tvCopperPrice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_crown_price;
      TextView tvCrownPrice = (TextView) rootView.findViewById(id);
      if (tvCrownPrice == null) {
        break missingId;
      }

      id = R.id.tv_cut_line;
      // No cast, unlike the TextView lookups around it, because the field it fills is a plain
      // View.
      View tvCutLine = rootView.findViewById(id);
      if (tvCutLine == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_price;
      TextView tvDiamondsPrice = (TextView) rootView.findViewById(id);
      if (tvDiamondsPrice == null) {
        break missingId;
      }

      id = R.id.tv_gold_price;
      TextView tvGoldPrice = (TextView) rootView.findViewById(id);
      if (tvGoldPrice == null) {
        break missingId;
      }

      id = R.id.tv_logobrand_count;
      TextView tvLogobrandCount = (TextView) rootView.findViewById(id);
      if (tvLogobrandCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement;
      TextView tvPayAgreement = (TextView) rootView.findViewById(id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_platinum_price;
      TextView tvPlatinumPrice = (TextView) rootView.findViewById(id);
      if (tvPlatinumPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_all;
      TextView tvPriceAll = (TextView) rootView.findViewById(id);
      if (tvPriceAll == null) {
        break missingId;
      }

      id = R.id.tv_price_all_title;
      TextView tvPriceAllTitle = (TextView) rootView.findViewById(id);
      if (tvPriceAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_residue_storage;
      TextView tvResidueStorage = (TextView) rootView.findViewById(id);
      if (tvResidueStorage == null) {
        break missingId;
      }

      id = R.id.tv_silver_price;
      TextView tvSilverPrice = (TextView) rootView.findViewById(id);
      if (tvSilverPrice == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = (TextView) rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_info;
      TextView tvStorageInfo = (TextView) rootView.findViewById(id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_storage;
      TextView tvTotalStorage = (TextView) rootView.findViewById(id);
      if (tvTotalStorage == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = (TextView) rootView.findViewById(id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = (TextView) rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vip_right_title;
      TextView tvVipRightTitle = (TextView) rootView.findViewById(id);
      if (tvVipRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark_count;
      TextView tvWatermarkCount = (TextView) rootView.findViewById(id);
      if (tvWatermarkCount == null) {
        break missingId;
      }

      // The remaining lookups fill plain View fields and need no cast, so only absence can stop
      // them.
      id = R.id.view_cut_line;
      View viewCutLine = rootView.findViewById(id);
      if (viewCutLine == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = rootView.findViewById(id);
      if (viewLive == null) {
        break missingId;
      }

      id = R.id.view_not_start;
      View viewNotStart = rootView.findViewById(id);
      if (viewNotStart == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = rootView.findViewById(id);
      if (viewTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to ConstraintLayout
      // happens here, after all the id checks, so a tree whose root is another class passes every
      // lookup and then fails with ClassCastException. The arguments must follow the constructor's
      // parameter order exactly.
      return new ActivityPurchaseCenterBinding((ConstraintLayout) rootView, btnAdd, btnAdvAdd,
          btnAdvIncrease, btnAnalysisAdd, btnAnalysisIncrease, btnBrandAdd, btnBrandIncrease,
          btnIncrease, btnLogobrandAdd, btnLogobrandIncrease, btnPay, btnPay2, btnWatermarkAdd,
          btnWatermarkIncrease, cbPayAgreement, clAdvContainer, clAiContainer, clAnalysisContainer,
          clBrandContainer, clChooseVipContainer, clCopperVipContainer, clCrownVipContainer,
          clDiamondsVipContainer, clGoldVipContainer, clLogobrandContainer, clPlatinumVipContainer,
          clSliverVipContainer, clStorageBuyContainer, clStorageContainer, clTopGroupContainer,
          clVipLevelContainer, clWatermarkContainer, imgAdvChecked, imgAi, imgAiChecked,
          imgAnalysisChecked, imgBrandChecked, imgHalfprice, imgLogo10, imgLogo20, imgLogo30,
          imgLogo40, imgLogo5, imgLogobrandChecked, imgPromotion10, imgPromotion20, imgPromotion30,
          imgPromotion40, imgPromotion5, imgUserHead, imgWatermarkChecked, llBottomContainer,
          progressStorage, recyclerStorageBuyKind, recyclerUserStorage, recyclerVipRightContainer,
          rlBottomPay2, slAi, slAlbumFunc, slStorage, slVip, sllVip, tvAdvCount, tvAi, tvAlbumFunc,
          tvAnalysisCount, tvBrandCount, tvBuyAdvPrice, tvBuyAdvPriceTips, tvBuyAdvTitle,
          tvBuyAiTips, tvBuyAiTitle, tvBuyAnalysisPrice, tvBuyAnalysisPriceTips, tvBuyAnalysisTitle,
          tvBuyBrandPrice, tvBuyBrandPriceTips, tvBuyBrandTitle, tvBuyLogobrandPrice, tvBuyLogobrandPriceTips,
          tvBuyLogobrandTitle, tvBuyStoragePrice, tvBuyStorageTitle, tvBuyVipTitle,
          tvBuyWatermarkPrice, tvBuyWatermarkPriceTips, tvBuyWatermarkTitle, tvCopperPrice, tvCount,
          tvCrownPrice, tvCutLine, tvDiamondsPrice, tvGoldPrice, tvLogobrandCount, tvNickName,
          tvPayAgreement, tvPlatinumPrice, tvPriceAll, tvPriceAllTitle, tvResidueStorage,
          tvSilverPrice, tvStorage, tvStorageInfo, tvTotalStorage, tvVip, tvVipAgreement,
          tvVipLevel, tvVipRightTitle, tvWatermarkCount, viewCutLine, viewEnd, viewLive,
          viewNotStart, viewTips);
    }
    // Reached only through a break, so id still holds the resource id whose lookup returned null.
    // Example: if img_logo5 is absent, every lookup from btn_add through img_logo40 succeeds, id
    // is set to R.id.img_logo5, findViewById yields null, and getResourceName turns that id into a
    // name of the form package:id/img_logo5. getResourceName throws Resources.NotFoundException if
    // rootView's Resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an inflation exception, and it names only the
    // first absent id; other absent ids later in the order go unreported. For the example above
    // the message reads Missing required view with ID: followed by that package:id/img_logo5 name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
