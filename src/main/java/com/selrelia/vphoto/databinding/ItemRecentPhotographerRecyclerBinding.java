/*
 * Wraps the item_recent_photographer_recycler layout in a holder with direct references to its
 * delete button, head image and four text views. Both inflate overloads end in bind, which looks
 * each child up by id once, so callers read fields instead of searching the tree on every use.
 * getRoot returns the ConstraintLayout that was inflated or passed in, and bind fails fast if any
 * of the six children is absent.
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

public final class ItemRecentPhotographerRecyclerBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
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

  private ItemRecentPhotographerRecyclerBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ItemRecentPhotographerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but always attach false, so the parent can supply layout params
   * while the call still returns the layout's own root, which bind needs; attaching is then done
   * by hand, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemRecentPhotographerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_photographer_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPhotographerRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id on the first child not found; if
    // tv_photographer_name is absent, the three earlier checks pass and the message names that id.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecentPhotographerRecyclerBinding((ConstraintLayout) rootView,
          btnDeletePhotographer, imgPhotographerHead, tvAuditorListCutLine, tvPhotographerName,
          tvPhotographerPhone, tvPhotographerTips);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
