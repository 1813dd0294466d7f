/*
 * Holds the RelativeLayout root of shoot_upload_item_layout and seven child views: one
 * SquareImageView, three ImageViews, two TextViews and a ProgressBar. inflate creates the tree
 * from the resource and passes its top view to bind. bind resolves every child by id in sequence
 * and only then calls the private constructor, so a returned holder has all seven fields non-null.
 * The first missing id aborts binding with a NullPointerException that names it.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.moudle_base.view.SquareImageView;
import com.selrelia.vphoto.R;

public final class ShootUploadItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this from findViewById, so a view under shoot_pic_image whose class is not
   * SquareImageView makes that assignment throw ClassCastException; the same holds for every typed
   * field below.
   */
  @NonNull
  public final SquareImageView shootPicImage;

  @NonNull
  public final TextView shootPicName;

  @NonNull
  public final ImageView shootRoundSelect;

  @NonNull
  public final TextView shootSendFileType;

  @NonNull
  public final ProgressBar shootSendProgressBar;

  @NonNull
  public final ImageView shootUploadIcon;

  @NonNull
  public final ImageView shootVideoImage;

  private ShootUploadItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView shootPicImage, @NonNull TextView shootPicName,
      @NonNull ImageView shootRoundSelect, @NonNull TextView shootSendFileType,
      @NonNull ProgressBar shootSendProgressBar, @NonNull ImageView shootUploadIcon,
      @NonNull ImageView shootVideoImage) {
    this.rootView = rootView;
    this.shootPicImage = shootPicImage;
    this.shootPicName = shootPicName;
    this.shootRoundSelect = shootRoundSelect;
    this.shootSendFileType = shootSendFileType;
    this.shootSendProgressBar = shootSendProgressBar;
    this.shootUploadIcon = shootUploadIcon;
    this.shootVideoImage = shootVideoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, so its children are the views held in the fields.
    return rootView;
  }

  @NonNull
  public static ShootUploadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's RelativeLayout itself, which bind
    // casts. With true, LayoutInflater would return parent instead. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.shoot_upload_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups run in field order, and each overwrites id before its findViewById, so the
    // message code below reports the lookup that just failed. Example: if shoot_send_progress_bar
    // is absent, the first four lookups succeed, id holds R.id.shoot_send_progress_bar at the
    // break, and the last two views are never searched.
    missingId: {
      id = R.id.shoot_pic_image;
      SquareImageView shootPicImage = rootView.findViewById(id);
      if (shootPicImage == null) {
        break missingId;
      }

      id = R.id.shoot_pic_name;
      TextView shootPicName = rootView.findViewById(id);
      if (shootPicName == null) {
        break missingId;
      }

      id = R.id.shoot_round_select;
      ImageView shootRoundSelect = rootView.findViewById(id);
      if (shootRoundSelect == null) {
        break missingId;
      }

      id = R.id.shoot_send_file_type;
      TextView shootSendFileType = rootView.findViewById(id);
      if (shootSendFileType == null) {
        break missingId;
      }

      id = R.id.shoot_send_progress_bar;
      ProgressBar shootSendProgressBar = rootView.findViewById(id);
      if (shootSendProgressBar == null) {
        break missingId;
      }

      id = R.id.shoot_upload_icon;
      ImageView shootUploadIcon = rootView.findViewById(id);
      if (shootUploadIcon == null) {
        break missingId;
      }

      id = R.id.shoot_video_image;
      ImageView shootVideoImage = rootView.findViewById(id);
      if (shootVideoImage == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new ShootUploadItemLayoutBinding((RelativeLayout) rootView, shootPicImage,
          shootPicName, shootRoundSelect, shootSendFileType, shootSendProgressBar, shootUploadIcon,
          shootVideoImage);
    }
    // Converts the failing int id to its package:type/entry name, so the exception text names the
    // layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
