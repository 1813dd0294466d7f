/*
 * Binds the item_liev_photographer_recycler layout to typed references: a button, an image view
 * and four text views under a ConstraintLayout root. inflate builds the view tree and delegates to
 * bind, and bind can also wrap a tree inflated by other code. bind fetches each child by id in a
 * fixed order and aborts at the first absent one with an exception that names it. As a result, a
 * returned binding never holds a null field.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ItemLievPhotographerRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeletePhotographer;

  @NonNull
  public final ImageView imgPhotographerHead;

  @NonNull
  public final TextView tvAuditorListCutLine;

  @NonNull
  public final TextView tvPhotographerName;

  @NonNull
  public final TextView tvPhotographerPhone;

  @NonNull
  public final TextView tvPhotographerTips;

  /**
   * This constructor is private, so bind is the only path that creates an instance, and the null
   * checks there always run first.
   */
  private ItemLievPhotographerRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeletePhotographer, @NonNull ImageView imgPhotographerHead,
      @NonNull TextView tvAuditorListCutLine, @NonNull TextView tvPhotographerName,
      @NonNull TextView tvPhotographerPhone, @NonNull TextView tvPhotographerTips) {
    this.rootView = rootView;
    this.btnDeletePhotographer = btnDeletePhotographer;
    this.imgPhotographerHead = imgPhotographerHead;
    this.tvAuditorListCutLine = tvAuditorListCutLine;
    this.tvPhotographerName = tvPhotographerName;
    this.tvPhotographerPhone = tvPhotographerPhone;
    this.tvPhotographerTips = tvPhotographerTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLievPhotographerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent, which keeps attachToParent false; passing true
    // would dereference the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLievPhotographerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, which bind needs. Attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_liev_photographer_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLievPhotographerRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The six lookups run in field order, and a break from any of them leaves id at the id just
    // tried. For example, a missing tv_photographer_phone means the first four views were found,
    // and that name is reported.
    missingId: {
      id = R.id.btn_delete_photographer;
      Button btnDeletePhotographer = rootView.findViewById(id);
      if (btnDeletePhotographer == null) {
        break missingId;
      }

      id = R.id.img_photographer_head;
      ImageView imgPhotographerHead = rootView.findViewById(id);
      if (imgPhotographerHead == null) {
        break missingId;
      }

      id = R.id.tv_auditor_list_cut_line;
      TextView tvAuditorListCutLine = rootView.findViewById(id);
      if (tvAuditorListCutLine == null) {
        break missingId;
      }

      id = R.id.tv_photographer_name;
      TextView tvPhotographerName = rootView.findViewById(id);
      if (tvPhotographerName == null) {
        break missingId;
      }

      id = R.id.tv_photographer_phone;
      TextView tvPhotographerPhone = rootView.findViewById(id);
      if (tvPhotographerPhone == null) {
        break missingId;
      }

      id = R.id.tv_photographer_tips;
      TextView tvPhotographerTips = rootView.findViewById(id);
      if (tvPhotographerTips == null) {
        break missingId;
      }

      return new ItemLievPhotographerRecyclerBinding((ConstraintLayout) rootView,
          btnDeletePhotographer, imgPhotographerHead, tvAuditorListCutLine, tvPhotographerName,
          tvPhotographerPhone, tvPhotographerTips);
    }
    // getResourceName gives the full package:type/entry name of the id, which is used to build the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
