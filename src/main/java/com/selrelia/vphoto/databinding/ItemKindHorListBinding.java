/*
 * Binds the item_kind_hor_list layout, a ConstraintLayout root holding one text view, to typed
 * fields. Both inflate methods inflate the layout and then call bind, which can also be used on a
 * view inflated elsewhere. bind either returns a binding with both references set or throws.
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

public final class ItemKindHorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKind;

  private ItemKindHorListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKind) {
    this.rootView = rootView;
    this.tvKind = tvKind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKindHorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKindHorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, so attachToParent true requires a non-null parent.
    // The parent is still passed so the root gets layout parameters.
    View root = inflater.inflate(R.layout.item_kind_hor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKindHorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_kind;
      // If a view with this id exists but is not a TextView, the generic lookup's cast fails here
      // with ClassCastException rather than reaching the missing-id path.
      TextView tvKind = rootView.findViewById(id);
      if (tvKind == null) {
        break missingId;
      }

      return new ItemKindHorListBinding((ConstraintLayout) rootView, tvKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
