package com.lanvozo.moudle_base.dao.realmbean;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * The logged-in user as stored in Realm by LoginMode (one row, replaced on each login). Fields
 * are public because LoginMode fills them directly from the LoginResponse.
 */
@RealmClass
public class UserBean implements RealmModel {

    public int userId;
    public String address;
    public String avatarUrl;
    public String birthday;
    public String email;
    public int cityId;
    public int gender;
    public int memberLever;
    public String name;
    public String phone;
    public String token;
    public String nickname;
    public String unionId;
    public String memberLeverName;
    public String memberExpireDate;

    public UserBean() {
    }
}
