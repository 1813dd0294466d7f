/*
 * Null-tolerant TextView setters: a null view is ignored, and null or empty text is replaced by
 * errorText or an empty string.
 */
package com.lanvozo.moudle_base.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 设置TextView的text一些特殊要求
 *
 */
public class TVUtil {

    public static void setTVText(TextView tvName, String text ,String errorText){
        if (tvName == null){
            return;
        }
        tvName.setText(TextUtils.isEmpty(text) ? errorText : text);
    }
    public static void setTVText(TextView tvName, String text){
        if (tvName == null){
            return;
        }
        tvName.setText(TextUtils.isEmpty(text) ? "" : text);
    }
}
