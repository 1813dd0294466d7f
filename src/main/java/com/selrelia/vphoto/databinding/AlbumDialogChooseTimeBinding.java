/*
 * Binds the album_dialog_choose_time layout, exposing only its root LinearLayout with no child
 * lookups. inflate builds the tree and passes it to bind, which wraps the root.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumDialogChooseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlbumDialogChooseTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, which is what bind
    // wraps. Attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.album_dialog_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogChooseTimeBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is what stops a null root. Casting null succeeds in
    // Java, so without it a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new AlbumDialogChooseTimeBinding((LinearLayout) rootView);
  }
}
