package com.lanvozo.moudle_base.guideview.event;

/**
 * Posted on EventBus from the grab-order popup: status 1 accept, 2 refuse, 3 timed out (the
 * timeout event carries no order id or type).
 */
public class GrapAcceptOrRejectEvent {

    public static final int STATUS_ACCEPT = 1;
    public static final int STATUS_REJECT = 2;
    public static final int STATUS_TIMEOUT = 3;

    private long orderId;
    private int orderType;
    private int status;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
