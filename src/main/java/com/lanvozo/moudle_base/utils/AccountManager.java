/*
 * A lazily created singleton that reads and writes the account in the shared preferences on every
 * call. It caches no account data in memory, only its context. login writes the values and then
 * copies the token, phone and user id into BaseApplication. quit removes the same keys and resets
 * those copies. All reads return "" or the given default until a context is available.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.constants.SpConstants;

/**
 * The logged-in account. login() keeps the account data in the shared preferences (the
 * SharedPreUtil file, under the SpConstants CURRENT_LONGIN_USER_* keys) and quit() removes it, so
 * the session survives restarts; a stored token means "logged in".
 */
public class AccountManager {

    private static final String TAG = "AccountManager";
    /**
     * Volatile, so the double-checked creation in getAccountManager never hands out a partly built
     * instance.
     */
    private static volatile AccountManager instance;

    private Context context;

    private AccountManager() {
    }

    public static AccountManager getAccountManager() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            // Keeps the application context when one exists, so the singleton does not keep a
            // caller's activity alive.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private Context context() {
        // When init was not called, this falls back to the application context. If neither is set,
        // writes are skipped and reads return defaults.
        if (context == null && BaseApplication.mContext != null) {
            context = BaseApplication.mContext;
        }
        return context;
    }

    /**
     * Stores the account returned by the login call and hands the session to BaseApplication,
     * whose token the form-request interceptor sends.
     */
    public void login(LoginResponse response) {
        Context ctx = context();
        // On a null response or a missing context, nothing is written and any stored session stays
        // as it was.
        if (response == null || ctx == null) {
            LogS.w(TAG, "login ignored: " + (response == null ? "no response" : "not initialised"));
            return;
        }
        // text() turns null into "", so a reply without a token stores "", which isLogin reads as
        // logged out.
        String token = text(response.getToken());
        String phone = text(response.getPhone());
        // The id passes through text and toInt: "12345" becomes 12345, while null becomes "" and
        // then 0, which getUserId treats as nobody logged in.
        int userId = toInt(text(response.getUserId()));
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LOGIN_USER_TOKEN, token);
        SharedPreUtil.putInt(ctx, SpConstants.CURRENT_LONGIN_USER_ID, userId);
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_PHONE, phone);
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_NAME, text(response.getName()));
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_NICKNAME, text(response.getNickname()));
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_AVATAR_URL, text(response.getAvatarUrl()));
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_ADDRESS, text(response.getAddress()));
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_MEMBER_NAME, text(response.getMemberLeverName()));
        SharedPreUtil.putString(ctx, SpConstants.CURRENT_LONGIN_USER_MEMBER_EXPIRE_DATE,
                text(response.getMemberExpireDate()));
        // The preferences are written before the application copy is set, so both agree once login
        // returns.
        if (BaseApplication.mContext != null) {
            BaseApplication.mContext.setToken(token);
            BaseApplication.mContext.setPhone(phone);
            BaseApplication.mContext.setUserIds(userId);
        }
        LogS.i(TAG, "login saved for user " + userId);
    }

    /**
     * Logs out: the stored account is removed and the application session cleared.
     */
    public void quit() {
        Context ctx = context();
        if (ctx == null) {
            return;
        }
        // These must be the same keys that login writes; a key added there has to be added here,
        // or it survives logout.
        String[] keys = {SpConstants.CURRENT_LOGIN_USER_TOKEN, SpConstants.CURRENT_LONGIN_USER_ID,
                SpConstants.CURRENT_LONGIN_USER_PHONE, SpConstants.CURRENT_LONGIN_USER_NAME,
                SpConstants.CURRENT_LONGIN_USER_NICKNAME, SpConstants.CURRENT_LONGIN_USER_AVATAR_URL,
                SpConstants.CURRENT_LONGIN_USER_ADDRESS, SpConstants.CURRENT_LONGIN_USER_MEMBER_NAME,
                SpConstants.CURRENT_LONGIN_USER_MEMBER_EXPIRE_DATE};
        for (String key : keys) {
            SharedPreUtil.remove(ctx, key);
        }
        // Without a context, quit returns earlier, so the application copy is not cleared either.
        if (BaseApplication.mContext != null) {
            BaseApplication.mContext.setToken("");
            BaseApplication.mContext.setPhone("");
            BaseApplication.mContext.setUserIds(0);
        }
        LogS.i(TAG, "logged out");
    }

    public boolean isLogin() {
        // Only the stored token decides this; the other stored fields are not checked.
        return !TextUtils.isEmpty(getLoginToken());
    }

    public String getLoginToken() {
        return getStringInfo(SpConstants.CURRENT_LOGIN_USER_TOKEN);
    }

    /**
     * A stored text value, or "" when absent.
     */
    public String getStringInfo(String key) {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        return SharedPreUtil.getString(ctx, key, "");
    }

    public int getIntInfo(String key, int defaultValue) {
        Context ctx = context();
        if (ctx == null) {
            return defaultValue;
        }
        return SharedPreUtil.getInt(ctx, key, defaultValue);
    }

    /**
     * The user id as text, "" when nobody is logged in.
     */
    public String getUserId() {
        int id = getIntInfo(SpConstants.CURRENT_LONGIN_USER_ID, 0);
        // A stored id of 0 and a missing id both give "".
        return id == 0 ? "" : String.valueOf(id);
    }

    public String getUserName() {
        return getStringInfo(SpConstants.CURRENT_LONGIN_USER_NAME);
    }

    public String getUserPhone() {
        return getStringInfo(SpConstants.CURRENT_LONGIN_USER_PHONE);
    }

    public String getNickName() {
        return getStringInfo(SpConstants.CURRENT_LONGIN_USER_NICKNAME);
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static int toInt(String value) {
        try {
            // The value is trimmed and then parsed, so " 42 " gives 42, while "abc" or a null
            // value is caught and gives 0.
            return (int) Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
