/*
 * Holds typed references to the views of the activity_main_function_setting layout: fifteen
 * TextViews, two LinearLayouts and fourteen RelativeLayouts under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up all thirty-one ids one after another beneath the
 * root. It constructs the binding only if every id is present. A single absent id aborts the whole
 * bind with a NullPointerException naming that id, so no partly filled instance can exist. The
 * fields are final and set once, so a binding always refers to the tree it was created from and
 * has to be rebuilt for each new inflation.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityMainFunctionSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view that bind searched, and every other
   * field is a descendant of it or the view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite the btn prefix: bind only requires the view at btn_function_ai to be
   * a TextView or a subclass, so the layout can put a Button there without this field changing.
   */
  @NonNull
  public final TextView btnFunctionAi;

  @NonNull
  public final TextView btnFunctionDetails;

  @NonNull
  public final TextView btnFunctionLike;

  @NonNull
  public final TextView btnFunctionLocation;

  @NonNull
  public final TextView btnFunctionMine;

  @NonNull
  public final TextView btnFunctionPicInfo;

  @NonNull
  public final TextView btnFunctionPuzzles;

  @NonNull
  public final TextView btnFunctionReservation;

  @NonNull
  public final TextView btnFunctionShare;

  @NonNull
  public final TextView btnFunctionShareBig;

  @NonNull
  public final TextView btnFunctionSideOpen;

  @NonNull
  public final TextView btnFunctionTime;

  /**
   * btnPhoto and btnVideo are outside the btnFunction series but are found and checked the same
   * way, each under its own id.
   */
  @NonNull
  public final TextView btnPhoto;

  @NonNull
  public final TextView btnVideo;

  /**
   * The two LinearLayout fields are required like every other field; a layout variant without
   * ll_bottom_container or ll_side makes bind throw rather than leave the field null.
   */
  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llSide;

  /**
   * Fourteen RelativeLayout fields start here, and bind requires each one, so removing any
   * rl_switch_ entry from the layout makes every bind of it throw.
   */
  @NonNull
  public final RelativeLayout rlSwitchAi;

  @NonNull
  public final RelativeLayout rlSwitchDetails;

  @NonNull
  public final RelativeLayout rlSwitchLike;

  @NonNull
  public final RelativeLayout rlSwitchLocation;

  @NonNull
  public final RelativeLayout rlSwitchMine;

  @NonNull
  public final RelativeLayout rlSwitchPhoto;

  @NonNull
  public final RelativeLayout rlSwitchPicInfo;

  @NonNull
  public final RelativeLayout rlSwitchPuzzles;

  @NonNull
  public final RelativeLayout rlSwitchReservation;

  @NonNull
  public final RelativeLayout rlSwitchShare;

  @NonNull
  public final RelativeLayout rlSwitchShareBig;

  @NonNull
  public final RelativeLayout rlSwitchSideOpen;

  @NonNull
  public final RelativeLayout rlSwitchTime;

  @NonNull
  public final RelativeLayout rlSwitchVideo;

  /**
   * Last id checked, so it is reported as missing only when all thirty earlier views were found.
   */
  @NonNull
  public final TextView tvReservationTitle;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, so a
   * swapped pair would still compile but would put the wrong views in the fields.
   */
  private ActivityMainFunctionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFunctionAi, @NonNull TextView btnFunctionDetails,
      @NonNull TextView btnFunctionLike, @NonNull TextView btnFunctionLocation,
      @NonNull TextView btnFunctionMine, @NonNull TextView btnFunctionPicInfo,
      @NonNull TextView btnFunctionPuzzles, @NonNull TextView btnFunctionReservation,
      @NonNull TextView btnFunctionShare, @NonNull TextView btnFunctionShareBig,
      @NonNull TextView btnFunctionSideOpen, @NonNull TextView btnFunctionTime,
      @NonNull TextView btnPhoto, @NonNull TextView btnVideo,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llSide,
      @NonNull RelativeLayout rlSwitchAi, @NonNull RelativeLayout rlSwitchDetails,
      @NonNull RelativeLayout rlSwitchLike, @NonNull RelativeLayout rlSwitchLocation,
      @NonNull RelativeLayout rlSwitchMine, @NonNull RelativeLayout rlSwitchPhoto,
      @NonNull RelativeLayout rlSwitchPicInfo, @NonNull RelativeLayout rlSwitchPuzzles,
      @NonNull RelativeLayout rlSwitchReservation, @NonNull RelativeLayout rlSwitchShare,
      @NonNull RelativeLayout rlSwitchShareBig, @NonNull RelativeLayout rlSwitchSideOpen,
      @NonNull RelativeLayout rlSwitchTime, @NonNull RelativeLayout rlSwitchVideo,
      @NonNull TextView tvReservationTitle) {
    this.rootView = rootView;
    this.btnFunctionAi = btnFunctionAi;
    this.btnFunctionDetails = btnFunctionDetails;
    this.btnFunctionLike = btnFunctionLike;
    this.btnFunctionLocation = btnFunctionLocation;
    this.btnFunctionMine = btnFunctionMine;
    this.btnFunctionPicInfo = btnFunctionPicInfo;
    this.btnFunctionPuzzles = btnFunctionPuzzles;
    this.btnFunctionReservation = btnFunctionReservation;
    this.btnFunctionShare = btnFunctionShare;
    this.btnFunctionShareBig = btnFunctionShareBig;
    this.btnFunctionSideOpen = btnFunctionSideOpen;
    this.btnFunctionTime = btnFunctionTime;
    this.btnPhoto = btnPhoto;
    this.btnVideo = btnVideo;
    this.llBottomContainer = llBottomContainer;
    this.llSide = llSide;
    this.rlSwitchAi = rlSwitchAi;
    this.rlSwitchDetails = rlSwitchDetails;
    this.rlSwitchLike = rlSwitchLike;
    this.rlSwitchLocation = rlSwitchLocation;
    this.rlSwitchMine = rlSwitchMine;
    this.rlSwitchPhoto = rlSwitchPhoto;
    this.rlSwitchPicInfo = rlSwitchPicInfo;
    this.rlSwitchPuzzles = rlSwitchPuzzles;
    this.rlSwitchReservation = rlSwitchReservation;
    this.rlSwitchShare = rlSwitchShare;
    this.rlSwitchShareBig = rlSwitchShareBig;
    this.rlSwitchSideOpen = rlSwitchSideOpen;
    this.rlSwitchTime = rlSwitchTime;
    this.rlSwitchVideo = rlSwitchVideo;
    this.tvReservationTitle = tvReservationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFunctionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root and not the parent; the parent, if
    // given, still supplies the layout params the root keeps when it is added below.
    View root = inflater.inflate(R.layout.activity_main_function_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFunctionSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_function_ai;
      // findViewById checks the root itself and then its descendants and returns the first match,
      // so if the layout repeats btn_function_ai, the first one met is bound.
      TextView btnFunctionAi = rootView.findViewById(id);
      if (btnFunctionAi == null) {
        break missingId;
      }

      id = R.id.btn_function_details;
      TextView btnFunctionDetails = rootView.findViewById(id);
      if (btnFunctionDetails == null) {
        break missingId;
      }

      id = R.id.btn_function_like;
      TextView btnFunctionLike = rootView.findViewById(id);
      if (btnFunctionLike == null) {
        break missingId;
      }

      id = R.id.btn_function_location;
      TextView btnFunctionLocation = rootView.findViewById(id);
      if (btnFunctionLocation == null) {
        break missingId;
      }

      id = R.id.btn_function_mine;
      TextView btnFunctionMine = rootView.findViewById(id);
      if (btnFunctionMine == null) {
        break missingId;
      }

      id = R.id.btn_function_pic_info;
      TextView btnFunctionPicInfo = rootView.findViewById(id);
      if (btnFunctionPicInfo == null) {
        break missingId;
      }

      id = R.id.btn_function_puzzles;
      TextView btnFunctionPuzzles = rootView.findViewById(id);
      if (btnFunctionPuzzles == null) {
        break missingId;
      }

      id = R.id.btn_function_reservation;
      TextView btnFunctionReservation = rootView.findViewById(id);
      if (btnFunctionReservation == null) {
        break missingId;
      }

      id = R.id.btn_function_share;
      TextView btnFunctionShare = rootView.findViewById(id);
      if (btnFunctionShare == null) {
        break missingId;
      }

      id = R.id.btn_function_share_big;
      TextView btnFunctionShareBig = rootView.findViewById(id);
      if (btnFunctionShareBig == null) {
        break missingId;
      }

      id = R.id.btn_function_side_open;
      TextView btnFunctionSideOpen = rootView.findViewById(id);
      if (btnFunctionSideOpen == null) {
        break missingId;
      }

      id = R.id.btn_function_time;
      TextView btnFunctionTime = rootView.findViewById(id);
      if (btnFunctionTime == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      TextView btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_side;
      LinearLayout llSide = rootView.findViewById(id);
      if (llSide == null) {
        break missingId;
      }

      // Order decides which id is reported: if both rl_switch_ai and tv_reservation_title are
      // absent, the break happens here and the message names rl_switch_ai.
      id = R.id.rl_switch_ai;
      RelativeLayout rlSwitchAi = rootView.findViewById(id);
      if (rlSwitchAi == null) {
        break missingId;
      }

      id = R.id.rl_switch_details;
      RelativeLayout rlSwitchDetails = rootView.findViewById(id);
      if (rlSwitchDetails == null) {
        break missingId;
      }

      id = R.id.rl_switch_like;
      RelativeLayout rlSwitchLike = rootView.findViewById(id);
      if (rlSwitchLike == null) {
        break missingId;
      }

      id = R.id.rl_switch_location;
      RelativeLayout rlSwitchLocation = rootView.findViewById(id);
      if (rlSwitchLocation == null) {
        break missingId;
      }

      id = R.id.rl_switch_mine;
      RelativeLayout rlSwitchMine = rootView.findViewById(id);
      if (rlSwitchMine == null) {
        break missingId;
      }

      id = R.id.rl_switch_photo;
      RelativeLayout rlSwitchPhoto = rootView.findViewById(id);
      if (rlSwitchPhoto == null) {
        break missingId;
      }

      id = R.id.rl_switch_pic_info;
      RelativeLayout rlSwitchPicInfo = rootView.findViewById(id);
      if (rlSwitchPicInfo == null) {
        break missingId;
      }

      id = R.id.rl_switch_puzzles;
      RelativeLayout rlSwitchPuzzles = rootView.findViewById(id);
      if (rlSwitchPuzzles == null) {
        break missingId;
      }

      id = R.id.rl_switch_reservation;
      RelativeLayout rlSwitchReservation = rootView.findViewById(id);
      if (rlSwitchReservation == null) {
        break missingId;
      }

      id = R.id.rl_switch_share;
      RelativeLayout rlSwitchShare = rootView.findViewById(id);
      if (rlSwitchShare == null) {
        break missingId;
      }

      id = R.id.rl_switch_share_big;
      RelativeLayout rlSwitchShareBig = rootView.findViewById(id);
      if (rlSwitchShareBig == null) {
        break missingId;
      }

      id = R.id.rl_switch_side_open;
      RelativeLayout rlSwitchSideOpen = rootView.findViewById(id);
      if (rlSwitchSideOpen == null) {
        break missingId;
      }

      id = R.id.rl_switch_time;
      RelativeLayout rlSwitchTime = rootView.findViewById(id);
      if (rlSwitchTime == null) {
        break missingId;
      }

      id = R.id.rl_switch_video;
      RelativeLayout rlSwitchVideo = rootView.findViewById(id);
      if (rlSwitchVideo == null) {
        break missingId;
      }

      id = R.id.tv_reservation_title;
      TextView tvReservationTitle = rootView.findViewById(id);
      if (tvReservationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a different root type
      // throws ClassCastException here even though every id was found.
      return new ActivityMainFunctionSettingBinding((ConstraintLayout) rootView, btnFunctionAi,
          btnFunctionDetails, btnFunctionLike, btnFunctionLocation, btnFunctionMine,
          btnFunctionPicInfo, btnFunctionPuzzles, btnFunctionReservation, btnFunctionShare,
          btnFunctionShareBig, btnFunctionSideOpen, btnFunctionTime, btnPhoto, btnVideo,
          llBottomContainer, llSide, rlSwitchAi, rlSwitchDetails, rlSwitchLike, rlSwitchLocation,
          rlSwitchMine, rlSwitchPhoto, rlSwitchPicInfo, rlSwitchPuzzles, rlSwitchReservation,
          rlSwitchShare, rlSwitchShareBig, rlSwitchSideOpen, rlSwitchTime, rlSwitchVideo,
          tvReservationTitle);
    }
    // Reached only through a break, with id still holding the failing lookup. getResourceName
    // turns it into package:type/entry form, so a missing btn_video gives a message ending in
    // id/btn_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
