package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A retoucher the user invited before. deleted 1 means the retoucher is no longer in the album
 * and can be invited again. Any other value shows the retoucher as invited.
 */
public class GetRecentCartographerResponse {

    @JSONField(name = "avatarUrl")
    private String avatarUrl;
    @JSONField(name = "deleted")
    private int deleted;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "phone")
    private String phone;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
