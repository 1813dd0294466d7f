/*
 * Binds the usb_uploadpic_dialog_rv_photo_task_item layout to typed view references. inflate
 * inflates the layout and may add it to a parent, then bind looks up the children by id and builds
 * the object. One field, rlTaskBody, is not looked up at all; it is the root view itself.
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
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Immutable holder of the root and eight child references. Because rlTaskBody is the root,
 * getRoot() and rlTaskBody return the same object.
 */
public final class UsbUploadpicDialogRvPhotoTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlDesc;

  /**
   * Filled from the root in bind with no id lookup, so it can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rlTaskBody;

  @NonNull
  public final TextView rvRecentText;

  @NonNull
  public final LinearLayout rvTagLayout;

  @NonNull
  public final TextView rvTaskText;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, as rootView and as rlTaskBody, so both fields point at one view.
   */
  private UsbUploadpicDialogRvPhotoTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlDesc, @NonNull RelativeLayout rlTaskBody,
      @NonNull TextView rvRecentText, @NonNull LinearLayout rvTagLayout,
      @NonNull TextView rvTaskText, @NonNull TextView tvCopyright, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlDesc = rlDesc;
    this.rlTaskBody = rlTaskBody;
    this.rvRecentText = rvRecentText;
    this.rvTagLayout = rvTagLayout;
    this.rvTaskText = rvTaskText;
    this.tvCopyright = tvCopyright;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsbUploadpicDialogRvPhotoTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbUploadpicDialogRvPhotoTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent. The
    // parent, if any, only supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.usb_uploadpic_dialog_rv_photo_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id, checking in the order rl_desc,
   * rv_recent_text, rv_tag_layout, rv_task_text, tv_copyright, tv_start_time, tv_title. A root
   * that is not a RelativeLayout fails with ClassCastException.
   */
  @NonNull
  public static UsbUploadpicDialogRvPhotoTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rl_desc;
      LinearLayout rlDesc = (LinearLayout) rootView.findViewById(id);
      if (rlDesc == null) {
        break missingId;
      }

      // The task body is the root view itself.
      RelativeLayout rlTaskBody = (RelativeLayout) rootView;

      id = R.id.rv_recent_text;
      TextView rvRecentText = (TextView) rootView.findViewById(id);
      if (rvRecentText == null) {
        break missingId;
      }

      id = R.id.rv_tag_layout;
      LinearLayout rvTagLayout = (LinearLayout) rootView.findViewById(id);
      if (rvTagLayout == null) {
        break missingId;
      }

      id = R.id.rv_task_text;
      TextView rvTaskText = (TextView) rootView.findViewById(id);
      if (rvTaskText == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlTaskBody appears twice: first as the root and then as the rlTaskBody field.
      return new UsbUploadpicDialogRvPhotoTaskItemBinding(rlTaskBody, rlDesc,
          rlTaskBody, rvRecentText, rvTagLayout, rvTaskText, tvCopyright, tvStartTime, tvTitle);
    }
    // For example, if only tv_title is absent, every earlier lookup succeeds, id holds
    // R.id.tv_title, and the message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
