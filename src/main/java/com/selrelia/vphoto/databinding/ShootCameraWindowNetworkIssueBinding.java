/*
 * Binds a LinearLayout holding four TextViews: btn_handle, btn_info, a content text and a title
 * text. bind looks them up in that order, and the first null ends the labelled block, so a
 * NullPointerException naming that id is thrown. On success, all four go to the private
 * constructor with the root cast to LinearLayout. Both inflate overloads inflate without attaching
 * and then call bind.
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

public final class ShootCameraWindowNetworkIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a layout entry of any TextView subclass, Button included, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnHandle;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView shootWindowContent;

  @NonNull
  public final TextView shootWindowTitle;

  private ShootCameraWindowNetworkIssueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHandle, @NonNull TextView btnInfo,
      @NonNull TextView shootWindowContent, @NonNull TextView shootWindowTitle) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.btnInfo = btnInfo;
    this.shootWindowContent = shootWindowContent;
    this.shootWindowTitle = shootWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootCameraWindowNetworkIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootCameraWindowNetworkIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, ready for bind.
    View root = inflater.inflate(R.layout.shoot_camera_window_network_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootCameraWindowNetworkIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the view being looked up; if btn_handle and btn_info are found but
    // shoot_window_content is not, id is R.id.shoot_window_content at the break, and the title is
    // never searched for.
    missingId: {
      id = R.id.btn_handle;
      TextView btnHandle = rootView.findViewById(id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.btn_info;
      TextView btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.shoot_window_content;
      TextView shootWindowContent = rootView.findViewById(id);
      if (shootWindowContent == null) {
        break missingId;
      }

      id = R.id.shoot_window_title;
      TextView shootWindowTitle = rootView.findViewById(id);
      if (shootWindowTitle == null) {
        break missingId;
      }

      // Reached only with all four views non-null.
      return new ShootCameraWindowNetworkIssueBinding((LinearLayout) rootView, btnHandle, btnInfo,
          shootWindowContent, shootWindowTitle);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
