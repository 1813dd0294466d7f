/*
 * Gives typed access to the twelve child views of the album_create layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and hand its root to bind. bind looks up
 * each required view by ID in a fixed order and stops at the first one that is absent. It either
 * returns a binding with every field non-null or throws NullPointerException naming that ID. The
 * binding only holds references; it sets no text, listeners or visibility.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind performs this cast only after every child
   * lookup succeeds, so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under its matching layout ID when bind ran. The fields
   * are final, so a binding always points at the tree it was built from, and a fresh inflate gives
   * separate views.
   */
  @NonNull
  public final TextView cityContent;

  @NonNull
  public final EditText inputActiveName;

  @NonNull
  public final EditText inputActiveSpace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutChoosing;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView sept2Title;

  @NonNull
  public final LinearLayout spaceCity;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvAddAlbum;

  /**
   * Only stores the references passed in; bind guarantees none of them is null.
   */
  private AlbumCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityContent,
      @NonNull EditText inputActiveName, @NonNull EditText inputActiveSpace,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutChoosing,
      @NonNull LinearLayout nameLayout, @NonNull TextView selectTime, @NonNull TextView sept2Title,
      @NonNull LinearLayout spaceCity, @NonNull LinearLayout spaceLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextView tvAddAlbum) {
    this.rootView = rootView;
    this.cityContent = cityContent;
    this.inputActiveName = inputActiveName;
    this.inputActiveSpace = inputActiveSpace;
    this.ivBack = ivBack;
    this.layoutChoosing = layoutChoosing;
    this.nameLayout = nameLayout;
    this.selectTime = selectTime;
    this.sept2Title = sept2Title;
    this.spaceCity = spaceCity;
    this.spaceLayout = spaceLayout;
    this.timeLayout = timeLayout;
    this.tvAddAlbum = tvAddAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs. A
    // non-null parent is still used to create fitting layout parameters.
    View root = inflater.inflate(R.layout.album_create, parent, false);
    // Adding by hand keeps the result the same whether or not attaching is requested. It requires
    // a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and each one overwrites id first. If several views
    // are missing, only the earliest is reported: with both select_time and time_layout absent,
    // the message names select_time.
    missingId: {
      id = R.id.city_content;
      TextView cityContent = rootView.findViewById(id);
      if (cityContent == null) {
        break missingId;
      }

      id = R.id.input_active_name;
      EditText inputActiveName = rootView.findViewById(id);
      if (inputActiveName == null) {
        break missingId;
      }

      id = R.id.input_active_space;
      EditText inputActiveSpace = rootView.findViewById(id);
      if (inputActiveSpace == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_choosing;
      LinearLayout layoutChoosing = rootView.findViewById(id);
      if (layoutChoosing == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.sept2_title;
      TextView sept2Title = rootView.findViewById(id);
      if (sept2Title == null) {
        break missingId;
      }

      id = R.id.space_city;
      LinearLayout spaceCity = rootView.findViewById(id);
      if (spaceCity == null) {
        break missingId;
      }

      id = R.id.space_layout;
      LinearLayout spaceLayout = rootView.findViewById(id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so a view with this ID elsewhere on
      // screen does not count.
      id = R.id.tvAddAlbum;
      TextView tvAddAlbum = rootView.findViewById(id);
      if (tvAddAlbum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new AlbumCreateBinding((ConstraintLayout) rootView, cityContent, inputActiveName,
          inputActiveSpace, ivBack, layoutChoosing, nameLayout, selectTime, sept2Title, spaceCity,
          spaceLayout, timeLayout, tvAddAlbum);
    }
    // Only reachable by a break from the block, so id always holds a real layout ID that was
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. A mismatch between layout and binding surfaces
    // here rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
