/*
 * Binds gallery_list_item: a LinearLayout root holding an AspectRatioImageView and three text
 * fields for a file's name, date and dimensions. bind looks up date_field, dimension_field,
 * filename_field and image1 in that order. It builds the binding when all four exist and otherwise
 * throws naming the first one missing. inflate is a shortcut that creates the view tree first and
 * then calls bind.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.view.AspectRatioImageView;

public final class GalleryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateField;

  @NonNull
  public final TextView dimensionField;

  @NonNull
  public final TextView filenameField;

  /**
   * This field is typed as the app's AspectRatioImageView, so the view under image1 must be that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView image1;

  private GalleryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateField,
      @NonNull TextView dimensionField, @NonNull TextView filenameField,
      @NonNull AspectRatioImageView image1) {
    this.rootView = rootView;
    this.dateField = dateField;
    this.dimensionField = dimensionField;
    this.filenameField = filenameField;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflated root pick up layout params from it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.date_field;
      TextView dateField = rootView.findViewById(id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.dimension_field;
      TextView dimensionField = rootView.findViewById(id);
      if (dimensionField == null) {
        break missingId;
      }

      id = R.id.filename_field;
      TextView filenameField = rootView.findViewById(id);
      if (filenameField == null) {
        break missingId;
      }

      id = R.id.image1;
      AspectRatioImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      return new GalleryListItemBinding((LinearLayout) rootView, dateField, dimensionField,
          filenameField, image1);
    }
    // For example, a layout lacking filename_field stops after two successful lookups with id
    // equal to R.id.filename_field. The message names that id, and image1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
