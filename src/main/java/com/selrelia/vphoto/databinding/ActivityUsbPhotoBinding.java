/*
 * Gives typed access to the views of the activity_usb_photo layout, so callers do not look them up
 * by id themselves. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind finds each
 * listed view once, in a fixed order, and hands them all to the private constructor. The finished
 * object holds only final references, so it keeps the views that existed at bind time and never
 * looks them up again.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrelia.vphoto.R;

public final class ActivityUsbPhotoBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached only through getRoot. Its type is fixed by the
   * cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * The three radio buttons are held as separate fields from rgTopConnectFun. bind finds each by
   * its own id and does not check where in the tree they sit.
   */
  @NonNull
  public final RadioButton btnUsbSpecs;

  @NonNull
  public final RadioButton btnUsbUploadMode;

  @NonNull
  public final RadioButton btnUsbUploadState;

  @NonNull
  public final TextView choosePicCancel;

  @NonNull
  public final TextView choosePicSure;

  @NonNull
  public final ConstraintLayout clBottomBtnContainer;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout layoutUsbConnectState;

  @NonNull
  public final LinearLayout llChooseUpload;

  @NonNull
  public final RadioGroup rgTopConnectFun;

  @NonNull
  public final RelativeLayout rlSpaceSpeedInfo;

  @NonNull
  public final TabLayout tabPic;

  @NonNull
  public final TextView tvCutLineUsbConnect1;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvPhoneSpace;

  @NonNull
  public final TextView tvUsbConnectState1;

  @NonNull
  public final TextView tvUsbConnectState2;

  @NonNull
  public final ViewPager2 vp2Pic;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null. The constructor itself just stores the references without checking them.
   */
  private ActivityUsbPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull RadioButton btnUsbSpecs,
      @NonNull RadioButton btnUsbUploadMode, @NonNull RadioButton btnUsbUploadState,
      @NonNull TextView choosePicCancel, @NonNull TextView choosePicSure,
      @NonNull ConstraintLayout clBottomBtnContainer, @NonNull ImageView imgScan,
      @NonNull LinearLayout layoutUsbConnectState, @NonNull LinearLayout llChooseUpload,
      @NonNull RadioGroup rgTopConnectFun, @NonNull RelativeLayout rlSpaceSpeedInfo,
      @NonNull TabLayout tabPic, @NonNull TextView tvCutLineUsbConnect1, @NonNull TextView tvKind,
      @NonNull TextView tvPhoneSpace, @NonNull TextView tvUsbConnectState1,
      @NonNull TextView tvUsbConnectState2, @NonNull ViewPager2 vp2Pic) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnUsbSpecs = btnUsbSpecs;
    this.btnUsbUploadMode = btnUsbUploadMode;
    this.btnUsbUploadState = btnUsbUploadState;
    this.choosePicCancel = choosePicCancel;
    this.choosePicSure = choosePicSure;
    this.clBottomBtnContainer = clBottomBtnContainer;
    this.imgScan = imgScan;
    this.layoutUsbConnectState = layoutUsbConnectState;
    this.llChooseUpload = llChooseUpload;
    this.rgTopConnectFun = rgTopConnectFun;
    this.rlSpaceSpeedInfo = rlSpaceSpeedInfo;
    this.tabPic = tabPic;
    this.tvCutLineUsbConnect1 = tvCutLineUsbConnect1;
    this.tvKind = tvKind;
    this.tvPhoneSpace = tvPhoneSpace;
    this.tvUsbConnectState1 = tvUsbConnectState1;
    this.tvUsbConnectState2 = tvUsbConnectState2;
    this.vp2Pic = vp2Pic;
  }

  /**
   * Returns the same view object that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent from which to build layout params for the
   * root. The root's layout_ attributes are therefore not applied until it is added to a
   * container.
   */
  @NonNull
  public static ActivityUsbPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent. It still returns the inflated root itself rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_usb_photo, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbPhotoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id just tried.
    // That skips the return and falls through to the throw below.
    missingId: {
      id = R.id.btn_left;
      // findViewById searches rootView and all of its descendants. If the view with this id is not
      // a Button, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_usb_specs;
      RadioButton btnUsbSpecs = rootView.findViewById(id);
      if (btnUsbSpecs == null) {
        break missingId;
      }

      id = R.id.btn_usb_upload_mode;
      RadioButton btnUsbUploadMode = rootView.findViewById(id);
      if (btnUsbUploadMode == null) {
        break missingId;
      }

      id = R.id.btn_usb_upload_state;
      RadioButton btnUsbUploadState = rootView.findViewById(id);
      if (btnUsbUploadState == null) {
        break missingId;
      }

      id = R.id.choose_pic_cancel;
      TextView choosePicCancel = rootView.findViewById(id);
      if (choosePicCancel == null) {
        break missingId;
      }

      id = R.id.choose_pic_sure;
      TextView choosePicSure = rootView.findViewById(id);
      if (choosePicSure == null) {
        break missingId;
      }

      id = R.id.cl_bottom_btn_container;
      ConstraintLayout clBottomBtnContainer = rootView.findViewById(id);
      if (clBottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.layout_usb_connect_state;
      LinearLayout layoutUsbConnectState = rootView.findViewById(id);
      if (layoutUsbConnectState == null) {
        break missingId;
      }

      id = R.id.ll_choose_upload;
      LinearLayout llChooseUpload = rootView.findViewById(id);
      if (llChooseUpload == null) {
        break missingId;
      }

      id = R.id.rg_top_connect_fun;
      RadioGroup rgTopConnectFun = rootView.findViewById(id);
      if (rgTopConnectFun == null) {
        break missingId;
      }

      id = R.id.rl_space_speed_info;
      RelativeLayout rlSpaceSpeedInfo = rootView.findViewById(id);
      if (rlSpaceSpeedInfo == null) {
        break missingId;
      }

      id = R.id.tab_pic;
      TabLayout tabPic = rootView.findViewById(id);
      if (tabPic == null) {
        break missingId;
      }

      id = R.id.tv_cut_line_usb_connect_1;
      TextView tvCutLineUsbConnect1 = rootView.findViewById(id);
      if (tvCutLineUsbConnect1 == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView tvKind = rootView.findViewById(id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_phone_space;
      TextView tvPhoneSpace = rootView.findViewById(id);
      if (tvPhoneSpace == null) {
        break missingId;
      }

      id = R.id.tv_usb_connect_state1;
      TextView tvUsbConnectState1 = rootView.findViewById(id);
      if (tvUsbConnectState1 == null) {
        break missingId;
      }

      id = R.id.tv_usb_connect_state2;
      TextView tvUsbConnectState2 = rootView.findViewById(id);
      if (tvUsbConnectState2 == null) {
        break missingId;
      }

      id = R.id.vp2_pic;
      // This is the last lookup, so a missing vp2_pic is reported only when every earlier view was
      // found.
      ViewPager2 vp2Pic = rootView.findViewById(id);
      if (vp2Pic == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast runs after them, so a root
      // that is not a ConstraintLayout fails with ClassCastException even when every child is
      // present.
      return new ActivityUsbPhotoBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          btnUsbSpecs, btnUsbUploadMode, btnUsbUploadState, choosePicCancel, choosePicSure,
          clBottomBtnContainer, imgScan, layoutUsbConnectState, llChooseUpload, rgTopConnectFun,
          rlSpaceSpeedInfo, tabPic, tvCutLineUsbConnect1, tvKind, tvPhoneSpace, tvUsbConnectState1,
          tvUsbConnectState2, vp2Pic);
    }
    // getResourceName gives the package:type/entry form. A missing btn_right, for example, yields
    // a name ending in :id/btn_right.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
