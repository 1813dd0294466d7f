/*
 * Result of the order-check request. WebPresenter treats the string "0" as success and any other
 * value, or no value, as an error.
 */
package com.lanvozo.moudle_base.widget.web;

public class IsWhetherOrderBean {

    private String isWhetherOrder;

    public String getIsWhetherOrder() {
        return isWhetherOrder;
    }

    public void setIsWhetherOrder(String isWhetherOrder) {
        this.isWhetherOrder = isWhetherOrder;
    }
}
