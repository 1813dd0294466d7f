/*
 * Binds the four child views of the activity_kind layout to final fields: an add button, a tips
 * container, a list and a title text. Either inflate overload creates the tree and delegates to
 * bind. bind looks up each id in order and throws a NullPointerException naming the first one
 * missing before any binding is made.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddKind;

  @NonNull
  public final LinearLayout llTipsContainer;

  @NonNull
  public final RecyclerView recyclerKind;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityKindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddKind,
      @NonNull LinearLayout llTipsContainer, @NonNull RecyclerView recyclerKind,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddKind = btnAddKind;
    this.llTipsContainer = llTipsContainer;
    this.recyclerKind = recyclerKind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. The tree is attached solely by the
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first one missing.
    int id;
    // Any null lookup breaks out of this block. id still holds that view's id, so the error names
    // it.
    missingId: {
      id = R.id.btn_add_kind;
      Button btnAddKind = (Button) rootView.findViewById(id);
      if (btnAddKind == null) {
        break missingId;
      }

      id = R.id.ll_tips_container;
      LinearLayout llTipsContainer = (LinearLayout) rootView.findViewById(id);
      if (llTipsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_kind;
      RecyclerView recyclerKind = (RecyclerView) rootView.findViewById(id);
      if (recyclerKind == null) {
        break missingId;
      }

      // tv_title is the same id name the image viewer binding looks up. The search stays under
      // rootView, so each binding finds the view in its own tree.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityKindBinding((ConstraintLayout) rootView, btnAddKind, llTipsContainer,
          recyclerKind, tvTitle);
    }
    // Makes the error readable by turning the int id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
