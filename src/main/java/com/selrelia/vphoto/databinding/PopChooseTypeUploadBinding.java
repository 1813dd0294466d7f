/*
 * Wraps an inflated pop_choose_type_upload view tree in an object holding its ConstraintLayout
 * root and eleven child views. These include two RelativeLayout containers, six numbered TextViews
 * and a Button. Either inflate overload builds the tree from the layout resource and passes it to
 * bind, which can also be called on a tree the caller already has. bind resolves each ID in a
 * fixed sequence. It returns the binding only when all of them are present and otherwise throws an
 * exception naming the first absent ID.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Holds references only: no listeners, text or visibility are set by this class.
 */
public final class PopChooseTypeUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so closing behaviour must be attached through View-level listeners or a
   * cast.
   */
  @NonNull
  public final LinearLayout btnChooseTypeUploadClose;

  /**
   * The two RelativeLayout fields are separate containers; the binding sets no link or exclusivity
   * between them.
   */
  @NonNull
  public final RelativeLayout rlChooseUploadTypePic;

  @NonNull
  public final RelativeLayout rlChooseUploadTypeVideo;

  /**
   * The six numbered TextViews use IDs that PopChooseUploadModeBinding also requires, but each
   * lookup is scoped to its own tree.
   */
  @NonNull
  public final TextView tvChooseUpload1;

  @NonNull
  public final TextView tvChooseUpload2;

  @NonNull
  public final TextView tvChooseUpload3;

  @NonNull
  public final TextView tvChooseUpload4;

  @NonNull
  public final TextView tvChooseUpload5;

  @NonNull
  public final TextView tvChooseUpload6;

  /**
   * Declared as Button despite the tv prefix, so Button methods are available without a cast.
   */
  @NonNull
  public final Button tvChooseUploadTypeConfirm;

  /**
   * tv_choose_upload_type_title is also required by PopChooseAddKindBinding; the shared constant
   * resolves separately in each layout.
   */
  @NonNull
  public final TextView tvChooseUploadTypeTitle;

  /**
   * Only bind calls this, passing eleven views already checked for null.
   */
  private PopChooseTypeUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChooseTypeUploadClose,
      @NonNull RelativeLayout rlChooseUploadTypePic, @NonNull RelativeLayout rlChooseUploadTypeVideo,
      @NonNull TextView tvChooseUpload1, @NonNull TextView tvChooseUpload2,
      @NonNull TextView tvChooseUpload3, @NonNull TextView tvChooseUpload4,
      @NonNull TextView tvChooseUpload5, @NonNull TextView tvChooseUpload6,
      @NonNull Button tvChooseUploadTypeConfirm, @NonNull TextView tvChooseUploadTypeTitle) {
    this.rootView = rootView;
    this.btnChooseTypeUploadClose = btnChooseTypeUploadClose;
    this.rlChooseUploadTypePic = rlChooseUploadTypePic;
    this.rlChooseUploadTypeVideo = rlChooseUploadTypeVideo;
    this.tvChooseUpload1 = tvChooseUpload1;
    this.tvChooseUpload2 = tvChooseUpload2;
    this.tvChooseUpload3 = tvChooseUpload3;
    this.tvChooseUpload4 = tvChooseUpload4;
    this.tvChooseUpload5 = tvChooseUpload5;
    this.tvChooseUpload6 = tvChooseUpload6;
    this.tvChooseUploadTypeConfirm = tvChooseUploadTypeConfirm;
    this.tvChooseUploadTypeTitle = tvChooseUploadTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseTypeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseTypeUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater's flag stays false.
    View root = inflater.inflate(R.layout.pop_choose_type_upload, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the tree even when the caller does not keep the binding.
    return bind(root);
  }

  @NonNull
  public static PopChooseTypeUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      // The close container is checked first, so it is named in the message whenever it is absent,
      // whatever else is missing.
      id = R.id.btn_choose_type_upload_close;
      LinearLayout btnChooseTypeUploadClose = rootView.findViewById(id);
      if (btnChooseTypeUploadClose == null) {
        break missingId;
      }

      id = R.id.rl_choose_upload_type_pic;
      RelativeLayout rlChooseUploadTypePic = rootView.findViewById(id);
      if (rlChooseUploadTypePic == null) {
        break missingId;
      }

      id = R.id.rl_choose_upload_type_video;
      RelativeLayout rlChooseUploadTypeVideo = rootView.findViewById(id);
      if (rlChooseUploadTypeVideo == null) {
        break missingId;
      }

      // The numbered IDs are checked in ascending order. If tv_choose_upload_2 and
      // tv_choose_upload_5 are both absent, tv_choose_upload_2 is the one reported.
      id = R.id.tv_choose_upload_1;
      TextView tvChooseUpload1 = rootView.findViewById(id);
      if (tvChooseUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_2;
      TextView tvChooseUpload2 = rootView.findViewById(id);
      if (tvChooseUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_3;
      TextView tvChooseUpload3 = rootView.findViewById(id);
      if (tvChooseUpload3 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_4;
      TextView tvChooseUpload4 = rootView.findViewById(id);
      if (tvChooseUpload4 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_5;
      TextView tvChooseUpload5 = rootView.findViewById(id);
      if (tvChooseUpload5 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_6;
      TextView tvChooseUpload6 = rootView.findViewById(id);
      if (tvChooseUpload6 == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_type_confirm;
      Button tvChooseUploadTypeConfirm = rootView.findViewById(id);
      if (tvChooseUploadTypeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_choose_upload_type_title;
      TextView tvChooseUploadTypeTitle = rootView.findViewById(id);
      if (tvChooseUploadTypeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all eleven
      // children were found.
      return new PopChooseTypeUploadBinding((ConstraintLayout) rootView, btnChooseTypeUploadClose,
          rlChooseUploadTypePic, rlChooseUploadTypeVideo, tvChooseUpload1, tvChooseUpload2,
          tvChooseUpload3, tvChooseUpload4, tvChooseUpload5, tvChooseUpload6,
          tvChooseUploadTypeConfirm, tvChooseUploadTypeTitle);
    }
    // The name of the last attempted ID, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
