/*
 * Binds the fragment_all_pic layout: a ConstraintLayout root holding a RecyclerView, a bottom
 * LinearLayout, and cancel and confirm buttons. Callers either inflate through one of the two
 * inflate methods or pass an existing view to bind. Both paths end in bind, which checks four ids
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * resulting object only holds references and exposes the root through getRoot.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class FragmentAllPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final RecyclerView ryAllPic;

  private FragmentAllPicBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull LinearLayout llBottomBtn, @NonNull RecyclerView ryAllPic) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llBottomBtn = llBottomBtn;
    this.ryAllPic = ryAllPic;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is left to the check below. That check calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views are found whether or not the
      // buttons sit inside this container.
      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ry_all_pic;
      RecyclerView ryAllPic = rootView.findViewById(id);
      if (ryAllPic == null) {
        break missingId;
      }

      return new FragmentAllPicBinding((ConstraintLayout) rootView, btnCancel, btnSure, llBottomBtn,
          ryAllPic);
    }
    // For example, if ry_all_pic is absent, id still holds R.id.ry_all_pic from the last
    // assignment, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
