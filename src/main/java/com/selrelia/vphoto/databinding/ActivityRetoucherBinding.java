/*
 * Maps the views of the activity_retoucher layout to typed final fields, so callers reach them
 * without their own lookups. Control runs from inflate to bind. inflate builds the view tree and
 * hands its root to bind, which looks up each required id in a fixed order. bind then either
 * passes all twenty-five views to the private constructor or throws a NullPointerException naming
 * the first id not found. A caller that already holds an inflated tree can call bind directly. The
 * resulting object keeps no state beyond these references, and getRoot hands back the root view.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityRetoucherBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it was given to
   * ConstraintLayout only in its final return, so a layout whose root is another type fails with
   * ClassCastException, and only after all twenty-five lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, from a lookup that bind has
   * already checked for null. Callers can therefore read any of them without a null check for as
   * long as they hold the binding.
   */
  @NonNull
  public final Button btnOpenAiRetouch;

  @NonNull
  public final Button btnResetSettings;

  @NonNull
  public final Button btnStopAiRetouch;

  @NonNull
  public final ConstraintLayout clContainerAiCounts;

  @NonNull
  public final ConstraintLayout clContainerAiRetouchWorking;

  @NonNull
  public final LinearLayout clContainerAiRetoucher;

  /**
   * Each ConstraintLayout field is bound to the view found under its id, whatever that view's
   * position in the tree; bind checks only that the id exists and that the view can be assigned to
   * this type.
   */
  @NonNull
  public final ConstraintLayout clContainerOpenAiRetouch;

  @NonNull
  public final ConstraintLayout clContainerOpenRetouch;

  @NonNull
  public final EditText etRetoucherInputPhone;

  @NonNull
  public final LinearLayout llContainerAiGoBuy;

  @NonNull
  public final LinearLayout llPhotographerList;

  @NonNull
  public final LinearLayout llRecentPhotographerList;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * The two RecyclerView fields are bound exactly as found; nothing in this class sets an adapter
   * or layout manager on them, so code using the binding has to supply both before the lists can
   * show items.
   */
  @NonNull
  public final RecyclerView recyclerLiveRetoucher;

  @NonNull
  public final RecyclerView recyclerRecentRetoucher;

  @NonNull
  public final TextView tvAiRetouchWorkingTitle;

  @NonNull
  public final TextView tvAiRetoucherTitle;

  @NonNull
  public final TextView tvAiWorkingPagesCounts;

  @NonNull
  public final TextView tvAiWorkingPagesTitle;

  @NonNull
  public final TextView tvAiWorkingTimeCounts;

  @NonNull
  public final TextView tvAiWorkingTimeTitle;

  @NonNull
  public final TextView tvCountsAiRetouch;

  @NonNull
  public final TextView tvInviteRetoucher;

  @NonNull
  public final TextView tvOpenRetouchTitle;

  @NonNull
  public final TextView tvRetouchSwitch;

  /**
   * Only bind calls this private constructor, and it stores the references without checking them.
   * It relies on bind having rejected every null first, which is what keeps the NonNull
   * annotations on the fields true.
   */
  private ActivityRetoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenAiRetouch, @NonNull Button btnResetSettings,
      @NonNull Button btnStopAiRetouch, @NonNull ConstraintLayout clContainerAiCounts,
      @NonNull ConstraintLayout clContainerAiRetouchWorking,
      @NonNull LinearLayout clContainerAiRetoucher,
      @NonNull ConstraintLayout clContainerOpenAiRetouch,
      @NonNull ConstraintLayout clContainerOpenRetouch, @NonNull EditText etRetoucherInputPhone,
      @NonNull LinearLayout llContainerAiGoBuy, @NonNull LinearLayout llPhotographerList,
      @NonNull LinearLayout llRecentPhotographerList, @NonNull LinearLayout llTopContainer,
      @NonNull RecyclerView recyclerLiveRetoucher, @NonNull RecyclerView recyclerRecentRetoucher,
      @NonNull TextView tvAiRetouchWorkingTitle, @NonNull TextView tvAiRetoucherTitle,
      @NonNull TextView tvAiWorkingPagesCounts, @NonNull TextView tvAiWorkingPagesTitle,
      @NonNull TextView tvAiWorkingTimeCounts, @NonNull TextView tvAiWorkingTimeTitle,
      @NonNull TextView tvCountsAiRetouch, @NonNull TextView tvInviteRetoucher,
      @NonNull TextView tvOpenRetouchTitle, @NonNull TextView tvRetouchSwitch) {
    this.rootView = rootView;
    this.btnOpenAiRetouch = btnOpenAiRetouch;
    this.btnResetSettings = btnResetSettings;
    this.btnStopAiRetouch = btnStopAiRetouch;
    this.clContainerAiCounts = clContainerAiCounts;
    this.clContainerAiRetouchWorking = clContainerAiRetouchWorking;
    this.clContainerAiRetoucher = clContainerAiRetoucher;
    this.clContainerOpenAiRetouch = clContainerOpenAiRetouch;
    this.clContainerOpenRetouch = clContainerOpenRetouch;
    this.etRetoucherInputPhone = etRetoucherInputPhone;
    this.llContainerAiGoBuy = llContainerAiGoBuy;
    this.llPhotographerList = llPhotographerList;
    this.llRecentPhotographerList = llRecentPhotographerList;
    this.llTopContainer = llTopContainer;
    this.recyclerLiveRetoucher = recyclerLiveRetoucher;
    this.recyclerRecentRetoucher = recyclerRecentRetoucher;
    this.tvAiRetouchWorkingTitle = tvAiRetouchWorkingTitle;
    this.tvAiRetoucherTitle = tvAiRetoucherTitle;
    this.tvAiWorkingPagesCounts = tvAiWorkingPagesCounts;
    this.tvAiWorkingPagesTitle = tvAiWorkingPagesTitle;
    this.tvAiWorkingTimeCounts = tvAiWorkingTimeCounts;
    this.tvAiWorkingTimeTitle = tvAiWorkingTimeTitle;
    this.tvCountsAiRetouch = tvCountsAiRetouch;
    this.tvInviteRetoucher = tvInviteRetoucher;
    this.tvOpenRetouchTitle = tvOpenRetouchTitle;
    this.tvRetouchSwitch = tvRetouchSwitch;
  }

  /**
   * Returns the stored root itself rather than a copy, so attaching it to a container or removing
   * it affects the same tree that every field points into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a null parent with no attaching. Because no parent is passed to the inflater, it
   * cannot build LayoutParams for the root element, so the root's layout_ attributes take no
   * effect until the view is added somewhere.
   */
  @NonNull
  public static ActivityRetoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true reaches parent.addView and throws NullPointerException.
   * A non-null parent with attachToParent false only supplies LayoutParams for the root and leaves
   * the view detached.
   */
  @NonNull
  public static ActivityRetoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. Attaching by hand afterwards keeps root pointing at the view that bind has to
    // search.
    View root = inflater.inflate(R.layout.activity_retoucher, parent, false);
    // The view is added to the parent before bind runs, so if bind then throws for a missing view,
    // the tree stays attached to parent anyway.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, one id at a time, in the same order
   * as the fields. Each result goes into a typed local, so a view that exists under the right id
   * but is of another class fails there with ClassCastException rather than coming back null. If
   * two views share an id, whichever the search meets first is bound.
   */
  @NonNull
  public static ActivityRetoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned just before every lookup, so at any break it holds exactly the id whose
    // lookup returned null. The return at the end of the block is reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.btn_open_ai_retouch;
      Button btnOpenAiRetouch = rootView.findViewById(id);
      if (btnOpenAiRetouch == null) {
        break missingId;
      }

      id = R.id.btn_reset_settings;
      Button btnResetSettings = rootView.findViewById(id);
      if (btnResetSettings == null) {
        break missingId;
      }

      id = R.id.btn_stop_ai_retouch;
      Button btnStopAiRetouch = rootView.findViewById(id);
      if (btnStopAiRetouch == null) {
        break missingId;
      }

      id = R.id.cl_container_ai_counts;
      ConstraintLayout clContainerAiCounts = rootView.findViewById(id);
      if (clContainerAiCounts == null) {
        break missingId;
      }

      id = R.id.cl_container_ai_retouch_working;
      ConstraintLayout clContainerAiRetouchWorking = rootView.findViewById(id);
      if (clContainerAiRetouchWorking == null) {
        break missingId;
      }

      // cl_container_ai_retoucher is fetched as a LinearLayout, so the layout must declare that
      // view as a LinearLayout or a subclass; a ConstraintLayout there would fail the assignment.
      id = R.id.cl_container_ai_retoucher;
      LinearLayout clContainerAiRetoucher = rootView.findViewById(id);
      if (clContainerAiRetoucher == null) {
        break missingId;
      }

      id = R.id.cl_container_open_ai_retouch;
      ConstraintLayout clContainerOpenAiRetouch = rootView.findViewById(id);
      if (clContainerOpenAiRetouch == null) {
        break missingId;
      }

      id = R.id.cl_container_open_retouch;
      ConstraintLayout clContainerOpenRetouch = rootView.findViewById(id);
      if (clContainerOpenRetouch == null) {
        break missingId;
      }

      id = R.id.et_retoucher_input_phone;
      EditText etRetoucherInputPhone = rootView.findViewById(id);
      if (etRetoucherInputPhone == null) {
        break missingId;
      }

      id = R.id.ll_container_ai_go_buy;
      LinearLayout llContainerAiGoBuy = rootView.findViewById(id);
      if (llContainerAiGoBuy == null) {
        break missingId;
      }

      id = R.id.ll_photographer_list;
      LinearLayout llPhotographerList = rootView.findViewById(id);
      if (llPhotographerList == null) {
        break missingId;
      }

      id = R.id.ll_recent_photographer_list;
      LinearLayout llRecentPhotographerList = rootView.findViewById(id);
      if (llRecentPhotographerList == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_live_retoucher;
      RecyclerView recyclerLiveRetoucher = rootView.findViewById(id);
      if (recyclerLiveRetoucher == null) {
        break missingId;
      }

      id = R.id.recycler_recent_retoucher;
      RecyclerView recyclerRecentRetoucher = rootView.findViewById(id);
      if (recyclerRecentRetoucher == null) {
        break missingId;
      }

      id = R.id.tv_ai_retouch_working_title;
      TextView tvAiRetouchWorkingTitle = rootView.findViewById(id);
      if (tvAiRetouchWorkingTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_retoucher_title;
      TextView tvAiRetoucherTitle = rootView.findViewById(id);
      if (tvAiRetoucherTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_working_pages_counts;
      TextView tvAiWorkingPagesCounts = rootView.findViewById(id);
      if (tvAiWorkingPagesCounts == null) {
        break missingId;
      }

      id = R.id.tv_ai_working_pages_title;
      TextView tvAiWorkingPagesTitle = rootView.findViewById(id);
      if (tvAiWorkingPagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_working_time_counts;
      TextView tvAiWorkingTimeCounts = rootView.findViewById(id);
      if (tvAiWorkingTimeCounts == null) {
        break missingId;
      }

      id = R.id.tv_ai_working_time_title;
      TextView tvAiWorkingTimeTitle = rootView.findViewById(id);
      if (tvAiWorkingTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_counts_ai_retouch;
      TextView tvCountsAiRetouch = rootView.findViewById(id);
      if (tvCountsAiRetouch == null) {
        break missingId;
      }

      id = R.id.tv_invite_retoucher;
      TextView tvInviteRetoucher = rootView.findViewById(id);
      if (tvInviteRetoucher == null) {
        break missingId;
      }

      id = R.id.tv_open_retouch_title;
      TextView tvOpenRetouchTitle = rootView.findViewById(id);
      if (tvOpenRetouchTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every local from btnOpenAiRetouch onward
      // is known to be non-null.
      id = R.id.tv_retouch_switch;
      TextView tvRetouchSwitch = rootView.findViewById(id);
      if (tvRetouchSwitch == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many neighbouring
      // parameters share a type, such as the ten TextViews, so swapping two would still compile
      // and would bind the wrong views.
      return new ActivityRetoucherBinding((ConstraintLayout) rootView, btnOpenAiRetouch,
          btnResetSettings, btnStopAiRetouch, clContainerAiCounts, clContainerAiRetouchWorking,
          clContainerAiRetoucher, clContainerOpenAiRetouch, clContainerOpenRetouch,
          etRetoucherInputPhone, llContainerAiGoBuy, llPhotographerList, llRecentPhotographerList,
          llTopContainer, recyclerLiveRetoucher, recyclerRecentRetoucher, tvAiRetouchWorkingTitle,
          tvAiRetoucherTitle, tvAiWorkingPagesCounts, tvAiWorkingPagesTitle, tvAiWorkingTimeCounts,
          tvAiWorkingTimeTitle, tvCountsAiRetouch, tvInviteRetoucher, tvOpenRetouchTitle,
          tvRetouchSwitch);
    }
    // getResourceName gives the full name, e.g. "com.selrelia.vphoto:id/tv_retouch_switch"
    // when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if the first lookup passes and btn_reset_settings
    // is absent, id still holds the value from that second lookup, and the message ends with that
    // view's full resource name. getResourceName itself throws Resources.NotFoundException if the
    // id has no resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
