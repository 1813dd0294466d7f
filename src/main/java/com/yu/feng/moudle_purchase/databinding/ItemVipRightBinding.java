/*
 * Binds the item_vip_right layout: a root LinearLayout, an ImageView and a TextView found by ID.
 * item1LlContainer is not looked up but is set to the root itself, so it and getRoot return the
 * same object. bind checks the icon, casts the root, then checks the name. It throws naming the
 * first absent ID.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class ItemVipRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView item1ImgIcon;

  /**
   * Always the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout item1LlContainer;

  @NonNull
  public final TextView item1TvName;

  /**
   * Stores the arguments as given; bind passes the root twice, once as rootView and once as
   * item1LlContainer.
   */
  private ItemVipRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView item1ImgIcon,
      @NonNull LinearLayout item1LlContainer, @NonNull TextView item1TvName) {
    this.rootView = rootView;
    this.item1ImgIcon = item1ImgIcon;
    this.item1LlContainer = item1LlContainer;
    this.item1TvName = item1TvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checked before the root cast, so a missing icon is reported even when the root is not a
      // LinearLayout.
      id = R.id.item1_img_icon;
      ImageView item1ImgIcon = rootView.findViewById(id);
      if (item1ImgIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout item1LlContainer = (LinearLayout) rootView;

      // Reached only after the root cast succeeded; a root of another class throws
      // ClassCastException before this lookup runs.
      id = R.id.item1_tv_name;
      TextView item1TvName = rootView.findViewById(id);
      if (item1TvName == null) {
        break missingId;
      }

      // Both root arguments refer to the same view, already known to be a LinearLayout.
      return new ItemVipRightBinding((LinearLayout) rootView, item1ImgIcon, item1LlContainer,
          item1TvName);
    }
    // id holds item1_img_icon or item1_tv_name, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
