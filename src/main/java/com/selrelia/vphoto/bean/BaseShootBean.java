/*
 * Abstract base giving subclasses one flag, isHistoricalData, which is false until set.
 */
package com.selrelia.vphoto.bean;

public abstract class BaseShootBean {
    /**
     * Package-private, so classes in this package can also read and write it directly.
     */
    boolean isHistoricalData;

    public boolean isHistoricalData() {
        return isHistoricalData;
    }

    public void setHistoricalData(boolean historicalData) {
        isHistoricalData = historicalData;

    }
}
