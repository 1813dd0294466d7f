/*
 * Binds the shoot_upload_item_head layout. inflate builds the tree from that resource, and bind
 * resolves its ImageView and TextView children by id before wrapping them, with the LinearLayout
 * root, in a holder whose fields are final. A missing child stops binding with a
 * NullPointerException that names its resource id, so bind never returns a partly filled holder.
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

public final class ShootUploadItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final TextView tvHeadText;

  private ShootUploadItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectImage, @NonNull TextView tvHeadText) {
    this.rootView = rootView;
    this.ivSelectImage = ivSelectImage;
    this.tvHeadText = tvHeadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootUploadItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that root is the inflated head row itself. Attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.shoot_upload_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadItemHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // iv_select_image is checked before tv_head_text, so if both are absent only iv_select_image
    // appears in the message.
    missingId: {
      id = R.id.iv_select_image;
      ImageView ivSelectImage = rootView.findViewById(id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_head_text;
      TextView tvHeadText = rootView.findViewById(id);
      if (tvHeadText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new ShootUploadItemHeadBinding((LinearLayout) rootView, ivSelectImage, tvHeadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
