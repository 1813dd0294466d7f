/*
 * Wraps the root LinearLayout of text_usb_activity_layout with no child references, so binding
 * only null-checks and casts the root.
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

public final class TextUsbActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TextUsbActivityLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextUsbActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextUsbActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.text_usb_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextUsbActivityLayoutBinding bind(@NonNull View rootView) {
    // There are no required children, so there is no id lookup. This explicit check makes a null
    // root fail here with message rootView, instead of yielding a holder whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException; no children are checked.
    return new TextUsbActivityLayoutBinding((LinearLayout) rootView);
  }
}
