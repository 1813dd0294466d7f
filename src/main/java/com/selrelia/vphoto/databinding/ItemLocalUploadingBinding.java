/*
 * Binds the item_local_uploading layout to nine typed references: a ConstraintLayout root, a
 * button, an image view, a progress bar and five text views. Both inflate overloads funnel into
 * bind, which resolves each child by id in declaration order. If any id resolves to no view, bind
 * throws instead of returning. Callers can therefore rely on every public field being non-null
 * once a binding exists.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemLocalUploadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final ImageView imgUploadingPic;

  @NonNull
  public final ProgressBar progressUploading;

  @NonNull
  public final TextView tvUploadingPercent;

  @NonNull
  public final TextView tvUploadingPicName;

  @NonNull
  public final TextView tvUploadingPicTips;

  @NonNull
  public final TextView tvUploadingSize;

  @NonNull
  public final TextView tvUploadingState;

  /**
   * This constructor is reachable only from bind, after all eight child lookups have succeeded.
   */
  private ItemLocalUploadingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFirst,
      @NonNull ImageView imgUploadingPic, @NonNull ProgressBar progressUploading,
      @NonNull TextView tvUploadingPercent, @NonNull TextView tvUploadingPicName,
      @NonNull TextView tvUploadingPicTips, @NonNull TextView tvUploadingSize,
      @NonNull TextView tvUploadingState) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.imgUploadingPic = imgUploadingPic;
    this.progressUploading = progressUploading;
    this.tvUploadingPercent = tvUploadingPercent;
    this.tvUploadingPicName = tvUploadingPicName;
    this.tvUploadingPicTips = tvUploadingPicTips;
    this.tvUploadingSize = tvUploadingSize;
    this.tvUploadingState = tvUploadingState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, not a copy, so changes made through it show in the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static ItemLocalUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from its layout_
    // attributes against that parent. It still returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_local_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalUploadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // With eight lookups the break may fire at any step. For example, if tv_uploading_size is
    // missing, the first six lookups have succeeded, tv_uploading_state is never tried, and the
    // message names tv_uploading_size.
    missingId: {
      id = R.id.btn_first;
      Button btnFirst = rootView.findViewById(id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.img_uploading_pic;
      ImageView imgUploadingPic = rootView.findViewById(id);
      if (imgUploadingPic == null) {
        break missingId;
      }

      id = R.id.progress_uploading;
      // The generic findViewById casts to the declared type, so a view with this id that is not a
      // ProgressBar throws ClassCastException instead of taking the missing-id path.
      ProgressBar progressUploading = rootView.findViewById(id);
      if (progressUploading == null) {
        break missingId;
      }

      id = R.id.tv_uploading_percent;
      TextView tvUploadingPercent = rootView.findViewById(id);
      if (tvUploadingPercent == null) {
        break missingId;
      }

      id = R.id.tv_uploading_pic_name;
      TextView tvUploadingPicName = rootView.findViewById(id);
      if (tvUploadingPicName == null) {
        break missingId;
      }

      id = R.id.tv_uploading_pic_tips;
      TextView tvUploadingPicTips = rootView.findViewById(id);
      if (tvUploadingPicTips == null) {
        break missingId;
      }

      id = R.id.tv_uploading_size;
      TextView tvUploadingSize = rootView.findViewById(id);
      if (tvUploadingSize == null) {
        break missingId;
      }

      id = R.id.tv_uploading_state;
      TextView tvUploadingState = rootView.findViewById(id);
      if (tvUploadingState == null) {
        break missingId;
      }

      return new ItemLocalUploadingBinding((ConstraintLayout) rootView, btnFirst, imgUploadingPic,
          progressUploading, tvUploadingPercent, tvUploadingPicName, tvUploadingPicTips,
          tvUploadingSize, tvUploadingState);
    }
    // This point is reached only through a break, so id always holds the id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
