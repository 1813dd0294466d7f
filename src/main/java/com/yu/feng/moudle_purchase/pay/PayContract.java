/*
 * Declares the contract of the payment screen: PayMode performs price, order-number, payment and
 * status requests and reports each outcome to a PayCallback, while PayView receives the results.
 * PayCallback declares the same eleven result methods, with the same names and parameter types, as
 * PayView, so a callback can forward each one straight to the view. Failure and completion calls
 * such as onFail and onComplete are inherited from the ICallBack and BaseView parents, not
 * declared here.
 */
package com.yu.feng.moudle_purchase.pay;

import android.app.Activity;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.CheckAlipayResponse;
import com.lanvozo.moudle_base.bean.GetBuyVipPriceResponse;
import com.lanvozo.moudle_base.bean.GetStoragePriceResponse;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceRequest;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceResponse;
import com.lanvozo.moudle_base.bean.WeChatPayCodeResponse;

public class PayContract {
    /**
     * PayView receives one success method per request kind; each order-number method gets only the
     * extracted order number string, not the whole response.
     */
    interface PayView extends  BaseView{
        void getBuyVipPriceSuccess(GetBuyVipPriceResponse getBuyVipPriceResponse);
        void getBuyVipOrderNoSuccess(String orderNo);
        void getPayQRCodeSuccess(String imgUrl);
        void getWechatPayQRCodeSuccess(WeChatPayCodeResponse weChatPayCodeResponse);
        void getStoragePriceSuccess(GetStoragePriceResponse getStoragePriceResponse);
        void getStorageOrderNoSuccess(String orderNo);
        void getUserPropertyPriceSuccess(GetUserPropertyPriceResponse getUserPropertyPriceResponse);
        void getUserPropertyOrderNoSuccess(String orderNo);
        /**
         * resultStatus is the raw status string that PayModeImpl.aliPay reads from the Alipay SDK
         * result map; it is passed on without interpretation.
         */
        void aliPayResult(String resultStatus);
        void checkAlipaySuccess(CheckAlipayResponse checkAlipayResponse);
        void checkWechatPaySuccess(CheckAlipayResponse checkAlipayResponse);
    }

    /**
     * PayMode declares nine request methods. The WeChat QR code and WeChat status results are
     * produced by public methods of PayModeImpl that this interface does not declare, so callers
     * must hold that class type to reach them.
     */
    interface PayMode extends IMode {
        /**
         * Each price request takes the same arguments as its matching order-number request: VIP,
         * storage, and user property (the last two by a shared request object). This lets one
         * selection be priced and ordered with identical inputs.
         */
        void getBuyVipPrice(int buyOrRenew,int itemType,int userCouponId, PayCallback payCallback);
        void getBuyVipOrderNo(int buyOrRenew,int itemType,int userCouponId, PayCallback payCallback);
        void getPayQRCode(String orderNo,int payType, PayCallback payCallback);
        void getStoragePrice(int buyOrRenew,int itemType,int userCouponId,int userStorageId, PayCallback payCallback);
        void getStorageOrderNo(int buyOrRenew, int itemType, int userCouponId, int userStorageId, PayCallback payCallback);
        void getUserPropertyPrice(GetUserPropertyPriceRequest request, PayCallback payCallback);
        void getUserPropertyOrderNo(GetUserPropertyPriceRequest request, PayCallback payCallback);
        /**
         * An Activity is required because the Alipay payment task is constructed from it.
         */
        void aliPay(String orderInfo,Activity context, PayCallback payCallback);
        void checkAlipay(String outTradeNo, PayCallback payCallback);
    }

    /**
     * PayModeImpl reports every outcome through these methods or the inherited onFail, always on
     * the callback passed to that particular request.
     */
    interface PayCallback extends ICallBack {
        void getBuyVipPriceSuccess(GetBuyVipPriceResponse getBuyVipPriceResponse);
        void getBuyVipOrderNoSuccess(String orderNo);
        void getPayQRCodeSuccess(String imgUrl);
        void getWechatPayQRCodeSuccess(WeChatPayCodeResponse weChatPayCodeResponse);
        void getStoragePriceSuccess(GetStoragePriceResponse getStoragePriceResponse);
        void getStorageOrderNoSuccess(String orderNo);
        void getUserPropertyPriceSuccess(GetUserPropertyPriceResponse getUserPropertyPriceResponse);
        void getUserPropertyOrderNoSuccess(String orderNo);
        void aliPayResult(String resultStatus);
        void checkAlipaySuccess(CheckAlipayResponse checkAlipayResponse);
        void checkWechatPaySuccess(CheckAlipayResponse checkAlipayResponse);
    }
}
