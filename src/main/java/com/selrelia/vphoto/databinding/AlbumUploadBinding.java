/*
 * Binds the album_upload layout, whose root is a LinearLayout, to fifteen typed views: a grid
 * view, two buttons, one image view and eleven text views. inflate creates the tree and hands it
 * to bind. bind resolves each id in turn and throws on the first one absent. One of those ids
 * comes from the platform's android.R rather than the app's own R.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumUploadBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; getRoot returns it and bind supplies it by casting its
   * argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final Button download;

  /**
   * Found through the framework id android.R.id.empty, not an id declared by this app.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found through the app's own R.id.list, unlike empty, which uses the framework id.
   */
  @NonNull
  public final GridView list;

  @NonNull
  public final TextView notUploadButton;

  @NonNull
  public final TextView tvAllButton;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvNotUpload;

  @NonNull
  public final TextView tvUploadedButton;

  @NonNull
  public final TextView tvUploadedCount;

  @NonNull
  public final TextView tvUploading;

  @NonNull
  public final TextView tvUploadingButton;

  @NonNull
  public final Button upload;

  /**
   * Private, so only bind creates instances, and only once all fifteen views are found.
   */
  private AlbumUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView connectStatus,
      @NonNull Button download, @NonNull TextView empty, @NonNull ImageView ivBack,
      @NonNull GridView list, @NonNull TextView notUploadButton, @NonNull TextView tvAllButton,
      @NonNull TextView tvAllCount, @NonNull TextView tvNetSpeed, @NonNull TextView tvNotUpload,
      @NonNull TextView tvUploadedButton, @NonNull TextView tvUploadedCount,
      @NonNull TextView tvUploading, @NonNull TextView tvUploadingButton, @NonNull Button upload) {
    this.rootView = rootView;
    this.connectStatus = connectStatus;
    this.download = download;
    this.empty = empty;
    this.ivBack = ivBack;
    this.list = list;
    this.notUploadButton = notUploadButton;
    this.tvAllButton = tvAllButton;
    this.tvAllCount = tvAllCount;
    this.tvNetSpeed = tvNetSpeed;
    this.tvNotUpload = tvNotUpload;
    this.tvUploadedButton = tvUploadedButton;
    this.tvUploadedCount = tvUploadedCount;
    this.tvUploading = tvUploading;
    this.tvUploadingButton = tvUploadingButton;
    this.upload = upload;
  }

  /**
   * Returns the root typed as LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching the root to the caller.
   */
  @NonNull
  public static AlbumUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so that the returned view is the layout's own root, which bind casts
   * to LinearLayout.
   */
  @NonNull
  public static AlbumUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_upload, parent, false);
    // A null parent with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumUploadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any lookup skips the return and reaches the throw, with id set to the last id
    // tried.
    missingId: {
      id = R.id.connect_status;
      TextView connectStatus = rootView.findViewById(id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // Because this id comes from android.R, a missing view here produces a message naming
      // android:id/empty rather than an id under the app's package.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      GridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.not_upload_button;
      TextView notUploadButton = rootView.findViewById(id);
      if (notUploadButton == null) {
        break missingId;
      }

      id = R.id.tv_all_button;
      TextView tvAllButton = rootView.findViewById(id);
      if (tvAllButton == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the others, so the lookup must use R.id.tvNetSpeed
      // exactly.
      id = R.id.tvNetSpeed;
      TextView tvNetSpeed = rootView.findViewById(id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_not_upload;
      TextView tvNotUpload = rootView.findViewById(id);
      if (tvNotUpload == null) {
        break missingId;
      }

      id = R.id.tv_uploaded_button;
      TextView tvUploadedButton = rootView.findViewById(id);
      if (tvUploadedButton == null) {
        break missingId;
      }

      id = R.id.tv_uploaded_count;
      TextView tvUploadedCount = rootView.findViewById(id);
      if (tvUploadedCount == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = rootView.findViewById(id);
      if (tvUploading == null) {
        break missingId;
      }

      id = R.id.tv_uploading_button;
      TextView tvUploadingButton = rootView.findViewById(id);
      if (tvUploadingButton == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AlbumUploadBinding((LinearLayout) rootView, connectStatus, download, empty,
          ivBack, list, notUploadButton, tvAllButton, tvAllCount, tvNetSpeed, tvNotUpload,
          tvUploadedButton, tvUploadedCount, tvUploading, tvUploadingButton, upload);
    }
    // getResourceName turns the int id into package:type/entry form, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding at the first absent view, so later ids in the order are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
