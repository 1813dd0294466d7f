/*
 * Binds fragment_shoot_image: a FrameLayout root containing a swipe-refresh container, a
 * RecyclerView, a selection bar with three text buttons, and an included offline panel. bind
 * resolves each id in order and wraps the included panel in its own
 * LayoutUnconnectViewHolderBinding as soon as it is found. It throws naming the first id it cannot
 * find. The root is stored twice, privately as root for getRoot and publicly as rootView; both
 * refer to the same FrameLayout passed to bind.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class FragmentShootImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * This is a nested binding rather than a bare view, so the included layout's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutUnconnectViewHolderBinding layoutCameraOffline;

  @NonNull
  public final RelativeLayout layoutSelect;

  /**
   * This is the same object as the private root field, exposed so callers can reach the root
   * FrameLayout directly as a field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView shootUploadFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout shootUploadRefresh;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvLeftBtnSubordinate;

  @NonNull
  public final TextView tvRightBtn;

  private FragmentShootImageBinding(@NonNull FrameLayout root,
      @NonNull LayoutUnconnectViewHolderBinding layoutCameraOffline,
      @NonNull RelativeLayout layoutSelect, @NonNull FrameLayout rootView,
      @NonNull RecyclerView shootUploadFragmentRecyclerView,
      @NonNull SwipeRefreshLayout shootUploadRefresh, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvLeftBtnSubordinate, @NonNull TextView tvRightBtn) {
    this.root = root;
    this.layoutCameraOffline = layoutCameraOffline;
    this.layoutSelect = layoutSelect;
    this.rootView = rootView;
    this.shootUploadFragmentRecyclerView = shootUploadFragmentRecyclerView;
    this.shootUploadRefresh = shootUploadRefresh;
    this.tvLeftBtn = tvLeftBtn;
    this.tvLeftBtnSubordinate = tvLeftBtnSubordinate;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShootImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShootImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_shoot_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShootImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_camera_offline;
      View layoutCameraOffline = rootView.findViewById(id);
      if (layoutCameraOffline == null) {
        break missingId;
      }
      // Any failure inside this nested bind happens before the remaining ids in this block are
      // checked.
      LayoutUnconnectViewHolderBinding binding_layoutCameraOffline = LayoutUnconnectViewHolderBinding.bind(layoutCameraOffline);

      id = R.id.layout_select;
      RelativeLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      // The root view itself fills the rootView field. No lookup is needed, so this step cannot
      // break out of the block.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.shoot_upload_fragment_recyclerView;
      RecyclerView shootUploadFragmentRecyclerView = rootView.findViewById(id);
      if (shootUploadFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.shoot_upload_refresh;
      SwipeRefreshLayout shootUploadRefresh = rootView.findViewById(id);
      if (shootUploadRefresh == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_left_btn_subordinate;
      TextView tvLeftBtnSubordinate = rootView.findViewById(id);
      if (tvLeftBtnSubordinate == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      return new FragmentShootImageBinding((FrameLayout) rootView, binding_layoutCameraOffline,
          layoutSelect, rootView_, shootUploadFragmentRecyclerView, shootUploadRefresh, tvLeftBtn,
          tvLeftBtnSubordinate, tvRightBtn);
    }
    // For example, if tv_right_btn is absent, the earlier lookups have all succeeded and id still
    // holds R.id.tv_right_btn, whose name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
