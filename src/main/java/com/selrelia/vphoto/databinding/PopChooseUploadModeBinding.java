/*
 * Wraps an inflated pop_choose_upload_mode view tree, exposing its ConstraintLayout root through
 * getRoot and fifteen child views as public final fields. The children include a CheckBox, three
 * RelativeLayout containers, two LinearLayouts, a Button and eight TextViews. The inflate
 * overloads build the tree from the layout resource and pass it to bind, which can also wrap an
 * existing tree. bind looks up each child in a fixed order and builds the binding only when all
 * fifteen are present. Otherwise it throws an exception naming the first absent ID.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * This is the largest binding in the document, so it has the most IDs that can each make bind
 * fail.
 */
public final class PopChooseUploadModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a Button; Button-only methods need a cast.
   */
  @NonNull
  public final LinearLayout btnChooseUploadModeClose;

  /**
   * A CheckBox, so its checked state is read and changed through the CompoundButton API it
   * inherits.
   */
  @NonNull
  public final CheckBox cbUploadModeLoadall;

  /**
   * ll_upload_mode_loadall, rl_upload_mode_loadall and tv_upload_mode_loadall are three separate
   * views with separate IDs; the binding does not relate them.
   */
  @NonNull
  public final LinearLayout llUploadModeLoadall;

  /**
   * The auto and choose containers are plain RelativeLayouts; any selection logic between them is
   * outside this class.
   */
  @NonNull
  public final RelativeLayout rlChooseUploadModeAuto;

  @NonNull
  public final RelativeLayout rlChooseUploadModeChoose;

  @NonNull
  public final RelativeLayout rlUploadModeLoadall;

  /**
   * These six numbered IDs match the ones PopChooseTypeUploadBinding requires; each binding finds
   * them only in its own tree.
   */
  @NonNull
  public final TextView tvChooseUpload1;

  @NonNull
  public final TextView tvChooseUpload2;

  @NonNull
  public final TextView tvChooseUpload3;

  @NonNull
  public final TextView tvChooseUpload4;

  @NonNull
  public final TextView tvChooseUpload5;

  @NonNull
  public final TextView tvChooseUpload6;

  /**
   * Despite its tv prefix, this field is a Button.
   */
  @NonNull
  public final Button tvChooseUploadModeConfirm;

  @NonNull
  public final TextView tvChooseUploadModeTitle;

  @NonNull
  public final TextView tvUploadModeLoadall;

  /**
   * Private; bind passes all fifteen children in the same order it looked them up.
   */
  private PopChooseUploadModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChooseUploadModeClose, @NonNull CheckBox cbUploadModeLoadall,
      @NonNull LinearLayout llUploadModeLoadall,
      @NonNull RelativeLayout rlChooseUploadModeAuto,
      @NonNull RelativeLayout rlChooseUploadModeChoose,
      @NonNull RelativeLayout rlUploadModeLoadall, @NonNull TextView tvChooseUpload1,
      @NonNull TextView tvChooseUpload2, @NonNull TextView tvChooseUpload3,
      @NonNull TextView tvChooseUpload4, @NonNull TextView tvChooseUpload5,
      @NonNull TextView tvChooseUpload6, @NonNull Button tvChooseUploadModeConfirm,
      @NonNull TextView tvChooseUploadModeTitle, @NonNull TextView tvUploadModeLoadall) {
    this.rootView = rootView;
    this.btnChooseUploadModeClose = btnChooseUploadModeClose;
    this.cbUploadModeLoadall = cbUploadModeLoadall;
    this.llUploadModeLoadall = llUploadModeLoadall;
    this.rlChooseUploadModeAuto = rlChooseUploadModeAuto;
    this.rlChooseUploadModeChoose = rlChooseUploadModeChoose;
    this.rlUploadModeLoadall = rlUploadModeLoadall;
    this.tvChooseUpload1 = tvChooseUpload1;
    this.tvChooseUpload2 = tvChooseUpload2;
    this.tvChooseUpload3 = tvChooseUpload3;
    this.tvChooseUpload4 = tvChooseUpload4;
    this.tvChooseUpload5 = tvChooseUpload5;
    this.tvChooseUpload6 = tvChooseUpload6;
    this.tvChooseUploadModeConfirm = tvChooseUploadModeConfirm;
    this.tvChooseUploadModeTitle = tvChooseUploadModeTitle;
    this.tvUploadModeLoadall = tvUploadModeLoadall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseUploadModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseUploadModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only for layout params.
    View root = inflater.inflate(R.layout.pop_choose_upload_mode, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout variant missing one of the fifteen IDs throws here rather than returning a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static PopChooseUploadModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // The close container is checked first, so its absence is always the one reported.
      id = R.id.btn_choose_upload_mode_close;
      LinearLayout btnChooseUploadModeClose = rootView.findViewById(id);
      if (btnChooseUploadModeClose == null) {
        break missingId;
      }

      // This lookup returns the view as a CheckBox; a view with this ID that is not a CheckBox
      // would fail the assignment with ClassCastException rather than break to the error path.
      id = R.id.cb_upload_mode_loadall;
      CheckBox cbUploadModeLoadall = rootView.findViewById(id);
      if (cbUploadModeLoadall == null) {
        break missingId;
      }

      id = R.id.ll_upload_mode_loadall;
      LinearLayout llUploadModeLoadall = rootView.findViewById(id);
      if (llUploadModeLoadall == null) {
        break missingId;
      }

      id = R.id.rl_choose_upload_mode_auto;
      RelativeLayout rlChooseUploadModeAuto = rootView.findViewById(id);
      if (rlChooseUploadModeAuto == null) {
        break missingId;
      }

      id = R.id.rl_choose_upload_mode_choose;
      RelativeLayout rlChooseUploadModeChoose = rootView.findViewById(id);
      if (rlChooseUploadModeChoose == null) {
        break missingId;
      }

      id = R.id.rl_upload_mode_loadall;
      RelativeLayout rlUploadModeLoadall = rootView.findViewById(id);
      if (rlUploadModeLoadall == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_1;
      TextView tvChooseUpload1 = rootView.findViewById(id);
      if (tvChooseUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_2;
      TextView tvChooseUpload2 = rootView.findViewById(id);
      if (tvChooseUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_3;
      TextView tvChooseUpload3 = rootView.findViewById(id);
      if (tvChooseUpload3 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_4;
      TextView tvChooseUpload4 = rootView.findViewById(id);
      if (tvChooseUpload4 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_5;
      TextView tvChooseUpload5 = rootView.findViewById(id);
      if (tvChooseUpload5 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_6;
      TextView tvChooseUpload6 = rootView.findViewById(id);
      if (tvChooseUpload6 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_mode_confirm;
      Button tvChooseUploadModeConfirm = rootView.findViewById(id);
      if (tvChooseUploadModeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_mode_title;
      TextView tvChooseUploadModeTitle = rootView.findViewById(id);
      if (tvChooseUploadModeTitle == null) {
        break missingId;
      }

      // tv_upload_mode_loadall is checked last, so it is reported only when the other fourteen
      // were found.
      id = R.id.tv_upload_mode_loadall;
      TextView tvUploadModeLoadall = rootView.findViewById(id);
      if (tvUploadModeLoadall == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type surfaces as ClassCastException.
      return new PopChooseUploadModeBinding((ConstraintLayout) rootView, btnChooseUploadModeClose,
          cbUploadModeLoadall, llUploadModeLoadall, rlChooseUploadModeAuto,
          rlChooseUploadModeChoose, rlUploadModeLoadall, tvChooseUpload1, tvChooseUpload2,
          tvChooseUpload3, tvChooseUpload4, tvChooseUpload5, tvChooseUpload6,
          tvChooseUploadModeConfirm, tvChooseUploadModeTitle, tvUploadModeLoadall);
    }
    // The last ID tried is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
