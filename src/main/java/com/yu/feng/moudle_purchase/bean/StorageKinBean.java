package com.yu.feng.moudle_purchase.bean;

/**
 * One kind of storage on sale in the purchase centre: its name, price and the server's item type.
 */
public class StorageKinBean {
    private String name;
    private double price;
    private int itemType;

    public StorageKinBean(String name, double price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
