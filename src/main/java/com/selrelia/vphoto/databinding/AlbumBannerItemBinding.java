/*
 * Wraps the views of the album_banner_item layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds the four child views by ID, checks that each one is present, and stores them
 * with the root LinearLayout. bind can also be called on a tree that was inflated elsewhere.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumBannerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout whose top-level
   * view has another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bannerAddress;

  @NonNull
  public final Button delete;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final Button upload;

  /**
   * Private, so bind is the only way to build one, and every field is set from a successful
   * lookup.
   */
  private AlbumBannerItemBinding(@NonNull LinearLayout rootView, @NonNull EditText bannerAddress,
      @NonNull Button delete, @NonNull RelativeLayout img, @NonNull Button upload) {
    this.rootView = rootView;
    this.bannerAddress = bannerAddress;
    this.delete = delete;
    this.img = img;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent. A non-null parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.album_banner_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if banner_address is found but delete is not, the error names the
    // delete ID.
    missingId: {
      id = R.id.banner_address;
      EditText bannerAddress = rootView.findViewById(id);
      if (bannerAddress == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null.
      return new AlbumBannerItemBinding((LinearLayout) rootView, bannerAddress, delete, img,
          upload);
    }
    // getResourceName turns the int ID into readable "package:type/entry" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
