/*
 * Binds gallery_frag: a LinearLayout root with a storage Spinner, a CheckBox, a GridView and an
 * empty-state TextView. Callers inflate it or pass an existing root to bind. bind resolves four
 * ids in a fixed order and throws a NullPointerException with the resource name of the first
 * missing id.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class GalleryFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found through the platform id android.R.id.empty rather than an app id.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final GridView list;

  @NonNull
  public final CheckBox reverveOrderCheckbox;

  @NonNull
  public final Spinner storageSpinner;

  private GalleryFragBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull GridView list, @NonNull CheckBox reverveOrderCheckbox,
      @NonNull Spinner storageSpinner) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.reverveOrderCheckbox = reverveOrderCheckbox;
    this.storageSpinner = storageSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.gallery_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first two lookups use framework ids from android.R and the last two use the app's own
      // R. getResourceName below resolves both kinds, so a missing framework view is reported
      // under the android package.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      GridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reverve_order_checkbox;
      CheckBox reverveOrderCheckbox = rootView.findViewById(id);
      if (reverveOrderCheckbox == null) {
        break missingId;
      }

      id = R.id.storage_spinner;
      Spinner storageSpinner = rootView.findViewById(id);
      if (storageSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GalleryFragBinding((LinearLayout) rootView, empty, list, reverveOrderCheckbox,
          storageSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
