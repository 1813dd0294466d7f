/*
 * Wraps the item_photos layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which checks the root for
 * null and casts it.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

@SuppressWarnings("ALL")
public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPhotosBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // With no children there is no lookup to fail, so the only checks are this explicit null test
    // and the cast below, which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhotosBinding((ConstraintLayout) rootView);
  }
}
