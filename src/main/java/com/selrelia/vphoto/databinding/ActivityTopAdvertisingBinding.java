/*
 * Binds the activity_top_advertising layout to typed fields so that callers can reach its views
 * directly. The inflate methods create the tree and pass its root to bind. bind looks up
 * twenty-nine views by id in a fixed order. Two of them, view_live and view_video_cover, are not
 * stored as raw views but wrapped with ViewAdvertisingPicBinding.bind, and the wrapping happens as
 * soon as each one is found. The first absent id stops the search with a NullPointerException that
 * names it. Otherwise an instance is built with rootView cast to ConstraintLayout. All fields are
 * final, so one instance always refers to the same view objects.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Apart from rootView, each field is public and final. The viewLive and viewVideoCover fields hold
 * nested bindings, while all the others are plain views.
 */
public final class ActivityTopAdvertisingBinding implements ViewBinding {
  /**
   * The object passed to bind, narrowed to ConstraintLayout and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clLiveContainer;

  @NonNull
  public final ConstraintLayout clPicContainer;

  @NonNull
  public final ConstraintLayout clSwitchContainer;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final ImageView imgPlayOrPause;

  @NonNull
  public final ImageView imgVideoBg;

  @NonNull
  public final ImageView imgVideoDelete;

  @NonNull
  public final LinearLayout llAddPic;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final LinearLayout llLiveContainer;

  @NonNull
  public final LinearLayout llPicList;

  @NonNull
  public final LinearLayout llSetUrl;

  @NonNull
  public final RelativeLayout rlSfContainer;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvAdvertisingSwitch;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveTips;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLiveTitle2;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoTips;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoTitle2;

  /**
   * A nested ViewAdvertisingPicBinding made from the view with id view_live, not that view itself.
   */
  @NonNull
  public final ViewAdvertisingPicBinding viewLive;

  /**
   * Unlike its neighbours viewLive and viewVideoCover, this field is the plain ConstraintLayout
   * found by id, with no nested binding around it.
   */
  @NonNull
  public final ConstraintLayout viewVideo;

  /**
   * Same nested binding type as viewLive, but built separately from the view with id
   * view_video_cover.
   */
  @NonNull
  public final ViewAdvertisingPicBinding viewVideoCover;

