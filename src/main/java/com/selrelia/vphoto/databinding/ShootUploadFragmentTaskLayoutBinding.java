/*
 * Holds the root LinearLayout of shoot_upload_fragment_task_layout plus direct references to its
 * two TextViews and its RecyclerView, so callers skip repeated lookups. Both inflate overloads
 * build the tree from that resource and pass its top view to bind. bind finds each required child
 * by id in a fixed order. It then either builds the holder through the private constructor or
 * throws, naming the first id it could not find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootUploadFragmentTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sendTypeText;

  @NonNull
  public final TextView shootTypeText;

  @NonNull
  public final RecyclerView shootUploadFragmentTaskRecyclerView;

  private ShootUploadFragmentTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sendTypeText, @NonNull TextView shootTypeText,
      @NonNull RecyclerView shootUploadFragmentTaskRecyclerView) {
    this.rootView = rootView;
    this.sendTypeText = sendTypeText;
    this.shootTypeText = shootTypeText;
    this.shootUploadFragmentTaskRecyclerView = shootUploadFragmentTaskRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ShootUploadFragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached case: with a null parent, LayoutInflater gives the root no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadFragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, which is
    // what bind needs; parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shoot_upload_fragment_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadFragmentTaskLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. If both TextViews are absent, the
    // message names send_type_text only.
    missingId: {
      id = R.id.send_type_text;
      TextView sendTypeText = rootView.findViewById(id);
      if (sendTypeText == null) {
        break missingId;
      }

      id = R.id.shoot_type_text;
      TextView shootTypeText = rootView.findViewById(id);
      if (shootTypeText == null) {
        break missingId;
      }

      id = R.id.shoot_upload_fragment_task_recyclerView;
      RecyclerView shootUploadFragmentTaskRecyclerView = rootView.findViewById(id);
      if (shootUploadFragmentTaskRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind gets the root of another layout.
      return new ShootUploadFragmentTaskLayoutBinding((LinearLayout) rootView, sendTypeText,
          shootTypeText, shootUploadFragmentTaskRecyclerView);
    }
    // getResourceName turns the recorded int into a package:type/entry string, such as
    // <package>:id/shoot_type_text. It throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
