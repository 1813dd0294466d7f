/*
 * Holds typed references to the views of the properties grid layout, whose root is a TableLayout.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or hand an already inflated root straight to bind. bind looks up thirteen PropertyToggle
 * views and one ImageView by id in a fixed order, and builds the binding only once every one of
 * them is found. The first missing view stops the lookups and raises a NullPointerException that
 * names its resource. All fields are final and set once in the private constructor, so a binding
 * never changes after bind returns it.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.PropertyToggle;

public final class PropertiesGridBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the passed view to TableLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final PropertyToggle apertureValueToggle;

  @NonNull
  public final PropertyToggle colorTemperatureToggle;

  @NonNull
  public final PropertyToggle driveLensToggle;

  @NonNull
  public final PropertyToggle exposureCompensationToggle;

  @NonNull
  public final PropertyToggle focusMeteringModeToggle;

  @NonNull
  public final PropertyToggle focusPointsToggle;

  @NonNull
  public final PropertyToggle histogramToggle;

  @NonNull
  public final PropertyToggle isoSpeedToggle;

  @NonNull
  public final PropertyToggle liveViewToggle;

  @NonNull
  public final PropertyToggle meteringModeToggle;

  @NonNull
  public final PropertyToggle pictureStyleToggle;

  /**
   * The only field that is a plain ImageView rather than a PropertyToggle.
   */
  @NonNull
  public final ImageView shootingModeView;

  @NonNull
  public final PropertyToggle shutterSpeedToggle;

  @NonNull
  public final PropertyToggle whitebalanceToggle;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private PropertiesGridBinding(@NonNull TableLayout rootView,
      @NonNull PropertyToggle apertureValueToggle, @NonNull PropertyToggle colorTemperatureToggle,
      @NonNull PropertyToggle driveLensToggle, @NonNull PropertyToggle exposureCompensationToggle,
      @NonNull PropertyToggle focusMeteringModeToggle, @NonNull PropertyToggle focusPointsToggle,
      @NonNull PropertyToggle histogramToggle, @NonNull PropertyToggle isoSpeedToggle,
      @NonNull PropertyToggle liveViewToggle, @NonNull PropertyToggle meteringModeToggle,
      @NonNull PropertyToggle pictureStyleToggle, @NonNull ImageView shootingModeView,
      @NonNull PropertyToggle shutterSpeedToggle, @NonNull PropertyToggle whitebalanceToggle) {
    this.rootView = rootView;
    this.apertureValueToggle = apertureValueToggle;
    this.colorTemperatureToggle = colorTemperatureToggle;
    this.driveLensToggle = driveLensToggle;
    this.exposureCompensationToggle = exposureCompensationToggle;
    this.focusMeteringModeToggle = focusMeteringModeToggle;
    this.focusPointsToggle = focusPointsToggle;
    this.histogramToggle = histogramToggle;
    this.isoSpeedToggle = isoSpeedToggle;
    this.liveViewToggle = liveViewToggle;
    this.meteringModeToggle = meteringModeToggle;
    this.pictureStyleToggle = pictureStyleToggle;
    this.shootingModeView = shootingModeView;
    this.shutterSpeedToggle = shutterSpeedToggle;
    this.whitebalanceToggle = whitebalanceToggle;
  }

  /**
   * Returns the view given to bind; whether it has a parent depends on how inflate was called.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.properties_grid, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that the code after the block can name the missing view. For
    // example, if the aperture toggle is found but the colour temperature toggle is not, id holds
    // R.id.colorTemperatureToggle when control breaks out.
    missingId: {
      id = R.id.apertureValueToggle;
      PropertyToggle apertureValueToggle = rootView.findViewById(id);
      if (apertureValueToggle == null) {
        break missingId;
      }

      id = R.id.colorTemperatureToggle;
      PropertyToggle colorTemperatureToggle = rootView.findViewById(id);
      if (colorTemperatureToggle == null) {
        break missingId;
      }

      id = R.id.driveLensToggle;
      PropertyToggle driveLensToggle = rootView.findViewById(id);
      if (driveLensToggle == null) {
        break missingId;
      }

      id = R.id.exposureCompensationToggle;
      PropertyToggle exposureCompensationToggle = rootView.findViewById(id);
      if (exposureCompensationToggle == null) {
        break missingId;
      }

      id = R.id.focusMeteringModeToggle;
      PropertyToggle focusMeteringModeToggle = rootView.findViewById(id);
      if (focusMeteringModeToggle == null) {
        break missingId;
      }

      id = R.id.focusPointsToggle;
      PropertyToggle focusPointsToggle = rootView.findViewById(id);
      if (focusPointsToggle == null) {
        break missingId;
      }

      id = R.id.histogramToggle;
      PropertyToggle histogramToggle = rootView.findViewById(id);
      if (histogramToggle == null) {
        break missingId;
      }

      id = R.id.isoSpeedToggle;
      PropertyToggle isoSpeedToggle = rootView.findViewById(id);
      if (isoSpeedToggle == null) {
        break missingId;
      }

      id = R.id.liveViewToggle;
      PropertyToggle liveViewToggle = rootView.findViewById(id);
      if (liveViewToggle == null) {
        break missingId;
      }

      id = R.id.meteringModeToggle;
      PropertyToggle meteringModeToggle = rootView.findViewById(id);
      if (meteringModeToggle == null) {
        break missingId;
      }

      id = R.id.pictureStyleToggle;
      PropertyToggle pictureStyleToggle = rootView.findViewById(id);
      if (pictureStyleToggle == null) {
        break missingId;
      }

      id = R.id.shootingModeView;
      // findViewById's generic return takes the local's type, here ImageView; a view of another
      // class under this id fails with a ClassCastException.
      ImageView shootingModeView = rootView.findViewById(id);
      if (shootingModeView == null) {
        break missingId;
      }

      id = R.id.shutterSpeedToggle;
      PropertyToggle shutterSpeedToggle = rootView.findViewById(id);
      if (shutterSpeedToggle == null) {
        break missingId;
      }

      id = R.id.whitebalanceToggle;
      PropertyToggle whitebalanceToggle = rootView.findViewById(id);
      if (whitebalanceToggle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of the root to TableLayout
      // happens here, after the lookups.
      return new PropertiesGridBinding((TableLayout) rootView, apertureValueToggle,
          colorTemperatureToggle, driveLensToggle, exposureCompensationToggle,
          focusMeteringModeToggle, focusPointsToggle, histogramToggle, isoSpeedToggle,
          liveViewToggle, meteringModeToggle, pictureStyleToggle, shootingModeView,
          shutterSpeedToggle, whitebalanceToggle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
