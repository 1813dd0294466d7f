/*
 * Connects the purchase-center view to PurchaseCenterModeImpl. Each public query shows a delayed
 * loading indicator and passes this presenter to the mode as the callback. Each *Success method
 * forwards the mode's result to the view unchanged. Because the mode ends every request with
 * onComplete, the indicator is dismissed once per query, after success or failure.
 */
package com.yu.feng.moudle_purchase.purchase_center;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.bean.QueryProductItemResponse;

import java.util.List;

public class PurchaseCenterPresenter extends NewBasePresenter<PurchaseContract.PurchaseView, PurchaseCenterModeImpl>
    implements PurchaseContract.PurchaseCallback {

  @Override protected PurchaseCenterModeImpl createMode() {
    return new PurchaseCenterModeImpl();
  }

  public void getMyInfo() {
    // Shows a loading message with a delay argument of 500, as every query here does. The matching
    // dismissal comes from onComplete.
    showProgressDelay("加载中...", 500);
    getMode().getMyInfo(this);

  }

  public void queryProductItem(String itemType) {
    showProgressDelay("加载中...", 500);
    getMode().queryProductItem(itemType, this);

  }

  public void queryStorageInfo() {
    showProgressDelay("加载中...", 500);
    getMode().queryStorageInfo(this);
  }

  public void queryMyStorageInfo() {
    showProgressDelay("加载中...", 500);
    getMode().queryMyStorage(this);
  }


  private boolean check = true;

  /**
   * Reads index 1, which is the message the mode passes after the error code. The indicator stays
   * up until onComplete.
   */
  @Override public void onFail(Object... params) {
    getView().showNetError(params[1].toString());
  }

  @Override public void onComplete(Object... objects) {
    dismissProgress();
  }

  @Override public void getMyInfoSuccess(GetMineInfoResponse response) {
    getView().getMyInfoSuccess(response);
  }

  @Override public void queryProductItemSuccess(List<QueryProductItemResponse> list) {
    getView().queryProductItemSuccess(list);
  }

  @Override public void queryStorageInfoSuccess(GetStorageDetailsResponse response) {
    getView().queryStorageInfoSuccess(response);
  }

  @Override public void queryMyStorageSuccess(QueryMyStorageResponse response) {
    getView().queryMyStorageSuccess(response);
  }
}
