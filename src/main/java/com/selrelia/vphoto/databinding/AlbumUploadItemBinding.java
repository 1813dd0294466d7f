/*
 * Binds the album_upload_item layout, a LinearLayout root with a single required ImageView. It
 * fails with an exception naming iv_gridView_item if that view is absent.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumUploadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGridViewItem;

  /**
   * Private; bind calls it only after finding the image view.
   */
  private AlbumUploadItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGridViewItem) {
    this.rootView = rootView;
    this.ivGridViewItem = ivGridViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout's own root; a passed parent still shapes
   * its layout parameters.
   */
  @NonNull
  public static AlbumUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_upload_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumUploadItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is used even for one lookup; a null result falls through to the throw
    // with id already set.
    missingId: {
      id = R.id.iv_gridView_item;
      ImageView ivGridViewItem = rootView.findViewById(id);
      if (ivGridViewItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AlbumUploadItemBinding((LinearLayout) rootView, ivGridViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
