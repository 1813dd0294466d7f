// Stand-in for PayTask (Alipay's app-pay SDK, com.alipay.sdk:alipaysdk-android): the real SDK hands the
// order to the Alipay app or, without it, opens Alipay's web cashier over the network and blocks until
// the user finishes. Neither can run on this host, so payV2 answers at once with the SDK's failure
// status: nothing is ever paid here, and the app asks its own server whether an order is paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The SDK's result status for an order info it can't read. */
    static final String STATUS_PARAMS_ERROR = "4001";
    /** The SDK's result status for a payment that did not go through. */
    static final String STATUS_PAY_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order string; returns the SDK's result map (resultStatus, result, memo).
     * showPayLoading is the real SDK's loading dialog switch; there is no cashier to wait for here.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (activity == null || TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", STATUS_PARAMS_ERROR);
            result.put("memo", "order info missing");
        } else {
            result.put("resultStatus", STATUS_PAY_FAILED);
            result.put("memo", "Alipay is not available on this device");
        }
        result.put("result", "");
        return result;
    }
}
