package com.yu.feng.moudle_purchase.bean;

/**
 * One right of a VIP level in the purchase centre's list: its icon (a drawable id) and its name.
 */
public class VipRightBean {
    private int iconId;
    private String name;

    public VipRightBean(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }
}
