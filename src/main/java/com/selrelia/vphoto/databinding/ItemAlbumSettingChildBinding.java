/*
 * Binds the R.layout.item_album_setting_child row, whose root is a LinearLayout, to an ImageView
 * and a TextView found by id. Unlike the other lookups, the container field is not searched for:
 * bind reuses the root view itself, so getRoot and item1LlContainer return the same object.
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

public final class ItemAlbumSettingChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView item1ImgIcon;

  @NonNull
  public final LinearLayout item1LlContainer;

  @NonNull
  public final TextView item1TvName;

  /**
   * item1LlContainer and rootView are the same instance when built through bind, the only caller
   * of this private constructor.
   */
  private ItemAlbumSettingChildBinding(@NonNull LinearLayout rootView,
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
  public static ItemAlbumSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSettingChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1_img_icon;
      ImageView item1ImgIcon = rootView.findViewById(id);
      if (item1ImgIcon == null) {
        break missingId;
      }

      // No findViewById and no null check are needed because the root is the container. The cast
      // fails with ClassCastException if the inflated root is not a LinearLayout. id still holds
      // item1_img_icon here but is overwritten before the next possible break.
      LinearLayout item1LlContainer = (LinearLayout) rootView;

      id = R.id.item1_tv_name;
      TextView item1TvName = rootView.findViewById(id);
      if (item1TvName == null) {
        break missingId;
      }

      return new ItemAlbumSettingChildBinding((LinearLayout) rootView, item1ImgIcon,
          item1LlContainer, item1TvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
