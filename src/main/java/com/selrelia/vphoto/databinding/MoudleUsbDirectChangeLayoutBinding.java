/*
 * Binds the moudle_usb_direct_change_layout layout: a LinearLayout root whose one required child
 * is the RecyclerView with ID usb_direct_task_recyclerview. The inflate overloads inflate the
 * resource and delegate to bind. bind checks that the child exists before constructing the binding
 * and otherwise throws with that ID's resource name.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class MoudleUsbDirectChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView usbDirectTaskRecyclerview;

  private MoudleUsbDirectChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView usbDirectTaskRecyclerview) {
    this.rootView = rootView;
    this.usbDirectTaskRecyclerview = usbDirectTaskRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleUsbDirectChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoudleUsbDirectChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's LinearLayout root, which
    // bind casts.
    View root = inflater.inflate(R.layout.moudle_usb_direct_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoudleUsbDirectChangeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when the block is left.
    int id;
    missingId: {
      id = R.id.usb_direct_task_recyclerview;
      RecyclerView usbDirectTaskRecyclerview = rootView.findViewById(id);
      if (usbDirectTaskRecyclerview == null) {
        break missingId;
      }

      return new MoudleUsbDirectChangeLayoutBinding((LinearLayout) rootView,
          usbDirectTaskRecyclerview);
    }
    // This block makes a single lookup, so id can only hold R.id.usb_direct_task_recyclerview
    // here, and that is the name every failure reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
