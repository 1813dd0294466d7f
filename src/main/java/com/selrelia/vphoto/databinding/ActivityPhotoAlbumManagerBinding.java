/*
 * Binds the activity_photo_album_manager layout to typed fields for its buttons, section
 * containers, text views and image views. A caller gets an instance only through one of the two
 * inflate methods, which create the tree and pass it on, or by calling bind on a tree built
 * elsewhere. bind walks thirty-seven child IDs in a fixed order and either stops at the first
 * absent one with a NullPointerException carrying its resource name, or passes the whole set to
 * the private constructor. The instance keeps only final references, so it describes one tree and
 * is never re-pointed at another.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * Because the constructor is private, every instance has passed the checks in bind and all
 * thirty-seven public fields are non-null.
 */
public final class ActivityPhotoAlbumManagerBinding implements ViewBinding {
  /**
   * Root handed to bind; it is private and reached through getRoot, the single method the
   * ViewBinding interface demands.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are grouped by view class, buttons first, and bind looks them up in this same
   * order, which decides which ID is reported when several are missing.
   */
  @NonNull
  public final Button btnBottomDelete;

  @NonNull
  public final Button btnCopyClientUrl;

  @NonNull
  public final Button btnCopyPcUrl;

  @NonNull
  public final Button btnMacCopyClientUrl;

  @NonNull
  public final Button btnTopViewGoBuy;

  @NonNull
  public final ConstraintLayout clAlbumSetting;

  @NonNull
  public final ConstraintLayout clClientGuide;

  @NonNull
  public final ConstraintLayout clCoreFun;

  @NonNull
  public final ConstraintLayout clMacClientGuide;

  @NonNull
  public final ConstraintLayout clMarketSetting;

  @NonNull
  public final ConstraintLayout clPcGuide;

  @NonNull
  public final ConstraintLayout clPersonalSetting;

  @NonNull
  public final ConstraintLayout clPhotographerSetting;

  @NonNull
  public final ConstraintLayout clRetoucherSetting;

  /**
   * Typed as GridLayout from the framework widget package, so code that uses it gets that class's
   * API and not a support-library grid.
   */
  @NonNull
  public final GridLayout gridCoreLayout;

  @NonNull
  public final LinearLayout llRole;

  /**
   * Held as a RelativeLayout, not a LinearLayout, so layout params for its children must be
   * RelativeLayout params.
   */
  @NonNull
  public final RelativeLayout llTopView;

  @NonNull
  public final LinearLayout llTopViewGoBuy;

  @NonNull
  public final TextView tvAlbumSettingTitle;

  @NonNull
  public final TextView tvClientTips;

  @NonNull
  public final TextView tvClientUrl;

  @NonNull
  public final TextView tvConnectGuide1;

  @NonNull
  public final TextView tvConnectGuide2;

  @NonNull
  public final TextView tvCoreFunTitle;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvMacClientTips;

  @NonNull
  public final TextView tvMacClientUrl;

  @NonNull
  public final TextView tvMarketSettingTitle;

  @NonNull
  public final TextView tvPcTips;

  @NonNull
  public final TextView tvPcUrl;

  @NonNull
  public final TextView tvPersonalSettingTitle;

  @NonNull
  public final TextView tvPhotoAlbumName;

  @NonNull
  public final TextView tvPhotoAlbumTime;

  @NonNull
  public final TextView tvPhotographerSettingTitle;

  /**
   * Held as an ImageView, so only image methods apply to it, not text methods.
   */
  @NonNull
  public final ImageView tvQrCode;

  /**
   * Also an ImageView; its ID keeps the mixed-case spelling tv_retoucher_qrCode, which bind must
   * use exactly.
   */
  @NonNull
  public final ImageView tvRetoucherQrCode;

  @NonNull
  public final TextView tvTopViewEnableCache;