  /**
   * Private, so every instance comes from bind; both nested binding arguments are ones that bind
   * has just created.
   */
  private ActivityTopAdvertisingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clLiveContainer, @NonNull ConstraintLayout clPicContainer,
      @NonNull ConstraintLayout clSwitchContainer, @NonNull ConstraintLayout clVideoContainer,
      @NonNull ImageView imgPlayOrPause, @NonNull ImageView imgVideoBg,
      @NonNull ImageView imgVideoDelete, @NonNull LinearLayout llAddPic,
      @NonNull LinearLayout llController, @NonNull LinearLayout llLiveContainer,
      @NonNull LinearLayout llPicList, @NonNull LinearLayout llSetUrl,
      @NonNull RelativeLayout rlSfContainer, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvAdvertisingSwitch, @NonNull TextView tvLive, @NonNull TextView tvLiveTips,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvLiveTitle2, @NonNull TextView tvPic,
      @NonNull TextView tvUrl, @NonNull TextView tvVideo, @NonNull TextView tvVideoTips,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvVideoTitle2,
      @NonNull ViewAdvertisingPicBinding viewLive, @NonNull ConstraintLayout viewVideo,
      @NonNull ViewAdvertisingPicBinding viewVideoCover) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clLiveContainer = clLiveContainer;
    this.clPicContainer = clPicContainer;
    this.clSwitchContainer = clSwitchContainer;
    this.clVideoContainer = clVideoContainer;
    this.imgPlayOrPause = imgPlayOrPause;
    this.imgVideoBg = imgVideoBg;
    this.imgVideoDelete = imgVideoDelete;
    this.llAddPic = llAddPic;
    this.llController = llController;
    this.llLiveContainer = llLiveContainer;
    this.llPicList = llPicList;
    this.llSetUrl = llSetUrl;
    this.rlSfContainer = rlSfContainer;
    this.surfaceView = surfaceView;
    this.tvAdvertisingSwitch = tvAdvertisingSwitch;
    this.tvLive = tvLive;
    this.tvLiveTips = tvLiveTips;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLiveTitle2 = tvLiveTitle2;
    this.tvPic = tvPic;
    this.tvUrl = tvUrl;
    this.tvVideo = tvVideo;
    this.tvVideoTips = tvVideoTips;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoTitle2 = tvVideoTitle2;
    this.viewLive = viewLive;
    this.viewVideo = viewVideo;
    this.viewVideoCover = viewVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is not attached, and no parent is
   * available to build its LayoutParams.
   */
  @NonNull
  public static ActivityTopAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because passing true would make the inflater return the parent instead
    // of this layout's root. The parent, when given, still supplies LayoutParams, and attaching is
    // done by addView just below. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_top_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds these ids, such as one inflated elsewhere. The cast of rootView to
   * ConstraintLayout comes last, so a root of another type throws ClassCastException only after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityTopAdvertisingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is reassigned just before each lookup so that a break leaves it naming the view that
      // failed; the order of these blocks decides which id is reported when several are missing.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_live_container;
      ConstraintLayout clLiveContainer = rootView.findViewById(id);
      if (clLiveContainer == null) {
        break missingId;
      }

      id = R.id.cl_pic_container;
      ConstraintLayout clPicContainer = rootView.findViewById(id);
      if (clPicContainer == null) {
        break missingId;
      }

      id = R.id.cl_switch_container;
      ConstraintLayout clSwitchContainer = rootView.findViewById(id);
      if (clSwitchContainer == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = rootView.findViewById(id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_play_or_pause;
      ImageView imgPlayOrPause = rootView.findViewById(id);
      if (imgPlayOrPause == null) {
        break missingId;
      }

      id = R.id.img_video_bg;
      ImageView imgVideoBg = rootView.findViewById(id);
      if (imgVideoBg == null) {
        break missingId;
      }

      id = R.id.img_video_delete;
      ImageView imgVideoDelete = rootView.findViewById(id);
      if (imgVideoDelete == null) {
        break missingId;
      }

      id = R.id.ll_add_pic;
      LinearLayout llAddPic = rootView.findViewById(id);
      if (llAddPic == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = rootView.findViewById(id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.ll_live_container;
      LinearLayout llLiveContainer = rootView.findViewById(id);
      if (llLiveContainer == null) {
        break missingId;
      }

      id = R.id.ll_pic_list;
      LinearLayout llPicList = rootView.findViewById(id);
      if (llPicList == null) {
        break missingId;
      }

      id = R.id.ll_set_url;
      LinearLayout llSetUrl = rootView.findViewById(id);
      if (llSetUrl == null) {
        break missingId;
      }

      id = R.id.rl_sf_container;
      RelativeLayout rlSfContainer = rootView.findViewById(id);
      if (rlSfContainer == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_advertising_switch;
      TextView tvAdvertisingSwitch = rootView.findViewById(id);
      if (tvAdvertisingSwitch == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_live_tips;
      TextView tvLiveTips = rootView.findViewById(id);
      if (tvLiveTips == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title2;
      TextView tvLiveTitle2 = rootView.findViewById(id);
      if (tvLiveTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView tvVideoTips = rootView.findViewById(id);
      if (tvVideoTips == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title2;
      TextView tvVideoTitle2 = rootView.findViewById(id);
      if (tvVideoTitle2 == null) {
        break missingId;
      }

      id = R.id.view_live;
      // Typed as plain View because only the presence of this id is checked here; what lies inside
      // it is handled by the nested bind on the next line.
      View viewLive = rootView.findViewById(id);
      if (viewLive == null) {
        break missingId;
      }
      // Called before view_video and view_video_cover are checked. Whatever
      // ViewAdvertisingPicBinding.bind does with this subtree therefore happens before those later
      // views are known to exist, and it happens even if one of them is then found missing.
      ViewAdvertisingPicBinding binding_viewLive = ViewAdvertisingPicBinding.bind(viewLive);

      id = R.id.view_video;
      // Typed directly as ConstraintLayout, so a view with this id of another type fails on
      // assignment instead of reaching the missing-view message.
      ConstraintLayout viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.view_video_cover;
      View viewVideoCover = rootView.findViewById(id);
      if (viewVideoCover == null) {
        break missingId;
      }
      // A second, separately built binding of the same type as binding_viewLive.
      ViewAdvertisingPicBinding binding_viewVideoCover = ViewAdvertisingPicBinding.bind(viewVideoCover);

      // The nested bindings go into the viewLive and viewVideoCover parameters in place of the raw
      // views; every other argument is the view found above.
      return new ActivityTopAdvertisingBinding((ConstraintLayout) rootView, btnSave,
          clLiveContainer, clPicContainer, clSwitchContainer, clVideoContainer, imgPlayOrPause,
          imgVideoBg, imgVideoDelete, llAddPic, llController, llLiveContainer, llPicList, llSetUrl,
          rlSfContainer, surfaceView, tvAdvertisingSwitch, tvLive, tvLiveTips, tvLiveTitle,
          tvLiveTitle2, tvPic, tvUrl, tvVideo, tvVideoTips, tvVideoTitle, tvVideoTitle2,
          binding_viewLive, viewVideo, binding_viewVideoCover);
    }
    // Only ids checked directly in this method reach this message, for example
    // "com.selrelia.vphoto:id/view_live" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built instance is returned. Only the first absent id in lookup order appears in
    // the message, even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
