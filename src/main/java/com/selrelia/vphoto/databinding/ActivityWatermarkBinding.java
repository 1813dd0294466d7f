/*
 * Gives typed access to the views of the activity_watermark layout, so callers do not look them up
 * by id themselves. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * the views one by one in a fixed order and stops at the first that is absent. Only when all are
 * present does it build the binding through the private constructor. The resulting object stores
 * final references and performs no further lookups.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds thirty-five child view references besides the root, all of them required. A layout that
 * lacks any one of these ids cannot be bound at all.
 */
public final class ActivityWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever widget class carries this id in the layout is accepted,
   * and the lookup for it cannot fail with a cast error.
   */
  @NonNull
  public final View addAlpha;

  @NonNull
  public final View addMarginHor;

  @NonNull
  public final View addMarginVertical;

  @NonNull
  public final View addSize;

  /**
   * Buttons are found by id only. bind sets no listeners and no state on them.
   */
  @NonNull
  public final Button btnDark;

  @NonNull
  public final Button btnLight;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSave;

  /**
   * Nested ConstraintLayouts are separate from the root. Their ids are looked up like any other
   * child, and neither is checked against the root.
   */
  @NonNull
  public final ConstraintLayout clImgContainer;

  @NonNull
  public final ConstraintLayout clTypeContainer;

  @NonNull
  public final ImageView imgPic;

  /**
   * Two separate RecyclerViews with distinct ids, each looked up independently. Swapping their ids
   * in the layout would swap these fields without any error.
   */
  @NonNull
  public final RecyclerView recyclerWatermark;

  @NonNull
  public final RecyclerView recyclerWatermarkList;

  /**
   * Like the add fields, the reduce fields are plain View, so any widget type with this id
   * satisfies bind.
   */
  @NonNull
  public final View reduceAlpha;

  @NonNull
  public final View reduceMarginHor;

  @NonNull
  public final View reduceMarginVertical;

  @NonNull
  public final View reduceSize;

  /**
   * A refresh container from the scwang smartrefresh library that is imported above. A view with
   * this id that is of a different class makes bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshWatermark;

  /**
   * bind only locates the SeekBars. Their range and progress come from the layout and from code
   * using the binding, and nothing here links them to the progress or title TextViews.
   */
  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final SeekBar sbMarginHor;

  @NonNull
  public final SeekBar sbMarginVertical;

  @NonNull
  public final SeekBar sbSize;

  /**
   * The ScrollView is found by id anywhere below the root, so it may itself contain other views
   * that are bound here.
   */
  @NonNull
  public final ScrollView scrollWatermarkAdd;

  @NonNull
  public final TextView tvAddWatermark;

  @NonNull
  public final TextView tvAlphaProgress;

  @NonNull
  public final TextView tvAlphaTitle;

  @NonNull
  public final TextView tvMarginHorProgress;

  @NonNull
  public final TextView tvMarginHorTitle;

  @NonNull
  public final TextView tvMarginVerticalProgress;

  @NonNull
  public final TextView tvMarginVerticalTitle;

  @NonNull
  public final TextView tvSizeProgress;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvWatermarkLibrary;

  /**
   * Plain View like the add and reduce fields, so its concrete widget type in the layout does not
   * matter to bind.
   */
  @NonNull
  public final View typeTips;

  @NonNull
  public final View viewCutLine;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * a null check. The constructor stores the references and validates nothing.
   */
  private ActivityWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull View addAlpha,
      @NonNull View addMarginHor, @NonNull View addMarginVertical, @NonNull View addSize,
      @NonNull Button btnDark, @NonNull Button btnLight, @NonNull Button btnPreview,
      @NonNull Button btnSave, @NonNull ConstraintLayout clImgContainer,
      @NonNull ConstraintLayout clTypeContainer, @NonNull ImageView imgPic,
      @NonNull RecyclerView recyclerWatermark, @NonNull RecyclerView recyclerWatermarkList,
      @NonNull View reduceAlpha, @NonNull View reduceMarginHor, @NonNull View reduceMarginVertical,
      @NonNull View reduceSize, @NonNull SmartRefreshLayout refreshWatermark,
      @NonNull SeekBar sbAlpha, @NonNull SeekBar sbMarginHor, @NonNull SeekBar sbMarginVertical,
      @NonNull SeekBar sbSize, @NonNull ScrollView scrollWatermarkAdd,
      @NonNull TextView tvAddWatermark, @NonNull TextView tvAlphaProgress,
      @NonNull TextView tvAlphaTitle, @NonNull TextView tvMarginHorProgress,
      @NonNull TextView tvMarginHorTitle, @NonNull TextView tvMarginVerticalProgress,
      @NonNull TextView tvMarginVerticalTitle, @NonNull TextView tvSizeProgress,
      @NonNull TextView tvSizeTitle, @NonNull TextView tvWatermarkLibrary, @NonNull View typeTips,
      @NonNull View viewCutLine) {
    this.rootView = rootView;
    this.addAlpha = addAlpha;
    this.addMarginHor = addMarginHor;
    this.addMarginVertical = addMarginVertical;
    this.addSize = addSize;
    this.btnDark = btnDark;
    this.btnLight = btnLight;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.clImgContainer = clImgContainer;
    this.clTypeContainer = clTypeContainer;
    this.imgPic = imgPic;
    this.recyclerWatermark = recyclerWatermark;
    this.recyclerWatermarkList = recyclerWatermarkList;
    this.reduceAlpha = reduceAlpha;
    this.reduceMarginHor = reduceMarginHor;
    this.reduceMarginVertical = reduceMarginVertical;
    this.reduceSize = reduceSize;
    this.refreshWatermark = refreshWatermark;
    this.sbAlpha = sbAlpha;
    this.sbMarginHor = sbMarginHor;
    this.sbMarginVertical = sbMarginVertical;
    this.sbSize = sbSize;
    this.scrollWatermarkAdd = scrollWatermarkAdd;
    this.tvAddWatermark = tvAddWatermark;
    this.tvAlphaProgress = tvAlphaProgress;
    this.tvAlphaTitle = tvAlphaTitle;
    this.tvMarginHorProgress = tvMarginHorProgress;
    this.tvMarginHorTitle = tvMarginHorTitle;
    this.tvMarginVerticalProgress = tvMarginVerticalProgress;
    this.tvMarginVerticalTitle = tvMarginVerticalTitle;
    this.tvSizeProgress = tvSizeProgress;
    this.tvSizeTitle = tvSizeTitle;
    this.tvWatermarkLibrary = tvWatermarkLibrary;
    this.typeTips = typeTips;
    this.viewCutLine = viewCutLine;
  }

  /**
   * Returns the exact root view that bind was given, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent. If a
    // parent is given, it is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_watermark, parent, false);
    // Attachment happens manually here. A true attachToParent with a null parent fails at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A lookup that fails leaves id set to that view's id and breaks out of this labelled block.
    // The return is skipped and control goes to the throw after the block.
    missingId: {
      id = R.id.add_alpha;
      // findViewById searches the whole subtree under rootView, including rootView itself. A View
      // local never triggers a cast failure.
      View addAlpha = rootView.findViewById(id);
      if (addAlpha == null) {
        break missingId;
      }

      id = R.id.add_margin_hor;
      View addMarginHor = rootView.findViewById(id);
      if (addMarginHor == null) {
        break missingId;
      }

      id = R.id.add_margin_vertical;
      View addMarginVertical = rootView.findViewById(id);
      if (addMarginVertical == null) {
        break missingId;
      }

      id = R.id.add_size;
      View addSize = rootView.findViewById(id);
      if (addSize == null) {
        break missingId;
      }

      id = R.id.btn_dark;
      // The result is cast to the declared local type. A non-Button view with this id throws
      // ClassCastException instead of reaching the missing-view report.
      Button btnDark = rootView.findViewById(id);
      if (btnDark == null) {
        break missingId;
      }

      id = R.id.btn_light;
      Button btnLight = rootView.findViewById(id);
      if (btnLight == null) {
        break missingId;
      }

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

      id = R.id.cl_img_container;
      ConstraintLayout clImgContainer = rootView.findViewById(id);
      if (clImgContainer == null) {
        break missingId;
      }

      id = R.id.cl_type_container;
      ConstraintLayout clTypeContainer = rootView.findViewById(id);
      if (clTypeContainer == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.recycler_watermark;
      RecyclerView recyclerWatermark = rootView.findViewById(id);
      if (recyclerWatermark == null) {
        break missingId;
      }

      id = R.id.recycler_watermark_list;
      RecyclerView recyclerWatermarkList = rootView.findViewById(id);
      if (recyclerWatermarkList == null) {
        break missingId;
      }

      id = R.id.reduce_alpha;
      View reduceAlpha = rootView.findViewById(id);
      if (reduceAlpha == null) {
        break missingId;
      }

      id = R.id.reduce_margin_hor;
      View reduceMarginHor = rootView.findViewById(id);
      if (reduceMarginHor == null) {
        break missingId;
      }

      id = R.id.reduce_margin_vertical;
      View reduceMarginVertical = rootView.findViewById(id);
      if (reduceMarginVertical == null) {
        break missingId;
      }

      id = R.id.reduce_size;
      View reduceSize = rootView.findViewById(id);
      if (reduceSize == null) {
        break missingId;
      }

      id = R.id.refresh_watermark;
      // This cast can fail the same way if the view with this id is not a SmartRefreshLayout.
      SmartRefreshLayout refreshWatermark = rootView.findViewById(id);
      if (refreshWatermark == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      SeekBar sbAlpha = rootView.findViewById(id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.sb_margin_hor;
      SeekBar sbMarginHor = rootView.findViewById(id);
      if (sbMarginHor == null) {
        break missingId;
      }

      id = R.id.sb_margin_vertical;
      SeekBar sbMarginVertical = rootView.findViewById(id);
      if (sbMarginVertical == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar sbSize = rootView.findViewById(id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.scroll_watermark_add;
      ScrollView scrollWatermarkAdd = rootView.findViewById(id);
      if (scrollWatermarkAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView tvAddWatermark = rootView.findViewById(id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      id = R.id.tv_alpha_progress;
      TextView tvAlphaProgress = rootView.findViewById(id);
      if (tvAlphaProgress == null) {
        break missingId;
      }

      id = R.id.tv_alpha_title;
      TextView tvAlphaTitle = rootView.findViewById(id);
      if (tvAlphaTitle == null) {
        break missingId;
      }

      id = R.id.tv_margin_hor_progress;
      TextView tvMarginHorProgress = rootView.findViewById(id);
      if (tvMarginHorProgress == null) {
        break missingId;
      }

      id = R.id.tv_margin_hor_title;
      TextView tvMarginHorTitle = rootView.findViewById(id);
      if (tvMarginHorTitle == null) {
        break missingId;
      }

      id = R.id.tv_margin_vertical_progress;
      TextView tvMarginVerticalProgress = rootView.findViewById(id);
      if (tvMarginVerticalProgress == null) {
        break missingId;
      }

      id = R.id.tv_margin_vertical_title;
      TextView tvMarginVerticalTitle = rootView.findViewById(id);
      if (tvMarginVerticalTitle == null) {
        break missingId;
      }

      id = R.id.tv_size_progress;
      TextView tvSizeProgress = rootView.findViewById(id);
      if (tvSizeProgress == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = rootView.findViewById(id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark_library;
      TextView tvWatermarkLibrary = rootView.findViewById(id);
      if (tvWatermarkLibrary == null) {
        break missingId;
      }

      id = R.id.type_tips;
      View typeTips = rootView.findViewById(id);
      if (typeTips == null) {
        break missingId;
      }

      id = R.id.view_cut_line;
      // This is the final lookup. A missing view_cut_line is named only when the thirty-four
      // earlier views were all found.
      View viewCutLine = rootView.findViewById(id);
      if (viewCutLine == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view. The root is cast last, so a root that
      // is not a ConstraintLayout throws ClassCastException only after the children have passed.
      return new ActivityWatermarkBinding((ConstraintLayout) rootView, addAlpha, addMarginHor,
          addMarginVertical, addSize, btnDark, btnLight, btnPreview, btnSave, clImgContainer,
          clTypeContainer, imgPic, recyclerWatermark, recyclerWatermarkList, reduceAlpha,
          reduceMarginHor, reduceMarginVertical, reduceSize, refreshWatermark, sbAlpha,
          sbMarginHor, sbMarginVertical, sbSize, scrollWatermarkAdd, tvAddWatermark,
          tvAlphaProgress, tvAlphaTitle, tvMarginHorProgress, tvMarginHorTitle,
          tvMarginVerticalProgress, tvMarginVerticalTitle, tvSizeProgress, tvSizeTitle,
          tvWatermarkLibrary, typeTips, viewCutLine);
    }
    // getResourceName returns package:type/entry. A missing sb_size, for example, gives a message
    // ending in :id/sb_size.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so no partly filled binding is ever built. A lookup
    // that finds nothing always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
