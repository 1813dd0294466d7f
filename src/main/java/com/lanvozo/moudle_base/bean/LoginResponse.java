/*
 * Carries the profile and session data that the login call returns, with read-only fields. Each
 * value comes from the JSON key named in its @JSONField. The class has getters only, so callers
 * can read it but cannot change it.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The logged-in user and the session token.
 */
public class LoginResponse {

    @JSONField(name = "address")
    private String address;
    @JSONField(name = "avatarUrl")
    private String avatarUrl;
    @JSONField(name = "birthday")
    private String birthday;
    /**
     * cityId, gender, memberLever and userId are primitives, so a key missing from the JSON leaves
     * them at 0, which looks the same as a real 0.
     */
    @JSONField(name = "cityId")
    private int cityId;
    @JSONField(name = "email")
    private String email;
    @JSONField(name = "gender")
    private int gender;
    /**
     * The expiry and the birthday stay as the raw strings from the server; no date parsing happens
     * here.
     */
    @JSONField(name = "memberExpireDate")
    private String memberExpireDate;
    @JSONField(name = "memberLever")
    private int memberLever;
    @JSONField(name = "memberLeverName")
    private String memberLeverName;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "phone")
    private String phone;
    /**
     * Only getToken exposes this value; nothing in this class stores, checks or refreshes it.
     */
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "unionId")
    private String unionId;
    @JSONField(name = "userId")
    private int userId;

    public String getAddress() {
        return address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCityId() {
        return cityId;
    }

    public String getEmail() {
        return email;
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

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }

    public int getUserId() {
        return userId;
    }
}
