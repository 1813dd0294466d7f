/*
 * Binds the thumbnail_list_item layout: a FrameLayout root holding an AspectRatioImageView under
 * an app id and a TextView under a platform id. inflate produces the tree and delegates to bind.
 * bind resolves both ids and returns a holder, or throws a NullPointerException naming the first
 * one it did not find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.view.AspectRatioImageView;

public final class ThumbnailListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView image1;

  @NonNull
  public final TextView text1;

  private ThumbnailListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView image1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the FrameLayout root comes back for bind. Attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.thumbnail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // image1 is checked before text1, so when both are absent only image1 is reported.
    missingId: {
      id = R.id.image1;
      AspectRatioImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      // This id comes from android.R, not the app's R, so the layout must declare it with the
      // android namespace for this lookup to find it.
      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of any other type.
      return new ThumbnailListItemBinding((FrameLayout) rootView, image1, text1);
    }
    // For the platform id the resolved name is android:id/text1, while image1 resolves under the
    // app's own package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
