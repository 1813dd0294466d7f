/*
 * Binds the two child views of the activity_loacl_upload layout, a confirm button and an upload
 * list, to final fields. Both inflate overloads build the tree and pass its root to bind. bind
 * checks btn_sure and then ry_upload_list, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityLoaclUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView ryUploadList;

  /**
   * Only bind constructs this, after finding both views.
   */
  private ActivityLoaclUploadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull RecyclerView ryUploadList) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ryUploadList = ryUploadList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoaclUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoaclUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The root is attached by the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loacl_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoaclUploadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first one missing.
    int id;
    // A null lookup exits the block with id set to the missing view, so the throw names it. If
    // both views are missing, btn_sure is reported.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ry_upload_list;
      RecyclerView ryUploadList = (RecyclerView) rootView.findViewById(id);
      if (ryUploadList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoaclUploadBinding((ConstraintLayout) rootView, btnSure, ryUploadList);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
