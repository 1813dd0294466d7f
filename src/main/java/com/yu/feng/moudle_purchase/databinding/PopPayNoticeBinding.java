/*
 * Binds the pop_pay_notice layout to typed references for its seven child views and its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds every child by id in a fixed order and only then calls the private constructor, so an
 * instance always holds all seven views. The first id that cannot be found stops the lookup and is
 * reported by resource name in a NullPointerException.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class PopPayNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ScrollView slNotice;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final View viewBottom;

  private PopPayNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout llClose,
      @NonNull ScrollView slNotice, @NonNull TextView tvBottom, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.llClose = llClose;
    this.slNotice = slNotice;
    this.tvBottom = tvBottom;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout parameters, with attaching
   * left off; adding is done here by addView. A null parent with attachToParent true fails on that
   * call.
   */
  @NonNull
  public static PopPayNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_pay_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of the labelled block leaves id
    // holding the view that was missing. For example, if tv_bottom is absent, the checks stop
    // there and the message names tv_bottom, never a later id such as view_bottom.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.sl_notice;
      ScrollView slNotice = rootView.findViewById(id);
      if (slNotice == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires the layout's top view to be one;
      // any other root type throws ClassCastException here.
      return new PopPayNoticeBinding((ConstraintLayout) rootView, clContainer, llClose, slNotice,
          tvBottom, tvNoticeContent, tvNoticeTitle, viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
