/*
 * Binds the fifteen child views of the activity_launcher layout to final, non-null fields: a save
 * button, five containers, a text input, five images and three text views. Either inflate overload
 * inflates the layout without attaching, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each id in declaration order and stops at the first one that returns null.
 * It then throws a NullPointerException naming that id, so a binding object exists only when every
 * view was found.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout; a layout with a different top element fails
   * at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clCutType1;

  @NonNull
  public final ConstraintLayout clCutType2;

  @NonNull
  public final ConstraintLayout clSwitchContainer;

  @NonNull
  public final ConstraintLayout clSwitchWritingContainer;

  @NonNull
  public final ConstraintLayout clUploadPicContainer;

  @NonNull
  public final EditText etSwitcherCopyWriting;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLauncher;

  @NonNull
  public final TextView tvLauncherSwitch;

  @NonNull
  public final TextView tvSizeTips;

  @NonNull
  public final TextView tvSwitcherCount;

  /**
   * Reachable only from bind, which has already checked each of the fifteen views. The constructor
   * only stores them.
   */
  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clCutType1, @NonNull ConstraintLayout clCutType2,
      @NonNull ConstraintLayout clSwitchContainer,
      @NonNull ConstraintLayout clSwitchWritingContainer,
      @NonNull ConstraintLayout clUploadPicContainer, @NonNull EditText etSwitcherCopyWriting,
      @NonNull ImageView imgAdd, @NonNull ImageView imgChecked1, @NonNull ImageView imgChecked2,
      @NonNull ImageView imgDelete, @NonNull ImageView imgLauncher,
      @NonNull TextView tvLauncherSwitch, @NonNull TextView tvSizeTips,
      @NonNull TextView tvSwitcherCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clCutType1 = clCutType1;
    this.clCutType2 = clCutType2;
    this.clSwitchContainer = clSwitchContainer;
    this.clSwitchWritingContainer = clSwitchWritingContainer;
    this.clUploadPicContainer = clUploadPicContainer;
    this.etSwitcherCopyWriting = etSwitcherCopyWriting;
    this.imgAdd = imgAdd;
    this.imgChecked1 = imgChecked1;
    this.imgChecked2 = imgChecked2;
    this.imgDelete = imgDelete;
    this.imgLauncher = imgLauncher;
    this.tvLauncherSwitch = tvLauncherSwitch;
    this.tvSizeTips = tvSizeTips;
    this.tvSwitcherCount = tvSwitcherCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in this call, so a supplied parent only drives layout params. The
    // explicit addView is the only attach step.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. A match of the wrong class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first one missing.
    int id;
    // Every failed check jumps past the return to the throw. If both cut-type containers were
    // absent, only cl_cut_type_1 would be reported, because the lookup stops at the first failure.
    missingId: {
      // btn_save is the same id name the encryption binding uses. Each binding resolves it only
      // within its own rootView subtree.
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_cut_type_1;
      ConstraintLayout clCutType1 = (ConstraintLayout) rootView.findViewById(id);
      if (clCutType1 == null) {
        break missingId;
      }

      id = R.id.cl_cut_type_2;
      ConstraintLayout clCutType2 = (ConstraintLayout) rootView.findViewById(id);
      if (clCutType2 == null) {
        break missingId;
      }

      id = R.id.cl_switch_container;
      ConstraintLayout clSwitchContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSwitchContainer == null) {
        break missingId;
      }

      id = R.id.cl_switch_writing_container;
      ConstraintLayout clSwitchWritingContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSwitchWritingContainer == null) {
        break missingId;
      }

      id = R.id.cl_upload_pic_container;
      ConstraintLayout clUploadPicContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clUploadPicContainer == null) {
        break missingId;
      }

      id = R.id.et_switcher_copy_writing;
      EditText etSwitcherCopyWriting = (EditText) rootView.findViewById(id);
      if (etSwitcherCopyWriting == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = (ImageView) rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      // The two checked-state images are bound separately, under their own ids.
      id = R.id.img_checked_1;
      ImageView imgChecked1 = (ImageView) rootView.findViewById(id);
      if (imgChecked1 == null) {
        break missingId;
      }

      id = R.id.img_checked_2;
      ImageView imgChecked2 = (ImageView) rootView.findViewById(id);
      if (imgChecked2 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_launcher;
      ImageView imgLauncher = (ImageView) rootView.findViewById(id);
      if (imgLauncher == null) {
        break missingId;
      }

      id = R.id.tv_launcher_switch;
      TextView tvLauncherSwitch = (TextView) rootView.findViewById(id);
      if (tvLauncherSwitch == null) {
        break missingId;
      }

      id = R.id.tv_size_tips;
      TextView tvSizeTips = (TextView) rootView.findViewById(id);
      if (tvSizeTips == null) {
        break missingId;
      }

      id = R.id.tv_switcher_count;
      TextView tvSwitcherCount = (TextView) rootView.findViewById(id);
      if (tvSwitcherCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, btnSave, clCutType1,
          clCutType2, clSwitchContainer, clSwitchWritingContainer, clUploadPicContainer,
          etSwitcherCopyWriting, imgAdd, imgChecked1, imgChecked2, imgDelete, imgLauncher,
          tvLauncherSwitch, tvSizeTips, tvSwitcherCount);
    }
    // The resource name in package:type/entry form tells which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
