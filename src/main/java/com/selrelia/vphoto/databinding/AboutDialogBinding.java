/*
 * Binds the views of the about_dialog layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload, which passes
 * the new root to bind, or hands an already inflated root to bind directly. bind looks up five
 * child views by id and throws if any is absent, so a constructed binding always holds non-null
 * views.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AboutDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView aboutDialogCopyright;

  public final ImageView aboutDialogIcon;

  public final TextView aboutDialogMessage;

  public final TextView aboutDialogTitle;

  public final TextView aboutDialogVersion;

  private AboutDialogBinding(LinearLayout rootView, TextView aboutDialogCopyright,
      ImageView aboutDialogIcon, TextView aboutDialogMessage, TextView aboutDialogTitle,
      TextView aboutDialogVersion) {
    this.rootView = rootView;
    this.aboutDialogCopyright = aboutDialogCopyright;
    this.aboutDialogIcon = aboutDialogIcon;
    this.aboutDialogMessage = aboutDialogMessage;
    this.aboutDialogTitle = aboutDialogTitle;
    this.aboutDialogVersion = aboutDialogVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the parent still lets the root's layout params be
    // built for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.about_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break leaves this block before the return and falls through to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.about_dialog_copyright;
      TextView aboutDialogCopyright = (TextView) rootView.findViewById(id);
      if (aboutDialogCopyright == null) {
        break missingId;
      }

      id = R.id.about_dialog_icon;
      ImageView aboutDialogIcon = (ImageView) rootView.findViewById(id);
      if (aboutDialogIcon == null) {
        break missingId;
      }

      id = R.id.about_dialog_message;
      TextView aboutDialogMessage = (TextView) rootView.findViewById(id);
      if (aboutDialogMessage == null) {
        break missingId;
      }

      id = R.id.about_dialog_title;
      TextView aboutDialogTitle = (TextView) rootView.findViewById(id);
      if (aboutDialogTitle == null) {
        break missingId;
      }

      id = R.id.about_dialog_version;
      TextView aboutDialogVersion = (TextView) rootView.findViewById(id);
      if (aboutDialogVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutDialogBinding((LinearLayout) rootView, aboutDialogCopyright, aboutDialogIcon,
          aboutDialogMessage, aboutDialogTitle, aboutDialogVersion);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
