/*
 * Binds fragment_upload_pic, a FrameLayout root around one RecyclerView named recycler_uploading.
 * Both inflate overloads end in bind. bind succeeds only if that RecyclerView is found under the
 * root; otherwise it throws with the view's resource name.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class FragmentUploadPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerUploading;

  private FragmentUploadPicBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerUploading) {
    this.rootView = rootView;
    this.recyclerUploading = recyclerUploading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it receives no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_uploading;
      // findViewById checks the root and all its descendants, and returns null when no view
      // carries the id.
      RecyclerView recyclerUploading = rootView.findViewById(id);
      if (recyclerUploading == null) {
        break missingId;
      }

      return new FragmentUploadPicBinding((FrameLayout) rootView, recyclerUploading);
    }
    // With a single lookup, id here can only be R.id.recycler_uploading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
