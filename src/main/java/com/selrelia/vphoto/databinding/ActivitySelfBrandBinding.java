/*
 * Binds the views of the activity_self_brand layout to typed fields, so callers reach each view
 * without doing their own lookups. A binding comes from one of the inflate methods, which build
 * the layout and pass its root to bind, or from bind alone on a root that already exists. bind
 * looks up 25 views under the root in a fixed order and builds the object only when every one is
 * found. The first absent view ends the search with an exception naming its id. Each instance
 * keeps the root and its child views in final fields that only the private constructor sets.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Instances hold fixed references: every field is final and is assigned only in the constructor,
 * and only bind calls the constructor, so each field refers to a view that bind found under the
 * root.
 */
public final class ActivitySelfBrandBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; getRoot
   * returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null once an instance exists, because bind returns only
   * after every lookup has succeeded.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clGuestImgContainer;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final EditText etBrandNameContent;

  @NonNull
  public final EditText etIntroduceContent;

  @NonNull
  public final EditText etTitleContent;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llBrandNameTips;

  @NonNull
  public final LinearLayout llGuestImgTips;

  @NonNull
  public final LinearLayout llIntroduceTips;

  @NonNull
  public final LinearLayout llTitleTips;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandSwitch;

  @NonNull
  public final TextView tvBrandSwitcherTitle;

  @NonNull
  public final TextView tvGuestImg;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceContentCounts;

  @NonNull
  public final TextView tvIntroduceContentWarning;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContentCounts;

  @NonNull
  public final TextView tvTitleContentWarning;

  @NonNull
  public final View viewOrganizerCutLine1;

  @NonNull
  public final View viewOrganizerCutLine2;

  /**
   * Takes the root followed by the 25 found views in the same order bind looks them up; it only
   * stores them and makes no checks of its own.
   */
  private ActivitySelfBrandBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clGuestImgContainer, @NonNull ConstraintLayout clInfoContainer,
      @NonNull ConstraintLayout clTitleContainer, @NonNull EditText etBrandNameContent,
      @NonNull EditText etIntroduceContent, @NonNull EditText etTitleContent,
      @NonNull ImageView imgDelete, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llBrandNameTips, @NonNull LinearLayout llGuestImgTips,
      @NonNull LinearLayout llIntroduceTips, @NonNull LinearLayout llTitleTips,
      @NonNull TextView tvBrandName, @NonNull TextView tvBrandSwitch,
      @NonNull TextView tvBrandSwitcherTitle, @NonNull TextView tvGuestImg,
      @NonNull TextView tvIntroduce, @NonNull TextView tvIntroduceContentCounts,
      @NonNull TextView tvIntroduceContentWarning, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleContentCounts, @NonNull TextView tvTitleContentWarning,
      @NonNull View viewOrganizerCutLine1, @NonNull View viewOrganizerCutLine2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clGuestImgContainer = clGuestImgContainer;
    this.clInfoContainer = clInfoContainer;
    this.clTitleContainer = clTitleContainer;
    this.etBrandNameContent = etBrandNameContent;
    this.etIntroduceContent = etIntroduceContent;
    this.etTitleContent = etTitleContent;
    this.imgDelete = imgDelete;
    this.imgLogo = imgLogo;
    this.llBrandNameTips = llBrandNameTips;
    this.llGuestImgTips = llGuestImgTips;
    this.llIntroduceTips = llIntroduceTips;
    this.llTitleTips = llTitleTips;
    this.tvBrandName = tvBrandName;
    this.tvBrandSwitch = tvBrandSwitch;
    this.tvBrandSwitcherTitle = tvBrandSwitcherTitle;
    this.tvGuestImg = tvGuestImg;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceContentCounts = tvIntroduceContentCounts;
    this.tvIntroduceContentWarning = tvIntroduceContentWarning;
    this.tvTitle = tvTitle;
    this.tvTitleContentCounts = tvTitleContentCounts;
    this.tvTitleContentWarning = tvTitleContentWarning;
    this.viewOrganizerCutLine1 = viewOrganizerCutLine1;
    this.viewOrganizerCutLine2 = viewOrganizerCutLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout parameters for the layout's root, so the
    // caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout parameters for
    // the root without adding it. The root is then added below only when attachToParent is true,
    // so the returned root is built from this layout either way.
    View root = inflater.inflate(R.layout.activity_self_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelfBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup failure breaks out of this labeled block, and the only normal exit is the
    // return at its end. Reaching the code after the block therefore means id holds the id of the
    // first view that was not found.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants. The result is cast to Button on
      // assignment, so a view with this id but of another class raises ClassCastException rather
      // than the missing-view error.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_guest_img_container;
      ConstraintLayout clGuestImgContainer = rootView.findViewById(id);
      if (clGuestImgContainer == null) {
        break missingId;
      }

      id = R.id.cl_info_container;
      ConstraintLayout clInfoContainer = rootView.findViewById(id);
      if (clInfoContainer == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = rootView.findViewById(id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.et_brand_name_content;
      EditText etBrandNameContent = rootView.findViewById(id);
      if (etBrandNameContent == null) {
        break missingId;
      }

      id = R.id.et_introduce_content;
      EditText etIntroduceContent = rootView.findViewById(id);
      if (etIntroduceContent == null) {
        break missingId;
      }

      id = R.id.et_title_content;
      EditText etTitleContent = rootView.findViewById(id);
      if (etTitleContent == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_brand_name_tips;
      LinearLayout llBrandNameTips = rootView.findViewById(id);
      if (llBrandNameTips == null) {
        break missingId;
      }

      id = R.id.ll_guest_img_tips;
      LinearLayout llGuestImgTips = rootView.findViewById(id);
      if (llGuestImgTips == null) {
        break missingId;
      }

      id = R.id.ll_introduce_tips;
      LinearLayout llIntroduceTips = rootView.findViewById(id);
      if (llIntroduceTips == null) {
        break missingId;
      }

      id = R.id.ll_title_tips;
      LinearLayout llTitleTips = rootView.findViewById(id);
      if (llTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_switch;
      TextView tvBrandSwitch = rootView.findViewById(id);
      if (tvBrandSwitch == null) {
        break missingId;
      }

      id = R.id.tv_brand_switcher_title;
      TextView tvBrandSwitcherTitle = rootView.findViewById(id);
      if (tvBrandSwitcherTitle == null) {
        break missingId;
      }

      id = R.id.tv_guest_img;
      TextView tvGuestImg = rootView.findViewById(id);
      if (tvGuestImg == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content_counts;
      TextView tvIntroduceContentCounts = rootView.findViewById(id);
      if (tvIntroduceContentCounts == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content_warning;
      TextView tvIntroduceContentWarning = rootView.findViewById(id);
      if (tvIntroduceContentWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content_counts;
      TextView tvTitleContentCounts = rootView.findViewById(id);
      if (tvTitleContentCounts == null) {
        break missingId;
      }

      id = R.id.tv_title_content_warning;
      TextView tvTitleContentWarning = rootView.findViewById(id);
      if (tvTitleContentWarning == null) {
        break missingId;
      }

      id = R.id.view_organizer_cut_line1;
      View viewOrganizerCutLine1 = rootView.findViewById(id);
      if (viewOrganizerCutLine1 == null) {
        break missingId;
      }

      // This is the last of the 25 lookups. Their order decides which id is reported when several
      // views are absent: if tv_guest_img and view_organizer_cut_line2 are both missing, only
      // tv_guest_img is named.
      id = R.id.view_organizer_cut_line2;
      View viewOrganizerCutLine2 = rootView.findViewById(id);
      if (viewOrganizerCutLine2 == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout. A root of any other class throws
      // ClassCastException here, after all 25 lookups have passed.
      return new ActivitySelfBrandBinding((ConstraintLayout) rootView, btnSave,
          clGuestImgContainer, clInfoContainer, clTitleContainer, etBrandNameContent,
          etIntroduceContent, etTitleContent, imgDelete, imgLogo, llBrandNameTips, llGuestImgTips,
          llIntroduceTips, llTitleTips, tvBrandName, tvBrandSwitch, tvBrandSwitcherTitle, tvGuestImg,
          tvIntroduce, tvIntroduceContentCounts, tvIntroduceContentWarning, tvTitle,
          tvTitleContentCounts, tvTitleContentWarning, viewOrganizerCutLine1, viewOrganizerCutLine2);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/btn_save when the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with that name appended, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
