package com.lanvozo.moudle_base.commondentity;

/**
 * Reply of album/findShootOrderDetail: the parent order of a shoot order.
 */
public class ShootOrderDetailEntity {

    private String orderId;
    private long shootOrderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getShootOrderId() {
        return shootOrderId;
    }

    public void setShootOrderId(long shootOrderId) {
        this.shootOrderId = shootOrderId;
    }
}
