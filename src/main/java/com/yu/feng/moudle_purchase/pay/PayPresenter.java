/*
 * Drives the payment screen. Each request method shows a progress indicator, then hands its
 * arguments, with this presenter as the callback, to the PayModeImpl that createMode builds. Each
 * *Success callback passes the mode's result on to the view unchanged. The indicator is hidden
 * only in onComplete, and errors reach the view through onFail, so the indicator clears only once
 * the mode calls onComplete after a request. Every request method takes the same
 * show-then-delegate route, and none keeps state between calls.
 */
package com.yu.feng.moudle_purchase.pay;

import android.app.Activity;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.CheckAlipayResponse;
import com.lanvozo.moudle_base.bean.GetBuyVipPriceResponse;
import com.lanvozo.moudle_base.bean.GetStoragePriceResponse;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceRequest;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceResponse;
import com.lanvozo.moudle_base.bean.WeChatPayCodeResponse;

import java.util.List;

public class PayPresenter extends NewBasePresenter<PayContract.PayView, PayModeImpl>
    implements PayContract.PayCallback {

  /**
   * Returns a new PayModeImpl for the base presenter. Every request method below reaches the mode
   * through getMode().
   */
  @Override protected PayModeImpl createMode() {
    return new PayModeImpl();
  }

  void getBuyVipPrice(int buyOrLeverUp, int itemType, int userCouponId) {
    showProgress();
    getMode().getBuyVipPrice(buyOrLeverUp, itemType, userCouponId, this);
  }

  void getBuyVipOrderNo(int buyOrLeverUp, int itemType, int userCouponId) {
    showProgress();
    getMode().getBuyVipOrderNo(buyOrLeverUp, itemType, userCouponId, this);
  }

  void getStoragePrice(int buyOrRenew, int itemType, int userCouponId, int userStorageId) {
    showProgress();
    getMode().getStoragePrice(buyOrRenew, itemType, userCouponId, userStorageId, this);
  }

  void getStorageOrderNo(int buyOrLeverUp, int itemType, int userCouponId, int userStorageId) {
    showProgress();
    getMode().getStorageOrderNo(buyOrLeverUp, itemType, userCouponId, userStorageId, this);
  }

  /**
   * A userCouponId of -1 is sent as an empty coupon id, and any other value as its decimal text,
   * so 37 becomes "37". The item list is set on the request as given.
   */
  void getUserPropertyPrice(List<GetUserPropertyPriceRequest.BuyItemDTODTO> list, int userCouponId) {
    showProgress();
    GetUserPropertyPriceRequest request = new GetUserPropertyPriceRequest();
    if (userCouponId == -1) {
      request.setUserCouponId("");
    } else {
      request.setUserCouponId("" + userCouponId);
    }
    request.setBuyItemDTO(list);
    getMode().getUserPropertyPrice(request, this);
  }

  /**
   * Builds the same request as getUserPropertyPrice, with -1 again mapped to an empty coupon id,
   * but asks the mode for an order number instead of a price.
   */
  void getUserPropertyOrderNo(List<GetUserPropertyPriceRequest.BuyItemDTODTO> list, int userCouponId) {
    showProgress();
    GetUserPropertyPriceRequest request = new GetUserPropertyPriceRequest();
    if (userCouponId == -1) {
      request.setUserCouponId("");
    } else {
      request.setUserCouponId("" + userCouponId);
    }
    request.setBuyItemDTO(list);
    getMode().getUserPropertyOrderNo(request, this);
  }

  void getPayQRCode(String orderNo, int payType) {
    showProgress();
    getMode().getPayQRCode(orderNo, payType, this);
  }

  void getWeChatPayQRCode(String orderNo, int payType) {
    showProgress();
    getMode().getWeChatPayQRCode(orderNo, payType, this);
  }

  /**
   * Public, like wxPay, while the other request methods are package-private. The Activity goes to
   * the mode with the order info, and the outcome comes back through aliPayResult.
   */
  public void aliPay(String orderInfo, Activity activity) {
    showProgress();
    getMode().aliPay(orderInfo, activity, this);
  }

  /**
   * The prepay id, timestamp, signature and nonce go to the mode unchanged, together with the
   * Activity.
   */
  public void wxPay(String prepayId, String timestamp, String sign, String nonceStr, Activity activity) {
    showProgress();
    getMode().wxPay(prepayId, timestamp, sign, nonceStr, activity, this);
  }

  void checkAlipay(String orderNo) {
    showProgress();
    getMode().checkAlipay(orderNo, this);
  }

  void checkWechatPay(String orderNo) {
    showProgress();
    getMode().checkWechatPay(orderNo, this);
  }

  /**
   * Shows the text of the second argument as the network error and ignores the first. Progress is
   * not dismissed here, only in onComplete.
   */
  @Override public void onFail(Object... params) {
    getView().showNetError(params[1].toString());
  }

  /**
   * The only place the indicator from showProgress is hidden, whatever arguments arrive.
   */
  @Override public void onComplete(Object... objects) {
    dismissProgress();
  }

  @Override public void getBuyVipPriceSuccess(GetBuyVipPriceResponse response) {
    getView().getBuyVipPriceSuccess(response);
  }

  @Override public void getBuyVipOrderNoSuccess(String orderNo) {
    getView().getBuyVipOrderNoSuccess(orderNo);
  }

  @Override public void getStoragePriceSuccess(GetStoragePriceResponse response) {
    getView().getStoragePriceSuccess(response);
  }

  @Override public void getStorageOrderNoSuccess(String orderNo) {
    getView().getStorageOrderNoSuccess(orderNo);
  }

  @Override public void getUserPropertyPriceSuccess(GetUserPropertyPriceResponse response) {
    getView().getUserPropertyPriceSuccess(response);
  }

  @Override public void getUserPropertyOrderNoSuccess(String orderNo) {
    getView().getUserPropertyOrderNoSuccess(orderNo);
  }

  @Override public void getPayQRCodeSuccess(String code) {
    getView().getPayQRCodeSuccess(code);
  }

  /**
   * The WeChat QR result arrives as a full response object, while getPayQRCodeSuccess gets a plain
   * code string.
   */
  @Override public void getWechatPayQRCodeSuccess(WeChatPayCodeResponse response) {
    getView().getWechatPayQRCodeSuccess(response);
  }

  @Override public void aliPayResult(String result) {
    getView().aliPayResult(result);
  }

  @Override public void checkAlipaySuccess(CheckAlipayResponse response) {
    getView().checkAlipaySuccess(response);
  }

  /**
   * The WeChat check reuses CheckAlipayResponse as its result type.
   */
  @Override public void checkWechatPaySuccess(CheckAlipayResponse response) {
    getView().checkWechatPaySuccess(response);
  }
}
