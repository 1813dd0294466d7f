/*
 * Holds the logged-in user's profile, membership and storage figures as parsed from the reply.
 * Every field is read through a getter, and none can be set through this class.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Profile, membership and storage figures of the logged-in user.
 */
public class GetMineInfoResponse {

    @JSONField(name = "address")
    private String address;
    @JSONField(name = "avatarUrl")
    private String avatarUrl;
    @JSONField(name = "cityId")
    private int cityId;
    /**
     * gender and cityId are raw ints, and this class gives them no named values.
     */
    @JSONField(name = "gender")
    private int gender;
    @JSONField(name = "memberExpireDate")
    private String memberExpireDate;
    /**
     * The field keeps the server's spelling memberLever. getMemberLever returns the number and
     * getMemberLeverName returns its display name.
     */
    @JSONField(name = "memberLever")
    private int memberLever;
    @JSONField(name = "memberLeverName")
    private String memberLeverName;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "phone")
    private String phone;
    /**
     * The three storage figures are strings as sent, so any sum or comparison must parse them
     * first.
     */
    @JSONField(name = "remainStorage")
    private String remainStorage;
    @JSONField(name = "totalStorageSpace")
    private String totalStorageSpace;
    @JSONField(name = "usedStorageSpace")
    private String usedStorageSpace;
    /**
     * vipDays reads 0 when the key is missing, which looks the same as zero days.
     */
    @JSONField(name = "vipDays")
    private int vipDays;

    public String getAddress() {
        return address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCityId() {
        return cityId;
    }

    public int getGender() {
        return gender;
    }

    public String getMemberExpireDate() {
        return memberExpireDate;
    }

    public int getMemberLever() {
        return memberLever;
    }

    public String getMemberLeverName() {
        return memberLeverName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemainStorage() {
        return remainStorage;
    }

    public String getTotalStorageSpace() {
        return totalStorageSpace;
    }

    public String getUsedStorageSpace() {
        return usedStorageSpace;
    }

    public int getVipDays() {
        return vipDays;
    }
}
