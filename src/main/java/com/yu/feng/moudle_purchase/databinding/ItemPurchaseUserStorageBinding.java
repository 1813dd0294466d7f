/*
 * Binds the item_purchase_user_storage layout: a root RelativeLayout, a LinearLayout and four
 * TextViews. Instances come only from bind, reached directly or through either inflate overload.
 * bind looks up the five children in field order. It either returns a binding with all of them set
 * or throws a NullPointerException naming the first missing ID.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class ItemPurchaseUserStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView tvBuyTypes;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvStorageName;

  @NonNull
  public final TextView tvStorageSize;

  /**
   * Only assigns the six arguments; four are TextViews, so the argument order in bind must match
   * exactly or texts would land on the wrong view without a compile error.
   */
  private ItemPurchaseUserStorageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBuy, @NonNull TextView tvBuyTypes,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvStorageName,
      @NonNull TextView tvStorageSize) {
    this.rootView = rootView;
    this.llBuy = llBuy;
    this.tvBuyTypes = tvBuyTypes;
    this.tvExpirationDate = tvExpirationDate;
    this.tvStorageName = tvStorageName;
    this.tvStorageSize = tvStorageSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseUserStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseUserStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done below, so it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchase_user_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseUserStorageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The first check is ll_buy, so a row missing both ll_buy and tv_storage_size reports
      // ll_buy.
      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_types;
      TextView tvBuyTypes = rootView.findViewById(id);
      if (tvBuyTypes == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      // R.id.tv_storage_name is the same constant ItemPurchaseStorageBinding looks up, yet the
      // lookups do not collide because each bind searches only the root it was given.
      id = R.id.tv_storage_name;
      TextView tvStorageName = rootView.findViewById(id);
      if (tvStorageName == null) {
        break missingId;
      }

      id = R.id.tv_storage_size;
      TextView tvStorageSize = rootView.findViewById(id);
      if (tvStorageSize == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemPurchaseUserStorageBinding((RelativeLayout) rootView, llBuy, tvBuyTypes,
          tvExpirationDate, tvStorageName, tvStorageSize);
    }
    // The exception names the failed view through its resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
