/*
 * Gives typed access to the views of the album_lanchpage layout, whose root is a LinearLayout. The
 * views include a Switch, an ImageView, a Button, an EditText and containers named one, two and
 * three. The inflate overloads create the tree and pass its root to bind. bind looks up the seven
 * children in a fixed order and builds the binding only when all exist. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumLanchpageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the bound view, so a root of another type throws
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform Switch. The view under album_switch must be one or the assignment from findViewById
   * fails with ClassCastException.
   */
  @NonNull
  public final Switch albumSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText text;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final LinearLayout two;

  /**
   * Stores the references bind found; none of them can be null here.
   */
  private AlbumLanchpageBinding(@NonNull LinearLayout rootView, @NonNull Switch albumSwitch,
      @NonNull ImageView ivBack, @NonNull LinearLayout one, @NonNull Button save,
      @NonNull EditText text, @NonNull RelativeLayout three, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.albumSwitch = albumSwitch;
    this.ivBack = ivBack;
    this.one = one;
    this.save = save;
    this.text = text;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumLanchpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumLanchpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, which bind wraps; the optional
    // parent only supplies layout parameters. If attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.album_lanchpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumLanchpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before searching, and a null result breaks straight to the error
    // path. For example, if album_switch, iv_back and one are found but save is missing, the error
    // names save and text, three and two are never looked up.
    missingId: {
      id = R.id.album_switch;
      Switch albumSwitch = rootView.findViewById(id);
      if (albumSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.three;
      RelativeLayout three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every field of the new binding is
      // non-null.
      return new AlbumLanchpageBinding((LinearLayout) rootView, albumSwitch, ivBack, one, save,
          text, three, two);
    }
    // getResourceName turns the failing int ID into "package:type/entry" text so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
