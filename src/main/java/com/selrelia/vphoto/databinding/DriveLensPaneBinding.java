/*
 * Binds the drive_lens_pane layout, a LinearLayout holding six image buttons named far 1 to 3 and
 * near 1 to 3, to typed fields. inflate creates the tree and passes its root to bind. bind looks
 * the buttons up from far1 to far3, then near1 to near3, and throws naming the first id not found.
 * Otherwise it builds the binding with all six.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class DriveLensPaneBinding implements ViewBinding {
  /**
   * Root LinearLayout, the same object bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton driveFocusFar1;

  @NonNull
  public final ImageButton driveFocusFar2;

  @NonNull
  public final ImageButton driveFocusFar3;

  @NonNull
  public final ImageButton driveFocusNear1;

  @NonNull
  public final ImageButton driveFocusNear2;

  @NonNull
  public final ImageButton driveFocusNear3;

  /**
   * Private, so each instance comes from bind with all six buttons already confirmed non-null.
   */
  private DriveLensPaneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton driveFocusFar1, @NonNull ImageButton driveFocusFar2,
      @NonNull ImageButton driveFocusFar3, @NonNull ImageButton driveFocusNear1,
      @NonNull ImageButton driveFocusNear2, @NonNull ImageButton driveFocusNear3) {
    this.rootView = rootView;
    this.driveFocusFar1 = driveFocusFar1;
    this.driveFocusFar2 = driveFocusFar2;
    this.driveFocusFar3 = driveFocusFar3;
    this.driveFocusNear1 = driveFocusNear1;
    this.driveFocusNear2 = driveFocusNear2;
    this.driveFocusNear3 = driveFocusNear3;
  }

  /**
   * Returns the root typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached; the caller adds it to a container.
   */
  @NonNull
  public static DriveLensPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that inflate returns this layout's root, which bind casts; the
   * parent only shapes its layout parameters.
   */
  @NonNull
  public static DriveLensPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_lens_pane, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveLensPaneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set.
    missingId: {
      // Since the block exits at the first null, if driveFocusFar2 and driveFocusNear1 are both
      // absent, only driveFocusFar2 appears in the message.
      id = R.id.driveFocusFar1;
      ImageButton driveFocusFar1 = rootView.findViewById(id);
      if (driveFocusFar1 == null) {
        break missingId;
      }

      id = R.id.driveFocusFar2;
      ImageButton driveFocusFar2 = rootView.findViewById(id);
      if (driveFocusFar2 == null) {
        break missingId;
      }

      id = R.id.driveFocusFar3;
      ImageButton driveFocusFar3 = rootView.findViewById(id);
      if (driveFocusFar3 == null) {
        break missingId;
      }

      id = R.id.driveFocusNear1;
      ImageButton driveFocusNear1 = rootView.findViewById(id);
      if (driveFocusNear1 == null) {
        break missingId;
      }

      id = R.id.driveFocusNear2;
      ImageButton driveFocusNear2 = rootView.findViewById(id);
      if (driveFocusNear2 == null) {
        break missingId;
      }

      id = R.id.driveFocusNear3;
      ImageButton driveFocusNear3 = rootView.findViewById(id);
      if (driveFocusNear3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // buttons were found.
      return new DriveLensPaneBinding((LinearLayout) rootView, driveFocusFar1, driveFocusFar2,
          driveFocusFar3, driveFocusNear1, driveFocusNear2, driveFocusNear3);
    }
    // The int id is converted to its resource name so the exception states which button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