  /**
   * Assigns each argument to the field of the same name with no checks; argument order must match
   * the order bind passes them, since many share a type and a swap would still compile.
   */
  private ActivityPhotoAlbumManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomDelete, @NonNull Button btnCopyClientUrl,
      @NonNull Button btnCopyPcUrl, @NonNull Button btnMacCopyClientUrl,
      @NonNull Button btnTopViewGoBuy, @NonNull ConstraintLayout clAlbumSetting,
      @NonNull ConstraintLayout clClientGuide, @NonNull ConstraintLayout clCoreFun,
      @NonNull ConstraintLayout clMacClientGuide, @NonNull ConstraintLayout clMarketSetting,
      @NonNull ConstraintLayout clPcGuide, @NonNull ConstraintLayout clPersonalSetting,
      @NonNull ConstraintLayout clPhotographerSetting,
      @NonNull ConstraintLayout clRetoucherSetting, @NonNull GridLayout gridCoreLayout,
      @NonNull LinearLayout llRole, @NonNull RelativeLayout llTopView,
      @NonNull LinearLayout llTopViewGoBuy, @NonNull TextView tvAlbumSettingTitle,
      @NonNull TextView tvClientTips, @NonNull TextView tvClientUrl,
      @NonNull TextView tvConnectGuide1, @NonNull TextView tvConnectGuide2,
      @NonNull TextView tvCoreFunTitle, @NonNull TextView tvDownloadTips,
      @NonNull TextView tvMacClientTips, @NonNull TextView tvMacClientUrl,
      @NonNull TextView tvMarketSettingTitle, @NonNull TextView tvPcTips,
      @NonNull TextView tvPcUrl, @NonNull TextView tvPersonalSettingTitle,
      @NonNull TextView tvPhotoAlbumName, @NonNull TextView tvPhotoAlbumTime,
      @NonNull TextView tvPhotographerSettingTitle, @NonNull ImageView tvQrCode,
      @NonNull ImageView tvRetoucherQrCode, @NonNull TextView tvTopViewEnableCache) {
    this.rootView = rootView;
    this.btnBottomDelete = btnBottomDelete;
    this.btnCopyClientUrl = btnCopyClientUrl;
    this.btnCopyPcUrl = btnCopyPcUrl;
    this.btnMacCopyClientUrl = btnMacCopyClientUrl;
    this.btnTopViewGoBuy = btnTopViewGoBuy;
    this.clAlbumSetting = clAlbumSetting;
    this.clClientGuide = clClientGuide;
    this.clCoreFun = clCoreFun;
    this.clMacClientGuide = clMacClientGuide;
    this.clMarketSetting = clMarketSetting;
    this.clPcGuide = clPcGuide;
    this.clPersonalSetting = clPersonalSetting;
    this.clPhotographerSetting = clPhotographerSetting;
    this.clRetoucherSetting = clRetoucherSetting;
    this.gridCoreLayout = gridCoreLayout;
    this.llRole = llRole;
    this.llTopView = llTopView;
    this.llTopViewGoBuy = llTopViewGoBuy;
    this.tvAlbumSettingTitle = tvAlbumSettingTitle;
    this.tvClientTips = tvClientTips;
    this.tvClientUrl = tvClientUrl;
    this.tvConnectGuide1 = tvConnectGuide1;
    this.tvConnectGuide2 = tvConnectGuide2;
    this.tvCoreFunTitle = tvCoreFunTitle;
    this.tvDownloadTips = tvDownloadTips;
    this.tvMacClientTips = tvMacClientTips;
    this.tvMacClientUrl = tvMacClientUrl;
    this.tvMarketSettingTitle = tvMarketSettingTitle;
    this.tvPcTips = tvPcTips;
    this.tvPcUrl = tvPcUrl;
    this.tvPersonalSettingTitle = tvPersonalSettingTitle;
    this.tvPhotoAlbumName = tvPhotoAlbumName;
    this.tvPhotoAlbumTime = tvPhotoAlbumTime;
    this.tvPhotographerSettingTitle = tvPhotographerSettingTitle;
    this.tvQrCode = tvQrCode;
    this.tvRetoucherQrCode = tvRetoucherQrCode;
    this.tvTopViewEnableCache = tvTopViewEnableCache;
  }

  /**
   * Hands back the root given to bind without copying or creating anything, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container-derived layout
   * params.
   */
  @NonNull
  public static ActivityPhotoAlbumManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPhotoAlbumManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent only supplies layout params for the root, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_photo_album_manager, parent, false);
    // Adding the view happens before bind, so a missing child still leaves the inflated root
    // attached to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any tree holding these IDs, but rootView itself must be a ConstraintLayout, since it
   * is cast to that type at the end.
   */
  @NonNull
  public static ActivityPhotoAlbumManagerBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id holding the last ID tried.
    missingId: {
      // Every step sets id before searching, which is how the error path knows which view failed.
      // Example: if cl_core_fun is absent, the seven earlier lookups succeed, id is set to
      // R.id.cl_core_fun, the search returns null, the break fires, and the message names that ID.
      id = R.id.btn_bottom_delete;
      // findViewById searches rootView and its descendants; if the ID belongs to a view of another
      // class, the assignment throws ClassCastException instead of reaching the missing-view path.
      Button btnBottomDelete = rootView.findViewById(id);
      if (btnBottomDelete == null) {
        break missingId;
      }

      id = R.id.btn_copy_client_url;
      Button btnCopyClientUrl = rootView.findViewById(id);
      if (btnCopyClientUrl == null) {
        break missingId;
      }

      id = R.id.btn_copy_pc_url;
      Button btnCopyPcUrl = rootView.findViewById(id);
      if (btnCopyPcUrl == null) {
        break missingId;
      }

      id = R.id.btn_mac_copy_client_url;
      Button btnMacCopyClientUrl = rootView.findViewById(id);
      if (btnMacCopyClientUrl == null) {
        break missingId;
      }

      id = R.id.btn_top_view_go_buy;
      Button btnTopViewGoBuy = rootView.findViewById(id);
      if (btnTopViewGoBuy == null) {
        break missingId;
      }

      id = R.id.cl_album_setting;
      ConstraintLayout clAlbumSetting = rootView.findViewById(id);
      if (clAlbumSetting == null) {
        break missingId;
      }

      id = R.id.cl_client_guide;
      ConstraintLayout clClientGuide = rootView.findViewById(id);
      if (clClientGuide == null) {
        break missingId;
      }

      id = R.id.cl_core_fun;
      ConstraintLayout clCoreFun = rootView.findViewById(id);
      if (clCoreFun == null) {
        break missingId;
      }

      id = R.id.cl_mac_client_guide;
      ConstraintLayout clMacClientGuide = rootView.findViewById(id);
      if (clMacClientGuide == null) {
        break missingId;
      }

      id = R.id.cl_market_setting;
      ConstraintLayout clMarketSetting = rootView.findViewById(id);
      if (clMarketSetting == null) {
        break missingId;
      }

      id = R.id.cl_pc_guide;
      ConstraintLayout clPcGuide = rootView.findViewById(id);
      if (clPcGuide == null) {
        break missingId;
      }

      id = R.id.cl_personal_setting;
      ConstraintLayout clPersonalSetting = rootView.findViewById(id);
      if (clPersonalSetting == null) {
        break missingId;
      }

      id = R.id.cl_photographer_setting;
      ConstraintLayout clPhotographerSetting = rootView.findViewById(id);
      if (clPhotographerSetting == null) {
        break missingId;
      }

      id = R.id.cl_retoucher_setting;
      ConstraintLayout clRetoucherSetting = rootView.findViewById(id);
      if (clRetoucherSetting == null) {
        break missingId;
      }

      id = R.id.grid_core_layout;
      // This lookup expects the framework GridLayout; a view of another grid class under this ID
      // fails the cast.
      GridLayout gridCoreLayout = rootView.findViewById(id);
      if (gridCoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      // Assigned to a RelativeLayout variable, so the view under ll_top_view must be a
      // RelativeLayout or a subclass.
      RelativeLayout llTopView = rootView.findViewById(id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.ll_top_view_go_buy;
      LinearLayout llTopViewGoBuy = rootView.findViewById(id);
      if (llTopViewGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_album_setting_title;
      TextView tvAlbumSettingTitle = rootView.findViewById(id);
      if (tvAlbumSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_client_tips;
      TextView tvClientTips = rootView.findViewById(id);
      if (tvClientTips == null) {
        break missingId;
      }

      id = R.id.tv_client_url;
      TextView tvClientUrl = rootView.findViewById(id);
      if (tvClientUrl == null) {
        break missingId;
      }

      // The underscore before the digit in tv_connect_guide_1 has no counterpart in the field name
      // tvConnectGuide1.
      id = R.id.tv_connect_guide_1;
      TextView tvConnectGuide1 = rootView.findViewById(id);
      if (tvConnectGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_connect_guide_2;
      TextView tvConnectGuide2 = rootView.findViewById(id);
      if (tvConnectGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_core_fun_title;
      TextView tvCoreFunTitle = rootView.findViewById(id);
      if (tvCoreFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      TextView tvDownloadTips = rootView.findViewById(id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_mac_client_tips;
      TextView tvMacClientTips = rootView.findViewById(id);
      if (tvMacClientTips == null) {
        break missingId;
      }

      id = R.id.tv_mac_client_url;
      TextView tvMacClientUrl = rootView.findViewById(id);
      if (tvMacClientUrl == null) {
        break missingId;
      }

      id = R.id.tv_market_setting_title;
      TextView tvMarketSettingTitle = rootView.findViewById(id);
      if (tvMarketSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_pc_tips;
      TextView tvPcTips = rootView.findViewById(id);
      if (tvPcTips == null) {
        break missingId;
      }

      id = R.id.tv_pc_url;
      TextView tvPcUrl = rootView.findViewById(id);
      if (tvPcUrl == null) {
        break missingId;
      }

      id = R.id.tv_personal_setting_title;
      TextView tvPersonalSettingTitle = rootView.findViewById(id);
      if (tvPersonalSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_name;
      TextView tvPhotoAlbumName = rootView.findViewById(id);
      if (tvPhotoAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_time;
      TextView tvPhotoAlbumTime = rootView.findViewById(id);
      if (tvPhotoAlbumTime == null) {
        break missingId;
      }

      id = R.id.tv_photographer_setting_title;
      TextView tvPhotographerSettingTitle = rootView.findViewById(id);
      if (tvPhotographerSettingTitle == null) {
        break missingId;
      }

      // The ID spelling tv_qrCode must be used exactly as written, mixed case included.
      id = R.id.tv_qrCode;
      ImageView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_retoucher_qrCode;
      ImageView tvRetoucherQrCode = rootView.findViewById(id);
      if (tvRetoucherQrCode == null) {
        break missingId;
      }

      id = R.id.tv_top_view_enable_cache;
      TextView tvTopViewEnableCache = rootView.findViewById(id);
      if (tvTopViewEnableCache == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups succeeded; the cast of rootView is the last
      // check that can fail.
      return new ActivityPhotoAlbumManagerBinding((ConstraintLayout) rootView, btnBottomDelete,
          btnCopyClientUrl, btnCopyPcUrl, btnMacCopyClientUrl, btnTopViewGoBuy, clAlbumSetting,
          clClientGuide, clCoreFun, clMacClientGuide, clMarketSetting, clPcGuide,
          clPersonalSetting, clPhotographerSetting, clRetoucherSetting, gridCoreLayout, llRole,
          llTopView, llTopViewGoBuy, tvAlbumSettingTitle, tvClientTips, tvClientUrl,
          tvConnectGuide1, tvConnectGuide2, tvCoreFunTitle, tvDownloadTips, tvMacClientTips,
          tvMacClientUrl, tvMarketSettingTitle, tvPcTips, tvPcUrl, tvPersonalSettingTitle,
          tvPhotoAlbumName, tvPhotoAlbumTime, tvPhotographerSettingTitle, tvQrCode,
          tvRetoucherQrCode, tvTopViewEnableCache);
    }
    // getResourceName produces the full package:type/entry name, so a missing cl_core_fun appears
    // as its package followed by id/cl_core_fun.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing ID in lookup order only; other absent views go unreported until
    // that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
