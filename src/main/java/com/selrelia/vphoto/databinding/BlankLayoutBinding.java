/*
 * Wraps the blank_layout layout, which exposes no child views. Binding only checks the root and
 * casts it to ConstraintLayout.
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

import java.util.Objects;

public final class BlankLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BlankLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent itself when asked, so bind gets the layout
   * root rather than the parent.
   */
  @NonNull
  public static BlankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no id to report; a null root fails here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new BlankLayoutBinding((ConstraintLayout) rootView);
  }
}
