/*
 * Wraps the inflated pop_choose_upload_size layout so callers reach its 38 child views through
 * typed final fields instead of repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and hands the root to bind. bind looks up every required id under that
 * root in a fixed order and builds an instance only once all of them are found. The first id that
 * cannot be found stops the lookups and is reported by resource name in a NullPointerException, so
 * a returned binding never holds a null field. The instance keeps no state beyond these references
 * and the root.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Each instance is tied to one view tree: the root passed to bind and the descendants found
 * beneath it, so two inflations give two independent bindings.
 */
public final class PopChooseUploadSizeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so any other root type fails before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnChoosePhotoVideo and btnChooseSizeClose are LinearLayout containers rather than Button
   * widgets, so click handling attaches to the container view itself.
   */
  @NonNull
  public final LinearLayout btnChoosePhotoVideo;

  @NonNull
  public final LinearLayout btnChooseSizeClose;

  /**
   * The eight btnSize fields are RelativeLayout containers, and bind looks each of them up before
   * any of the TextView children.
   */
  @NonNull
  public final RelativeLayout btnSize2000;

  @NonNull
  public final RelativeLayout btnSize3000;

  @NonNull
  public final RelativeLayout btnSize4000;

  @NonNull
  public final RelativeLayout btnSizeOri;

  @NonNull
  public final RelativeLayout btnSizeVideo1;

  @NonNull
  public final RelativeLayout btnSizeVideo2;

  @NonNull
  public final RelativeLayout btnSizeVideo3;

  @NonNull
  public final RelativeLayout btnSizeVideo4;

  /**
   * Despite its tv prefix this field is typed Button, the type bind requests when it looks up
   * R.id.tv_choose_upload_size_confirm.
   */
  @NonNull
  public final Button tvChooseUploadSizeConfirm;

  @NonNull
  public final TextView tvChooseUploadSizeTitle;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvSize20001;

  @NonNull
  public final TextView tvSize20002;

  @NonNull
  public final TextView tvSize20003;

  @NonNull
  public final TextView tvSize30001;

  @NonNull
  public final TextView tvSize30002;

  @NonNull
  public final TextView tvSize30003;

  @NonNull
  public final TextView tvSize40001;

  @NonNull
  public final TextView tvSize40002;

  @NonNull
  public final TextView tvSize40003;

  @NonNull
  public final TextView tvSizeOri1;

  @NonNull
  public final TextView tvSizeOri2;

  @NonNull
  public final TextView tvSizeOri3;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideo11;

  @NonNull
  public final TextView tvVideo12;

  @NonNull
  public final TextView tvVideo13;

  @NonNull
  public final TextView tvVideo21;

  @NonNull
  public final TextView tvVideo22;

  @NonNull
  public final TextView tvVideo23;

  @NonNull
  public final TextView tvVideo31;

  @NonNull
  public final TextView tvVideo32;

  @NonNull
  public final TextView tvVideo33;

  @NonNull
  public final TextView tvVideo41;

  @NonNull
  public final TextView tvVideo42;

  @NonNull
  public final TextView tvVideo43;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the constructor only stores the references in parameter order.
   */
  private PopChooseUploadSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChoosePhotoVideo, @NonNull LinearLayout btnChooseSizeClose,
      @NonNull RelativeLayout btnSize2000, @NonNull RelativeLayout btnSize3000,
      @NonNull RelativeLayout btnSize4000, @NonNull RelativeLayout btnSizeOri,
      @NonNull RelativeLayout btnSizeVideo1, @NonNull RelativeLayout btnSizeVideo2,
      @NonNull RelativeLayout btnSizeVideo3, @NonNull RelativeLayout btnSizeVideo4,
      @NonNull Button tvChooseUploadSizeConfirm, @NonNull TextView tvChooseUploadSizeTitle,
      @NonNull TextView tvPic, @NonNull TextView tvSize20001, @NonNull TextView tvSize20002,
      @NonNull TextView tvSize20003, @NonNull TextView tvSize30001, @NonNull TextView tvSize30002,
      @NonNull TextView tvSize30003, @NonNull TextView tvSize40001, @NonNull TextView tvSize40002,
      @NonNull TextView tvSize40003, @NonNull TextView tvSizeOri1, @NonNull TextView tvSizeOri2,
      @NonNull TextView tvSizeOri3, @NonNull TextView tvVideo, @NonNull TextView tvVideo11,
      @NonNull TextView tvVideo12, @NonNull TextView tvVideo13, @NonNull TextView tvVideo21,
      @NonNull TextView tvVideo22, @NonNull TextView tvVideo23, @NonNull TextView tvVideo31,
      @NonNull TextView tvVideo32, @NonNull TextView tvVideo33, @NonNull TextView tvVideo41,
      @NonNull TextView tvVideo42, @NonNull TextView tvVideo43) {
    this.rootView = rootView;
    this.btnChoosePhotoVideo = btnChoosePhotoVideo;
    this.btnChooseSizeClose = btnChooseSizeClose;
    this.btnSize2000 = btnSize2000;
    this.btnSize3000 = btnSize3000;
    this.btnSize4000 = btnSize4000;
    this.btnSizeOri = btnSizeOri;
    this.btnSizeVideo1 = btnSizeVideo1;
    this.btnSizeVideo2 = btnSizeVideo2;
    this.btnSizeVideo3 = btnSizeVideo3;
    this.btnSizeVideo4 = btnSizeVideo4;
    this.tvChooseUploadSizeConfirm = tvChooseUploadSizeConfirm;
    this.tvChooseUploadSizeTitle = tvChooseUploadSizeTitle;
    this.tvPic = tvPic;
    this.tvSize20001 = tvSize20001;
    this.tvSize20002 = tvSize20002;
    this.tvSize20003 = tvSize20003;
    this.tvSize30001 = tvSize30001;
    this.tvSize30002 = tvSize30002;
    this.tvSize30003 = tvSize30003;
    this.tvSize40001 = tvSize40001;
    this.tvSize40002 = tvSize40002;
    this.tvSize40003 = tvSize40003;
    this.tvSizeOri1 = tvSizeOri1;
    this.tvSizeOri2 = tvSizeOri2;
    this.tvSizeOri3 = tvSizeOri3;
    this.tvVideo = tvVideo;
    this.tvVideo11 = tvVideo11;
    this.tvVideo12 = tvVideo12;
    this.tvVideo13 = tvVideo13;
    this.tvVideo21 = tvVideo21;
    this.tvVideo22 = tvVideo22;
    this.tvVideo23 = tvVideo23;
    this.tvVideo31 = tvVideo31;
    this.tvVideo32 = tvVideo32;
    this.tvVideo33 = tvVideo33;
    this.tvVideo41 = tvVideo41;
    this.tvVideo42 = tvVideo42;
    this.tvVideo43 = tvVideo43;
  }

  /**
   * Returns the same root view that bind received, which is what callers place into a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static PopChooseUploadSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static PopChooseUploadSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the inflater's attach flag to false lets the inflater build
    // layout params from the parent without adding the view, so attaching happens once, below, and
    // only when requested.
    View root = inflater.inflate(R.layout.pop_choose_upload_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing id fails after
    // addView has already placed the root into the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as that tree contains every id below and its
   * root is a ConstraintLayout.
   */
  @NonNull
  public static PopChooseUploadSizeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception; reaching the return means all 38 lookups succeeded.
    missingId: {
      id = R.id.btn_choose_photo_video;
      // findViewById searches the root and its descendants for the id; null means no view carries
      // it, and a view of another class fails with ClassCastException when assigned to the typed
      // local.
      LinearLayout btnChoosePhotoVideo = rootView.findViewById(id);
      if (btnChoosePhotoVideo == null) {
        break missingId;
      }

      id = R.id.btn_choose_size_close;
      LinearLayout btnChooseSizeClose = rootView.findViewById(id);
      if (btnChooseSizeClose == null) {
        break missingId;
      }

      id = R.id.btn_size_2000;
      RelativeLayout btnSize2000 = rootView.findViewById(id);
      if (btnSize2000 == null) {
        break missingId;
      }

      id = R.id.btn_size_3000;
      RelativeLayout btnSize3000 = rootView.findViewById(id);
      if (btnSize3000 == null) {
        break missingId;
      }

      id = R.id.btn_size_4000;
      RelativeLayout btnSize4000 = rootView.findViewById(id);
      if (btnSize4000 == null) {
        break missingId;
      }

      id = R.id.btn_size_ori;
      RelativeLayout btnSizeOri = rootView.findViewById(id);
      if (btnSizeOri == null) {
        break missingId;
      }

      id = R.id.btn_size_video_1;
      RelativeLayout btnSizeVideo1 = rootView.findViewById(id);
      if (btnSizeVideo1 == null) {
        break missingId;
      }

      id = R.id.btn_size_video_2;
      RelativeLayout btnSizeVideo2 = rootView.findViewById(id);
      if (btnSizeVideo2 == null) {
        break missingId;
      }

      id = R.id.btn_size_video_3;
      RelativeLayout btnSizeVideo3 = rootView.findViewById(id);
      if (btnSizeVideo3 == null) {
        break missingId;
      }

      id = R.id.btn_size_video_4;
      RelativeLayout btnSizeVideo4 = rootView.findViewById(id);
      if (btnSizeVideo4 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_size_confirm;
      Button tvChooseUploadSizeConfirm = rootView.findViewById(id);
      if (tvChooseUploadSizeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_size_title;
      TextView tvChooseUploadSizeTitle = rootView.findViewById(id);
      if (tvChooseUploadSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      // For example, if tv_size_2000_1 is absent, id still holds R.id.tv_size_2000_1 when the
      // break happens and no later lookup runs, so views further down are never checked.
      id = R.id.tv_size_2000_1;
      TextView tvSize20001 = rootView.findViewById(id);
      if (tvSize20001 == null) {
        break missingId;
      }

      id = R.id.tv_size_2000_2;
      TextView tvSize20002 = rootView.findViewById(id);
      if (tvSize20002 == null) {
        break missingId;
      }

      id = R.id.tv_size_2000_3;
      TextView tvSize20003 = rootView.findViewById(id);
      if (tvSize20003 == null) {
        break missingId;
      }

      id = R.id.tv_size_3000_1;
      TextView tvSize30001 = rootView.findViewById(id);
      if (tvSize30001 == null) {
        break missingId;
      }

      id = R.id.tv_size_3000_2;
      TextView tvSize30002 = rootView.findViewById(id);
      if (tvSize30002 == null) {
        break missingId;
      }

      id = R.id.tv_size_3000_3;
      TextView tvSize30003 = rootView.findViewById(id);
      if (tvSize30003 == null) {
        break missingId;
      }

      id = R.id.tv_size_4000_1;
      TextView tvSize40001 = rootView.findViewById(id);
      if (tvSize40001 == null) {
        break missingId;
      }

      id = R.id.tv_size_4000_2;
      TextView tvSize40002 = rootView.findViewById(id);
      if (tvSize40002 == null) {
        break missingId;
      }

      id = R.id.tv_size_4000_3;
      TextView tvSize40003 = rootView.findViewById(id);
      if (tvSize40003 == null) {
        break missingId;
      }

      id = R.id.tv_size_ori_1;
      TextView tvSizeOri1 = rootView.findViewById(id);
      if (tvSizeOri1 == null) {
        break missingId;
      }

      id = R.id.tv_size_ori_2;
      TextView tvSizeOri2 = rootView.findViewById(id);
      if (tvSizeOri2 == null) {
        break missingId;
      }

      id = R.id.tv_size_ori_3;
      TextView tvSizeOri3 = rootView.findViewById(id);
      if (tvSizeOri3 == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_1_1;
      TextView tvVideo11 = rootView.findViewById(id);
      if (tvVideo11 == null) {
        break missingId;
      }

      id = R.id.tv_video_1_2;
      TextView tvVideo12 = rootView.findViewById(id);
      if (tvVideo12 == null) {
        break missingId;
      }

      id = R.id.tv_video_1_3;
      TextView tvVideo13 = rootView.findViewById(id);
      if (tvVideo13 == null) {
        break missingId;
      }

      id = R.id.tv_video_2_1;
      TextView tvVideo21 = rootView.findViewById(id);
      if (tvVideo21 == null) {
        break missingId;
      }

      id = R.id.tv_video_2_2;
      TextView tvVideo22 = rootView.findViewById(id);
      if (tvVideo22 == null) {
        break missingId;
      }

      id = R.id.tv_video_2_3;
      TextView tvVideo23 = rootView.findViewById(id);
      if (tvVideo23 == null) {
        break missingId;
      }

      id = R.id.tv_video_3_1;
      TextView tvVideo31 = rootView.findViewById(id);
      if (tvVideo31 == null) {
        break missingId;
      }

      id = R.id.tv_video_3_2;
      TextView tvVideo32 = rootView.findViewById(id);
      if (tvVideo32 == null) {
        break missingId;
      }

      id = R.id.tv_video_3_3;
      TextView tvVideo33 = rootView.findViewById(id);
      if (tvVideo33 == null) {
        break missingId;
      }

      id = R.id.tv_video_4_1;
      TextView tvVideo41 = rootView.findViewById(id);
      if (tvVideo41 == null) {
        break missingId;
      }

      id = R.id.tv_video_4_2;
      TextView tvVideo42 = rootView.findViewById(id);
      if (tvVideo42 == null) {
        break missingId;
      }

      id = R.id.tv_video_4_3;
      TextView tvVideo43 = rootView.findViewById(id);
      if (tvVideo43 == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new PopChooseUploadSizeBinding((ConstraintLayout) rootView, btnChoosePhotoVideo,
          btnChooseSizeClose, btnSize2000, btnSize3000, btnSize4000, btnSizeOri, btnSizeVideo1,
          btnSizeVideo2, btnSizeVideo3, btnSizeVideo4, tvChooseUploadSizeConfirm,
          tvChooseUploadSizeTitle, tvPic, tvSize20001, tvSize20002, tvSize20003, tvSize30001,
          tvSize30002, tvSize30003, tvSize40001, tvSize40002, tvSize40003, tvSizeOri1, tvSizeOri2,
          tvSizeOri3, tvVideo, tvVideo11, tvVideo12, tvVideo13, tvVideo21, tvVideo22, tvVideo23,
          tvVideo31, tvVideo32, tvVideo33, tvVideo41, tvVideo42, tvVideo43);
    }
    // getResourceName gives the qualified form package:id/entry, for example a name ending in
    // id/tv_video_4_3 when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call: if both btn_size_2000 and tv_video_1_1 are absent,
    // the message names btn_size_2000 because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
