/*
 * Binds the shoot_upload_precautions_fragment layout. Its RelativeLayout root contains a
 * LinearLayout, a Button and four TextViews, which this holder exposes as final public fields. The
 * inflate overloads produce the view tree and delegate to bind. bind looks up each id under the
 * root in field order and builds the holder only when all six are found. Otherwise it throws a
 * NullPointerException with the resource name of the first id that came back null, and later ids
 * are left unchecked.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ShootUploadPrecautionsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout container. bind requires only that a view of this type exists under
   * layout_call; it checks nothing about its children.
   */
  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final TextView shootHotLineText;

  @NonNull
  public final Button shootPrecautionsGuideBtn;

  @NonNull
  public final TextView shootPrecautionsGuideScanTypeText;

  @NonNull
  public final TextView shootPrecautionsGuideSetOtgText;

  @NonNull
  public final TextView tvHelp;

  private ShootUploadPrecautionsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCall, @NonNull TextView shootHotLineText,
      @NonNull Button shootPrecautionsGuideBtn, @NonNull TextView shootPrecautionsGuideScanTypeText,
      @NonNull TextView shootPrecautionsGuideSetOtgText, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.layoutCall = layoutCall;
    this.shootHotLineText = shootHotLineText;
    this.shootPrecautionsGuideBtn = shootPrecautionsGuideBtn;
    this.shootPrecautionsGuideScanTypeText = shootPrecautionsGuideScanTypeText;
    this.shootPrecautionsGuideSetOtgText = shootPrecautionsGuideSetOtgText;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, not a copy of the tree.
    return rootView;
  }

  @NonNull
  public static ShootUploadPrecautionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadPrecautionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then attached by hand. This keeps the returned view
    // equal to the layout root that bind needs, while parent, when given, still supplies matching
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shoot_upload_precautions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadPrecautionsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in this order: layout_call, shoot_hot_line_text, shoot_precautions_guide_btn, the
    // two guide texts, then tv_help. If only tv_help is missing, five lookups succeed and the
    // sixth breaks out with id still set to R.id.tv_help.
    missingId: {
      id = R.id.layout_call;
      LinearLayout layoutCall = rootView.findViewById(id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.shoot_hot_line_text;
      TextView shootHotLineText = rootView.findViewById(id);
      if (shootHotLineText == null) {
        break missingId;
      }

      id = R.id.shoot_precautions_guide_btn;
      Button shootPrecautionsGuideBtn = rootView.findViewById(id);
      if (shootPrecautionsGuideBtn == null) {
        break missingId;
      }

      id = R.id.shoot_precautions_guide_scan_type_text;
      TextView shootPrecautionsGuideScanTypeText = rootView.findViewById(id);
      if (shootPrecautionsGuideScanTypeText == null) {
        break missingId;
      }

      id = R.id.shoot_precautions_guide_set_otg_text;
      TextView shootPrecautionsGuideSetOtgText = rootView.findViewById(id);
      if (shootPrecautionsGuideSetOtgText == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      // All six views are non-null here. Casting rootView to RelativeLayout throws
      // ClassCastException if bind was given a view of another type.
      return new ShootUploadPrecautionsFragmentBinding((RelativeLayout) rootView, layoutCall,
          shootHotLineText, shootPrecautionsGuideBtn, shootPrecautionsGuideScanTypeText,
          shootPrecautionsGuideSetOtgText, tvHelp);
    }
    // Runs only after a break. getResourceName resolves the id recorded just before that break,
    // and it throws Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
