/*
 * Binds fragment_switch_tasks, whose root is a LinearLayout holding a title text, a RecyclerView
 * of tasks and a confirm button. The inflate overloads build the view tree and pass it to bind.
 * bind looks up btn_confirm, rv_tasks and tv_title in that order, builds the binding when all
 * three are present, and otherwise throws naming the first missing one.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class FragmentSwitchTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView tvTitle;

  private FragmentSwitchTasksBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView rvTasks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvTasks = rvTasks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the root is not given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.fragment_switch_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchTasksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = rootView.findViewById(id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and getRoot returns it with that
      // type.
      return new FragmentSwitchTasksBinding((LinearLayout) rootView, btnConfirm, rvTasks, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
