/*
 * Performs the network and SDK calls behind payment. Each server request goes through getApi(),
 * RxTransformerUtil.compose() and a BaseObserver, which turns the response into one PayCallback
 * success method or an onFail. Order-number requests parse orderNo out of the response data as
 * JSON. aliPay runs the Alipay PayTask off the main thread and delivers its resultStatus on the
 * main thread. wxPay builds and sends a WeChat PayReq without reporting anything back. Most server
 * calls end with onComplete on every path, while the two status checks call it only on failure or
 * empty data.
 */
package com.yu.feng.moudle_purchase.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.CheckAlipayResponse;
import com.lanvozo.moudle_base.bean.GetBuyVipPriceResponse;
import com.lanvozo.moudle_base.bean.GetStoragePriceResponse;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceRequest;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceResponse;
import com.lanvozo.moudle_base.bean.WeChatPayCodeResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModeImpl extends BaseMode implements PayContract.PayMode {
    /**
     * Fetches the VIP price. A missing response wrapper or null data is reported as onFail with
     * code -1. onComplete follows on every path, so a caller tracking a pending request sees
     * exactly one completion.
     */
    @Override
    public void getBuyVipPrice(int buyOrLeverUp, int itemType, int userCouponId, final PayContract.PayCallback payCallback) {
        getApi().getVipPrice(buyOrLeverUp, itemType, userCouponId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetBuyVipPriceResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // super.onFailure runs the base observer's own failure handling before the
                        // callback hears of the error; removing it would skip that handling.
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetBuyVipPriceResponse> responseBean) {
                        // Both the wrapper and its data are checked because success can arrive
                        // with an empty body. Only non-null data reaches getBuyVipPriceSuccess.
                        if (responseBean != null && responseBean.getData() != null) {
                            payCallback.getBuyVipPriceSuccess(responseBean.getData());
                        } else {
                            payCallback.onFail(-1, "返回数据为空");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Requests a VIP order number with an untyped BaseObserver, so the data arrives as a plain
     * Object and must be parsed here.
     */
    @Override
    public void getBuyVipOrderNo(int buyOrLeverUp, int itemType, int userCouponId, final PayContract.PayCallback payCallback) {
        getApi().getVipOrderNo(buyOrLeverUp, itemType, userCouponId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        if (responseBean !=null && responseBean.getData() != null){
                            try {
                                // The data's toString() is parsed as a JSON object and orderNo is
                                // read from it. For example, data printing as {"orderNo":"A1"}
                                // yields "A1". Text that is not JSON, or has no orderNo key,
                                // throws JSONException and becomes onFail(-1) instead.
                                JSONObject jsonObject = new JSONObject(responseBean.getData().toString());
                                String orderNo = jsonObject.getString("orderNo");
                                payCallback.getBuyVipOrderNoSuccess(orderNo);
                            } catch (JSONException e) {
                                payCallback.onFail(-1, "获取订单号失败");
                                e.printStackTrace();
                            }
                        }else {
                            payCallback.onFail(-1, "获取订单号失败");
                        }
                        // onComplete runs after the success call, the JSON failure, or the
                        // empty-data failure alike.
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Asks the server for payment QR data for an order and pay type. The returned string is passed
     * to getPayQRCodeSuccess unchanged.
     */
    @Override
    public void getPayQRCode(String orderNo, int payType, final PayContract.PayCallback payCallback) {
        getApi().getPayQRCode(orderNo, payType)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        if (responseBean !=null && responseBean.getData() != null ){
                            payCallback.getPayQRCodeSuccess(responseBean.getData());
                        }else {
                            payCallback.onFail(-1, "获取支付二维码失败");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Same flow as getPayQRCode but for a separate endpoint whose data is a WeChatPayCodeResponse.
     * This method is not part of PayMode, so it is reachable only through a PayModeImpl reference.
     */
    public void getWeChatPayQRCode(String orderNo, int payType, final PayContract.PayCallback payCallback) {
        getApi().getWeChatPayQRCode(orderNo, payType)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<WeChatPayCodeResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<WeChatPayCodeResponse> responseBean) {
                        if (responseBean !=null && responseBean.getData() != null ){
                            payCallback.getWechatPayQRCodeSuccess(responseBean.getData());
                        }else {
                            payCallback.onFail(-1, "获取支付二维码失败");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Storage pricing adds userStorageId to the VIP price arguments. Empty data becomes onFail(-1)
     * with a fixed message, followed by onComplete as in the other price requests.
     */
    @Override
    public void getStoragePrice(int buyOrRenew, int itemType, int userCouponId, int userStorageId, final PayContract.PayCallback payCallback) {
        getApi().getStoragePrice(buyOrRenew, itemType, userCouponId, userStorageId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetStoragePriceResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetStoragePriceResponse> responseBean) {
                        if (responseBean !=null && responseBean.getData() != null ){
                            payCallback.getStoragePriceSuccess(responseBean.getData());
                        }else {
                            payCallback.onFail(-1, "获取支付二维码失败");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Uses the same orderNo JSON extraction as getBuyVipOrderNo, but the result goes to
     * getStorageOrderNoSuccess. Its empty-data branch uses a different fixed message from its
     * JSON-failure branch.
     */
    @Override
    public void getStorageOrderNo(int buyOrLeverUp, int itemType, int userCouponId, int userStorageId, final PayContract.PayCallback payCallback) {
        getApi().getStorageOrderNo(buyOrLeverUp, itemType, userCouponId, userStorageId)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        if (responseBean !=null && responseBean.getData() != null){
                            try {
                                JSONObject jsonObject = new JSONObject(responseBean.getData().toString());
                                String orderNo = jsonObject.getString("orderNo");
                                payCallback.getStorageOrderNoSuccess(orderNo);
                            } catch (JSONException e) {
                                payCallback.onFail(-1, "获取订单号失败");
                                e.printStackTrace();
                            }
                        }else {
                            payCallback.onFail(-1, "获取支付二维码失败");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * The request object is forwarded whole to the API, so every field the server needs must
     * already be set by the caller.
     */
    @Override
    public void getUserPropertyPrice(GetUserPropertyPriceRequest request, final PayContract.PayCallback payCallback) {
        getApi().getUserPropertyPrice(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetUserPropertyPriceResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetUserPropertyPriceResponse> responseBean) {
                        if (responseBean !=null && responseBean.getData() != null){
                            payCallback.getUserPropertyPriceSuccess(responseBean.getData());
                        }else {
                            payCallback.onFail(-1, "获取支付二维码失败");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Shares its request type with getUserPropertyPrice, so the object used to fetch the price can
     * be reused to create the order.
     */
    @Override
    public void getUserPropertyOrderNo(GetUserPropertyPriceRequest request, final PayContract.PayCallback payCallback) {
        getApi().getUserPropertyOrderNo(request)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean responseBean) {
                        if (responseBean !=null && responseBean.getData() != null){
                            try {
                                // The parsing matches the other order-number requests: the JSON
                                // text of the data must contain orderNo, or the JSONException
                                // branch reports onFail(-1).
                                JSONObject jsonObject = new JSONObject(responseBean.getData().toString());
                                String orderNo = jsonObject.getString("orderNo");
                                payCallback.getUserPropertyOrderNoSuccess(orderNo);
                            } catch (JSONException e) {
                                payCallback.onFail(-1, "获取订单号失败");
                                e.printStackTrace();
                            }
                        }else {
                            payCallback.onFail(-1, "获取支付二维码失败");
                        }
                        payCallback.onComplete();
                    }
                });
    }

    /**
     * Runs the Alipay app payment for a signed order string and reports only the status string.
     * Unlike the server requests, no onFail or onComplete is ever sent to the callback from here.
     */
    @Override
    public void aliPay(final String orderInfo, final Activity context, final PayContract.PayCallback payCallback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // payV2 blocks until the payment flow returns, which is why this work is
                // subscribed on the io scheduler rather than the main thread.
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo,true);
                // RxJava 2 rejects null items, so if the result map has no resultStatus the
                // emitter signals an error and aliPayResult is not called.
                String resultStatus = result.get("resultStatus");
                emitter.onNext(resultStatus);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        payCallback.aliPayResult(s);
                    }
                });
    }

    /**
     * Builds a WeChat PayReq from server-supplied prepay data and sends it through a newly
     * registered IWXAPI. The emitter never emits, so the empty consumer never runs and the
     * callback receives nothing; the payment outcome is not delivered through this method.
     */
    public void wxPay(final String prepayId, final String timestamp, final String sign, final String nonceStr, final Activity context, final PayContract.PayCallback payCallback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                api.registerApp("YOUR_WX_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = "YOUR_WX_PARTNER_ID";
                req.prepayId = prepayId;
                req.packageValue = "Sign=WXPay";
                req.nonceStr = nonceStr;
                // timestamp is already a String, so String.valueOf leaves it unchanged, except
                // that null becomes the text "null".
                req.timeStamp = String.valueOf(timestamp);
                req.sign = sign;
                api.sendReq(req);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                });
    }

    /**
     * Queries the server for the status of an Alipay trade by its out-trade number. Failure and
     * empty data each end with onFail and onComplete, but a successful check calls only
     * checkAlipaySuccess, with no onComplete.
     */
    @Override
    public void checkAlipay(String outTradeno, final PayContract.PayCallback payCallback) {
        getApi().checkAliPay(outTradeno)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<CheckAlipayResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<CheckAlipayResponse> responseBean) {
                        if (responseBean !=null && responseBean.getData() != null){
                            payCallback.checkAlipaySuccess(responseBean.getData());
                        }else {
                            payCallback.onFail(-1, "查询支付状态失败，返回数据为空");
                            payCallback.onComplete();
                        }
                    }
                });
    }

    /**
     * Same status-check flow for WeChat, on its own endpoint but reusing CheckAlipayResponse as
     * the result type. As with checkAlipay, onComplete is called only on the failure and
     * empty-data paths, and the method is absent from PayMode.
     */
    public void checkWechatPay(String outTradeno, final PayContract.PayCallback payCallback) {
        getApi().checkWechatPay(outTradeno)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<CheckAlipayResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        payCallback.onFail(code, message);
                        payCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<CheckAlipayResponse> responseBean) {
                        if (responseBean !=null && responseBean.getData() != null){
                            payCallback.checkWechatPaySuccess(responseBean.getData());
                        }else {
                            payCallback.onFail(-1, "查询支付状态失败，返回数据为空");
                            payCallback.onComplete();
                        }
                    }
                });
    }
}
