/*
 * Gives typed access to the views of the album_imagegallery layout, whose root is a
 * RelativeLayout. Among them are several TextViews, two LinearLayouts, a RecyclerView and a plain
 * View. The inflate overloads create the tree from that layout and pass it to bind. bind looks up
 * twelve children by ID and returns a binding only when all are present; otherwise it throws
 * NullPointerException naming the first absent ID. Callers then fill and wire the views through
 * these fields.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumImagegalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root only after all lookups pass, so any missing child is
   * reported first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView allAlbum;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout layoutSubtitle;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed as RecyclerView, so the view under recycler_view must be one. The assignment from
   * findViewById's generic result fails with ClassCastException otherwise.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so any widget type under separateLine is accepted without a cast
   * failure.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView starting;

  @NonNull
  public final TextView tvAddAlbum;

  @NonNull
  public final TextView tvSelfCreate;

  @NonNull
  public final TextView tvSelfParticipate;

  @NonNull
  public final TextView unstart;

  /**
   * Stores references only; bind ensures each argument is non-null.
   */
  private AlbumImagegalleryBinding(@NonNull RelativeLayout rootView, @NonNull TextView all,
      @NonNull TextView allAlbum, @NonNull TextView end, @NonNull LinearLayout layoutSubtitle,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull View separateLine, @NonNull TextView starting, @NonNull TextView tvAddAlbum,
      @NonNull TextView tvSelfCreate, @NonNull TextView tvSelfParticipate,
      @NonNull TextView unstart) {
    this.rootView = rootView;
    this.all = all;
    this.allAlbum = allAlbum;
    this.end = end;
    this.layoutSubtitle = layoutSubtitle;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.separateLine = separateLine;
    this.starting = starting;
    this.tvAddAlbum = tvAddAlbum;
    this.tvSelfCreate = tvSelfCreate;
    this.tvSelfParticipate = tvSelfParticipate;
    this.unstart = unstart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumImagegalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumImagegalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent. The parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.album_imagegallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumImagegalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, and a null result breaks out of the block with id
    // still set. For example, if all through starting are found but tvAddAlbum is missing, the
    // message names tvAddAlbum and the later IDs are never checked.
    missingId: {
      id = R.id.all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allAlbum;
      TextView allAlbum = rootView.findViewById(id);
      if (allAlbum == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.layoutSubtitle;
      LinearLayout layoutSubtitle = rootView.findViewById(id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // IDs mix forms such as recycler_view and layoutSubtitle. Each must match the layout's ID
      // exactly or bind fails here at run time.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separateLine;
      // findViewById searches only rootView and its descendants, so matching IDs in other layouts,
      // such as tvAddAlbum, do not clash.
      View separateLine = rootView.findViewById(id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.starting;
      TextView starting = rootView.findViewById(id);
      if (starting == null) {
        break missingId;
      }

      id = R.id.tvAddAlbum;
      TextView tvAddAlbum = rootView.findViewById(id);
      if (tvAddAlbum == null) {
        break missingId;
      }

      id = R.id.tvSelfCreate;
      TextView tvSelfCreate = rootView.findViewById(id);
      if (tvSelfCreate == null) {
        break missingId;
      }

      id = R.id.tvSelfParticipate;
      TextView tvSelfParticipate = rootView.findViewById(id);
      if (tvSelfParticipate == null) {
        break missingId;
      }

      id = R.id.unstart;
      TextView unstart = rootView.findViewById(id);
      if (unstart == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null.
      return new AlbumImagegalleryBinding((RelativeLayout) rootView, all, allAlbum, end,
          layoutSubtitle, layoutTitle, recyclerView, separateLine, starting, tvAddAlbum,
          tvSelfCreate, tvSelfParticipate, unstart);
    }
    // id holds the ID whose lookup broke out; getResourceName renders it as "package:type/entry"
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
