/*
 * Small stateless helpers: lenient integer parsing, phone number and non-empty input checks, URL
 * encoding, and a bracketed, quoted rendering of arrays.
 */
package com.lanvozo.moudle_base.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class StringUtils {

    public static int toInt(String string) {
        try {
            // Any parse failure returns 0, including null, blank or out-of-range text, so callers
            // cannot tell "0" apart from bad input.
            return Integer.parseInt(string);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "^[1][0-9]{10}$";//"[1]"代表第1位为数字1，"[0-9]{10}$"表示后10位为0到9的任意数字.

        // Accepts any 11 digits that start with 1. The pattern is compiled again on every call.
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }


    /**
     * 验证手机号码
     */
    public static boolean verifyNumber(String num) {
        // String.matches needs the whole string to match. This check is stricter than isMobileNO
        // because the second digit must be 3 to 9.
        return num.matches("1[3-9][0-9]{9}");
    }

    /**
     * 验证密码
     */
    public static boolean verifyPassword(String password) {
        boolean flag;
        // Only null or empty input is rejected; whitespace passes.
        if (TextUtils.isEmpty(password) || password.equals("")) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 验证验证码
     */
    public static boolean verifyVerifyCode(String verifyCode) {
        boolean flag;
        if (TextUtils.isEmpty(verifyCode) || verifyCode.equals("")) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 将字符串进行URL编码
     */
    public static String encodeStr(String o) {
        // Form-style encoding, so spaces become "+". The empty string is returned only if the
        // charset name is rejected.
        try {
            //转换成UTF8
            return URLEncoder.encode(o, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String list2String(Object[] dataList) {
        if (dataList == null)
            return "null";
        int iMax = dataList.length - 1;
        if (iMax == -1)
            return "[]";

        StringBuilder b = new StringBuilder();
        b.append('[');
        // The loop has no condition and ends through the return at the last index, which the empty
        // check above guarantees exists. {1, "a"} gives ["1", "a"].
        for (int i = 0; ; i++) {
            b.append("\"");
            b.append(String.valueOf(dataList[i]));
            b.append("\"");
            if (i == iMax)
                return b.append(']').toString();
            b.append(", ");
        }
    }
}
