/*
 * Holds direct references into the R.layout.item_ai_list row: the ConstraintLayout root, one
 * ImageView and one LinearLayout. Both inflate overloads end in bind, the single place that
 * resolves ids and builds the object, so every instance has all three references set.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemAiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAiBefore;

  @NonNull
  public final LinearLayout llContainer;

  private ItemAiListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAiBefore,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.imgAiBefore = imgAiBefore;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so on a break it holds the id that was not
    // found. For example, if img_ai_before resolves but ll_container does not, the message names
    // ll_container.
    missingId: {
      id = R.id.img_ai_before;
      ImageView imgAiBefore = rootView.findViewById(id);
      if (imgAiBefore == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemAiListBinding((ConstraintLayout) rootView, imgAiBefore, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
