/*
 * Binds the views of the activity_local_upload_video layout to typed fields, so callers reach each
 * widget without doing their own lookups. Both inflate overloads end in bind, and callers that
 * already have an inflated tree can call bind directly. bind resolves fourteen ids under the root
 * and wraps the cover view in its own ViewAdvertisingPicBinding. It builds an instance only when
 * every lookup succeeds; otherwise it throws, naming the first absent id. All fields are final and
 * set once, so a binding stays tied to the tree it was built from.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityLocalUploadVideoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that bind searched, so it is the
   * top of the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final ConstraintLayout clVideoPicContainer;

  @NonNull
  public final EditText etVideoTitle;

  @NonNull
  public final LinearLayout llSetTitle;

  @NonNull
  public final LinearLayout llSetVideo;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNameTitle;

  @NonNull
  public final TextView tvVideoTips;

  @NonNull
  public final TextView tvVideoTitle2;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the view found at view_video_cover,
   * so its contents are reached through that binding instead of through this class.
   */
  @NonNull
  public final ViewAdvertisingPicBinding viewVideoCover;

  /**
   * Private, so instances come only from bind, which passes views that were all found in one tree.
   */
  private ActivityLocalUploadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clVideoContainer,
      @NonNull ConstraintLayout clVideoPicContainer, @NonNull EditText etVideoTitle,
      @NonNull LinearLayout llSetTitle, @NonNull LinearLayout llSetVideo,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleCount,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoNameTitle,
      @NonNull TextView tvVideoTips, @NonNull TextView tvVideoTitle2,
      @NonNull ViewAdvertisingPicBinding viewVideoCover) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clVideoContainer = clVideoContainer;
    this.clVideoPicContainer = clVideoPicContainer;
    this.etVideoTitle = etVideoTitle;
    this.llSetTitle = llSetTitle;
    this.llSetVideo = llSetVideo;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
    this.tvVideoName = tvVideoName;
    this.tvVideoNameTitle = tvVideoNameTitle;
    this.tvVideoTips = tvVideoTips;
    this.tvVideoTitle2 = tvVideoTitle2;
    this.viewVideoCover = viewVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, because inflating attached would return
    // the parent instead of the layout root. The parent still supplies layout params, and the root
    // is added by hand afterwards so that bind receives the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalUploadVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The assignment casts to Button; a view of another type at this id throws
      // ClassCastException instead of taking the missing-view path.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = rootView.findViewById(id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.cl_video_pic_container;
      ConstraintLayout clVideoPicContainer = rootView.findViewById(id);
      if (clVideoPicContainer == null) {
        break missingId;
      }

      id = R.id.et_video_title;
      EditText etVideoTitle = rootView.findViewById(id);
      if (etVideoTitle == null) {
        break missingId;
      }

      id = R.id.ll_set_title;
      LinearLayout llSetTitle = rootView.findViewById(id);
      if (llSetTitle == null) {
        break missingId;
      }

      id = R.id.ll_set_video;
      LinearLayout llSetVideo = rootView.findViewById(id);
      if (llSetVideo == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = rootView.findViewById(id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_name_title;
      TextView tvVideoNameTitle = rootView.findViewById(id);
      if (tvVideoNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView tvVideoTips = rootView.findViewById(id);
      if (tvVideoTips == null) {
        break missingId;
      }

      id = R.id.tv_video_title2;
      TextView tvVideoTitle2 = rootView.findViewById(id);
      if (tvVideoTitle2 == null) {
        break missingId;
      }

      id = R.id.view_video_cover;
      View viewVideoCover = rootView.findViewById(id);
      if (viewVideoCover == null) {
        break missingId;
      }
      // The raw view is handed to the nested bind only after it has been found; anything that call
      // throws is not caught here.
      ViewAdvertisingPicBinding binding_viewVideoCover = ViewAdvertisingPicBinding.bind(viewVideoCover);

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityLocalUploadVideoBinding((ConstraintLayout) rootView, btnSave,
          clVideoContainer, clVideoPicContainer, etVideoTitle, llSetTitle, llSetVideo, tvLiveTitle,
          tvTitle, tvTitleCount, tvVideoName, tvVideoNameTitle, tvVideoTips, tvVideoTitle2,
          binding_viewVideoCover);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing btn_save gives a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
