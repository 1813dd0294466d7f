/*
 * Binds a LinearLayout holding a title TextView, an auto-hide CheckBox and a ListView. Callers
 * inflate it with either inflate overload or pass an inflated root to bind. bind looks up the
 * three children in the order autoHideCB, list, title, and throws a NullPointerException naming
 * the first missing id. The list is found by the platform id android.R.id.list, not by an app id,
 * so the layout must declare it under that framework id.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class PropertyListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autoHideCB;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  private PropertyListviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox autoHideCB,
      @NonNull ListView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoHideCB = autoHideCB;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself is returned and can be bound; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.property_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup so that the code after the block knows which view was
    // absent. For example, if autoHideCB and list are found but title is not, the message names
    // the title id.
    missingId: {
      id = R.id.autoHideCB;
      CheckBox autoHideCB = rootView.findViewById(id);
      if (autoHideCB == null) {
        break missingId;
      }

      // Framework id from android.R, unlike the other two lookups, which use the app's R.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new PropertyListviewBinding((LinearLayout) rootView, autoHideCB, list, title);
    }
    // Only reached through a break; the resource name makes the failing id readable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
