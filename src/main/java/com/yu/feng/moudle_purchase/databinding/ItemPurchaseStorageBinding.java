/*
 * Binds the item_purchase_storage layout: a root RelativeLayout plus a buy button and two
 * TextViews for storage name and price. Instances come only from bind, directly or through either
 * inflate overload. bind looks up the three children in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.yu.feng.moudle_purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yu.feng.moudle_purchase.R;

public final class ItemPurchaseStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView tvStorageName;

  @NonNull
  public final TextView tvStoragePrice;

  /**
   * Stores the arguments as given; bind is its only caller and has already checked each for null.
   */
  private ItemPurchaseStorageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull TextView tvStorageName, @NonNull TextView tvStoragePrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.tvStorageName = tvStorageName;
    this.tvStoragePrice = tvStoragePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params only; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_purchase_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStorageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checked in order btn_buy, tv_storage_name, tv_storage_price; with the button and the price
      // both absent, only btn_buy appears in the message.
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tv_storage_name;
      TextView tvStorageName = rootView.findViewById(id);
      if (tvStorageName == null) {
        break missingId;
      }

      id = R.id.tv_storage_price;
      TextView tvStoragePrice = rootView.findViewById(id);
      if (tvStoragePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemPurchaseStorageBinding((RelativeLayout) rootView, btnBuy, tvStorageName,
          tvStoragePrice);
    }
    // The message carries the resource name of the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
