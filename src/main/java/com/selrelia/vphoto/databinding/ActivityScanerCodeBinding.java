/*
 * Binds the views of the activity_scaner_code layout, a tree with a RelativeLayout root, to final
 * fields. inflate creates the tree and optionally adds it to a parent, then calls bind. bind finds
 * fourteen required views by id in a fixed order and passes them, with the root, to the private
 * constructor; the first id it cannot find ends the search with a NullPointerException naming that
 * id. One field, captureContainter, is not looked up but is the root itself, so bind fetches
 * fourteen views for fifteen public fields.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityScanerCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomMask;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * Typed as TextView, so the view carrying the imageView1 id in the layout must be a TextView or
   * a subclass, or the assignment in bind throws ClassCastException; imageView2 below follows the
   * same rule.
   */
  @NonNull
  public final TextView imageView1;

  @NonNull
  public final TextView imageView2;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final LinearLayout llScanHelp;

  @NonNull
  public final LinearLayout llScaner;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final ImageView topMask;

  @NonNull
  public final ImageView topOpenpicture;

  private ActivityScanerCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomMask, @NonNull RelativeLayout captureContainter,
      @NonNull RelativeLayout captureCropLayout, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull TextView imageView1,
      @NonNull TextView imageView2, @NonNull ImageView leftMask, @NonNull LinearLayout llScanHelp,
      @NonNull LinearLayout llScaner, @NonNull ImageView rightMask, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView topBack, @NonNull ImageView topMask, @NonNull ImageView topOpenpicture) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.leftMask = leftMask;
    this.llScanHelp = llScanHelp;
    this.llScaner = llScaner;
    this.rightMask = rightMask;
    this.rlTitle = rlTitle;
    this.topBack = topBack;
    this.topMask = topMask;
    this.topOpenpicture = topOpenpicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false so that bind receives the layout's own
   * RelativeLayout. Passing a null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scaner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all of its descendants. Every result is checked for null
   * before the next one, so the first missing id stops the rest, and that id is the one the
   * exception reports.
   */
  @NonNull
  public static ActivityScanerCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_mask;
      ImageView bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      // This step is not a lookup; the root itself becomes this field. The cast runs after only
      // bottom_mask has been checked, so a root that is not a RelativeLayout throws
      // ClassCastException before any later missing view could be reported.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = rootView.findViewById(id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.imageView1;
      TextView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = rootView.findViewById(id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.ll_scan_help;
      LinearLayout llScanHelp = rootView.findViewById(id);
      if (llScanHelp == null) {
        break missingId;
      }

      id = R.id.ll_scaner;
      LinearLayout llScaner = rootView.findViewById(id);
      if (llScaner == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = rootView.findViewById(id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = rootView.findViewById(id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = rootView.findViewById(id);
      if (topMask == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means all fourteen searched views are non-null, so
      // the constructor call below cannot receive a null.
      id = R.id.top_openpicture;
      ImageView topOpenpicture = rootView.findViewById(id);
      if (topOpenpicture == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Many neighbours share a type
      // (the ImageViews, the RelativeLayouts, the two TextViews), so a swapped pair would still
      // compile and would bind the wrong views.
      return new ActivityScanerCodeBinding((RelativeLayout) rootView, bottomMask,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, imageView1, imageView2,
          leftMask, llScanHelp, llScaner, rightMask, rlTitle, topBack, topMask, topOpenpicture);
    }
    // Names the first absent view in full, e.g. "com.selrelia.vphoto:id/top_openpicture" when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
