/*
 * Gives typed, non-null references to the views of the activity_copy_album layout, so callers read
 * fields instead of searching the view tree each time. Instances come only from the static
 * factories, because the constructor is private. Both inflate overloads build the tree from the
 * layout and hand its root to bind. bind looks up each required id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Otherwise it casts
 * the root to ConstraintLayout and stores every view it found, and the references stay fixed from
 * then on.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * 复制相册
 *
 */
public final class ActivityCopyAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clAlbumNameContainer;

  @NonNull
  public final ConstraintLayout clLiveIntroduceContainer;

  @NonNull
  public final ConstraintLayout clLocationTimeContainer;

  @NonNull
  public final EditText etAlbumName;

  @NonNull
  public final EditText etInputLocationDetails;

  @NonNull
  public final EditText etLiveIntroduce;

  @NonNull
  public final EditText etSecondName;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgTimeArrow;

  @NonNull
  public final LinearLayout llAlbumNameTips;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tvAlbumNameCutLine;

  @NonNull
  public final TextView tvAlbumTimeCutLine;

  @NonNull
  public final TextView tvIntroduceCounts;

  @NonNull
  public final TextView tvIntroduceTips;

  @NonNull
  public final TextView tvLiveEndDate;

  @NonNull
  public final TextView tvLiveLocation;

  @NonNull
  public final TextView tvLiveStartDate;

  @NonNull
  public final TextView tvLocationDetailsCounts;

  @NonNull
  public final TextView tvLocationDetailsTips;

  @NonNull
  public final TextView tvLocationLine2;

  @NonNull
  public final TextView tvNameCounts;

  @NonNull
  public final TextView tvSecondNameTips;

  @NonNull
  public final TextView tvTimeCutLine;

  /**
   * Private so that every instance goes through bind, where the null checks live. The argument
   * order must match the call at the end of bind. Many parameters share a type (14 are TextView),
   * so swapping two of them would still compile and silently bind the wrong views.
   */
  private ActivityCopyAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clAlbumNameContainer,
      @NonNull ConstraintLayout clLiveIntroduceContainer,
      @NonNull ConstraintLayout clLocationTimeContainer, @NonNull EditText etAlbumName,
      @NonNull EditText etInputLocationDetails, @NonNull EditText etLiveIntroduce,
      @NonNull EditText etSecondName, @NonNull ImageView imgLocation,
      @NonNull ImageView imgTimeArrow, @NonNull LinearLayout llAlbumNameTips,
      @NonNull LinearLayout llLocationContainer, @NonNull LinearLayout llTimeContainer,
      @NonNull TextView timeTitle, @NonNull TextView tvAlbumNameCutLine,
      @NonNull TextView tvAlbumTimeCutLine, @NonNull TextView tvIntroduceCounts,
      @NonNull TextView tvIntroduceTips, @NonNull TextView tvLiveEndDate,
      @NonNull TextView tvLiveLocation, @NonNull TextView tvLiveStartDate,
      @NonNull TextView tvLocationDetailsCounts, @NonNull TextView tvLocationDetailsTips,
      @NonNull TextView tvLocationLine2, @NonNull TextView tvNameCounts,
      @NonNull TextView tvSecondNameTips, @NonNull TextView tvTimeCutLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clAlbumNameContainer = clAlbumNameContainer;
    this.clLiveIntroduceContainer = clLiveIntroduceContainer;
    this.clLocationTimeContainer = clLocationTimeContainer;
    this.etAlbumName = etAlbumName;
    this.etInputLocationDetails = etInputLocationDetails;
    this.etLiveIntroduce = etLiveIntroduce;
    this.etSecondName = etSecondName;
    this.imgLocation = imgLocation;
    this.imgTimeArrow = imgTimeArrow;
    this.llAlbumNameTips = llAlbumNameTips;
    this.llLocationContainer = llLocationContainer;
    this.llTimeContainer = llTimeContainer;
    this.timeTitle = timeTitle;
    this.tvAlbumNameCutLine = tvAlbumNameCutLine;
    this.tvAlbumTimeCutLine = tvAlbumTimeCutLine;
    this.tvIntroduceCounts = tvIntroduceCounts;
    this.tvIntroduceTips = tvIntroduceTips;
    this.tvLiveEndDate = tvLiveEndDate;
    this.tvLiveLocation = tvLiveLocation;
    this.tvLiveStartDate = tvLiveStartDate;
    this.tvLocationDetailsCounts = tvLocationDetailsCounts;
    this.tvLocationDetailsTips = tvLocationDetailsTips;
    this.tvLocationLine2 = tvLocationLine2;
    this.tvNameCounts = tvNameCounts;
    this.tvSecondNameTips = tvSecondNameTips;
    this.tvTimeCutLine = tvTimeCutLine;
  }

  /**
   * Returns the root recorded by bind, typed as ConstraintLayout rather than plain View, so
   * callers that need ConstraintLayout methods need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the layout_*
   * attributes on the layout's root element are dropped; the result is attached to nothing.
   */
  @NonNull
  public static ActivityCopyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent reaches parent.addView and ends in a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCopyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params made by that parent, but false stops the
    // inflater from attaching it. Had it been true, inflate would return the parent instead, and
    // bind would look for the layout's root views in the wrong object. Attaching, when asked,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_copy_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one made by inflate.
   * findViewById checks rootView itself as well as its descendants.
   */
  @NonNull
  public static ActivityCopyAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps past the return below to the lines after the block, with id still holding
    // the last id assigned. The label and the String missingId further down share a name without
    // conflict, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_album_name_container;
      ConstraintLayout clAlbumNameContainer = rootView.findViewById(id);
      if (clAlbumNameContainer == null) {
        break missingId;
      }

      id = R.id.cl_live_introduce_container;
      ConstraintLayout clLiveIntroduceContainer = rootView.findViewById(id);
      if (clLiveIntroduceContainer == null) {
        break missingId;
      }

      id = R.id.cl_location_time_container;
      ConstraintLayout clLocationTimeContainer = rootView.findViewById(id);
      if (clLocationTimeContainer == null) {
        break missingId;
      }

      id = R.id.et_album_name;
      EditText etAlbumName = rootView.findViewById(id);
      if (etAlbumName == null) {
        break missingId;
      }

      id = R.id.et_input_location_details;
      EditText etInputLocationDetails = rootView.findViewById(id);
      if (etInputLocationDetails == null) {
        break missingId;
      }

      id = R.id.et_live_introduce;
      EditText etLiveIntroduce = rootView.findViewById(id);
      if (etLiveIntroduce == null) {
        break missingId;
      }

      id = R.id.et_second_name;
      EditText etSecondName = rootView.findViewById(id);
      if (etSecondName == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_time_arrow;
      ImageView imgTimeArrow = rootView.findViewById(id);
      if (imgTimeArrow == null) {
        break missingId;
      }

      id = R.id.ll_album_name_tips;
      LinearLayout llAlbumNameTips = rootView.findViewById(id);
      if (llAlbumNameTips == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = rootView.findViewById(id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = rootView.findViewById(id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_name_cut_line;
      TextView tvAlbumNameCutLine = rootView.findViewById(id);
      if (tvAlbumNameCutLine == null) {
        break missingId;
      }

      id = R.id.tv_album_time_cut_line;
      TextView tvAlbumTimeCutLine = rootView.findViewById(id);
      if (tvAlbumTimeCutLine == null) {
        break missingId;
      }

      id = R.id.tv_introduce_counts;
      TextView tvIntroduceCounts = rootView.findViewById(id);
      if (tvIntroduceCounts == null) {
        break missingId;
      }

      id = R.id.tv_introduce_tips;
      TextView tvIntroduceTips = rootView.findViewById(id);
      if (tvIntroduceTips == null) {
        break missingId;
      }

      id = R.id.tv_live_end_date;
      TextView tvLiveEndDate = rootView.findViewById(id);
      if (tvLiveEndDate == null) {
        break missingId;
      }

      id = R.id.tv_live_location;
      TextView tvLiveLocation = rootView.findViewById(id);
      if (tvLiveLocation == null) {
        break missingId;
      }

      id = R.id.tv_live_start_date;
      TextView tvLiveStartDate = rootView.findViewById(id);
      // Order decides what gets reported: if tv_live_start_date and tv_time_cut_line were both
      // missing, the break here fires first and only tv_live_start_date appears in the message.
      if (tvLiveStartDate == null) {
        break missingId;
      }

      id = R.id.tv_location_details_counts;
      TextView tvLocationDetailsCounts = rootView.findViewById(id);
      if (tvLocationDetailsCounts == null) {
        break missingId;
      }

      id = R.id.tv_location_details_tips;
      TextView tvLocationDetailsTips = rootView.findViewById(id);
      if (tvLocationDetailsTips == null) {
        break missingId;
      }

      id = R.id.tv_location_line2;
      TextView tvLocationLine2 = rootView.findViewById(id);
      if (tvLocationLine2 == null) {
        break missingId;
      }

      id = R.id.tv_name_counts;
      TextView tvNameCounts = rootView.findViewById(id);
      if (tvNameCounts == null) {
        break missingId;
      }

      id = R.id.tv_second_name_tips;
      TextView tvSecondNameTips = rootView.findViewById(id);
      if (tvSecondNameTips == null) {
        break missingId;
      }

      id = R.id.tv_time_cut_line;
      TextView tvTimeCutLine = rootView.findViewById(id);
      if (tvTimeCutLine == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root itself is cast last, so a tree whose
      // root is not a ConstraintLayout passes every lookup and then fails here with a
      // ClassCastException, not the message below.
      return new ActivityCopyAlbumBinding((ConstraintLayout) rootView, btnSave, clAlbumNameContainer,
          clLiveIntroduceContainer, clLocationTimeContainer, etAlbumName, etInputLocationDetails,
          etLiveIntroduce, etSecondName, imgLocation, imgTimeArrow, llAlbumNameTips,
          llLocationContainer, llTimeContainer, timeTitle, tvAlbumNameCutLine, tvAlbumTimeCutLine,
          tvIntroduceCounts, tvIntroduceTips, tvLiveEndDate, tvLiveLocation, tvLiveStartDate,
          tvLocationDetailsCounts, tvLocationDetailsTips, tvLocationLine2, tvNameCounts,
          tvSecondNameTips, tvTimeCutLine);
    }
    // getResourceName gives the full name, e.g. "com.selrelia.vphoto:id/btn_save" when
    // btn_save is missing, so the message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return true: every call
    // either yields a binding with all fields set or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
