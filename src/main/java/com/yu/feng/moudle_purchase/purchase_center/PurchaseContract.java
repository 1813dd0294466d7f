/*
 * Groups the three interfaces of the purchase-center screen. PurchaseMode performs the four
 * requests. PurchaseCallback receives their results from the mode, and PurchaseView receives the
 * same results from the presenter. Callback and view declare the same four methods with the same
 * parameter types, which lets the presenter forward each result unchanged.
 */
package com.yu.feng.moudle_purchase.purchase_center;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.bean.QueryProductItemResponse;

import java.util.List;

public class PurchaseContract {
  interface PurchaseView extends BaseView {
    void getMyInfoSuccess(GetMineInfoResponse response);
    void queryProductItemSuccess(List<QueryProductItemResponse> list);
    void queryStorageInfoSuccess(GetStorageDetailsResponse response);
    void queryMyStorageSuccess(QueryMyStorageResponse response);
  }

  interface PurchaseMode extends IMode {
    void getMyInfo(PurchaseCallback callBack);
    /**
     * itemType is a String here and is passed through to the API without conversion.
     */
    void queryProductItem(String itemType, PurchaseCallback callBack);
    void queryStorageInfo(PurchaseCallback callBack);
    void queryMyStorage(PurchaseCallback callBack);
  }

  interface PurchaseCallback extends ICallBack {
    void getMyInfoSuccess(GetMineInfoResponse response);
    void queryProductItemSuccess(List<QueryProductItemResponse> list);
    void queryStorageInfoSuccess(GetStorageDetailsResponse response);
    void queryMyStorageSuccess(QueryMyStorageResponse response);
  }
}
