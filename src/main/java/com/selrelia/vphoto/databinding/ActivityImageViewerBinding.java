/*
 * Holds typed references to the ten child views of the activity_image_viewer layout: two buttons,
 * a back image, a title bar, a linear container, a photo list, three text views and a ViewPager2.
 * Either inflate overload creates the tree and passes its root to bind. bind checks the ids in
 * declaration order and throws a NullPointerException naming the first absent one; otherwise it
 * builds the binding through the private constructor. The fields are final and assigned only after
 * every check passes, so callers can use each one without a null test.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrelia.vphoto.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to ConstraintLayout, so a different
   * top-level type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpBigPhoto;

  /**
   * Only bind calls this, after confirming all ten views exist. The constructor just stores the
   * references.
   */
  private ActivityImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitleBar, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvAuthor, @NonNull TextView tvFileName,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpBigPhoto) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivBack = ivBack;
    this.layoutTitleBar = layoutTitleBar;
    this.linearLayout = linearLayout;
    this.rvPhotos = rvPhotos;
    this.tvAuthor = tvAuthor;
    this.tvFileName = tvFileName;
    this.tvTitle = tvTitle;
    this.vpBigPhoto = vpBigPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params; the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that a given parent only shapes the layout params. The addView
    // below is then the single attach step.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids below rootView. A view under the right id but of
   * another class throws ClassCastException at its cast.
   */
  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error names the first one missing.
    int id;
    // A failed lookup breaks out of this block past the return. The throw then reports the id left
    // in id, which is the first missing view in this order.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = (Button) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = (Button) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // The id is linearLayout, used as it stands. A view with this id is still required like the
      // others.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = (RecyclerView) rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check. The view must be an androidx ViewPager2, or the cast fails.
      id = R.id.vp_big_photo;
      ViewPager2 vpBigPhoto = (ViewPager2) rootView.findViewById(id);
      if (vpBigPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityImageViewerBinding((ConstraintLayout) rootView, btnLeft, btnRight, ivBack,
          layoutTitleBar, linearLayout, rvPhotos, tvAuthor, tvFileName, tvTitle, vpBigPhoto);
    }
    // Converts the numeric id to its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
