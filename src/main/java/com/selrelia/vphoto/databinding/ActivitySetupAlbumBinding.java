/*
 * Binds the views of the activity_setup_album layout to typed fields, so callers reach each view
 * without doing their own lookups. The inflate methods build the layout and hand its root to bind;
 * bind can also be called directly on a root that already exists. bind looks up 27 views under the
 * root in a fixed order and creates the binding only after every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find. The finished object keeps the root and those
 * views in final fields set once by the private constructor.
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
 * Every field is final and set only by the constructor, which only bind calls, so an instance
 * never holds a view that failed its lookup.
 */
public final class ActivitySetupAlbumBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that class; getRoot hands
   * out this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every other public view field is non-null on a finished binding, since bind checks
   * each lookup before constructing.
   */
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
   * Receives the root plus the 27 views in the order bind finds them and stores each one without
   * further checks.
   */
  private ActivitySetupAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater creates no layout parameters for the layout's root
    // and nothing is attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent provide layout parameters for the
    // root without adding it. Adding then happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setup_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after any attach, so a missing view still throws even when the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetupAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. Since the block ends in a return,
    // execution reaches the lines after it only through a break, with id set to the first missing
    // view.
    missingId: {
      id = R.id.btn_save;
      // findViewById checks rootView and all its descendants. The assignment casts the result to
      // Button, so a view with this id but of another class throws ClassCastException instead of
      // the missing-view error.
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
      // The same implicit cast applies here and to each later lookup: a view found under this id
      // must be an EditText, or the assignment throws.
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

      // This is the 27th and last lookup. Lookup order decides what is reported when several views
      // are missing: if both et_album_name and tv_time_cut_line are absent, only et_album_name is
      // named, because it is checked fifth.
      id = R.id.tv_time_cut_line;
      TextView tvTimeCutLine = rootView.findViewById(id);
      if (tvTimeCutLine == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. A root of any other class
      // fails here with ClassCastException, after all 27 lookups have passed.
      return new ActivitySetupAlbumBinding((ConstraintLayout) rootView, btnSave,
          clAlbumNameContainer, clLiveIntroduceContainer, clLocationTimeContainer, etAlbumName,
          etInputLocationDetails, etLiveIntroduce, etSecondName, imgLocation, imgTimeArrow,
          llAlbumNameTips, llLocationContainer, llTimeContainer, timeTitle, tvAlbumNameCutLine,
          tvAlbumTimeCutLine, tvIntroduceCounts, tvIntroduceTips, tvLiveEndDate, tvLiveLocation,
          tvLiveStartDate, tvLocationDetailsCounts, tvLocationDetailsTips, tvLocationLine2,
          tvNameCounts, tvSecondNameTips, tvTimeCutLine);
    }
    // getResourceName converts the numeric id into a package:id/entry name, for example one ending
    // in id/tv_live_start_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, and bind returns
    // nothing in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
