/*
 * Binds the usb_shooting_upload_layout resource to typed view references. Either inflate overload
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind finds
 * each required child by id and hands them all to the private constructor. The resulting object
 * holds only final references and keeps no other state. bind can also be called directly on a view
 * that was inflated some other way. If any required id is absent under the root, bind throws
 * instead of returning a partly filled binding.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Holds 35 public view fields plus the private root, all set once in the constructor and never
 * reassigned, so callers can read them directly in place of repeated findViewById calls.
 */
public final class UsbShootingUploadLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteFromLiveAlbum;

  /**
   * Declared as a TextView, so the cast in bind accepts any TextView, including a Button, for the
   * btn_error_handle id. The same holds for the other btn fields typed as TextView.
   */
  @NonNull
  public final TextView btnErrorHandle;

  @NonNull
  public final TextView btnErrorInfo;

  @NonNull
  public final Button btnSendToLiveAlbum;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView btnWarningHandle;

  @NonNull
  public final TextView btnWarningInfo;

  /**
   * The binding only stores this container and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivAlbumSettings;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitchTask;

  @NonNull
  public final ImageView ivThreeDot;

  @NonNull
  public final ImageView ivUploadList;

  @NonNull
  public final LinearLayout layoutBottomToolbar;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutError;

  /**
   * layoutStatus and layoutTitle are RelativeLayouts while the other layout fields are
   * LinearLayouts. The casts in bind must match the view types in the layout resource, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumPreview;

  @NonNull
  public final TextView tvCameraModel;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvLiveAlbum;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvNetSpeedTitle;

  @NonNull
  public final TextView tvPhoneModel;

  @NonNull
  public final TextView tvPhoneModelTitle;

  @NonNull
  public final TextView tvSendType;

  @NonNull
  public final TextView tvUploadCount;

  @NonNull
  public final TextView tvUploadTypeTitle;

  @NonNull
  public final TextView tvWarningContent;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Private, so instances are created only by bind, after every lookup has succeeded. The
   * parameter order must match the argument order of the call in bind, because most parameters
   * share a type and a swap would still compile.
   */
  private UsbShootingUploadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteFromLiveAlbum, @NonNull TextView btnErrorHandle,
      @NonNull TextView btnErrorInfo, @NonNull Button btnSendToLiveAlbum, @NonNull Button btnUpload,
      @NonNull TextView btnWarningHandle, @NonNull TextView btnWarningInfo,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivAlbumSettings,
      @NonNull ImageView ivBack, @NonNull ImageView ivSwitchTask, @NonNull ImageView ivThreeDot,
      @NonNull ImageView ivUploadList, @NonNull LinearLayout layoutBottomToolbar,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutError,
      @NonNull RelativeLayout layoutStatus, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout layoutWarning, @NonNull TextView tvAlbumName,
      @NonNull TextView tvAlbumPreview, @NonNull TextView tvCameraModel,
      @NonNull TextView tvCameraTitle, @NonNull TextView tvErrorContent,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvLiveAlbum, @NonNull TextView tvNetSpeed,
      @NonNull TextView tvNetSpeedTitle, @NonNull TextView tvPhoneModel,
      @NonNull TextView tvPhoneModelTitle, @NonNull TextView tvSendType,
      @NonNull TextView tvUploadCount, @NonNull TextView tvUploadTypeTitle,
      @NonNull TextView tvWarningContent, @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.btnDeleteFromLiveAlbum = btnDeleteFromLiveAlbum;
    this.btnErrorHandle = btnErrorHandle;
    this.btnErrorInfo = btnErrorInfo;
    this.btnSendToLiveAlbum = btnSendToLiveAlbum;
    this.btnUpload = btnUpload;
    this.btnWarningHandle = btnWarningHandle;
    this.btnWarningInfo = btnWarningInfo;
    this.fragmentContainer = fragmentContainer;
    this.ivAlbumSettings = ivAlbumSettings;
    this.ivBack = ivBack;
    this.ivSwitchTask = ivSwitchTask;
    this.ivThreeDot = ivThreeDot;
    this.ivUploadList = ivUploadList;
    this.layoutBottomToolbar = layoutBottomToolbar;
    this.layoutCamera = layoutCamera;
    this.layoutError = layoutError;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutWarning = layoutWarning;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumPreview = tvAlbumPreview;
    this.tvCameraModel = tvCameraModel;
    this.tvCameraTitle = tvCameraTitle;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorTitle = tvErrorTitle;
    this.tvLiveAlbum = tvLiveAlbum;
    this.tvNetSpeed = tvNetSpeed;
    this.tvNetSpeedTitle = tvNetSpeedTitle;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPhoneModelTitle = tvPhoneModelTitle;
    this.tvSendType = tvSendType;
    this.tvUploadCount = tvUploadCount;
    this.tvUploadTypeTitle = tvUploadTypeTitle;
    this.tvWarningContent = tvWarningContent;
    this.tvWarningTitle = tvWarningTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout attributes have no parent to produce
   * LayoutParams from; use the three-argument form when a parent is known.
   */
  @NonNull
  public static UsbShootingUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbShootingUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: inflate then returns the layout's own root instead
    // of the parent, which bind needs. The parent, when given, still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.usb_shooting_upload_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first one that is missing. A view whose
   * type differs from its cast raises ClassCastException instead of the NullPointerException
   * below.
   */
  @NonNull
  public static UsbShootingUploadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Any break leaves this labeled block and skips the return, so the code after the block runs
    // only when some lookup returned null, with id still holding that lookup's id.
    missingId: {
      id = R.id.btn_delete_from_live_album;
      // findViewById searches rootView and all of its descendants, so each id may sit at any
      // depth; if an id occurs more than once, it returns the first match.
      Button btnDeleteFromLiveAlbum = (Button) rootView.findViewById(id);
      if (btnDeleteFromLiveAlbum == null) {
        break missingId;
      }

      id = R.id.btn_error_handle;
      TextView btnErrorHandle = (TextView) rootView.findViewById(id);
      if (btnErrorHandle == null) {
        break missingId;
      }

      id = R.id.btn_error_info;
      TextView btnErrorInfo = (TextView) rootView.findViewById(id);
      if (btnErrorInfo == null) {
        break missingId;
      }

      id = R.id.btn_send_to_live_album;
      Button btnSendToLiveAlbum = (Button) rootView.findViewById(id);
      if (btnSendToLiveAlbum == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_warning_handle;
      TextView btnWarningHandle = (TextView) rootView.findViewById(id);
      if (btnWarningHandle == null) {
        break missingId;
      }

      id = R.id.btn_warning_info;
      TextView btnWarningInfo = (TextView) rootView.findViewById(id);
      if (btnWarningInfo == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_album_settings;
      ImageView ivAlbumSettings = (ImageView) rootView.findViewById(id);
      if (ivAlbumSettings == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch_task;
      ImageView ivSwitchTask = (ImageView) rootView.findViewById(id);
      if (ivSwitchTask == null) {
        break missingId;
      }

      id = R.id.ivThreeDot;
      ImageView ivThreeDot = (ImageView) rootView.findViewById(id);
      if (ivThreeDot == null) {
        break missingId;
      }

      id = R.id.iv_upload_list;
      ImageView ivUploadList = (ImageView) rootView.findViewById(id);
      if (ivUploadList == null) {
        break missingId;
      }

      id = R.id.layout_bottom_toolbar;
      LinearLayout layoutBottomToolbar = (LinearLayout) rootView.findViewById(id);
      if (layoutBottomToolbar == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      LinearLayout layoutCamera = (LinearLayout) rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = (LinearLayout) rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = (RelativeLayout) rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      LinearLayout layoutWarning = (LinearLayout) rootView.findViewById(id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = (TextView) rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvAlbumPreview;
      TextView tvAlbumPreview = (TextView) rootView.findViewById(id);
      if (tvAlbumPreview == null) {
        break missingId;
      }

      id = R.id.tv_camera_model;
      TextView tvCameraModel = (TextView) rootView.findViewById(id);
      if (tvCameraModel == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      TextView tvCameraTitle = (TextView) rootView.findViewById(id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextView tvErrorContent = (TextView) rootView.findViewById(id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = (TextView) rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveAlbum;
      TextView tvLiveAlbum = (TextView) rootView.findViewById(id);
      if (tvLiveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = (TextView) rootView.findViewById(id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_net_speed_title;
      TextView tvNetSpeedTitle = (TextView) rootView.findViewById(id);
      if (tvNetSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_model;
      TextView tvPhoneModel = (TextView) rootView.findViewById(id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = R.id.tv_phone_model_title;
      TextView tvPhoneModelTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_type;
      TextView tvSendType = (TextView) rootView.findViewById(id);
      if (tvSendType == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      TextView tvUploadCount = (TextView) rootView.findViewById(id);
      if (tvUploadCount == null) {
        break missingId;
      }

      id = R.id.tvUploadTypeTitle;
      TextView tvUploadTypeTitle = (TextView) rootView.findViewById(id);
      if (tvUploadTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_content;
      TextView tvWarningContent = (TextView) rootView.findViewById(id);
      if (tvWarningContent == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = (TextView) rootView.findViewById(id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new UsbShootingUploadLayoutBinding((RelativeLayout) rootView, btnDeleteFromLiveAlbum,
          btnErrorHandle, btnErrorInfo, btnSendToLiveAlbum, btnUpload, btnWarningHandle,
          btnWarningInfo, fragmentContainer, ivAlbumSettings, ivBack, ivSwitchTask, ivThreeDot,
          ivUploadList, layoutBottomToolbar, layoutCamera, layoutError, layoutStatus, layoutTitle,
          layoutWarning, tvAlbumName, tvAlbumPreview, tvCameraModel, tvCameraTitle, tvErrorContent,
          tvErrorTitle, tvLiveAlbum, tvNetSpeed, tvNetSpeedTitle, tvPhoneModel, tvPhoneModelTitle,
          tvSendType, tvUploadCount, tvUploadTypeTitle, tvWarningContent, tvWarningTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // tv_net_speed lookup fails, id still holds R.id.tv_net_speed and the name ends in
    // ":id/tv_net_speed".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
