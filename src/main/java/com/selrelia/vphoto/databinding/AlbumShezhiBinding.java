/*
 * Binds the views of the album_shezhi layout to typed fields so callers reach them without their
 * own lookups. Both inflate methods build the view tree and hand its root to bind. bind looks up
 * twenty child views by id and throws one exception naming the first id it cannot find. Otherwise
 * it passes all of them to the private constructor. An instance holds final references to one
 * inflated tree, so a new tree needs a new binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class AlbumShezhiBinding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns; bind sets it by casting the view it was given,
   * so it is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText albumName;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final TextView bannerLeft;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final LinearLayout bannerRight;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout five;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button launchPage;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final Button save;

  @NonNull
  public final Button shuiyin;

  @NonNull
  public final LinearLayout six;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final ImageView uploadBanner;

  @NonNull
  public final EditText wxShareContent;

  @NonNull
  public final EditText wxShareTitle;

  private AlbumShezhiBinding(@NonNull RelativeLayout rootView, @NonNull EditText albumName,
      @NonNull RelativeLayout banner, @NonNull TextView bannerLeft,
      @NonNull RecyclerView bannerRecyclerView, @NonNull LinearLayout bannerRight,
      @NonNull TextView endTime, @NonNull LinearLayout five, @NonNull LinearLayout four,
      @NonNull ImageView ivBack, @NonNull Button launchPage, @NonNull LinearLayout one,
      @NonNull Button save, @NonNull Button shuiyin, @NonNull LinearLayout six,
      @NonNull TextView startTime, @NonNull LinearLayout three, @NonNull LinearLayout two,
      @NonNull ImageView uploadBanner, @NonNull EditText wxShareContent,
      @NonNull EditText wxShareTitle) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.banner = banner;
    this.bannerLeft = bannerLeft;
    this.bannerRecyclerView = bannerRecyclerView;
    this.bannerRight = bannerRight;
    this.endTime = endTime;
    this.five = five;
    this.four = four;
    this.ivBack = ivBack;
    this.launchPage = launchPage;
    this.one = one;
    this.save = save;
    this.shuiyin = shuiyin;
    this.six = six;
    this.startTime = startTime;
    this.three = three;
    this.two = two;
    this.uploadBanner = uploadBanner;
    this.wxShareContent = wxShareContent;
    this.wxShareTitle = wxShareTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use the
   * root's own methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the returned root is left detached, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static AlbumShezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand because LayoutInflater returns the parent, not the layout's own
   * root, when told to attach, and bind needs that root.
   */
  @NonNull
  public static AlbumShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout parameters are created for that container
    // even though it is not attached yet.
    View root = inflater.inflate(R.layout.album_shezhi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumShezhiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup skip the return and fall through to the throw,
    // with id still holding the id just tried.
    missingId: {
      // Lookups run in a fixed order by id name, so only the first missing view is reported; if
      // both banner and end_time are absent, the message names banner alone.
      id = R.id.album_name;
      // findViewById searches rootView and its descendants and yields null when no view carries
      // the id.
      EditText albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_left;
      TextView bannerLeft = rootView.findViewById(id);
      if (bannerLeft == null) {
        break missingId;
      }

      id = R.id.banner_recycler_view;
      RecyclerView bannerRecyclerView = rootView.findViewById(id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.banner_right;
      LinearLayout bannerRight = rootView.findViewById(id);
      if (bannerRight == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.five;
      LinearLayout five = rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.launch_page;
      Button launchPage = rootView.findViewById(id);
      if (launchPage == null) {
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

      id = R.id.shuiyin;
      Button shuiyin = rootView.findViewById(id);
      if (shuiyin == null) {
        break missingId;
      }

      id = R.id.six;
      LinearLayout six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      id = R.id.upload_banner;
      ImageView uploadBanner = rootView.findViewById(id);
      if (uploadBanner == null) {
        break missingId;
      }

      id = R.id.wx_share_content;
      EditText wxShareContent = rootView.findViewById(id);
      if (wxShareContent == null) {
        break missingId;
      }

      id = R.id.wx_share_title;
      EditText wxShareTitle = rootView.findViewById(id);
      if (wxShareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every id
      // was found.
      return new AlbumShezhiBinding((RelativeLayout) rootView, albumName, banner, bannerLeft,
          bannerRecyclerView, bannerRight, endTime, five, four, ivBack, launchPage, one, save,
          shuiyin, six, startTime, three, two, uploadBanner, wxShareContent, wxShareTitle);
    }
    // The full resource name makes the message readable, e.g.
    // "com.selrelia.vphoto:id/album_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
