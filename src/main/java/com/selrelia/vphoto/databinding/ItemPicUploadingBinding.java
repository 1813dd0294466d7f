/*
 * Binds the item_pic_uploading layout: a ConstraintLayout root holding a button, an image, a
 * ProgressBar and four TextViews. inflate builds the tree from R.layout.item_pic_uploading and
 * passes it to bind. bind resolves each child by ID in a fixed order, stops at the first absent
 * one and throws with its resource name, or else passes all seven views to the private
 * constructor. Because only bind reaches that constructor, every public field on an instance holds
 * a view.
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

@SuppressWarnings("ALL")
public final class ItemPicUploadingBinding implements ViewBinding {
  /**
   * Callers obtain this through getRoot, which returns it typed as ConstraintLayout.
   */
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

  /**
   * Four parameters are TextViews, so their order must match the argument list in bind exactly;
   * swapping two would compile and bind the wrong text fields.
   */
  private ItemPicUploadingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFirst,
      @NonNull ImageView imgUploadingPic, @NonNull ProgressBar progressUploading,
      @NonNull TextView tvUploadingPercent, @NonNull TextView tvUploadingPicName,
      @NonNull TextView tvUploadingPicTips, @NonNull TextView tvUploadingSize) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.imgUploadingPic = imgUploadingPic;
    this.progressUploading = progressUploading;
    this.tvUploadingPercent = tvUploadingPercent;
    this.tvUploadingPicName = tvUploadingPicName;
    this.tvUploadingPicTips = tvUploadingPicTips;
    this.tvUploadingSize = tvUploadingSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the inflater has no container to derive layout parameters
   * from and nothing is attached.
   */
  @NonNull
  public static ItemPicUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent before bind runs, so if a lookup then
   * fails the view stays attached while the exception propagates.
   */
  @NonNull
  public static ItemPicUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicUploadingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so at any break it holds the ID of the view that
    // returned null.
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

      // The assignment's type is checked, so a view with this ID that is not a ProgressBar throws
      // ClassCastException rather than being reported as missing.
      id = R.id.progress_uploading;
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

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemPicUploadingBinding((ConstraintLayout) rootView, btnFirst, imgUploadingPic,
          progressUploading, tvUploadingPercent, tvUploadingPicName, tvUploadingPicTips,
          tvUploadingSize);
    }
    // Example: with tv_uploading_size absent, the six earlier lookups pass, id holds
    // R.id.tv_uploading_size at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
