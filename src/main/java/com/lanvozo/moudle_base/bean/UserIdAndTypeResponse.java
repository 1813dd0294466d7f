package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Service the user holds (serviceType, 2 is the annual card) and its expiry as
 * yyyy-MM-dd HH:mm:ss.
 */
public class UserIdAndTypeResponse {

    @JSONField(name = "expireDate")
    private String expireDate;
    @JSONField(name = "serviceType")
    private int serviceType;

    public String getExpireDate() {
        return expireDate;
    }

    public int getServiceType() {
        return serviceType;
    }
}
