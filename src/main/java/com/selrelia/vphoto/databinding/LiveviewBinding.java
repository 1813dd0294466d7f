/*
 * Binds the liveview layout's inflated tree to typed fields: inflate builds the tree and calls
 * bind, which finds each child by ID, throws on the first missing one and then constructs the
 * object. One child, driveLensPane, is not stored as a view. It is handed to
 * DriveLensPaneBinding.bind, so this binding holds a nested binding for that part of the tree, and
 * that pane's views are reached through it.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.PictureView;

public final class LiveviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLiveview;

  /**
   * Holds a binding object, not a view; this class checks only that the view under
   * R.id.driveLensPane exists before handing it on.
   */
  @NonNull
  public final DriveLensPaneBinding driveLensPane;

  @NonNull
  public final LinearLayout leftPropertiesLayout;

  @NonNull
  public final PictureView liveView;

  @NonNull
  public final ListView pictureStream;

  @NonNull
  public final LinearLayout pictureStreamContainer;

  @NonNull
  public final ImageView pictureStreamToggle;

  private LiveviewBinding(@NonNull FrameLayout rootView, @NonNull Button btnLiveview,
      @NonNull DriveLensPaneBinding driveLensPane, @NonNull LinearLayout leftPropertiesLayout,
      @NonNull PictureView liveView, @NonNull ListView pictureStream,
      @NonNull LinearLayout pictureStreamContainer, @NonNull ImageView pictureStreamToggle) {
    this.rootView = rootView;
    this.btnLiveview = btnLiveview;
    this.driveLensPane = driveLensPane;
    this.leftPropertiesLayout = leftPropertiesLayout;
    this.liveView = liveView;
    this.pictureStream = pictureStream;
    this.pictureStreamContainer = pictureStreamContainer;
    this.pictureStreamToggle = pictureStreamToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and can
    // later be cast to FrameLayout in bind; any attaching happens on the next lines, which need a
    // non-null parent.
    View root = inflater.inflate(R.layout.liveview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when the block is left.
    int id;
    missingId: {
      id = R.id.btn_liveview;
      Button btnLiveview = rootView.findViewById(id);
      if (btnLiveview == null) {
        break missingId;
      }

      id = R.id.driveLensPane;
      View driveLensPane = rootView.findViewById(id);
      if (driveLensPane == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, those lookups and the
      // FrameLayout cast never happen.
      DriveLensPaneBinding binding_driveLensPane = DriveLensPaneBinding.bind(driveLensPane);

      id = R.id.leftPropertiesLayout;
      LinearLayout leftPropertiesLayout = rootView.findViewById(id);
      if (leftPropertiesLayout == null) {
        break missingId;
      }

      id = R.id.liveView;
      PictureView liveView = rootView.findViewById(id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.picture_stream;
      ListView pictureStream = rootView.findViewById(id);
      if (pictureStream == null) {
        break missingId;
      }

      id = R.id.picture_stream_container;
      LinearLayout pictureStreamContainer = rootView.findViewById(id);
      if (pictureStreamContainer == null) {
        break missingId;
      }

      id = R.id.picture_stream_toggle;
      ImageView pictureStreamToggle = rootView.findViewById(id);
      if (pictureStreamToggle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has succeeded, so a wrong root
      // type shows up as ClassCastException, not as a missing ID.
      return new LiveviewBinding((FrameLayout) rootView, btnLiveview, binding_driveLensPane,
          leftPropertiesLayout, liveView, pictureStream, pictureStreamContainer, pictureStreamToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
