/*
 * Wraps an inflated item_photo layout and exposes its seventeen child views as public final
 * fields, so callers reach them without repeated lookups. Callers get an instance through inflate,
 * which builds the view tree from R.layout.item_photo and hands it to bind. They can also call
 * bind directly when the tree already exists. bind resolves each child by ID, fails fast with the
 * resource name of the first one it cannot find, and otherwise passes every resolved view to the
 * private constructor.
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

@SuppressWarnings("ALL")
public final class ItemPhotoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; it is the same view passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child fields below are non-null on every instance because the constructor is private and
   * bind calls it only after each lookup has succeeded.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clScope;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgScope;

  @NonNull
  public final ImageView imgSize;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvScopeName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  /**
   * Only bind calls this, so each argument has already been checked against null; several
   * parameters share a type, so their order must match the argument list in bind or views would be
   * swapped without a compile error.
   */
  private ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clScope,
      @NonNull ConstraintLayout clSize, @NonNull ConstraintLayout clTime,
      @NonNull ImageView imgName, @NonNull ImageView imgPhoto, @NonNull ImageView imgScope,
      @NonNull ImageView imgSize, @NonNull ImageView imgTime, @NonNull TextView tvName,
      @NonNull TextView tvScope, @NonNull TextView tvScopeName, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvTimeName) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clName = clName;
    this.clScope = clScope;
    this.clSize = clSize;
    this.clTime = clTime;
    this.imgName = imgName;
    this.imgPhoto = imgPhoto;
    this.imgScope = imgScope;
    this.imgSize = imgSize;
    this.imgTime = imgTime;
    this.tvName = tvName;
    this.tvScope = tvScope;
    this.tvScopeName = tvScopeName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters from and
   * nothing is attached.
   */
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the returned root
   * is the layout's own root view rather than the parent. Passing parent still lets the inflater
   * build matching layout parameters. parent must be non-null whenever attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the view has already been added to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a ConstraintLayout; a root of another type
   * throws ClassCastException at the constructor call, but only after every child lookup has
   * passed.
   */
  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was missing; reaching the return inside the
    // block skips the error path entirely.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported; for example, if both btn_right and tv_name are missing, the message
      // names btn_right.
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_scope;
      ConstraintLayout clScope = rootView.findViewById(id);
      if (clScope == null) {
        break missingId;
      }

      id = R.id.cl_size;
      ConstraintLayout clSize = rootView.findViewById(id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = rootView.findViewById(id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_scope;
      ImageView imgScope = rootView.findViewById(id);
      if (imgScope == null) {
        break missingId;
      }

      id = R.id.img_size;
      ImageView imgSize = rootView.findViewById(id);
      if (imgSize == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = rootView.findViewById(id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_scope_name;
      TextView tvScopeName = rootView.findViewById(id);
      if (tvScopeName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = rootView.findViewById(id);
      if (tvTimeName == null) {
        break missingId;
      }

      // The root cast happens here rather than at the top, so an absent child is reported before a
      // wrong root type.
      return new ItemPhotoBinding((ConstraintLayout) rootView, btnLeft, btnRight, clName, clScope,
          clSize, clTime, imgName, imgPhoto, imgScope, imgSize, imgTime, tvName, tvScope,
          tvScopeName, tvSize, tvTime, tvTimeName);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the ID is not known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
