/*
 * Fetches purchase-center data through the API from BaseMode. Each request goes through
 * RxTransformerUtil.compose() and reports to a PurchaseCallback. All four methods share one
 * pattern. On failure they pass the code and message to onFail. On success they pass non-null data
 * to the matching *Success method, or else report code -1 with an empty-data message. Every path
 * ends with exactly one onComplete call, so the presenter's progress dismissal runs once per
 * request. The methods keep no shared state and can run in any order.
 */
package com.yu.feng.moudle_purchase.purchase_center;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.bean.QueryProductItemResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.List;

public class PurchaseCenterModeImpl extends BaseMode implements PurchaseContract.PurchaseMode {
  @Override public void getMyInfo(PurchaseContract.PurchaseCallback callBack) {
    getApi().getMineInfo().compose(RxTransformerUtil.compose())
        .subscribe(new BaseObserver<GetMineInfoResponse>() {
          // Runs the BaseObserver handling first, then passes code and message as the two
          // arguments whose second the presenter's onFail reads, and closes with onComplete.
          @Override public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            callBack.onFail(code, msg);
            callBack.onComplete();
          }

          @Override public void onSuccess(BaseResultBean<GetMineInfoResponse> baseResultBean) {
            // A null wrapper or null data is treated as a failure with code -1, so null never
            // reaches the callback. onComplete still follows either branch.
            if (baseResultBean != null && baseResultBean.getData() != null) {
              callBack.getMyInfoSuccess(baseResultBean.getData());
            } else {
              callBack.onFail(-1, "返回数据为空");
            }
            callBack.onComplete();
          }
        });
  }

  /**
   * The itemType text goes straight to the API. An empty list in the data still counts as success,
   * since only null is checked.
   */
  @Override public void queryProductItem(String itemType, PurchaseContract.PurchaseCallback callBack) {
    getApi().queryProductItem(itemType).compose(RxTransformerUtil.compose())
        .subscribe(new BaseObserver<List<QueryProductItemResponse>>() {
          @Override public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            callBack.onFail(code, msg);
            callBack.onComplete();
          }

          @Override public void onSuccess(
              BaseResultBean<List<QueryProductItemResponse>> listBaseResultBean) {
            if (listBaseResultBean != null && listBaseResultBean.getData() != null) {
              callBack.queryProductItemSuccess(listBaseResultBean.getData());
            } else {
              callBack.onFail(-1, "返回数据为空");
            }
            callBack.onComplete();
          }
        });
  }

  @Override public void queryStorageInfo(PurchaseContract.PurchaseCallback callBack) {
    // The fixed arguments 20 and 1 are passed to queryStorageDetails, and the caller cannot change
    // them.
    getApi().queryStorageDetails(20, 1)
        .compose(RxTransformerUtil.compose())
        .subscribe(new BaseObserver<GetStorageDetailsResponse>() {
          @Override public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            callBack.onFail(code, msg);
            callBack.onComplete();
          }

          @Override public void onSuccess(BaseResultBean<GetStorageDetailsResponse> baseResultBean) {
            if (baseResultBean != null && baseResultBean.getData() != null) {
              callBack.queryStorageInfoSuccess(baseResultBean.getData());
            } else {
              callBack.onFail(-1, "返回数据为空");
            }
            callBack.onComplete();
          }
        });
  }

  @Override public void queryMyStorage(PurchaseContract.PurchaseCallback callBack) {
    getApi().queryMyStorage()
        .compose(RxTransformerUtil.compose())
        .subscribe(new BaseObserver<QueryMyStorageResponse>() {
          // Same failure path as the other methods: super first, then onFail(code, msg), then
          // onComplete.
          @Override public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            callBack.onFail(code, msg);
            callBack.onComplete();
          }

          // Data goes to queryMyStorageSuccess, or onFail(-1, ...) is called when the wrapper or
          // data is null. onComplete runs afterwards in both cases.
          @Override public void onSuccess(BaseResultBean<QueryMyStorageResponse> baseResultBean) {
            if (baseResultBean != null && baseResultBean.getData() != null) {
              callBack.queryMyStorageSuccess(baseResultBean.getData());
            } else {
              callBack.onFail(-1, "返回数据为空");
            }
            callBack.onComplete();
          }
        });
  }
}
