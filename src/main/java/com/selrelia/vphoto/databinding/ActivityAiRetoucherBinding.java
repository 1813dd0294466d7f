/*
 * Inflates the activity_ai_retoucher layout, or takes a root that is already inflated, and exposes
 * its views as typed final fields so callers need no id lookups of their own. Control runs from
 * either inflate overload into bind. bind finds each required view by id under the root and passes
 * them to the private constructor only when every one is present. The result holds references to
 * views owned by the inflated hierarchy and keeps no other state. A missing view stops binding
 * with a NullPointerException naming the first absent id, so the layout and these fields must
 * change together.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Instances come only from bind, because the constructor is private. Each call to bind or inflate
 * builds a new instance, even when the same root is bound twice, and both instances then point at
 * the same view objects.
 */
public final class ActivityAiRetoucherBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's outermost element must be a ConstraintLayout or binding
   * fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public and final, so callers read them directly. Each is assigned once in
   * the constructor and never changes, and all of them belong to the hierarchy under rootView.
   */
  @NonNull
  public final Button btnAfter;

  @NonNull
  public final Button btnBefore;

  @NonNull
  public final Button btnPrescan;

  @NonNull
  public final Button btnSavePreset;

  @NonNull
  public final Button btnStartAi;

  /**
   * A nested ConstraintLayout found by its own id under the root. It is a separate view from
   * rootView, although both have the same class.
   */
  @NonNull
  public final ConstraintLayout clSexContainer;

  @NonNull
  public final ImageView imgAddImg;

  @NonNull
  public final ImageView imgAi;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llImgListContainer;

  /**
   * Eleven SeekBar fields follow, one per progress_ id. This class only holds them: ranges,
   * current values and change listeners are all left to the code that uses the binding.
   */
  @NonNull
  public final SeekBar progressBigEye;

  @NonNull
  public final SeekBar progressBrightEye;

  @NonNull
  public final SeekBar progressDermabrasion;

  @NonNull
  public final SeekBar progressLips;

  @NonNull
  public final SeekBar progressRemoval;

  @NonNull
  public final SeekBar progressSFace;

  @NonNull
  public final SeekBar progressTeeth;

  @NonNull
  public final SeekBar progressThinChin;

  @NonNull
  public final SeekBar progressThinFace;

  @NonNull
  public final SeekBar progressVFace;

  @NonNull
  public final SeekBar progressWhitening;

  /**
   * rbMan and rbWoman are looked up by id, separately from rgSex. bind does not check that the two
   * buttons actually sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  /**
   * The androidx RecyclerView, not a platform class. Nothing here sets its adapter or layout
   * manager, so it shows nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerPic;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * Ten RelativeLayout container fields follow. The set has no teeth or whitening entry, even
   * though those have SeekBar and TextView fields, so code that loops over the containers must not
   * assume one per SeekBar.
   */
  @NonNull
  public final RelativeLayout rlBigEyeContainer;

  @NonNull
  public final RelativeLayout rlBrightEyeContainer;

  @NonNull
  public final RelativeLayout rlDermabrasionContainer;

  @NonNull
  public final RelativeLayout rlLipsContainer;

  @NonNull
  public final RelativeLayout rlRemovalContainer;

  @NonNull
  public final RelativeLayout rlSFaceContainer;

  @NonNull
  public final RelativeLayout rlThinChinContainer;

  @NonNull
  public final RelativeLayout rlThinFaceContainer;

  @NonNull
  public final RelativeLayout rlTopImgContainer;

  @NonNull
  public final RelativeLayout rlVFaceContainer;

  /**
   * Most text fields come in pairs, tvX and tvXTitle, for the same names as the SeekBars. bind
   * looks up both members of each pair, so both ids must exist in the layout.
   */
  @NonNull
  public final TextView tvBigEye;

  @NonNull
  public final TextView tvBigEyeTitle;

  @NonNull
  public final TextView tvBrightEye;

  @NonNull
  public final TextView tvBrightEyeTitle;

  @NonNull
  public final TextView tvDermabrasion;

  @NonNull
  public final TextView tvDermabrasionTitle;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast and accepts
   * any view class. tvPartCutLine and tvSkinCutLine are typed the same way, although their names
   * begin with tv.
   */
  @NonNull
  public final View tvFaceCutLine;

  /**
   * tvFaceSwitcher, tvPartSwitcher, tvSkinSwitcher and tvPersonalizationSwitcher are ordinary
   * TextViews here. Any click or selection behaviour has to be attached by the caller.
   */
  @NonNull
  public final TextView tvFaceSwitcher;

  @NonNull
  public final TextView tvLips;

  @NonNull
  public final TextView tvLipsTitle;

  /**
   * tvManagerPreset and tvPresetName are bound like the other text views. No preset data is read
   * or shown by this class.
   */
  @NonNull
  public final TextView tvManagerPreset;

  @NonNull
  public final View tvPartCutLine;

  @NonNull
  public final TextView tvPartSwitcher;

  @NonNull
  public final TextView tvPersonalizationSwitcher;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final TextView tvRemoval;

  @NonNull
  public final TextView tvRemovalTitle;

  @NonNull
  public final TextView tvSFace;

  @NonNull
  public final TextView tvSFaceTitle;

  @NonNull
  public final View tvSkinCutLine;

  @NonNull
  public final TextView tvSkinSwitcher;

  @NonNull
  public final TextView tvTeeth;

  @NonNull
  public final TextView tvTeethTitle;

  @NonNull
  public final TextView tvThinChin;

  @NonNull
  public final TextView tvThinChinTitle;

  @NonNull
  public final TextView tvThinFace;

  @NonNull
  public final TextView tvThinFaceTitle;

  @NonNull
  public final TextView tvVFace;

  @NonNull
  public final TextView tvVFaceTitle;

  @NonNull
  public final TextView tvWhitening;

  @NonNull
  public final TextView tvWhiteningTitle;

  private ActivityAiRetoucherBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAfter,
      @NonNull Button btnBefore, @NonNull Button btnPrescan, @NonNull Button btnSavePreset,
      @NonNull Button btnStartAi, @NonNull ConstraintLayout clSexContainer,
      @NonNull ImageView imgAddImg, @NonNull ImageView imgAi, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llImgListContainer, @NonNull SeekBar progressBigEye,
      @NonNull SeekBar progressBrightEye, @NonNull SeekBar progressDermabrasion,
      @NonNull SeekBar progressLips, @NonNull SeekBar progressRemoval, @NonNull SeekBar progressSFace,
      @NonNull SeekBar progressTeeth, @NonNull SeekBar progressThinChin,
      @NonNull SeekBar progressThinFace, @NonNull SeekBar progressVFace,
      @NonNull SeekBar progressWhitening, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman, @NonNull RecyclerView recyclerPic,
      @NonNull RadioGroup rgSex, @NonNull RelativeLayout rlBigEyeContainer,
      @NonNull RelativeLayout rlBrightEyeContainer, @NonNull RelativeLayout rlDermabrasionContainer,
      @NonNull RelativeLayout rlLipsContainer, @NonNull RelativeLayout rlRemovalContainer,
      @NonNull RelativeLayout rlSFaceContainer, @NonNull RelativeLayout rlThinChinContainer,
      @NonNull RelativeLayout rlThinFaceContainer, @NonNull RelativeLayout rlTopImgContainer,
      @NonNull RelativeLayout rlVFaceContainer, @NonNull TextView tvBigEye,
      @NonNull TextView tvBigEyeTitle, @NonNull TextView tvBrightEye,
      @NonNull TextView tvBrightEyeTitle, @NonNull TextView tvDermabrasion,
      @NonNull TextView tvDermabrasionTitle, @NonNull View tvFaceCutLine,
      @NonNull TextView tvFaceSwitcher, @NonNull TextView tvLips, @NonNull TextView tvLipsTitle,
      @NonNull TextView tvManagerPreset, @NonNull View tvPartCutLine,
      @NonNull TextView tvPartSwitcher, @NonNull TextView tvPersonalizationSwitcher,
      @NonNull TextView tvPresetName, @NonNull TextView tvRemoval,
      @NonNull TextView tvRemovalTitle, @NonNull TextView tvSFace,
      @NonNull TextView tvSFaceTitle, @NonNull View tvSkinCutLine, @NonNull TextView tvSkinSwitcher,
      @NonNull TextView tvTeeth, @NonNull TextView tvTeethTitle, @NonNull TextView tvThinChin,
      @NonNull TextView tvThinChinTitle, @NonNull TextView tvThinFace,
      @NonNull TextView tvThinFaceTitle, @NonNull TextView tvVFace,
      @NonNull TextView tvVFaceTitle, @NonNull TextView tvWhitening,
      @NonNull TextView tvWhiteningTitle) {
    // Plain assignments in parameter order. The argument list at the end of bind must follow this
    // exact order. Many parameters share a type, so two swapped TextView or SeekBar arguments
    // would still compile and would quietly bind the wrong views.
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnPrescan = btnPrescan;
    this.btnSavePreset = btnSavePreset;
    this.btnStartAi = btnStartAi;
    this.clSexContainer = clSexContainer;
    this.imgAddImg = imgAddImg;
    this.imgAi = imgAi;
    this.llBottomContainer = llBottomContainer;
    this.llImgListContainer = llImgListContainer;
    this.progressBigEye = progressBigEye;
    this.progressBrightEye = progressBrightEye;
    this.progressDermabrasion = progressDermabrasion;
    this.progressLips = progressLips;
    this.progressRemoval = progressRemoval;
    this.progressSFace = progressSFace;
    this.progressTeeth = progressTeeth;
    this.progressThinChin = progressThinChin;
    this.progressThinFace = progressThinFace;
    this.progressVFace = progressVFace;
    this.progressWhitening = progressWhitening;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.recyclerPic = recyclerPic;
    this.rgSex = rgSex;
    this.rlBigEyeContainer = rlBigEyeContainer;
    this.rlBrightEyeContainer = rlBrightEyeContainer;
    this.rlDermabrasionContainer = rlDermabrasionContainer;
    this.rlLipsContainer = rlLipsContainer;
    this.rlRemovalContainer = rlRemovalContainer;
    this.rlSFaceContainer = rlSFaceContainer;
    this.rlThinChinContainer = rlThinChinContainer;
    this.rlThinFaceContainer = rlThinFaceContainer;
    this.rlTopImgContainer = rlTopImgContainer;
    this.rlVFaceContainer = rlVFaceContainer;
    this.tvBigEye = tvBigEye;
    this.tvBigEyeTitle = tvBigEyeTitle;
    this.tvBrightEye = tvBrightEye;
    this.tvBrightEyeTitle = tvBrightEyeTitle;
    this.tvDermabrasion = tvDermabrasion;
    this.tvDermabrasionTitle = tvDermabrasionTitle;
    this.tvFaceCutLine = tvFaceCutLine;
    this.tvFaceSwitcher = tvFaceSwitcher;
    this.tvLips = tvLips;
    this.tvLipsTitle = tvLipsTitle;
    this.tvManagerPreset = tvManagerPreset;
    this.tvPartCutLine = tvPartCutLine;
    this.tvPartSwitcher = tvPartSwitcher;
    this.tvPersonalizationSwitcher = tvPersonalizationSwitcher;
    this.tvPresetName = tvPresetName;
    this.tvRemoval = tvRemoval;
    this.tvRemovalTitle = tvRemovalTitle;
    this.tvSFace = tvSFace;
    this.tvSFaceTitle = tvSFaceTitle;
    this.tvSkinCutLine = tvSkinCutLine;
    this.tvSkinSwitcher = tvSkinSwitcher;
    this.tvTeeth = tvTeeth;
    this.tvTeethTitle = tvTeethTitle;
    this.tvThinChin = tvThinChin;
    this.tvThinChinTitle = tvThinChinTitle;
    this.tvThinFace = tvThinFace;
    this.tvThinFaceTitle = tvThinFaceTitle;
    this.tvVFace = tvVFace;
    this.tvVFaceTitle = tvVFaceTitle;
    this.tvWhitening = tvWhitening;
    this.tvWhiteningTitle = tvWhiteningTitle;
  }

  /**
   * Satisfies ViewBinding, whose getRoot the caller typically hands to setContentView or returns
   * from a view-creating callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, after its cast to ConstraintLayout, so no lookup
    // happens here.
    return rootView;
  }

  /**
   * Convenience form for callers that have no parent, for example an activity that attaches the
   * root itself afterwards.
   */
  @NonNull
  public static ActivityAiRetoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container during inflation. With
    // attachToParent false, the parent.addView branch below is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added to it directly.
   */
  @NonNull
  public static ActivityAiRetoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. LayoutInflater then returns the layout's own root
    // rather than the parent, which is the view bind needs, while a non-null parent still supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_retoucher, parent, false);
    // Attaching is done here rather than by the inflater, so the root that bind receives is the
    // same whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the NullPointerException from bind surfaces here. When
    // attachToParent was true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Looks up 66 views by id under rootView, in the order the fields are declared, and stops at the
   * first one that cannot be found. Lookup uses findViewById, which also matches rootView itself
   * and returns only one view when an id appears more than once in the hierarchy.
   */
  @NonNull
  public static ActivityAiRetoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A labelled block rather than a loop or nested ifs. Any break skips the return and falls
    // through to the error path, with id still holding the id that failed.
    missingId: {
      // Every lookup below follows this pattern: store the id, find the view, cast it, and break
      // out on null. A view with the right id but the wrong class throws ClassCastException here
      // instead of the missing-view error.
      id = R.id.btn_after;
      Button btnAfter = (Button) rootView.findViewById(id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_before;
      Button btnBefore = (Button) rootView.findViewById(id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_prescan;
      Button btnPrescan = (Button) rootView.findViewById(id);
      if (btnPrescan == null) {
        break missingId;
      }

      id = R.id.btn_save_preset;
      Button btnSavePreset = (Button) rootView.findViewById(id);
      if (btnSavePreset == null) {
        break missingId;
      }

      id = R.id.btn_start_ai;
      Button btnStartAi = (Button) rootView.findViewById(id);
      if (btnStartAi == null) {
        break missingId;
      }

      id = R.id.cl_sex_container;
      // clSexContainer has the same class as the root, but it is found by its own id. It only
      // matches rootView if the root itself carries cl_sex_container.
      ConstraintLayout clSexContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSexContainer == null) {
        break missingId;
      }

      id = R.id.img_add_img;
      ImageView imgAddImg = (ImageView) rootView.findViewById(id);
      if (imgAddImg == null) {
        break missingId;
      }

      id = R.id.img_ai;
      ImageView imgAi = (ImageView) rootView.findViewById(id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = (LinearLayout) rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_img_list_container;
      LinearLayout llImgListContainer = (LinearLayout) rootView.findViewById(id);
      if (llImgListContainer == null) {
        break missingId;
      }

      // The SeekBar lookups start here. Each cast requires the progress_ view in the layout to be
      // a SeekBar or a subclass of it.
      id = R.id.progress_big_eye;
      SeekBar progressBigEye = (SeekBar) rootView.findViewById(id);
      if (progressBigEye == null) {
        break missingId;
      }

      id = R.id.progress_bright_eye;
      SeekBar progressBrightEye = (SeekBar) rootView.findViewById(id);
      if (progressBrightEye == null) {
        break missingId;
      }

      id = R.id.progress_dermabrasion;
      SeekBar progressDermabrasion = (SeekBar) rootView.findViewById(id);
      if (progressDermabrasion == null) {
        break missingId;
      }

      id = R.id.progress_lips;
      SeekBar progressLips = (SeekBar) rootView.findViewById(id);
      if (progressLips == null) {
        break missingId;
      }

      id = R.id.progress_removal;
      SeekBar progressRemoval = (SeekBar) rootView.findViewById(id);
      if (progressRemoval == null) {
        break missingId;
      }

      id = R.id.progress_s_face;
      SeekBar progressSFace = (SeekBar) rootView.findViewById(id);
      if (progressSFace == null) {
        break missingId;
      }

      id = R.id.progress_teeth;
      SeekBar progressTeeth = (SeekBar) rootView.findViewById(id);
      if (progressTeeth == null) {
        break missingId;
      }

      id = R.id.progress_thin_chin;
      SeekBar progressThinChin = (SeekBar) rootView.findViewById(id);
      if (progressThinChin == null) {
        break missingId;
      }

      id = R.id.progress_thin_face;
      SeekBar progressThinFace = (SeekBar) rootView.findViewById(id);
      if (progressThinFace == null) {
        break missingId;
      }

      id = R.id.progress_v_face;
      SeekBar progressVFace = (SeekBar) rootView.findViewById(id);
      if (progressVFace == null) {
        break missingId;
      }

      id = R.id.progress_whitening;
      SeekBar progressWhitening = (SeekBar) rootView.findViewById(id);
      if (progressWhitening == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = (RadioButton) rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = (RadioButton) rootView.findViewById(id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.recycler_pic;
      // The cast needs the layout element to be the androidx RecyclerView, or a subclass of it,
      // for this lookup to succeed.
      RecyclerView recyclerPic = (RecyclerView) rootView.findViewById(id);
      if (recyclerPic == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = (RadioGroup) rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rl_big_eye_container;
      RelativeLayout rlBigEyeContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlBigEyeContainer == null) {
        break missingId;
      }

      id = R.id.rl_bright_eye_container;
      RelativeLayout rlBrightEyeContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlBrightEyeContainer == null) {
        break missingId;
      }

      id = R.id.rl_dermabrasion_container;
      RelativeLayout rlDermabrasionContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlDermabrasionContainer == null) {
        break missingId;
      }

      id = R.id.rl_lips_container;
      RelativeLayout rlLipsContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlLipsContainer == null) {
        break missingId;
      }

      id = R.id.rl_removal_container;
      RelativeLayout rlRemovalContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlRemovalContainer == null) {
        break missingId;
      }

      id = R.id.rl_s_face_container;
      RelativeLayout rlSFaceContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlSFaceContainer == null) {
        break missingId;
      }

      id = R.id.rl_thin_chin_container;
      RelativeLayout rlThinChinContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlThinChinContainer == null) {
        break missingId;
      }

      id = R.id.rl_thin_face_container;
      RelativeLayout rlThinFaceContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlThinFaceContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_img_container;
      RelativeLayout rlTopImgContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlTopImgContainer == null) {
        break missingId;
      }

      id = R.id.rl_v_face_container;
      RelativeLayout rlVFaceContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlVFaceContainer == null) {
        break missingId;
      }

      // The text view lookups start here. Example: if tv_lips were absent, the 43 lookups before
      // it succeed, this chain then breaks at tvLips, and the error reports tv_lips without
      // checking the views after it.
      id = R.id.tv_big_eye;
      TextView tvBigEye = (TextView) rootView.findViewById(id);
      if (tvBigEye == null) {
        break missingId;
      }

      id = R.id.tv_big_eye_title;
      TextView tvBigEyeTitle = (TextView) rootView.findViewById(id);
      if (tvBigEyeTitle == null) {
        break missingId;
      }

      id = R.id.tv_bright_eye;
      TextView tvBrightEye = (TextView) rootView.findViewById(id);
      if (tvBrightEye == null) {
        break missingId;
      }

      id = R.id.tv_bright_eye_title;
      TextView tvBrightEyeTitle = (TextView) rootView.findViewById(id);
      if (tvBrightEyeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dermabrasion;
      TextView tvDermabrasion = (TextView) rootView.findViewById(id);
      if (tvDermabrasion == null) {
        break missingId;
      }

      id = R.id.tv_dermabrasion_title;
      TextView tvDermabrasionTitle = (TextView) rootView.findViewById(id);
      if (tvDermabrasionTitle == null) {
        break missingId;
      }

      id = R.id.tv_face_cut_line;
      // No cast here, so a view of any class with this id is accepted. Only a null result, meaning
      // the id was not found, can fail this step.
      View tvFaceCutLine = rootView.findViewById(id);
      if (tvFaceCutLine == null) {
        break missingId;
      }

      id = R.id.tv_face_switcher;
      TextView tvFaceSwitcher = (TextView) rootView.findViewById(id);
      if (tvFaceSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_lips;
      TextView tvLips = (TextView) rootView.findViewById(id);
      if (tvLips == null) {
        break missingId;
      }

      id = R.id.tv_lips_title;
      TextView tvLipsTitle = (TextView) rootView.findViewById(id);
      if (tvLipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_preset;
      TextView tvManagerPreset = (TextView) rootView.findViewById(id);
      if (tvManagerPreset == null) {
        break missingId;
      }

      id = R.id.tv_part_cut_line;
      View tvPartCutLine = rootView.findViewById(id);
      if (tvPartCutLine == null) {
        break missingId;
      }

      id = R.id.tv_part_switcher;
      TextView tvPartSwitcher = (TextView) rootView.findViewById(id);
      if (tvPartSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_personalization_switcher;
      TextView tvPersonalizationSwitcher = (TextView) rootView.findViewById(id);
      if (tvPersonalizationSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = (TextView) rootView.findViewById(id);
      if (tvPresetName == null) {
        break missingId;
      }

      id = R.id.tv_removal;
      TextView tvRemoval = (TextView) rootView.findViewById(id);
      if (tvRemoval == null) {
        break missingId;
      }

      id = R.id.tv_removal_title;
      TextView tvRemovalTitle = (TextView) rootView.findViewById(id);
      if (tvRemovalTitle == null) {
        break missingId;
      }

      id = R.id.tv_s_face;
      TextView tvSFace = (TextView) rootView.findViewById(id);
      if (tvSFace == null) {
        break missingId;
      }

      id = R.id.tv_s_face_title;
      TextView tvSFaceTitle = (TextView) rootView.findViewById(id);
      if (tvSFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_skin_cut_line;
      View tvSkinCutLine = rootView.findViewById(id);
      if (tvSkinCutLine == null) {
        break missingId;
      }

      id = R.id.tv_skin_switcher;
      TextView tvSkinSwitcher = (TextView) rootView.findViewById(id);
      if (tvSkinSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_teeth;
      TextView tvTeeth = (TextView) rootView.findViewById(id);
      if (tvTeeth == null) {
        break missingId;
      }

      id = R.id.tv_teeth_title;
      TextView tvTeethTitle = (TextView) rootView.findViewById(id);
      if (tvTeethTitle == null) {
        break missingId;
      }

      id = R.id.tv_thin_chin;
      TextView tvThinChin = (TextView) rootView.findViewById(id);
      if (tvThinChin == null) {
        break missingId;
      }

      id = R.id.tv_thin_chin_title;
      TextView tvThinChinTitle = (TextView) rootView.findViewById(id);
      if (tvThinChinTitle == null) {
        break missingId;
      }

      id = R.id.tv_thin_face;
      TextView tvThinFace = (TextView) rootView.findViewById(id);
      if (tvThinFace == null) {
        break missingId;
      }

      id = R.id.tv_thin_face_title;
      TextView tvThinFaceTitle = (TextView) rootView.findViewById(id);
      if (tvThinFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_v_face;
      TextView tvVFace = (TextView) rootView.findViewById(id);
      if (tvVFace == null) {
        break missingId;
      }

      id = R.id.tv_v_face_title;
      TextView tvVFaceTitle = (TextView) rootView.findViewById(id);
      if (tvVFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_whitening;
      TextView tvWhitening = (TextView) rootView.findViewById(id);
      if (tvWhitening == null) {
        break missingId;
      }

      // Last lookup. After this step every local is known to be non-null, so the constructor call
      // below can rely on its @NonNull parameters.
      id = R.id.tv_whitening_title;
      TextView tvWhiteningTitle = (TextView) rootView.findViewById(id);
      if (tvWhiteningTitle == null) {
        break missingId;
      }

      // Arguments are in the constructor's parameter order. The cast of rootView happens only
      // here, after all 66 lookups have succeeded, so a root of the wrong class is found last.
      return new ActivityAiRetoucherBinding((ConstraintLayout) rootView, btnAfter, btnBefore,
          btnPrescan, btnSavePreset, btnStartAi, clSexContainer, imgAddImg, imgAi, llBottomContainer,
          llImgListContainer, progressBigEye, progressBrightEye, progressDermabrasion, progressLips,
          progressRemoval, progressSFace, progressTeeth, progressThinChin, progressThinFace,
          progressVFace, progressWhitening, rbMan, rbWoman, recyclerPic, rgSex, rlBigEyeContainer,
          rlBrightEyeContainer, rlDermabrasionContainer, rlLipsContainer, rlRemovalContainer,
          rlSFaceContainer, rlThinChinContainer, rlThinFaceContainer, rlTopImgContainer,
          rlVFaceContainer, tvBigEye, tvBigEyeTitle, tvBrightEye, tvBrightEyeTitle, tvDermabrasion,
          tvDermabrasionTitle, tvFaceCutLine, tvFaceSwitcher, tvLips, tvLipsTitle, tvManagerPreset,
          tvPartCutLine, tvPartSwitcher, tvPersonalizationSwitcher, tvPresetName, tvRemoval,
          tvRemovalTitle, tvSFace, tvSFaceTitle, tvSkinCutLine, tvSkinSwitcher, tvTeeth,
          tvTeethTitle, tvThinChin, tvThinChinTitle, tvThinFace, tvThinFaceTitle, tvVFace,
          tvVFaceTitle, tvWhitening, tvWhiteningTitle);
    }
    // Reached only by a break, so id is the first missing one. getResourceName gives the full name
    // in package:type/entry form, for example ending in id/btn_prescan if that button was the one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one missing view per failure. If several ids are absent, fixing the reported one
    // makes the next call fail at the next missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
