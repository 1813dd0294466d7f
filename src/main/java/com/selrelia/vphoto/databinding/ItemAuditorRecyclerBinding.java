/*
 * Binds the R.layout.item_auditor_recycler row: one Button, one ImageView and three TextViews are
 * found by id under a ConstraintLayout root and kept in final fields. inflate builds the tree from
 * the layout and passes the root to bind. bind does the lookups in a fixed order and either
 * returns a full binding or throws for the first absent id.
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

public final class ItemAuditorRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAuditor;

  @NonNull
  public final ImageView imgAuditorHead;

  @NonNull
  public final TextView tvAuditorListCutLine;

  @NonNull
  public final TextView tvAuditorName;

  @NonNull
  public final TextView tvAuditorPhone;

  private ItemAuditorRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteAuditor, @NonNull ImageView imgAuditorHead,
      @NonNull TextView tvAuditorListCutLine, @NonNull TextView tvAuditorName,
      @NonNull TextView tvAuditorPhone) {
    this.rootView = rootView;
    this.btnDeleteAuditor = btnDeleteAuditor;
    this.imgAuditorHead = imgAuditorHead;
    this.tvAuditorListCutLine = tvAuditorListCutLine;
    this.tvAuditorName = tvAuditorName;
    this.tvAuditorPhone = tvAuditorPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation, but the row is attached
    // only if attachToParent is true. Passing null, as the one-argument overload does, leaves the
    // root with no parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_auditor_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditorRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. If both img_auditor_head and tv_auditor_phone are
    // absent, only img_auditor_head is reported, because the block exits at the first break.
    missingId: {
      id = R.id.btn_delete_auditor;
      Button btnDeleteAuditor = rootView.findViewById(id);
      if (btnDeleteAuditor == null) {
        break missingId;
      }

      id = R.id.img_auditor_head;
      ImageView imgAuditorHead = rootView.findViewById(id);
      if (imgAuditorHead == null) {
        break missingId;
      }

      id = R.id.tv_auditor_list_cut_line;
      TextView tvAuditorListCutLine = rootView.findViewById(id);
      if (tvAuditorListCutLine == null) {
        break missingId;
      }

      id = R.id.tv_auditor_name;
      TextView tvAuditorName = rootView.findViewById(id);
      if (tvAuditorName == null) {
        break missingId;
      }

      id = R.id.tv_auditor_phone;
      TextView tvAuditorPhone = rootView.findViewById(id);
      if (tvAuditorPhone == null) {
        break missingId;
      }

      return new ItemAuditorRecyclerBinding((ConstraintLayout) rootView, btnDeleteAuditor,
          imgAuditorHead, tvAuditorListCutLine, tvAuditorName, tvAuditorPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
