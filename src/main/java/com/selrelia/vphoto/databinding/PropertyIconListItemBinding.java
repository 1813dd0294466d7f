/*
 * Wraps a list item layout whose root is itself the single ImageView, so rootView and icon refer
 * to the same object. Both inflate overloads pass the inflated view to bind, which does no id
 * lookup: it rejects null and casts the view.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PropertyIconListItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private PropertyIconListItemBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyIconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyIconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_icon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyIconListItemBinding bind(@NonNull View rootView) {
    // Makes a null argument fail with a message naming rootView instead of passing on into the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is the icon; a root of any other view class fails
    // this cast with a ClassCastException.
    ImageView icon = (ImageView) rootView;

    return new PropertyIconListItemBinding((ImageView) rootView, icon);
  }
}
