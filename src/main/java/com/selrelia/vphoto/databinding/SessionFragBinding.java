/*
 * Binds a LinearLayout root holding a battery icon, exposure and focus-mode texts, a focus button,
 * a take-picture button and an optional available-shots text. bind looks each view up by id. The
 * five required views end the labelled block on the first null, which leads to a
 * NullPointerException naming that id; availableShotsText is stored even when it is null. Both
 * inflate overloads go through bind, so the same checks apply whether the layout is freshly
 * inflated or supplied by the caller.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class SessionFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever the bound layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final TextView availableShotsText;

  @NonNull
  public final ImageView batteryLevelIcon;

  @NonNull
  public final TextView exposureIndicatorText;

  @NonNull
  public final Button focusBtn;

  @NonNull
  public final TextView focusModeText;

  @NonNull
  public final Button takePictureBtn;

  private SessionFragBinding(@NonNull LinearLayout rootView, @Nullable TextView availableShotsText,
      @NonNull ImageView batteryLevelIcon, @NonNull TextView exposureIndicatorText,
      @NonNull Button focusBtn, @NonNull TextView focusModeText, @NonNull Button takePictureBtn) {
    this.rootView = rootView;
    this.availableShotsText = availableShotsText;
    this.batteryLevelIcon = batteryLevelIcon;
    this.exposureIndicatorText = exposureIndicatorText;
    this.focusBtn = focusBtn;
    this.focusModeText = focusModeText;
    this.takePictureBtn = takePictureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself is returned and can be passed to bind.
    View root = inflater.inflate(R.layout.session_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The optional lookup does not assign id, so id is first set at the battery icon; a break can
    // therefore only happen once id holds a required view's id.
    missingId: {
      // Optional view: may be absent in some layout variants.
      TextView availableShotsText = rootView.findViewById(R.id.availableShotsText);

      id = R.id.batteryLevelIcon;
      ImageView batteryLevelIcon = rootView.findViewById(id);
      if (batteryLevelIcon == null) {
        break missingId;
      }

      id = R.id.exposureIndicatorText;
      TextView exposureIndicatorText = rootView.findViewById(id);
      if (exposureIndicatorText == null) {
        break missingId;
      }

      id = R.id.focusBtn;
      Button focusBtn = rootView.findViewById(id);
      if (focusBtn == null) {
        break missingId;
      }

      id = R.id.focusModeText;
      TextView focusModeText = rootView.findViewById(id);
      if (focusModeText == null) {
        break missingId;
      }

      id = R.id.takePictureBtn;
      Button takePictureBtn = rootView.findViewById(id);
      if (takePictureBtn == null) {
        break missingId;
      }

      // availableShotsText is passed through even when null; only the five required views are
      // guaranteed non-null here.
      return new SessionFragBinding((LinearLayout) rootView, availableShotsText, batteryLevelIcon,
          exposureIndicatorText, focusBtn, focusModeText, takePictureBtn);
    }
    // Reports the first required view that was not found, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
