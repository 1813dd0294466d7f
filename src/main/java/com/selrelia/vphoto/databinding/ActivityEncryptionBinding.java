/*
 * Wraps the views of the activity_encryption layout in one object, so callers reach them as typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree from the layout
 * and hands its root to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. bind looks up all fourteen child views by id and throws a NullPointerException naming
 * the first one it cannot find. It calls the private constructor only after every lookup succeeds,
 * so each public field is set once and is non-null for the life of the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityEncryptionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPublic;

  @NonNull
  public final ConstraintLayout clWhiteList;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final ImageView imgCloseCheck;

  @NonNull
  public final ImageView imgPasswordCheck;

  @NonNull
  public final ImageView imgPublicCheck;

  @NonNull
  public final ImageView imgWhiteListCheck;

  @NonNull
  public final LinearLayout llAddPhone;

  @NonNull
  public final LinearLayout llSaveContainer;

  @NonNull
  public final RecyclerView recyclerPhone;

  @NonNull
  public final TextView tvWhiteListTips;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument. The
   * constructor only stores references and does no lookup of its own.
   */
  private ActivityEncryptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clClose, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clPublic, @NonNull ConstraintLayout clWhiteList,
      @NonNull EditText etInputPassword, @NonNull ImageView imgCloseCheck,
      @NonNull ImageView imgPasswordCheck, @NonNull ImageView imgPublicCheck,
      @NonNull ImageView imgWhiteListCheck, @NonNull LinearLayout llAddPhone,
      @NonNull LinearLayout llSaveContainer, @NonNull RecyclerView recyclerPhone,
      @NonNull TextView tvWhiteListTips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clClose = clClose;
    this.clPassword = clPassword;
    this.clPublic = clPublic;
    this.clWhiteList = clWhiteList;
    this.etInputPassword = etInputPassword;
    this.imgCloseCheck = imgCloseCheck;
    this.imgPasswordCheck = imgPasswordCheck;
    this.imgPublicCheck = imgPublicCheck;
    this.imgWhiteListCheck = imgWhiteListCheck;
    this.llAddPhone = llAddPhone;
    this.llSaveContainer = llSaveContainer;
    this.recyclerPhone = recyclerPhone;
    this.tvWhiteListTips = tvWhiteListTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned detached;
   * the caller decides where to attach getRoot().
   */
  @NonNull
  public static ActivityEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static ActivityEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent then only supplies layout
    // params, and attaching happens in one place, the explicit addView below.
    View root = inflater.inflate(R.layout.activity_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView and all its descendants, so a matching id anywhere in the tree is
   * accepted. A view found under the right id but of the wrong class fails its cast with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityEncryptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first one missing.
    int id;
    // Each failed check breaks out of this labelled block and skips the return. Control therefore
    // reaches the throw only with id set to the view that was missing. If btn_save and cl_close
    // are both absent, the message names btn_save and cl_close is never looked up.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_close;
      ConstraintLayout clClose = (ConstraintLayout) rootView.findViewById(id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = (ConstraintLayout) rootView.findViewById(id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_public;
      ConstraintLayout clPublic = (ConstraintLayout) rootView.findViewById(id);
      if (clPublic == null) {
        break missingId;
      }

      id = R.id.cl_white_list;
      ConstraintLayout clWhiteList = (ConstraintLayout) rootView.findViewById(id);
      if (clWhiteList == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = (EditText) rootView.findViewById(id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.img_close_check;
      ImageView imgCloseCheck = (ImageView) rootView.findViewById(id);
      if (imgCloseCheck == null) {
        break missingId;
      }

      id = R.id.img_password_check;
      ImageView imgPasswordCheck = (ImageView) rootView.findViewById(id);
      if (imgPasswordCheck == null) {
        break missingId;
      }

      id = R.id.img_public_check;
      ImageView imgPublicCheck = (ImageView) rootView.findViewById(id);
      if (imgPublicCheck == null) {
        break missingId;
      }

      id = R.id.img_white_list_check;
      ImageView imgWhiteListCheck = (ImageView) rootView.findViewById(id);
      if (imgWhiteListCheck == null) {
        break missingId;
      }

      id = R.id.ll_add_phone;
      LinearLayout llAddPhone = (LinearLayout) rootView.findViewById(id);
      if (llAddPhone == null) {
        break missingId;
      }

      id = R.id.ll_save_container;
      LinearLayout llSaveContainer = (LinearLayout) rootView.findViewById(id);
      if (llSaveContainer == null) {
        break missingId;
      }

      id = R.id.recycler_phone;
      RecyclerView recyclerPhone = (RecyclerView) rootView.findViewById(id);
      if (recyclerPhone == null) {
        break missingId;
      }

      id = R.id.tv_white_list_tips;
      TextView tvWhiteListTips = (TextView) rootView.findViewById(id);
      if (tvWhiteListTips == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null views.
      return new ActivityEncryptionBinding((ConstraintLayout) rootView, btnSave, clClose,
          clPassword, clPublic, clWhiteList, etInputPassword, imgCloseCheck, imgPasswordCheck,
          imgPublicCheck, imgWhiteListCheck, llAddPhone, llSaveContainer, recyclerPhone,
          tvWhiteListTips);
    }
    // getResourceName turns the int id into its readable package:type/entry name, so the message
    // shows which layout id is absent. If the id is not known to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
