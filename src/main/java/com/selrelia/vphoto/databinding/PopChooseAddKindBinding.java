/*
 * Wraps an inflated pop_choose_add_kind view tree in an object that exposes its ConstraintLayout
 * root through getRoot and eleven child views as public final fields. Both inflate overloads build
 * the tree from the layout resource and pass it to bind. bind can also be called directly on a
 * tree that already exists. bind looks up every child by ID in a fixed order and creates the
 * instance only when all of them are found; otherwise it throws. After construction the object
 * holds no state other than these view references.
 */
package com.selrelia.vphoto.databinding;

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

import com.selrelia.vphoto.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * concrete layout was inflated.
 */
public final class PopChooseAddKindBinding implements ViewBinding {
  /**
   * Private, and typed as ConstraintLayout because bind casts the root to that class before
   * construction; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, so Button-specific methods need a cast; View-level
   * listeners work directly.
   */
  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgAddChecked;

  @NonNull
  public final ImageView imgEditChecked;

  @NonNull
  public final LinearLayout llEditContainer;

  @NonNull
  public final LinearLayout llNewContainer;

  @NonNull
  public final TextView tvChooseUploadTypeTitle;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvEditTitleTips;

  @NonNull
  public final TextView tvKindName;

  @NonNull
  public final TextView tvKindName2;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked as non-null.
   */
  private PopChooseAddKindBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnClose,
      @NonNull Button btnSure, @NonNull ImageView imgAddChecked, @NonNull ImageView imgEditChecked,
      @NonNull LinearLayout llEditContainer, @NonNull LinearLayout llNewContainer,
      @NonNull TextView tvChooseUploadTypeTitle, @NonNull TextView tvEditTitle,
      @NonNull TextView tvEditTitleTips, @NonNull TextView tvKindName,
      @NonNull TextView tvKindName2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.imgAddChecked = imgAddChecked;
    this.imgEditChecked = imgEditChecked;
    this.llEditContainer = llEditContainer;
    this.llNewContainer = llNewContainer;
    this.tvChooseUploadTypeTitle = tvChooseUploadTypeTitle;
    this.tvEditTitle = tvEditTitle;
    this.tvEditTitleTips = tvEditTitleTips;
    this.tvKindName = tvKindName;
    this.tvKindName2 = tvKindName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseAddKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is detached and the inflater
    // does not build its layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseAddKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params;
    // the root is added explicitly below.
    View root = inflater.inflate(R.layout.pop_choose_add_kind, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout without one of the required IDs
    // fails here with an exception.
    return bind(root);
  }

  @NonNull
  public static PopChooseAddKindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Each break exits this labeled block and skips the return. At that point, id still holds the
    // ID whose lookup returned null.
    missingId: {
      // Lookup order decides which ID the exception names. For example, if btn_close and
      // tv_kind_name2 are both absent, only btn_close is reported.
      id = R.id.btn_close;
      // findViewById searches rootView and its descendants, so only views inside this tree can
      // satisfy the lookup.
      LinearLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.img_add_checked;
      ImageView imgAddChecked = rootView.findViewById(id);
      if (imgAddChecked == null) {
        break missingId;
      }

      id = R.id.img_edit_checked;
      ImageView imgEditChecked = rootView.findViewById(id);
      if (imgEditChecked == null) {
        break missingId;
      }

      id = R.id.ll_edit_container;
      LinearLayout llEditContainer = rootView.findViewById(id);
      if (llEditContainer == null) {
        break missingId;
      }

      id = R.id.ll_new_container;
      LinearLayout llNewContainer = rootView.findViewById(id);
      if (llNewContainer == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_type_title;
      TextView tvChooseUploadTypeTitle = rootView.findViewById(id);
      if (tvChooseUploadTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_title_tips;
      TextView tvEditTitleTips = rootView.findViewById(id);
      if (tvEditTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_kind_name;
      TextView tvKindName = rootView.findViewById(id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tv_kind_name2;
      TextView tvKindName2 = rootView.findViewById(id);
      if (tvKindName2 == null) {
        break missingId;
      }

      // Even after every child is found, this cast throws ClassCastException if the supplied root
      // is not a ConstraintLayout.
      return new PopChooseAddKindBinding((ConstraintLayout) rootView, btnClose, btnSure,
          imgAddChecked, imgEditChecked, llEditContainer, llNewContainer, tvChooseUploadTypeTitle,
          tvEditTitle, tvEditTitleTips, tvKindName, tvKindName2);
    }
    // getResourceName gives the full package:type/entry name, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
