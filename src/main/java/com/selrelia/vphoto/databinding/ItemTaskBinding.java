package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemTaskBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CheckBox cbTask;

  /**
   * Same object as rootView_, exposed publicly; bind builds it by casting the view it receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecentlyMark;

  @NonNull
  public final TextView tvTaskCopyRightTitle;

  @NonNull
  public final TextView tvTaskCopyright;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTodayMark;

  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTask,
      @NonNull ConstraintLayout rootView2, @NonNull TextView tvRecentlyMark,
      @NonNull TextView tvTaskCopyRightTitle, @NonNull TextView tvTaskCopyright,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskName, @NonNull TextView tvTodayMark) {
    this.rootView_ = rootView;
    this.cbTask = cbTask;
    this.rootView = rootView2;
    this.tvRecentlyMark = tvRecentlyMark;
    this.tvTaskCopyRightTitle = tvTaskCopyRightTitle;
    this.tvTaskCopyright = tvTaskCopyright;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskName = tvTaskName;
    this.tvTodayMark = tvTodayMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned View is the layout root, which bind
    // casts; the parent only lends layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the latest lookup, so a break reports the first missing child; with
    // tv_task_date absent, cb_task and the three text views before it pass and the message names
    // tv_task_date.
    missingId: {
      id = R.id.cb_task;
      CheckBox cbTask = rootView.findViewById(id);
      if (cbTask == null) {
        break missingId;
      }

      // Cast here and again in the constructor call; both give the same object, and either throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_recently_mark;
      TextView tvRecentlyMark = rootView.findViewById(id);
      if (tvRecentlyMark == null) {
        break missingId;
      }

      id = R.id.tv_task_copy_right_title;
      TextView tvTaskCopyRightTitle = rootView.findViewById(id);
      if (tvTaskCopyRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_copyright;
      TextView tvTaskCopyright = rootView.findViewById(id);
      if (tvTaskCopyright == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = rootView.findViewById(id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_today_mark;
      TextView tvTodayMark = rootView.findViewById(id);
      if (tvTodayMark == null) {
        break missingId;
      }

      return new ItemTaskBinding((ConstraintLayout) rootView, cbTask, rootView2, tvRecentlyMark,
          tvTaskCopyRightTitle, tvTaskCopyright, tvTaskDate, tvTaskName, tvTodayMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
