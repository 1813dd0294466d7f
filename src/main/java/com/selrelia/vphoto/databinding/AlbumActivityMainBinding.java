/*
 * Gives typed access to the single required text view of the album_activity_main layout through
 * the same inflate-then-bind path: bind finds the view, then the private constructor stores it
 * next to the root.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHello;

  private AlbumActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityMainBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report its resource name.
    int id;
    // A failed lookup breaks out with id still holding R.id.tv_hello, which skips the return and
    // reaches the throw.
    missingId: {
      id = R.id.tv_hello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new AlbumActivityMainBinding((ConstraintLayout) rootView, tvHello);
    }
    // The name comes back in package:type/entry form, ending here in :id/tv_hello.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
