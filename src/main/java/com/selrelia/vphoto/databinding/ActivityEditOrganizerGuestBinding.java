/*
 * Holds typed, non-null references to the 34 views of the activity_edit_organizer_guest layout,
 * plus the layout's root. The private constructor leaves three static entry points, and all of
 * them end in bind. The two inflate overloads first build the tree from the layout and differ only
 * in the parent they use and whether they attach to it. bind resolves each id in a fixed sequence
 * and gives up at the first one missing, naming it in a NullPointerException. When all are
 * present, it hands the found views and the root, cast to ConstraintLayout, to the constructor.
 * After that the binding only reads its final fields.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

/**
 * 编辑主办方 嘉宾
 *
 */
public final class ActivityEditOrganizerGuestBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is private and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and assigned only by the constructor. bind has
   * already rejected null for each argument, so reading any field never yields null.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDesContainer;

  @NonNull
  public final ConstraintLayout clGuestImgContainer;

  @NonNull
  public final ConstraintLayout clIntroduceContainer;

  @NonNull
  public final ConstraintLayout clNameContainer;

  @NonNull
  public final ConstraintLayout clOrganizerImgContainer;

  @NonNull
  public final EditText etDesContent;

  @NonNull
  public final EditText etIntroduceContent;

  @NonNull
  public final EditText etNameContent;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgGuest;

  @NonNull
  public final ImageView imgGuestDelete;

  @NonNull
  public final ImageView imgOrganizer;

  @NonNull
  public final ImageView imgOrganizerQr;

  @NonNull
  public final LinearLayout llDesTips;

  @NonNull
  public final LinearLayout llGuestImgTips;

  @NonNull
  public final LinearLayout llIntroduceTips;

  @NonNull
  public final LinearLayout llNameTips;

  @NonNull
  public final LinearLayout llOrganizerImgTips;

  @NonNull
  public final LinearLayout llOrganizerQrTips;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesContentCounts;

  @NonNull
  public final TextView tvGuestImg;

  @NonNull
  public final TextView tvGuestImgTips;

  @NonNull
  public final TextView tvGuestImgWarning;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceContentCounts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameContentCounts;

  @NonNull
  public final TextView tvNameContentWarning;

  @NonNull
  public final TextView tvOrganizerImg;

  @NonNull
  public final TextView tvOrganizerImgWarning;

  @NonNull
  public final TextView tvOrganizerQrImg;

  /**
   * Declared as plain View, so the lookup for it accepts a view of any class under that id. The
   * other fields require their stated type, and their assignments from findViewById rely on the
   * generic return type to cast, so a view of another class under one of those ids fails with a
   * ClassCastException.
   */
  @NonNull
  public final View viewOrganizerCutLine;

  /**
   * Only bind calls this, with arguments in exactly this order. Because 13 parameters are TextView
   * and 6 are LinearLayout, a reordering on either side still compiles and quietly assigns views
   * to the wrong fields, so both lists must change together.
   */
  private ActivityEditOrganizerGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout clDesContainer,
      @NonNull ConstraintLayout clGuestImgContainer,
      @NonNull ConstraintLayout clIntroduceContainer, @NonNull ConstraintLayout clNameContainer,
      @NonNull ConstraintLayout clOrganizerImgContainer, @NonNull EditText etDesContent,
      @NonNull EditText etIntroduceContent, @NonNull EditText etNameContent,
      @NonNull ImageView imgDelete, @NonNull ImageView imgGuest,
      @NonNull ImageView imgGuestDelete, @NonNull ImageView imgOrganizer,
      @NonNull ImageView imgOrganizerQr, @NonNull LinearLayout llDesTips,
      @NonNull LinearLayout llGuestImgTips, @NonNull LinearLayout llIntroduceTips,
      @NonNull LinearLayout llNameTips, @NonNull LinearLayout llOrganizerImgTips,
      @NonNull LinearLayout llOrganizerQrTips, @NonNull TextView tvDes,
      @NonNull TextView tvDesContentCounts, @NonNull TextView tvGuestImg,
      @NonNull TextView tvGuestImgTips, @NonNull TextView tvGuestImgWarning,
      @NonNull TextView tvIntroduce, @NonNull TextView tvIntroduceContentCounts,
      @NonNull TextView tvName, @NonNull TextView tvNameContentCounts,
      @NonNull TextView tvNameContentWarning, @NonNull TextView tvOrganizerImg,
      @NonNull TextView tvOrganizerImgWarning, @NonNull TextView tvOrganizerQrImg,
      @NonNull View viewOrganizerCutLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clDesContainer = clDesContainer;
    this.clGuestImgContainer = clGuestImgContainer;
    this.clIntroduceContainer = clIntroduceContainer;
    this.clNameContainer = clNameContainer;
    this.clOrganizerImgContainer = clOrganizerImgContainer;
    this.etDesContent = etDesContent;
    this.etIntroduceContent = etIntroduceContent;
    this.etNameContent = etNameContent;
    this.imgDelete = imgDelete;
    this.imgGuest = imgGuest;
    this.imgGuestDelete = imgGuestDelete;
    this.imgOrganizer = imgOrganizer;
    this.imgOrganizerQr = imgOrganizerQr;
    this.llDesTips = llDesTips;
    this.llGuestImgTips = llGuestImgTips;
    this.llIntroduceTips = llIntroduceTips;
    this.llNameTips = llNameTips;
    this.llOrganizerImgTips = llOrganizerImgTips;
    this.llOrganizerQrTips = llOrganizerQrTips;
    this.tvDes = tvDes;
    this.tvDesContentCounts = tvDesContentCounts;
    this.tvGuestImg = tvGuestImg;
    this.tvGuestImgTips = tvGuestImgTips;
    this.tvGuestImgWarning = tvGuestImgWarning;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceContentCounts = tvIntroduceContentCounts;
    this.tvName = tvName;
    this.tvNameContentCounts = tvNameContentCounts;
    this.tvNameContentWarning = tvNameContentWarning;
    this.tvOrganizerImg = tvOrganizerImg;
    this.tvOrganizerImgWarning = tvOrganizerImgWarning;
    this.tvOrganizerQrImg = tvOrganizerQrImg;
    this.viewOrganizerCutLine = viewOrganizerCutLine;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, the type bind cast the root
   * to. The same object comes back on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no parent to build layout params from, the
   * layout_* attributes on the layout's root element are ignored, and the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ActivityEditOrganizerGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and null, the addView call on
   * the next lines throws a NullPointerException.
   */
  @NonNull
  public static ActivityEditOrganizerGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted: with true, the inflater would return the
    // parent, not the layout's root, and bind would then run its lookups against the parent.
    // Passing the parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_organizer_guest, parent, false);
    // Attaching after inflating yields the same placement as letting the inflater attach, while
    // root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, including one inflate did not make. findViewById also matches
   * rootView itself, not only its children, and returns the first match for each id.
   */
  @NonNull
  public static ActivityEditOrganizerGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this block skips the return and falls through to the message code after it,
    // where id is the id whose lookup failed. The label shares its name with the String declared
    // after the block; Java keeps labels and variables apart, so this compiles.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_des_container;
      ConstraintLayout clDesContainer = rootView.findViewById(id);
      if (clDesContainer == null) {
        break missingId;
      }

      id = R.id.cl_guest_img_container;
      ConstraintLayout clGuestImgContainer = rootView.findViewById(id);
      if (clGuestImgContainer == null) {
        break missingId;
      }

      id = R.id.cl_introduce_container;
      ConstraintLayout clIntroduceContainer = rootView.findViewById(id);
      if (clIntroduceContainer == null) {
        break missingId;
      }

      id = R.id.cl_name_container;
      ConstraintLayout clNameContainer = rootView.findViewById(id);
      if (clNameContainer == null) {
        break missingId;
      }

      id = R.id.cl_organizer_img_container;
      ConstraintLayout clOrganizerImgContainer = rootView.findViewById(id);
      if (clOrganizerImgContainer == null) {
        break missingId;
      }

      id = R.id.et_des_content;
      EditText etDesContent = rootView.findViewById(id);
      if (etDesContent == null) {
        break missingId;
      }

      id = R.id.et_introduce_content;
      EditText etIntroduceContent = rootView.findViewById(id);
      if (etIntroduceContent == null) {
        break missingId;
      }

      id = R.id.et_name_content;
      EditText etNameContent = rootView.findViewById(id);
      if (etNameContent == null) {
        break missingId;
      }

      // Lookups run in this fixed order. With img_delete and img_guest_delete both absent, the
      // break here comes first, so the message names only img_delete, and the second gap shows up
      // only after the first is put back.
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_guest;
      ImageView imgGuest = rootView.findViewById(id);
      if (imgGuest == null) {
        break missingId;
      }

      id = R.id.img_guest_delete;
      ImageView imgGuestDelete = rootView.findViewById(id);
      if (imgGuestDelete == null) {
        break missingId;
      }

      id = R.id.img_organizer;
      ImageView imgOrganizer = rootView.findViewById(id);
      if (imgOrganizer == null) {
        break missingId;
      }

      id = R.id.img_organizer_qr;
      ImageView imgOrganizerQr = rootView.findViewById(id);
      if (imgOrganizerQr == null) {
        break missingId;
      }

      id = R.id.ll_des_tips;
      LinearLayout llDesTips = rootView.findViewById(id);
      if (llDesTips == null) {
        break missingId;
      }

      id = R.id.ll_guest_img_tips;
      LinearLayout llGuestImgTips = rootView.findViewById(id);
      if (llGuestImgTips == null) {
        break missingId;
      }

      id = R.id.ll_introduce_tips;
      LinearLayout llIntroduceTips = rootView.findViewById(id);
      if (llIntroduceTips == null) {
        break missingId;
      }

      id = R.id.ll_name_tips;
      LinearLayout llNameTips = rootView.findViewById(id);
      if (llNameTips == null) {
        break missingId;
      }

      id = R.id.ll_organizer_img_tips;
      LinearLayout llOrganizerImgTips = rootView.findViewById(id);
      if (llOrganizerImgTips == null) {
        break missingId;
      }

      id = R.id.ll_organizer_qr_tips;
      LinearLayout llOrganizerQrTips = rootView.findViewById(id);
      if (llOrganizerQrTips == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_content_counts;
      TextView tvDesContentCounts = rootView.findViewById(id);
      if (tvDesContentCounts == null) {
        break missingId;
      }

      id = R.id.tv_guest_img;
      TextView tvGuestImg = rootView.findViewById(id);
      if (tvGuestImg == null) {
        break missingId;
      }

      id = R.id.tv_guest_img_tips;
      TextView tvGuestImgTips = rootView.findViewById(id);
      if (tvGuestImgTips == null) {
        break missingId;
      }

      id = R.id.tv_guest_img_warning;
      TextView tvGuestImgWarning = rootView.findViewById(id);
      if (tvGuestImgWarning == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content_counts;
      TextView tvIntroduceContentCounts = rootView.findViewById(id);
      if (tvIntroduceContentCounts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_content_counts;
      TextView tvNameContentCounts = rootView.findViewById(id);
      if (tvNameContentCounts == null) {
        break missingId;
      }

      id = R.id.tv_name_content_warning;
      TextView tvNameContentWarning = rootView.findViewById(id);
      if (tvNameContentWarning == null) {
        break missingId;
      }

      id = R.id.tv_organizer_img;
      TextView tvOrganizerImg = rootView.findViewById(id);
      if (tvOrganizerImg == null) {
        break missingId;
      }

      id = R.id.tv_organizer_img_warning;
      TextView tvOrganizerImgWarning = rootView.findViewById(id);
      if (tvOrganizerImgWarning == null) {
        break missingId;
      }

      id = R.id.tv_organizer_qr_img;
      TextView tvOrganizerQrImg = rootView.findViewById(id);
      if (tvOrganizerQrImg == null) {
        break missingId;
      }

      // The last of 34 lookups; passing this check is what lets control reach the constructor call
      // below.
      id = R.id.view_organizer_cut_line;
      View viewOrganizerCutLine = rootView.findViewById(id);
      if (viewOrganizerCutLine == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A tree whose root is not a
      // ConstraintLayout therefore passes all the checks above and then throws a
      // ClassCastException instead of the missing-view message.
      return new ActivityEditOrganizerGuestBinding((ConstraintLayout) rootView, btnSave,
          clDesContainer, clGuestImgContainer, clIntroduceContainer, clNameContainer,
          clOrganizerImgContainer, etDesContent, etIntroduceContent, etNameContent, imgDelete,
          imgGuest, imgGuestDelete, imgOrganizer, imgOrganizerQr, llDesTips, llGuestImgTips,
          llIntroduceTips, llNameTips, llOrganizerImgTips, llOrganizerQrTips, tvDes,
          tvDesContentCounts, tvGuestImg, tvGuestImgTips, tvGuestImgWarning, tvIntroduce,
          tvIntroduceContentCounts, tvName, tvNameContentCounts, tvNameContentWarning,
          tvOrganizerImg, tvOrganizerImgWarning, tvOrganizerQrImg, viewOrganizerCutLine);
    }
    // getResourceName turns the numeric id into its full name, e.g.
    // "com.selrelia.vphoto:id/img_guest" when img_guest is missing, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The single exit for a failed lookup. Throwing instead of returning null keeps bind's
    // @NonNull return true, so callers get either a complete binding or an exception naming the
    // first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
