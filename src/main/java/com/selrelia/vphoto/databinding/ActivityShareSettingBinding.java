/*
 * Holds typed references to the views of the activity_share_setting layout, so callers reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up the fourteen child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. If every view is found, it builds an
 * instance whose root is the same view, cast to ConstraintLayout. Code that already holds an
 * inflated tree can call bind directly.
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
 * Every field is final and is set only by the private constructor, so an instance keeps pointing
 * at the views it was bound with; the views themselves remain mutable.
 */
public final class ActivityShareSettingBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to ConstraintLayout; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clShareContentContainer;

  @NonNull
  public final ConstraintLayout clSharePicContainer;

  @NonNull
  public final ConstraintLayout clShareTitleContainer;

  @NonNull
  public final EditText etShareContent;

  @NonNull
  public final EditText etShareTitle;

  @NonNull
  public final ImageView imgAddPic;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llShareContentTips;

  @NonNull
  public final LinearLayout llSharePicTips;

  @NonNull
  public final LinearLayout llShareTitleTips;

  @NonNull
  public final TextView tvContentCounts;

  @NonNull
  public final TextView tvTitleCounts;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null argument.
   */
  private ActivityShareSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clShareContentContainer,
      @NonNull ConstraintLayout clSharePicContainer,
      @NonNull ConstraintLayout clShareTitleContainer, @NonNull EditText etShareContent,
      @NonNull EditText etShareTitle, @NonNull ImageView imgAddPic, @NonNull ImageView imgDelete,
      @NonNull ImageView imgShare, @NonNull LinearLayout llShareContentTips,
      @NonNull LinearLayout llSharePicTips, @NonNull LinearLayout llShareTitleTips,
      @NonNull TextView tvContentCounts, @NonNull TextView tvTitleCounts) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clShareContentContainer = clShareContentContainer;
    this.clSharePicContainer = clSharePicContainer;
    this.clShareTitleContainer = clShareTitleContainer;
    this.etShareContent = etShareContent;
    this.etShareTitle = etShareTitle;
    this.imgAddPic = imgAddPic;
    this.imgDelete = imgDelete;
    this.imgShare = imgShare;
    this.llShareContentTips = llShareContentTips;
    this.llSharePicTips = llSharePicTips;
    this.llShareTitleTips = llShareTitleTips;
    this.tvContentCounts = tvContentCounts;
    this.tvTitleCounts = tvTitleCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached, and the layout_ attributes
   * on its XML tag have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is needed even when attaching, because inflating with attachToRoot true
    // returns the parent rather than the inflated root, and bind would then search the wrong view.
    // A non-null parent still lets the inflater build matching LayoutParams. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_share_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains these ids, not only one that came from inflate. rootView itself
   * must be a ConstraintLayout, but the cast that checks this runs only after every lookup passes,
   * and a mismatch throws ClassCastException.
   */
  @NonNull
  public static ActivityShareSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id just tried; moving an
      // assignment below its findViewById would make the error name the previous view.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_share_content_container;
      ConstraintLayout clShareContentContainer = rootView.findViewById(id);
      if (clShareContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_share_pic_container;
      ConstraintLayout clSharePicContainer = rootView.findViewById(id);
      if (clSharePicContainer == null) {
        break missingId;
      }

      id = R.id.cl_share_title_container;
      ConstraintLayout clShareTitleContainer = rootView.findViewById(id);
      if (clShareTitleContainer == null) {
        break missingId;
      }

      id = R.id.et_share_content;
      EditText etShareContent = rootView.findViewById(id);
      if (etShareContent == null) {
        break missingId;
      }

      id = R.id.et_share_title;
      EditText etShareTitle = rootView.findViewById(id);
      if (etShareTitle == null) {
        break missingId;
      }

      id = R.id.img_add_pic;
      ImageView imgAddPic = rootView.findViewById(id);
      if (imgAddPic == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_share_content_tips;
      LinearLayout llShareContentTips = rootView.findViewById(id);
      if (llShareContentTips == null) {
        break missingId;
      }

      id = R.id.ll_share_pic_tips;
      LinearLayout llSharePicTips = rootView.findViewById(id);
      if (llSharePicTips == null) {
        break missingId;
      }

      id = R.id.ll_share_title_tips;
      LinearLayout llShareTitleTips = rootView.findViewById(id);
      if (llShareTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_content_counts;
      TextView tvContentCounts = rootView.findViewById(id);
      if (tvContentCounts == null) {
        break missingId;
      }

      id = R.id.tv_title_counts;
      TextView tvTitleCounts = rootView.findViewById(id);
      if (tvTitleCounts == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. findViewById searches rootView and
      // all of its descendants, so a matching id nested deeper in the tree also counts.
      return new ActivityShareSettingBinding((ConstraintLayout) rootView, btnSave,
          clShareContentContainer, clSharePicContainer, clShareTitleContainer, etShareContent,
          etShareTitle, imgAddPic, imgDelete, imgShare, llShareContentTips, llSharePicTips,
          llShareTitleTips, tvContentCounts, tvTitleCounts);
    }
    // getResourceName gives "package:type/entry", so a missing save button reads as
    // "com.selrelia.vphoto:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly bound instance. When several views are
    // missing, only the first one in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
