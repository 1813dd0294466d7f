/*
 * A labeled text input. setLeft sets the key label, setEdit fills the EditText and records the
 * same string in value, and getEdit reads back what is currently typed.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeIntroduceView extends RelativeLayout {

    private EditText editText;
    private String value;

    public TypeIntroduceView(Context context) {
        this(context, null);
    }

    public TypeIntroduceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.item_user_info_introduce, this, true);
        editText = findViewById(R.id.et_value);
    }

    public void setLeft(String s) {
        TextView textView = findViewById(R.id.tv_key);
        textView.setText(s);
    }

    /**
     * value keeps the string passed in here; later typing changes only the EditText, so getValue
     * and getEdit can differ.
     */
    public void setEdit(String s) {
        editText.setText(s);
        setValue(s);
    }

    /**
     * Replaces any filters already on the field, so text set later through setEdit is cut to max
     * characters on screen while value keeps the full string.
     */
    public void setMaxEditText(int max) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
    }

    /**
     * Leading and trailing whitespace is dropped, so "  ab " comes back as "ab".
     */
    public String getEdit() {
        return editText.getText().toString().trim();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
