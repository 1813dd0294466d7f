/*
 * Binds the activity_organizer layout to typed references so callers reach its children through
 * fields instead of repeated lookups. Both inflate methods build the tree and end in bind, while a
 * caller holding an existing tree can call bind directly. bind resolves each required child by
 * resource ID and throws a NullPointerException naming the first absent one. Otherwise it hands
 * every view to the private constructor, and since all references are final the exposed views stay
 * fixed for the object's lifetime.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * The constructor is private, so instances come only from bind, and each public field is a
 * non-null view found under the same root.
 */
public final class ActivityOrganizerBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, kept private and returned by getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddGuest;

  @NonNull
  public final Button btnAddOrganizer;

  @NonNull
  public final ConstraintLayout clGuestContainer;

  @NonNull
  public final ConstraintLayout clGuestSwitcherContainer;

  @NonNull
  public final ConstraintLayout clOrganizerContainer;

  @NonNull
  public final ConstraintLayout clSwitcherContainer;

  @NonNull
  public final ConstraintLayout clToolBarContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llTipsContainer;

  @NonNull
  public final RecyclerView recyclerGuest;

  @NonNull
  public final RecyclerView recyclerOrganizer;

  @NonNull
  public final TextView tvAuditorTopTitle;

  @NonNull
  public final TextView tvGuestSwitch;

  @NonNull
  public final TextView tvGuestTitle;

  @NonNull
  public final TextView tvOrganizerSwitch;

  @NonNull
  public final TextView tvTitleGuest;

  @NonNull
  public final TextView tvTitleOrganizer;

  @NonNull
  public final View viewTopSign;

  /**
   * Stores each argument unchanged; bind has already rejected any null before this runs.
   */
  private ActivityOrganizerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddGuest,
      @NonNull Button btnAddOrganizer, @NonNull ConstraintLayout clGuestContainer,
      @NonNull ConstraintLayout clGuestSwitcherContainer,
      @NonNull ConstraintLayout clOrganizerContainer, @NonNull ConstraintLayout clSwitcherContainer,
      @NonNull ConstraintLayout clToolBarContainer, @NonNull ImageView imgBack,
      @NonNull LinearLayout llTipsContainer, @NonNull RecyclerView recyclerGuest,
      @NonNull RecyclerView recyclerOrganizer, @NonNull TextView tvAuditorTopTitle,
      @NonNull TextView tvGuestSwitch, @NonNull TextView tvGuestTitle,
      @NonNull TextView tvOrganizerSwitch, @NonNull TextView tvTitleGuest,
      @NonNull TextView tvTitleOrganizer, @NonNull View viewTopSign) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.btnAddOrganizer = btnAddOrganizer;
    this.clGuestContainer = clGuestContainer;
    this.clGuestSwitcherContainer = clGuestSwitcherContainer;
    this.clOrganizerContainer = clOrganizerContainer;
    this.clSwitcherContainer = clSwitcherContainer;
    this.clToolBarContainer = clToolBarContainer;
    this.imgBack = imgBack;
    this.llTipsContainer = llTipsContainer;
    this.recyclerGuest = recyclerGuest;
    this.recyclerOrganizer = recyclerOrganizer;
    this.tvAuditorTopTitle = tvAuditorTopTitle;
    this.tvGuestSwitch = tvGuestSwitch;
    this.tvGuestTitle = tvGuestTitle;
    this.tvOrganizerSwitch = tvOrganizerSwitch;
    this.tvTitleGuest = tvTitleGuest;
    this.tvTitleOrganizer = tvTitleOrganizer;
    this.viewTopSign = viewTopSign;
  }

  /**
   * Returns the very object given to bind, so repeated calls build nothing new.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView below is
   * invoked on null and throws.
   */
  @NonNull
  public static ActivityOrganizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed so LayoutInflater can derive the root's
    // layout params from it, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_organizer, parent, false);
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityOrganizerBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return below, so control reaches the error path with id still holding the
    // ID that was not found.
    missingId: {
      // id is written before each search so the error path can name the failing view. Example: if
      // img_back is absent, the seven lookups before it succeed, id becomes R.id.img_back, the
      // search returns null and the block is left.
      id = R.id.btn_add_guest;
      Button btnAddGuest = rootView.findViewById(id);
      if (btnAddGuest == null) {
        break missingId;
      }

      id = R.id.btn_add_organizer;
      Button btnAddOrganizer = rootView.findViewById(id);
      if (btnAddOrganizer == null) {
        break missingId;
      }

      id = R.id.cl_guest_container;
      ConstraintLayout clGuestContainer = rootView.findViewById(id);
      if (clGuestContainer == null) {
        break missingId;
      }

      id = R.id.cl_guest_switcher_container;
      ConstraintLayout clGuestSwitcherContainer = rootView.findViewById(id);
      if (clGuestSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.cl_organizer_container;
      ConstraintLayout clOrganizerContainer = rootView.findViewById(id);
      if (clOrganizerContainer == null) {
        break missingId;
      }

      id = R.id.cl_switcher_container;
      ConstraintLayout clSwitcherContainer = rootView.findViewById(id);
      if (clSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.cl_tool_bar_container;
      ConstraintLayout clToolBarContainer = rootView.findViewById(id);
      if (clToolBarContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_tips_container;
      LinearLayout llTipsContainer = rootView.findViewById(id);
      if (llTipsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_guest;
      RecyclerView recyclerGuest = rootView.findViewById(id);
      if (recyclerGuest == null) {
        break missingId;
      }

      id = R.id.recycler_organizer;
      RecyclerView recyclerOrganizer = rootView.findViewById(id);
      if (recyclerOrganizer == null) {
        break missingId;
      }

      id = R.id.tv_auditor_top_title;
      TextView tvAuditorTopTitle = rootView.findViewById(id);
      if (tvAuditorTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_guest_switch;
      TextView tvGuestSwitch = rootView.findViewById(id);
      if (tvGuestSwitch == null) {
        break missingId;
      }

      id = R.id.tv_guest_title;
      TextView tvGuestTitle = rootView.findViewById(id);
      if (tvGuestTitle == null) {
        break missingId;
      }

      id = R.id.tv_organizer_switch;
      TextView tvOrganizerSwitch = rootView.findViewById(id);
      if (tvOrganizerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title_guest;
      TextView tvTitleGuest = rootView.findViewById(id);
      if (tvTitleGuest == null) {
        break missingId;
      }

      id = R.id.tv_title_organizer;
      TextView tvTitleOrganizer = rootView.findViewById(id);
      if (tvTitleOrganizer == null) {
        break missingId;
      }

      id = R.id.view_top_sign;
      View viewTopSign = rootView.findViewById(id);
      if (viewTopSign == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityOrganizerBinding((ConstraintLayout) rootView, btnAddGuest, btnAddOrganizer,
          clGuestContainer, clGuestSwitcherContainer, clOrganizerContainer, clSwitcherContainer,
          clToolBarContainer, imgBack, llTipsContainer, recyclerGuest, recyclerOrganizer,
          tvAuditorTopTitle, tvGuestSwitch, tvGuestTitle, tvOrganizerSwitch, tvTitleGuest,
          tvTitleOrganizer, viewTopSign);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in id/img_back instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
