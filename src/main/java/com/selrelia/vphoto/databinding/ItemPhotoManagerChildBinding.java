/*
 * Binds the item_photo_manager_child layout, whose LinearLayout root also serves as the container
 * field, to an icon ImageView and a name TextView. inflate builds the tree and passes it to bind.
 * bind looks up the two children, reports the first missing one by resource name, and builds the
 * instance through the private constructor.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

@SuppressWarnings("ALL")
public final class ItemPhotoManagerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView item1ImgIcon;

  /**
   * Same object as rootView; bind assigns the root itself here instead of looking it up.
   */
  @NonNull
  public final LinearLayout item1LlContainer;

  @NonNull
  public final TextView item1TvName;

  private ItemPhotoManagerChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView item1ImgIcon, @NonNull LinearLayout item1LlContainer,
      @NonNull TextView item1TvName) {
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
  public static ItemPhotoManagerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemPhotoManagerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_manager_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoManagerChildBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the ID that failed, which the lines after the block turn into the
    // error message.
    missingId: {
      id = R.id.item1_img_icon;
      ImageView item1ImgIcon = rootView.findViewById(id);
      if (item1ImgIcon == null) {
        break missingId;
      }

      // No lookup and no null check, since the root is reused, so this entry can never be the one
      // reported missing. A root that is not a LinearLayout throws ClassCastException here, before
      // tv_name is checked.
      LinearLayout item1LlContainer = (LinearLayout) rootView;

      id = R.id.item1_tv_name;
      TextView item1TvName = rootView.findViewById(id);
      if (item1TvName == null) {
        break missingId;
      }

      return new ItemPhotoManagerChildBinding((LinearLayout) rootView, item1ImgIcon,
          item1LlContainer, item1TvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
