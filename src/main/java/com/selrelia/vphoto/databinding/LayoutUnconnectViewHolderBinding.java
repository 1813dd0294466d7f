/*
 * Wraps an inflated layout_unconnect_view_holder tree and exposes its child views as typed final
 * fields, so callers reach them without repeated lookups. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind looks up each child by ID in a fixed
 * order, stops at the first one that is absent and throws naming that ID; otherwise it hands all
 * of them to the private constructor. Once built, the object holds no other state, and getRoot
 * returns the ConstraintLayout that bind cast from the root it was given.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class LayoutUnconnectViewHolderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; it is the
   * same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned only by the constructor, and bind reaches the
   * constructor only after checking every lookup result, so none of these fields is null in a
   * built binding.
   */
  @NonNull
  public final ImageView ivBackupSource;

  @NonNull
  public final ImageView ivCallServices;

  @NonNull
  public final ImageView ivCheckCameraConnection;

  @NonNull
  public final ImageView ivConnectGuide;

  /**
   * Guide steps 2 to 5 each have an image mark here, a text mark among the TextView fields and one
   * or two progress views; nothing in this class ties them together beyond the names, and it sets
   * no visibility or state on any of them.
   */
  @NonNull
  public final ImageView ivGuide2CompletedMark;

  @NonNull
  public final ImageView ivGuide3CompletedMark;

  @NonNull
  public final ImageView ivGuide4CompletedMark;

  @NonNull
  public final ImageView ivGuide5CompletedMark;

  @NonNull
  public final ImageView ivImportManage;

  @NonNull
  public final ImageView ivSetupAlbum;

  @NonNull
  public final ImageView ivStartTakePhoto;

  @NonNull
  public final ImageView ivSuitableModel;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final ConstraintLayout layoutTakePhotoGuide;

  /**
   * Declared as plain View, so any widget class placed under these IDs in the layout is accepted
   * without a type check at lookup.
   */
  @NonNull
  public final View progressGuide21;

  @NonNull
  public final View progressGuide22;

  @NonNull
  public final View progressGuide31;

  @NonNull
  public final View progressGuide32;

  @NonNull
  public final View progressGuide41;

  @NonNull
  public final View progressGuide42;

  @NonNull
  public final View progressGuide5;

  @NonNull
  public final TextView tvBackupSource;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGuide2UncompletedMark;

  @NonNull
  public final TextView tvGuide3UncompletedMark;

  @NonNull
  public final TextView tvGuide4UncompletedMark;

  @NonNull
  public final TextView tvGuide5UncompletedMark;

  @NonNull
  public final TextView tvImportManage;

  @NonNull
  public final TextView tvSetupAlbum;

  @NonNull
  public final TextView tvStartTakePhoto;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's final return, because neighbouring
   * parameters share types and a swap would still compile.
   */
  private LayoutUnconnectViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackupSource, @NonNull ImageView ivCallServices,
      @NonNull ImageView ivCheckCameraConnection, @NonNull ImageView ivConnectGuide,
      @NonNull ImageView ivGuide2CompletedMark, @NonNull ImageView ivGuide3CompletedMark,
      @NonNull ImageView ivGuide4CompletedMark, @NonNull ImageView ivGuide5CompletedMark,
      @NonNull ImageView ivImportManage, @NonNull ImageView ivSetupAlbum,
      @NonNull ImageView ivStartTakePhoto, @NonNull ImageView ivSuitableModel,
      @NonNull LinearLayout layoutIcon, @NonNull ConstraintLayout layoutTakePhotoGuide,
      @NonNull View progressGuide21, @NonNull View progressGuide22, @NonNull View progressGuide31,
      @NonNull View progressGuide32, @NonNull View progressGuide41, @NonNull View progressGuide42,
      @NonNull View progressGuide5, @NonNull TextView tvBackupSource, @NonNull TextView tvClose,
      @NonNull TextView tvGuide2UncompletedMark, @NonNull TextView tvGuide3UncompletedMark,
      @NonNull TextView tvGuide4UncompletedMark, @NonNull TextView tvGuide5UncompletedMark,
      @NonNull TextView tvImportManage, @NonNull TextView tvSetupAlbum,
      @NonNull TextView tvStartTakePhoto, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    // Plain assignments with no checks; the views stay part of the inflated tree, and the binding
    // only holds references into it.
    this.rootView = rootView;
    this.ivBackupSource = ivBackupSource;
    this.ivCallServices = ivCallServices;
    this.ivCheckCameraConnection = ivCheckCameraConnection;
    this.ivConnectGuide = ivConnectGuide;
    this.ivGuide2CompletedMark = ivGuide2CompletedMark;
    this.ivGuide3CompletedMark = ivGuide3CompletedMark;
    this.ivGuide4CompletedMark = ivGuide4CompletedMark;
    this.ivGuide5CompletedMark = ivGuide5CompletedMark;
    this.ivImportManage = ivImportManage;
    this.ivSetupAlbum = ivSetupAlbum;
    this.ivStartTakePhoto = ivStartTakePhoto;
    this.ivSuitableModel = ivSuitableModel;
    this.layoutIcon = layoutIcon;
    this.layoutTakePhotoGuide = layoutTakePhotoGuide;
    this.progressGuide21 = progressGuide21;
    this.progressGuide22 = progressGuide22;
    this.progressGuide31 = progressGuide31;
    this.progressGuide32 = progressGuide32;
    this.progressGuide41 = progressGuide41;
    this.progressGuide42 = progressGuide42;
    this.progressGuide5 = progressGuide5;
    this.tvBackupSource = tvBackupSource;
    this.tvClose = tvClose;
    this.tvGuide2UncompletedMark = tvGuide2UncompletedMark;
    this.tvGuide3UncompletedMark = tvGuide3UncompletedMark;
    this.tvGuide4UncompletedMark = tvGuide4UncompletedMark;
    this.tvGuide5UncompletedMark = tvGuide5UncompletedMark;
    this.tvImportManage = tvImportManage;
    this.tvSetupAlbum = tvSetupAlbum;
    this.tvStartTakePhoto = tvStartTakePhoto;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the same root object on every call, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes produce no layout params and the view
   * is left unattached.
   */
  @NonNull
  public static LayoutUnconnectViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnconnectViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become matching layout params, but
    // attachToRoot stays false because LayoutInflater returns the parent rather than the inflated
    // view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_unconnect_view_holder, parent, false);
    // Attaching is done by hand after inflating; the parent is dereferenced here, so it must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * The view may come from inflate or from elsewhere, but it must be a ConstraintLayout containing
   * every ID looked up below. findViewById searches the view and all its descendants, so children
   * may sit at any depth. Each generic lookup is cast to the declared type at assignment, so an ID
   * bound to another widget class fails with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static LayoutUnconnectViewHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID when the block is left.
    int id;
    // Every failed lookup breaks out to the shared error code after the block, and only the final
    // return leaves it normally, so reaching the code after the block means some view was missing.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the first in this
      // order is reported; for example, if iv_backup_source is found but iv_call_services is not,
      // id is left at R.id.iv_call_services and no later lookup runs.
      id = R.id.iv_backup_source;
      ImageView ivBackupSource = rootView.findViewById(id);
      if (ivBackupSource == null) {
        break missingId;
      }

      id = R.id.iv_call_services;
      ImageView ivCallServices = rootView.findViewById(id);
      if (ivCallServices == null) {
        break missingId;
      }

      id = R.id.iv_check_camera_connection;
      ImageView ivCheckCameraConnection = rootView.findViewById(id);
      if (ivCheckCameraConnection == null) {
        break missingId;
      }

      id = R.id.iv_connect_guide;
      ImageView ivConnectGuide = rootView.findViewById(id);
      if (ivConnectGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide2_completed_mark;
      ImageView ivGuide2CompletedMark = rootView.findViewById(id);
      if (ivGuide2CompletedMark == null) {
        break missingId;
      }

      id = R.id.iv_guide3_completed_mark;
      ImageView ivGuide3CompletedMark = rootView.findViewById(id);
      if (ivGuide3CompletedMark == null) {
        break missingId;
      }

      id = R.id.iv_guide4_completed_mark;
      ImageView ivGuide4CompletedMark = rootView.findViewById(id);
      if (ivGuide4CompletedMark == null) {
        break missingId;
      }

      id = R.id.iv_guide5_completed_mark;
      ImageView ivGuide5CompletedMark = rootView.findViewById(id);
      if (ivGuide5CompletedMark == null) {
        break missingId;
      }

      id = R.id.iv_import_manage;
      ImageView ivImportManage = rootView.findViewById(id);
      if (ivImportManage == null) {
        break missingId;
      }

      id = R.id.iv_setup_album;
      ImageView ivSetupAlbum = rootView.findViewById(id);
      if (ivSetupAlbum == null) {
        break missingId;
      }

      id = R.id.iv_start_take_photo;
      ImageView ivStartTakePhoto = rootView.findViewById(id);
      if (ivStartTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_suitable_model;
      ImageView ivSuitableModel = rootView.findViewById(id);
      if (ivSuitableModel == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_take_photo_guide;
      ConstraintLayout layoutTakePhotoGuide = rootView.findViewById(id);
      if (layoutTakePhotoGuide == null) {
        break missingId;
      }

      id = R.id.progress_guide2_1;
      View progressGuide21 = rootView.findViewById(id);
      if (progressGuide21 == null) {
        break missingId;
      }

      id = R.id.progress_guide2_2;
      View progressGuide22 = rootView.findViewById(id);
      if (progressGuide22 == null) {
        break missingId;
      }

      id = R.id.progress_guide3_1;
      View progressGuide31 = rootView.findViewById(id);
      if (progressGuide31 == null) {
        break missingId;
      }

      id = R.id.progress_guide3_2;
      View progressGuide32 = rootView.findViewById(id);
      if (progressGuide32 == null) {
        break missingId;
      }

      id = R.id.progress_guide4_1;
      View progressGuide41 = rootView.findViewById(id);
      if (progressGuide41 == null) {
        break missingId;
      }

      id = R.id.progress_guide4_2;
      View progressGuide42 = rootView.findViewById(id);
      if (progressGuide42 == null) {
        break missingId;
      }

      id = R.id.progress_guide5;
      View progressGuide5 = rootView.findViewById(id);
      if (progressGuide5 == null) {
        break missingId;
      }

      id = R.id.tv_backup_source;
      TextView tvBackupSource = rootView.findViewById(id);
      if (tvBackupSource == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_guide2_uncompleted_mark;
      TextView tvGuide2UncompletedMark = rootView.findViewById(id);
      if (tvGuide2UncompletedMark == null) {
        break missingId;
      }

      id = R.id.tv_guide3_uncompleted_mark;
      TextView tvGuide3UncompletedMark = rootView.findViewById(id);
      if (tvGuide3UncompletedMark == null) {
        break missingId;
      }

      id = R.id.tv_guide4_uncompleted_mark;
      TextView tvGuide4UncompletedMark = rootView.findViewById(id);
      if (tvGuide4UncompletedMark == null) {
        break missingId;
      }

      id = R.id.tv_guide5_uncompleted_mark;
      TextView tvGuide5UncompletedMark = rootView.findViewById(id);
      if (tvGuide5UncompletedMark == null) {
        break missingId;
      }

      id = R.id.tv_import_manage;
      TextView tvImportManage = rootView.findViewById(id);
      if (tvImportManage == null) {
        break missingId;
      }

      id = R.id.tv_setup_album;
      TextView tvSetupAlbum = rootView.findViewById(id);
      if (tvSetupAlbum == null) {
        break missingId;
      }

      id = R.id.tv_start_take_photo;
      TextView tvStartTakePhoto = rootView.findViewById(id);
      if (tvStartTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type passes
      // every check above and then fails with ClassCastException.
      return new LayoutUnconnectViewHolderBinding((ConstraintLayout) rootView, ivBackupSource,
          ivCallServices, ivCheckCameraConnection, ivConnectGuide, ivGuide2CompletedMark,
          ivGuide3CompletedMark, ivGuide4CompletedMark, ivGuide5CompletedMark, ivImportManage,
          ivSetupAlbum, ivStartTakePhoto, ivSuitableModel, layoutIcon, layoutTakePhotoGuide,
          progressGuide21, progressGuide22, progressGuide31, progressGuide32, progressGuide41,
          progressGuide42, progressGuide5, tvBackupSource, tvClose, tvGuide2UncompletedMark,
          tvGuide3UncompletedMark, tvGuide4UncompletedMark, tvGuide5UncompletedMark, tvImportManage,
          tvSetupAlbum, tvStartTakePhoto, tvTitle1, tvTitle2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For the example above, the message ends in id/iv_call_services.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
