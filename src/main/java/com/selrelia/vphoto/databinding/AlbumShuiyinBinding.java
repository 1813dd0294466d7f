/*
 * Binds the fifteen child views of the album_shuiyin layout to typed fields: three buttons, four
 * seek bars, four text views, two image views, one RelativeLayout and one LinearLayout. inflate
 * builds the tree and calls bind. bind finds each view by id in a fixed order and either
 * constructs the binding with all of them or throws, naming the first id it could not find.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumShuiyinBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as a RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView etFour;

  @NonNull
  public final TextView etOne;

  @NonNull
  public final TextView etThree;

  @NonNull
  public final TextView etTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout relativelayoutImageview;

  @NonNull
  public final SeekBar sbFour;

  @NonNull
  public final SeekBar sbOne;

  @NonNull
  public final SeekBar sbThree;

  @NonNull
  public final SeekBar sbTwo;

  @NonNull
  public final LinearLayout six;

  /**
   * Reached only from bind, after every argument has been null-checked.
   */
  private AlbumShuiyinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPreview,
      @NonNull Button btnSave, @NonNull Button btnUpload, @NonNull TextView etFour,
      @NonNull TextView etOne, @NonNull TextView etThree, @NonNull TextView etTwo,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull RelativeLayout relativelayoutImageview, @NonNull SeekBar sbFour,
      @NonNull SeekBar sbOne, @NonNull SeekBar sbThree, @NonNull SeekBar sbTwo,
      @NonNull LinearLayout six) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.relativelayoutImageview = relativelayoutImageview;
    this.sbFour = sbFour;
    this.sbOne = sbOne;
    this.sbThree = sbThree;
    this.sbTwo = sbTwo;
    this.six = six;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static AlbumShuiyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached even when attaching, so that inflate returns the layout's own root for
   * bind and not the parent.
   */
  @NonNull
  public static AlbumShuiyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_shuiyin, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumShuiyinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks to the code after this block, skipping the return, with id naming
    // the view that was not found.
    missingId: {
      // Order is alphabetical by id name, so if sb_one and six are both missing, only sb_one is
      // reported.
      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_four;
      TextView etFour = rootView.findViewById(id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.et_one;
      TextView etOne = rootView.findViewById(id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      TextView etThree = rootView.findViewById(id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      TextView etTwo = rootView.findViewById(id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.relativelayout_imageview;
      RelativeLayout relativelayoutImageview = rootView.findViewById(id);
      if (relativelayoutImageview == null) {
        break missingId;
      }

      id = R.id.sb_four;
      SeekBar sbFour = rootView.findViewById(id);
      if (sbFour == null) {
        break missingId;
      }

      id = R.id.sb_one;
      SeekBar sbOne = rootView.findViewById(id);
      if (sbOne == null) {
        break missingId;
      }

      id = R.id.sb_three;
      SeekBar sbThree = rootView.findViewById(id);
      if (sbThree == null) {
        break missingId;
      }

      id = R.id.sb_two;
      SeekBar sbTwo = rootView.findViewById(id);
      if (sbTwo == null) {
        break missingId;
      }

      id = R.id.six;
      LinearLayout six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a RelativeLayout, regardless
      // of its children.
      return new AlbumShuiyinBinding((RelativeLayout) rootView, btnPreview, btnSave, btnUpload,
          etFour, etOne, etThree, etTwo, ivBack, ivImage, relativelayoutImageview, sbFour, sbOne,
          sbThree, sbTwo, six);
    }
    // The message names the resource, e.g. "com.selrelia.vphoto:id/btn_preview", not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever returned with a missing view; the first absence ends the call with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
