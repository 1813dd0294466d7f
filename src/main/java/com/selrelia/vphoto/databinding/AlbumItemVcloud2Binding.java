/*
 * Gives typed access to the views of the album_item_vcloud2 layout. bind finds seven children by
 * ID and also exposes the layout's own root twice: once privately for getRoot and once as the
 * public rootView field. The inflate overloads build the tree and call bind. bind throws
 * NullPointerException naming the first missing ID, or ClassCastException if the root is not a
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumItemVcloud2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same root object it stores in the public rootView
   * field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView fengxiang;

  @NonNull
  public final TextView itemCloudTime;

  @NonNull
  public final TextView itemCloudTitle;

  @NonNull
  public final TextView kuaichuan;

  @NonNull
  public final LinearLayout layoutSubtitle;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Holds the layout's root itself, not a child found by ID. After bind, rootView and getRoot()
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView shezhi;

  /**
   * Takes the root twice, as rootLayout and as rootView; bind passes the same object for both.
   */
  private AlbumItemVcloud2Binding(@NonNull RelativeLayout rootLayout, @NonNull TextView fengxiang,
      @NonNull TextView itemCloudTime, @NonNull TextView itemCloudTitle,
      @NonNull TextView kuaichuan, @NonNull LinearLayout layoutSubtitle,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout rootView,
      @NonNull TextView shezhi) {
    this.rootLayout = rootLayout;
    this.fengxiang = fengxiang;
    this.itemCloudTime = itemCloudTime;
    this.itemCloudTitle = itemCloudTitle;
    this.kuaichuan = kuaichuan;
    this.layoutSubtitle = layoutSubtitle;
    this.layoutTitle = layoutTitle;
    this.rootView = rootView;
    this.shezhi = shezhi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AlbumItemVcloud2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemVcloud2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which bind needs. Attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.album_item_vcloud2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemVcloud2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports the first absent view. If kuaichuan is
    // missing, for instance, the later layoutSubtitle, layout_title and shezhi lookups never run.
    missingId: {
      id = R.id.fengxiang;
      TextView fengxiang = rootView.findViewById(id);
      if (fengxiang == null) {
        break missingId;
      }

      id = R.id.item_cloud_time;
      TextView itemCloudTime = rootView.findViewById(id);
      if (itemCloudTime == null) {
        break missingId;
      }

      id = R.id.item_cloud_title;
      TextView itemCloudTitle = rootView.findViewById(id);
      if (itemCloudTitle == null) {
        break missingId;
      }

      id = R.id.kuaichuan;
      TextView kuaichuan = rootView.findViewById(id);
      if (kuaichuan == null) {
        break missingId;
      }

      id = R.id.layoutSubtitle;
      LinearLayout layoutSubtitle = rootView.findViewById(id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break. Its cast sits before the shezhi
      // lookup, so a root that is not a RelativeLayout throws ClassCastException even when shezhi
      // is also missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.shezhi;
      TextView shezhi = rootView.findViewById(id);
      if (shezhi == null) {
        break missingId;
      }

      // The root is cast again for rootLayout. Both casts yield the same object, and rootView1
      // fills the public rootView field.
      return new AlbumItemVcloud2Binding((RelativeLayout) rootView, fengxiang, itemCloudTime,
          itemCloudTitle, kuaichuan, layoutSubtitle, layoutTitle, rootView1, shezhi);
    }
    // Only reached by a break, so id names a real layout ID that findViewById did not find under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
