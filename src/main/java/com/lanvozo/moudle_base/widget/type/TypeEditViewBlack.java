/*
 * The same two-mode label row as the edit row, on a dark layout, plus a notice line and a mode
 * that shows the value in white. The read-only modes hide and clear the EditText and store the
 * text, while setRightCanEdit shows the filled box. getValue uses the box's visibility to choose
 * between the stored value and the box's trimmed text. setNotice shows a notice text, or hides the
 * line when given nothing.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeEditViewBlack extends RelativeLayout {

    private TextView tv_value;
    /**
     * A notice line that setNotice hides for null or empty text.
     */
    private TextView tvNotice;
    private EditText editText;

    private ImageView iv_icon;

    /**
     * 0 means no limit is known, so the cursor clamp in setRightCanEdit uses the full string
     * length.
     */
    private int maxLength;

    private String value;

    public TypeEditViewBlack(Context context) {
        this(context, null);
    }

    public TypeEditViewBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_user_info_edit_black, this, true);
        tv_value = findViewById(R.id.tv_value);
        tvNotice = findViewById(R.id.tvNotice);
        editText = findViewById(R.id.et_value);
        iv_icon = findViewById(R.id.iv_icon);
    }

    public void setLeft(String s) {
        ((TextView) findViewById(R.id.tv_key)).setText(s);
    }

    public void setHint(String s) {
        editText.setHint(s);
    }


    public void setRightAndNoEdit(String s) {
        tv_value.setText(s);
        editText.setVisibility(GONE);
        // getValue returns the stored value while the box is hidden, so clearing the box here does
        // not affect it.
        editText.setText("");
        tv_value.setVisibility(VISIBLE);
        setValue(s);
    }

    public void setRightAndCanClick(String s) {
        tv_value.setText(s);
        // Unlike setRightAndNoEdit, this also forces the value text white. No other method here
        // resets the colour, so it stays white for later calls.
        tv_value.setTextColor(Color.WHITE);
        editText.setVisibility(GONE);
        editText.setText("");
        tv_value.setVisibility(VISIBLE);
        setValue(s);
    }

    public void setRightCanEdit(String s) {
        editText.setText(s);
        if (!TextUtils.isEmpty(s)) {
            // Cursor clamp: with a limit of 8 and a 12-character string, the filter keeps 8
            // characters, so the cursor goes at 8 instead of 12.
            editText.setSelection((maxLength > 0 && s.length() > maxLength) ? maxLength : s.length());
        }
        tv_value.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        // The stored value is the string as passed; while the box is visible, getValue replaces
        // it.
        setValue(s);
    }

    /**
     * 编辑框内容是否可以编辑
     * @param is false不可以编辑，true可以编辑
     */
    public void setEditTextEnable(boolean is) {
        if (editText != null) {
            editText.setEnabled(is);
        }
    }

    /**
     * 设置编辑框右侧的图片
     * @param resId
     */
    public void setRightIcon(int resId) {
        if (iv_icon != null) {
            iv_icon.setImageResource(resId);
        }
    }

    /**
     * 设置提示语
     * @param hintText
     */
    public void setHintText(String hintText) {
        if (editText != null) {
            editText.setHint(hintText);
        }
    }

    /**
     * 设置最大编辑内容
     * @param maxNum
     */
    public void setMaxEditText(int maxNum) {
        if (editText != null) {
            maxLength = maxNum;
            // This single filter replaces any set earlier. Call it before setRightCanEdit so
            // maxLength is known there.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        }
    }

    public void setEdit(String s) {
        editText.setText(s);
    }


    public String getEdit() {
        // Reads the box text even in read-only mode, where the box has been cleared.
        return editText.getText().toString().trim();
    }


    public String getValue() {
        // While the box is shown, each call overwrites the stored value with the box's trimmed text.
        if (editText.getVisibility() != GONE) {
            value = editText.getText().toString().trim();
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setNotice(String notice) {
        if (tvNotice != null) {
            // Null and empty both hide the line rather than showing a blank notice.
            if (TextUtils.isEmpty(notice)) {
                tvNotice.setVisibility(GONE);
            } else {
                tvNotice.setText(notice);
                tvNotice.setVisibility(VISIBLE);
            }
        }
    }

}
