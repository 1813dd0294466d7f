/*
 * Wraps the views of the R.layout.item_ai_image row. inflate builds the view tree and hands its
 * root to bind, which looks up an ImageView and a plain View by id and stores them, with the
 * ConstraintLayout root, in final fields. Callers either inflate a fresh row or bind one that is
 * already inflated. Either way, a missing id ends in an exception rather than a half-filled
 * object.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemAiImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The item img.
   */
  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final View viewChooseBg;

  private ItemAiImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemImg,
      @NonNull View viewChooseBg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.viewChooseBg = viewChooseBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // while still returning the root itself; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_ai_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.view_choose_bg;
      View viewChooseBg = rootView.findViewById(id);
      if (viewChooseBg == null) {
        break missingId;
      }

      return new ItemAiImageBinding((ConstraintLayout) rootView, itemImg, viewChooseBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
