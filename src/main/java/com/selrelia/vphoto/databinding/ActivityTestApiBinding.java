/*
 * Gives typed access to the views of the activity_test_api layout, rooted at a FrameLayout. Both
 * inflate methods create the tree and hand its root to bind. bind fetches thirteen views by id, in
 * declaration order, and either returns an instance holding all of them or throws naming the first
 * id it could not find. bind can also be used on its own with a tree that has already been
 * inflated.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * All fields are final and assigned once in the constructor; an instance cannot be repointed at
 * other views after bind returns it.
 */
public final class ActivityTestApiBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout; getRoot returns this object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button concurrentReq;

  @NonNull
  public final Button connectGo;

  @NonNull
  public final Button downloadFile;

  @NonNull
  public final Button getFileInfo;

  @NonNull
  public final WebView idWebview;

  @NonNull
  public final Button listFiles;

  @NonNull
  public final Button setCopyright;

  @NonNull
  public final Button setDate;

  @NonNull
  public final Button setImageCopyright;

  @NonNull
  public final Button ssdpIp;

  @NonNull
  public final Button testGetCameraInfo;

  @NonNull
  public final ImageView testImage;

  @NonNull
  public final Button testWaitForEvent;

  /**
   * Private; instances exist only after bind has found a non-null view for every parameter.
   */
  private ActivityTestApiBinding(@NonNull FrameLayout rootView, @NonNull Button concurrentReq,
      @NonNull Button connectGo, @NonNull Button downloadFile, @NonNull Button getFileInfo,
      @NonNull WebView idWebview, @NonNull Button listFiles, @NonNull Button setCopyright,
      @NonNull Button setDate, @NonNull Button setImageCopyright, @NonNull Button ssdpIp,
      @NonNull Button testGetCameraInfo, @NonNull ImageView testImage,
      @NonNull Button testWaitForEvent) {
    this.rootView = rootView;
    this.concurrentReq = concurrentReq;
    this.connectGo = connectGo;
    this.downloadFile = downloadFile;
    this.getFileInfo = getFileInfo;
    this.idWebview = idWebview;
    this.listFiles = listFiles;
    this.setCopyright = setCopyright;
    this.setDate = setDate;
    this.setImageCopyright = setImageCopyright;
    this.ssdpIp = ssdpIp;
    this.testGetCameraInfo = testGetCameraInfo;
    this.testImage = testImage;
    this.testWaitForEvent = testWaitForEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of this layout's root, so
    // the root is attached by hand afterwards. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_test_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast of rootView happens only after all thirteen lookups succeed, so a root of
   * another type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ActivityTestApiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order: with both connectGo and ssdpIp absent, id still holds
      // R.id.connectGo at the break, and that is the id reported.
      id = R.id.concurrentReq;
      Button concurrentReq = rootView.findViewById(id);
      if (concurrentReq == null) {
        break missingId;
      }

      id = R.id.connectGo;
      Button connectGo = rootView.findViewById(id);
      if (connectGo == null) {
        break missingId;
      }

      id = R.id.downloadFile;
      Button downloadFile = rootView.findViewById(id);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.getFileInfo;
      Button getFileInfo = rootView.findViewById(id);
      if (getFileInfo == null) {
        break missingId;
      }

      // This is the only non-widget lookup; it is typed as WebView, so a view with this id of
      // another type fails on the assignment rather than here.
      id = R.id.id_webview;
      WebView idWebview = rootView.findViewById(id);
      if (idWebview == null) {
        break missingId;
      }

      id = R.id.listFiles;
      Button listFiles = rootView.findViewById(id);
      if (listFiles == null) {
        break missingId;
      }

      id = R.id.setCopyright;
      Button setCopyright = rootView.findViewById(id);
      if (setCopyright == null) {
        break missingId;
      }

      id = R.id.setDate;
      Button setDate = rootView.findViewById(id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.setImageCopyright;
      Button setImageCopyright = rootView.findViewById(id);
      if (setImageCopyright == null) {
        break missingId;
      }

      id = R.id.ssdpIp;
      Button ssdpIp = rootView.findViewById(id);
      if (ssdpIp == null) {
        break missingId;
      }

      id = R.id.testGetCameraInfo;
      Button testGetCameraInfo = rootView.findViewById(id);
      if (testGetCameraInfo == null) {
        break missingId;
      }

      id = R.id.testImage;
      ImageView testImage = rootView.findViewById(id);
      if (testImage == null) {
        break missingId;
      }

      id = R.id.testWaitForEvent;
      Button testWaitForEvent = rootView.findViewById(id);
      if (testWaitForEvent == null) {
        break missingId;
      }

      // At this point every local is non-null; findViewById also matches rootView itself and views
      // at any depth below it.
      return new ActivityTestApiBinding((FrameLayout) rootView, concurrentReq, connectGo,
          downloadFile, getFileInfo, idWebview, listFiles, setCopyright, setDate,
          setImageCopyright, ssdpIp, testGetCameraInfo, testImage, testWaitForEvent);
    }
    // The name has the form "package:type/entry", for example "com.selrelia.vphoto:id/ssdpIp"
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes; the exception names a single id even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
