/*
 * Binds a RelativeLayout root holding a TabLayout, a ViewPager2 and the tvBackupSource TextView,
 * exposing each as a final field. Inflation produces the root, optional attaching adds it to
 * parent, and bind resolves the three ids in a fixed order, returning a binding only when all
 * exist and otherwise throwing with the first absent id's name.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrelia.vphoto.R;

public final class ShootUploadFragemntLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBackupSource;

  @NonNull
  public final ViewPager2 viewPager;

  private ShootUploadFragemntLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBackupSource,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvBackupSource = tvBackupSource;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootUploadFragemntLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootUploadFragemntLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent supplies
    // only layout params.
    View root = inflater.inflate(R.layout.shoot_upload_fragemnt_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootUploadFragemntLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tab_layout is checked first, then tv_backup_source, then view_pager; with only view_pager
      // absent, two lookups succeed before the break.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_backup_source;
      TextView tvBackupSource = rootView.findViewById(id);
      if (tvBackupSource == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ShootUploadFragemntLayoutBinding((RelativeLayout) rootView, tabLayout,
          tvBackupSource, viewPager);
    }
    // getResourceName gives the saved id's full name, e.g. one ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
