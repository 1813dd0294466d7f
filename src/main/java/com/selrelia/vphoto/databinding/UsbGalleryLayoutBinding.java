/*
 * Binds usb_gallery_layout, whose FrameLayout root contains a TextView, a LinearLayout, a
 * GridView, a CheckBox and a Spinner, each kept as a final public field. inflate builds the tree
 * and passes its top view to bind. bind resolves the five ids in field order and constructs the
 * holder only once all are found. The first missing id ends binding with a NullPointerException
 * naming it, so callers never receive a holder with a null field.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class UsbGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView usbEmpty;

  /**
   * Held as a LinearLayout. bind checks only that a view of this type exists under
   * usb_fragment_container, not what it contains.
   */
  @NonNull
  public final LinearLayout usbFragmentContainer;

  @NonNull
  public final GridView usbList;

  @NonNull
  public final CheckBox usbReverveOrderCheckbox;

  @NonNull
  public final Spinner usbStorageSpinner;

  private UsbGalleryLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView usbEmpty,
      @NonNull LinearLayout usbFragmentContainer, @NonNull GridView usbList,
      @NonNull CheckBox usbReverveOrderCheckbox, @NonNull Spinner usbStorageSpinner) {
    this.rootView = rootView;
    this.usbEmpty = usbEmpty;
    this.usbFragmentContainer = usbFragmentContainer;
    this.usbList = usbList;
    this.usbReverveOrderCheckbox = usbReverveOrderCheckbox;
    this.usbStorageSpinner = usbStorageSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static UsbGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false as the third argument makes LayoutInflater return the FrameLayout root that bind
    // expects. Here parent only contributes layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.usb_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsbGalleryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with usb_list missing, usb_empty and usb_fragment_container resolve, the break
    // leaves id at R.id.usb_list, and the checkbox and spinner are not searched.
    missingId: {
      id = R.id.usb_empty;
      TextView usbEmpty = rootView.findViewById(id);
      if (usbEmpty == null) {
        break missingId;
      }

      id = R.id.usb_fragment_container;
      LinearLayout usbFragmentContainer = rootView.findViewById(id);
      if (usbFragmentContainer == null) {
        break missingId;
      }

      id = R.id.usb_list;
      GridView usbList = rootView.findViewById(id);
      if (usbList == null) {
        break missingId;
      }

      id = R.id.usb_reverve_order_checkbox;
      CheckBox usbReverveOrderCheckbox = rootView.findViewById(id);
      if (usbReverveOrderCheckbox == null) {
        break missingId;
      }

      id = R.id.usb_storage_spinner;
      Spinner usbStorageSpinner = rootView.findViewById(id);
      if (usbStorageSpinner == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. rootView must be a FrameLayout or the
      // cast throws ClassCastException.
      return new UsbGalleryLayoutBinding((FrameLayout) rootView, usbEmpty, usbFragmentContainer,
          usbList, usbReverveOrderCheckbox, usbStorageSpinner);
    }
    // getResourceName turns the recorded int into a package:type/entry string, so the example
    // above reads Missing required view with ID: <package>:id/usb_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
